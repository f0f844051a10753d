package dormeRel;

import beans.Paper;
import beans.Section;
import beans.Sentence;

import dao.EffectDAO;

import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import util.Directory;
import util.Log;
import util.Util;

public class POSExtraction {

	/** Variable to store all the extracting side effect (VERB) */
	private ArrayList<String> allTermListVerb = new ArrayList<>();

	/** Variable to store all the extracting side effect (POS) */
	private ArrayList<String> allTermListPOS = new ArrayList<>();

	/** Collection of patterns using in the extraction process (VERB, step 1) */
	private ArrayList<POSPattern> termListVerbStep1 = new ArrayList<>();

	/** Collection of patterns using in the extraction process (VERB, step 2) */
	private ArrayList<POSPattern> termListVerbStep2 = new ArrayList<>();

	/** Collection of patterns using in the extraction process (POS) */
	private ArrayList<POSPattern> termListPOS = new ArrayList<>();

	/** List of paper which has side effect found */
	private ArrayList<Integer> extractedPaperID;

	/** Collection of all stoplist terms */
	private ArrayList<String> stoplist = new ArrayList<>();

	/** Collection of all stopword without POS tag */
	private ArrayList<String> stopword = new ArrayList<>();

	/** The POS tagger loaded from the POS model */
	private MaxentTagger tagger;

	/** Collection of all stopword with POS tag */
	private ArrayList<POSStopword> stopwordAutomatic = new ArrayList<>();

	private Directory directory = Directory.getInstance();
	private Log log = Log.getInstance();

	/**
	 * The patterns are always set. When the stoplist or stopword files are not loaded, those lists
	 * stay empty and no filtering happens.
	 */
	public POSExtraction(boolean isLoadStoplist, boolean isLoadStopword) {
		// Setting all patterns
		setNegativeEffectPatternWithPOS(); // pattern
		setNegativeEffectPatternWithVerbStep1(); // pattern
		setNegativeEffectPatternWithVerbStep2(); // pattern
		if (isLoadStoplist) {
			stoplist = getStopTerm("stoplist"); //stoplist
		}
		if (isLoadStopword) {
			stopword = getStopTerm("stopword"); //stopword	
		}
	}

	/**
	 * Load the POS model.
	 * @return <code>true</code> when model is loaded. <code>Otherwise</code>, <code>false</code>.
	 */
	public boolean loadPOSModel(String posModel) {
		return getStanfordTaggerModel(posModel);
	}

	/**
	 * This holds the papers from the latest extract call only, and is null before any call.
	 */
	public ArrayList<Integer> getExtractedPaperID() {
		return extractedPaperID;
	}

	/**
	 * Extracting the side effect of the chemical substance. The extraction approach using verb-expressions and the POS feature.
	 * 
	 * @param paperList	A paper list.
	 * @param isClassify If <code>true</code> only the sentences classified as complication or side effect are used, otherwise all sentences.
	 * @param isAllSection Status section. If <code>true</code> is whole paper section that will be used, otherwise default paper section.
	 * @return A list of extracted side effect.
	 */
	public ArrayList<String> extractUsingVerb(ArrayList<Paper> paperList, boolean isClassify, boolean isAllSection) {
		// The paper list is reset on every call, but allTermListVerb keeps growing across calls.
		// The caller receives that internal list itself, not a copy.
		extractedPaperID = new ArrayList<>();
		for (int i = 0; i < paperList.size(); i++) {
			int paperNumber = paperList.get(i).getID();
			System.out.print("\tExtracting information (Verb and POS ) from paper number = "+ paperNumber +"...");
			System.out.println(" and inserting effect in the database...");
			ArrayList<Section> sectionList = paperList.get(i).getSectionList();
			for (int j = 0; j < sectionList.size(); j++) {
				ArrayList<Sentence> sentenceList = sectionList.get(j).getSentenceList();
				String section = sectionList.get(j).getSection();
				System.out.println("\t\tProcessing in "+ section +" section.");
				if (isAllSection || Util.getDefaultSection().contains(section)) {
					for (int k = 0; k < sentenceList.size(); k++) {
						String sentence = "";
						// When classifying, any other class leaves the sentence empty, so it is
						// skipped below.
						if (isClassify) {
							if (Util.existWord("complication", sentenceList.get(k).getClassName(), "(.)%s(.)") ||
									Util.existWord("side_effect", sentenceList.get(k).getClassName(), "(.)%s(.)")) {
								sentence = sentenceList.get(k).getWholeSentence();
							}
						} else {
							sentence = sentenceList.get(k).getWholeSentence();
						}

						if (!sentence.isEmpty()) {
							// extraction
							ArrayList<String> extractedTerms = extractNegativeEffectWithVerb(sentence+".");
							if (!extractedTerms.isEmpty()) {
								if (!Util.existPaperID(extractedPaperID, paperNumber)) {
									extractedPaperID.add(paperNumber);
								}
								for (int l = 0; l < extractedTerms.size(); l++) {
									String term = extractedTerms.get(l);
									if (!Util.existTerm(allTermListVerb, term)) {
										allTermListVerb.add(term);
									}
								}
							}
						}
					}
				}
			}
		}
		return allTermListVerb;
	}

