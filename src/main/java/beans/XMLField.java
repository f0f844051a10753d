/*
 * Holds four text fields of a paper. Each starts as an empty string rather than null, so a field
 * that was never set reads as "". Each field has a plain getter and setter.
 */
package beans;

// Header fields of an extractor XML paper
public class XMLField {

	private String journal = "";
	private String title = "";
	private String year = "";
	private String authors = "";

	public String getJournal() {
		return journal;
	}

	public void setJournal(String journal) {
		this.journal = journal;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getAuthors() {
		return authors;
	}

	public void setAuthors(String authors) {
		this.authors = authors;
	}
}
