// Stand-in for outside code: only what this project calls.
package auth;

public class AuthCredentials {
    public final String username;
    public final String password;

    public AuthCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
