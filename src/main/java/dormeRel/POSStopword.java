/*
 * Immutable pair of a stop word and its POS string, both set once in the constructor.
 */
package dormeRel;

public class POSStopword {

	private String stopword;
    private String stopwordPOS;
    
    public POSStopword(String stopword, String stopwordPOS){
        this.stopword = stopword;
        this.stopwordPOS = stopwordPOS;
	}

    public String getStopword() {
        return stopword;
    }

    public String getStopwordPOS() {
        return stopwordPOS;
    }
}
