/*
 * Writes text to files under a given folder: plain data, dated logs that can keep earlier entries,
 * and effect logs with a dated file name. Each write goes through writeDirFile, which asks Util to
 * create the folder and then writes the whole text to the file.
 */
package util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

public class WriteFile {

    private String logExtension = ".log";
    private static WriteFile instance;

    /**
     * Each construction replaces the shared instance, so getInstance returns the most recently
     * created object.
     */
    public WriteFile() {
        instance = this;
    }

    public static WriteFile getInstance() {
        if(instance==null)
            instance = new WriteFile();
        return instance;
    }
    /**
     * Overwrites the file with data and, if asked, echoes the file name and content to standard
     * output.
     */
    public void writeData(String directoryPlus, String data, String filename, boolean isSysOut) throws IOException {
        writeDirFile(data, directoryPlus, filename);
        if(isSysOut) {
            System.out.println("\n"+filename+"\n"+data);
        }
    }

    /**
     * With isAppend the old file text is read and placed after the new entry, so the newest dated
     * entry ends up at the top. Read or write failures are shown in an error dialog instead of
     * being thrown.
     */
    public void writeLog(String log, String logDirectory, String nameFile, boolean isAppend) {
        try {
            String append = "";
            if(isAppend) {
                append = Util.readFiles(logDirectory+"/"+nameFile+logExtension);
                append = "\n"+append;
            }
            log = Util.getDate(Util.Format.format1)+"\n"+log+append;
            writeDirFile(log, logDirectory, nameFile+logExtension);
            System.out.println("\nDirectory: "+logDirectory+"\nLog: "+nameFile+" created!!!");
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
        }
    }

    public void writeEffect(String filecontent, String nameDirectory, String nameFile) throws IOException {
        // Adds a format2 date to the name, e.g. nameFile "x" becomes "log.<date>.x.log".
        nameFile = "log."+Util.getDate(Util.Format.format2)+"."+nameFile+logExtension;
        writeDirFile(filecontent, nameDirectory, nameFile);
    }

    private void writeDirFile(String filecontent, String nameDirectory, String nameFile) throws IOException {
        Util.createDirectory(nameDirectory);
        // FileWriter opened without append mode replaces any existing file content.
        PrintWriter out = new PrintWriter(new FileWriter(nameDirectory+"/"+nameFile));
        out.print(filecontent);
        out.close();
    }
}
