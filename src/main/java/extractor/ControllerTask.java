package extractor;

import GUI.AbaExtraction;

import beans.Paper;

import dao.PaperDAO;
import dao.PaperEffectDAO;

import dormeRel.POSExtraction;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import org.jdesktop.application.Application;
import org.jdesktop.application.Task;

import util.Directory;
import util.Log;
import util.Timing;
import util.Util;

/**
 * The background work runs in doInBackground, and finished() later reads the flags it set to
 * choose the dialog. Those flags are the only channel between the two methods.
 */
public class ControllerTask extends Task<Void, Void> {
	
	public static enum Technique {Classification, Dictionary, RuleVerbPOS, RulePOS};	
	
	private Log log = Log.getInstance();
	private Directory directory = Directory.getInstance();
	/**
	 * Pause after most status messages so each one stays readable for about one second.
	 */
	private final long waitedTime = 1000; // in milliseconds
	
	private AbaExtraction abaExtraction;	
	private AbaExtraction.PaperType paperType;
	private ArrayList<Integer> paperNumber;
	private boolean isClassify;
	private boolean isDictionary;
	private boolean isRuleVerb;
	private boolean isRulePOS;
	
	private boolean isInsertDictionary; // True/False: Any new term was identified by the Dictionary
	private boolean isIdentifyRuleVerb; // True/False: Any new term was identified by the Rule (Verb-Expression)
	private boolean isIdentifyRulePOS; // True/False: Any new term was identified by the Rule (POS)
	
	private boolean okPaper = true; // Papers exist into the database	
	private boolean isPossibleProcessOnlyNewPaper; // New Papers which contains OLD terms
	private boolean isPossibleProcessAllPaper; // All Papers which contain NEW effect
	private boolean okInformationExtraction = true; // If one of this options was selected to be executed, it is possible execute the program
	private boolean isLoadStoplist;
	private boolean isLoadStopword;
	private boolean isAllSection;
	private ArrayList<Integer> newPaperID = new ArrayList<Integer>(); // List of new paper ID
	
	private ArrayList<Integer> extractedPaperID = new ArrayList<Integer>(); // List of all paper ID that extracted a new term by RULE approaches
	private ArrayList<TechniqueElapsedTime> techniqueTimeList = new ArrayList<TechniqueElapsedTime>(); 
		
	public ControllerTask(AbaExtraction aba, Application app, AbaExtraction.PaperType paperType, ArrayList<Integer> paperNumber, boolean isClassify, boolean isDictionary, 
							boolean isRuleVerb, boolean isRulePOS, boolean isLoadStoplist, boolean isLoadStopword, boolean isAllSection) {
		super(app, "ControllerTask");
		this.abaExtraction = aba;
		this.paperType = paperType;
		this.paperNumber = paperNumber;
		this.isClassify = isClassify;
		this.isDictionary = isDictionary;
		this.isRuleVerb = isRuleVerb; 
		this.isRulePOS = isRulePOS;		
		this.isLoadStoplist = isLoadStoplist;
		this.isLoadStopword = isLoadStopword;
		this.isAllSection = isAllSection;
	}
	
