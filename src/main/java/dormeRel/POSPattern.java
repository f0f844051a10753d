/*
 * Groups sentence effects under one pattern identified by its type, name and regex; the three
 * strings are fixed at construction, and sentences are only appended, in the order addPOSSentence
 * is called.
 */
package dormeRel;

import java.util.ArrayList;

public class POSPattern {

	private String type;
    private String name;
    private String regex;
    private ArrayList<POSSentenceEffect> posSentences;
    
    public POSPattern(String type, String name, String regex){
        // The list is created here and never reassigned, so getPOSSentences returns a live,
        // non-null list that starts empty.
        posSentences = new ArrayList<POSSentenceEffect>();
        this.type = type;
        this.name = name;
        this.regex = regex;
	}
    
    public void addPOSSentence(POSSentenceEffect sentenceEffect){
        posSentences.add(sentenceEffect);
	}

    public String getName() {
        return name;
    }

    public String getRegex() {
        return regex;
    }

    public String getType() {
        return type;
    }
    
    public ArrayList<POSSentenceEffect> getPOSSentences(){
        return posSentences;
	}
}
