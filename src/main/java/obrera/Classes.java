/*
 * Builds one empty ClassSentences per class name, in the given order, so a list position matches a
 * class index; setValueClass then files a sentence number under the class at that index.
 */
package obrera;

import java.util.ArrayList;

public class Classes {

	private ArrayList<ClassSentences> classes;
	
	public Classes(ArrayList<String> className){
		classes = new ArrayList<ClassSentences>();
		for(int i=0; i<className.size(); i++)
			classes.add(new ClassSentences(className.get(i), new ArrayList<Integer>()));
	}
	
	/**
	 * The double index is truncated to int, so 2.0 selects the third class; an index outside the
	 * list makes get throw IndexOutOfBoundsException.
	 */
	public void setValueClass(int i, double classIndex){
		ArrayList<Integer> numberSentenceList = classes.get((int) classIndex).getNumberSentence();
		numberSentenceList.add(i);
	}

	public ArrayList<ClassSentences> getClassSentence(){
		return classes;
	}
}
