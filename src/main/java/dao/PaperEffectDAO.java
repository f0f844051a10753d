/*
 * Records where in each paper an effect was found, writing one row per paper, effect and sentence
 * position into the link table the caller names, all in one transaction. Before each insert it
 * looks in paper_side_effect for a row with the same paper, effect, section, page, paragraph and
 * sentence, and skips the insert if one is found.
 */
package dao;

import beans.Effect;
import beans.PaperEffect;

import connection.DBConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import util.Util;

public class PaperEffectDAO {
    private static PaperEffectDAO instance;
    private DBConnection dbConnection = DBConnection.getInstance();
    private PreparedStatement ps;
    private ResultSet rs;
    
    public static PaperEffectDAO getInstance(){
        if(instance == null){
            instance = new PaperEffectDAO();
        }
        return instance;
    }
    
    /**
     * For every PaperEffect in list and every Effect in its effect list, inserts a row into table
     * whose effect column is named by id. Returns true when at least one row was inserted and
     * committed; one failing insert rolls back the whole call. The existence check uses only rs,
     * so the ps prepared here stays valid through the loop.
     */
    public boolean insertEffect(ArrayList<PaperEffect> list, String table, String id) {
        boolean isInsert = false;
        String sql = "insert into "+table+"(paper_id, "+id+", section, page, paragraph, sentence, whole_sentence) values (?, ?, ?, ?, ?, ?, ?)";
        ps = dbConnection.setPreparedStatement(sql);
        int i = 0;
        Effect effect = null;
        ArrayList<Effect> effectList;
        dbConnection.setAutoCommit(false);
        try {
            for( i = 0; i < list.size(); i++ ) {
                effectList = list.get(i).getEffectList();
                for(int j = 0 ; j < effectList.size() ; j++){
                    effect = effectList.get(j);
                    if(!hasPaperSideEffect(list, i, effect.getID())) {
                        ps = getPaperEffect(ps, list, i, effect.getID());
                        ps.execute();
                        isInsert = true;
                    }
                } 
            }
            ps.close();
            dbConnection.commit();
            dbConnection.setAutoCommit(true);
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e+"\n\nPaper number "+list.get(i).getPaperID()+" and Effect number "+effect.getID(),"Error",JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            dbConnection.rollback();
            dbConnection.setAutoCommit(true);
            isInsert = false; // nothing of the batch was kept
        }
        return isInsert;
    }
    
    /**
     * Binds one row: paper and location come from list entry i and the effect from effectID. The
     * section is stored in lower case to match the check.
     */
    private PreparedStatement getPaperEffect(PreparedStatement ps, ArrayList<PaperEffect> list, int i, int effectID) throws SQLException {
        ps.setInt(1, list.get(i).getPaperID());
        ps.setInt(2, effectID);
        ps.setString(3, list.get(i).getSection().toLowerCase());
        ps.setInt(4, list.get(i).getPage());
        ps.setInt(5, list.get(i).getParagraph());
        ps.setInt(6, list.get(i).getNumberSentence());
        ps.setString(7, list.get(i).getWholeSentence());
        return ps;
    }
    
    /**
     * Returns true when paper_side_effect already holds this paper, effect and location; the
     * lower-cased section passes through Util.simpleQuote. A query error counts as not present, so
     * the insert is attempted.
     */
    private boolean hasPaperSideEffect(ArrayList<PaperEffect> list, int i, int effectID){
        String sql = "select * from paper_side_effect where "
                + "paper_id = "+list.get(i).getPaperID()+" and "
                + "se_id = "+effectID+" and "
                + "section = "+Util.simpleQuote(list.get(i).getSection().toLowerCase())+" and "
                + "page = "+list.get(i).getPage()+" and "
                + "paragraph = "+list.get(i).getParagraph()+" and "
                + "sentence = "+list.get(i).getNumberSentence();
        rs = dbConnection.executeQuery(sql);
        try {
            if(rs.next()){
                rs.close();
                return true;
            }else{
                rs.close();
                return false;
            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
        return false;
    }

}
