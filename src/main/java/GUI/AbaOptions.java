/*
 * Shows and edits the folder and model-file settings held by the object returned from
 * Directory.getInstance(). On construction it builds the Swing widgets, asks Directory to load the
 * default folder settings, and fills the read-only default folder, files, classification and
 * extraction fields. It fills the sentence model, attribute structure and POS model fields only
 * when loadModelDir returns true. Each browse button opens a JFileChooser and writes the picked
 * path into its read-only text field, and nothing is stored until Save. Save requires the sentence
 * model and attribute structure to be both set or both empty, then hands the field texts back to
 * Directory, so the text fields are the only state between picking and saving.
 */
package GUI;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

import util.Directory;
import util.Util;

/**
 * The panel uses an absolute layout holding three bordered sub-panels stacked top to bottom
 * (defaults at y=0, sentence classification at y=300, POS at y=450) and the Save button at the
 * bottom.
 */
public class AbaOptions extends JPanel {

    /**
     * Source and sink of every path shown here; it is fetched through getInstance() as the panel
     * is built, before the constructor body runs, so it is ready for the loading and saving calls.
     */
    private Directory directory = Directory.getInstance();

    public AbaOptions() {
        // Must run first: both set...Directory methods write into text fields that are still null
        // until initComponents creates them.
        initComponents();
        // Loading comes before setDefaultDirectory so the getters read the stored values rather
        // than whatever Directory held before; the call's result is not checked.
        directory.loadDefaultDir();
        setDefaultDirectory();
        // When loadModelDir returns false the three model fields keep the empty text they were
        // created with, which Save then treats as "no model chosen".
        if (directory.loadModelDir()) {
            setModelDirectory();
        }
    }

    /**
     * The default folder goes through Util.standardDir, while the files, classification and
     * extraction values go through Util.backSlash instead. The resource-map texts set in
     * initComponents are replaced here.
     */
    private void setDefaultDirectory() {
        textDefaultFolder.setText(Util.standardDir(directory.getDefaultDir()));
        textFiles.setText(Util.backSlash(directory.getFiles()));
        textClassification.setText(Util.backSlash(directory.getClassification()));
        textExtraction.setText(Util.backSlash(directory.getExtraction()));
    }

    /**
     * Each of the three model paths is passed through Util.standardDir before display.
     */
    private void setModelDirectory() {
        textSentenceModel.setText(Util.standardDir(directory.getSentenceModel()));
        textAttributeStructure.setText(Util.standardDir(directory.getAttributeStructure()));
        textPOSModel.setText(Util.standardDir(directory.getPosModel()));
    }

    /**
     * Directory-only chooser that opens in the process working directory (the user.dir property).
     * Cancelling leaves the field unchanged. Only the default folder field changes, so the files,
     * classification and extraction fields keep the values loaded at construction.
     */
    private void buttonDefaultFolderActionPerformed(ActionEvent evt) {
        JFileChooser file = new JFileChooser();

        file.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        file.setDialogTitle("Select Folder");
        file.setCurrentDirectory(new File(System.getProperty("user.dir")));
        if (file.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // A "/" is appended to the chosen path, so picking /data/corpus stores "/data/corpus/"
            // in the field, and this text is what Save later passes to saveDefaultDir.
            textDefaultFolder.setText(file.getSelectedFile().getPath() + "/");
        }
    }

    /**
     * The filter lists directories and files ending in .model. Because the mode is
     * FILES_AND_DIRECTORIES, a directory can also be approved, and its path is stored as-is. The
     * chooser starts in the folder given by getModelPlus.
     */
    private void buttonSentenceModelActionPerformed(ActionEvent evt) {
        JFileChooser file = new JFileChooser();
        file.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        file.setFileFilter(new FileNameExtensionFilter("(.*model)", "model"));
        file.setDialogTitle("Open Sentence Model file");
        file.setCurrentDirectory(new File(directory.getModelPlus()));
        if (file.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // toString gives the selected path with no trailing separator added, unlike the
            // default folder chooser.
            textSentenceModel.setText(file.getSelectedFile().toString());
        }
    }

