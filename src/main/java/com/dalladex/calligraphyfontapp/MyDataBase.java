/*
 * Keeps gallery images as blobs in one SQLite table and mirrors them in an in-memory list.
 * Deleting rebuilds the table from that list, so row ids are not kept. InsertImages needs database
 * already set, by open or by an earlier read or clear.
 */
package com.dalladex.calligraphyfontapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

class MyDataBase {

    public MyHelper helper;
    public static String TABLE_NAME = "GalleryImage";
    public SQLiteDatabase database;
    public static String IMAGE_ID = "id";
    public ArrayList<byte[]> images = new ArrayList<>();


    public MyDataBase(Context context) {
        // Database version 5. Raising it runs onUpgrade, which drops the table and every stored
        // image.
        helper = new MyHelper(context, "Calligraphy.db", null, 5);
    }

    public void Close() {
        helper.close();
    }

    public void InsertImages(byte[] b) {
        ContentValues cv = new ContentValues();
        // The key must match the Gimage column created in MyHelper.onCreate.
        cv.put("Gimage", b);
        database.insert(TABLE_NAME, null, cv);
    }

    public void addArrylist() {
        images.clear();
        Cursor res = getAllData();
        while (res.moveToNext()) {
            // Column 1 is Gimage, because select * returns id first.
            byte[] bytes = res.getBlob(1);
            images.add(bytes);
        }
        res.close();

    }

    public void clearTable() {
        database = helper.getReadableDatabase();
        String deleteQuery = "delete from " + TABLE_NAME;
        database.execSQL(deleteQuery);
    }

    /**
     * Removes by list position, not by row id. Example: rows A, B, C with delete(1) leave A and C,
     * which are inserted again under new autoincrement ids. A position outside the list throws
     * IndexOutOfBoundsException before the table is cleared.
     */
    public void delete(int positionToRemove) {
        addArrylist();
        images.remove(positionToRemove);
        clearTable();
        for (int i = 0; i < images.size(); i++) {
            InsertImages(images.get(i));
        }
    }

    public Cursor getAllData() {
        database = helper.getReadableDatabase();
        return database.rawQuery("select * from GalleryImage", null);
    }

    public void open() {
        this.database = this.helper.getWritableDatabase();
    }

    public class MyHelper extends SQLiteOpenHelper {
        public MyHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // id autoincrements, so rows inserted again get new ids. Image blobs cannot be null.
            String query = "create table GalleryImage(" + IMAGE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,Gimage" + " BLOB NOT NULL);";
            sqLiteDatabase.execSQL(query);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(sqLiteDatabase);
        }
    }
}
