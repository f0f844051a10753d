/*
 * Pairs a sentence with its section name and an index, all fixed at construction with no setters.
 */
package beans;

public class SectionSentence {

	private int index;
	private String section;
	private String sentence;
	
	public SectionSentence(int index,String section, String sentence) {
		this.index = index;
		this.section = section;
		this.sentence = sentence;
	}

	public String getSection() {
		return section;
	}

	public String getSentence() {
		return sentence;
	}

	public int getIndex() {
		return index;
	}
	
}
