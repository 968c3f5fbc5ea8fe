// Stand-in: net.sqlcipher.database.SQLiteException, which SQLCipher for Android had before 4.x;
// 4.5.4 (served, in pom.xml) reports errors with android.database.sqlite.SQLiteException.
package net.sqlcipher.database;

public class SQLiteException extends android.database.sqlite.SQLiteException {

    public SQLiteException() {
    }

    public SQLiteException(String message) {
        super(message);
    }
}
