package connection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.postgresql.PGConnection;
import org.postgresql.largeobject.LargeObject;
import org.postgresql.largeobject.LargeObjectManager;

/**
 * 
 * Connection manager class of the platform.
 * It was created with Singleton principle in mind !
 * 
 */
public class DBConnection {
	
	// Verify the connection status
	public enum ConnectionStatus {ConnectedNotEmpty,NotConnected,ConnectedEmpty};

	 // Static instance of the Class
	private static DBConnection instance = null;

	// Boolean that verify if the connection was well executed.
	private boolean connected;

	// Default connection variables
	private Connection connection;
	private Statement statement;
	private PreparedStatement ps;

	// General connection Url default
	private String url;

	
	private String host;
	private String user;
	private String psw;
	
	private String testSQL;
	private String error;
	
	/**
	 * ConnectionStatus
	 * that keeps one of the possible status that refers to the connection
	 */
	private ConnectionStatus connStatus;
	
	/**
	 * Default resultset object that contains the results
	 * of an default executed query "executeQuery()"
	 */
	private ResultSet rs;
	
	/**
	 * Each new instance replaces the one getInstance returns, so the last one constructed wins.
	 */
	public DBConnection(String host, String user, String psw){
		// Instantiate the class attribute to this SingleTon pattern
		instance = this;

		this.host = host;
		this.user = user;
		this.psw = psw;
		// The host is appended as is, so it must carry the rest of the URL, e.g.
		// "localhost:5432/mydb".
		url = "jdbc:postgresql://";
		testSQL = "select schemaname from pg_tables where schemaname <> 'information_schema' and schemaname <> 'pg_catalog'";
		
		// Loads the postresql jdbc driver
		try{
			// A driver load failure is only printed, and a later connect then fails through its
			// SQLException path.
			Class.forName("org.postgresql.Driver");
		} catch(Exception e){
			System.out.println(e.getMessage());
		}
	}

	// Returns an instance variable
	public static DBConnection getInstance(){
		// Returns null if no DBConnection has been constructed yet.
		return instance;
	}

	// Returns the connection object Java
	public Connection getConnection(){
		return connection;
	}

	// Tests the current connection status
	public ConnectionStatus testConnection(){
		// Each call opens a fresh connection through connect; ConnectedNotEmpty is never returned.
		if(!connect()){
			return ConnectionStatus.NotConnected; 
		} else {
			return ConnectionStatus.ConnectedEmpty;
		} 
	}
	
