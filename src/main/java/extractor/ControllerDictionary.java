/*
 * Matches the sentences of collected papers against three curated effect dictionaries (benefit,
 * side effect, complication) loaded through EffectDAO, files each sentence into one result list,
 * and builds tab-aligned text reports from the results. Callers must run setPaperList and
 * selectEffects first, and selectNewPaper before any method that reads the new-paper subset,
 * because those fields stay null until then. processAllPaper runs the dictionaries selected with
 * true over every paper, while processOnlyNewPaper runs the ones selected with false over the new
 * papers only. Both runs append to the same four result lists, which are never cleared.
 */
package extractor;

import beans.Effect;
import beans.EffectVariation;
import beans.Paper;
import beans.PaperEffect;
import beans.Section;
import beans.Sentence;

import dao.EffectDAO;
import dao.PaperDAO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.Log;
import util.Util;

/**
 * Classe responsável pela extração por dicionário.
 */
public class ControllerDictionary {

	private Log log;
	private EffectDAO effectDAO;
	private PaperDAO paperDAO;
	/**
	 * Selected with true; these are the entries processAllPaper uses, the size methods count and
	 * setNewPaperAndNewTermAsFalse resets.
	 */
	private ArrayList<Effect> benefitNewCuratedDictionary;
	private ArrayList<Effect> sideEffectNewCuratedDictionary;
	private ArrayList<Effect> complicationNewCuratedDictionary;
	/**
	 * Selected with false; used only by processOnlyNewPaper and the check that guards it.
	 */
	private ArrayList<Effect> benefitOldCuratedDictionary;
	private ArrayList<Effect> sideEffectOldCuratedDictionary;
	private ArrayList<Effect> complicationOldCuratedDictionary;
	/**
	 * Subset of allPaper whose ids the database returned from selectCuratedPaperID; rebuilt by
	 * each selectNewPaper call.
	 */
	private ArrayList<Paper> newCuratedPaper;
	/**
	 * Kept between calls: once filled, selectNewPaper reuses these ids instead of querying again.
	 */
	private ArrayList<Integer> newCuratedPaperID;	
	/**
	 * Each entry describes one sentence. The three effect lists and noneTerms are disjoint,
	 * because extractUsingDictionary files a sentence in the first list that claims it.
	 */
	private ArrayList<PaperEffect> benefitTerms;
	private ArrayList<PaperEffect> sideEffectTerms;
	private ArrayList<PaperEffect> complicationTerms;
	/**
	 * Sentences that matched no dictionary, stored with a null effect list.
	 */
	private ArrayList<PaperEffect> noneTerms;
	private ArrayList<Paper> allPaper;
	/**
	 * Ids of papers that failed collection; only counted and copied for reports.
	 */
	private ArrayList<Integer> errorPaper;
	private boolean isClassify;
	private boolean isAllSection;

	/**
	 * Inicializa os atributos com valores default.
	 * 
	 * @param isClassify indica se o texto deverá ser classificado antes de extrair as informação.
	 * @param isAllSection indica se todas as seções devem ser processadas.
	 */
	public ControllerDictionary(boolean isClassify,boolean isAllSection){
		// The dictionaries, allPaper and newCuratedPaper are not created here, so calling a size,
		// process or report method before the matching setter or select method throws
		// NullPointerException.
		this.newCuratedPaperID = new ArrayList<Integer>();
		this.benefitTerms = new ArrayList<PaperEffect>();
		this.sideEffectTerms = new ArrayList<PaperEffect>();
		this.complicationTerms = new ArrayList<PaperEffect>();
		this.noneTerms = new ArrayList<PaperEffect>();
		this.log = Log.getInstance();
		this.effectDAO = EffectDAO.getInstance();
		this.paperDAO = PaperDAO.getInstance();
		this.isClassify = isClassify;
		this.isAllSection = isAllSection;
	}