	/**
	 * Extracting side effect especially verb-expression, such as: "was observed",
	 * "were observed", diagnose, documented, develop.
	 *
	 * @param untaggedSentence
	 * @return
	 */
	private ArrayList<String> extractNegativeEffectWithVerb(String untaggedSentence) {
		ArrayList<String> extractedTerms = new ArrayList<>();
		// The tagger is null until loadPOSModel succeeds, so calling an extraction method first
		// throws a NullPointerException.
		String taggedSentence = tagger.tagString(untaggedSentence);
		// Backslashes are dropped so every token keeps the word_TAG shape the patterns expect; the
		// character class [\\w-/] has no backslash.
		taggedSentence = taggedSentence.replace("\\", "");//replacing backslash

		for (int i = 0; i < termListVerbStep1.size(); i++) {
			POSPattern posPatternStep1 = termListVerbStep1.get(i);

			String regEx = posPatternStep1.getRegex(); // pattern
			Pattern p1 = Pattern.compile(regEx);
			Matcher m1 = p1.matcher(taggedSentence);

			while (m1.find()) {
				for (int j = 0; j < m1.groupCount(); j++) {
					String taggedSpecificPart = m1.group(j+1);

					// The type string must match the one given to the step 1 "4.2" pattern. This
					// branch ignores the step 1 group and rescans the whole tagged sentence for
					// the reason after "because of" or "for". It runs once per step 1 match, so
					// the same term can be added more than once; extractUsingVerb drops the
					// repeats.
					if (posPatternStep1.getType().equals("4.2")) { // special pattern: the effect is the reason given after "because of" or "for"
						regEx = "(?:because_IN of_IN|for_IN)\\s((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:and_CC|\\.|,|:|;|-LRB-|-RRB-)";
						Pattern p2 = Pattern.compile(regEx);
						Matcher m2 = p2.matcher(taggedSentence);

						// All reasons found in the sentence share one record, stored under the
						// step 1 pattern.
						POSSentenceEffect posSentenceEffect = new POSSentenceEffect(taggedSentence, untaggedSentence);
						ArrayList<String> actualPatternList = new ArrayList<>();
						while (m2.find()) {
							taggedSpecificPart = m2.group(1).trim();

							// insert "stopword of" of sentence to stopword list
							ArrayList<String> patternList = insertStopword(taggedSpecificPart);
							for (int k = 0; k < patternList.size(); k++) {
								String pattern = patternList.get(k);
								if (!Util.existTerm(actualPatternList, pattern)) {
									actualPatternList.add(pattern); 
								} 
							}

							taggedSpecificPart = Util.processTaggedSentence(taggedSpecificPart, false);

							// stoplist extraction
							String stop = removeStoplist(taggedSpecificPart); // exist stoplist or not

							// stopword extraction
							POSEffect posEffect = removeStopword(stop, taggedSpecificPart);
							// The verb technique marks every term as unique, with no check against
							// the other technique.
							posEffect.setUniqueTerm(true);
							posSentenceEffect.addPOSEffectList(posEffect);

							if (posEffect.isTruePositive()) {
								extractedTerms.add(posEffect.getUntaggedFinalEffect());
							}
						}
						posSentenceEffect.setPatternList(actualPatternList);
						if (!posSentenceEffect.getPOSEffectList().isEmpty()) {
							posPatternStep1.addPOSSentence(posSentenceEffect);
						}
					} else if (taggedSpecificPart != null) {
						POSSentenceEffect posSentenceEffect = new POSSentenceEffect(taggedSentence, untaggedSentence); // used for the log
						// insertStopword runs before removeStopword on purpose: it adds every noun
						// found before "of" to the shared stopword list, so that noun is stripped
						// from terms extracted from this same part. Example: "onset_NN of_IN
						// fever_NN" makes "onset" a stopword and records the pattern "onset of".
						ArrayList<String> patternList = insertStopword(taggedSpecificPart); // insert "stopword of" of sentence to stopword list
						posSentenceEffect.setPatternList(patternList); // used for the log

						taggedSpecificPart = Util.processTaggedSentence(taggedSpecificPart, true);

						// extraction		
						for (int k = 0; k < termListVerbStep2.size(); k++) {
							POSPattern posPatternStep2 = termListVerbStep2.get(k);
							regEx = posPatternStep2.getRegex();
							Pattern p2 = Pattern.compile(regEx);
							Matcher m2 = p2.matcher(taggedSpecificPart);

							while (m2.find()) {
								String taggedTerm = m2.group(1).trim();

								// stoplist extraction
								String stop = removeStoplist(taggedTerm); // exist stoplist or not

								// stopword extraction	
								POSEffect posEffect = removeStopword(stop, taggedTerm);
								posEffect.setUniqueTerm(true);
								posSentenceEffect.addPOSEffectList(posEffect);

								if (posEffect.isTruePositive()) {
									extractedTerms.add(posEffect.getUntaggedFinalEffect());
								}
							}
						}
						if (!posSentenceEffect.getPOSEffectList().isEmpty()) {
							posPatternStep1.addPOSSentence(posSentenceEffect); // used for the log
						}
					}
				}
			}
		}
		return extractedTerms;
	}

