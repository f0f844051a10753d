package extractor;

import GUI.AbaExtraction;
import GUI.SCAExtractorApp;

import beans.Paper;

import connection.DBConnection;

import dao.PaperDAO;

import java.util.ArrayList;

import javax.swing.JOptionPane;

import util.Directory;
import util.Timing;

public class Main {
		
	private static Directory directory = Directory.getInstance();
	
	/**
	 * Connects, inserts the papers found on disk, then selects a fixed set of papers by number.
	 * finally disconnects even if insertion or selection throws.
	 */
	public static void main(String[] args) {
		
		Timing t = new Timing();
		t.doing("Starting the classification and the extraction information");		
		
		JOptionPane.showMessageDialog(null, "Starting the classification and the extraction information ...",
				"SCA-Extractor", JOptionPane.INFORMATION_MESSAGE);
		
		Main main = new Main();
		// Load the default directory
		directory.loadDefaultDir();
		
		DBConnection dbConnection = null;
		try {
			dbConnection = SCAExtractorApp.connectDB();

			// Insert Paper in the DB
			main.insertPaperInDB();
			
			// Select some papers
			int[] numberPaper = {1, 2, 5, 6, 8, 11};
			ArrayList<Paper> paperList = main.selectPaperFromDB(numberPaper);
		} finally {
			if (dbConnection != null)
				dbConnection.disconnect();
		}
	}
	
	/**
	 * Convert the format XML to Extractor
	 */
	private void convertFormatxml(){
		ProcessingXML processingXML = ProcessingXML.getInstance();
		processingXML.convertFormatTranslator2Extractor(false);
	}

	/**
	 * Listing the papers from a directory and inserting into the database
	 * @return TRUE - the insertion was succesful
	 * 		   FALSE - the insertion was unsuccesful
	 */
	private boolean insertPaperInDB(){		
		PaperDAO paperDAO = PaperDAO.getInstance();
		ProcessingFile processingFile = new ProcessingFile();
		ArrayList<Paper> paperList = processingFile.getHtmlPdfTxtXml();
		
		// null means no paper was found in the directory. Nothing is attempted and false is
		// returned.
		if (paperList!=null){ // Papers were found into the directory
			// Collects the IDs of successful inserts, separated by spaces, as in "1 2 5 ". An
			// empty string means every insert failed, even if papers were found.
			String papers = "";
			for (int i=0; i<paperList.size(); i++){
				Paper object = paperList.get(i);
				// Insert the paper into the database
				if (paperDAO.insertPaper(object))					
					papers += object.getID()+" ";					
			}
			if (papers.isEmpty()){ // Nothing was inserted into the database
				JOptionPane.showMessageDialog(null, "None paper was inserted in the database!!!",
						"Warning",
						JOptionPane.WARNING_MESSAGE);
				System.out.println("\tNone paper was inserted in the database.");
				return false;
			} else{ // The paper was inserted succefully into the database
				JOptionPane.showMessageDialog(null, "The following papers were inserted in the database.\n\nPaper number: [" + papers + "]",
						"Successful Insertion",
						JOptionPane.INFORMATION_MESSAGE);
				System.out.println("\tThe following papers were inserted in the database.\n\nPaper number: [" + papers + "]");
				return true;
			}
		} else
			return false;
	}	

	/**
	 * Select the paper saved in the database
	 * @return arraylist containing the paper (TXT)
	 */
	private ArrayList<Paper> selectPaperFromDB(int[] paperNumber){
		PaperDAO paperDAO = PaperDAO.getInstance();
		
		ArrayList<Integer> iPapers = new ArrayList<Integer>();
		for (int i=0; i<paperNumber.length; i++)
			iPapers.add(paperNumber[i]);
		
		// Select some papers
		ArrayList<Paper> paperList = paperDAO.selectSomePaper(iPapers, AbaExtraction.PaperType.TXT);

		// Ends the JVM immediately, so callers never receive an empty list.
		if (paperList.isEmpty()){
			JOptionPane.showMessageDialog(null, "There is no paper in the database!!! \n\nThe program will be aborted.",
					"Error",
					JOptionPane.ERROR_MESSAGE);
			System.exit(0);			
		}

		return paperList;
	}
	
}
