package GUI;

import dao.PaperDAO;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Keeps the paper lists of the Extraction tab consistent.
 */
public class ControllerGUI {

    private static ControllerGUI instance;

    public static ControllerGUI getInstance() {
        if (instance == null)
            instance = new ControllerGUI();
        return instance;
    }

    // The list's items
    public ArrayList<Object> getInformation(JList list) {
        ArrayList<Object> items = new ArrayList<Object>();
        ListModel model = list.getModel();
        for (int i = 0; i < model.getSize(); i++)
            items.add(model.getElementAt(i));
        return items;
    }

    // Removes the items from the list
    public void setUnselected(JList list, Object[] items) {
        setSelected(list, items);
    }

    // Removes the items from the list and returns the items left
    public Object[] setSelected(JList list, Object[] items) {
        ArrayList<Object> left = getInformation(list);
        left.removeAll(Arrays.asList(items));
        list.setListData(left.toArray());
        return left.toArray();
    }

    // Fills the list with every paper id; false when there is none
    public boolean selectAllPaper(JList list) {
        ArrayList<Integer> papers = PaperDAO.getInstance().selectAllIDPaper();
        list.setListData(papers.toArray());
        return !papers.isEmpty();
    }

    // The first 280, 600 or 900 papers of all go to selected, the rest to unselected
    public ArrayList<Integer> selectPaper(ListModel all, JList unselected, JList selected, String sample) {
        int size = Integer.parseInt(sample.replace("Sample", ""));
        ArrayList<Integer> paperNumber = new ArrayList<Integer>();
        ArrayList<Object> rest = new ArrayList<Object>();
        for (int i = 0; i < all.getSize(); i++) {
            if (i < size)
                paperNumber.add(Integer.parseInt(all.getElementAt(i).toString()));
            else
                rest.add(all.getElementAt(i));
        }
        selected.setListData(paperNumber.toArray());
        unselected.setListData(rest.toArray());
        return paperNumber;
    }
}
