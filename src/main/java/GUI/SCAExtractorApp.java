/*
 * Starts the program as a Swing Application Framework single-frame application: main hands the
 * class to launch, which then calls startup. startup loads the default directories, opens the
 * database connection through connectDB and builds the main window from three tabs, a status line
 * and a Log menu. The connection is kept in a field so that shutdown can close it after the
 * framework's own shutdown work. connectDB is static, so it can open a connection without an
 * instance, and a failed connection ends the whole process.
 */
package GUI;

import connection.DBConnection;

import java.awt.BorderLayout;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.jdesktop.application.SingleFrameApplication;

import util.Directory;

/**
 * The program's start: connects to the database named in connection.properties and shows the main window.
 */
public class SCAExtractorApp extends SingleFrameApplication {

    private DBConnection dbConnection;

    // Connects to the database of connection.properties; ends the program when it can't
    public static DBConnection connectDB() {
        Directory directory = Directory.getInstance();
        Properties property = directory.loadConnectionDir();
        // The properties are written back to the connection file right after being read, before
        // any connection attempt.
        directory.saveConnectionDir(property);
        // The address is ip:port/dbname; for example ip localhost, port 5432 and dbname papers
        // give "localhost:5432/papers". The user name and password are passed separately.
        DBConnection dbConnection = new DBConnection(property.getProperty("ip") + ":" + property.getProperty("port") + "/"
                + property.getProperty("dbname"), property.getProperty("username"), property.getProperty("password"));
        if (!dbConnection.connect()) {
            JOptionPane.showMessageDialog(null, "It wasn't possible to connect to the database" + dbConnection.getMessageError(),
                    "Error", JOptionPane.ERROR_MESSAGE);
            // Exit status 1 ends the process at once, so no caller ever receives an unconnected
            // object.
            System.exit(1);
        }
        return dbConnection;
    }

    @Override
    protected void startup() {
        Directory.getInstance().loadDefaultDir();
        dbConnection = connectDB();

        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Paper", new AbaPaper());
        tabs.addTab("Extraction", new AbaExtraction());
        tabs.addTab("Options", new AbaOptions());

        // the running task's messages
        final JLabel status = new JLabel(" ");
        // The task monitor reports the message of the current foreground task, and each change is
        // copied into the status line. The label starts as a single space rather than empty text
        // so that it keeps one line of height before any message arrives.
        getContext().getTaskMonitor().addPropertyChangeListener("message", evt -> status.setText((String) evt.getNewValue()));

        JMenuItem itemLog = new JMenuItem("Log Folders");
        // Each click builds a new log dialog owned by the main frame.
        itemLog.addActionListener(evt -> show(new SCAExtractorLog(getMainFrame())));
        JMenu menuLog = new JMenu("Log");
        menuLog.add(itemLog);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(menuLog);
        getMainFrame().setJMenuBar(menuBar);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(tabs, BorderLayout.CENTER);
        panel.add(status, BorderLayout.SOUTH);
        show(panel);
    }

    @Override
    protected void shutdown() {
        super.shutdown();
        dbConnection.disconnect();
    }

    public static void main(String[] args) {
        launch(SCAExtractorApp.class, args);
    }
}