	/**
	 * Extracting side effect especially using POS.
	 * 
	 * @param paperList	A paper list.
	 * @param isClassify If <code>true</code> only the sentences classified as complication or side effect are used, otherwise all sentences.
	 * @param isAllSection Status section. If <code>true</code> is whole paper section that will be used, otherwise default paper section.
	 * @return A list of extracted side effect.
	 */
	public ArrayList<String> extractUsingPOS(ArrayList<Paper> paperList, boolean isClassify, boolean isAllSection) {
		// The same applies here: the paper IDs reset per call while allTermListPOS accumulates.
		extractedPaperID = new ArrayList<>();

		for (int i = 0; i < paperList.size(); i++) {
			int paperNumber = paperList.get(i).getID();
			System.out.print("\tExtracting information (POS) from paper number = "+ paperNumber +"...");
			System.out.println(" and inserting effect in the database...");

			ArrayList<Section> sectionList = paperList.get(i).getSectionList();
			for (int j = 0; j < sectionList.size(); j++) {
				ArrayList<Sentence> sentenceList = sectionList.get(j).getSentenceList();
				String section = sectionList.get(j).getSection();
				System.out.println("\t\tProcessing in "+ section +" section.");

				if (isAllSection || Util.getDefaultSection().contains(section)) {
					for (int k = 0; k < sentenceList.size(); k++) {
						String sentence = "";
						if (isClassify) {
							if (Util.existWord("complication", sentenceList.get(k).getClassName(), "(.)%s(.)")
									|| Util.existWord("side_effect", sentenceList.get(k).getClassName(), "(.)%s(.)")) {
								sentence = sentenceList.get(k).getWholeSentence();
							}
						} else {
							sentence = sentenceList.get(k).getWholeSentence();
						}

						if (!sentence.isEmpty()) {
							// extraction
							ArrayList<String> extractedTerms = extractNegativeEffectWithPOS(sentence+".");
							if (!extractedTerms.isEmpty()) {
								if (!Util.existPaperID(extractedPaperID, paperNumber)) {
									extractedPaperID.add(paperNumber);
								}

								for (int l = 0; l < extractedTerms.size(); l++) {
									String term = extractedTerms.get(l);
									if (!Util.existTerm(allTermListPOS, term)) {
										allTermListPOS.add(term);
									}
								}
							}
						}
					}
				}
			}
		}

		return allTermListPOS;
	}

	/**
	 * Extracting side effect which category NEGATIVE Case.
	 *
	 * @param untaggedSentence
	 * @return
	 */
	private ArrayList<String> extractNegativeEffectWithPOS(String untaggedSentence) {
		String taggedSentence = tagger.tagString(untaggedSentence);
		taggedSentence = taggedSentence.replace("\\", "");//replacing backslash
		// Only the word changes, so "syndromes_NNS" becomes "syndrome_NNS". This happens only in
		// the POS technique, not in the verb technique.
		taggedSentence = taggedSentence.replace("syndromes", "syndrome");//normalizing plural

		ArrayList<String> extractedTerms = new ArrayList<>();

		for (int i = 0; i < termListPOS.size(); i++) {
			// A new record is made for each pattern and sentence. It is kept for the pattern's log
			// only when that pattern produced an effect.
			POSSentenceEffect posSentenceEffect = new POSSentenceEffect(taggedSentence, untaggedSentence);

			POSPattern posPattern = termListPOS.get(i);

			String regEx = posPattern.getRegex(); // pattern
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(taggedSentence);

			while (m.find()) {
				String taggedTerm = m.group(1).trim();

				if (posPattern.getType().equals("2.0")) {
					// Pattern 2.0 captures "JJ NN IN JJ NN". With no "from" the inner regex keeps
					// only the last "JJ NN", e.g. "acute_JJ onset_NN of_IN renal_JJ failure_NN"
					// gives "renal_JJ failure_NN". With "from", both sides become terms, e.g.
					// "severe_JJ pain_NN " and " acute_JJ pancreatitis_NN". Untrimmed pieces are
					// trimmed later by removeStopword.
					String[] sSplit = taggedTerm.split("from_IN");
					if (sSplit.length == 1) {
						regEx = "(?:[\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?\\s[\\w-/]*_IN\\s)([\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?)";
						Pattern p2 = Pattern.compile(regEx);
						Matcher m2 = p2.matcher(taggedTerm);

						while (m2.find()) {
							taggedTerm = m2.group(1).trim();

							// stoplist extraction
							String stop = removeStoplist(taggedTerm); // exist stoplist or not

							// stopword extraction 
							POSEffect posEffect = removeStopword(stop, taggedTerm);

							// check uniqueness
							if (!Util.existTerm(allTermListVerb, posEffect.getUntaggedFinalEffect())) {
								posEffect.setUniqueTerm(true);
							} else {
								posEffect.setUniqueTerm(false);
							}

							posSentenceEffect.addPOSEffectList(posEffect);

							if (posEffect.isTruePositive()) {
								extractedTerms.add(posEffect.getUntaggedFinalEffect());
							}
						}
					} else {
						for (int j = 0; j < sSplit.length; j++) {
							// stoplist extraction
							String stop = removeStoplist(sSplit[j]); // exist stoplist or not

							// stopword extraction 
							POSEffect posEffect = removeStopword(stop, sSplit[j]);

							// check uniqueness
							if (!Util.existTerm(allTermListVerb, posEffect.getUntaggedFinalEffect())) {
								posEffect.setUniqueTerm(true);
							} else {
								posEffect.setUniqueTerm(false);
							}

							posSentenceEffect.addPOSEffectList(posEffect);

							if (posEffect.isTruePositive()) {
								extractedTerms.add(posEffect.getUntaggedFinalEffect());
							}
						}
					}
				} else {
					// stoplist extraction
					String stop = removeStoplist(taggedTerm); // exist stoplist or not

					// stopword extraction 
					POSEffect posEffect = removeStopword(stop, taggedTerm);

					// check uniqueness
					if (!Util.existTerm(allTermListVerb, posEffect.getUntaggedFinalEffect())) {
						posEffect.setUniqueTerm(true);
					} else {
						posEffect.setUniqueTerm(false);
					}

					posSentenceEffect.addPOSEffectList(posEffect);

					if (posEffect.isTruePositive()) {
						extractedTerms.add(posEffect.getUntaggedFinalEffect());
					}
				}
			}
			if (!posSentenceEffect.getPOSEffectList().isEmpty()) {
				posPattern.addPOSSentence(posSentenceEffect);
			}
		}
		return extractedTerms;
	}

