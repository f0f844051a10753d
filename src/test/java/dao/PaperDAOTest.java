package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import GUI.AbaExtraction;

import beans.Effect;
import beans.Paper;
import beans.PaperEffect;
import beans.Search;

import extractor.ProcessingFile;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import util.DatabaseFixture;
import util.Directory;

/**
 * The paper jobs as the Paper tab joins ProcessingFile and PaperDAO.
 */
public class PaperDAOTest {

    private static PaperDAO paperDAO;

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        DatabaseFixture.setUp();
        paperDAO = PaperDAO.getInstance();
    }

    @Before
    public void setUp() throws Exception {
        DatabaseFixture.clean();
        String input = Directory.getInstance().getInputFilePlus();
        DatabaseFixture.write(input, "1.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<document>\n<journal>Journal of\n Psychiatry</journal>"
                + "<title>Effects of quetiapine.</title><year>2010</year><author>Silva, A</author>\n<section name=\"Results\"><page number=\"1\">"
                + "<paragraph><sentence>Nausea was observed in 3 patients.</sentence><sentence>Headache occurred.</sentence></paragraph>"
                + "</page></section>\n</document>\n");
        DatabaseFixture.write(input, "1.txt", "Effects of quetiapine\nResults\nNausea was observed in 3 patients. Headache occurred.\n");
        DatabaseFixture.write(input, "2.txt", "A second paper\nFever was reported.\n");
    }

    // Add Paper: the papers of the input folder that the database takes
    private String addPapers() {
        String papers = "";
        for (Paper paper : new ProcessingFile().getHtmlPdfTxtXml()) {
            if (paperDAO.insertPaper(paper))
                papers += paper.getID() + " ";
        }
        return papers;
    }

    private String search(String title, Search.FieldType curated, Search.FieldType curatedNew) {
        Search search = new Search();
        search.setTitle(title);
        search.setCuratedPaper(curated);
        search.setCuratedNewPaper(curatedNew);
        JTable table = paperDAO.paperToGrid(search);
        ArrayList<Object> ids = new ArrayList<Object>();
        for (int row = 0; row < table.getModel().getRowCount(); row++)
            ids.add(table.getModel().getValueAt(row, 0));
        return ids.toString();
    }

    @Test
    public void addPapersTakesTheXmlHeaderOrPlaceholdersAndRefusesTheSameId() throws Exception {
        DatabaseFixture.write(Directory.getInstance().getInputFilePlus(), "3.html", "<html><body>A third paper</body></html>");
        assertEquals("1 2 3 ", addPapers());
        String columns = "select title||'|'||journal||'|'||year||'|'||authors||'|'||(xml<>0)||'|'||(txt<>0) from paper where paper_id = ";
        assertEquals("Effects of quetiapine|Journal of Psychiatry|2010|Silva, A|true|true", DatabaseFixture.value(columns + 1));
        assertEquals("title txt|journal txt|2002|Authors txt|false|true", DatabaseFixture.value(columns + 2));
        assertEquals("title txt|journal txt|2002|Authors txt|false|false", DatabaseFixture.value(columns + 3));

        assertEquals("", addPapers());
    }

    @Test
    public void searchFindsPapersByTitleAndCuratedFlags() {
        addPapers();
        paperDAO.setNewPaper(false, 2);

        assertEquals("[1]", search("QUETIA", Search.FieldType.None, Search.FieldType.None));
        assertEquals("[1, 2]", search("", Search.FieldType.True, Search.FieldType.None));
        assertEquals("[2]", search("", Search.FieldType.None, Search.FieldType.False));
        assertEquals("[]", search("", Search.FieldType.False, Search.FieldType.None));
    }

    @Test
    public void deletingAPaperTakesItsEffectsThenDeleteAllEmptiesTheTable() throws Exception {
        addPapers();
        EffectDAO.getInstance().insertSideEffect("nausea", "POS");
        Effect nausea = new Effect(Integer.parseInt(DatabaseFixture.value("select se_id from side_effect")), "nausea", "", Effect.Effects.sideEffect);
        PaperEffect paperEffect = new PaperEffect(1, new ArrayList<Effect>(Arrays.asList(nausea)), "Results", 1, 1, 1, "Nausea was observed in 3 patients");
        assertTrue(PaperEffectDAO.getInstance().insertEffect(new ArrayList<PaperEffect>(Arrays.asList(paperEffect)), "paper_side_effect", "se_id"));

        assertTrue(paperDAO.removePaper(1));
        assertEquals("0", DatabaseFixture.value("select count(*) from paper_side_effect"));
        assertEquals(Arrays.asList(2), paperDAO.selectAllIDPaper());

        assertTrue(paperDAO.removeAllPaper());
        assertTrue(paperDAO.selectAllIDPaper().isEmpty());
    }

    @Test
    public void selectSomePaperReadsPapersBackAsTxtAndXml() {
        addPapers();
        ArrayList<Integer> ids = new ArrayList<Integer>(Arrays.asList(1, 2));

        ArrayList<Paper> txt = paperDAO.selectSomePaper(ids, AbaExtraction.PaperType.TXT);
        assertEquals(2, txt.size());
        assertEquals("results", txt.get(0).getSectionList().get(0).getSection());
        assertEquals("Fever was reported", txt.get(1).getSectionList().get(0).getSentenceList().get(0).getWholeSentence());

        ArrayList<Paper> xml = paperDAO.selectSomePaper(ids, AbaExtraction.PaperType.XML);
        assertEquals(1, xml.size());
        assertEquals("Effects of quetiapine", xml.get(0).getTitle());
        assertEquals("Headache occurred", xml.get(0).getSectionList().get(0).getSentenceList().get(1).getWholeSentence());
        assertEquals("2 ", paperDAO.getNotFoundPaper());

        // the next selection reports only its own papers
        assertEquals(2, paperDAO.selectSomePaper(ids, AbaExtraction.PaperType.TXT).size());
        assertEquals("", paperDAO.getNotFoundPaper());
    }
}
