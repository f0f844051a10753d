/*
 * Reads and writes effect terms (side effects, benefits and complications) in a PostgreSQL
 * database through the shared DBConnection singleton. Each insert gives the new row the next id
 * after the table's current maximum and marks it as automatic, uncurated and extracted at now().
 * The curated selects build Effect beans and then attach each term's variations through
 * VariationDAO. The singleton keeps one rs field and one ps field that every method overwrites.
 * SQL errors are shown in a dialog and become a false, an empty list or a default value.
 */
package dao;

import beans.Effect;

import connection.DBConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import util.Util;

public class EffectDAO {
    private static EffectDAO instance;
    private DBConnection dbConnection = DBConnection.getInstance();
    private ResultSet rs;
    private PreparedStatement ps;

    /**
     * Creates the single instance on the first call and returns that same object on later calls.
     */
    public static EffectDAO getInstance(){
        if(instance == null){
            instance = new EffectDAO();
        }
        return instance;
    }

    /**
     * Returns one more than the largest value of field in table, for use as the next id. JDBC
     * getInt turns the NULL that max() gives on an empty table into 0, so an empty table yields 1,
     * and a table whose top id is 41 yields 42. An error or a null result set also leaves maxValue
     * at 0 and gives 1. field and table are joined into the SQL text as given.
     */
    private int getMaxValue(String field, String table){
        int maxValue = 0;
        try {
            String sql = "select max("+field+") from "+table;
            rs = dbConnection.executeQuery(sql);
            if(rs != null && rs.next()){
                // PostgreSQL names an unaliased max() column "max", so the column is read by that
                // label.
                maxValue = rs.getInt("max");
                rs.close();
            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
        return maxValue+1;
    }

    /**
     * Adds one automatically extracted side effect with the given name and technique, and returns
     * true once committed. On any SQLException the dialog reports the name as already existing,
     * the transaction is rolled back and false is returned.
     */
    public boolean insertSideEffect(String effect, String technique){
        String sql = "insert into side_effect (se_id, se_name, "
                    +"se_curated_term, se_curated_new_term, se_automatic, se_extraction_technique, se_extraction_date) "
                    +"values (?, ?, ?, ?, ?, ?, now())";
        // ps is prepared before getMaxValue runs. That call only replaces rs, so ps still holds
        // this insert when it is executed.
        ps = dbConnection.setPreparedStatement(sql);
        // Autocommit is turned off so the insert is committed explicitly and can be rolled back if
        // it fails.
        dbConnection.setAutoCommit(false);
        try {
            ps.setInt(1, getMaxValue("se_id", "side_effect"));//Return the last number plus one
            ps.setString(2, effect); // Side effect name
            ps.setBoolean(3, false); // Never curate it
            ps.setBoolean(4, false); // Never curate it
            ps.setBoolean(5, true); // This program generate it automatically
            ps.setString(6, technique); // Extraction technique
            ps.execute();
            ps.close();
            dbConnection.commit();
            dbConnection.setAutoCommit(true);
            return true;
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null,e.getMessage()+"\n\nEffect "+effect+" already exist!!!","Error",JOptionPane.ERROR_MESSAGE);
            dbConnection.rollback();
            return false;
        }
    }
    
    /**
     * Follows the same flow as insertSideEffect against the benefit table, with the id taken from
     * the maximum benefit_id.
     */
    public boolean insertBenefit(String effect, String technique){
        String sql = "insert into benefit (benefit_id, benefit_name, "
                    +"benefit_curated_term, benefit_curated_new_term, benefit_automatic, se_extraction_technique, se_extraction_date) "
                    +"values (?, ?, ?, ?, ?, ?, now())";
        ps = dbConnection.setPreparedStatement(sql);
        dbConnection.setAutoCommit(false);
        try {
            ps.setInt(1, getMaxValue("benefit_id", "benefit"));//Return the last number plus one
            ps.setString(2, effect); // Benefit name
            ps.setBoolean(3, false); // Never curate it
            ps.setBoolean(4, false); // Never curate it
            ps.setBoolean(5, true); // This program generate it automatically
            ps.setString(6, technique); // Extraction technique
            ps.execute();
            ps.close();
            dbConnection.commit();
            dbConnection.setAutoCommit(true);
            return true;
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null,e.getMessage()+"\n\nEffect "+effect+" already exist!!!","Error",JOptionPane.ERROR_MESSAGE);
            dbConnection.rollback();
            return false;
        }
    }
    