	/**
	 * Checks whether a stoplist term occurs in the potential tagged term.
	 * 
	 * @param taggedTerm potential taggedTerm pattern.
	 * @return the matching stoplist term, or <code>null</code> when none matches.
	 */
	private String removeStoplist(String taggedTerm) {
		for (int i = 0; i < stoplist.size(); i++) {
			String stop = stoplist.get(i);		
			String[] wordList = stop.split("\\s");

			// Each stoplist word may take an "s" or "es" plural and any 2 to 3 letter tag. "side
			// effect" becomes "(?i)side(s|es)?_[A-Z]{2,3} effect(s|es)?_[A-Z]{2,3}". Entries go
			// into the regex unescaped, so regex metacharacters in the file act as regex.
			String word = "(?i)";
			for (int k = 0; k < wordList.length; k++) {
				word += wordList[k] + "(s|es)?_[A-Z]{2,3} ";
			}
			String s = taggedTerm.replaceAll("\\b"+word.trim(),"");

			if (!taggedTerm.equals(s)) {
				// The first stoplist entry in file order that occurs anywhere in the term wins.
				return stop;
			}
		}
		return null;	
	}

	/**
	 * Remove stopword existing in the potential patterns and result extraction.
	 * 
	 * @param stoplistTerm the stoplist term found in the tagged term, or <code>null</code>.
	 * @param taggedTerm potential taggedTerm pattern.
	 * @return the resulting effect.
	 */
	private POSEffect removeStopword(String stoplistTerm, String taggedTerm) {
		boolean isTerm = true;
		POSEffect posEffect = new POSEffect();

		posEffect.setPOSInitialEffect(taggedTerm, taggedTerm.replaceAll("_[A-Z]{2,3}", "").trim());

		// A stoplist hit marks the term as not a side effect, and in that case no stopwords are
		// removed.
		if (stoplistTerm != null) {
			isTerm = false;	
			posEffect.setStoplist(stoplistTerm);
		}

		posEffect.setTruePositive(isTerm);

		ArrayList<String> stopwordList = new ArrayList<>();
		if (isTerm) {	
			for (int i = 0; i < stopword.size(); i++) {
				String stop = stopword.get(i);

				// Each stopword is removed with its tag, an optional plural "s" and the space
				// before it. Removals build on each other in list order, e.g. stopword "risk"
				// turns "high_JJ risk_NN" into "high_JJ".
				String termWithoutStop = taggedTerm.replaceAll("(?i)(\\s)?\\b"+stop+"s?_[A-Z]{2,3}", "").trim();

				if (!termWithoutStop.equals(taggedTerm)) {
					taggedTerm = termWithoutStop;
					stopwordList.add(stop);
				}
			}
		}
		if (taggedTerm.trim().isEmpty()) { // nothing left, so it is not a side effect.
			posEffect.setTruePositive(false);
		}

		posEffect.setStopwordList(stopwordList);
		// Only the final effect is lowercased; the initial effect keeps the sentence's case.
		posEffect.setPOSFinalEffect(taggedTerm.trim().toLowerCase(), taggedTerm.replaceAll("_[A-Z]{2,3}", "").trim().toLowerCase());
		return posEffect;
	}

