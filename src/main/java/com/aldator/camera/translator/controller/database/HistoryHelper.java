/*
 * Stores translation history in a single SQLite table with source and target language codes and
 * texts. One lazily created shared instance opens the database, and insert, delete, deleteAll and
 * getAll each open it on demand. Rows are mapped to and from History objects.
 */
package com.aldator.camera.translator.controller.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.aldator.camera.translator.model.History;

import java.util.ArrayList;

public class HistoryHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "translate_history.db";
    private static final int DATABASE_VERSION = 1;

    public static HistoryHelper instance;

    /**
     * Synchronized so concurrent first calls build only one helper. The context from the first
     * call is the one kept for later calls.
     */
    public static synchronized HistoryHelper getInstance(Context context) {
        if (instance == null)
            instance = new HistoryHelper(context);
        return instance;
    }

    public HistoryHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE IF NOT EXISTS " + "tbl_history" + " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "in_code TEXT NOT NULL, " +
                "in_text TEXT NOT NULL, " +
                "out_code TEXT NOT NULL, " +
                "out_text TEXT NOT NULL" +
                ");";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the whole table, so all saved history is lost before the table is
        // recreated.
        db.execSQL("DROP TABLE IF EXISTS " + "tbl_history");
        onCreate(db);
    }

    public long insert(History h) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("in_code", h.getInCode());
        values.put("in_text", h.getInText());
        values.put("out_code", h.getOutCode());
        values.put("out_text", h.getOutText());

        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails.
        return db.insert("tbl_history", null, values);
    }

    public boolean delete(History h) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on the id alone; the other fields of h are ignored. Returns true only if at
        // least one row was removed.
        int res = db.delete("tbl_history", "id=?", new String[]{h.getId() + ""});
        return res > 0;
    }

    public int deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row and returns the count removed.
        return db.delete("tbl_history", null, null);
    }

    public ArrayList<History> getAll() {
        ArrayList<History> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + "tbl_history";
        Cursor res = db.rawQuery(query, null);
        // On an empty table moveToFirst fails and the cursor is already after last, so the loop is
        // skipped and an empty list is returned.
        res.moveToFirst();

        while (!res.isAfterLast()) {
            // Columns are read by position, which depends on SELECT * keeping the order used in
            // onCreate.
            int id = res.getInt(0);
            String inCode = res.getString(1);
            String inText = res.getString(2);
            String outCode = res.getString(3);
            String outText = res.getString(4);
            list.add(new History(id, inCode, inText, outCode, outText));
            res.moveToNext();
        }
        res.close();
        return list;
    }
}
