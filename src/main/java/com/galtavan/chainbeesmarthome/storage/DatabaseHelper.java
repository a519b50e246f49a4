/*
 * Owns the single SQLite database smart_home at schema version 1, which holds a tab_user table.
 * SQLiteOpenHelper calls onCreate when the database is first created and onUpgrade when the stored
 * version is lower than SQL_VERSION. Both build the same table.
 */
package com.galtavan.chainbeesmarthome.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galtavan.chainbeesmarthome.SmartHomeApp;

/**
 * 数据存储的SQLiteOpenHelper
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Created on the first getInstance call from the SmartHomeApp context and reused afterwards.
     */
    private static DatabaseHelper mDatabaseHelper;

    public static DatabaseHelper getInstance() {
        if (mDatabaseHelper == null) {
            mDatabaseHelper = new DatabaseHelper(SmartHomeApp.getInstance());
        }
        return mDatabaseHelper;
    }

    /* 数据库版本号，当进行升级时，可通过改变这个版本号来操作*/
    private static final int SQL_VERSION = 1;
    /* 数据库名称*/
    private static final String SQL_NAME = "smart_home";

    private DatabaseHelper(Context context) {
        super(context, SQL_NAME, null, SQL_VERSION);
    }


    @Override
    public final void onCreate(SQLiteDatabase db) {
        // The table has no primary key or unique constraint; one row per account is kept only
        // because UserDao.saveUser checks before inserting.
        StringBuilder sqlBuilder = new StringBuilder();

        // 1.用户表
        sqlBuilder.append("CREATE TABLE tab_user");
        sqlBuilder.append(" ( ");
        sqlBuilder.append("account TEXT, ");
        sqlBuilder.append("email TEXT, ");
        sqlBuilder.append("pwd TEXT, ");
        sqlBuilder.append("flag INTEGER, ");
        sqlBuilder.append("token TEXT, ");
        // date holds epoch milliseconds written by UserDao, and getLastUser sorts on it.
        sqlBuilder.append("date BIGINT");
        sqlBuilder.append(");");
        db.execSQL(sqlBuilder.toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            // Upgrading discards all stored users and then rebuilds the table with the same
            // columns as onCreate, so the two definitions must be changed together.
            db.execSQL("DROP TABLE IF EXISTS tab_user");

            StringBuilder sqlBuilder = new StringBuilder();

            // 1.用户表
            sqlBuilder.append("CREATE TABLE tab_user");
            sqlBuilder.append(" ( ");
            sqlBuilder.append("account TEXT, ");
            sqlBuilder.append("email TEXT, ");
            sqlBuilder.append("pwd TEXT, ");
            sqlBuilder.append("flag INTEGER, ");
            sqlBuilder.append("token TEXT, ");
            sqlBuilder.append("date BIGINT");
            sqlBuilder.append(");");
            db.execSQL(sqlBuilder.toString());
        }
    }
}
