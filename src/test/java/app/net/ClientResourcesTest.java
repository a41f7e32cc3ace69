/*
 * Checks that closing ClientResources closes the event store it gets from eventStoreProvider, and
 * that this closes the SQLite database opened through the helper. The helper's create and upgrade
 * hooks are empty because the test only needs an open database.
 */
package app.net;

import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.SqliteEventStore;

@RunWith(RobolectricTestRunner.class)
public class ClientResourcesTest {
    @Test
    public void closeClosesTheEventStoreDatabase() {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), "events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
            }
        };
        // The database is opened first so that its isOpen state shows whether close reached it.
        SQLiteDatabase db = helper.getWritableDatabase();
        SqliteEventStore store = new SqliteEventStore(helper);
        ClientResources resources = new ClientResources();
        resources.eventStoreProvider = () -> store;
        resources.close();
        assertFalse(db.isOpen());
    }
}