	/**
	 * Seta os artigos coletados.
	 * 
	 * @param paperList lista de artigos coletados.
	 * @param errorPaper lista de artigos não coletados por algum erro.
	 */
	public void setPaperList(ArrayList<Paper> paperList, ArrayList<Integer> errorPaper){
		// Stores the caller's lists themselves, so later changes the caller makes to them are seen
		// here.
		this.allPaper = paperList;
		this.errorPaper = errorPaper;
	}

	/**
	 * Realiza a seleção no banco de todos os efeitos armazenados.
	 */
	public void selectEffects() {
		// The boolean chooses which curated set is loaded; the true sets are the ones whose flags
		// setNewPaperAndNewTermAsFalse later sets to false.
		benefitNewCuratedDictionary = effectDAO.selectCuratedBenefit(true);
		complicationNewCuratedDictionary = effectDAO.selectCuratedComplication(true);
		sideEffectNewCuratedDictionary = effectDAO.selectCuratedSideEffect(true);
		benefitOldCuratedDictionary = effectDAO.selectCuratedBenefit(false);
		complicationOldCuratedDictionary = effectDAO.selectCuratedComplication(false);
		sideEffectOldCuratedDictionary = effectDAO.selectCuratedSideEffect(false);
	}

	/**
	 * Restricts the database query to the ids of the collected papers, then maps each returned id
	 * back to its Paper object. Ids with no matching paper in allPaper are dropped.
	 */
	public void selectNewPaper(){
		// The query runs only when no ids are held yet, so ids from an earlier call survive
		// repeated calls.
		if(newCuratedPaperID.isEmpty()){
			String paperID = getPaperID();
			newCuratedPaperID = paperDAO.selectCuratedPaperID(true, paperID);
		}
		newCuratedPaper = new ArrayList<Paper>();
		for(int i = 0; i < newCuratedPaperID.size(); i++){
			Paper paper = getPaper(newCuratedPaperID.get(i));
			if(paper != null){
				newCuratedPaper.add(paper);
			}
		}
	}
	
	public ArrayList<Integer> getNewPaperID(){
		return this.newCuratedPaperID;
	}
	
	/**
	 * Builds a query fragment from the collected paper ids. For example, papers 3, 7 and 9 give "
	 * and paper_id in (3, 7, 9)"; the separator is left off after the last id.
	 */
	private String getPaperID(){
		String paperID = "";
		for(int i = 0; i < this.allPaper.size(); i++){
			Paper paper = this.allPaper.get(i);
			paperID += paper.getID();
			if(i != this.allPaper.size() - 1){
				paperID += ", ";
			}
		}
		return " and paper_id in (" + paperID + ")";
	}
	
	/**
	 * Linear search returning the first paper with this id, or null when none has it.
	 */
	private Paper getPaper(Integer id){
		for(int i = 0; i < this.allPaper.size(); i++){
			Paper paper = this.allPaper.get(i);
			if(paper.getID() == id){
				return paper;
			}
		}
		return null;
	}
	
	/**
	 * Indica se é possível realizar a extração por dicionário somente da lista de artigos novos.
	 * 
	 * @return true se for possível, caso contrário false.
	 */
	public boolean isPossibleProcessOnlyNewPaper() {
		// Needs selectNewPaper and selectEffects to have run. It is true only when there are new
		// papers and at least one false-selected dictionary is non-empty.
		return !newCuratedPaper.isEmpty() && 
				(!benefitOldCuratedDictionary.isEmpty() || !complicationOldCuratedDictionary.isEmpty() || 
				!sideEffectOldCuratedDictionary.isEmpty());
	}

	/**
	 * Indica se é possível realizar a extração por dicionário de todos os efeitos da lista de artigos coletada.
	 * 
	 * @return true se for possível, caso contrário false.
	 */
	public boolean isPossibleProcessAllPaper() {
		// Mirrors the check above, but for all collected papers against the true-selected
		// dictionaries.
		return !allPaper.isEmpty() &&
				(!benefitNewCuratedDictionary.isEmpty() || !complicationNewCuratedDictionary.isEmpty() || 
				!sideEffectNewCuratedDictionary.isEmpty());
	}