	/**
	 * Pattern to extract the usage of negative side effect techniques.
	 */
	private void setNegativeEffectPatternWithPOS() {
		String regex = "([\\w-/]*_JJ[RS]?\\s[\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?\\s[\\w-/]*_NN[S]?(\\s[\\w-/]*_NN[S]?)?)";
		termListPOS.add( new POSPattern("1.0", "(JJ_JJ_NN_NN_(NN)?)", regex) );

		// "~JJ" is written as a preceding tag that does not start with "JJ", or the sentence
		// start. Trailing "~NN" groups accept a non-NN tag, punctuation or the end. Captured
		// groups may carry edge spaces, which are trimmed at the match site.
		regex = "(?:[\\w-/]*_(?:[^J]..?\\s|J[^J].?\\s)|^)([\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?\\s[\\w-/]*_NN[S]?\\s(?:[\\w-/]*_NN[S]?)?)";
		termListPOS.add( new POSPattern("1.1", "(~JJ)_(JJ_NN_NN_(NN)?)", regex) );

		// JJ_JJ_NN_(~NN)
		regex = "([\\w-/]*_JJ[RS]?\\s[\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?)(?:\\s[\\w-/]*_(?:[^N]..?|N[^N].?)|\\s\\._|\\s,_|\\s:_|\\s;_|$)";
		termListPOS.add( new POSPattern("1.2", "(JJ_JJ_NN)_(~NN)", regex) );

		regex = "(?:[\\w-/]*_(?:[^J].?.?\\s|J[^J].?\\s)|^)([\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?\\s[\\w-/]*_IN\\s[\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?)(?:\\s[\\w-/]*_(?:[^N]..?|N[^N].?)|\\s\\._|\\s,_|\\s:_|\\s;_|$)"; 
		termListPOS.add( new POSPattern("2.0", "(~JJ)_(JJ_NN_IN_JJ_NN)_(~NN)", regex) );

		regex = "(?:(?:[\\w-/]*_(?:[^J].?.?\\s|J[^J].?\\s)|^)[\\w-/]*_NN[S]?\\s[\\w-/]*_IN)(\\s[\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?)(?:\\s[\\w-/]*_(?:[^N]..?|N[^N].?)|\\s\\._|\\s,_|\\s:_|\\s;_|$)"; 
		termListPOS.add( new POSPattern("2.1", "((~JJ)_NN_IN)_(JJ_NN)_(~NN)", regex) );

		regex = "(?:[\\w-/]*_(?:[^J].?.?|J[^J].?)\\s)([\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?)(?:\\s[\\w-/]*_IN\\s[\\w-/]*_NN[S]?\\s[\\w-/]*_NN[S]?\\s[\\w-/]*_NN[S]?)";
		termListPOS.add( new POSPattern("3.0", "(~JJ)_(JJ_NN)_(IN_NN_NN_NN)", regex) );

		regex = "(?:[\\w-/]*_(?:[^J]..?|J[^J].?)\\s)([\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[S]?\\s[\\w-/]*_IN\\s[\\w-/]*_NN[S]?\\s[\\w-/]*_NN[S]?)(?:\\s[\\w-/]*_(?:[^N]..?|N[^N].?)|\\s\\._|\\s,_|\\s:_|\\s;_|$)";
		termListPOS.add( new POSPattern("3.1", "(~JJ)_(JJ_NN_IN_NN_NN)_(~NN)", regex) );

		regex = "(?:(?:(?:[\\w-/]*_(?:[^J]..?|J[^J].?)\\s)[\\w-/]*_JJ[RS]?\\s)[\\w-/]*_NN[S]?\\s[\\w-/]*_IN)(\\s[\\w-/]*_NN[S]?)(?:\\s[\\w-/]*_(?:[^N]..?|N[^N].?)|\\s\\._|\\s,_|\\s:_|\\s;_|$)"; 
		termListPOS.add( new POSPattern("3.2", "((~JJ)_JJ_NN_IN)_(NN_(~NN))", regex) );
	}

	/**
	 * Pattern to extract the usage of negative side effect techniques using step 1 (verb-expressions).
	 */
	private void setNegativeEffectPatternWithVerbStep1() {
		String regex = "((?:[\\w-/.]*_[A-Z$]{2,4}\\s|,_,\\s)*?)(?:was|were)_VBD\\s(?:[\\w-/]*_[A-Z]{2,3}\\s)*?(?:documented_VBN|diagnosed_VBN|observed_[A-Z]{2,3})(?:\\sof_IN\\s((?:[\\w-/]*_[A-Z]{2,3}\\s)*))?";
		termListVerbStep1.add( new POSPattern("1.0", "padrão voz passiva dos verbos (observe, diagnose, document - complicação antes)", regex) );

		// The lookahead skips "developed" when it is followed directly by a preposition or a
		// period.
		regex = "developed_[A-Z]{2,3}\\s(?![\\w-/]*_IN\\s|\\._)((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:had_VBD\\s|soon_RB\\s|during_IN\\s|\\.|,|:|;)";
		termListVerbStep1.add( new POSPattern("2.0", "padrão voz ativa do verbo (develop - complicação depois)", regex) );

		regex = "((?:[\\w-/]*_[A-Z]{2,3}\\s|,_,\\s)*)developed_[A-Z]{2,3}\\s?(?:\\s[\\w-/]*_IN|\\.|,|:|;)\\s?(?:(?:[\\w-/]*_[A-Z]{2,3}\\s)*?(?:with_IN\\s)((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:\\.|,|:|;))?";
		termListVerbStep1.add( new POSPattern("2.1", "padrão voz ativa do verbo (develop - complicação antes)", regex) );

		regex = "((?:[\\w-/]*_[A-Z]{2,3}\\s|,_,\\s)*)(?:occurred_VBD\\s|did_VBD occur_VB\\s)"; 
		termListVerbStep1.add( new POSPattern("3.0", "padrão voz ativa do verbo (occur - complicação antes)", regex) );

		regex = "prevalence_NN of_IN ((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:[\\w-/]*_VB[DPZ])|"
				+ "diagnosis_NN of_IN ((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)with_IN evidence_NN of_IN\\s|"
				+ "was_VBD associated_VBN with_IN ((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)\\s?(?:[\\w-/]*_CC\\s((?:[\\w-/]*_[A-Z]{2,3}\\s)*)|\\.|,|:|;)";
		termListVerbStep1.add( new POSPattern("4.0", "padrão expressão composta (prevalence, evidence e was associated)", regex) );

		regex = "at_IN risk_NN of_IN ((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:[\\w-/]*_CC\\s|[\\w-/]*_IN\\s|\\.|,|:|;)";
		termListVerbStep1.add( new POSPattern("4.1", "padrão expressão composta (at risk of)", regex) );

		// The whole pattern is a lookahead, so every find is zero-length and group 1 may be null
		// ("underwent" captures nothing). Only the match count matters here, because the "4.2"
		// branch does its own search.
		regex = "(?=(?:was|were)_VBD\\s((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:stopped_VB[DN]|interrupted_VB[DN]|initiated_VB[DN])|underwent_VBD)"; 
		//this pattern later will extract the reason for stopped the medication
		termListVerbStep1.add( new POSPattern("4.2", "padrão expressão composta (because of)", regex) );

		regex = "((?:[\\w-/]*_[A-Z]{2,3}\\s|,_,\\s)*)caused_[A-Z]{2,3} by_IN ((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:[\\w-/]*_VB[DPZ]\\s|\\.|,|:|;)"; 
		termListVerbStep1.add( new POSPattern("4.3", "padrão expressão composta (caused by)", regex) );

		regex = "died_[A-Z]{2,3} of_IN ((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:\\.|,|:|;)|"+
				"died_[A-Z]{2,3} (?:(?:[\\w-/]*_[A-Z]{2,3}\\s)*?)?from_IN ((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:\\.|,|:|;)"; 
		termListVerbStep1.add( new POSPattern("4.4", "padrão expressão composta (died of e died from)", regex) );

		regex = "(?:had_VBD|had_VBD had_VBN)\\s(?![\\w-/]*_VBN)((?:[\\w-/]*_[A-Z]{2,3}\\s)*?)(?:\\.|,|:|;|-LRB)";
		termListVerbStep1.add( new POSPattern("5.0", "padrão voz ativa do verbo (have - complicação depois)", regex) );
	}

