/*
 * Stores and loads login records in tab_user through the DatabaseHelper singleton. saveUser
 * inserts a new row or, when the account already exists, delegates to updateUser. Both stamp date
 * with the current time, and getLastUser sorts on that column to return the most recently saved
 * account.
 */
package com.galtavan.chainbeesmarthome.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galtavan.chainbeesmarthome.model.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class UserDao {

    /**
     * 获取最后登陆用户
     */
    public static User getLastUser() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Every row is read, newest date first, but only the first is returned; an empty table
        // yields null.
        Cursor cursor = db.query("tab_user", null, null, null, null, null, "date DESC");
        List<User> users = null;
        if(cursor.moveToFirst()){
            users = new ArrayList<User>();
            do{
                User user = new User();
                // email and date are not copied into the User.
                user.setAccount(cursor.getString(cursor.getColumnIndex("account")));
                user.setPwd(cursor.getString(cursor.getColumnIndex("pwd")));
                user.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
                user.setToken(cursor.getString(cursor.getColumnIndex("token")));
                users.add(user);
            }while(cursor.moveToNext());
        }
        cursor.close();
        return users != null && users.size() > 0 ? users.get(0) : null;
    }

    /**
     * 保存用户信息
     */
    public static void saveUser(String account, String pwd, int flag, String token) {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Existence is decided by a separate query before inserting, because the table has no
        // unique key on account.
        Cursor cursor = DatabaseHelper.getInstance().getWritableDatabase().query("tab_user", null, "account = ?", new String[]{account}, null, null, null);
        boolean isExist = cursor.getCount() > 0;
        cursor.close();
        if(isExist){
            // updateUser takes token before flag, unlike saveUser, so the arguments are reordered
            // to match.
            updateUser(account,pwd,token,flag);
        }else{
            ContentValues values = new ContentValues();
            values.put("account",account);
            values.put("pwd",pwd);
            values.put("flag",flag);
            // The insertion time in epoch milliseconds becomes this account's sort key.
            values.put("date", new Date().getTime());
            values.put("token",token);
            db.insert("tab_user", null, values);
        }
    }

    /**
     * 更新用户信息
     * @param account 账户
     * @param pwd 密码
     */
    public static void updateUser(String account, String pwd, String token, int flag) {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pwd",pwd);
        values.put("flag",flag);
        values.put("date", new Date().getTime());
        values.put("token",token);
        // Every row with this account is updated, and its date is refreshed so it becomes the last
        // user.
        db.update("tab_user", values, "account = ?", new String[]{account});
    }

}
