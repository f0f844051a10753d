/*
 * Manages paper rows: inserting and deleting them, setting their curated-new flag, listing ids and
 * filling a search grid. It also exports each paper's stored XML or TXT large object to a file and
 * parses that file into a Paper bean. The main path is selectSomePaper: for each requested id it
 * exports the file with PostgreSQL's lo_export, parses it through ProcessingXML or Util, and sorts
 * failures into two lists. Those lists are fields of the singleton, cleared at the start of each
 * selection and read afterwards through getErrorPaperList and getNotFoundPaper, so they describe
 * only the latest call. As in the other DAOs, errors surface as dialogs and as false or empty
 * results.
 */
package dao;

import GUI.AbaExtraction;

import beans.Paper;
import beans.Search;

import connection.DBConnection;

import extractor.ProcessingXML;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import util.Directory;
import util.Util;
import util.WriteFile;

public class PaperDAO{
    private static PaperDAO instance;
    private DBConnection dbConnection = DBConnection.getInstance();
    private Directory directory = Directory.getInstance();
    private WriteFile wf = WriteFile.getInstance();
    private ProcessingXML processingXML = ProcessingXML.getInstance();
    /**
     * Holds ids whose file was exported but could not be parsed into a Paper during the latest
     * selectSomePaper call.
     */
    private ArrayList<Integer> errorPaperList = new ArrayList<Integer>();
    /**
     * Holds ids whose export statement threw during the latest selectSomePaper call.
     */
    private ArrayList<Integer> notFoundPaperList = new ArrayList<Integer>();
    private ResultSet rs;
    private PreparedStatement ps;
    
    public static PaperDAO getInstance(){
        if(instance == null){
            instance = new PaperDAO();
        }
        return instance;
    }
    
