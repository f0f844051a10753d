/*
 * Names one preprocessing step for Preprocess.start, which dispatches on the Filters value and
 * reads the Parameter only for RemoveMisclassified and Resample; the one-argument constructor
 * leaves the parameter null.
 */
package obrera;

public class FilterParameter {
	
	/**
	 * Each constant overrides toString. The RemoveMisclassified constants give a classifier path
	 * that Preprocess prefixes with "weka.classifiers.", so "trees.J48" becomes
	 * weka.classifiers.trees.J48. Bias0 and Bias1 are instead matched by identity in the Resample
	 * case.
	 */
	public static enum Parameter{
		Bias0{
			@Override
			public String toString() {
				return "Bias 0";
			}
		},
		Bias1{
			@Override
			public String toString() {
				return "Bias 1";
			}
		},
		RemoveMisclassifiedNB{
			@Override
			public String toString() {
				return "bayes.NaiveBayes";
			}
		},
		RemoveMisclassifiedOneR {
			@Override
			public String toString() {
				return "rules.OneR";
			}
		},
		RemoveMisclassifiedJ48 {
			@Override
			public String toString() {
				return "trees.J48";
			}
		},
		InfoGainRanker {
			@Override
			public String toString() {
				return "Information Gain";
			}
		}
	}
	
	/**
	 * The default enum names are used as they stand in the intermediate file names, as in
	 * "3.Filter.Reorder.arff".
	 */
	public static enum Filters{
		StringToWordVector,
		Reorder,
		NumericToNominal,
		RemoveMisclassified,
		Randomize,
		Resample,
		AttributeSelection
	}
	
	private Parameter parameter;
	private Filters filtername;
	
	public FilterParameter(Filters filtername){
		this.filtername = filtername;
	}
	
	public FilterParameter(Filters filtername, Parameter parameter){
		this.filtername = filtername;
		this.parameter = parameter;
	}
	
	public Filters getFiltername(){
		return filtername;
	}
	
	public Parameter getParameter(){
		return parameter;
	}
}
