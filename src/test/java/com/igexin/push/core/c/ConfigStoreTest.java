/*
 * Checks the push config store's runtime table: values are set in g, a session is started, and the
 * rows are read back by opening the same database file directly.
 */
package com.igexin.push.core.c;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.push.core.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {

	private static Map<Integer, String> rows() {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("pushsdk.db", 0, null);
		// A TreeMap orders the rows by id, so the expected text lists the ids in ascending order.
		Map<Integer, String> rows = new TreeMap<Integer, String>();
		Cursor cursor = db.rawQuery("SELECT id, value FROM runtime", null);
		while (cursor.moveToNext()) {
			rows.put(cursor.getInt(0), cursor.getString(1));
		}
		cursor.close();
		return rows;
	}

	@Test
	public void newSessionStoresEveryRuntimeValueOnce() {
		g.R = 1; g.S = 2; g.O = 3; g.T = 4; g.J = 5; g.N = 6; g.P = "p";
		f.a().a(RuntimeEnvironment.getApplication());
		f.a().a(42L);
		assertEquals("{1=NDI=, 7=5, 9=2, 10=4, 11=6, 12=3, 13=p, 16=1}", rows().toString());

		// With R changed, a new session must update rows 16 and 1 in place; the row count stays at
		// eight because replace overwrites by primary key.
		g.R = 7;
		f.a().a(43L);
		assertEquals("{1=NDM=, 7=5, 9=2, 10=4, 11=6, 12=3, 13=p, 16=7}", rows().toString());
	}
}
