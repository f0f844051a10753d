package extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import beans.Paper;

import dormeRel.POSExtraction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.DatabaseFixture;
import util.Directory;
import util.ModelFixture;
import util.Util;

/**
 * Rule extraction (Verb-Expression and POS) as ControllerTask runs it.
 */
public class ControllerExtractionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Directory directory = Directory.getInstance();
    private ControllerExtraction extraction;
    private String model;

    @Before
    public void setUp() throws Exception {
        model = ModelFixture.posModel();
        DatabaseFixture.clean();
        DatabaseFixture.empty(directory.getTaggerPlus(), directory.getLogExtractorRulePlus());
        DatabaseFixture.write(folder.getRoot().getPath(), "1.txt", "Quetiapine in adolescents\nResults\nSevere nausea was observed in 3 patients.\n"
                + "Development of hepatitis was observed in 2 patients.\nAcute renal failure is rare.\nThe drug was well tolerated.\n");
        extraction = new ControllerExtraction(new ArrayList<Paper>(Arrays.asList(Util.openOneExtractorTXT(folder.getRoot().getPath(), 1))), false, false);
    }

    private String run(boolean isLoadStoplist, boolean isLoadStopword) throws Exception {
        POSExtraction posExtraction = new POSExtraction(isLoadStoplist, isLoadStopword);
        assertTrue(posExtraction.loadPOSModel(model));
        boolean verb = extraction.extractUsingVerbExpression(posExtraction);
        boolean pos = extraction.extractUsingPOS(posExtraction);
        return verb + " " + pos + " " + DatabaseFixture.value("select string_agg(se_extraction_technique || ': ' || se_name, ', ' order by se_id) from side_effect");
    }

    @Test
    public void stoplistAndStopwordRemoveWhatTheyList() throws Exception {
        DatabaseFixture.write(directory.getTaggerPlus(), "stopword.txt", "severe\n");
        DatabaseFixture.write(directory.getTaggerPlus(), "stoplist.txt", "renal failure\n");

        assertEquals("true false Verb with POS: nausea, Verb with POS: hepatitis", run(true, true));

        // the noun before "of" is a new stopword, kept with the automatic stopwords
        assertEquals(Arrays.asList("development", "severe"), Util.getInfoTxt(directory.getTaggerPlus() + "/stopword.txt"));
        String[] automatic = new File(directory.getTaggerPlus()).list((dir, name) -> name.contains("AutomaticStopword(1)"));
        assertTrue(Util.readFiles(directory.getTaggerPlus() + "/" + automatic[0]).contains("1. development (development of hepatitis)"));
        String rules = directory.getLogExtractorRulePlus();
        assertEquals(2, new File(rules).list((dir, name) -> name.startsWith("log.") && name.contains("All Terms (Technique")).length);
        assertTrue(new File(rules, "Technique 1 - Verb-Expression & POS").list().length > 0);
        assertTrue(new File(rules, "Technique 2 - POS").list().length > 0);
    }

    @Test
    public void withoutStoplistAndStopwordEachRuleYieldsItsSideEffect() throws Exception {
        DatabaseFixture.write(directory.getTaggerPlus(), "stopword.txt", "severe\n");

        assertEquals("true true Verb with POS: severe nausea, Verb with POS: hepatitis, POS: acute renal failure", run(false, false));

        // the stored stopwords, not loaded, stay with the new one
        assertEquals(Arrays.asList("development", "severe"), Util.getInfoTxt(directory.getTaggerPlus() + "/stopword.txt"));
    }
}
