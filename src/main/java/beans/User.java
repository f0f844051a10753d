/*
 * Holds a user name and password, set once in the constructor and read through getters.
 */
package beans;

public class User {

	private String name;
	private String password;

	public User(String name, String password) {
		this.name = name;
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}
}