	@Override
	protected Void doInBackground() throws Exception {
		
		setMessage("Selecting paper from the database. Please, wait...");
		// Arguments are value, min and max, so this shows one third of the progress bar.
		setProgress(1, 0, 3);
		Thread.sleep(waitedTime);
		
		// Select the paper 
		PaperDAO paperDAO = PaperDAO.getInstance();
		ArrayList<Paper> paperList = paperDAO.selectSomePaper(paperNumber, paperType);

		// okPaper false makes finished() show the "no paper" warning instead of a result summary.
		if (paperList.isEmpty()) { // There is no paper in the database
			okPaper = false;
			
			setMessage("There is no "+paperType+" Paper into the database. :(");
			setProgress(2, 0, 3);
			Thread.sleep(waitedTime);
					
			setProgress(3, 0, 3);
			Thread.sleep(waitedTime);
			
			return null;
		}
		
		String notFoundPapers = paperDAO.getNotFoundPaper();
		if (!notFoundPapers.isEmpty()) { 
		
			setMessage("Paper ("+paperType+") not found in the database: ["+notFoundPapers+"]");
			setProgress(2, 0, 3);
			Thread.sleep(waitedTime);
		}
		
		setProgress(2, 0, 3);
		String foundPapers = paperDAO.getFoundPaper(paperList);
		setMessage("Paper to be classified: ["+foundPapers+"]");
		setProgress(3, 0, 3);
		Thread.sleep(waitedTime);

		// Stays null unless the dictionary is enabled. Every later use sits under the same
		// isDictionary check.
		ControllerDictionary dictionary = null;
		if (isDictionary) {
			dictionary = new ControllerDictionary(isClassify, isAllSection);
			dictionary.setPaperList(paperList, paperDAO.getErrorPaperList());
			dictionary.selectEffects();
			dictionary.selectNewPaper();
			isPossibleProcessOnlyNewPaper = dictionary.isPossibleProcessOnlyNewPaper();
			isPossibleProcessAllPaper = dictionary.isPossibleProcessAllPaper();
			
			// Stops before classification when the rules are off and the dictionary has neither
			// new papers nor new terms. okInformationExtraction false makes finished() explain why
			// nothing ran.
			if ((!isRuleVerb) && (!isRulePOS) && 
					(!isPossibleProcessOnlyNewPaper) && (!isPossibleProcessAllPaper)) { 
				// The Rule (Verb-Expression and also POS) was not selected and
				// 1. NEW paper and OLD term is not possible; 
				// 2. ALL paper and NEW term is not possible 					
				okInformationExtraction = false;
				setMessage("No information was extracted.");
				return null;
			}
		}
		
		if (isClassify) {
			if (isAllSection)
				setMessage("Starting the Sentence Classification in All sections. Please, wait...");
			else
				setMessage("Starting the Sentence Classification in Some sections. Please, wait...");
			setProgress(1, 0, 3);
			
			// log time
			Timing t = new Timing();
			// Later dictionary and rule steps work on the classified list, not the one read from
			// the database.
			paperList = classify(paperList);
			
			setMessage("The Sentence Classification is done. Directory: ...DefaultFolder/"+directory.getClassification());
			techniqueTimeList.add(new TechniqueElapsedTime(Technique.Classification, t.elapsedTime("format1"), t.elapsedTime("format2"), t.overallElapsedTime()));
			Thread.sleep(waitedTime);						
		} 
		
		if (isAllSection) {
			setMessage("The IE is being executed in all section!!!");			
			Thread.sleep(waitedTime);
			Thread.sleep(waitedTime);
		} else {
			// Clone so that dropping the last entry changes only this message, not the shared
			// default list that getTotalSentence still reads in full. Four default sections are
			// shown as three. The default list must not be empty here, or remove(-1) throws.
			ArrayList<String> defaultSection = (ArrayList<String>) Util.getDefaultSection().clone();
			defaultSection.remove(defaultSection.size()-1); // Remove the last section from the list shown
			setMessage("The IE is being executed in "+defaultSection.size()+" sections: "+defaultSection+".");
			Thread.sleep(waitedTime);
			Thread.sleep(waitedTime);
		}
		
		if (isDictionary) {
			if ((!isPossibleProcessOnlyNewPaper) && (!isPossibleProcessAllPaper)) { // Is not possible to process New Term and also is not possible to process Any Term  
				setProgress(1, 0, 2);
				setMessage("Dictionary of New Curated terms is empty!!! :(");
				Thread.sleep(waitedTime);		
				
				setProgress(2, 0, 2);
				Thread.sleep(waitedTime);		
			} else {
				// The dictionary was first given the unclassified list. It must be reset to the
				// classified one and new papers selected again before processing.
				if (isClassify) { // change the paper list according to the classification
					dictionary.setPaperList(paperList, paperDAO.getErrorPaperList());
					dictionary.selectNewPaper();					
				}
				
				setMessage("Starting the information extraction using Dictionary...");
				setProgress(1, 0, 4);
				Thread.sleep(waitedTime);
					
				// log time
				Timing t = new Timing();
				
				if (isPossibleProcessOnlyNewPaper) { // Old terms in New paper 			
					setMessage("Identifying old terms ONLY in new paper. Please, wait...");
					setProgress(2, 0, 4);
					dictionary.processOnlyNewPaper();
				}
				
				if (isPossibleProcessAllPaper) { // New terms in All paper
					setProgress(2, 0, 4);
					setMessage("Identifying new terms in ALL papers. Please, wait...");
					dictionary.processAllPaper();
				}
				
				setProgress(3, 0, 4);
				Thread.sleep(waitedTime);		
				
				// Insert Effects (Benefit, Side Effect Complication) into the database
				setMessage("Dictionary: Insert identified effect into the database. Please, wait...");
				PaperEffectDAO paperEffectDAO = PaperEffectDAO.getInstance();
				// All three inserts always run. Each result records whether that effect type
				// inserted anything.
				boolean isInsertBenefit = paperEffectDAO.insertEffect(dictionary.getBenefitTerms(), "paper_benefit", "benefit_id");
				boolean isInsertSE = paperEffectDAO.insertEffect(dictionary.getSideEffectTerms(), "paper_side_effect", "se_id");
				boolean isInsertComplication = paperEffectDAO.insertEffect(dictionary.getComplicationTerms(), "paper_complication", "complication_id");
				
				// New papers are marked as no longer new only after their effects were inserted.
				// Their IDs are kept for the final dialog.
				if (isPossibleProcessOnlyNewPaper) {
					dictionary.setNewPaperAsFalse();
					newPaperID = dictionary.getNewPaperID();
				}
				if (isPossibleProcessAllPaper) {
					dictionary.setNewPaperAndNewTermAsFalse();
				}
				dictionary.startLog();
				// isInsertDictionary is false only when none of the three inserts succeeded. The
				// branch chosen depends on which dictionary pass ran, and the messages match those
				// built in finished().
				if ((!isInsertBenefit) && (!isInsertSE) && 
						(!isInsertComplication) && (isPossibleProcessOnlyNewPaper) && (!isPossibleProcessAllPaper)) {  // Only New Paper was processed and no old term was identified
					isInsertDictionary = false;
					setMessage("No old term was identified in NEW paper by the Dictionary!!!"); 
				} else if ((!isInsertBenefit) && (!isInsertSE) && 
							(!isInsertComplication) && (!isPossibleProcessOnlyNewPaper) && (isPossibleProcessAllPaper)) { // Only All paper was processed and no new term was identified
					isInsertDictionary = false;
					setMessage("No new term was identified in ALL papers by the Dictionary!!!");
				} else if ((!isInsertBenefit) && (!isInsertSE) && 
							(!isInsertComplication) && (isPossibleProcessOnlyNewPaper) && (isPossibleProcessAllPaper)) { // Nothing was identified
					isInsertDictionary = false;					
					setMessage("No new & old term was identified in papers by the Dictionary!!!");
				} else {
					isInsertDictionary = true;
					setMessage("Dictionary is done. Directory: ...DefaultFolder/"+directory.getExtraction());
				}
				techniqueTimeList.add(new TechniqueElapsedTime(Technique.Dictionary, t.elapsedTime("format1"), t.elapsedTime("format2"), t.overallElapsedTime()));
				
				setProgress(3, 0, 4);
				Thread.sleep(waitedTime);
			}
		} 
		
		// One ControllerExtraction serves both rules, so paper IDs from the verb and POS runs
		// accumulate in one list. One POSExtraction loads the model only once.
		if (isRuleVerb || isRulePOS) {
			// POS Extraction
			ControllerExtraction extraction = new ControllerExtraction(paperList, isClassify, isAllSection);
						
			setMessage("Starting the information extraction (IE)...");
			setProgress(1, 0, 2);
			Thread.sleep(waitedTime);
			
			POSExtraction posExtraction = new POSExtraction(isLoadStoplist, isLoadStopword); 
			
			setMessage("IE: Loading the POS classification model. Please, wait...");
			setProgress(2, 0, 2);
			posExtraction.loadPOSModel(directory.getPosModel());
			
			if (isRuleVerb) {
				setMessage("IE: extract using Verb-Expression. Please, wait...");
				Thread.sleep(waitedTime);
							
				setProgress(1, 0, 2);			
				// log time
				Timing t = new Timing();
				isIdentifyRuleVerb = extraction.extractUsingVerbExpression(posExtraction);
				
				if (!isIdentifyRuleVerb) { // No term was identified by the RULE (Verb-Expression) 
					setMessage("No new term was identified by the Rule (Verb-Expression)!!!");
				} else { // A new term was identified by the RULE (Verb-Expression)
					setMessage("Verb-Expression is done. Directory: ...DefaultFolder/"+directory.getExtraction());
				}
				techniqueTimeList.add(new TechniqueElapsedTime(Technique.RuleVerbPOS, t.elapsedTime("format1"), t.elapsedTime("format2"), t.overallElapsedTime()));
	
				setProgress(2, 0, 2);
				Thread.sleep(waitedTime);
			}
			
			if (isRulePOS) {
				setMessage("IE: extract using POS. Please, wait...");
				setProgress(1, 0, 2);
				Thread.sleep(waitedTime);
				
				// log time
				Timing t = new Timing();
				isIdentifyRulePOS = extraction.extractUsingPOS(posExtraction);
				
				if (!isIdentifyRulePOS) { // No term was identified by the RULE (POS) 
					setMessage("No new term was identified by the Rule (POS)!!!");
				} else { // A new term was identified by the RULE (POS)
					setMessage("POS is done. Directory: ...DefaultFolder/"+directory.getExtraction());
				}
				techniqueTimeList.add(new TechniqueElapsedTime(Technique.RulePOS, t.elapsedTime("format1"), t.elapsedTime("format2"), t.overallElapsedTime()));
	
				setProgress(2, 0, 2);
				Thread.sleep(waitedTime);
			}
			
			// Holds verb IDs, POS IDs or their merge, depending on which rules were selected.
			extractedPaperID = extraction.getExtractedPaperID();						
		}
		
		setMessage("Information Extraction is done. Directory: ...DefaultFolder/"+directory.getExtraction());			
		return null;
	}
	
