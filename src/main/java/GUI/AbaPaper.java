/*
 * Builds a Swing panel that lists papers stored in the database, filters them by title and two
 * curated flags, adds papers found in an input directory, and deletes one or all of them. The
 * search controls fill a shared Search object; selectPaperToTable passes it to
 * PaperDAO.paperToGrid, which returns a whole new JTable that replaces tbPaper in the scroll pane,
 * so renderers, sorter and listeners are re-attached on every load. A three-value table state
 * (None, Empty, Normal) is set after each load, insert or delete and then read by
 * setPaperButtonState to enable buttons and update the count label. Deleting can be started from
 * the Delete button, the DEL key or a true value in column 5 of the selected row, and all three
 * routes go through buttonDeleteActionPerformed.
 */
package GUI;

import beans.Paper;
import beans.Search;

import dao.PaperDAO;

import extractor.ProcessingFile;
import extractor.ProcessingXML;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import util.Directory;
import util.Util;

/**
 * The panel keeps no paper data of its own; rows live only in the current tbPaper model, and the
 * database is reached through the PaperDAO singleton.
 */
public class AbaPaper extends javax.swing.JPanel {

    /**
     * Used only to build tooltip and message text that shows the input and convert folder names.
     */
    private Directory directory = Directory.getInstance(); // directory where all input files are
    /**
     * None means no query has run yet, Empty means the last query or delete left no rows, and
     * Normal means the table has at least one row.
     */
    public static enum TablePaperState {None, Empty, Normal}; // the state of paper table
    /**
     * Starts as None, so before the first load Add and Refresh are enabled while both delete
     * buttons are disabled.
     */
    private TablePaperState tablePaperState = TablePaperState.None; // the state of paper table
    /**
     * Shared search criteria: buttonSearchActionPerformed fills it from the widgets,
     * buttonRefreshActionPerformed clears it, and selectPaperToTable and getInfo read it.
     */
    private Search search = new Search(); // each option of search paper


    
    /**
     * Creates new form AbaPaper
     */
    public AbaPaper() {
        // Must run first, because every widget field below is null until initComponents creates
        // it.
        initComponents();
        // The tooltips name the folders returned by Directory, so they show the folders configured
        // when the panel is built.
        buttonAdd.setToolTipText("Add paper into the database. Directory: ...DefaultFolder/" + directory.getInputFile());
        buttonConvert.setToolTipText("Convert XML format from translator standard to extractor one. Directory: ...DefaultFolder/" + directory.getConvertXml());
        // Replaces the five-column designer model with the six-column one, which includes Delete;
        // setColumnWidth needs column index 5, so this order has to stay.
        setTableModel();
        // At this point the state is None and the new model has zero rows, so the count label
        // shows 0.
        setPaperButtonState();
        buttonConvert.setVisible(false);
        
        // Search by hitting enter key
        textPaperTitle.addKeyListener(new KeyAdapter(){
            // Enter in the title field runs the same search as the search button; consuming the
            // event keeps the text field from also acting on it.
            public void keyPressed(KeyEvent evt){
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    evt.consume();
                    buttonSearchActionPerformed(null);
                }
            }
        });
    }

    // This method configures the panel Paper buttons according to table state
    private void setPaperButtonState() {
        // No query yet: nothing is loaded that could be deleted, but a refresh can load the table.
        if (tablePaperState == TablePaperState.None) {
            buttonAdd.setEnabled(true);
            buttonDelete.setEnabled(false);
            buttonDeleteAll.setEnabled(false);
            buttonRefresh.setEnabled(true);
        }
        else if (tablePaperState == TablePaperState.Empty) {
            buttonAdd.setEnabled(true);
            buttonDelete.setEnabled(false);
            buttonDeleteAll.setEnabled(false);
            buttonRefresh.setEnabled(false);
        } else
        if (tablePaperState == TablePaperState.Normal) {
            buttonAdd.setEnabled(true);
            buttonDelete.setEnabled(true);
            buttonDeleteAll.setEnabled(true);
            buttonRefresh.setEnabled(true);
        }

        // Set the number of papers
        labelPaperCount2.setText(String.valueOf(tbPaper.getModel().getRowCount()));
    }

    // Set the structure of Paper table
    private void setTableModel() {
        // Starts with an empty row Vector, so the table has headers but no rows until
        // selectPaperToTable swaps in a filled table.
        tbPaper.setModel(new DefaultTableModel(new Vector(), getColumnName()));
        labelPaperCount2.setText(String.valueOf(0));
        // Widths and renderers are attached to the column model of this model, so they have to be
        // set again each time the model or the table changes.
        setColumnWidth();
        spPaper.setViewportView(tbPaper);
        spPaper.setWheelScrollingEnabled(true);
    }
    
    /**
     * Paper column names
     * @return column names
     */
    private Vector getColumnName(){
        // The order fixes the column indexes used elsewhere: 0 is the ID parsed when deleting, and
        // 5 is the Delete flag read on mouse clicks.
        Vector cols = new Vector();
        cols.addElement("ID");
        cols.addElement("Title");
        cols.addElement("Year");
        cols.addElement("XML");
        cols.addElement("TXT");
        cols.addElement("Delete");
        return cols;
    }

    // Set Papers table column width
    private void setColumnWidth() {
        // Preferred widths in pixels add up to 495 (25 + 300 + 40 + 40 + 40 + 50).
        tbPaper.getColumnModel().getColumn(0).setPreferredWidth(25);
        tbPaper.getColumnModel().getColumn(1).setPreferredWidth(300);
        tbPaper.getColumnModel().getColumn(2).setPreferredWidth(40);
        tbPaper.getColumnModel().getColumn(3).setPreferredWidth(40);
        tbPaper.getColumnModel().getColumn(4).setPreferredWidth(40);
        tbPaper.getColumnModel().getColumn(5).setPreferredWidth(50);
        // set the new renderer for specific columns
        tbPaper.getColumnModel().getColumn(0).setCellRenderer(new CellRenderer());
        tbPaper.getColumnModel().getColumn(2).setCellRenderer(new CellRenderer());
        tbPaper.getColumnModel().getColumn(3).setCellRenderer(new CellRenderer());
        tbPaper.getColumnModel().getColumn(4).setCellRenderer(new CellRenderer());
    }

    /**
     * This private class specifies the renderer for cell with text in the center
     */
    private class CellRenderer extends DefaultTableCellRenderer {
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
            // The alignment is set first because DefaultTableCellRenderer returns itself from
            // super, so the returned component carries the centered alignment.
            setHorizontalAlignment(SwingConstants.CENTER);
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }


    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelPaper = new javax.swing.JPanel();
        labelOption2 = new javax.swing.JLabel();
        labelStep1 = new javax.swing.JLabel();
        spPaper = new javax.swing.JScrollPane();
        tbPaper = new javax.swing.JTable();
        labelPaperCount1 = new javax.swing.JLabel();
        labelPaperCount2 = new javax.swing.JLabel();
        toolbar = new javax.swing.JToolBar();
        buttonAdd = new javax.swing.JButton();
        buttonDelete = new javax.swing.JButton();
        buttonDeleteAll = new javax.swing.JButton();
        buttonRefresh = new javax.swing.JButton();
        buttonConvert = new javax.swing.JButton();
        panelSearch = new javax.swing.JPanel();
        textPaperTitle = new javax.swing.JTextField();
        labelPaperTitle = new javax.swing.JLabel();
        labelSearch = new javax.swing.JLabel();
        cbCuratedPaper = new javax.swing.JComboBox();
        labelCuratedPaper = new javax.swing.JLabel();
        labelCuratedNew = new javax.swing.JLabel();
        cbCuratedNewPaper = new javax.swing.JComboBox();
        buttonSearch = new javax.swing.JButton();

        // Minimum, maximum and preferred are all 551 x 590, so layout managers treat the panel as
        // a fixed size.
        setMaximumSize(new java.awt.Dimension(551, 590));
        setMinimumSize(new java.awt.Dimension(551, 590));
        setPreferredSize(new java.awt.Dimension(551, 590));

        panelPaper.setBackground(new java.awt.Color(255, 255, 240));
        panelPaper.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelPaper.setName("panelPaper"); // NOI18N
        panelPaper.setPreferredSize(new java.awt.Dimension(592, 70));

        labelOption2.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        labelOption2.setText("Paper inserted into the database");
        labelOption2.setName("labelOption2"); // NOI18N

        labelStep1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        labelStep1.setText("Paper Information:");
        labelStep1.setName("labelStep1"); // NOI18N

        spPaper.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Papers"));
        spPaper.setToolTipText("Paper Information");
        spPaper.setName("spPaper"); // NOI18N
        spPaper.setWheelScrollingEnabled(false);

        // Five read-only columns with no Delete column; the constructor replaces this model
        // through setTableModel right away.
        tbPaper.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "ID", "Title", "Year", "XML", "TXT"
            }
        ) {
            // Indexed by column number; getColumnClass returns these classes, which the table uses
            // to choose renderers and sorting.
            Class[] types = new Class [] {
                java.lang.Integer.class, java.lang.String.class, java.lang.String.class, java.lang.Integer.class, java.lang.Integer.class
            };
            // Every entry is false, so no cell of this designer model can be edited.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // With auto-resize off, the preferred widths from setColumnWidth are kept and the scroll
        // pane can scroll horizontally.
        tbPaper.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tbPaper.setMaximumSize(new java.awt.Dimension(375, 160));
        tbPaper.setMinimumSize(new java.awt.Dimension(375, 160));
        tbPaper.setName("tbPaper"); // NOI18N
        // This listener belongs to the first JTable instance only; selectPaperToTable installs a
        // new table and adds its own listener.
        tbPaper.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tbPaperMouseClicked(evt);
            }
        });
        spPaper.setViewportView(tbPaper);

        labelPaperCount1.setForeground(java.awt.Color.red);
        labelPaperCount1.setText("Count:");
        labelPaperCount1.setName("labelPaperCount1"); // NOI18N

        labelPaperCount2.setForeground(java.awt.Color.red);
        labelPaperCount2.setText("0");
        labelPaperCount2.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        labelPaperCount2.setName("labelPaperCount2"); // NOI18N

        toolbar.setBackground(new java.awt.Color(255, 255, 240));
        toolbar.setFloatable(false);
        toolbar.setRollover(true);
        toolbar.setName("toolbar"); // NOI18N

        buttonAdd.setBackground(new java.awt.Color(255, 255, 240));
        buttonAdd.setIcon(new javax.swing.ImageIcon(getClass().getResource("/GUI/resources/insert24.png"))); // NOI18N
        // Mnemonics let the toolbar buttons be triggered with Alt plus the letter: A, D, E and R
        // for Add, Delete, Delete All and Refresh.
        buttonAdd.setMnemonic('A');
        buttonAdd.setText("   Add Paper");
        buttonAdd.setToolTipText("Add paper into the database");
        buttonAdd.setFocusable(false);
        buttonAdd.setMaximumSize(new java.awt.Dimension(126, 31));
        buttonAdd.setMinimumSize(new java.awt.Dimension(126, 31));
        buttonAdd.setName("buttonAdd"); // NOI18N
        buttonAdd.setPreferredSize(new java.awt.Dimension(126, 31));
        buttonAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonAddActionPerformed(evt);
            }
        });
        toolbar.add(buttonAdd);

        buttonDelete.setBackground(new java.awt.Color(255, 255, 240));
        buttonDelete.setIcon(new javax.swing.ImageIcon(getClass().getResource("/GUI/resources/delete24_h.gif"))); // NOI18N
        buttonDelete.setMnemonic('D');
        buttonDelete.setText("   Delete Paper");
        buttonDelete.setToolTipText("Delete paper information");
        buttonDelete.setFocusable(false);
        buttonDelete.setMaximumSize(new java.awt.Dimension(126, 31));
        buttonDelete.setMinimumSize(new java.awt.Dimension(126, 31));
        buttonDelete.setName("buttonDelete"); // NOI18N
        buttonDelete.setPreferredSize(new java.awt.Dimension(126, 31));
        buttonDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDeleteActionPerformed(evt);
            }
        });
        toolbar.add(buttonDelete);

        buttonDeleteAll.setBackground(new java.awt.Color(255, 255, 240));
        buttonDeleteAll.setIcon(new javax.swing.ImageIcon(getClass().getResource("/GUI/resources/delete24_h.gif"))); // NOI18N
        buttonDeleteAll.setMnemonic('E');
        buttonDeleteAll.setText("   Delete All Papers");
        buttonDeleteAll.setToolTipText("Delete all papers");
        buttonDeleteAll.setFocusable(false);
        buttonDeleteAll.setMaximumSize(new java.awt.Dimension(126, 31));
        buttonDeleteAll.setMinimumSize(new java.awt.Dimension(126, 31));
        buttonDeleteAll.setName("buttonDeleteAll"); // NOI18N
        buttonDeleteAll.setPreferredSize(new java.awt.Dimension(126, 31));
        buttonDeleteAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDeleteAllActionPerformed(evt);
            }
        });
        toolbar.add(buttonDeleteAll);

        buttonRefresh.setBackground(new java.awt.Color(255, 255, 240));
        buttonRefresh.setIcon(new javax.swing.ImageIcon(getClass().getResource("/GUI/resources/refresh24_h.gif"))); // NOI18N
        buttonRefresh.setMnemonic('R');
        buttonRefresh.setText("   Refresh Paper");
        buttonRefresh.setToolTipText("Refresh paper information");
        buttonRefresh.setFocusable(false);
        buttonRefresh.setMaximumSize(new java.awt.Dimension(126, 31));
        buttonRefresh.setMinimumSize(new java.awt.Dimension(126, 31));
        buttonRefresh.setName("buttonRefresh"); // NOI18N
        buttonRefresh.setPreferredSize(new java.awt.Dimension(126, 31));
        buttonRefresh.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonRefreshActionPerformed(evt);
            }
        });
        toolbar.add(buttonRefresh);

        // Unlike the toolbar buttons it gets no background, and the constructor hides it after
        // layout.
        buttonConvert.setIcon(new javax.swing.ImageIcon(getClass().getResource("/GUI/resources/history24.png"))); // NOI18N
        buttonConvert.setMnemonic('C');
        buttonConvert.setText("Convert XML");
        buttonConvert.setToolTipText("Convert XML format from translator standard to extractor one");
        buttonConvert.setFocusable(false);
        buttonConvert.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        buttonConvert.setName("buttonConvert"); // NOI18N
        buttonConvert.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        buttonConvert.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonConvertActionPerformed(evt);
            }
        });

        // Header labels sit at the top, the table scroll pane has the Convert button to its right,
        // and the toolbar is at the bottom.
        javax.swing.GroupLayout panelPaperLayout = new javax.swing.GroupLayout(panelPaper);
        panelPaper.setLayout(panelPaperLayout);
        panelPaperLayout.setHorizontalGroup(
            panelPaperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPaperLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPaperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(toolbar, javax.swing.GroupLayout.DEFAULT_SIZE, 525, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelPaperLayout.createSequentialGroup()
                        .addComponent(spPaper, javax.swing.GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(buttonConvert)
                        .addContainerGap())
                    .addGroup(panelPaperLayout.createSequentialGroup()
                        .addComponent(labelStep1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(labelOption2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 130, Short.MAX_VALUE)
                        .addComponent(labelPaperCount1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelPaperCount2)
                        .addContainerGap())))
        );
        panelPaperLayout.setVerticalGroup(
            panelPaperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPaperLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPaperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(labelStep1)
                    .addComponent(labelOption2)
                    .addComponent(labelPaperCount2, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelPaperCount1))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                .addGroup(panelPaperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelPaperLayout.createSequentialGroup()
                        .addComponent(buttonConvert)
                        .addGap(127, 127, 127))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelPaperLayout.createSequentialGroup()
                        .addComponent(spPaper, javax.swing.GroupLayout.PREFERRED_SIZE, 404, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                .addComponent(toolbar, javax.swing.GroupLayout.PREFERRED_SIZE, 42, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        spPaper.getAccessibleContext().setAccessibleName("Paper Information");

        panelSearch.setBackground(new java.awt.Color(255, 255, 240));
        panelSearch.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelSearch.setMaximumSize(new java.awt.Dimension(332, 128));
        panelSearch.setMinimumSize(new java.awt.Dimension(332, 128));
        panelSearch.setName("panelSearch"); // NOI18N

        textPaperTitle.setToolTipText("Type the paper title to be searched");
        textPaperTitle.setName("textPaperTitle"); // NOI18N

        labelPaperTitle.setText("Paper Title:");
        labelPaperTitle.setName("labelPaperTitle"); // NOI18N

        labelSearch.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        labelSearch.setText("Search");
        labelSearch.setName("labelSearch"); // NOI18N

        // Both combo boxes list None, Yes and No, which buttonSearchActionPerformed maps through
        // Util.convertToFieldType; None means the flag is not filtered.
        cbCuratedPaper.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "None", "Yes", "No" }));
        cbCuratedPaper.setName("cbCuratedPaper"); // NOI18N

        labelCuratedPaper.setText("Curated paper:");
        labelCuratedPaper.setName("labelCuratedPaper"); // NOI18N

        labelCuratedNew.setText("Curated new paper:*");
        // The asterisk in the label text marks the field that this tooltip explains.
        labelCuratedNew.setToolTipText("If New curated = yes, it means that the term was processed by at least one paper");
        labelCuratedNew.setName("labelCuratedNew"); // NOI18N

        cbCuratedNewPaper.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "None", "Yes", "No" }));
        cbCuratedNewPaper.setName("cbCuratedNewPaper"); // NOI18N

        buttonSearch.setIcon(new javax.swing.ImageIcon(getClass().getResource("/GUI/resources/search-32x32.png"))); // NOI18N
        // The search button uses mnemonic X, and pressing Enter in the title field also starts a
        // search.
        buttonSearch.setMnemonic('X');
        buttonSearch.setToolTipText("Search paper");
        buttonSearch.setMargin(new java.awt.Insets(2, 0, 2, 4));
        buttonSearch.setName("buttonSearch"); // NOI18N
        buttonSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSearchActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panelSearchLayout = new javax.swing.GroupLayout(panelSearch);
        panelSearch.setLayout(panelSearchLayout);
        panelSearchLayout.setHorizontalGroup(
            panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelSearchLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelPaperTitle)
                    .addComponent(labelSearch)
                    .addComponent(textPaperTitle, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cbCuratedPaper, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelCuratedPaper))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelCuratedNew)
                    .addComponent(cbCuratedNewPaper, javax.swing.GroupLayout.PREFERRED_SIZE, 91, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(buttonSearch, javax.swing.GroupLayout.PREFERRED_SIZE, 43, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        panelSearchLayout.setVerticalGroup(
            panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelSearchLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(panelSearchLayout.createSequentialGroup()
                        .addComponent(labelCuratedPaper)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbCuratedPaper, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelSearchLayout.createSequentialGroup()
                        .addComponent(labelSearch)
                        .addGap(11, 11, 11)
                        .addComponent(labelPaperTitle)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textPaperTitle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(labelCuratedNew)
                        .addGroup(panelSearchLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(buttonSearch, javax.swing.GroupLayout.PREFERRED_SIZE, 41, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cbCuratedNewPaper, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Outer layout: the search panel at 92 px high above the 491 px paper panel, with a 22 px
        // gap at the bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addComponent(panelSearch, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelPaper, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 537, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(panelSearch, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(panelPaper, javax.swing.GroupLayout.PREFERRED_SIZE, 491, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Add, the Insert key in the table, and the tooltip folder all lead to insertPaperInDB.
     */
    private void buttonAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonAddActionPerformed
        insertPaperInDB();
    }//GEN-LAST:event_buttonAddActionPerformed

    private void buttonDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDeleteActionPerformed
        // The selected index is in view order; because selectPaperToTable turns on a row sorter,
        // it is converted to a model index before the model is read.
        int row = tbPaper.getSelectedRow();
        if (row < 0)
            JOptionPane.showMessageDialog(this, "Please, select one paper!", "Warning", JOptionPane.WARNING_MESSAGE);
        else {
            // The ID cell is read through toString and parsed; parseInt throws
            // NumberFormatException if the text is not an integer.
            int id = Integer.parseInt(tbPaper.getModel().getValueAt(tbPaper.convertRowIndexToModel(row), 0).toString());
            // Confirms with the parsed ID shown, because removing the paper also removes its
            // terms.
            int res = JOptionPane.showConfirmDialog(this, "Do you really want to remove this paper (number = " + id + ")?\n\n" + "Attention: all terms related to paper will be lost.", "Option", JOptionPane.YES_NO_OPTION);
            if (res == JOptionPane.YES_OPTION){
                PaperDAO paperDAO = PaperDAO.getInstance();
                // The table row is removed only after the DAO reports success, so the grid never
                // shows a paper as gone while it is still stored.
                if (paperDAO.removePaper(id) == true){
                    ((DefaultTableModel) tbPaper.getModel()).removeRow(tbPaper.convertRowIndexToModel(row));
                    // The new selection is chosen by view position: deleting row 3 selects row 2,
                    // and deleting row 0 selects the row that moved up to 0, so the user stays
                    // near the same place.
                    if (tbPaper.getRowCount() == 0)
                        tablePaperState = TablePaperState.Empty;
                    else{
                        tablePaperState = TablePaperState.Normal;
                        if (row == 0)
                            tbPaper.setRowSelectionInterval(0, 0);
                        else
                            tbPaper.setRowSelectionInterval(row - 1, row - 1);
                    }
                    // Refreshes the enabled buttons and the count label after the row was removed.
                    setPaperButtonState();
                }
                else
                    JOptionPane.showMessageDialog(this, "It wasn't possible to remove the Paper number " + id + "!!!", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        
        // To uncheck checkbox paper
        if (tbPaper.getSelectedRow() >= 0)
            tbPaper.getModel().setValueAt(false, tbPaper.convertRowIndexToModel(tbPaper.getSelectedRow()), 5);
    }//GEN-LAST:event_buttonDeleteActionPerformed

    private void buttonDeleteAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonDeleteAllActionPerformed
        // One confirmation covers all papers together with everything extracted from them.
        int res = JOptionPane.showConfirmDialog(this, "Do you really want to remove all papers?\n\n" + "Attention: all extracted information will be removed as well.", "Option", JOptionPane.YES_NO_OPTION);
        if (res == JOptionPane.YES_OPTION){
            PaperDAO paperDAO = PaperDAO.getInstance();
            if (paperDAO.removeAllPaper() == true){
                // setPaperButtonState first writes the old row count to the label, and
                // setTableModel then installs an empty model and sets the label back to 0, so the
                // label ends at 0.
                tablePaperState = TablePaperState.Empty;
                setPaperButtonState();
                setTableModel();
                JOptionPane.showMessageDialog(this, "All papers were successfully removed!!!", "Information", JOptionPane.INFORMATION_MESSAGE);
            }
            else
                JOptionPane.showMessageDialog(this, "It wasn't possible to remove all papers!!!", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_buttonDeleteAllActionPerformed

    /**
     * Only the Search object is cleared; the combo boxes and title field keep what the user typed,
     * so the next Search uses the widget values again.
     */
    private void buttonRefreshActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonRefreshActionPerformed
        // "None" means that search is not specified for that field
        search.setCuratedPaper(Search.FieldType.None);
        search.setCuratedNewPaper(Search.FieldType.None);
        search.setTitle("");
        selectPaperToTable();
        // insertPaperInDB calls this with a null event, which reloads the table without the
        // refresh message.
        if (evt != null)
            JOptionPane.showMessageDialog(this, "The list of paper was refreshed!!!", "Information", JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_buttonRefreshActionPerformed

    // This method performs the query in the database and returns a table with papers
    private void selectPaperToTable(){
        // paperToGrid returns a new JTable built from the current search, and the old table is
        // simply dropped from the viewport.
        PaperDAO paperDAO = PaperDAO.getInstance();

        // Replacing the field means every later reference to tbPaper, including the delete and
        // click handlers, works on this new table.
        tbPaper = paperDAO.paperToGrid(search);
        // Configurating the table
        tbPaper.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tbPaper.setFillsViewportHeight(true);
        // The sorter lets view order differ from model order, which is why every model access goes
        // through convertRowIndexToModel.
        tbPaper.setAutoCreateRowSorter(true);
        setColumnWidth();
        // The new table has to be placed in the viewport, or the scroll pane keeps showing the old
        // one.
        spPaper.setViewportView(tbPaper);
        spPaper.setWheelScrollingEnabled(true);
        tbPaper.requestFocusInWindow();

        // Delete the paper when its delete checkbox is clicked.
        tbPaper.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent evt){
                tbPaperMouseClicked(evt);
            }
        });
        
        // Enter and Space are consumed here, which keeps them from reaching the table's own key
        // bindings.
        tbPaper.addKeyListener(new KeyAdapter(){
            @Override
            public void keyPressed(KeyEvent evt){
                // Home and End check the row count first, because setRowSelectionInterval throws
                // on an empty table.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_SPACE)
                    evt.consume();
                else  // To go to beginning of the table (Home key)
                if (evt.getKeyCode() == KeyEvent.VK_HOME && tbPaper.getRowCount() > 0)
                    tbPaper.setRowSelectionInterval(0, 0);
                else
                if (evt.getKeyCode() == KeyEvent.VK_END && tbPaper.getRowCount() > 0)
                    tbPaper.setRowSelectionInterval(tbPaper.getRowCount() - 1, tbPaper.getRowCount() - 1);                
                else
                // To delete a paper (DEL == delete button)
                if (evt.getKeyCode() == KeyEvent.VK_DELETE){
                    // DEL runs the same confirm-and-delete path as the Delete button.
                    evt.consume();
                    buttonDeleteActionPerformed(null);
                }
                else
                // To insert papers (Insert button)
                if (evt.getKeyCode() == KeyEvent.VK_INSERT){
                    // Insert runs the same directory scan as the Add button.
                    evt.consume();
                    buttonAddActionPerformed(null);
                }
            }
        });

        // An empty result picks its message by the criteria: with none set it reports an empty
        // database, otherwise it reports no match and adds getInfo's summary.
        if (tbPaper.getModel().getRowCount() == 0){
            tablePaperState = TablePaperState.Empty;
            // A search on title alone has no flag set, so getInfo returns an empty string and the
            // message has no summary in parentheses.
            if (search.getCuratedPaper() == Search.FieldType.None && search.getCuratedNewPaper() == Search.FieldType.None && (search.getTitle() == null || search.getTitle().isEmpty()))
                JOptionPane.showMessageDialog(this, "There is no paper stored into the database!!!", "Table is empty", JOptionPane.WARNING_MESSAGE);
            else
                JOptionPane.showMessageDialog(this, "There is no paper " + getInfo() + " into the database!!!", "Unfound Paper", JOptionPane.WARNING_MESSAGE);
        }
        else {
            tablePaperState = TablePaperState.Normal;
        }
        // The state must be set before this call, because it reads tablePaperState.
        setPaperButtonState();
    }

    // Set information about the search used to retrieve Paper information
    private String getInfo(){
        // Only the two curated flags are summarized, never the title; with only curated paper set,
        // the result is " (curated paper = <text>; ) ", where the text comes from
        // Util.convertToString.
        String info = "";
        String curatedPaperText = "";
        String curatedNewPaperText = "";

        if (search.getCuratedPaper() != Search.FieldType.None){
            curatedPaperText = "curated paper = " + Util.convertToString(search.getCuratedPaper()) + "; ";            
        }
        if (search.getCuratedNewPaper() != Search.FieldType.None){
            curatedNewPaperText = "curated new paper = " + Util.convertToString(search.getCuratedNewPaper()) + "; ";
        }
        
        // When neither flag is set the result is empty, so the caller's message has no
        // parentheses.
        if (curatedPaperText.isEmpty() && curatedNewPaperText.isEmpty())
            return "";

        info = " (" + curatedPaperText + curatedNewPaperText + ") ";
        
        return info;        
    }

    private void buttonConvertActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonConvertActionPerformed
        // The conversion runs first; the error and success file lists are read from the singleton
        // after it finishes.
        ProcessingXML processingXML = ProcessingXML.getInstance();
        processingXML.convertFormatTranslator2Extractor(false);     
        // Print files whose XML are not valid
        ArrayList<String> files = processingXML.getErrorXMLFiles();
        if (files.isEmpty() == false){
            // %s is a literal placeholder swapped by String.replace, not String.format, so other
            // percent signs in the text are left untouched.
            String out = "The following XML document is not a valid one to be processed by this program!!!\n\n" +
                         "Directory: ...DefaultFolder/" + directory.getInputFile() + '\n' +
                         "Files: " + "%s" + "\n\n" +
                         "See a acceptable structure of XML in:\n" +
                         "http://paperextractor.example/download/files/xml/format2.SCAtRanslator.xml\n";
            
            // Util.getString turns the list into the single string put in place of the
            // placeholder.
            out = out.replace("%s", Util.getString(files));
            JOptionPane.showMessageDialog(this, out, "Error", JOptionPane.ERROR_MESSAGE);            
        }
        
        // Print files whose XML are valid
        files = processingXML.getOkXMLFiles();
        // Errors and successes can both be reported after one conversion, each in its own dialog.
        if (files.isEmpty() == false){
            JOptionPane.showMessageDialog(this, "The following XML document was converted successfully!!!\n\n" + "XML Document: " + Util.getString(files) + "\n\n" + "Directory: ...DefaultFolder/" + directory.getInputFile(), "Information", JOptionPane.INFORMATION_MESSAGE);
        }
    }//GEN-LAST:event_buttonConvertActionPerformed

    /**
     * The combo boxes start with "None" selected, so getSelectedItem has a value to convert even
     * when the user changed nothing.
     */
    private void buttonSearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSearchActionPerformed
        search.setCuratedPaper(Util.convertToFieldType(cbCuratedPaper.getSelectedItem().toString()));
        search.setCuratedNewPaper(Util.convertToFieldType(cbCuratedNewPaper.getSelectedItem().toString()));
        // An empty title is stored as an empty string, which selectPaperToTable treats the same as
        // no title.
        search.setTitle(textPaperTitle.getText());
        selectPaperToTable();
    }//GEN-LAST:event_buttonSearchActionPerformed

    /**
     * Any click on the table checks the selected row's column 5, not which column was clicked; if
     * that value is Boolean true the delete path runs for the row.
     */
    private void tbPaperMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tbPaperMouseClicked
        int row = tbPaper.getSelectedRow();
        // Rows whose column 5 is null are skipped; a non-null value is cast to Boolean on the next
        // line.
        if (row >= 0 && tbPaper.getModel().getValueAt(tbPaper.convertRowIndexToModel(row), 5) != null){
            if ((Boolean) tbPaper.getModel().getValueAt(tbPaper.convertRowIndexToModel(row), 5) == true){
                buttonDeleteActionPerformed(null);
            }
        }        
    }//GEN-LAST:event_tbPaperMouseClicked
  
    /**
     * ProcessingFile scans the input directory and returns Paper objects, or null when it found no
     * matching files; each paper is then inserted on its own.
     */
    private void insertPaperInDB(){
        PaperDAO paperDAO = PaperDAO.getInstance();
        ProcessingFile processingFile = new ProcessingFile();        

        ArrayList<Paper> paperList = processingFile.getHtmlPdfTxtXml();
        
        if (paperList != null){
            Paper paper;
            String papers = "";
            for (int i = 0; i < paperList.size(); i++){
                paper = paperList.get(i);
                // A failed insert only leaves that ID out of the list; the loop goes on with the
                // remaining papers.
                if (paperDAO.insertPaper(paper))
                    papers = papers + paper.getID() + " ";
            }
            if (papers.isEmpty()){
                setPaperButtonState();
                JOptionPane.showMessageDialog(this, "None paper was inserted in the database!!!", "Warning", JOptionPane.WARNING_MESSAGE); 
            }
            else{
                setPaperButtonState();
                // Reloads the table with cleared criteria so the new papers show up; the null
                // event suppresses the refresh dialog.
                buttonRefreshActionPerformed(null);
                JOptionPane.showMessageDialog(this, "The following papers were inserted in the database.\n\n" + "Paper number: [" + papers + "]", "Successfully Insertion", JOptionPane.INFORMATION_MESSAGE);
            }
        }
        else{
            setPaperButtonState();
            JOptionPane.showMessageDialog(this, "No HTML, PDF, XML or TXT files were found in the directory!!!\n\n" + "Directory: ...DefaultFolder/" + directory.getInputFile(), "Attention", JOptionPane.WARNING_MESSAGE); 
        }
        
        // The final state comes from the table now shown: after a refresh that is the reloaded
        // grid, and otherwise it is the previous table, so an unloaded empty table moves from None
        // to Empty.
        if (tbPaper.getRowCount() == 0)
            tablePaperState = TablePaperState.Empty;
        else
            tablePaperState = TablePaperState.Normal;
        
        setPaperButtonState();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonAdd;
    private javax.swing.JButton buttonConvert;
    private javax.swing.JButton buttonDelete;
    private javax.swing.JButton buttonDeleteAll;
    private javax.swing.JButton buttonRefresh;
    private javax.swing.JButton buttonSearch;
    /**
     * Raw JComboBox types; the code reads only the selected item's toString.
     */
    private javax.swing.JComboBox cbCuratedNewPaper;
    private javax.swing.JComboBox cbCuratedPaper;
    private javax.swing.JLabel labelCuratedNew;
    private javax.swing.JLabel labelCuratedPaper;
    private javax.swing.JLabel labelOption2;
    private javax.swing.JLabel labelPaperCount1;
    private javax.swing.JLabel labelPaperCount2;
    private javax.swing.JLabel labelPaperTitle;
    private javax.swing.JLabel labelSearch;
    private javax.swing.JLabel labelStep1;
    private javax.swing.JPanel panelPaper;
    private javax.swing.JPanel panelSearch;
    private javax.swing.JScrollPane spPaper;
    /**
     * Replaced by selectPaperToTable on every load, so code must not keep references to an earlier
     * instance.
     */
    private javax.swing.JTable tbPaper;
    private javax.swing.JTextField textPaperTitle;
    private javax.swing.JToolBar toolbar;
    // End of variables declaration//GEN-END:variables
}
