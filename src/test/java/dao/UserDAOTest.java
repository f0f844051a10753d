package dao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import beans.User;

import org.junit.Test;

import util.DatabaseFixture;

public class UserDAOTest {

    @Test
    public void isDBUserOnlyForAStoredNameAndPassword() throws Exception {
        DatabaseFixture.setUp();
        DatabaseFixture.clean();
        DatabaseFixture.execute("insert into sca_user values ('curator', 'secret')");

        assertTrue(new UserDAO(new User("curator", "secret")).isDBUser());
        assertFalse(new UserDAO(new User("curator", "wrong")).isDBUser());
        assertFalse(new UserDAO(new User("o'brien", "secret")).isDBUser());
    }
}
