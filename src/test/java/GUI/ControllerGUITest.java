package GUI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

import util.DatabaseFixture;

/**
 * The paper lists of the Extraction tab.
 */
public class ControllerGUITest {

    private ControllerGUI controllerGUI = ControllerGUI.getInstance();
    private JList unselected = new JList();
    private JList selected = new JList();

    private Object[] items(JList list) {
        return controllerGUI.getInformation(list).toArray();
    }

    @Test
    public void refreshListsThePapersOfTheDatabaseAndPapersMoveBothWays() throws Exception {
        DatabaseFixture.setUp();
        DatabaseFixture.clean();
        assertFalse(controllerGUI.selectAllPaper(unselected));
        assertEquals(0, unselected.getModel().getSize());

        DatabaseFixture.execute("insert into paper (paper_id, title) values (3, 'c'), (1, 'a'), (2, 'b')");
        assertTrue(controllerGUI.selectAllPaper(unselected));
        ListModel all = unselected.getModel();
        assertArrayEquals(new Object[] {1, 2, 3}, items(unselected));

        // to the right: the tab copies the items, then takes them out of the unselected list
        selected.setListData(new Object[] {"2"});
        controllerGUI.setUnselected(unselected, new Object[] {2});
        assertArrayEquals(new Object[] {1, 3}, items(unselected));
        // to the left: the items left in the selected list
        assertArrayEquals(new Object[0], controllerGUI.setSelected(selected, new Object[] {"2"}));
        assertEquals(0, selected.getModel().getSize());

        // a sample is still drawn from every paper of the refresh
        assertEquals("[1, 2, 3]", controllerGUI.selectPaper(all, unselected, selected, "Sample280").toString());
        assertEquals(0, unselected.getModel().getSize());
    }

    @Test
    public void eachSampleTakesItsSizeOfPapersAndLeavesTheRest() {
        Object[] papers = new Object[1000];
        for (int i = 0; i < papers.length; i++)
            papers[i] = i + 1;
        unselected.setListData(papers);
        ListModel all = unselected.getModel();
        for (int size : new int[] {280, 600, 900}) {
            ArrayList<Integer> paperNumber = controllerGUI.selectPaper(all, unselected, selected, "Sample" + size);
            assertEquals(size, paperNumber.size());
            assertEquals(Integer.valueOf(size), paperNumber.get(size - 1));
            assertEquals(size, selected.getModel().getSize());
            assertEquals(1000 - size, unselected.getModel().getSize());
            assertEquals(size + 1, unselected.getModel().getElementAt(0));
        }
    }
}
