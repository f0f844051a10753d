/*
 * Checks a user's name and password against the sca_user table.
 */
package dao;

import beans.User;

import connection.DBConnection;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import util.Util;

public class UserDAO {
    private DBConnection dbConnection = DBConnection.getInstance();
    private User user;

    public UserDAO(User user){
        this.user = user;
    }

    /**
     * Returns true when at least one sca_user row matches both the name and the password of the
     * user passed to the constructor. A query error shows a dialog and returns false.
     */
    public boolean isDBUser() throws Exception{
        String sql = "select * from sca_user where user_name = "+Util.simpleQuote(user.getName())+" and user_password = "+Util.simpleQuote(user.getPassword());
        ResultSet rs = dbConnection.executeQuery(sql);
        try{
            if(rs.next()){
                rs.close();
                return true;
            }else{
                rs.close();
                return false;
            }
        }catch(SQLException e){
            JOptionPane.showMessageDialog(null, e, "Error",JOptionPane.ERROR_MESSAGE);
        }
        return false;
    }
}
