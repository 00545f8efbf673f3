/*
 * A single SQLite helper for the database file qrcode.db, version 1, built on the first
 * getInstance call from the application Context, so GlobalApplication must have run onCreate
 * before that call. SQLite runs onCreate once, when the file is first made.
 */
package com.zennemex.netty.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennemex.base.global.GlobalApplication;

/**
 * The app's SQLite history: table history mirrors HistoryBean.
 */
public class DbManager extends SQLiteOpenHelper {
    private static DbManager instance;

    private DbManager(Context context) {
        super(context, "qrcode.db", null, 1);
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager(GlobalApplication.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp TEXT, content TEXT, path TEXT, count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Binds the values as ? arguments, stores the current time in milliseconds as text, and starts
     * count at 1.
     */
    public void saveRecord(String content, String path) {
        getWritableDatabase().execSQL("INSERT INTO history (timestamp, content, path, count) VALUES (?, ?, ?, 1)",
                new Object[]{String.valueOf(System.currentTimeMillis()), content, path});
    }
}
