/*
 * Wraps an SQLite database file that holds a single event_action table of answer statistics, all
 * stored as TEXT columns. Callers get one shared helper through getInstance, then call
 * openReadLink or openWriteLink and later closeLink. These three methods share one cached
 * connection in mDB, so a link opened by one of them is what the others see until it is closed.
 */
package com.pelrizo.b.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @Description 数据库帮助类
 */
public class AnswerHelperDB extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "dtddt.db";
    private SQLiteDatabase mDB = null;
    private static AnswerHelperDB mHelper = null;
    private static final Object mLock = new Object();

    //事件表
    public static final String TABLE_NAME_ACTION = "event_action";

    public AnswerHelperDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet, so the drop only matters
        // if the table is already there, and the table always starts empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_ACTION + ";");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME_ACTION +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT " +
                ",answerCount TEXT" +
                ",encyclopedias TEXT" +
                ",history TEXT" +
                ",literature TEXT" +
                ",round TEXT" +
                ",answerCorrect TEXT" +
                ");");

    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The first caller's context builds the helper, and every later call returns that same object
     * while ignoring its own context.
     */
    public static AnswerHelperDB getInstance(Context context) {
        if (mHelper == null) {
            synchronized (mLock) {
                if (mHelper == null) {
                    mHelper = new AnswerHelperDB(context);
                }
            }
        }
        return mHelper;
    }

    //获得读链接
    public SQLiteDatabase openReadLink() {
        // This goes through the static mHelper rather than this, so getInstance must have run
        // first; an already open mDB is returned as is, even when openWriteLink opened it.
        if (mDB == null || !mDB.isOpen()) {
            mDB = mHelper.getReadableDatabase();
        }
        return mDB;
    }

    //获得写链接
    public SQLiteDatabase openWriteLink() {
        if (mDB == null || !mDB.isOpen()) {
            mDB = mHelper.getWritableDatabase();
        }
        return mDB;
    }

    //关闭链接
    public void closeLink() {
        //释放数据库链接
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
            // Clearing mDB makes the next open call fetch a fresh connection instead of reusing a
            // closed one.
            mDB = null;
        }
    }

    //获取数据库名字
    public String getDbName() {
        // Before any instance exists, the constant DB_NAME is returned instead.
        if (mHelper != null) {
            return mHelper.getDatabaseName();
        }
        return DB_NAME;
    }


}
