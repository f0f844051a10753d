/*
 * Pairs a sentence's tagged and untagged text with the POSEffect objects recorded for it and an
 * optional list of pattern strings; effects accumulate through addPOSEffectList, while the pattern
 * list is replaced wholesale.
 */
package dormeRel;

import java.util.ArrayList;

public class POSSentenceEffect {

	private String taggedSentence;
    private String untaggedSentence;
    private ArrayList<POSEffect> posEffectList;
    private ArrayList<String> patternList;
	
	public POSSentenceEffect(String taggedSentence, String untaggedSentence){
        // The effect list exists from construction, but patternList gets no initial value, so
        // getPatternList returns null until setPatternList is called.
        posEffectList = new ArrayList<POSEffect>();
		this.taggedSentence = taggedSentence;
        this.untaggedSentence = untaggedSentence;
	}
	
	public void setPatternList(ArrayList<String> patternList){
		this.patternList = patternList;
	}

    public void addPOSEffectList(POSEffect posEffect){
        posEffectList.add(posEffect);
	}

    public ArrayList<POSEffect> getPOSEffectList(){
        return posEffectList;
	}

    public String getTaggedSentence() {
        return taggedSentence;
    }

    public String getUntaggedSentence() {
        return untaggedSentence;
    }
    
    public ArrayList<String> getPatternList(){
    	return patternList;
    }
}
