/*
 * Loads a .properties file into a Properties object and stores one back to disk. Neither method
 * throws: a failed read is only printed and still returns a Properties object, while a failed
 * write shows an error dialog.
 */
package util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Reads and writes the program's .properties files.
 */
public class FileManager {

    // The file's properties, empty when there is no file
    public static Properties loadProperty(String file) {
        Properties property = new Properties();
        if (Util.existFile(file)) {
            try (FileInputStream in = new FileInputStream(file)) {
                property.load(in);
            } catch (IOException e) {
                System.out.println("It wasn't possible to read " + file + ": " + e.getMessage());
            }
        }
        return property;
    }

    public static void saveProperty(Properties property, String file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Overwrites the file. A null comment means store writes only its timestamp line
            // before the entries.
            property.store(out, null);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}
