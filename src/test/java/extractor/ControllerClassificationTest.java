package extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GUI.AbaExtraction;

import beans.Paper;
import beans.Section;
import beans.Sentence;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.DatabaseFixture;
import util.Directory;
import util.ModelFixture;
import util.Util;

/**
 * A sentence model made by ObreRa from labelled sentences, then used to classify a paper.
 */
public class ControllerClassificationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void classificationKeepsOnlyTheSentencesOfTheEffectClasses() throws Exception {
        DatabaseFixture.setUp();
        Directory directory = Directory.getInstance();
        ModelFixture.sentenceFolder();
        assertTrue(new File(directory.getSentenceModel()).length() > 0);
        assertTrue(Util.readFiles(directory.getAttributeStructure()).contains("@attribute nausea numeric"));

        String dir = folder.getRoot().getPath();
        DatabaseFixture.write(dir, "4.txt", "Quetiapine in adolescents\nAbstract\nThe drug was given to 40 patients. Severe nausea was observed in 3 patients.\n"
                + "Methods\nResults\nThe drug was well tolerated.\nAcute renal failure is rare.\n");
        ArrayList<Paper> paperList = new ArrayList<Paper>(Arrays.asList(Util.openOneExtractorTXT(dir, 4)));

        ArrayList<Paper> classified = new ControllerClassification(false, AbaExtraction.PaperType.TXT).start(paperList);

        String kept = "";
        for (Section section : classified.get(0).getSectionList()) {
            for (Sentence sentence : section.getSentenceList())
                kept += section.getSection() + " " + sentence.getParagraph() + "." + sentence.getNumberSentence() + " " + sentence.getClassName() + " " + sentence.getWholeSentence() + "; ";
        }
        assertEquals("abstract 1.2 (side_effect) Severe nausea was observed in 3 patients; results 2.1 (complication) Acute renal failure is rare; ", kept);
        assertTrue(Util.readFiles(directory.getLabeledPlus() + "/paper4.arff").contains("@data"));
        String[] logs = new File(directory.getLogClassificationPlus()).list();
        Arrays.sort(logs);
        assertEquals("[(Some Sections - Only Effects) - TXT, (Some Sections) - TXT]", Arrays.toString(logs));
        assertTrue(new File(directory.getLogClassificationPlus(), logs[0]).list().length > 0);
    }
}