    /**
     * Same pattern as the sentence model chooser, but filtered to .arff files and starting in
     * getModelPlus; the result fills the field that Save pairs with the sentence model.
     */
    private void buttonStructureActionPerformed(ActionEvent evt) {
        JFileChooser file = new JFileChooser();
        file.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        file.setFileFilter(new FileNameExtensionFilter("(.*arff)", "arff"));
        file.setDialogTitle("Open Attribute Structure (ARFF file)");
        file.setCurrentDirectory(new File(directory.getModelPlus()));
        if (file.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            textAttributeStructure.setText(file.getSelectedFile().toString());
        }
    }

    /**
     * Same pattern again, filtered to .tagger files and starting in getTaggerModelPlus rather than
     * getModelPlus; its field is not part of the pairing check in Save.
     */
    private void buttonPOSModelActionPerformed(ActionEvent evt) {
        JFileChooser file = new JFileChooser();
        file.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        file.setFileFilter(new FileNameExtensionFilter("(.*tagger)", "tagger"));
        file.setDialogTitle("Open POS Model file");
        file.setCurrentDirectory(new File(directory.getTaggerModelPlus()));
        if (file.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            textPOSModel.setText(file.getSelectedFile().toString());
        }
    }

    /**
     * Saving is gated on the sentence model and attribute structure fields being both filled or
     * both empty. For example, model set and structure empty gives the first warning; model empty
     * and structure set gives the second; both set or both empty fall through and save. The POS
     * field is never checked, so it may be saved empty. On a warning nothing is written.
     */
    private void buttonSaveActionPerformed(ActionEvent evt) {

        if ((!textSentenceModel.getText().isEmpty()) && (textAttributeStructure.getText().isEmpty())) {
            javax.swing.JOptionPane.showMessageDialog(this,
                    "Please, it is necessary to select the Attribute Sctructure as well!!!\n", "Warning", JOptionPane.WARNING_MESSAGE);
            // Keyboard focus moves to the button whose chooser fills the missing field, so
            // pressing Enter or Space opens the right dialog next.
            buttonStructure.requestFocusInWindow();
        } else if ((textSentenceModel.getText().isEmpty()) && (!textAttributeStructure.getText().isEmpty())) {
            javax.swing.JOptionPane.showMessageDialog(this,
                    "Please, it is necessary to select the Sentence Model as well!!!\n", "Warning", JOptionPane.WARNING_MESSAGE);
            buttonSentenceModel.requestFocusInWindow();
        } else {
            // Only the default folder text is passed; the files, classification and extraction
            // fields are display-only and are never sent back. The default folder is saved before
            // the model paths.
            directory.saveDefaultDir(textDefaultFolder.getText());
            directory.saveModelDir(textSentenceModel.getText(), textAttributeStructure.getText(), textPOSModel.getText());
            // The success message follows both save calls unconditionally, since neither call's
            // outcome is examined here.
            javax.swing.JOptionPane.showMessageDialog(this, "Configuration successfully saved!!!\n", "Information",
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Builds every widget and wires each button to its handler. Texts, icons, fonts and colours
     * come from the resource map under keys of the form "componentName.property". The top level
     * and the sentence panel use AbsoluteLayout, while the default and POS panels use GroupLayout.
     */
    private void initComponents() {

        buttonSave = new javax.swing.JButton();
        panelDefault = new javax.swing.JPanel();
        labelOption3 = new javax.swing.JLabel();
        labelTraining1 = new javax.swing.JLabel();
        textDefaultFolder = new javax.swing.JTextField();
        buttonDefaultFolder = new javax.swing.JButton();
        labelOption1 = new javax.swing.JLabel();
        labelFiles = new javax.swing.JLabel();
        textFiles = new javax.swing.JTextField();
        labelClassification = new javax.swing.JLabel();
        textClassification = new javax.swing.JTextField();
        labelExtraction = new javax.swing.JLabel();
        textExtraction = new javax.swing.JTextField();
        panelPOSClassification = new javax.swing.JPanel();
        labelPOSModel = new javax.swing.JLabel();
        label2 = new javax.swing.JLabel();
        textPOSModel = new javax.swing.JTextField();
        buttonPOSModel = new javax.swing.JButton();
        panelSentenceClassification = new javax.swing.JPanel();
        labelSentenceModel = new javax.swing.JLabel();
        label4 = new javax.swing.JLabel();
        textSentenceModel = new javax.swing.JTextField();
        buttonSentenceModel = new javax.swing.JButton();
        label5 = new javax.swing.JLabel();
        textAttributeStructure = new javax.swing.JTextField();
        buttonStructure = new javax.swing.JButton();

        // The cap matches the content extent: panels at x=10 with width 531 end at 541, and the
        // Save button at y=550 with height 30 ends at 580, inside 590.
        setMaximumSize(new java.awt.Dimension(541, 590));
        setName("Form"); // NOI18N
        // With AbsoluteLayout each child is placed by AbsoluteConstraints(x, y, width, height),
        // where -1 means the component's preferred size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // One resource map keyed to this class supplies every localized value below, for example
        // "buttonSave.icon" and "buttonSave.label".
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance().getContext().getResourceMap(AbaOptions.class);
        buttonSave.setIcon(resourceMap.getIcon("buttonSave.icon")); // NOI18N
        buttonSave.setMnemonic('S');
        // setLabel sets the button text, as setText does.
        buttonSave.setLabel(resourceMap.getString("buttonSave.label")); // NOI18N
        buttonSave.setMargin(new java.awt.Insets(2, 0, 2, 4));
        buttonSave.setName("buttonSave"); // NOI18N
        // Each anonymous listener only forwards to the matching private handler, so the behaviour
        // lives in the ...ActionPerformed methods.
        buttonSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSaveActionPerformed(evt);
            }
        });
        // Placed at (210, 550) with size 120x30, below the POS panel, which ends at y=540.
        add(buttonSave, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 550, 120, 30));

