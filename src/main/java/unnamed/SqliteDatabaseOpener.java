/*
 * Opens SQLite databases by path, creating the file if absent, and reports write-ahead logging as
 * supported.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Objects;

public final class SqliteDatabaseOpener implements DatabaseOpener {
    @Override
    public final DatabaseConnection openDatabase(String path) {
        // A null path throws NullPointerException before any file is touched.
        path.getClass();
        return new SqliteConnection(new SqliteHandle(Objects.requireNonNull(SQLiteDatabase.openOrCreateDatabase(path, null))));
    }

    @Override
    public final boolean supportsWriteAheadLogging() {
        return true;
    }
}
