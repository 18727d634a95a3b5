package cn.jiguang.core.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the database of RecordDatabase and makes its table: five text and six number columns after the key. */
final class RecordDbHelper extends SQLiteOpenHelper {

    RecordDbHelper(Context context) {
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(RecordDatabase.strings[7]).append(" (");
        for (int i = 0; i < RecordDatabase.columns.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(RecordDatabase.columns[i]).append(i < 6 ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