	/**
	 * Pattern to extract the usage of negative side effect techniques using step 2, applied to the part found by step 1.
	 */
	private void setNegativeEffectPatternWithVerbStep2() {
		// Step 2 accepts proper nouns (NN[PS]?), while the POS technique accepts only NN and NNS.
		String regex = "([\\w-/]*_JJ[RS]?\\s[\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[PS]?\\s[\\w-/]*_NN[PS]?(\\s[\\w-/]*_NN[PS]?)?)";
		termListVerbStep2.add( new POSPattern("1.0", "(JJ_JJ_NN_NN_(NN)?)", regex) );

		regex = "(?:[\\w-/]*_(?:[^J]..?\\s|J[^J].?\\s)|^)([\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[PS]?\\s[\\w-/]*_NN[PS]?\\s(?:[\\w-/]*_NN[PS]?)?)";
		termListVerbStep2.add( new POSPattern("1.1", "(~JJ)_(JJ_NN_NN_(NN)?)", regex) );

		// The negative lookahead requires that no noun follows the phrase.
		regex = "([\\w-/]*_JJ[RS]?\\s[\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[PS]?)\\s(?:\\._|,_|:_|;_|(?![\\w-/]*_NN.?))"; 
		termListVerbStep2.add( new POSPattern("1.2", "(JJ_JJ_NN)_(~NN)", regex) );

		regex = "(?:[\\w-/]*_(?:[^J]..?\\s|J[^J].?\\s)|,\\s|:\\s|;\\s|-LRB-\\s|-RRB-\\s|^)([\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[PS]?)\\s(?:\\._|,_|:_|;_|(?![\\w-/]*_NN.?))";
		termListVerbStep2.add( new POSPattern("1.3", "(~JJ)_(JJ_NN)_(~NN)", regex) );

		regex = "(?:[\\w-/]*_(?:[^JN]..?\\s|[JN][^JN].?\\s)|,\\s|:\\s|;\\s|-LRB-\\s|-RRB-\\s|^)([\\w-/]*_NN[PS]?\\s[\\w-/]*_NN[PS]?)\\s(?:-LRB-|-RRB-|\\._|,_|:_|;_|[\\w-/]*_(?:[^JN]..?\\s|[JN][^JN].?\\s))"; 
		termListVerbStep2.add( new POSPattern("1.4", "((~NN)&(~JJ))_(NN_NN)_((~NN)&(~JJ))", regex) );

		regex = "(?:[\\w-/]*_(?:[^JN]..?\\s|[JN][^JN].?\\s)|,\\s|:\\s|;\\s|-LRB-\\s|-RRB-\\s|^)([\\w-/]*_NN[PS]?)\\s(?:\\._|,_|:_|;_|[\\w-/]*_(?:[^TN]..?\\s|[TN][^ON].?\\s))"; 
		// The following tag must be neither a noun nor TO, so an NN that starts the NN_TO_JJ form
		// of pattern 2.0 is left to that pattern.
		termListVerbStep2.add( new POSPattern("1.5", "((~NN)&(~JJ))_NN_((~NN)&(~TO))", regex) );

		regex = "(?:[\\w-/]*_(?:[^JN]..?\\s|[JN][^JN].?\\s)|,\\s|:\\s|;\\s|-LRB-\\s|-RRB-\\s|^)([\\w-/]*_NN[PS]?\\s[\\w-/]*_TO\\s[\\w-/]*_JJ[RS]?)\\s(?:\\._|,_|:_|;_|[\\w-/]*_(?:[^JN]..?\\s|[JN][^JN].?\\s))";
		termListVerbStep2.add( new POSPattern("2.0", "((~NN)&(~JJ))_(NN_TO_JJ)_((~NN)&(~JJ))", regex) );

		regex = "(?:[\\w-/]*_(?:[^JN]..?\\s|[JN][^JN].?\\s)|,\\s|:\\s|;\\s|-LRB-\\s|-RRB-\\s|^)([\\w-/]*_VBZ\\s[\\w-/]*_JJ[RS]?\\s[\\w-/]*_NN[PS]?)\\s(?:\\._|,_|:_|;_|[\\w-/]*_(?:[^JN]..?\\s|[JN][^JN].?\\s))";
		termListVerbStep2.add( new POSPattern("3.0", "(((~NN)&(~JJ))_(VBZ_JJ_NN)_((~NN)&(~JJ))", regex) );
	}