    /**
     * Returns the largest paper_id itself, not the next free one. An empty table gives 0 because
     * getInt turns NULL into 0, and an error also gives 0.
     */
    public int getMaxValue(){
        int maxValue = 0;
        try {
            String sql = "select max(paper_id) from paper";
            rs = dbConnection.executeQuery(sql);
            if(rs.next()){
                maxValue = rs.getInt("max");
            }
            rs.close();
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
        return maxValue;
    }
    
    /**
     * Stores the paper unless a row with its id already exists; in that case it returns false
     * without writing. New rows are marked curated and curated-new but not automatic, with pdf,
     * html, xml and txt taken as integers from the bean. Returns true after commit; an
     * SQLException shows the paper id, rolls back and returns false.
     */
    public boolean insertPaper(Paper paper){
        if(hasPaper(paper.getID()))
            return false;
        else{
            String sql = "insert into paper (paper_id, title, journal, year, authors, pdf, html, xml, txt, paper_curated, paper_curated_new, paper_automatic) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            ps = dbConnection.setPreparedStatement(sql);
            dbConnection.setAutoCommit(false);
            try {
                ps.setInt(1,paper.getID());
                ps.setString(2,paper.getTitle());
                ps.setString(3,paper.getJournal());
                ps.setString(4,paper.getYear());
                ps.setString(5,paper.getAuthors());
                ps.setInt(6,paper.getPdf());
                ps.setInt(7,paper.getHtml());
                ps.setInt(8,paper.getXml());
                ps.setInt(9,paper.getTxt());
                ps.setBoolean(10, true);
                ps.setBoolean(11, true);
                ps.setBoolean(12, false);
                ps.execute();
                ps.close();
                dbConnection.commit();
                dbConnection.setAutoCommit(true);
                return true;
            } catch (SQLException e) {
                JOptionPane.showMessageDialog(null, e.getMessage()+"\n\nPaper number: " + paper.getID(),"Error",JOptionPane.ERROR_MESSAGE);
                dbConnection.rollback();
                return false;
            }
        }
    }
    
    /**
     * Checks whether a paper exists by id. A query error is reported and treated as absent, so
     * insertPaper then attempts the insert.
     */
    private boolean hasPaper(int paperID){
        String sql = "select * from paper where paper_id = "+paperID;
        rs = dbConnection.executeQuery(sql);
        try {
            if(rs.next()){
                rs.close();
                return true;
            }else
                rs.close();
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
        return false;
    }
    
    /**
     * Returns all paper ids in ascending order, or an empty list when the table is empty or the
     * query fails.
     */
    public ArrayList<Integer> selectAllIDPaper(){
        String sql = "select paper_id from paper order by paper_id";
        rs = dbConnection.executeQuery(sql);
        ArrayList<Integer> papers = new ArrayList<Integer>();
        try {
            while(rs.next()){
                papers.add(rs.getInt(1));
            }
            rs.close();
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
        return papers;
    }
    
    /**
     * Builds Paper beans for the given ids by exporting each one in the chosen format and parsing
     * the exported file. An id whose export throws goes to notFoundPaperList. An id that exports
     * but parses to null goes to errorPaperList and gets a line in the error log. A paper type
     * other than XML or TXT leaves every paper null, so the result is empty and both lists stay
     * empty. For ids [3, 8], where 8 has no valid XML, the result holds paper 3 and errorPaperList
     * holds 8.
     */
    public ArrayList<Paper> selectSomePaper(ArrayList<Integer> iPapers, AbaExtraction.PaperType paperType) {
        ArrayList<Paper> paperList = new ArrayList<Paper>();
        Paper paper = null;
        String out ="";
        int count = 0;
        errorPaperList.clear(); // only the papers of this selection are reported
        notFoundPaperList.clear();
        for(int i = 0; i < iPapers.size(); i++ ) {
            int paperNumber = iPapers.get(i);
            // paper is reset for each id, so the bean from the previous iteration is never added a
            // second time.
            paper = null;
            if(paperType == AbaExtraction.PaperType.XML){
                // A missing row does not make the export throw, because the select just returns no
                // rows. Such ids reach the parser and end up in errorPaperList, which is why the
                // message covers both cases.
                if(exportXML(paperNumber)){
                    paper = processingXML.openOneExtractorXML(paperNumber);
                    if( paper == null) {
                        errorPaperList.add(paperNumber);
                        out += "Either the paper number "+paperNumber+" isn't a valid XML document or it doesn't exist in the database!!!\n\n";
                    }else{
                        count++;
                    }
                }else{
                    notFoundPaperList.add(paperNumber);
                }
            }else{
                if(paperType == AbaExtraction.PaperType.TXT){
                    if(exportTXT(paperNumber)){
                        paper = Util.openOneExtractorTXT(directory.getExportedFilePlus(), paperNumber);
                        if( paper == null) {
                            errorPaperList.add(paperNumber);
                            out += "Either the paper number "+paperNumber+" isn't a valid TXT document or it doesn't exist in the database!!!\n\n";
                        }else{
                            count++;
                        }
                    }else{
                        notFoundPaperList.add(paperNumber);
                    }
                }
            }
            if( paper != null ){ 
                paperList.add(paper);
            }
        }
        // The log is written only when at least one paper failed to parse.
        if(!out.equals("")){
            wf.writeLog(out, directory.getLogExtractorDictionaryPlus(), "ErrorFile", false);
        }
        return paperList;
    }
    
    /**
     * Asks the database to write the paper's xml large object to the exported directory as
     * <id>.xml; for example, paper 12 becomes 12.xml. Returns false only when the statement
     * throws.
     */
    private boolean exportXML(int paperID){
        String sql = "select lo_export(xml, ?) from paper where paper_id = ?";
        ps = dbConnection.setPreparedStatement(sql);
        try {
            ps.setString(1, directory.getExportedFilePlus()+ "/"+paperID+".xml");
            ps.setInt(2, paperID);
            ps.execute();
            ps.close();
            return true;
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Works like exportXML for the txt column, writing <id>.txt. selectSomePaper then passes the
     * same directory and id to Util.openOneExtractorTXT.
     */
    private boolean exportTXT(int paperID){
        String sql = "select lo_export(txt, ?) from paper where paper_id = ?";
        ps = dbConnection.setPreparedStatement(sql);
        try {
            ps.setString(1, directory.getExportedFilePlus()+ "/"+paperID+".txt");
            ps.setInt(2, paperID);
            ps.execute();
            ps.close();
            return true;
        } catch (SQLException ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Returns the list object itself, so its contents change at the next selectSomePaper call.
     */
    public ArrayList<Integer> getErrorPaperList(){
        return errorPaperList;
    }
    
    /**
     * Joins the ids of the given papers with a space after each; for example, papers 3 and 7 give
     * "3 7 ", and an empty list gives an empty string.
     */
    public String getFoundPaper(ArrayList<Paper> paperList){
        String foundPapers ="";
        for(int i = 0; i < paperList.size() ; i++){
            Paper paper = paperList.get(i);
            foundPapers += paper.getID()+" ";
        }        
        return foundPapers;
    }
    
    /**
     * Uses the same space-separated format for the ids whose export failed in the latest
     * selection.
     */
    public String getNotFoundPaper(){
        String notFoundPapers = "";
        for(int i = 0 ; i < this.notFoundPaperList.size() ; i++){
            notFoundPapers += this.notFoundPaperList.get(i) +" ";
        }
        return notFoundPapers;
    }
    
    /**
     * Returns a table of id, title, year, xml and txt, ordered by id and filtered by getWhere;
     * with a null search every paper is listed.
     */
    public JTable paperToGrid(Search searchField) {
        String where = getWhere(searchField);
        String query = "select paper_id as \"ID\", title as \"Title\", year as \"Year\", xml as \"XML\", txt as \"TXT\" from paper "+where+" order by \"ID\"";
        return dbConnection.toGrid(query);
    }
    
    /**
     * Builds the where clause. Each flag that is not None adds a column = value condition followed
     * by and, and the title is always matched as a case-insensitive PostgreSQL regular expression
     * (~*). With both flags None and title abc, it yields where title ~* 'abc'.
     */
    private String getWhere(Search searchField){
        String sql = "";
        String fields = "";
        if(searchField != null){
            if(searchField.getCuratedPaper() != Search.FieldType.None){
                fields = fields + " paper_curated = "+searchField.getCuratedPaper()+" and";
            }
            if(searchField.getCuratedNewPaper() != Search.FieldType.None){
                    fields += " paper_curated_new = "+searchField.getCuratedNewPaper()+" and";
            }
            // Escape single quotes so the title stays inside the SQL literal
            String title = searchField.getTitle();
            if(title != null){
                title = title.replace("'", "''");
            }
            // The title is used as a regular expression, so characters such as . or * keep their
            // pattern meaning.
            sql = "where"+fields+" title ~* '"+title+"'";
        }
        return sql;    
    }
    
    /**
     * Deletes one paper by id; an id that does not exist still commits and returns true.
     */
    public boolean removePaper(int paperID) {
        String query = "delete from paper where paper_id = ?";
        ps = dbConnection.setPreparedStatement(query);
        try {
            ps.setInt(1, paperID);
            dbConnection.setAutoCommit(false);
            ps.execute();
            ps.close();
            dbConnection.commit();
            dbConnection.setAutoCommit(true);
            return true;
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e,"Error",JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            dbConnection.rollback();
            return false;
        }
    }
    
    /**
     * Deletes every paper row in a single committed statement.
     */
    public boolean removeAllPaper() {
        String query = "delete from paper";
        ps = dbConnection.setPreparedStatement(query);
        try {
            dbConnection.setAutoCommit(false);
            ps.execute();
            ps.close();
            dbConnection.commit();
            dbConnection.setAutoCommit(true);
            return true;
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e,"Error",JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            dbConnection.rollback();
            return false;
        }
    }
    
    /**
     * Returns ids of curated papers whose curated-new flag equals newPaper. paperID is appended to
     * the query exactly as given, right after that condition. It must therefore be empty or a
     * fragment that continues the where clause, such as an and condition starting with a space.
     */
    public ArrayList<Integer> selectCuratedPaperID(boolean newPaper, String paperID){
        String sql = "select paper_id from paper where paper_curated = true and paper_curated_new = "+newPaper+paperID;
        rs = dbConnection.executeQuery(sql);
        ArrayList<Integer> papers = new ArrayList<Integer>();
        try {
            while(rs.next()){
                papers.add(rs.getInt(1));
            }
            rs.close();
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
        return papers;
    }
    
    /**
     * Sets paper_curated_new for one paper and commits; an update that matches no row still
     * returns true.
     */
    public boolean setNewPaper(boolean isCuratedPaper, int id){
        String sql = "update paper set paper_curated_new = ? where paper_id = ?";
        ps = dbConnection.setPreparedStatement(sql);
        try {
            ps.setBoolean(1, isCuratedPaper);
            ps.setInt(2, id);
            dbConnection.setAutoCommit(false);
            ps.execute();
            ps.close();
            dbConnection.commit();
            dbConnection.setAutoCommit(true);
            return true;
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            dbConnection.rollback();
            return false;
        }
    }
}
