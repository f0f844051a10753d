/*
 * Groups the sentences found under one named section.
 */
package beans;

import java.util.ArrayList;

public class Section {

	private String section;
	private ArrayList<Sentence> sentenceList;

	public Section(String section, ArrayList<Sentence> sentenceList) {
		this.section = section;
		this.sentenceList = sentenceList;
	}
	
	public String getSection() {
		return section;
	}

	public ArrayList<Sentence> getSentenceList() {
		return sentenceList;
	}
	
	/**
	 * Counts the list's entries; throws NullPointerException if the constructor received a null
	 * list.
	 */
	public int getQuantSentence(){
		return sentenceList.size();
	}
}
