/*
 * Runs a Weka classification workflow over sentences. createModel imports data, runs the filter
 * chain through Preprocess, trains and saves a model, and writes the attribute structure.
 * createUnlabeledArff turns a paper's sentences into rows with that structure, classifyInstances
 * labels them with a model, and getNumberSentence or getNumberSentenceEffect group the labelled
 * rows into per-class sentence numbers. The report methods then look those numbers up in the
 * sections to write out the sentence text.
 */
package obrera;

import beans.Section;
import beans.Sentence;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;

import util.Log;
import util.Util;
import util.WriteFile;

import weka.classifiers.Classifier;
import weka.classifiers.Evaluation;
import weka.core.Instance;
import weka.core.Instances;
import weka.core.SparseInstance;
import weka.core.Utils;
import weka.core.converters.ConverterUtils;

public class ObreRa {
	
	private WriteFile wf = WriteFile.getInstance();
	private Log log = Log.getInstance();
	/**
	 * The prefix counter for every file createModel writes; it is never reset, so a second call on
	 * the same object continues numbering from where the first stopped.
	 */
	private int count;
	/**
	 * These are bare file names relative to the directory given to createModel, and each stays
	 * null until that method reaches its step.
	 */
	private String trainingFile, modelFile, attributeStructureFile;
	
	/**
	 * Writes numbered files into directory. With count at 0 and two filters, they are
	 * 1.Data.Imported.arff, 2 and 3 for the filters, 4.CreatedModel.model,
	 * 5.CreatedModel.(trainingResult).txt and 6.AttributeStructure.arff.
	 */
	public void createModel(String directory, Classifier classifier, ArrayList<FilterParameter> alFilter) throws Exception{
		// 1 - loading data
		Instances input = Util.getData(directory);
		wf.writeData(directory, input.toString(), ++count + ".Data.Imported.arff", false);
		
		// 2 - preprocessing with filters
		Preprocess preprocess = new Preprocess(directory, input, count);
		trainingFile = preprocess.start(alFilter, true);
		// Preprocess numbered its own files starting from the count passed in, so the count is
		// read back to keep the numbering continuous; input takes the filtered data so the
		// structure saved later matches the training file.
		count = preprocess.getCount();
		input = preprocess.getInstances();
		
		// 3 - generate model
		try{
			// The paths are built with forward slashes and quoted into the options; -t makes
			// Evaluation.evaluateModel train on the training file, -d saves the model, and the
			// call returns the evaluation text that is written out next.
			String trainingDir = directory.replace("\\", "/") + "/" + trainingFile;
		    modelFile = ++count + ".CreatedModel.model"; 
		    String modelDir = directory.replace("\\", "/") + "/" + modelFile;

		    String[] options = Utils.splitOptions("-t " + Util.quote(trainingDir) + " -d " + Util.quote(modelDir));

		    wf.writeData(directory, Evaluation.evaluateModel(classifier, options), ++count + ".CreatedModel.(trainingResult).txt", false);
		    
		    // The attribute structure of the filtered data is saved so that createUnlabeledArff
		    // can build new rows with the same attributes as the training file.
		    attributeStructureFile = ++count + ".AttributeStructure.arff";
			wf.writeData(directory, Util.getAttributeStructure(input), attributeStructureFile, false);
		}catch (Exception e){
		      e.printStackTrace();
		      throw e;
		}
	}
	
	/**
	 * Loads the saved structure and appends one row per sentence, taking every section when
	 * isAllSection is true and otherwise only the sections contained in Util.getDefaultSection().
	 * The result is written as paper<paperNumber>.arff (paperNumber 3 gives paper3.arff), and the
	 * returned path joins the directory and name with "/". Any failure is rethrown as
	 * IllegalStateException.
	 */
	public String createUnlabeledArff(ArrayList<Section> sectionList, String unlabeledDir, String attributeStructureDir, int paperNumber, boolean isAllSection){
		String paperName = "";
		try{
			Instances attributeStructure = ConverterUtils.DataSource.read(attributeStructureDir);
			for(int i=0; i<sectionList.size(); i++){
				String section = sectionList.get(i).getSection();
				if(isAllSection || Util.getDefaultSection().contains(section)){
					ArrayList<Sentence> sentenceList = sectionList.get(i).getSentenceList();
					for(int j=0; j<sentenceList.size(); j++)
						stringToVector(sentenceList.get(j).getWholeSentence(), attributeStructure);
				}
			}
			paperName = "paper" + paperNumber + ".arff";
			wf.writeData(unlabeledDir, attributeStructure.toString(), paperName, false);
		}catch(Exception e){
			throw new IllegalStateException(e);
		}
		return unlabeledDir +"/"+ paperName;
	}
	
