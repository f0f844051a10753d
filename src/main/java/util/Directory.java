/*
 * Keeps one shared set of working paths for the program: a base folder, a fixed tree of numbered
 * subfolders under it, and three model file paths. The base folder and model paths are read from
 * and written to property files in the JVM working directory, and connection settings are loaded
 * with fallback values. loadDefaultDir or saveDefaultDir must run before the folder getters are
 * used. Both set the base folder and then call setDirectory, which fills the subfolder fields and
 * creates the folders.
 */
package util;

import java.util.Properties;

public class Directory {

    /**
     * Single shared object, created lazily by getInstance.
     */
    private static Directory instance = null;

    /**
     * Relative subfolder paths, all null until setDirectory fills them. Getters called before then
     * yield strings such as "null/".
     */
    private String defaultDir, files, classification, extraction, convertXml, inputFile, exportedFile, model,
            unlabeled, labeled, logClassification, logExtractorDictionary, logExtractorRule, tagger, taggerModel;
    /**
     * Property files sit in the working directory the JVM started from, and the folder file path
     * can be replaced through setFolderProperty.
     */
    private String folderProperty = System.getProperty("user.dir") + "/defaultFolder.properties";
    private String modelProperty = System.getProperty("user.dir") + "/model.properties";
    private String connectionProperty = System.getProperty("user.dir") + "/connection.properties";
    /**
     * Model paths start empty and change only through loadModelDir or saveModelDir.
     */
    private String sentenceModel = "", attributeStructure = "", posModel = "";

    /**
     * Creates the object on the first call and hands back that same object on every later call.
     */
    public static Directory getInstance() {
        if(instance == null)
            instance = new Directory();

        return instance;
    }

    /**
     * Reads the base folder from the folder property file, or on first run picks the default and
     * stores it, then builds the subfolder tree.
     */
    public void loadDefaultDir() {
        Properties property = FileManager.loadProperty(folderProperty);

        // An empty property set means no stored entries, so the default folder is created and
        // written back for later runs to read.
        if(property.isEmpty()) {
            setDefaultDir();
            property.setProperty("defaultFolder", defaultDir);
            FileManager.saveProperty(property, folderProperty);
        } else
            setDefaultDir(property.getProperty("defaultFolder"));

        // Must come after the base folder is set, because setDirectory prefixes every subfolder
        // with defaultDir.
        setDirectory();
    }

    /**
     * Sets and creates the new base folder, saves a property set holding only that folder, and
     * rebuilds the subfolder tree beneath it.
     */
    public void saveDefaultDir(String dir) {
        setDefaultDir(dir);
        Properties property = new Properties();
        property.setProperty("defaultFolder", dir);
        FileManager.saveProperty(property, folderProperty);
        setDirectory();
    }

    /**
     * Returns false and leaves the model paths unchanged when the model property file yields no
     * entries. A present file with a missing key gives a null path.
     */
    public boolean loadModelDir() {
        Properties property = FileManager.loadProperty(modelProperty);

        if(!property.isEmpty()) {
            setModelDir(property.getProperty("sentenceModel"), property.getProperty("attributeStructure"), property.getProperty("posModel"));
            return true;
        } else
            return false;
    }

    /**
     * Stores the three model paths to the model property file first, then updates the in-memory
     * copies.
     */
    public void saveModelDir(String sentenceModel, String attributeStructure, String posModel) {
        Properties property = new Properties();
        property.setProperty("sentenceModel", sentenceModel);
        property.setProperty("attributeStructure", attributeStructure);
        property.setProperty("posModel", posModel);
        FileManager.saveProperty(property, modelProperty);
        setModelDir(sentenceModel, attributeStructure, posModel);
    }

    /**
     * Returns the stored connection settings. When none are found the built-in defaults are
     * returned but not saved, so they reach disk only through saveConnectionDir.
     */
    public Properties loadConnectionDir() {
        Properties property = FileManager.loadProperty(connectionProperty);

        if(property.isEmpty()) {
            property.setProperty("ip", "localhost");
            property.setProperty("dbname", "SCA");
            property.setProperty("port", "5432");
            property.setProperty("username", "postgres");
            property.setProperty("password", "postgres");
        }
        return property;
    }

    public void saveConnectionDir(Properties property) {
        FileManager.saveProperty(property, connectionProperty);
    }

    /**
     * Updates memory only; writing to disk is done by saveModelDir.
     */
    private void setModelDir(String sentenceModel, String attributeStructure, String posModel) {
        this.sentenceModel = sentenceModel;
        this.attributeStructure = attributeStructure;
        this.posModel = posModel;
    }

    public String getAttributeStructure() {
        return attributeStructure;
    }

    public String getPosModel() {
        return posModel;
    }

    public String getSentenceModel() {
        return sentenceModel;
    }

    /**
     * Affects only later loadDefaultDir and saveDefaultDir calls; the current base folder and tree
     * are kept.
     */
    public void setFolderProperty(String folderProperty) {
        this.folderProperty = folderProperty;
    }