    /**
     * Returns curated benefit terms whose new-term flag equals newCurated; the boolean is written
     * into the SQL as true or false. Rows become Effect beans of kind benefit. A second loop, run
     * after rs is closed, fills each bean's variation list with one VariationDAO query per term.
     * On an SQL error a dialog appears, and the terms read up to that point are still returned
     * with their variations.
     */
    public ArrayList<Effect> selectCuratedBenefit(boolean newCurated){
        String sql = "select benefit_id, benefit_name, benefit_acronym from benefit where benefit_curated_term = true and benefit_curated_new_term = "+newCurated;
        rs = dbConnection.executeQuery(sql);
        ArrayList<Effect> benefitTerms = new ArrayList<Effect>();
        try {
            while(rs.next()){
                benefitTerms.add(new Effect(rs.getInt("benefit_id"), rs.getString("benefit_name"),rs.getString("benefit_acronym"), Effect.Effects.benefit));
            }
            rs.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
        for(int i = 0 ; i < benefitTerms.size() ; i++){
            Effect effect = benefitTerms.get(i);
            effect.setEffectVariationList(VariationDAO.getInstance().selectBenefitVariation(effect.getID()));
        }
        return benefitTerms;
    }
    
    /**
     * Does the same two-pass lookup as selectCuratedBenefit over side_effect, tagging each bean as
     * sideEffect and loading side-effect variations.
     */
    public ArrayList<Effect> selectCuratedSideEffect(boolean newCurated){
        String sql = "select se_id, se_name, se_acronym from side_effect where se_curated_term = true and se_curated_new_term = "+newCurated;
        rs= dbConnection.executeQuery(sql);
        ArrayList<Effect> sideEffectTerms = new ArrayList<Effect>();
        try {
            while (rs.next()){
                sideEffectTerms.add(new Effect(rs.getInt("se_id"), rs.getString("se_name"),rs.getString("se_acronym"), Effect.Effects.sideEffect));
            }
            rs.close();
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
        for(int i = 0 ; i < sideEffectTerms.size() ; i++){
            Effect effect = sideEffectTerms.get(i);
            effect.setEffectVariationList(VariationDAO.getInstance().selectSideEffectVariation(effect.getID()));
        }
        return(sideEffectTerms);
    }
    
    /**
     * Does the same two-pass lookup over complication, tagging each bean as complication and
     * loading complication variations.
     */
    public ArrayList<Effect> selectCuratedComplication(boolean newCurated){
        String sql = "select complication_id, complication_name, complication_acronym from complication where complication_curated_term = true and complication_curated_new_term = "+newCurated;
        rs= dbConnection.executeQuery(sql);
        ArrayList<Effect> complicationTerms = new ArrayList<Effect>();
        try {
            while(rs.next()){
                complicationTerms.add(new Effect(rs.getInt("complication_id"), rs.getString("complication_name"),rs.getString("complication_acronym"), Effect.Effects.complication));
            }
            rs.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
        for(int i = 0 ; i < complicationTerms.size() ; i++){
            Effect effect = complicationTerms.get(i);
            effect.setEffectVariationList(VariationDAO.getInstance().selectComplicationVariation(effect.getID()));
        }
        return(complicationTerms);
    }
    
    /**
     * Returns true when at least one side_effect row has this name; the name passes through
     * Util.simpleQuote before it is joined into the query. A query error shows a dialog and
     * returns false, the same answer as no match.
     */
    public boolean hasSideEffect(String effect){
        String sql = "select * from side_effect where se_name = "+Util.simpleQuote(effect);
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
    
    /**
     * Sets the boolean column curatedNewTerm of table to isCuratedNewTerm for the row whose field
     * equals id. Table and column names are joined into the text, and only the two values are
     * bound. For example, ("benefit", "benefit_curated_new_term", false, "benefit_id", 7) runs
     * update benefit set benefit_curated_new_term = ? where benefit_id = ? with false and 7.
     * Returns true after commit and false after rollback.
     */
    public boolean setCuratedNewTerm(String table, String curatedNewTerm, boolean isCuratedNewTerm, String field, int id){
        String sql = "update "+table+" set "+curatedNewTerm+" = ? where "+field+" = ?";
        ps = dbConnection.setPreparedStatement(sql);
        try {
            ps.setBoolean(1, isCuratedNewTerm);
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
