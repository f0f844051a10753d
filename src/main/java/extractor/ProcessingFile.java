package extractor;

import beans.Paper;
import beans.XMLField;

import connection.DBConnection;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import util.Directory;
import util.Util;
import util.WriteFile;

public class ProcessingFile {

    private DBConnection dbConnection = DBConnection.getInstance();
    private ProcessingXML processingXML = ProcessingXML.getInstance();
    private WriteFile wf = WriteFile.getInstance();
    private Directory directory = Directory.getInstance();

    public ArrayList<Paper> getHtmlPdfTxtXml() {

        ArrayList<Paper> paperList = null;
        ArrayList<String> files = Util.getFiles(directory.getInputFilePlus(), new String[]{"xml", "txt", "pdf", "html", "htm"});
        if (!files.isEmpty()) {
            String selectedFiles = "";
            for (int i = 0; i < files.size(); i++) {
                selectedFiles += "\t" + files.get(i) + "\n";
            }
            String out = "The following files were selected from the directory: " + "...DefaultFolder/" + directory.getInputFile() + "\n* "+ files.size() + " Files:\n" + selectedFiles;
            wf.writeLog(out, directory.getFilesPlus(), "SelectedFiles", true);
            try {
                paperList = getPaperList(files);

            } catch (SQLException e) {
                JOptionPane.showMessageDialog(null, "Error!!\n\n" + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
                e.printStackTrace();
            }
        }
        return paperList;
    }

    private ArrayList<Paper> getPaperList(ArrayList<String> files) throws SQLException {

        Integer html = 0, pdf = 0, txt = 0, xml = 0, iPaper, actualPaper = -1; //Initalize with -1 to identify the first paper and avoid error
        ArrayList<Paper> paperList = new ArrayList<Paper>();
        StringTokenizer token;
        String xmlFile = "";

        for (int i = 0; i < files.size(); i++) {
            token = new StringTokenizer(files.get(i), ".");
            iPaper = Util.getPaperNumber(token.nextToken());
            String extension = token.nextToken();

            if (iPaper.equals(actualPaper)) { //get from database the equivaligion pdf, txt, html and xml

                if (extension.equals("html") || extension.equals("htm")) {
                    html = dbConnection.getOID(directory.getInputFilePlus() + "/" + files.get(i));
                } else if (extension.equals("pdf")) {
                    pdf = dbConnection.getOID(directory.getInputFilePlus() + "/" + files.get(i));
                } else if (extension.equals("txt")) {
                    txt = dbConnection.getOID(directory.getInputFilePlus() + "/" + files.get(i));
                } else if (extension.equals("xml")) {
                    xml = dbConnection.getOID(directory.getInputFilePlus() + "/" + files.get(i));
                    xmlFile = files.get(i);
                }

            } else { //Store the previous paper and start collecting the equivalent pdf, txt, html and xml of the next one

                if (actualPaper != -1) { //verify if is the first paper and avoid error
                    Paper paper = null;

                    if (xml != 0) {
                        XMLField xmlField = processingXML.getInformationFromXML(directory.getInputFilePlus() + "/" + xmlFile);
                        String year;
                        if(xmlField.getYear().isEmpty()) // If there is no year, 2002 is used
                            year = "2002";
                        else
                            year = xmlField.getYear();

                        paper = new Paper(actualPaper, xmlField.getTitle(), xmlField.getJournal(), year, xmlField.getAuthors(), html, pdf, xml, txt);
                        xml = 0;
                        xmlFile = "";
                    } else {
                        paper = new Paper(actualPaper, "title txt", "journal txt", "2002", "Authors txt", html, pdf, xml, txt);
                    }

                    paperList.add(paper);
                    html = pdf = txt = 0; // the next paper starts with none of its files
                }
                if (extension.equals("html") || extension.equals("htm")) {
                    html = dbConnection.getOID(directory.getInputFilePlus() + "/" + files.get(i));
                } else if (extension.equals("pdf")) {
                    pdf = dbConnection.getOID(directory.getInputFilePlus() + "/" + files.get(i));
                } else if (extension.equals("txt")) {
                    txt = dbConnection.getOID(directory.getInputFilePlus() + "/" + files.get(i));
                } else if (extension.equals("xml")) {
                    xml = dbConnection.getOID(directory.getInputFilePlus() + "/" + files.get(i));
                    xmlFile = files.get(i);
                }
                actualPaper = iPaper;
            }
        }

        Paper paper;

        if (xml != 0) {
            XMLField xmlField = processingXML.getInformationFromXML(directory.getInputFilePlus() + "/" + xmlFile);
            String year;
            if(xmlField.getYear().isEmpty()) // If there is no year, 2002 is used
                year = "2002";
            else
                year = xmlField.getYear();
            paper = new Paper(actualPaper, xmlField.getTitle(), xmlField.getJournal(), year, xmlField.getAuthors(), html, pdf, xml, txt);
        } else {
            paper = new Paper(actualPaper, "title txt", "journal txt", "2002", "Authors txt", html, pdf, xml, txt);
        }

        paperList.add(paper);
        return paperList;
    }
}
