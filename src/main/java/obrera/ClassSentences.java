/*
 * Links a class name to the list of sentence numbers filed under it; Classes fills that list
 * through the reference returned by getNumberSentence.
 */
package obrera;

import java.util.ArrayList;

public class ClassSentences {

	private String className;
	private ArrayList<Integer> numberSentence;
	
	public ClassSentences(String className, ArrayList<Integer> numberSentence){
		this.className = className;
		this.numberSentence = numberSentence;
	}
	
	public String getClassName(){
		return className;
	}
	
	public ArrayList<Integer> getNumberSentence(){
		return numberSentence;
	}
	
	/**
	 * The number of sentences in this class, which ObreRa sums into the report total.
	 */
	public int getTotalNumberSentence(){
		return numberSentence.size();
	}
}