	private void stringToVector(String sentence, Instances data){
		// The template places %s between a start, whitespace, period or comma on the left and a
		// whitespace, period, comma or end on the right; an attribute whose name is found gets 1.0
		// and any other gets 0.0.
		String regEx = "(^|\\s|\\.|\\,)%s(\\s|\\.|\\,|$)";
		double[] values = new double[data.numAttributes()];
		for(int i=0; i<data.numAttributes()-1; i++){
			String attribute = data.attribute(i).name();
			if(Util.existWord(attribute, sentence, regEx))
				values[i] = 1.0;
			else
				values[i] = 0.0;
		}
		// The last attribute is taken as the class, so the loop stops before it and it is left
		// missing for the classifier to fill; the row is appended to the data passed in, with
		// weight 1.0.
		values[data.numAttributes()-1] = Instance.missingValue();
		data.add(new SparseInstance(1.0, values));
	}

	/**
	 * The unlabeled file is read with its last attribute as the class and copied. Each original
	 * row is classified and the predicted value is set on the same row of the copy, which is saved
	 * in labeledDir under the input's name. Errors are printed here and not rethrown, unlike in
	 * the other readers in this class.
	 */
	public void classifyInstances(Classifier model, String unlabeledDir, String labeledDir){
		try(BufferedReader reader = new BufferedReader(new FileReader(unlabeledDir))){
			Instances unlabeled = new Instances(reader);
			unlabeled.setClassIndex(unlabeled.numAttributes() - 1);
			Instances labeled = new Instances(unlabeled);

			for(int i=0; i<unlabeled.numInstances(); i++){
				double clsLabel = model.classifyInstance(unlabeled.instance(i));
				labeled.instance(i).setClassValue(clsLabel);
			}

			File file = new File(unlabeledDir);
			String filename = file.getName().split(".arff")[0];

			BufferedWriter writer = new BufferedWriter(new FileWriter(labeledDir+"/"+filename+".arff"));
			writer.write(labeled.toString());
			writer.newLine();
			writer.flush();
			writer.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns one ClassSentences per class value, in declaration order, each holding the 1-based
	 * row numbers labelled with that value; if rows 0 and 2 carry the second value, that entry
	 * holds [1, 3]. A read failure is rethrown as IllegalStateException.
	 */
	public ArrayList<ClassSentences> getNumberSentence(String path){
		Instances labeled = null;
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			labeled = new Instances(reader);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		labeled.setClassIndex(labeled.numAttributes() - 1);

		ArrayList<String> className = new ArrayList<String>();
		for(int i=0; i<labeled.numClasses(); i++)
			className.add(labeled.classAttribute().value(i));

		Classes classes = new Classes(className);
		
		for (int i = 0; i < labeled.numInstances(); i++) {
		    double classIndex = labeled.instance(i).classValue();
			classes.setValueClass(i+1, classIndex);
		}
		
		return classes.getClassSentence();
	}
	
	/**
	 * Works like getNumberSentence, but a class value matched against "other" by Util.existWord is
	 * dropped, its rows are skipped, and the remaining classes are renumbered. With values [a,
	 * other, b], otherIndex becomes 1 and classNameList becomes [a, b], so a row labelled b (value
	 * 2) is filed by indexOf under index 1.
	 */
	public ArrayList<ClassSentences> getNumberSentenceEffect(String path){
		String regEx = "(.)%s(.)";
		Instances labeled = null;
		try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
			labeled = new Instances(reader);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		labeled.setClassIndex(labeled.numAttributes() - 1);

		ArrayList<String> classNameList = new ArrayList<String>();
		// It stays -1 when no value matches, and since class values are not negative, no row is
		// skipped then.
		int otherIndex = -1;
		for(int i=0; i<labeled.numClasses(); i++){
			String classname = labeled.classAttribute().value(i);
			if(Util.existWord("other", classname, regEx))
				otherIndex = i;
			else
				classNameList.add(classname);
		}

		Classes classes = new Classes(classNameList);
		
		for (int i = 0; i < labeled.numInstances(); i++) {
		    double classIndex = labeled.instance(i).classValue();
		    if(classIndex!=otherIndex)
		    	classes.setValueClass(i+1, classNameList.indexOf(labeled.classAttribute().value((int) classIndex)));
		}
		
		return classes.getClassSentence();
	}
	
	/**
	 * Writes one report with a header of "Total" and the class names, a line of counts with each
	 * class's share of the total, each class's sentence-number list, and the text and section of
	 * each sentence. The name gets " - <total>.Classified" appended. For example, 3 of 12
	 * sentences gives 300/12 = 25, printed with two decimals.
	 */
	public void createClassifiedInstances(String folder, ArrayList<Section> sectionList, ArrayList<ClassSentences> classes, String filename){
		String classesName = "Total\t\t\t";
		int iTotalSentence = 0;
		
		for(int j=0; j<classes.size(); j++){
			ClassSentences classSentence = classes.get(j);
			iTotalSentence = iTotalSentence + classSentence.getTotalNumberSentence();
			classesName = classesName + classSentence.getClassName() + "\t\t\t";
		}
		classesName = classesName + "\n";
		// The share for the total is written as a fixed literal rather than computed.
		String part1 = iTotalSentence + "(100,00%)\t\t";
		String part2 = "";
		String part3 = "";
		
		DecimalFormat df = new DecimalFormat("0.00");
		for(int i=0; i<classes.size(); i++){
			ClassSentences classSentence = classes.get(i);
			ArrayList<Integer> sentenceList = classSentence.getNumberSentence();
			int totalSentenceClass = classSentence.getTotalNumberSentence();
			part1 = part1 + totalSentenceClass + "(" + df.format(((double)(totalSentenceClass*100)/iTotalSentence)) + "%)\t\t\t\t\t";
			part2 = part2 + "\n#" + classSentence.getClassName() + ": " + sentenceList;
			part3 = part3 + "\n" + classSentence.getClassName() + " (" + totalSentenceClass + "):\n";
			// The section cursor resets for each class but carries over between that class's
			// sentences, so each search resumes at the section where the previous sentence was
			// found. This relies on sentence numbers rising in section order; once the cursor
			// passes the last section, no later sentence of the class is printed.
			int actualSection = 0;
			String wholeSentence;
			for(int j=0; j<sentenceList.size(); j++){
				Integer numberSentence = sentenceList.get(j);
				for(; actualSection<sectionList.size(); actualSection++){
					Section section = sectionList.get(actualSection);
					wholeSentence = getWholeSentence(numberSentence, section);
					if(wholeSentence.isEmpty() == false){
						part3 = part3 + "Sentence " + numberSentence + ": " + wholeSentence + ". (" + section.getSection() + ")\n";
						break;
					}
				}
			}
		}
		
		filename = filename + " - " + iTotalSentence + ".Classified";
		
		log.classifiedInstances(folder, filename, classesName, part1, part2, part3);
	}
	
	/**
	 * Writes one file per class, named "<filename> - <class> - <count>.Classified", listing the
	 * text and section of each of its sentences; the sections are searched with the same
	 * forward-only cursor as in createClassifiedInstances.
	 */
	public void createClassifiedInstancesByClass(String folder, ArrayList<Section> sectionList, ArrayList<ClassSentences> classes, String filename){
		int iTotalSentence;
		for(int i=0; i<classes.size(); i++){
			ClassSentences classSentence = classes.get(i);
			iTotalSentence = classSentence.getTotalNumberSentence();
			String classesName = classSentence.getClassName();
			String output = "";
			ArrayList<Integer> sentenceList = classSentence.getNumberSentence();
			int actualSection = 0;
			String wholeSentence;
			for(int j=0; j<sentenceList.size(); j++){
				Integer numberSentence = sentenceList.get(j);
				for(; actualSection<sectionList.size(); actualSection++){
					Section section = sectionList.get(actualSection);
					wholeSentence = getWholeSentence(numberSentence, section);
					if(wholeSentence.isEmpty() == false){
						output = output + wholeSentence + ". (" + section.getSection() + ")\n";
						break;
					}
				}
			}
			String name = filename + " - " + classesName + " - " + iTotalSentence + ".Classified";
			log.classifiedInstances(folder, name, output);
		}
	}
	
	/**
	 * A linear search of one section for the sentence with this number; it returns "" when the
	 * sentence is absent, which the report methods use to move on to the next section.
	 */
	public String getWholeSentence(Integer numberSentence, Section section){
        ArrayList<Sentence> sentences = section.getSentenceList();
        for(int i=0; i<sentences.size(); i++){
            Sentence sentence = sentences.get(i);
            if(numberSentence.intValue() == sentence.getNumberSentence())
                return sentence.getWholeSentence();
        }
        return "";
    }
	
	/**
	 * The same search as getWholeSentence, but it returns the Sentence itself, or null when the
	 * section does not contain it.
	 */
	public Sentence getSentence(Integer numberSentence, Section section){
        ArrayList<Sentence> sentences = section.getSentenceList();
        for(int i=0; i<sentences.size(); i++){
            Sentence sentence = sentences.get(i);
            if(numberSentence.intValue() == sentence.getNumberSentence())
                return sentence;
        }
        return null;
    }

	/**
	 * These getters return null until createModel has reached the matching step.
	 */
	public String getTrainingFile() {
		return trainingFile;
	}

	public String getAttributeStructureFile() {
		return attributeStructureFile;
	}

	public String getModelFile() {
		return modelFile;
	}
}
