package extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import beans.Effect;
import beans.Paper;

import dao.PaperDAO;
import dao.PaperEffectDAO;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.DatabaseFixture;
import util.Directory;
import util.Util;

/**
 * Dictionary extraction as ControllerTask runs it.
 */
public class ControllerDictionaryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void oldTermsInNewPapersAndNewTermsInAllPapers() throws Exception {
        DatabaseFixture.setUp();
        DatabaseFixture.clean();
        String logs = Directory.getInstance().getLogExtractorDictionaryPlus();
        DatabaseFixture.empty(logs, logs + "/sideEffect");
        DatabaseFixture.execute("insert into paper (paper_id, paper_curated, paper_curated_new) values (1, true, true), (2, true, false);"
                + "insert into side_effect (se_id, se_name, se_acronym, se_curated_term, se_curated_new_term) values (1, 'weight gain', 'WG', true, false);"
                + "insert into side_effect_variation values (1, 'weight increase');"
                + "insert into complication values (1, 'seizure', null, true, true);"
                + "insert into benefit (benefit_id, benefit_name, benefit_curated_term, benefit_curated_new_term) values (1, 'remission', true, true)");
        String dir = folder.getRoot().getPath();
        DatabaseFixture.write(dir, "1.txt", "New paper\nResults\nWeight increase and WG were seen in 12 patients.\nTwo seizures occurred.\n");
        DatabaseFixture.write(dir, "2.txt", "Old paper\nResults\nWeight gain was reported.\nRemission was reached in 10 patients.\n");
        ArrayList<Paper> paperList = new ArrayList<Paper>(Arrays.asList(Util.openOneExtractorTXT(dir, 1), Util.openOneExtractorTXT(dir, 2)));

        ControllerDictionary dictionary = new ControllerDictionary(false, false);
        dictionary.setPaperList(paperList, new ArrayList<Integer>());
        dictionary.selectEffects();
        dictionary.selectNewPaper();
        assertTrue(dictionary.isPossibleProcessOnlyNewPaper());
        assertTrue(dictionary.isPossibleProcessAllPaper());
        dictionary.processOnlyNewPaper();
        dictionary.processAllPaper();
        PaperEffectDAO paperEffectDAO = PaperEffectDAO.getInstance();
        assertTrue(paperEffectDAO.insertEffect(dictionary.getBenefitTerms(), "paper_benefit", "benefit_id"));
        assertTrue(paperEffectDAO.insertEffect(dictionary.getSideEffectTerms(), "paper_side_effect", "se_id"));
        assertTrue(paperEffectDAO.insertEffect(dictionary.getComplicationTerms(), "paper_complication", "complication_id"));
        dictionary.setNewPaperAsFalse();
        dictionary.setNewPaperAndNewTermAsFalse();
        dictionary.startLog();

        Effect weightGain = dictionary.getSideEffectTerms().get(0).getEffectList().get(0);
        assertEquals("weight gain WG weight increase", weightGain.getName() + " " + weightGain.getAcronym() + " " + weightGain.getVariation().get(0).getVariation());
        String rows = "select string_agg(paper_id || ' ' || section || ' ' || paragraph || ' ' || whole_sentence, '; ') from ";
        assertEquals("1 results 1 Weight increase and WG were seen in 12 patients", DatabaseFixture.value(rows + "paper_side_effect"));
        assertEquals("1 results 2 Two seizures occurred", DatabaseFixture.value(rows + "paper_complication"));
        assertEquals("2 results 2 Remission was reached in 10 patients", DatabaseFixture.value(rows + "paper_benefit"));
        assertEquals(new ArrayList<Integer>(), PaperDAO.getInstance().selectCuratedPaperID(true, ""));
        assertEquals("0", DatabaseFixture.value("select count(*) from complication where complication_curated_new_term"));

        assertEquals(1, new File(logs).list((d, name) -> name.contains("GeneralInformation")).length);
        String[] sideEffectLogs = new File(logs, "sideEffect").list((d, name) -> name.endsWith("sideEffect.1.log"));
        assertTrue(Util.readFiles(logs + "/sideEffect/" + sideEffectLogs[0]).contains("//WG (1)"));
    }
}
