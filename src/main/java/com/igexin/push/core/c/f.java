package com.igexin.push.core.c;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.push.b.d;
import com.igexin.push.core.g;

/** The config store: keeps the push runtime values of g in a table, one row per id. */
public class f {
    private static final f a = new f();
    private SQLiteDatabase b;

    public static f a() {
        return a;
    }

    /** Opens the store's database, creating its table when missing. */
    public void a(Context context) {
        b = context.openOrCreateDatabase("pushsdk.db", Context.MODE_PRIVATE, null);
        b.execSQL("CREATE TABLE IF NOT EXISTS runtime (id INTEGER PRIMARY KEY, value TEXT)");
    }

    static void a(f store, SQLiteDatabase db, int id, String value) {
        store.b(db, id, value);
    }

    private void b(SQLiteDatabase db, int id, String value) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("value", value);
        // replace overwrites a row with the same id, so storing a value again keeps one row per
        // id.
        db.replace("runtime", null, row);
    }

    private void a(d task) {
        // Tasks are handed b, which stays null until a(Context) has run, so call that first.
        task.c = b;
        task.a();
    }

    /** Sets a new session and stores it, then every other runtime value. */
    public void a(long session) {
        // Set before the task runs, so any task reading g.t sees the new session.
        g.t = session;
        a(new j(this));
    }

    /**
     * Runs its seven tasks in this order, each against the store's database.
     */
    void d() {
        a(new i(this));
        a(new k(this));
        a(new l(this));
        a(new m(this));
        a(new n(this));
        a(new o(this));
        a(new p(this));
    }
}
