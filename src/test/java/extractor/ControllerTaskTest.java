package extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GUI.AbaExtraction;

import beans.Paper;

import dao.PaperDAO;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.junit.Test;

import util.DatabaseFixture;
import util.Directory;
import util.ModelFixture;

/**
 * The extraction task as the Start button of the Extraction tab runs it.
 */
public class ControllerTaskTest {

    private Application application = new Application() {
        @Override
        protected void startup() {
        }
    };

    @Test
    public void taskOverTwoPapersReachesEffectsAndLogs() throws Exception {
        DatabaseFixture.setUp();
        ModelFixture.sentenceFolder();
        DatabaseFixture.clean();
        Directory directory = Directory.getInstance();
        DatabaseFixture.write(directory.getTaggerPlus(), "stopword.txt", "mild\nache\n"); // "ache" ends "headache" but is no word of it
        DatabaseFixture.write(directory.getTaggerPlus(), "stoplist.txt", "liver disease\n");
        DatabaseFixture.write(directory.getInputFilePlus(), "1.txt", "Quetiapine in adolescents\nResults\nSevere nausea was observed in 3 patients.\n"
                + "Acute renal failure is rare.\nThe drug was well tolerated.\n");
        DatabaseFixture.write(directory.getInputFilePlus(), "2.txt", "Lithium\nMild headache was observed in 5 patients.\nThe drug was given daily.\n");
        for (Paper paper : new ProcessingFile().getHtmlPdfTxtXml())
            PaperDAO.getInstance().insertPaper(paper);
        DatabaseFixture.execute("insert into side_effect (se_id, se_name, se_curated_term, se_curated_new_term) values (1, 'nausea', true, true)");

        new ControllerTask(null, application, AbaExtraction.PaperType.TXT, new ArrayList<Integer>(Arrays.asList(1, 2)),
                true, true, true, true, true, true, false).doInBackground();

        assertEquals("1 Severe nausea was observed in 3 patients", DatabaseFixture.value("select string_agg(paper_id || ' ' || whole_sentence, '; ') from paper_side_effect"));
        assertEquals("Verb with POS: severe nausea, Verb with POS: headache, POS: acute renal failure",
                DatabaseFixture.value("select string_agg(se_extraction_technique || ': ' || se_name, ', ' order by se_id) from side_effect where se_automatic"));
        for (String logs : new String[] {directory.getLogClassificationPlus(), directory.getLogExtractorDictionaryPlus(), directory.getLogExtractorRulePlus()})
            assertTrue(logs, new File(logs).list().length > 1);
    }

    @Test
    public void aFailedTaskEndsWithoutTheSummaryOfARun() throws Exception {
        DatabaseFixture.setUp();
        ModelFixture.sentenceFolder();
        DatabaseFixture.clean();
        Directory directory = Directory.getInstance();
        DatabaseFixture.write(directory.getInputFilePlus(), "1.txt", "Lithium\nMild headache was observed in 5 patients.\n");
        for (Paper paper : new ProcessingFile().getHtmlPdfTxtXml())
            PaperDAO.getInstance().insertPaper(paper);
        FilenameFilter timeLogs = (dir, name) -> name.contains("elapsedTime");
        int before = new File(directory.getDefaultDir()).list(timeLogs).length;

        String posModel = directory.getPosModel();
        directory.saveModelDir(directory.getSentenceModel(), directory.getAttributeStructure(), directory.getAttributeStructure()); // a file that is no POS model
        ControllerTask task = new ControllerTask(null, application, AbaExtraction.PaperType.TXT, new ArrayList<Integer>(Arrays.asList(1)),
                false, false, false, true, false, false, false);
        try {
            task.run();
        } finally {
            directory.saveModelDir(directory.getSentenceModel(), directory.getAttributeStructure(), posModel);
        }
        SwingUtilities.invokeAndWait(() -> { }); // finished() has run

        assertEquals(before, new File(directory.getDefaultDir()).list(timeLogs).length);
    }
}