	/**
	 * Atualiza o status de todos os efeitos e artigos para antigos.
	 */
	public void setNewPaperAndNewTermAsFalse() {
		// Table, flag column and id column names are passed as literals, one set per effect type.
		for (int i = 0; i < sideEffectNewCuratedDictionary.size(); i++) {
			effectDAO.setCuratedNewTerm("side_effect", "se_curated_new_term", false, "se_id", sideEffectNewCuratedDictionary.get(i).getID());
		}
		for (int i = 0; i < complicationNewCuratedDictionary.size(); i++) {
			effectDAO.setCuratedNewTerm("complication", "complication_curated_new_term", false, "complication_id", complicationNewCuratedDictionary.get(i).getID());
		}
		for (int i = 0; i < benefitNewCuratedDictionary.size(); i++) {
			effectDAO.setCuratedNewTerm("benefit", "benefit_curated_new_term", false, "benefit_id", benefitNewCuratedDictionary.get(i).getID());
		}
		// Marks every collected paper, not only the new subset that setNewPaperAsFalse covers.
		for (int i = 0; i < this.allPaper.size(); i++) {
			paperDAO.setNewPaper(false, this.allPaper.get(i).getID());
		}
	}
	
	public void setNewPaperAsFalse(){
		for(int i = 0; i < this.newCuratedPaper.size(); i++){
			paperDAO.setNewPaper(false, this.newCuratedPaper.get(i).getID());
		}
	}

	public void processOnlyNewPaper() {
		extractUsingDictionary(this.newCuratedPaper, benefitOldCuratedDictionary, sideEffectOldCuratedDictionary, complicationOldCuratedDictionary);
	}
	
	public void processAllPaper() {
		extractUsingDictionary(allPaper, benefitNewCuratedDictionary, sideEffectNewCuratedDictionary, complicationNewCuratedDictionary);
	}
	
	/**
	 * Passes this controller so the log can read its counts and result lists.
	 */
	public void startLog(){
		log.createLogEffectAllPaper(this);
	}

