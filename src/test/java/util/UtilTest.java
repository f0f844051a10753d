/*
 * Exercises three Util helpers on small inputs: reading a numbered paper from a text file,
 * rewriting a POS-tagged sentence, and listing a folder's paper files, all inside a JUnit
 * temporary folder.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import beans.Paper;
import beans.Section;
import beans.Sentence;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Renders a section as its name followed by page.paragraph.sentence and text for each
     * sentence, so one string checks all the numbering at once.
     */
    private String describe(Section section) {
        String out = section.getSection() + ":";
        for (Sentence sentence : section.getSentenceList())
            out += " [" + sentence.getPage() + "." + sentence.getParagraph() + "." + sentence.getNumberSentence() + " " + sentence.getWholeSentence() + "]";
        return out;
    }

    @Test
    public void readsTxtPaperWithTitleHeadingsAndNumberedSentences() throws Exception {
        String dir = folder.getRoot().getPath();
        // The expected results show the leading blank line skipped and the first line becoming the
        // title, with its double space collapsed and final period dropped. Text before any heading
        // lands in a section named text. Abstract, followed at once by another heading, yields no
        // section, and Methods counts as a new paragraph rather than a heading.
        DatabaseFixture.write(dir, "7.txt", "\nEffects of  quetiapine.\nPatients were treated. Some developed\tnausea!\n\nAbstract\n"
                + "2. Results\nNausea was observed in 3 patients.  Was headache seen? Yes.\nMethods\nDISCUSSION\nThe drug was safe.\n");
        DatabaseFixture.write(dir, "8.txt", "Only a title\n\n");

        Paper paper = Util.openOneExtractorTXT(dir, 7);
        assertEquals(7, paper.getID());
        assertEquals("Effects of quetiapine", paper.getTitle());
        assertEquals(3, paper.getSectionList().size());
        assertEquals("text: [1.1.1 Patients were treated] [1.1.2 Some developed nausea!]", describe(paper.getSectionList().get(0)));
        assertEquals("results: [1.1.1 Nausea was observed in 3 patients] [1.1.2 Was headache seen?] [1.1.3 Yes] [1.2.1 Methods]",
                describe(paper.getSectionList().get(1)));
        assertEquals("discussion: [1.1.1 The drug was safe]", describe(paper.getSectionList().get(2)));

        // A file holding only a title gives null, and so does an absent file.
        assertNull(Util.openOneExtractorTXT(dir, 8));
        assertNull(Util.openOneExtractorTXT(dir, 9));
    }

    @Test
    public void processTaggedSentenceTakesOutRecordedPatterns() {
        // Recorded phrases are removed, syndromes loses its plural but keeps the NNS tag, and a
        // true flag appends a period token.
        String tagged = "high_JJ incidence_NN of_IN acute_JJ nausea_NN and_CC 3_CD g\\/dL_NN hemolytic_JJ syndromes_NNS ";
        assertEquals("acute_JJ nausea_NN and_CC 3_CD hemolytic_JJ syndrome_NNS ._.", Util.processTaggedSentence(tagged, true));
        assertEquals("fever_NN", Util.processTaggedSentence(" rate_NN of_IN fever_NN ", false));
    }

    @Test
    public void getFilesKeepsOnePapersFilesTogether() throws Exception {
        String dir = folder.getRoot().getPath();
        for (String name : new String[] {"12.xml", "2.txt", "12.txt", "notes.doc", "2.pdf", "1.txt"})
            DatabaseFixture.write(dir, name, "x");
        new File(dir, "3.txt").mkdir();

        // Names sort as strings, so 12 falls between 1 and 2; the folder named 3.txt and the doc
        // file are left out.
        assertEquals(Arrays.asList("1.txt", "12.txt", "12.xml", "2.pdf", "2.txt"), Util.getFiles(dir, new String[] {"xml", "txt", "pdf"}));
        assertTrue(Util.getFiles(dir + "/missing", new String[] {"txt"}).isEmpty());
    }
}
