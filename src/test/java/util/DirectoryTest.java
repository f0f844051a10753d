/*
 * Checks that settings saved by one Directory pointed at a temporary properties file are read back
 * by a fresh Directory pointed at the same file. With no saved file, the first start falls back to
 * the working directory's extraction folder written with doubled slashes. After saving, the next
 * start reads the single-slash form, finds an existing input folder and returns the three model
 * paths.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What Options saves through Directory and FileManager is what the next start loads.
 */
public class DirectoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The properties path is set before loadDefaultDir so each instance uses the file in the
     * temporary folder.
     */
    private Directory start(String folderProperty) {
        Directory directory = new Directory();
        directory.setFolderProperty(folderProperty);
        directory.loadDefaultDir();
        return directory;
    }

    @Test
    public void optionsSavedAreWhatTheNextStartLoads() {
        String folderProperty = folder.getRoot() + "/defaultFolder.properties";
        Directory first = start(folderProperty);
        assertEquals(System.getProperty("user.dir") + "//extraction//", first.getDefaultDir());

        // Options shows the folder with Util.standardDir and saves what it shows
        first.saveDefaultDir(Util.standardDir(first.getDefaultDir()));
        first.saveModelDir("/models/sentence.model", "/models/structure.arff", "/models/english.tagger");

        Directory next = start(folderProperty);
        assertEquals(System.getProperty("user.dir") + "/extraction/", next.getDefaultDir());
        assertTrue(Util.existFile(next.getInputFilePlus()));
        assertTrue(next.loadModelDir());
        assertEquals("/models/sentence.model", next.getSentenceModel());
        assertEquals("/models/structure.arff", next.getAttributeStructure());
        assertEquals("/models/english.tagger", next.getPosModel());
    }
}
