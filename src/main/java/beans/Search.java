package beans;

//Bean that keeps the values of the paper search fields
public class Search {
	
	//enum that refer to the search fields that are not strings
	public enum FieldType {None,True,False};
	
	/**
	 * Both fields start null, not FieldType.None, so a read before the setter runs returns null.
	 */
	private FieldType curatedPaper;
	private FieldType curatedNewPaper;
	
	private String title;

	//Getters and Setters
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public FieldType getCuratedNewPaper() {
		return curatedNewPaper;
	}
	public void setCuratedNewPaper(FieldType curatedNewPaper) {
		this.curatedNewPaper = curatedNewPaper;
	}
	public FieldType getCuratedPaper() {
		return curatedPaper;
	}
	public void setCuratedPaper(FieldType curatedPaper) {
		this.curatedPaper = curatedPaper;
	}

}
