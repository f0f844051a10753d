package util;

import connection.DBConnection;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

/**
 * Creates once per test run the database sca_test from the shipped schema, connected as the program does,
 * and a default folder whose exported-file folder the database server can write (lo_export).
 */
public class DatabaseFixture {

    private static DBConnection dbConnection;

    public static synchronized DBConnection setUp() throws Exception {
        if (dbConnection != null)
            return dbConnection;
        Path dir = Files.createTempDirectory("sca-test", PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwxr-xr-x")));
        Directory directory = Directory.getInstance();
        directory.setFolderProperty(dir + "/defaultFolder.properties");
        directory.saveDefaultDir(dir + "/");
        Files.setPosixFilePermissions(Paths.get(directory.getExportedFilePlus()), PosixFilePermissions.fromString("rwxrwxrwx"));

        Properties property = directory.loadConnectionDir();
        String server = property.getProperty("ip") + ":" + property.getProperty("port") + "/";
        DBConnection admin = new DBConnection(server + "postgres", property.getProperty("username"), property.getProperty("password"));
        if (!admin.connect())
            throw new IllegalStateException(admin.getMessageError());
        admin.getConnection().createStatement().execute("drop database if exists sca_test");
        admin.getConnection().createStatement().execute("create database sca_test");
        admin.disconnect();

        DBConnection db = new DBConnection(server + "sca_test", property.getProperty("username"), property.getProperty("password"));
        if (!db.connect())
            throw new IllegalStateException(db.getMessageError());
        db.getConnection().createStatement().execute(new String(DatabaseFixture.class.getResourceAsStream("/schema.sql").readAllBytes()));
        dbConnection = db;
        return db;
    }

    // Empties the tables and the input folder
    public static void clean() throws Exception {
        execute("truncate paper, side_effect, benefit, complication, sca_user cascade");
        empty(Directory.getInstance().getInputFilePlus());
    }

    // Deletes the files of the folders that exist
    public static void empty(String... dirs) {
        for (String dir : dirs) {
            File[] files = new File(dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++)
                files[i].delete();
        }
    }

    public static void execute(String sql) throws Exception {
        try (Statement statement = dbConnection.getConnection().createStatement()) {
            statement.execute(sql);
        }
    }

    // The first column of the first row
    public static String value(String sql) throws Exception {
        try (Statement statement = dbConnection.getConnection().createStatement(); ResultSet rs = statement.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        }
    }

    public static void write(String dir, String name, String content) throws Exception {
        Files.write(Paths.get(dir, name), content.getBytes());
    }
}
