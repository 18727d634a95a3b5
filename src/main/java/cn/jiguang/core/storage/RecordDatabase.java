/*
 * Keeps one process-wide SQLite handle over a single table, strings[7], opened through
 * RecordDbHelper. A caller gets the shared object from getInstance, must call open(true) or
 * open(false) before any query or write, and calls close when done. Until open succeeds db is
 * null, and each data method catches the resulting exception and returns its fallback. Rows hold
 * five strings and six ints, written by insert and update and turned back into a RecordEntry by
 * toEntry from a cursor returned by queryById, queryLast or queryAll. All instance methods
 * synchronize on the object, so calls from different threads run one at a time.
 */
package cn.jiguang.core.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jiguang.log.Logger;

public final class RecordDatabase
{
  /**
   * Guards creation of instance, and is a separate monitor from the one the data methods
   * synchronize on.
   */
  private static Object lock = new Object();
  private static RecordDatabase instance;
  private Context context;
  private RecordDbHelper helper;
  private SQLiteDatabase db;
  /**
   * Holds the table name, column names, log tag, log messages and SQL fragments; columns fixes the
   * projection order for queryById, and toEntry reads by that position.
   */
  static final String[] strings = {
    decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
    decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
    decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
    decode(""), decode(""), decode(""), decode(""), decode("")
  };
  public static final String[] columns = { strings[4], decode(""), strings[12], strings[6], strings[9], strings[2], strings[10], strings[13], strings[3], strings[8], strings[14], strings[11] };

