/*
 * Persists each answer as a row in a single SQLite table and reads rows back as HistoryBean
 * objects. One shared helper, built lazily on the application context, serves every caller.
 * addHistory and addHistoryPro both go through one insert, and both searches share one query
 * ordered by id.
 */
package com.brabevel.bear.Bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brabevel.bear.AD.MyApp;
import com.brabevel.bear.Count.CountEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The history of answered questions, one row an answer, right or wrong.
 */
public class HistoryBeanSqlUtil extends SQLiteOpenHelper {
    private static final String TABLE = "history";
    private static HistoryBeanSqlUtil sInstance;

    private HistoryBeanSqlUtil(Context context) {
        super(context, "history.db", null, 1);
    }

    /**
     * synchronized keeps two threads from building two helpers; MyApp.getContext must already be
     * set, which MyApp.onCreate does before any activity starts.
     */
    public static synchronized HistoryBeanSqlUtil getInstance() {
        if (sInstance == null) {
            sInstance = new HistoryBeanSqlUtil(MyApp.getContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // chosen and is_right are stored with each row; searchAllRight filters on is_right, and
        // HistoryBean carries neither value.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, num1 INTEGER,"
                + " num2 INTEGER, num3 INTEGER, sign1 TEXT, sign2 TEXT, chosen INTEGER, right_answer INTEGER,"
                + " is_right INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Two-operand questions: num3 is stored as 0 and both signs as null, so only Pro rows carry
     * three operands.
     */
    public void addHistory(CountEnum countEnum, int num1, int num2, int chosen, int right, boolean isRight) {
        add(countEnum, num1, num2, 0, null, null, chosen, right, isRight);
    }

    public void addHistoryPro(int num1, int num2, int num3, String sign1, String sign2, int chosen, int right, boolean isRight) {
        add(CountEnum.Pro, num1, num2, num3, sign1, sign2, chosen, right, isRight);
    }

    /**
     * type holds countEnum.name(), e.g. "Pro", and HistoryBean.getType returns that string
     * unchanged.
     */
    private void add(CountEnum countEnum, int num1, int num2, int num3, String sign1, String sign2, int chosen, int right, boolean isRight) {
        ContentValues values = new ContentValues();
        values.put("type", countEnum.name());
        values.put("num1", num1);
        values.put("num2", num2);
        values.put("num3", num3);
        values.put("sign1", sign1);
        values.put("sign2", sign2);
        values.put("chosen", chosen);
        values.put("right_answer", right);
        // SQLite has no boolean column, so isRight becomes 1 or 0, the same values searchAllRight
        // matches as strings.
        values.put("is_right", isRight ? 1 : 0);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Every record, in the order stored.
     */
    public List<HistoryBean> searchAll() {
        return search(null, null);
    }

    public List<HistoryBean> searchAllRight(boolean isRight) {
        return search("is_right = ?", new String[]{isRight ? "1" : "0"});
    }

    public void delByID(int id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * A null selection with null args returns every row; ordering by id returns rows oldest first,
     * since AUTOINCREMENT ids only grow.
     */
    private List<HistoryBean> search(String selection, String[] selectionArgs) {
        List<HistoryBean> list = new ArrayList<>();
        // Passing null for the columns selects all of them, so getColumnIndex finds each column by
        // name.
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, selectionArgs, null, null, "id");
        while (cursor.moveToNext()) {
            list.add(new HistoryBean(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("type")),
                    cursor.getInt(cursor.getColumnIndex("num1")),
                    cursor.getInt(cursor.getColumnIndex("num2")),
                    cursor.getInt(cursor.getColumnIndex("num3")),
                    cursor.getString(cursor.getColumnIndex("sign1")),
                    cursor.getString(cursor.getColumnIndex("sign2")),
                    cursor.getInt(cursor.getColumnIndex("right_answer"))));
        }
        cursor.close();
        return list;
    }
}