	/**
	 * Get stopterm format txt.
	 * 
	 * @param filename The name's file.
	 * @return The collection of terms.
	 */
	private ArrayList<String> getStopTerm( String filename ) {
		ArrayList<String> termList = new ArrayList<>();
		
		String wholeFilename = directory.getTaggerPlus() +"/"+ filename +".txt";
		try ( BufferedReader in = new BufferedReader( new FileReader( wholeFilename ) ) ) {
			String term = "";
			while( (term = in.readLine()) != null ) {
				// Blank lines are skipped and other lines are kept untrimmed. On a read error the
				// terms read so far are returned, which is an empty list when the file is missing.
				if ( !term.trim().equals("") ) {
					termList.add( term );
				}
			}
		}
		catch ( IOException e ) {
			System.err.println ( "error: " + e.getMessage() );
		}
		
		return termList;
	}

	/**
	 * Saving automatic stopword file and, when it changed, the stopword file.
	 */
	public void setStopTerm() {
		Util.sortArrayByPOSName(stopwordAutomatic);
		String automaticStop = "Stopword identified by the following pattern (JJ)?_NN_(IN_of). The stopwords are the noun words (NN).\n\n";
		for ( int i=0; i<stopwordAutomatic.size(); i++ ) {
			automaticStop += (i+1)+". "+ stopwordAutomatic.get(i).getStopword() +" ("+ stopwordAutomatic.get(i).getStopwordPOS() +")\n";
		}
		
		// The header keeps this text non-empty, so a dated file named with the stopword count is
		// written even when no stopwords were collected.
		if ( !automaticStop.isEmpty() ) {
			try {
				String filename = Util.getDate(Util.Format.format2) +".AutomaticStopword("+ stopwordAutomatic.size()+")";
				PrintWriter out = new PrintWriter( new FileWriter( directory.getTaggerPlus() +"/"+ filename +".txt" ) );
				out.print( automaticStop );
				out.close();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error: " + e.getMessage() +"\n\nIt's impossible to save file!", "Error",
				JOptionPane.ERROR_MESSAGE);
			}
		}

