package extractor;

import static org.junit.Assert.assertEquals;

import beans.Paper;
import beans.Sentence;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Test;

import util.DatabaseFixture;
import util.Directory;

/**
 * Conversion of translator XML files into extractor XML files.
 */
public class ProcessingXMLTest {

    @Test
    public void validTranslatorXmlBecomesAnExtractorXmlAndInvalidOneIsListed() throws Exception {
        DatabaseFixture.setUp();
        DatabaseFixture.clean();
        Directory directory = Directory.getInstance();
        String convert = directory.getConvertXmlPlus();
        DatabaseFixture.write(convert, "7.xml", "<?xml version=\"1.0\"?>\n<document><journal>Psychiatry</journal><title>Quetiapine</title>"
                + "<year>2011</year><author>Silva</author>"
                + "<subtitle font-size=\"14\">1. Abstract</subtitle><paragraph page=\"1\" number=\"1\"><sentence number=\"1\">Nausea was seen.</sentence></paragraph>"
                + "<subtitle font-size=\"12\">Subsection</subtitle>"
                + "<paragraph page=\"1\" number=\"2\"><sentence number=\"1\">Headache was seen.</sentence><sentence number=\"2\">It passed.</sentence></paragraph>"
                + "<subtitle font-size=\"14\">2. Results</subtitle><paragraph page=\"2\" number=\"1\"><sentence number=\"1\">Fever occurred.</sentence></paragraph>"
                + "</document>\n");
        DatabaseFixture.write(convert, "8.xml", "<?xml version=\"1.0\"?>\n<document><title>No section</title>"
                + "<paragraph page=\"1\" number=\"1\"><sentence number=\"1\">Nausea was seen.</sentence></paragraph></document>\n");

        ProcessingXML processingXML = ProcessingXML.getInstance();
        processingXML.convertFormatTranslator2Extractor(false);

        assertEquals(Arrays.asList("7.xml"), processingXML.getOkXMLFiles());
        assertEquals(Arrays.asList("8.xml"), processingXML.getErrorXMLFiles());
        assertEquals("Quetiapine", processingXML.getInformationFromXML(directory.getInputFilePlus() + "/7.xml").getTitle());
        Files.copy(Paths.get(directory.getInputFilePlus(), "7.xml"), Paths.get(directory.getExportedFilePlus(), "7.xml"), StandardCopyOption.REPLACE_EXISTING);
        Paper paper = processingXML.openOneExtractorXML(7);
        String read = "";
        for (int i = 0; i < paper.getSectionList().size(); i++) {
            for (Sentence sentence : paper.getSectionList().get(i).getSentenceList())
                read += paper.getSectionList().get(i).getSection() + " " + sentence.getPage() + "." + sentence.getParagraph() + "." + sentence.getNumberSentence() + " " + sentence.getWholeSentence() + "; ";
        }
        assertEquals("abstract 1.1.1 Nausea was seen; abstract 1.2.1 Headache was seen; abstract 1.2.2 It passed; results 2.1.1 Fever occurred; ", read);
    }
}