  // XOR-decodes an obfuscated literal with a repeating five-value key
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    while (i < arrayOfChar.length)
    {
      int k;
      // Here index 8 gives 8 % 5 = 3, so that character is XORed with 105.
      switch (i % 5)
      {
        case 0:
          k = 10;
          break;
        case 1:
          k = 21;
          break;
        case 2:
          k = 60;
          break;
        case 3:
          k = 105;
          break;
        default:
          k = 77;
          break;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ k);
      i++;
    }
    return new String(arrayOfChar).intern();
  }

  private RecordDatabase(Context context)
  {
    this.context = context;
    this.helper = new RecordDbHelper(context);
  }

  public static RecordDatabase getInstance(Context context)
  {
    synchronized (lock)
    {
      // Only the first context is kept, so later calls return the same object whatever context
      // they pass.
      if (instance == null) instance = new RecordDatabase(context);
      return instance;
    }
  }

  private synchronized boolean openWritable()
  {
    try
    {
      // On failure db keeps its previous value, which is null before the first successful open,
      // the error message is logged and false is returned.
      this.db = this.helper.getWritableDatabase();
      return true;
    }
    catch (Exception e)
    {
      Logger.severe(strings[0], new StringBuilder().append(strings[17]).append(e.getMessage()).toString());
    }
    return false;
  }

  private synchronized boolean openReadable()
  {
    try
    {
      this.db = this.helper.getReadableDatabase();
      return true;
    }
    catch (Exception e)
    {
      Logger.severe(strings[0], new StringBuilder().append(strings[1]).append(e.getMessage()).toString());
    }
    return false;
  }

  /**
   * Writes all but the second and sixth int arguments, and new rows get 1 in column strings[13]
   * and 0 in strings[11]. Returns the row id, -1 if SQLiteDatabase.insert reports an error, or 0
   * if an exception is thrown, for example when db was never opened.
   */
  public final synchronized long insert(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6) {
    ContentValues values = new ContentValues();
    values.put(strings[4], paramString1);
    values.put(strings[12], paramString2);
    values.put(strings[6], paramString3);
    values.put(strings[9], paramString4);
    values.put(strings[2], paramString5);
    values.put(strings[10], Integer.valueOf(paramInt1));
    values.put(strings[13], Integer.valueOf(1));
    values.put(strings[3], Integer.valueOf(paramInt3));
    values.put(strings[8], Integer.valueOf(paramInt4));
    values.put(strings[14], Integer.valueOf(paramInt5));
    values.put(strings[11], Integer.valueOf(0));
    long rowId = 0L;
    try
    {
      rowId = this.db.insert(strings[7], null, values);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return rowId;
  }

  /**
   * Reads cursor positions 1 through 11 of the current row and skips position 0, so the cursor
   * must already sit on a row, as the query methods leave it. A null or empty cursor yields null,
   * and a read error leaves the remaining fields at their defaults but still returns the entry.
   * The cursor is not closed here.
   */
  public final synchronized RecordEntry toEntry(Cursor cursor)
  {
    if ((cursor == null) || (cursor.getCount() == 0))
    {
      Logger.info(strings[0], strings[22]);
      return null;
    }

    RecordEntry entry = new RecordEntry();
    try {
      entry.setFirstString(cursor.getString(1));
      entry.setSecondString(cursor.getString(2));
      entry.setThirdString(cursor.getString(3));
      entry.setFourthString(cursor.getString(4));
      entry.setFifthString(cursor.getString(5));
      entry.setFirstInt(cursor.getInt(6));
      entry.setSecondInt(cursor.getInt(7));
      entry.setThirdInt(cursor.getInt(8));
      entry.setFourthInt(cursor.getInt(9));
      entry.setFifthInt(cursor.getInt(10));
      entry.setSixthInt(cursor.getInt(11));
    } catch (Exception e) {
      e.printStackTrace();
    }
    Logger.verbose(strings[0], entry.toString());
    return entry;
  }

  public final synchronized void close() {
    // db stays set after closing, so open must be called again before further use.
    if (this.db != null)
      this.db.close();
  }

  public final synchronized boolean exists(String key)
  {
    String sql = new StringBuilder().append(strings[16]).append("?").toString();
    boolean found = false;
    Cursor cursor = null;
    try
    {
      cursor = this.db.rawQuery(sql, new String[] { key });
      if (cursor != null) {
        // With no result row moveToFirst fails and getInt throws, and the catch then leaves found
        // false; any non-zero first column counts as a match.
        cursor.moveToFirst();
        if (cursor.getInt(0) != 0)
          found = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally {
      if (cursor != null) cursor.close();
    }
    return found;
  }

  public final synchronized boolean open(boolean writable)
  {
    return writable ? openWritable() : openReadable();
  }

  public final synchronized int count(boolean ofTimes)
  {
    // ofTimes switches the counted column from strings[10] to strings[13], and the first column of
    // the first row is returned, or 0 on an error or an empty result.
    String column = strings[10];
    if (ofTimes) column = strings[13];
    String sql = new StringBuilder().append(strings[20]).append(column).append(strings[21]).toString();
    int result = 0;
    Cursor cursor = null;
    try
    {
      cursor = this.db.rawQuery(sql, null);
      if (cursor != null) {
        cursor.moveToFirst();
        result = cursor.getInt(0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      if (cursor != null) cursor.close();
    }
    return result;
  }

  public final synchronized Cursor queryById(String key)
  {
    Cursor cursor = null;
    try
    {
      // The key binds to the ? after strings[5]; the returned cursor is already on its first row
      // or is null after an error, and the caller must close it.
      cursor = this.db.query(true, strings[7], columns, new StringBuilder().append(strings[5]).append("?").toString(), new String[] { key }, null, null, null, null);
      if (cursor != null) cursor.moveToFirst();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return cursor;
  }

  public final synchronized void clear()
  {
    try
    {
      // Errors are printed and swallowed, so the caller cannot tell whether the statement ran.
      this.db.execSQL(strings[18]);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public final synchronized boolean update(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6) {
    // paramString1 both fills column strings[4] and binds this where clause; unlike insert, every
    // int argument is stored, and the result is true only when at least one row changed.
    String where = new StringBuilder().append(strings[5]).append("?").toString();

    ContentValues values = new ContentValues();
    values.put(strings[4], paramString1);
    values.put(strings[12], paramString2);
    values.put(strings[6], paramString3);
    values.put(strings[9], paramString4);
    values.put(strings[2], paramString5);
    values.put(strings[10], Integer.valueOf(paramInt1));
    values.put(strings[13], Integer.valueOf(paramInt2));
    values.put(strings[3], Integer.valueOf(paramInt3));
    values.put(strings[8], Integer.valueOf(paramInt4));
    values.put(strings[14], Integer.valueOf(paramInt5));
    values.put(strings[11], Integer.valueOf(paramInt6));
    try
    {
      return this.db.update(strings[7], values, where, new String[] { paramString1 }) > 0;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }

  public final synchronized Cursor queryLast()
  {
    Cursor cursor = null;
    try
    {
      // Runs strings[19] without arguments; the cursor returned is on its first row or is null
      // after an error, and the caller closes it.
      cursor = this.db.rawQuery(strings[19], null);
      if (cursor != null) cursor.moveToFirst();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return cursor;
  }

  public final synchronized Cursor queryAll()
  {
    Cursor cursor = null;
    try
    {
      // An empty table gives a cursor whose moveToFirst failed, and toEntry turns that into null.
      cursor = this.db.rawQuery(strings[15], null);
      if (cursor != null) cursor.moveToFirst();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return cursor;
  }
}