        panelDefault.setBackground(resourceMap.getColor("panelDefault.background")); // NOI18N
        panelDefault.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelDefault.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        panelDefault.setName("panelDefault"); // NOI18N

        labelOption3.setFont(resourceMap.getFont("labelOption3.font")); // NOI18N
        labelOption3.setText(resourceMap.getString("labelOption3.text")); // NOI18N
        labelOption3.setName("labelOption3"); // NOI18N

        labelTraining1.setText(resourceMap.getString("labelTraining1.text")); // NOI18N
        labelTraining1.setName("labelTraining1"); // NOI18N

        // Not editable, so the chooser is the only way to change this field; the resource-map text
        // is overwritten by setDefaultDirectory in the constructor.
        textDefaultFolder.setEditable(false);
        textDefaultFolder.setText(resourceMap.getString("textDefaultFolder.text")); // NOI18N
        textDefaultFolder.setName("textDefaultFolder"); // NOI18N

        buttonDefaultFolder.setIcon(resourceMap.getIcon("buttonDefaultFolder.icon")); // NOI18N
        buttonDefaultFolder.setMnemonic('F');
        buttonDefaultFolder.setText(resourceMap.getString("buttonDefaultFolder.text")); // NOI18N
        buttonDefaultFolder.setToolTipText(resourceMap.getString("buttonDefaultFolder.toolTipText")); // NOI18N
        buttonDefaultFolder.setActionCommand(resourceMap.getString("buttonDefaultFolder.actionCommand")); // NOI18N
        buttonDefaultFolder.setMargin(new java.awt.Insets(2, 0, 2, 4));
        buttonDefaultFolder.setName("buttonDefaultFolder"); // NOI18N
        buttonDefaultFolder.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonDefaultFolderActionPerformed(evt);
            }
        });

        labelOption1.setFont(resourceMap.getFont("labelOption1.font")); // NOI18N
        labelOption1.setText(resourceMap.getString("labelOption1.text")); // NOI18N
        labelOption1.setName("labelOption1"); // NOI18N

        labelFiles.setText(resourceMap.getString("labelFiles.text")); // NOI18N
        labelFiles.setName("labelFiles"); // NOI18N

        // These three fields are read-only and never changed after construction; their initial
        // resource texts are overwritten by setDefaultDirectory.
        textFiles.setEditable(false);
        textFiles.setText(resourceMap.getString("textFiles.text")); // NOI18N
        textFiles.setName("textFiles"); // NOI18N

        labelClassification.setText(resourceMap.getString("labelClassification.text")); // NOI18N
        labelClassification.setName("labelClassification"); // NOI18N

        textClassification.setEditable(false);
        textClassification.setText(resourceMap.getString("textClassification.text")); // NOI18N
        textClassification.setName("textClassification"); // NOI18N

        labelExtraction.setText(resourceMap.getString("labelExtraction.text")); // NOI18N
        labelExtraction.setName("labelExtraction"); // NOI18N

        textExtraction.setEditable(false);
        textExtraction.setText(resourceMap.getString("textExtraction.text")); // NOI18N
        textExtraction.setName("textExtraction"); // NOI18N

        // All components are left aligned in one column, with each text field fixed at 510 pixels
        // wide. The label rows use preferred gaps of 273 and 294 as trailing space.
        javax.swing.GroupLayout panelDefaultLayout = new javax.swing.GroupLayout(panelDefault);
        panelDefault.setLayout(panelDefaultLayout);
        panelDefaultLayout.setHorizontalGroup(
            panelDefaultLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelDefaultLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelDefaultLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelOption3)
                    .addComponent(textDefaultFolder, javax.swing.GroupLayout.PREFERRED_SIZE, 510, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelTraining1)
                    .addComponent(buttonDefaultFolder, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(panelDefaultLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelDefaultLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(labelOption1)
                            .addComponent(textFiles, javax.swing.GroupLayout.PREFERRED_SIZE, 510, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(labelFiles))
                        .addGroup(panelDefaultLayout.createSequentialGroup()
                            .addComponent(labelClassification)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 273, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(textClassification, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 510, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(panelDefaultLayout.createSequentialGroup()
                            .addComponent(labelExtraction)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 294, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addComponent(textExtraction, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 510, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Components stack top to bottom: the heading, label, folder field and 30-pixel button,
        // then a larger unrelated gap before the second heading. After that come the files rows, a
        // fixed 11-pixel gap and the classification rows. A stretchable gap before the extraction
        // rows absorbs any extra height of the 290-pixel panel.
        panelDefaultLayout.setVerticalGroup(
            panelDefaultLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelDefaultLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelOption3)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelTraining1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textDefaultFolder, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonDefaultFolder, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(labelOption1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelFiles)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textFiles, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(11, 11, 11)
                .addComponent(labelClassification)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textClassification, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(labelExtraction)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(textExtraction, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The accessible parent of the folder button is this outer panel rather than panelDefault,
        // which holds it visually.
        buttonDefaultFolder.getAccessibleContext().setAccessibleParent(this);

        // The defaults panel occupies (10, 0) at 531x290, ending just above the sentence panel at
        // y=300.
        add(panelDefault, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 531, 290));

        panelPOSClassification.setBackground(resourceMap.getColor("panelPOSClassification.background")); // NOI18N
        panelPOSClassification.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelPOSClassification.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        panelPOSClassification.setMaximumSize(new java.awt.Dimension(600, 600));
        panelPOSClassification.setName("panelPOSClassification"); // NOI18N

        labelPOSModel.setFont(resourceMap.getFont("labelPOSModel.font")); // NOI18N
        labelPOSModel.setText(resourceMap.getString("labelPOSModel.text")); // NOI18N
        labelPOSModel.setName("labelPOSModel"); // NOI18N

        label2.setText(resourceMap.getString("label2.text")); // NOI18N
        label2.setName("label2"); // NOI18N

        // No initial text is set, so the field stays empty until setModelDirectory runs or a file
        // is chosen.
        textPOSModel.setEditable(false);
        textPOSModel.setAutoscrolls(false);
        textPOSModel.setName("textPOSModel"); // NOI18N

        buttonPOSModel.setIcon(resourceMap.getIcon("buttonPOSModel.icon")); // NOI18N
        buttonPOSModel.setMnemonic('O');
        buttonPOSModel.setToolTipText(resourceMap.getString("buttonPOSModel.toolTipText")); // NOI18N
        buttonPOSModel.setLabel(resourceMap.getString("buttonPOSModel.label")); // NOI18N
        buttonPOSModel.setMargin(new java.awt.Insets(2, 0, 2, 2));
        buttonPOSModel.setName("buttonPOSModel"); // NOI18N
        buttonPOSModel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonPOSModelActionPerformed(evt);
            }
        });

        // The POS field is fixed at 376 wide beside the browse button, which has a preferred width
        // of 127 and may grow to fill the remaining width.
        javax.swing.GroupLayout panelPOSClassificationLayout = new javax.swing.GroupLayout(panelPOSClassification);
        panelPOSClassification.setLayout(panelPOSClassificationLayout);
        panelPOSClassificationLayout.setHorizontalGroup(
            panelPOSClassificationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPOSClassificationLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPOSClassificationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(labelPOSModel)
                    .addGroup(panelPOSClassificationLayout.createSequentialGroup()
                        .addGroup(panelPOSClassificationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(textPOSModel, javax.swing.GroupLayout.PREFERRED_SIZE, 376, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(label2))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(buttonPOSModel, javax.swing.GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                        .addContainerGap())))
        );
        // The field and the 30-pixel-high button share a baseline row under the two labels,
        // separated from them by a 1-pixel gap.
        panelPOSClassificationLayout.setVerticalGroup(
            panelPOSClassificationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPOSClassificationLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(labelPOSModel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(label2)
                .addGap(1, 1, 1)
                .addGroup(panelPOSClassificationLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(textPOSModel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(buttonPOSModel, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The POS panel sits at y=450 below the sentence panel (300 + 140 = 440), even though it
        // is built first; placement depends only on these constraints.
        add(panelPOSClassification, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 450, 531, 90));

        panelSentenceClassification.setBackground(resourceMap.getColor("panelSentenceClassification.background")); // NOI18N
        panelSentenceClassification.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelSentenceClassification.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        panelSentenceClassification.setMaximumSize(new java.awt.Dimension(600, 600));
        panelSentenceClassification.setName("panelSentenceClassification"); // NOI18N
        // Unlike the other two panels, this one places its children by fixed coordinates, so
        // moving any child means editing its constraint numbers.
        panelSentenceClassification.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelSentenceModel.setFont(resourceMap.getFont("labelSentenceModel.font")); // NOI18N
        labelSentenceModel.setText(resourceMap.getString("labelSentenceModel.text")); // NOI18N
        labelSentenceModel.setName("labelSentenceModel"); // NOI18N
        // The -1 width and height let the label take its preferred size at (11, 12).
        panelSentenceClassification.add(labelSentenceModel, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 12, -1, -1));

        label4.setText(resourceMap.getString("label4.text")); // NOI18N
        label4.setName("label4"); // NOI18N
        panelSentenceClassification.add(label4, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 34, -1, -1));

        textSentenceModel.setEditable(false);
        textSentenceModel.setAutoscrolls(false);
        textSentenceModel.setName("textSentenceModel"); // NOI18N
        // The field is 376 wide, the same as the POS field, so the browse button at x=400 leaves a
        // 13-pixel gap (11 + 376 = 387).
        panelSentenceClassification.add(textSentenceModel, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 54, 376, -1));

        buttonSentenceModel.setIcon(resourceMap.getIcon("buttonSentenceModel.icon")); // NOI18N
        buttonSentenceModel.setMnemonic('M');
        buttonSentenceModel.setToolTipText(resourceMap.getString("buttonSentenceModel.toolTipText")); // NOI18N
        buttonSentenceModel.setLabel(resourceMap.getString("buttonSentenceModel.label")); // NOI18N
        buttonSentenceModel.setMargin(new java.awt.Insets(2, 0, 2, 2));
        buttonSentenceModel.setName("buttonSentenceModel"); // NOI18N
        buttonSentenceModel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSentenceModelActionPerformed(evt);
            }
        });
        // This button is 125 wide at y=50, while the structure button below is 127 wide at y=100.
        panelSentenceClassification.add(buttonSentenceModel, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 50, 125, 30));

        label5.setText(resourceMap.getString("label5.text")); // NOI18N
        label5.setName("label5"); // NOI18N
        panelSentenceClassification.add(label5, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 80, -1, -1));

        textAttributeStructure.setEditable(false);
        textAttributeStructure.setAutoscrolls(false);
        textAttributeStructure.setName("textAttributeStructure"); // NOI18N
        // The attribute structure field at y=100 lines up with buttonStructure, whereas the
        // sentence field (y=54) sits 4 pixels below its button (y=50).
        panelSentenceClassification.add(textAttributeStructure, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 100, 376, -1));

        buttonStructure.setIcon(resourceMap.getIcon("buttonStructure.icon")); // NOI18N
        buttonStructure.setMnemonic('U');
        buttonStructure.setToolTipText(resourceMap.getString("buttonStructure.toolTipText")); // NOI18N
        buttonStructure.setLabel(resourceMap.getString("buttonStructure.label")); // NOI18N
        buttonStructure.setMargin(new java.awt.Insets(2, 0, 2, 4));
        buttonStructure.setName("buttonStructure"); // NOI18N
        buttonStructure.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonStructureActionPerformed(evt);
            }
        });
        panelSentenceClassification.add(buttonStructure, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 100, 127, 30));

        // The sentence panel occupies (10, 300) at 531x140, filling the space between the defaults
        // panel and the POS panel.
        add(panelSentenceClassification, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 531, 140));
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonDefaultFolder;
    /**
     * Each browse button fills one text field. buttonSentenceModel and buttonStructure also
     * receive focus when Save rejects an unpaired choice.
     */
    private javax.swing.JButton buttonPOSModel;
    private javax.swing.JButton buttonSave;
    private javax.swing.JButton buttonSentenceModel;
    private javax.swing.JButton buttonStructure;
    private javax.swing.JLabel label2;
    private javax.swing.JLabel label4;
    private javax.swing.JLabel label5;
    private javax.swing.JLabel labelClassification;
    private javax.swing.JLabel labelExtraction;
    private javax.swing.JLabel labelFiles;
    private javax.swing.JLabel labelOption1;
    private javax.swing.JLabel labelOption3;
    private javax.swing.JLabel labelPOSModel;
    private javax.swing.JLabel labelSentenceModel;
    private javax.swing.JLabel labelTraining1;
    private javax.swing.JPanel panelDefault;
    private javax.swing.JPanel panelPOSClassification;
    private javax.swing.JPanel panelSentenceClassification;
    /**
     * Paired with textSentenceModel: Save accepts them only when both are empty or both hold a
     * path.
     */
    private javax.swing.JTextField textAttributeStructure;
    private javax.swing.JTextField textClassification;
    /**
     * Read-only field whose text, with the trailing "/" added by the chooser, is what
     * saveDefaultDir receives.
     */
    private javax.swing.JTextField textDefaultFolder;
    private javax.swing.JTextField textExtraction;
    private javax.swing.JTextField textFiles;
    /**
     * Passed to saveModelDir as its third argument with no emptiness check.
     */
    private javax.swing.JTextField textPOSModel;
    private javax.swing.JTextField textSentenceModel;
    // End of variables declaration//GEN-END:variables
}