    //DEFAULT
    public void setDefaultDir() {
        // The fallback base folder ends in separators, so the Plus getters can append subfolder
        // names directly.
        defaultDir = System.getProperty("user.dir")+"//extraction//";
        Util.createDirectory(defaultDir);
    }

    /**
     * The given path is not checked, only passed to Util.createDirectory.
     */
    public void setDefaultDir(String defaultDir) {
        this.defaultDir = defaultDir;
        Util.createDirectory(this.defaultDir);
    }


    //GET DIR
    public String getFolderProperty() {
        return folderProperty;
    }

    public String getDefaultDir() {
        return defaultDir;
    }

    /**
     * Plain getters give the path relative to defaultDir with a trailing slash, e.g. "1.files/",
     * while the Plus variants prepend defaultDir and add no trailing slash.
     */
    public String getFiles() {
        return files+"/";
    }

    /**
     * No separator is inserted between the two parts, e.g. the default base gives
     * "<user.dir>//extraction//1.files".
     */
    public String getFilesPlus() {
        return defaultDir+files;
    }

    public String getClassification() {
        return classification+"/";
    }

    public String getClassificationPlus() {
        return defaultDir+classification;
    }

    public String getExtraction() {
        return extraction+"/";
    }

    public String getExtractionPlus() {
        return defaultDir+extraction;
    }

    public String getConvertXml() {
        return convertXml+"/";
    }

    public String getConvertXmlPlus() {
        return defaultDir+convertXml;
    }


    public String getInputFile() {
        return inputFile+"/";
    }

    public String getInputFilePlus() {
        return defaultDir+inputFile;
    }

    public String getLogClassification() {
        return logClassification+"/";
    }

    public String getLogClassificationPlus() {
        return defaultDir+logClassification;
    }

    public String getLogExtractorDictionary() {
        return logExtractorDictionary+"/";
    }

    public String getLogExtractorDictionaryPlus() {
        return defaultDir+logExtractorDictionary;
    }

    public String getLogExtractorRule() {
        return logExtractorRule+"/";
    }

    public String getLogExtractorRulePlus() {
        return defaultDir+logExtractorRule;
    }

    public String getTagger() {
        return tagger+"/";
    }

    public String getTaggerPlus() {
        return defaultDir+tagger;
    }

    public String getTaggerModel() {
        return taggerModel+"/";
    }

    public String getTaggerModelPlus() {
        return defaultDir+taggerModel;
    }

    public String getExportedFile() {
        return exportedFile+"/";
    }

    public String getExportedFilePlus() {
        return defaultDir+exportedFile;
    }

    public String getLabeled() {
        return labeled+"/";
    }

    public String getLabeledPlus() {
        return defaultDir+labeled;
    }

    public String getModel() {
        return model+"/";
    }

    public String getModelPlus() {
        return defaultDir+model;
    }

    public String getUnlabeled() {
        return unlabeled+"/";
    }

    public String getUnlabeledPlus() {
        return defaultDir+unlabeled;
    }

    /**
     * Sets the fixed tree of three numbered top folders, each with numbered children. Only
     * defaultDir varies, so calling this again after the base changes rebuilds the whole tree
     * there.
     */
    public void setDirectory() {
        files = "1.files"; // 1 File
        classification = "2.classification"; //2 Classification
        extraction = "3.extraction"; // 3 Extraction

        // Child paths are built from their parents, e.g. taggerModel becomes
        // "3.extraction/1.tagger/stanford-models".
        inputFile = files+"/1.input-file";
        exportedFile = files+"/2.exported-file";
        convertXml = files+"/3.convert-xml";
        model = classification+"/1.model";
        unlabeled = classification+"/2.unlabeled";
        labeled = classification+"/3.labeled";
        logClassification = classification+"/4.log";
        tagger = extraction+"/1.tagger";
        taggerModel = tagger+"/stanford-models";
        logExtractorDictionary = extraction+"/2.log.dictionary";
        logExtractorRule = extraction+"/3.log.rule";

        // Parents are listed before their children. The last step adds a default dictionary file
        // for the "other" effect to the dictionary log folder.
        Util.createDirectory(defaultDir+files);
        Util.createDirectory(defaultDir+classification);
        Util.createDirectory(defaultDir+extraction);
        Util.createDirectory(defaultDir+inputFile);
        Util.createDirectory(defaultDir+exportedFile);
        Util.createDirectory(defaultDir+convertXml);
        Util.createDirectory(defaultDir+model);
        Util.createDirectory(defaultDir+unlabeled);
        Util.createDirectory(defaultDir+labeled);
        Util.createDirectory(defaultDir+logClassification);
        Util.createDirectory(defaultDir+tagger);
        Util.createDirectory(defaultDir+taggerModel);
        Util.createDirectory(defaultDir+logExtractorDictionary);
        Util.createDirectory(defaultDir+logExtractorRule);

        //default no effect (other) dictionary
        Util.createFile(defaultDir+logExtractorDictionary+"/other=no identified effect.txt");

    }
}
