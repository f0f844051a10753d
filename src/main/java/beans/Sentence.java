/*
 * Holds one sentence's text and position (page, paragraph, sentence number) plus a class name, the
 * only field that can change after construction.
 */
package beans;

public class Sentence {

	private int page;
	private int paragraph;
	private int numberSentence;
	private String wholeSentence;
	
	private String className;

	public Sentence(int page, int paragraph, int numberSentence, String wholeSentence, String className) {
		this.page = page;
		this.paragraph = paragraph;
		this.numberSentence = numberSentence;
		this.wholeSentence = wholeSentence;
		this.className = className;
	}
	
	/**
	 * Replaces the class name, while the position and text keep their constructed values.
	 */
	public void setClassName(String className) {
		this.className = className;
	}

	public int getPage() {
		return page;
	}

	public int getParagraph() {
		return paragraph;
	}

	public int getNumberSentence() {
		return numberSentence;
	}

	public String getWholeSentence() {
		return wholeSentence;
	}

	public String getClassName() {
		return className;
	}
	
}
