/*
 * Holds a paper record, either with its publication metadata or with its sections. Both
 * constructors set the ID and title, but otherwise they fill different fields, so getters for the
 * fields a constructor skipped return null or zero.
 */
package beans;

import java.util.ArrayList;

//Bean to define paper object
public class Paper {

	private int paperID;
	
	private String title;
	private String journal;
	private String year;
	private String authors;
	
	private int html;
	private int pdf;
	private int xml;
	private int txt;
	
	private ArrayList<Section> sectionList;
	
	/**
	 * The no-argument constructor leaves every field at its default: null references and zero
	 * ints.
	 */
	public Paper(){}
	
	//Constructor with the essential attributes
	public Paper(int paperID, String title, String journal, String year, String authors,
			int html, int pdf, int xml, int txt){		
		this.paperID = paperID;
		this.title = title;
		this.journal = journal;
		this.year = year;
		this.authors = authors;
		this.html = html;
		this.pdf = pdf;
		this.xml = xml;
		this.txt = txt;
	}
	
	//Second constructor with only the most necessary attributes
	public Paper(int paperID, String title, ArrayList<Section> sectionList){
		this.paperID = paperID;
		this.title = title;
		this.sectionList = sectionList;
	}
	
	// Get methods
	
	public String getAuthors() {
		return authors;
	}

	public int getHtml() {
		return html;
	}

	public String getJournal() {
		return journal;
	}
	
	public int getID(){
		return paperID;
	}

	public int getPdf() {
		return pdf;
	}

	public String getTitle() {
		return title;
	}

	public int getXml() {
		return xml;
	}

	public int getTxt() {
		return txt;
	}

	public String getYear() {
		return year;
	}

	/**
	 * Returns the same list object passed to the second constructor, or null when another
	 * constructor was used.
	 */
	public ArrayList<Section> getSectionList() {
		return sectionList;
	}
}
