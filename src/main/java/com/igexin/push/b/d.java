package com.igexin.push.b;

import android.database.sqlite.SQLiteDatabase;

/** A task run against the push runtime database. */
public abstract class d {
    /**
     * Set by the config store just before a() runs.
     */
    public SQLiteDatabase c;

    public abstract void a();
}
