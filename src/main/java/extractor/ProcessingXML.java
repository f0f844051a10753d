package extractor;

import beans.Paper;
import beans.Section;
import beans.Sentence;
import beans.XMLField;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import util.Directory;
import util.Util;
import util.WriteFile;

public class ProcessingXML {

    //Singleton
    private static ProcessingXML instance;
    private Directory directory = Directory.getInstance();
    private WriteFile wf = WriteFile.getInstance();
    private String xmlExtension = ".xml";
    private ArrayList<String> errorXMLFiles;
    private ArrayList<String> okXMLFiles;

    public ProcessingXML(){
        instance = this;
    }

    public static ProcessingXML getInstance() {
        if (instance == null)
            instance = new ProcessingXML();
        return instance;
    }

    public ArrayList<String> getErrorXMLFiles() {
        return errorXMLFiles;
    }

    public ArrayList<String> getOkXMLFiles() {
        return okXMLFiles;
    }

    public boolean deleteExportedXML(int paperID) {
        checkXMLDirectory();
        File f = new File(directory.getExportedFilePlus() + "/" + paperID + xmlExtension);
        return f.delete();
    }

    private void checkXMLDirectory() {
        if (directory.getExportedFilePlus() == null) {
            JOptionPane.showMessageDialog(null, "None file was found in the directory. \n\nXML directory is missing!!!",
                    "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    //Keep the parser from loading external entities and DTDs
    private static void disableExternalEntities(SAXBuilder sb) {
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }

    public Paper openOneTranslatorXML(int paperID) {

        checkXMLDirectory();
        String title = "";
        String section = "";
        String largerFontSize = "-1";
        //It is not possible to get the larger section font size of the paper so that is
        //why we are using "elem.getAttributeValue("font-size").equals(largerFontSize)"

        ArrayList<Section> sectionList = new ArrayList<>();
        ArrayList<Sentence> sentenceList = null;
        int sentence, paragraph, page;

        try {
            File f = new File(directory.getExportedFilePlus() + "/" + paperID + xmlExtension);
            SAXBuilder sb = new SAXBuilder();
            disableExternalEntities(sb);
            Document doc = sb.build(f);

            //Start making the xml
            Element root = doc.getRootElement();
            List elements = root.getChildren();
            Iterator i = elements.iterator();

            while (i.hasNext()) {
                Element element = (Element) i.next();

                if (element.toString().equals("[Element: <subtitle/>]")) {//Section

                    if (largerFontSize.equals("-1")) {
                        largerFontSize = element.getAttributeValue("font-size");
                    }

                    if (element.getAttributeValue("font-size").equals(largerFontSize)) {

                        if (!("").equals(section)) {
                            if (!sentenceList.isEmpty() && !section.isEmpty()) {
                                sectionList.add(new Section(section, sentenceList));
                            } else {
                                String out = "Paper number " + paperID + " is not a valid XML document to be processed by this program!!!"
                                        + "\n\nSee a acceptable structure of XML in:"
                                        + "\nhttp://docs.example/download/files/xml/format2.SCAtRanslator.xml\n";
                                JOptionPane.showMessageDialog(null, out, "Error", JOptionPane.ERROR_MESSAGE);
                            }
                        }

                        section = Util.removeAnyNumberDot(element.getText());
                        sentenceList = new ArrayList<>();
                        //In this case it will not be nessesary to create a secondList of Section
                        //because in one file there will be only one Level of Section
                    } else if ((Integer.parseInt(element.getAttributeValue("font-size")) < Integer.parseInt(largerFontSize))) {
                        //SCA does not capture the sub sections
                    }

                } else if (element.toString().equals("[Element: <paragraph/>]")) {
                    page = Integer.parseInt(element.getAttributeValue("page"));
                    paragraph = Integer.parseInt(element.getAttributeValue("number"));

                    if (!element.getChildren().isEmpty()) {

                        Iterator j = (element.getChildren()).listIterator();
                        sentence = 0;
                        while (j.hasNext()) {
                            Element elemSentence = (Element) j.next();
                            sentence++;

                            if (Integer.parseInt(elemSentence.getAttributeValue("number")) != sentence) {
                                JOptionPane.showMessageDialog(null, "Sentence should be " + sentence + " and not " + elemSentence.getAttributeValue("number")
                                        + "See the erro in the sentence number " + elemSentence.getAttributeValue("number")
                                        + " in <paragraph page= " + page + " paragraph=" + paragraph + ">", "Error", JOptionPane.ERROR_MESSAGE);
                            }
                            sentenceList.add(new Sentence(page, paragraph, sentence, Util.validateSentence2Classification(elemSentence.getText()), ""));
                        }
                    }

                } else if (element.toString().equals("[Element: <title/>]")) {
                    title = Util.validateSentence2Classification(element.getText());
                }
            }

            if (!sentenceList.isEmpty() && !section.isEmpty()) {
                sectionList.add(new Section(section, sentenceList));
            } else {
                String out = "Paper number " + paperID + " is not a valid XML document to be processed by this program!!!"
                        + "\n\nSee a acceptable structure of XML in:"
                        + "\nhttp://docs.example/download/files/xml/format2.SCAtRanslator.xml\n";
                JOptionPane.showMessageDialog(null, out, "Error", JOptionPane.ERROR_MESSAGE);
            }
            return new Paper(paperID, title, sectionList);

        } catch (JDOMException ex) {
            JOptionPane.showMessageDialog(null, ex);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
        return null;
    }

    public Paper openOneExtractorXML(int paperID) {
        checkXMLDirectory();
        ArrayList<Section> sectionList = new ArrayList<>();
        ArrayList<Sentence> sentenceList = null;
        String title = "";

        try {
            File f = new File(directory.getExportedFilePlus() + "/" + paperID + xmlExtension);
            SAXBuilder sb = new SAXBuilder();
            disableExternalEntities(sb);
            Document doc = sb.build(f);

            //Start making the xml
            Element root = doc.getRootElement();
            List elements = root.getChildren();
            Iterator level1 = elements.iterator();

            while (level1.hasNext()) { //  <document></document>
                Element elemMain = (Element) level1.next();
                sentenceList = new ArrayList<>();

                if (elemMain.toString().equals("[Element: <section/>]")) { // <section>
                    String section = elemMain.getAttributeValue("name").toLowerCase();

                    if (!elemMain.getChildren().isEmpty()) {
                        Iterator level2 = (elemMain.getChildren()).listIterator();

                        while (level2.hasNext()) { // <page></page>
                            Element elemPage = (Element) level2.next();
                            int page = Integer.parseInt(elemPage.getAttributeValue("number"));

                            int paragraph = 0;
                            if (!elemPage.getChildren().isEmpty()) {
                                Iterator level3 = (elemPage.getChildren()).listIterator();

                                while (level3.hasNext()) { // <paragraph></paragraph>
                                    Element elemParagraph = (Element) level3.next();
                                    paragraph++;

                                    int sentence = 0;
                                    if (!elemParagraph.getChildren().isEmpty()) {
                                        Iterator level4 = (elemParagraph.getChildren()).listIterator();
                                        while (level4.hasNext()) { // <sentence></sentence>
                                            Element elemSentence = (Element) level4.next();
                                            sentence++;
                                            sentenceList.add(new Sentence(page, paragraph, sentence, Util.validateSentence2Classification(elemSentence.getText()), ""));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //Add the section to list only if it have sentences.
                    //There is a probability for section does not have sentences because it has only sub sections
                    if (!sentenceList.isEmpty()) {
                        sectionList.add(new Section(section, sentenceList));
                    }
                } else if (elemMain.toString().equals("[Element: <title/>]")) {
                    title = Util.validateSentence2Classification(elemMain.getText());
                }
            }

            if (sentenceList.isEmpty()) {
                //Paper is invalid and log should be written
                String out = "Paper number " + paperID + " is not a valid XML document to be processed by this program!!!"
                        + "\n\nSee a acceptable structure of XML in:"
                        + "\nhttp://docs.example/download/files/xml/format3.SCAeXtractor.xml\n"
                        + "---------------------------------------------------------------";
                wf.writeLog(out, directory.getLogExtractorDictionaryPlus(), "error.XmlInvalid", true);
                return null;
            }
            return new Paper(paperID, title, sectionList);

        } catch (JDOMException e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage() + "\n\nPaper number is: " + paperID, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return null;
    }

    /**
     * Converts the XML files of the convert directory from the SCAtRanslator format to the SCAeXtractor format
     * and writes them to the input directory.
     * Independent of the xml normalization what is done is a format conversion; if the normalization is requested
     * the text of the output xml is normalized.
     */
    public void convertFormatTranslator2Extractor(boolean xmlNormalize) {
        errorXMLFiles = new ArrayList<>();
        okXMLFiles = new ArrayList<>();
        ArrayList<String> xmlFiles = Util.getFiles(directory.getConvertXmlPlus(), new String[]{"xml"});
        
        for (int i = 0; i < xmlFiles.size(); i++) {
            String section = "", largerFontSize = "-1";
            int priorPage = -1;
            boolean bGetSentence = false, error = false;
            String xml = xmlFiles.get(i);
            System.out.println("\nThe XML file \"" + xml + "\" is being converted!!! Please, wait...");
            Element elemDocument = new Element("document");
            Element elemJournal = new Element("journal");
            Element elemTitle = new Element("title");
            Element elemYear = new Element("year");
            Element elemAuthor = new Element("author");
            Element elemSection;
            Element elemPriorPage = null; //Used to hold the prior page to avoid to makes  more than one page number with the same value.
            ArrayList<Element> elemSectionList = new ArrayList<>();
            ArrayList<Element> elemPageList = null;

            try {
                File f = new File(directory.getConvertXmlPlus() + "/" + xml);
                SAXBuilder sb = new SAXBuilder();
                disableExternalEntities(sb);
                Document doc = sb.build(f);

                //Start making the xml
                Element root = doc.getRootElement();
                List elements = root.getChildren();
                Iterator iter = elements.iterator();

                while (iter.hasNext()) {
                    Element element = (Element) iter.next();

                    if (element.toString().equals("[Element: <subtitle/>]")) { //Section
                        if (largerFontSize.equals("-1")) {
                            largerFontSize = element.getAttributeValue("font-size");
                        }
                        if (element.getAttributeValue("font-size").equals(largerFontSize)) {

                            if (!("").equals(section)) { //First time section is empty

                                //The conversion will only be made if both are not false
                                if (bGetSentence && !section.isEmpty()) {
                                    if (elemPageList == null) { //no pages collected for the section
                                        errorXMLFiles.add(xmlFiles.get(i));
                                        error = true;
                                        break;
                                    }
                                    elemSection = new Element("section");
                                    elemSection.setAttribute("name", section);
                                    for (int j = 0; j < elemPageList.size(); j++) {
                                        elemSection.addContent(elemPageList.get(j));
                                    }
                                    elemSectionList.add(elemSection);
                                } else { //previous section has no sentences
                                    errorXMLFiles.add(xmlFiles.get(i));
                                    error = true;
                                    break;
                                }
                            }

                            section = Util.removeAnyNumberDot(element.getText());
                            elemPageList = new ArrayList<>();
                            priorPage = -1; //Use it to re-start pages for each section
                            bGetSentence = false;

                        } else if ((Integer.parseInt(element.getAttributeValue("font-size")) < Integer.parseInt(largerFontSize))) {
                            //SCA does not capture the sub sections
                        }
                    } else if (element.toString().equals("[Element: <paragraph/>]")) {
                        int sentence;
                        int page = Integer.parseInt(element.getAttributeValue("page"));

                        Element elemPage = new Element("page");
                        Element elemParagraph = new Element("paragraph");

                        boolean addPage = false;
                        if (priorPage != page) {
                            elemPriorPage = elemPage;
                            elemPage.setAttribute("number", String.valueOf(page));
                            priorPage = page;
                            addPage = true;
                        } else {
                            elemPage = elemPriorPage;
                        }

                        if (!element.getChildren().isEmpty()) {
                            Iterator j = (element.getChildren()).listIterator();
                            sentence = 0;

                            while (j.hasNext()) {
                                Element eSentence = (Element) j.next();
                                sentence++;

                                if (Integer.parseInt(eSentence.getAttributeValue("number")) != sentence) {
                                    JOptionPane.showMessageDialog(null, "Sentence should be " + sentence + " and not " + eSentence.getAttributeValue("number") + "."
                                            + "\n\n"
                                            + "Error in the sentence: \"" + eSentence.getText() + "\"", "Error", JOptionPane.ERROR_MESSAGE);
                                }
                                //Skip sentences that are empty after trimming

                                if (!eSentence.getText().trim().isEmpty()) {
                                    Element elemSentence = new Element("sentence");
                                    elemSentence.setText(eSentence.getText());
                                    elemParagraph.addContent(elemSentence);
                                    bGetSentence = true;
                                }
                            }

                            elemPage.addContent(elemParagraph);

                            if (elemPageList == null) { //paragraph found before any section
                                errorXMLFiles.add(xmlFiles.get(i));
                                error = true;
                                break;
                            } else {
                                if (addPage) {
                                    elemPageList.add(elemPage);
                                }
                            }
                        }

                    } else if (element.toString().equals("[Element: <journal/>]")) {
                        elemJournal.setText(element.getText());
                    } else if (element.toString().equals("[Element: <title/>]")) {
                        elemTitle.setText(element.getText());
                    } else if (element.toString().equals("[Element: <year/>]")) {
                        elemYear.setText(element.getText());
                    } else if (element.toString().equals("[Element: <author/>]")) {
                        elemAuthor.setText(element.getText());
                    }
                }

                //To create the last section
                if (!error) {
                    elemSection = new Element("section");
                    elemSection.setAttribute("name", section);
                    for (int j = 0; j < elemPageList.size(); j++) {
                        elemSection.addContent(elemPageList.get(j));
                    }
                    elemSectionList.add(elemSection);
                }
            } catch (JDOMException e) {
                errorXMLFiles.add(xmlFiles.get(i));
                error = true;
            } catch (IOException e) {
                errorXMLFiles.add(xmlFiles.get(i));
                error = true;
            }

            if (!error) {

                Document doc = new Document();
                elemDocument.addContent(elemJournal);
                elemDocument.addContent(elemTitle);
                elemDocument.addContent(elemYear);
                elemDocument.addContent(elemAuthor);

                for (int j = 0; j < elemSectionList.size(); j++) {
                    elemDocument.addContent(elemSectionList.get(j));
                }
                doc.setRootElement(elemDocument);

                try {
                    Format format = Format.getPrettyFormat();
                    format.setEncoding("ISO-8859-1");
                    if(xmlNormalize)
                        format.setTextMode(Format.TextMode.NORMALIZE);

                    XMLOutputter xout = new XMLOutputter(format);
                    wf.writeData(directory.getInputFilePlus(), xout.outputString(doc), xml, false);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                okXMLFiles.add(xmlFiles.get(i));
            }
        }
    }

    public XMLField getInformationFromXML(String filename) {

        XMLField xmlField = new XMLField();

        try {
            File f = new File(filename);
            SAXBuilder sb = new SAXBuilder();
            disableExternalEntities(sb);
            Document doc = sb.build(f);

            //Start making the xml
            Element root = doc.getRootElement();
            List elements = root.getChildren();
            Iterator level1 = elements.iterator();

            while (level1.hasNext()) { //  <document></document>

                Element elemMain = (Element) level1.next();

                if (elemMain.toString().equals("[Element: <journal/>]")) {
                    xmlField.setJournal(Util.validateSentence2Classification(elemMain.getText()));
                } else if (elemMain.toString().equals("[Element: <title/>]")) {
                    xmlField.setTitle(Util.validateSentence2Classification(elemMain.getText()));
                } else if (elemMain.toString().equals("[Element: <year/>]")) {
                    xmlField.setYear(Util.validateSentence2Classification(elemMain.getText()));
                } else if (elemMain.toString().equals("[Element: <author/>]")) {
                    xmlField.setAuthors(Util.validateSentence2Classification(elemMain.getText()));
                } else { //the header fields are over
                    return xmlField;
                }
            }
        } catch (JDOMException ex) {
            JOptionPane.showMessageDialog(null, ex);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
        return xmlField;
    }
}
