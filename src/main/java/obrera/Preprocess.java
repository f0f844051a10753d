/*
 * Applies a list of Weka filters in order to one Instances object, with each filter's output
 * replacing the held data, and can write every intermediate result as a numbered ARFF file. The
 * counter comes from the caller and is read back through getCount, so numbering continues across
 * both classes. getInstances returns the data as it stands after the last filter, and
 * isAttributeSelection reports whether an attribute-selection step ran.
 */
package obrera;

import java.util.ArrayList;
import java.util.Random;

import javax.swing.JOptionPane;

import util.WriteFile;

import weka.attributeSelection.InfoGainAttributeEval;
import weka.attributeSelection.Ranker;
import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.classifiers.bayes.NaiveBayes;
import weka.classifiers.meta.AttributeSelectedClassifier;
import weka.core.Instances;
import weka.core.Utils;
import weka.core.tokenizers.NGramTokenizer;
import weka.filters.Filter;
import weka.filters.supervised.attribute.AttributeSelection;
import weka.filters.supervised.instance.Resample;
import weka.filters.unsupervised.attribute.NumericToNominal;
import weka.filters.unsupervised.attribute.Reorder;
import weka.filters.unsupervised.attribute.StringToWordVector;
import weka.filters.unsupervised.instance.Randomize;
import weka.filters.unsupervised.instance.RemoveMisclassified;

public class Preprocess {
	
	private boolean bAttributeSelection = false;
	private WriteFile wf = WriteFile.getInstance();
	private Instances input;
	private String directory;
	private int count;
	
	public Preprocess(String directory, Instances instances, int count){
		this.directory = directory;
		this.count = count;
		input = instances;
	}
	
	/**
	 * Returns the bare name of the last filter's file. With count 1, filters [StringToWordVector,
	 * Reorder] and printout on, it writes 2.Filter.StringToWordVector.arff and
	 * 3.Filter.Reorder.arff and returns the second name. An empty list returns "" and leaves the
	 * data unchanged.
	 */
	public String start(ArrayList<FilterParameter> filters, boolean printout) throws Exception{
		for(int i=0; i<filters.size(); i++){
			switch(filters.get(i).getFiltername()){
				case StringToWordVector:
					input = applyStringToWordVector();
					break;

				case Reorder:
					input = reorder();
					break;

				case NumericToNominal:
					input = applyNumericToNominal();
					break;

				case RemoveMisclassified:
					input = applyRemoveMisclassified(filters.get(i).getParameter());
					break;

				case Randomize:
					input = applyRandomize();
					break;

				// Only Bias0 and Bias1 are acted on; any other parameter, null included, leaves
				// the data as it was, yet the step is still written and named as a Resample.
				case Resample:
					if(filters.get(i).getParameter() == FilterParameter.Parameter.Bias0)
						input = applyResample(0);
					else if(filters.get(i).getParameter() == FilterParameter.Parameter.Bias1)
						input = applyResample(1);
					break;

				case AttributeSelection:
					// The flag is set before the filter runs, so it stays true even if the filter
					// throws.
					bAttributeSelection = true;
					input = applyFilterAttributeSelection();
					break;

				// Every current Filters constant has a case, so this branch runs only for a
				// constant added without one; it shows a dialog and then ends the whole JVM.
				default:
					JOptionPane.showMessageDialog(null,"The Filter algorithm named " + filters.get(i).getFiltername().toString() + " isn't implemented in Java code.\n\n" +
							"Please, implement the Filter functionality in method \"start()\" of the \"Preprocess\" class.","Attention",JOptionPane.WARNING_MESSAGE);
					System.exit(0);
				break;
			}

			if(printout)
				wf.writeData(directory, input.toString(), ++count + ".Filter." + filters.get(i).getFiltername().toString() + ".arff", false);

			if(i==filters.size()-1){
				return (count + ".Filter." + filters.get(i).getFiltername().toString() + ".arff");
			}
		}
		return "";
	}

	/**
	 * Lowercases tokens, keeps only terms that occur at least twice and builds 1- to 3-word
	 * n-grams, so "a b c" offers a, b, c, "a b", "b c" and "a b c" as candidate attributes.
	 */
	private Instances applyStringToWordVector() throws Exception{
		StringToWordVector stringVectorFilter = new StringToWordVector();
		stringVectorFilter.setLowerCaseTokens(true);
		stringVectorFilter.setMinTermFreq(2);
		NGramTokenizer ngram = new NGramTokenizer();
        ngram.setNGramMinSize(1);
        ngram.setNGramMaxSize(3);
        stringVectorFilter.setTokenizer(ngram);
		stringVectorFilter.setInputFormat(input);
		return Filter.useFilter(input, stringVectorFilter);
	}
	
