package store;

import android.database.sqlite.SQLiteOpenHelper;

public class SqliteEventStore implements EventStore {
    public final SQLiteOpenHelper helper;

    public SqliteEventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    // Closing the helper closes the database it opened.
    public void close() {
        helper.close();
    }
}
