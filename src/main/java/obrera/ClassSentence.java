/*
 * Immutable pair of a class name and one sentence number.
 */
package obrera;

public class ClassSentence {

	private String className;
    private int numberSentence;

    public ClassSentence(String className, int numberSentence){
        this.className = className;
        this.numberSentence = numberSentence;
	}
	
	public String getClassName(){
    	return className;
    }
	
	public int getNumberSentence(){
		return numberSentence;
    }
}
