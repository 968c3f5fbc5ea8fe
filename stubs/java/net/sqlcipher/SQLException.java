// Stand-in: net.sqlcipher.SQLException, which SQLCipher for Android had before 4.x; 4.5.4 (served,
// in pom.xml) reports errors with android.database.SQLException.
package net.sqlcipher;

public class SQLException extends android.database.SQLException {

    public SQLException() {
    }

    public SQLException(String message) {
        super(message);
    }
}