	// Connects the DB Connection Object to the real one
	public boolean connect(){
		System.out.println("\nStarting connection...");
		// Set before the attempt and cleared in the catch, so it stays true only if opening, the
		// isolation change and statement creation all succeeded.
		connected = true;
		try {
			connection = DriverManager.getConnection(url+host, user, psw);
			connection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);

			// This single forward-only, read-only statement serves every executeQuery call.
			// Running a new query on it closes the previous ResultSet, so each result must be read
			// fully, front to back, before the next query.
			statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			System.out.println("Done. Connected!!!");
			return connected;

		} catch (SQLException e) {
			// Set only on failure; a later successful connect keeps the old message.
			error = ": check if the database was started up!!!\n\n"+e;
			connected = false;
			System.out.println("Done. Error: Not Connected!!!");
			return connected;
		}
	}
	
	// Returns the message that refers to the error on the DB Connection
	public String getMessageError(){
		return error;
	}

	// Sets the autocommit feature to ON or OFF
	public void setAutoCommit(boolean commit){
		try {
			// Needs a prior successful connect, since connection is null before one.
			connection.setAutoCommit(commit);
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(null,"Error on setting the auto commit!!!\n\n"+e.getMessage(),
					"Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	// Disconnects the possible current connection, optionally committing the data first
	public boolean disconnect(boolean commit){
		System.out.println("Starting disconnection...");
		try {
			// No connected check here: statement and connection must already exist, or a
			// NullPointerException escapes the catch.
			if(commit){
				System.out.println("Starting commiting data...");
				connection.commit();
				System.out.println("Data commited");
			}
			statement.close();
			connection.close();
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(null,"Error on the connection closing!!!\n\n"+e.getMessage(),
					"Error",JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return false;
		}
		System.out.println("Disconnected");
		connected = false;
		return !connected;
	}

	// Disconnects the possible current connection by simply closing it
	public boolean disconnect(){
		// The flag is cleared before closing, so a failed close still returns false and leaves
		// connected false.
		if(connected){
			connected = false;
			System.out.println("\nStarting disconnection...");
			try {
				statement.close();
				connection.close();

			} catch (SQLException e) {
				JOptionPane.showMessageDialog(null,"Error on the connection closing!!!\n\n"+e.getMessage(),
						"Error",JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
				return connected;
			}
			System.out.println("Disconnected!!!");
			// Nulled only after a successful close.
			connection = null;
			return !connected;
		} else {
			return !connected;
		}
	}

	// Forces the commit of the data
	public boolean commit(){
		// Returns false without touching the connection when not connected.
		if(connected){
			try {
				connection.commit();
				return true;
			} catch (SQLException e) {
				System.out.println(e.getMessage());
				return false;
			}
		} else {return false;}
	}

	// Rolls back the data
	public boolean rollback(){
		if(connected){
			try {
				connection.rollback();
				return true;
			} catch (SQLException e) {
				JOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		} else {return false;}
	}

	// Returns the java compatible's jdbc prepared statement
	public PreparedStatement setPreparedStatement(String query){
		try {
			// Each call replaces the stored ps. The returned statement is the caller's to close,
			// and null comes back after an error dialog.
			ps = connection.prepareStatement(query);
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
		return ps;
	}

	// Executes the given query and returns its ResultSet
	public ResultSet executeQuery(String query){
		try {
			// Returns null after showing a dialog, so callers must check for it.
			return statement.executeQuery(query);
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
	}


	// Stores the given file as a PostgreSQL large object and returns its oid
	public int getOID(String filename) throws SQLException{

		// Auto-commit is forced off for the copy and back on at the end, whatever the outcome, so
		// the caller's earlier setting is not preserved.
		connection.setAutoCommit(false);

		// 0 is returned on any IO or SQL failure; setAutoCommit and rollback may still throw
		// SQLException to the caller.
		int oid = 0;
		try {

			// all LargeObject API calls must be within a transaction block
			LargeObjectManager lobj = ((PGConnection)connection)
					.getLargeObjectAPI();

			//create a new large object
			oid = lobj.create(LargeObjectManager.READ | LargeObjectManager.WRITE);

			// open the large object for write
			LargeObject obj = lobj.open(oid, LargeObjectManager.WRITE);

			// Now open the file
			File file = new File(filename);
			try (FileInputStream fis = new FileInputStream(file)) {
				// Copy the data from the file to the large object
				byte buf[] = new byte[2048];
				int s=0;
				// Copies in 2048-byte chunks until read returns -1; e.g. a 5000-byte file is
				// written as 2048 + 2048 + 904.
				while ((s=fis.read(buf, 0, buf.length))>0) {
					obj.write(buf, 0, s);
				}
			}

			// Close the large object (the file is closed with its block)
			obj.close();

		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			connection.rollback(); // no large object is kept of a file that wasn't copied whole
			oid = 0;
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(null, e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			connection.rollback();
			oid = 0;
		}

		// Switching auto-commit on commits the open transaction, and only that keeps the new large
		// object on success.
		connection.setAutoCommit(true);

		return oid;

	}

	/**
	 * 
	 * Returns the JTable generated from the query and
	 * that has a checkboxes selection feature
	 * 
	 */
	public JTable toGrid(String query){
		JTable grid = new JTable();

		// rs is shared instance state, and each call overwrites it.
		rs = executeQuery(query);

		grid.setCellSelectionEnabled(false);
		grid.setColumnSelectionAllowed(false);
		grid.setDragEnabled(false);
		grid.setRowSelectionAllowed(true);

		try {

			// A failed query yields an empty table with the default model.
			if(rs == null){return grid;}

			ResultSetMetaData metaData = rs.getMetaData();
			int colCount = metaData.getColumnCount();

			Vector cols = new Vector();
			for(int column = 0; column < colCount; column++){
				cols.addElement(metaData.getColumnLabel(column + 1)); 
			}
			// The rows hold only the query columns; DefaultTableModel pads them, so each Delete
			// cell starts null.
			cols.addElement("Delete");

			Vector lines = new Vector();
			while(rs.next()){
				Vector regs = new Vector();
				for(int i = 1; i <= metaData.getColumnCount(); i++){
					regs.addElement(rs.getObject(i));
				} 
				lines.addElement(regs);
			}
			rs.close();

			grid.setModel(new DefaultTableModel(lines,cols){
				// The query must return exactly five columns of these types. A sixth query column
				// would make Delete index 6, past both arrays, and only index 5 is editable.
				Class[] types = new Class[]{
						Integer.class, String.class,Integer.class,Integer.class,Integer.class,Boolean.class};
				boolean[] canEdit = new boolean[]{
						false, false,false,false,false, true};

				@Override
				public Class getColumnClass(int columnIndex){
					return this.types[columnIndex];
				}

				@Override
				public boolean isCellEditable(int rowIndex, int columnIndex) {
					return canEdit[columnIndex];
				}
			});

		} catch(Exception e) {e.printStackTrace();return grid;}
		return grid;
	}

}