	/**
	 * Extrai as informações utilizando os três dicionários.
	 * 
	 * @param paperList lista de artigos.
	 * @param benefitDictionary dicionário de benefícios.
	 * @param sideEffectDictionary dicionário de <i>side efects</i>.
	 * @param complicationDictionary dicionário de complicações.
	 */
	private void extractUsingDictionary(ArrayList<Paper> paperList,ArrayList<Effect> benefitDictionary, ArrayList<Effect> sideEffectDictionary , ArrayList<Effect> complicationDictionary) {
		// Walks paper, then section, then sentence. Dictionaries are tried in a fixed priority:
		// benefit, then side effect, then complication. The first one that yields a match claims
		// the sentence, so a sentence matching both benefit and complication terms is stored only
		// under benefit. Sentences no dictionary claims go to noneTerms.
		for (int i = 0; i < paperList.size(); i++) {
			int paperNumber = paperList.get(i).getID();
			System.out.println("\tExtracting information from paper number = " + paperNumber + "...");
			ArrayList<Section> sectionList = paperList.get(i).getSectionList();
			for (int j = 0; j < sectionList.size(); j++) {
				ArrayList<Sentence> sentenceList = sectionList.get(j).getSentenceList();
				String section = sectionList.get(j).getSection();
				System.out.println("\t\tProcessing in " + section + " section.");
				// Sections outside Util.getDefaultSection() are skipped unless isAllSection is
				// set; getTotalQuantSentence and getPaperSentenceSection apply the same filter, so
				// their counts stay comparable.
				if((this.isAllSection) || (Util.getDefaultSection().contains(section))){
					for (int k = 0; k < sentenceList.size(); k++) {					
						String sentence = "";
						// With classification on, a sentence is kept only if Util.existWord
						// reports "complication" or "side_effect" in its class name. Otherwise it
						// stays empty and is dropped below.
						if(isClassify){
							if(Util.existWord("complication",sentenceList.get(k).getClassName(),"(.)%s(.)") ||
									Util.existWord("side_effect", sentenceList.get(k).getClassName(), "(.)%s(.)")){
								sentence = sentenceList.get(k).getWholeSentence();
							}
						}
						else{
							sentence = sentenceList.get(k).getWholeSentence();
						}
						// An empty sentence is skipped entirely and is not even recorded in
						// noneTerms.
						if(!sentence.isEmpty()){
							boolean bIdentifiedEffect = false;
							if(!benefitDictionary.isEmpty()){ //BENEFIT
								ArrayList<Effect> identifiedEffectList = extractEffectUsingDictionary(sentence, benefitDictionary);
								if(!identifiedEffectList.isEmpty()){
									bIdentifiedEffect = true;
									PaperEffect paperEffect = new PaperEffect(paperNumber, identifiedEffectList, section, sentenceList.get(k).getPage(),
										   sentenceList.get(k).getParagraph(), sentenceList.get(k).getNumberSentence(), sentence);
									benefitTerms.add(paperEffect);
								}
							}
							// The flag check gives benefit matches precedence; a side effect match
							// is looked for only when no benefit effect was found.
							if(!bIdentifiedEffect && (!sideEffectDictionary.isEmpty())){ //SIDE EFFECT
								ArrayList<Effect> identifiedEffectList = extractEffectUsingDictionary(sentence, sideEffectDictionary);
								if(!identifiedEffectList.isEmpty()){
									bIdentifiedEffect = true;
									PaperEffect paperEffect = new PaperEffect(paperNumber, identifiedEffectList, section, sentenceList.get(k).getPage(),
										   sentenceList.get(k).getParagraph(), sentenceList.get(k).getNumberSentence(), sentence);
									sideEffectTerms.add(paperEffect);
								}
							}
							if(!bIdentifiedEffect && (!complicationDictionary.isEmpty())){ //COMPLICATION
								ArrayList<Effect> identifiedEffectList = extractEffectUsingDictionary(sentence, complicationDictionary);
								if(!identifiedEffectList.isEmpty()){
									bIdentifiedEffect = true;
									PaperEffect paperEffect = new PaperEffect(paperNumber, identifiedEffectList, section, sentenceList.get(k).getPage(),
										   sentenceList.get(k).getParagraph(), sentenceList.get(k).getNumberSentence(), sentence);
									complicationTerms.add(paperEffect);
								}
							}
							// Reached when no dictionary matched, including when all three
							// dictionaries are empty.
							if(!bIdentifiedEffect){ //OTHER
								bIdentifiedEffect = true;
								PaperEffect paperEffect = new PaperEffect(paperNumber, null, section, sentenceList.get(k).getPage(),
									   sentenceList.get(k).getParagraph(), sentenceList.get(k).getNumberSentence(), sentence);
								noneTerms.add(paperEffect);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Tests the effect's name, its acronym and each variation separately, case-insensitively. An
	 * effect is reported if any of them is found, carrying only the acronym and variations that
	 * matched.
	 */
	private ArrayList<Effect> extractEffectUsingDictionary(String sentence, ArrayList<Effect> effectList) {
		String fixed = "(?:[\\s\\(\\).,;:!?]";
		// Gives "(?:[\s().,;:!?]|^)(%s)(?:[\s().,;:!?]|$)": the term must be bounded by
		// whitespace, a parenthesis, punctuation or an end of the sentence, so "pain" does not
		// match inside "painful".
		String regEx = fixed + "|^)" + "(%s)" + fixed + "|$)";
		ArrayList<Effect> identifiedEffectList = new ArrayList<Effect>();
		boolean bIdentifiedEffect = false;
		for (int i = 0; i < effectList.size(); i++) {
			String name = effectList.get(i).getName();
			String regExName = getPluralVariation(regEx, name);
			Pattern pName = Pattern.compile(regExName, Pattern.CASE_INSENSITIVE);
			Matcher mName = pName.matcher(sentence);
			if (mName.find()) {
				bIdentifiedEffect = true;
			}else{
				// Cleared so that a term that did not match is not reported, unless the restore
				// below puts the name back.
				name = "";
			}
			String acronym = effectList.get(i).getAcronym();
			if(acronym != null){
				String regExAcronym = getPluralVariation(regEx, acronym);
				Pattern pAcronym = Pattern.compile(regExAcronym, Pattern.CASE_INSENSITIVE);
				Matcher mAcronym = pAcronym.matcher(sentence);
				if (mAcronym.find()) {
					bIdentifiedEffect = true;
				}else{
					acronym = "";
				}
			}else{
				// A null acronym is stored as an empty string, which keeps the isEmpty test below
				// free of nulls.
				acronym = "";
			}
			ArrayList<EffectVariation> effectVariationList = effectList.get(i).getVariation();
			ArrayList<EffectVariation> identifiedEffectVariationList = new ArrayList<EffectVariation>();
			for (int j = 0; j < effectVariationList.size(); j++) {
				EffectVariation effectVariation = effectVariationList.get(j);
				String variation = effectVariation.getVariation();
				if(variation != null){
					String regExVariation = getPluralVariation(regEx, variation);
					Pattern pVariation = Pattern.compile(regExVariation, Pattern.CASE_INSENSITIVE);
					Matcher mVariation = pVariation.matcher(sentence);
					if (mVariation.find()) {
						// Copies only the matched variation with its effect id, rather than the
						// whole variation object.
						identifiedEffectVariationList.add(new EffectVariation(effectVariation.getEffectID(), variation));
						bIdentifiedEffect = true;
					}
				}
			}
			if(bIdentifiedEffect){
				// When the name itself did not match but an acronym or variation did, the full
				// name is restored. Every reported effect therefore carries its name.
				if((!identifiedEffectVariationList.isEmpty()) || (!acronym.isEmpty())){
					name = effectList.get(i).getName();
				}
				identifiedEffectList.add(new Effect(effectList.get(i).getID(), name, acronym, effectList.get(i).getType(), identifiedEffectVariationList));
				// Reset so the next effect in the loop starts unmatched.
				bIdentifiedEffect = false;
			}
		}
		return identifiedEffectList;
	}

	/**
	 * Lets each word take an optional trailing "s" and joins the words with exactly one whitespace
	 * character. For "renal failure", the first pass puts "\Qrenal\E[s]?\s%s" in place of %s, and
	 * the last pass fills the remaining %s with "\Qfailure\E[s]?", so "Renal failures" matches.
	 */
	private String getPluralVariation(String regEx, String name) {
		String[] words = name.split(" ");
		String regExName = "";
		if (words.length > 1) {
			regExName = regEx;
			for (int j = 0; j < words.length; j++) {
				String string = words[j];
				if(j == (words.length - 1)){
					// Pattern.quote makes regex metacharacters in the term, such as "+" or ".",
					// match literally.
					regExName = regExName.replace("%s", Pattern.quote(string).concat("[s]?"));	
				}
				else{
					regExName = regExName.replace("%s", Pattern.quote(string).concat("[s]?\\s%s"));
				}
			}
		}else{
			regExName = regEx.replace("%s", Pattern.quote(name).concat("[s]?"));
		}
		return regExName;
	}

	/**
	 * Returns the live list, so callers see, and can change, the accumulated results.
	 */
	public ArrayList<PaperEffect> getBenefitTerms() {
		return this.benefitTerms;
	}

	public ArrayList<PaperEffect> getSideEffectTerms() {
		return this.sideEffectTerms;
	}

	public ArrayList<PaperEffect> getComplicationTerms() {
		return this.complicationTerms;
	}
	
	public ArrayList<PaperEffect> getOtherSentence(){
		return this.noneTerms;
	}

	/**
	 * These size methods count only the true-selected dictionaries.
	 */
	public int benefitDictionarySize() {
		return benefitNewCuratedDictionary.size();
	}

	public int sideEffectDictionarySize() {
		return sideEffectNewCuratedDictionary.size();
	}

	public int complicationDictionarySize() {
		return complicationNewCuratedDictionary.size();
	}

	public int dictionarySize() {
		return benefitNewCuratedDictionary.size() + sideEffectNewCuratedDictionary.size() + complicationNewCuratedDictionary.size(); 
	}

	/**
	 * Counts every sentence in the kept sections, including ones that classification would later
	 * drop.
	 */
	public int getTotalQuantSentence(){
		int quant = 0;
		for(int i = 0; i < this.allPaper.size(); i++){
			ArrayList<Section> sectionList = this.allPaper.get(i).getSectionList();
			for (int j = 0; j < sectionList.size(); j++) {
				Section section = sectionList.get(j);
				if((this.isAllSection) || (Util.getDefaultSection().contains(section.getSection()))){
					quant += section.getSentenceList().size();
				}
			}
		}
		return quant;
	}

	public int paperSize() {
		return this.allPaper.size();
	}

	public ArrayList<Integer> getPaperNumber() {
		ArrayList<Integer> paperNumber = new ArrayList<Integer>();
		for (int i = 0; i < this.allPaper.size(); i++) {				
			paperNumber.add(this.allPaper.get(i).getID());
		}
		return paperNumber;
	}

	public int errorPaperSize() {
		return this.errorPaper.size();
	}

	/**
	 * Returns a copy, so changes by the caller do not reach errorPaper.
	 */
	public ArrayList<Integer> getPaperNumberError() {
		ArrayList<Integer> paperNumber = new ArrayList<Integer>();
		for (int i = 0; i < this.errorPaper.size(); i++) {				
			paperNumber.add(this.errorPaper.get(i));
		}
		return paperNumber;
	}

	
	/**
	 * Builds one line per paper with its sentence count and per-section counts, then a total line.
	 * That line gives each of the four named sections as a whole-number percentage of all kept
	 * sentences; other kept sections count only toward the total.
	 */
	public String getPaperSentenceSection() {
		String info = "";
		String infoSection = "";
		DecimalFormat df = new DecimalFormat("0");
		// section1 to section4 hold the abstract, results, discussion and results-and-discussion
		// counts, in that order.
		int totalSentence = 0, section1 = 0, section2 = 0, section3 = 0, section4 = 0, quantSentencePaper = 0;
		for(int i = 0; i < allPaper.size(); i++){
			int paperNumber = allPaper.get(i).getID();
			ArrayList<Section> sectionList = allPaper.get(i).getSectionList();
			for(int j = 0; j < sectionList.size(); j++){
				String section = sectionList.get(j).getSection();
				if((this.isAllSection) || (Util.getDefaultSection().contains(section))){
					int quantSentenceSection = sectionList.get(j).getQuantSentence();
					quantSentencePaper += quantSentenceSection;
					infoSection += section + ": " + quantSentenceSection + "\t\t\t";
					totalSentence += quantSentenceSection;
					if(section.equals(Util.getSectionAbstract())){
						section1 += quantSentenceSection;
					}
					else if(section.equals(Util.getSectionResults())){
						section2 += quantSentenceSection;
					}
					else if(section.equals(Util.getSectionDiscussion())){
						section3 += quantSentenceSection;
					}
					else if(section.equals(Util.getSectionResAndDisc())){
						section4 += quantSentenceSection;
					}
				}
			}
			info += "\t\t" + paperNumber + "\t\t\t\t\t" + quantSentencePaper + "\t\t\t\t" + infoSection + "\n";
			// Reset per paper, because quantSentencePaper and infoSection describe only the
			// current paper's line.
			quantSentencePaper = 0;
			infoSection = "";
		}
		info += "\nTotal\t" + allPaper.size() + "\t\t\t\t\t" + totalSentence + "(100%)\t\t" + Util.getSectionAbstract() + ": " + section1 +
				"(" + df.format((section1 * 100.0)/totalSentence) + "%)\t\t" + Util.getSectionDiscussion() + ": " + section3 + 
				"(" + df.format((section3 * 100.0)/totalSentence) + "%)\t\t" + Util.getSectionResults() + ": " + section2 +
				"(" + df.format((section2 * 100.0)/totalSentence) + "%)\t" + Util.getSectionResAndDisc() + ": " + section4 +
				"(" + df.format((section4 * 100.0)/totalSentence) + "%)";
		return info;
	}

	/**
	 * Each category string has five fields in the order abstract, discussion, results,
	 * results-and-discussion, other, so index i in each split array refers to the same section.
	 */
	public String getEffectBySection() {
		String info = "";
		String sSideEffect = getSectionSentence(sideEffectTerms);
		String sComplication = getSectionSentence(complicationTerms);
		String sBenefit = getSectionSentence(benefitTerms);
		String sOther = getSectionSentence(noneTerms);
		String[] sideEffect = sSideEffect.split(":");
		String[] complication = sComplication.split(":");
		String[] benefit = sBenefit.split(":");
		String[] other = sOther.split(":");
		info = getSentenceBySection(Integer.parseInt(sideEffect[0]), Integer.parseInt(complication[0]), Integer.parseInt(benefit[0]), Integer.parseInt(other[0]), Util.getSectionAbstract());
		info += getSentenceBySection(Integer.parseInt(sideEffect[1]), Integer.parseInt(complication[1]), Integer.parseInt(benefit[1]), Integer.parseInt(other[1]), Util.getSectionDiscussion());
		info += getSentenceBySection(Integer.parseInt(sideEffect[2]), Integer.parseInt(complication[2]), Integer.parseInt(benefit[2]), Integer.parseInt(other[2]), Util.getSectionResults());
		info += getSentenceBySection(Integer.parseInt(sideEffect[3]), Integer.parseInt(complication[3]), Integer.parseInt(benefit[3]), Integer.parseInt(other[3]), Util.getSectionResAndDiscShort());
		info += getSentenceBySection(Integer.parseInt(sideEffect[4]), Integer.parseInt(complication[4]), Integer.parseInt(benefit[4]), Integer.parseInt(other[4]), "Other");
		info += getSectionTotal(sSideEffect, sComplication, sBenefit, sOther);
		return info;
	}

	/**
	 * Counts one category's sentences per section. For example, sections abstract, abstract and a
	 * section outside the four named ones give "2:0:0:0:1".
	 */
	private String getSectionSentence(ArrayList<PaperEffect> list) {
		int abstractSection = 0, result = 0, discussion = 0, disAndRes = 0, otherSection = 0;
		for(int i = 0; i < list.size(); i++){
			PaperEffect paperEffect = list.get(i);
			String section = paperEffect.getSection();
			if(section.equals(Util.getSectionAbstract())){
				abstractSection++;
			}else if(section.equals(Util.getSectionResults())){
				result++;
			}else if(section.equals(Util.getSectionDiscussion())){
				discussion++;
			}else if(section.equals(Util.getSectionResAndDisc())){
				disAndRes++;
			}else{
				otherSection++;
			}
		}
		return abstractSection + ":" + discussion + ":" + result + ":" + disAndRes + ":" + otherSection;
	}

	/**
	 * Formats one row: the section's total, then each category's count and its share of that
	 * total.
	 */
	private String getSentenceBySection(int sectionSideEffect, int sectionComplication, int sectionBenefit, int sectionOther, String sectionName) {
		DecimalFormat df = new DecimalFormat("0.00");
		String tab = "";
		// Tab width depends on the section label: two tabs for "Other", none for discussion and
		// one for the rest.
		if(sectionName.equals("Other")){
			tab = "\t\t";
		}
		else if(!sectionName.equals(Util.getSectionDiscussion())){
			tab = "\t";
		}
		int totalSentence = sectionSideEffect + sectionComplication + sectionBenefit + sectionOther;
		// When the section has no sentences, every count and every percentage prints as 0, which
		// also avoids dividing by zero.
		if(totalSentence == 0){
			return sectionName + ": " + tab + totalSentence + "(100,00%)\t\t" + sectionSideEffect + "(" + totalSentence + "%)\t\t\t\t\t\t\t" + sectionComplication +
					"(" + totalSentence + "%)\t\t\t\t\t\t\t" + sectionBenefit + "(" + totalSentence + "%)\t\t\t\t" + sectionOther + "(" + totalSentence + "%)\n"
					;
		}
		return sectionName + ": " + tab + totalSentence + "(100,00%)\t\t" + sectionSideEffect + "(" + df.format((sectionSideEffect * 100.0)/totalSentence) + "%)\t\t\t\t\t\t" + sectionComplication + 
		"(" + df.format((sectionComplication * 100.0)/totalSentence) + "%)\t\t\t\t\t\t" + sectionBenefit + "(" + df.format((sectionBenefit * 100.0)/totalSentence) + "%)\t\t\t" + 
		sectionOther + "(" + df.format((sectionOther * 100.0)/totalSentence) + "%)\n";
	}

	/**
	 * Sums the five fields of each category; for example, "2:0:1:0:1" gives 4. Percentages are
	 * taken over the sum of all four categories.
	 */
	private String getSectionTotal(String ssSideEffect, String ssComplication, String ssBenefit, String ssOther) {
		String[] sSideEffect = ssSideEffect.split(":");
		String[] sComplication = ssComplication.split(":");
		String[] sBenefit = ssBenefit.split(":");
		String[] sOther = ssOther.split(":");
		int iSideEffect = Integer.parseInt(sSideEffect[0]) + Integer.parseInt(sSideEffect[1]) + Integer.parseInt(sSideEffect[2]) + Integer.parseInt(sSideEffect[3]) + Integer.parseInt(sSideEffect[4]);
		int iComplication = Integer.parseInt(sComplication[0]) + Integer.parseInt(sComplication[1]) + Integer.parseInt(sComplication[2]) + Integer.parseInt(sComplication[3]) + Integer.parseInt(sComplication[4]);
		int iBenefit = Integer.parseInt(sBenefit[0]) + Integer.parseInt(sBenefit[1]) + Integer.parseInt(sBenefit[2]) + Integer.parseInt(sBenefit[3]) + Integer.parseInt(sBenefit[4]);
		int iOther = Integer.parseInt(sOther[0]) + Integer.parseInt(sOther[1]) + Integer.parseInt(sOther[2]) + Integer.parseInt(sOther[3]) + Integer.parseInt(sOther[4]);
		int total = iSideEffect + iComplication + iBenefit + iOther;
		DecimalFormat df = new DecimalFormat("0.00");
		return "\nTotal: \t\t" + total + "(100,00%)\t" + iSideEffect + "(" + df.format((iSideEffect * 100.0)/total) + "%)\t\t\t\t\t\t" + 
		iComplication + "(" + df.format((iComplication * 100.0)/total) + "%)\t\t\t\t\t\t" + iBenefit + "(" + df.format((iBenefit * 100.0)/total) + "%)\t\t\t" +
		iOther + "(" + df.format((iOther * 100.0)/total) + "%)"; 
	}
}
