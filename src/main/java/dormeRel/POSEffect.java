/*
 * Holds an effect in tagged and untagged form, at both its initial and its final stage, together
 * with stop-word data and two flags. It is a plain value holder with no constructor, so every
 * String and list field is null and both flags are false until a setter runs.
 */
package dormeRel;

import java.util.ArrayList;

public class POSEffect {

	private String taggedInitialEffect;
    private String untaggedInitialEffect;
    private String taggedFinalEffect;
    private String untaggedFinalEffect;
    /**
     * The stop list is kept both as one String and as a separate list of words; the two setters
     * are independent, so nothing keeps them in step.
     */
    private String stoplist;
    private ArrayList<String> stopwordList;
    private boolean isTruePositive;
    private boolean isUniqueTerm;

	public void setTruePositive(boolean isTruePositive){
        this.isTruePositive = isTruePositive;
    }
	
	public boolean isTruePositive(){
        return isTruePositive;
    }
	
	public void setUniqueTerm(boolean isUniqueTerm){
    	this.isUniqueTerm = isUniqueTerm;
    }
	
	public boolean isUniqueTerm(){
		return isUniqueTerm;
    }

    /**
     * The tagged and untagged text are set together, so both forms of the initial effect are
     * replaced as a pair; the final-effect setter follows the same rule.
     */
    public void setPOSInitialEffect(String taggedInitialEffect, String untaggedInitialEffect){
        this.taggedInitialEffect = taggedInitialEffect;
        this.untaggedInitialEffect = untaggedInitialEffect;
	}

    public void setPOSFinalEffect(String taggedFinalEffect, String untaggedFinalEffect){
        this.taggedFinalEffect = taggedFinalEffect;
        this.untaggedFinalEffect = untaggedFinalEffect;
	}
    
    public void setStoplist(String stoplist){
    	this.stoplist = stoplist;
	}
    
    public void setStopwordList(ArrayList<String> stopwordList){
    	this.stopwordList = stopwordList;
	}

    public String getTaggedFinalEffect() {
        return taggedFinalEffect;
    }

    public String getTaggedInitialEffect() {
        return taggedInitialEffect;
    }

    public String getUntaggedFinalEffect() {
        return untaggedFinalEffect;
    }

    public String getUntaggedInitialEffect() {
        return untaggedInitialEffect;
    }
    
    public String getStoplist() {
    	return stoplist;
    }
    
    /**
     * Returns the stored list itself, so changes a caller makes show up in this object.
     */
    public ArrayList<String> getStopwordList() {
    	return stopwordList;
    }
}