	private Instances reorder() throws Exception{
		Reorder reorder = new Reorder();
		// "2-last,first" moves the first attribute to the end, so [a, b, c] becomes [b, c, a];
		// ObreRa treats the last attribute as the class, so this step puts the class there when it
		// comes first.
		reorder.setAttributeIndices("2-last,first");
		reorder.setInputFormat(input);
		return Filter.useFilter(input, reorder);
	}
	
	private Instances applyNumericToNominal() throws Exception{
		// No range is set, so every numeric attribute is converted to nominal.
		NumericToNominal ntnFilter = new NumericToNominal();
		ntnFilter.setInputFormat(input);
		return Filter.useFilter(input, ntnFilter);
	}
	
	private Instances applyRemoveMisclassified(FilterParameter.Parameter classifier) throws Exception{

		// The class name comes from the parameter's toString, so RemoveMisclassifiedJ48 yields
		// weka.classifiers.trees.J48, created with no options.
		Classifier c = Classifier.forName("weka.classifiers."+classifier.toString(), new String[0]);
		RemoveMisclassified filter = new RemoveMisclassified();
        filter.setClassifier(c);
        // A class index of -1 selects the last attribute, and zero folds tests the classifier on
        // its own training data. The 0.1 threshold applies to numeric classes, and zero max
        // iterations repeats the removal until no more instances are dropped.
        filter.setClassIndex(-1);
        filter.setNumFolds(0);
        filter.setThreshold(0.1);
        filter.setMaxIterations(0);
		filter.setInputFormat(input);
		return Filter.useFilter(input, filter);
	}
	
	private Instances applyRandomize() throws Exception{
		// Randomize runs with its default seed, so the same input gives the same order on every
		// run.
		Randomize rFilter = new Randomize();
		rFilter.setInputFormat(input);
		return Filter.useFilter(input, rFilter);
	}
	
	private Instances applyResample(int bias) throws Exception{
		Resample rFilter = new Resample();
		// A bias of 0 keeps the input's class distribution, while 1 draws toward a uniform class
		// distribution.
		rFilter.setBiasToUniformClass(bias);
		rFilter.setInputFormat(input);
		return Filter.useFilter(input, rFilter);
	}
	
	private Instances applyFilterAttributeSelection() throws Exception{
		// Attributes are scored by information gain with Ranker left at its defaults, which set no
		// attribute count or threshold.
		AttributeSelection asSupervisedFilter = new AttributeSelection();
		
		InfoGainAttributeEval eval = new InfoGainAttributeEval();
		Ranker search = new Ranker();
		
		asSupervisedFilter.setInputFormat(input);
		asSupervisedFilter.setEvaluator(eval);
        asSupervisedFilter.setSearch(search);
        return Filter.useFilter(input, asSupervisedFilter);
	}
	
	@SuppressWarnings("unused")
	private String applyAttributeSelection() throws Exception{
		String strSummary;
		weka.attributeSelection.AttributeSelection asFilter = new weka.attributeSelection.AttributeSelection();

		InfoGainAttributeEval eval = new InfoGainAttributeEval();
		Ranker search = new Ranker();
		asFilter.setEvaluator(eval);
        asFilter.setSearch(search);
		asFilter.SelectAttributes(input);

        int[] indices = asFilter.selectedAttributes();
        strSummary = "selected attribute indices (starting with 0):\n" + Utils.arrayToString(indices) + "\n" + asFilter.toResultsString();

        return strSummary;
	}
	
	@SuppressWarnings("unused")
	private String applyMetaAttributeSelection() throws Exception{

		AttributeSelectedClassifier asClassifier = new AttributeSelectedClassifier();
		
		InfoGainAttributeEval eval = new InfoGainAttributeEval();
		Ranker search = new Ranker();
		NaiveBayes nb = new NaiveBayes();
		
		asClassifier.setClassifier(nb);
		asClassifier.setEvaluator(eval);
		asClassifier.setSearch(search);
		
		Evaluation evaluation;
		evaluation = new Evaluation(input);
		evaluation.crossValidateModel(asClassifier, input, 10, new Random(1),new Object[] {});
		String result = evaluation.toSummaryString("=== Stratified cross-validation ===\n" +"=== Summary ===\n", false) + "\n" + evaluation.toClassDetailsString() + "\n"
				+ evaluation.toMatrixString() + "\n\n" + Utils.joinOptions(nb.getOptions());
		
		return result;
	}
	
	public Instances getInstances(){
		return input;
	}
	
	/**
	 * Returns the counter after the last file written, which ObreRa takes back to continue its own
	 * numbering.
	 */
	public int getCount(){
		return count;
	}
	
	public boolean isAttributeSelection(){
		return bAttributeSelection;
	}
}