	public ArrayList<Paper> classify(ArrayList<Paper> paperList){
		ControllerClassification classification = new ControllerClassification(isAllSection, paperType);
		return classification.start(paperList);
	}
	
	/**
	 * get() rethrows a failure from the background work wrapped in an exception. getCause() shows
	 * the error that stopped the work. Nothing is shown after a cancel.
	 */
	@Override
	protected void finished() {
		if (!isCancelled()) {
			try {
				get(); // throws what stopped the background work
			} catch (Exception e) {
				JOptionPane.showMessageDialog(abaExtraction, "The Information Extraction failed!!! :(\n\n" + e.getCause(), "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// The checks run in order: failure, then no paper, then nothing to extract. A time log
			// is written only after a full run.
			if (!okPaper) { // There isn't paper saved into the database
				JOptionPane.showMessageDialog(abaExtraction, "There is no "+paperType+" Paper into the database!!! :(\n", "Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}  
			
			if (!okInformationExtraction) { // Is not possible to extract information, because RULE was not selected and also is not possible process Dictionary (New paper or New term)
				JOptionPane.showMessageDialog(abaExtraction, "There isn't necessity to extract information because the following reasons: \n\n" +
						"1. The rule approach wasn't selected to be used (RULE)\n" + 
						"2. There aren't NEW papers to be processed with old terms (DICTIONARY)\n" + 
						"3. There aren't new terms to be processed with ALL papers (DICTIONARY)\n\n", 
							"Warning", JOptionPane.WARNING_MESSAGE);
				return;
			}

			// Contains entries only for the techniques that actually ran.
			log.createTimeLog(techniqueTimeList);
			
			String obs = "";
			
			// Order of the line to be shown
			int count = 1;

			String obs2 = "";
			String obs3 = "";
			String obs4 = "";
			String obs5 = "";
			
			// CLASSIFICATION				
			if (isClassify) {
				obs3 = "\n     Classification: ...DefaultFolder/"+directory.getLogClassification();
			}
		
			// DICTIONARY
			if (isDictionary) {
				// All seven combinations lead to one message. The case where both passes are false
				// matches the empty-dictionary path taken in doInBackground.
				if ((!isInsertDictionary) && (isPossibleProcessOnlyNewPaper) && (!isPossibleProcessAllPaper)) {  // Only New Paper was processed and no old term was identified
					obs += count+". No old term was identified in NEW paper by the Dictionary!!! :(\n";
				} else if ((!isInsertDictionary) && (!isPossibleProcessOnlyNewPaper) && (isPossibleProcessAllPaper)) { // Only All paper was processed and no new term was identified
					obs += count+". No new term was identified in papers by the Dictionary!!! :(\n";
				} else if ((!isInsertDictionary) && (isPossibleProcessOnlyNewPaper) && (isPossibleProcessAllPaper)) { // Nothing was identified
					obs += count+". No new & old term was identified in papers by the Dictionary!!! :(\n";
				} else if ((!isInsertDictionary) && (!isPossibleProcessOnlyNewPaper) && (!isPossibleProcessAllPaper)) { // Nothing could be processed
					obs += count+". Dictionary of New Curated terms is empty!!! :(\n";
				} else if ((isInsertDictionary) && (isPossibleProcessOnlyNewPaper) && (!isPossibleProcessAllPaper)) { // Old term was identified in New Paper
					obs += count+". Old term was identified in NEW paper by the Dictionary!!! :)\n";
				} else if ((isInsertDictionary) && (!isPossibleProcessOnlyNewPaper) && (isPossibleProcessAllPaper)) { // New term was identified in All paper
					obs += count+". New term was identified in papers by the Dictionary!!! :)\n";
				} else if ((isInsertDictionary) && (isPossibleProcessOnlyNewPaper) && (isPossibleProcessAllPaper)) { // New and old terms were identified
					obs += count+". New & old terms were identified in papers by the Dictionary!!! :)\n";
				} 								
				
				obs2 += "\n     ";
				if (!newPaperID.isEmpty()) {
					obs2 += "Dictionary: New Paper = "+newPaperID;
				} else {
					obs2 += "Dictionary: New Paper = none"; 
				}
				
				count++;
				obs4 = "\n     Dictionary: ...DefaultFolder/"+directory.getLogExtractorDictionary();										
			}
					
			// RULE (Verb-Expression and POS)
			if (isRuleVerb || isRulePOS) {
				// An unselected rule leaves its flag false. If only POS was selected and found
				// terms, the "only POS" message appears.
				if (isIdentifyRuleVerb && isIdentifyRulePOS)  // New terms were indentified by the RULE (VERB and POS)
					obs += count+". New term was identified by the RULE approach!!! :)\n";
				else if (isIdentifyRuleVerb && !isIdentifyRulePOS) // One of the RULE strategies identified a new term: Verb-Expression (VERB)
					obs += count+". New term was identified by only one of the RULE strategy: Verb-Expression!!! :)\n";
				else if (!isIdentifyRuleVerb && isIdentifyRulePOS) // One of the RULE strategies identified a new term: POS (POS)
					obs += count+". New term was identified by only one of the RULE strategy: POS!!! :)\n";
				else // No new term was identified by the RULE (VERB and POS)
					obs += count+". No new term was identified by the RULE approach, besides the terms already stored into the Dictionary!!! :(\n";
					
				// Options for using Stoplist/Stopword				
				obs += "     ";
				if (isLoadStoplist && isLoadStopword) { // Both files were used
					obs += "- Stoplist and Stopword were used!!!\n";					
				} else if (!isLoadStoplist && isLoadStopword) { // Only Stopword was used
					obs += "- Stopword was used, but Stoplist!!!\n";
				} else if (isLoadStoplist && !isLoadStopword) { // Only Stoplist was used
					obs += "- Stoplist was used, but Stopword!!!\n";
				} else { // Neither Stoplist nor Stopword was used
					obs += "- Neither Stoplist nor Stopword were used!!!\n";
				}
				
				// obs2 collects both the dictionary and the rule lines under "Processed Paper ID".
				obs2 += "\n     ";
				if (!extractedPaperID.isEmpty()) {
					obs2 += "Rule: "+extractedPaperID;
				} else {
					obs2 += "Rule: none";
				}
				
				obs5 = "\n     Rule: ...DefaultFolder/"+directory.getLogExtractorRule();				
			}

			JOptionPane.showMessageDialog(abaExtraction, "The Information Extraction just finished!!!\n\n" +
							obs + "\nProcessed Paper ID:" +
							obs2 + "\n" +
							"\nThe extracted information may be seen in the Log directory:" +
							obs3+obs4+obs5,							
							"Information", JOptionPane.INFORMATION_MESSAGE);
		}
	}

}
