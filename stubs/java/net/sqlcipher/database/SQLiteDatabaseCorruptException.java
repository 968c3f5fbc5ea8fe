// Stand-in: net.sqlcipher.database.SQLiteDatabaseCorruptException, which SQLCipher for Android had
// before 4.x; 4.5.4 (served, in pom.xml) no longer has it.
package net.sqlcipher.database;

public class SQLiteDatabaseCorruptException extends SQLiteException {

    public SQLiteDatabaseCorruptException() {
    }

    public SQLiteDatabaseCorruptException(String message) {
        super(message);
    }
}
