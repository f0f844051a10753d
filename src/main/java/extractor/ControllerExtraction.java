/*
 * Runs two rule-based term extraction passes over a fixed paper list through a shared
 * POSExtraction: each pass stores its terms, logs counts against the sentence total, and collects
 * the IDs of papers that yielded terms. extractUsingVerbExpression replaces the collected ID list,
 * so it must run before extractUsingPOS, which only appends IDs not yet present.
 */
package extractor;

import beans.Paper;
import beans.Section;

import dormeRel.POSExtraction;

import java.util.ArrayList;

import util.Util;

public class ControllerExtraction {
	
	private ArrayList<Paper> paperList;
	private boolean isClassify;
	private boolean isAllSection;
	
	// ArrayList containing the paper ID that obtained at least one term during the two extraction approaches (Rule: POS and POS-Verb)
	private ArrayList<Integer> extractedPaperID = new ArrayList<Integer>();
	
	public ControllerExtraction(ArrayList<Paper> paperList, boolean isClassify, boolean isAllSection) {
		this.paperList = paperList;
		this.isClassify = isClassify;
		this.isAllSection = isAllSection;
	}
	
	public ArrayList<Integer> getExtractedPaperID(){
		return extractedPaperID;
	}
	
	public boolean extractUsingVerbExpression(POSExtraction posExtraction) {		
		
		ArrayList<String> extractedTerms = posExtraction.extractUsingVerb(paperList, isClassify, isAllSection);
		ArrayList<Integer> extractedPaperListIDWithVerb = posExtraction.getExtractedPaperID();
		int countExtractedTerm = extractedTerms.size();
		int uniqueExtractedTerm = posExtraction.insertTermInDB(extractedTerms, "Verb with POS");
		posExtraction.logUsingVerb(extractedPaperListIDWithVerb, countExtractedTerm, uniqueExtractedTerm, getTotalSentence());
		// The clone gives this controller its own copy of the list, so later changes to the list
		// held by posExtraction do not alter it.
		extractedPaperID = (ArrayList<Integer>) extractedPaperListIDWithVerb.clone();
		
		posExtraction.setStopTerm();
		
		// The result depends only on the count insertTermInDB returns; the raw number of extracted
		// terms is only logged.
		if (uniqueExtractedTerm == 0)
			return false;
		return true;
	}
	
	public boolean extractUsingPOS(POSExtraction posExtraction) {
				
		ArrayList<String> extractedTermsPOS = posExtraction.extractUsingPOS(paperList, isClassify, isAllSection);
		ArrayList<Integer> extractedPaperListIDWithPOS = posExtraction.getExtractedPaperID();
		int countExtractedTermPOS = extractedTermsPOS.size();		
		int uniqueExtractedTermPOS = posExtraction.insertTermInDB(extractedTermsPOS, "POS");
		posExtraction.logUsingPOS(extractedPaperListIDWithPOS, countExtractedTermPOS, uniqueExtractedTermPOS, getTotalSentence());
		
		// Included in the list of extractedPaperID paper IDs that were identified, but are not in this list
		for (int i = 0; i < extractedPaperListIDWithPOS.size(); i++) {
			Integer id = extractedPaperListIDWithPOS.get(i);
			// Merge without duplicates: with [1, 2] from the verb pass and [2, 3] from this pass,
			// the list becomes [1, 2, 3].
			if (!Util.existPaperID(extractedPaperID, id)) {
				extractedPaperID.add(id);
			}
		}
		
		if (uniqueExtractedTermPOS == 0)
			return false;
		return true;
	}
		
	/**
	 * Identify the total number of sentence in paper whose section is allowed to be processed. 
	 */
	public int getTotalSentence() {
		int totalSentence = 0;
		for (int i = 0; i < paperList.size(); i++) {
			ArrayList<Section> sectionList = paperList.get(i).getSectionList();
			for (int j = 0; j < sectionList.size(); j++) {
				String section = sectionList.get(j).getSection();
				// A section counts only if all sections are enabled or its name is in the default
				// list. For example, sections with 10 and 5 sentences where only the first is
				// listed give 10.
				if ((isAllSection) || (Util.getDefaultSection().contains(section))) {
					int quantSentenceSection = sectionList.get(j).getQuantSentence();
					totalSentence += quantSentenceSection;
				}				 
			}
		}
		return totalSentence;
	}
	
}
