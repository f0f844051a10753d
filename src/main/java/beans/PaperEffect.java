package beans;

import java.util.ArrayList;

/**
 * This bean was made for the result of effect search results
 */
public class PaperEffect {

	// Paper ID
	private int paperID;
	
	// List of effects of the paper
	private ArrayList<Effect> effectList;
	
	// Section where the effect was referred
	private String section;
	// Page where the sentence was found
	private int page;
	// Paragraph where the sentence was found
	private int paragraph;
	// Number of sentence where the effect was found
	private int numberSentence;
	// Whole sentence
	private String wholeSentence;
	
	/**
	 * The effect list is stored by reference. Page, paragraph and sentence number are taken as
	 * given, with no range check.
	 */
	public PaperEffect(int paperID, ArrayList<Effect> effectList, String section, int page, int paragraph,
			int numberSentence, String wholeSentence) {
		this.paperID = paperID;
		this.effectList = effectList;
		this.section = section;
		this.page = page;
		this.paragraph = paragraph;
		this.numberSentence = numberSentence;
		this.wholeSentence = wholeSentence;
	}

	// Getters
	
	public int getPaperID() {
		return paperID;
	}

	public ArrayList<Effect> getEffectList() {
		return effectList;
	}

	public String getSection() {
		return section;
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
	
}