		// The file is merged with the in-memory stopwords, which include those added by
		// insertStopword. It is rewritten, sorted, only when new terms were added.
		ArrayList<String> stopwordActual = Util.getInfoTxt( directory.getTaggerPlus() +"/stopword.txt" );
		int storedSize = stopwordActual.size();
		for ( int i=0; i<stopword.size(); i++ ) { // the stored stopwords stay, also when they weren't loaded
			if ( !Util.existTerm(stopwordActual, stopword.get(i)) ) {
				stopwordActual.add( stopword.get(i) );
			}
		}
		if( stopwordActual.size() != storedSize ) {
			Util.sortArrayByName( stopwordActual );
			String stop = "";
			for ( int i=0; i<stopwordActual.size(); i++ ) {
				stop += stopwordActual.get(i) +"\n";
			}
			try {
				PrintWriter out = new PrintWriter( new FileWriter( directory.getTaggerPlus() +"/stopword.txt" ) );
				out.print( stop );
				out.close();
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Error: " + e.getMessage() +"\n\nIt's impossible to save file!", "Error",
				JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Load the POS model. Returns <code>false</code> if the model can't be loaded.
	 */
	private boolean getStanfordTaggerModel( String posModel ) {
		try {
			tagger = new MaxentTagger( posModel );
			return true;
		} 
		catch ( Exception e ) {
			return false;
		}
	}

	/**
	 * Inserting the side effect terms into the database.
	 *
	 * @param extractedTerms
	 * @param technique
	 * @return the number of terms that were not yet in the database.
	 */
	public int insertTermInDB(ArrayList<String> extractedTerms, String technique) {
		int uniqueExtractedTerm = 0;
		EffectDAO effectDAO = EffectDAO.getInstance();
		for (int i = 0; i < extractedTerms.size(); i++) {
			String effect = extractedTerms.get(i);

			// Only effects not yet in the database are inserted and counted, so the return value
			// is less than or equal to the list size.
			if (!effectDAO.hasSideEffect(effect)) {
				effectDAO.insertSideEffect(effect, technique);
				uniqueExtractedTerm++;
			}
		}

		return uniqueExtractedTerm;
	}

	/**
	 * Generating log file which (1st) pattern which extracted the side effect(s), (2nd) the side effect(s) which extracted, (3rd)
	 * paper ID which has a side effect.
	 *
	 * @param extractedPaperListID
	 * @param countExtractedTerm
	 * @param uniqueExtractedTerm
	 * @param totalSentence
	 */
	public void logUsingPOS(ArrayList<Integer> extractedPaperListID, int countExtractedTerm, int uniqueExtractedTerm, int totalSentence) {
		String info = "";
		info += "Total Paper processed = "+ extractedPaperListID.size() +" "+ extractedPaperListID +"\n";
		info += "Total Sentence processed = "+ totalSentence +"\n";
		if (uniqueExtractedTerm == 0) {
			info += "\t"+ countExtractedTerm + " terms were extracted using POS, but none term was inserted in the database because all ones have already inserted.\n\n";
		} else {
			info += "\t"+ countExtractedTerm + " terms ("+ uniqueExtractedTerm +" unique) were extracted using Part-of-Speech (POS).\n\n";
		}

		// The per-pattern logs read the sentences the patterns collected across every extraction
		// call.
		log.createLogEffectPOS(termListPOS, totalSentence, "/Technique 2 - POS");
		log.createLogTerm(allTermListPOS,info,"Technique 2 - POS");
	}

	/**
	 * Generating log file which (1st) pattern which extracted the side effect(s), (2nd) the side effect(s) which extracted, (3rd)
	 * paper ID which has a side effect.
	 *
	 * @param extractedPaperListID
	 * @param countExtractedTerm
	 * @param uniqueExtractedTerm
	 * @param totalSentence
	 */
	public void logUsingVerb(ArrayList<Integer> extractedPaperListID, int countExtractedTerm, int uniqueExtractedTerm, int totalSentence) {

		String info = "";

		info += "Total Paper which find term = "+ extractedPaperListID.size() +" "+ extractedPaperListID +"\n";
		info += "Total Processed Sentence = "+ totalSentence +"\n";

		if (uniqueExtractedTerm == 0) {
			info += "\t"+ countExtractedTerm + " terms were extracted using Verb-Expression and POS, but none term was inserted in the database because all ones have already inserted.\n\n";
		} else {
			info += "\t"+ countExtractedTerm + " terms ("+ uniqueExtractedTerm +" unique) were extracted using Verb-Expression & POS.\n\n";
		}

		log.createLogEffectPOS(termListVerbStep1, totalSentence, "/Technique 1 - Verb-Expression & POS");
		log.createLogTerm(allTermListVerb,info,"Technique 1 - Verb-Expression & POS");
	}

	/**
	 * Finds the pattern "JJ? NN of" in the sentence, adds the noun to the stopword list and to the automatic stopwords,
	 * and collects "noun of" and abbreviations (e.g. "x/y") as patterns.
	 *
	 * @param taggedSentence
	 * @return the list of found patterns.
	 */
	private ArrayList<String> insertStopword(String taggedSentence) {
		// The optional tail takes two more tokens, and the last one must not be tagged IN.
		String regEx = "((?:[\\w-/]*_JJ.?\\s)?[\\w-/]*_NN[PS]?\\sof_IN(?:\\s[\\w-/]*_[A-Z]{2,3})(?:\\s[\\w-/]*_[A-Z]{2,3}\\s[\\w-/,.]*_(?:,|\\.|[^I]..?|I[^N].?))?)";
		Pattern p1 = Pattern.compile(regEx);
		Matcher m1 = p1.matcher(taggedSentence);
		ArrayList<String> patternList = new ArrayList<>();

		while (m1.find()) {
			String taggedWholeTerm = m1.group(1).trim();

			regEx = "(?:[\\w-/]*_JJ.?\\s)?([\\w-/]*_NN[PS]?)\\sof_IN\\s";  
			Pattern p2 = Pattern.compile(regEx);
			Matcher m2 = p2.matcher(taggedWholeTerm);

			while (m2.find()) {
				String taggedTerm = m2.group(1).trim();
				
				String term = taggedTerm.replaceAll("_[A-Z]{2,3}", "").trim().toLowerCase();
				if ( !Util.existTerm(stopword, term) ) {
					// This mutates the shared stopword list for the rest of the run, and
					// setStopTerm later writes the new entries into stopword.txt.
					stopword.add(term);
				}
				
				String wholeTerm = taggedWholeTerm.replaceAll("_[A-Z]{2,3}", "").trim().toLowerCase();
				// Punctuation tokens have non-letter tags, which the tag-stripping regex leaves in
				// place, so their leftovers are removed here.
				wholeTerm = wholeTerm.replaceAll(",_,|\\._\\.|-lrb-_-lr","").trim(); // remove leftover tagged punctuation

				if ( !Util.existPOSTerm(stopwordAutomatic, term) ) {
					stopwordAutomatic.add( new POSStopword(term, wholeTerm) );
				}
				patternList.add( term+" of" );
			}
		}

		// Abbreviations of 1 to 3 letters on each side of a slash are recorded only as patterns
		// for the log; they are not added as stopwords.
		regEx = "([A-Za-z]{1,3}/[A-Za-z]{1,3}_NN[PS]?)"; //pattern of abbreviation
		Pattern p2 = Pattern.compile(regEx);
		Matcher m2 = p2.matcher(taggedSentence);
		while (m2.find()) {
			String term = m2.group(1);
			
			term = term.replaceAll("_[A-Z]{2,3}", "").trim();
			patternList.add(term);
		}
		return patternList;
	}

}
