/*
 * Loads the variation strings of a benefit, side effect or complication by the term's id, with one
 * method per variation table, and returns them as EffectVariation beans. EffectDAO calls these
 * once for each curated term it reads.
 */
package dao;

import beans.EffectVariation;

import connection.DBConnection;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class VariationDAO {
    private static VariationDAO instance;
    private DBConnection dbConnection = DBConnection.getInstance();
    /**
     * Shared result set that each call overwrites.
     */
    private ResultSet rs;
    
    public static VariationDAO getInstance(){
        if(instance == null){
            instance = new VariationDAO();
        }
        return instance;
    }
    
    /**
     * Returns every benefit_variation row for effectID in the order the database gives them; the
     * list is empty when there are none or the query fails.
     */
    public ArrayList<EffectVariation> selectBenefitVariation(int effectID){
        String sql = "select * from benefit_variation where benefit_id = "+effectID;
        rs= dbConnection.executeQuery(sql);
        ArrayList<EffectVariation> effectVariation = new ArrayList<EffectVariation>();
        try {
            while(rs.next()){
                effectVariation.add(new EffectVariation(rs.getInt("benefit_id"), rs.getString("benefit_variation")));
            }
            rs.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
        return effectVariation;
    }
    
    /**
     * Does the same lookup in side_effect_variation, keyed by se_id.
     */
    public ArrayList<EffectVariation> selectSideEffectVariation(int effectID){
        String sql = "select * from side_effect_variation where se_id = "+effectID;
        rs= dbConnection.executeQuery(sql);
        ArrayList<EffectVariation> effectVariation = new ArrayList<EffectVariation>();
        try {
            while(rs.next()){
                effectVariation.add(new EffectVariation(rs.getInt("se_id"), rs.getString("se_variation")));
            }
            rs.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
        return effectVariation;
    }

    /**
     * Does the same lookup in complication_variation, keyed by complication_id.
     */
    public ArrayList<EffectVariation> selectComplicationVariation(int effectID){
        String sql = "select * from complication_variation where complication_id = "+effectID;
        rs= dbConnection.executeQuery(sql);
        ArrayList<EffectVariation> effectVariation = new ArrayList<EffectVariation>();
        try {
            while(rs.next()){
                effectVariation.add(new EffectVariation(rs.getInt("complication_id"), rs.getString("complication_variation")));
            }
            rs.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
        return effectVariation;
    }
    
}
