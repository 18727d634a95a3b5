package cn.jiguang.core.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.jiguang.log.Logger;

public final class RecordDatabase
{
  private static Object lock = new Object();
  private static RecordDatabase instance;
  private Context context;
  private RecordDbHelper helper;
  private SQLiteDatabase db;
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

  private RecordDatabase(Context paramContext)
  {
    this.context = paramContext;
    this.helper = new RecordDbHelper(paramContext);
  }

  public static RecordDatabase getInstance(Context paramContext)
  {
    synchronized (lock)
    {
      if (instance == null) instance = new RecordDatabase(paramContext);
      return instance;
    }
  }

  private synchronized boolean openWritable()
  {
    try
    {
      this.db = this.helper.getWritableDatabase();
      return true;
    }
    catch (Exception localException)
    {
      Logger.severe(strings[0], new StringBuilder().append(strings[17]).append(localException.getMessage()).toString());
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
    catch (Exception localException)
    {
      Logger.severe(strings[0], new StringBuilder().append(strings[1]).append(localException.getMessage()).toString());
    }
    return false;
  }

  public final synchronized long insert(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6) {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put(strings[4], paramString1);
    localContentValues.put(strings[12], paramString2);
    localContentValues.put(strings[6], paramString3);
    localContentValues.put(strings[9], paramString4);
    localContentValues.put(strings[2], paramString5);
    localContentValues.put(strings[10], Integer.valueOf(paramInt1));
    localContentValues.put(strings[13], Integer.valueOf(1));
    localContentValues.put(strings[3], Integer.valueOf(paramInt3));
    localContentValues.put(strings[8], Integer.valueOf(paramInt4));
    localContentValues.put(strings[14], Integer.valueOf(paramInt5));
    localContentValues.put(strings[11], Integer.valueOf(0));
    long l = 0L;
    try
    {
      l = this.db.insert(strings[7], null, localContentValues);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return l;
  }

  public final synchronized RecordEntry toEntry(Cursor paramCursor)
  {
    if ((paramCursor == null) || (paramCursor.getCount() == 0))
    {
      Logger.info(strings[0], strings[22]);
      return null;
    }

    RecordEntry localRecordEntry = new RecordEntry();
    try {
      localRecordEntry.setFirstString(paramCursor.getString(1));
      localRecordEntry.setSecondString(paramCursor.getString(2));
      localRecordEntry.setThirdString(paramCursor.getString(3));
      localRecordEntry.setFourthString(paramCursor.getString(4));
      localRecordEntry.setFifthString(paramCursor.getString(5));
      localRecordEntry.setFirstInt(paramCursor.getInt(6));
      localRecordEntry.setSecondInt(paramCursor.getInt(7));
      localRecordEntry.setThirdInt(paramCursor.getInt(8));
      localRecordEntry.setFourthInt(paramCursor.getInt(9));
      localRecordEntry.setFifthInt(paramCursor.getInt(10));
      localRecordEntry.setSixthInt(paramCursor.getInt(11));
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    Logger.verbose(strings[0], localRecordEntry.toString());
    return localRecordEntry;
  }

  public final synchronized void close() {
    if (this.db != null)
      this.db.close();
  }

  public final synchronized boolean exists(String paramString)
  {
    String str = new StringBuilder().append(strings[16]).append("?").toString();
    boolean bool = false;
    Cursor localCursor = null;
    try
    {
      localCursor = this.db.rawQuery(str, new String[] { paramString });
      if (localCursor != null) {
        localCursor.moveToFirst();
        if (localCursor.getInt(0) != 0)
          bool = true;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally {
      if (localCursor != null) localCursor.close();
    }
    return bool;
  }

  public final synchronized boolean open(boolean paramBoolean)
  {
    return paramBoolean ? openWritable() : openReadable();
  }

  public final synchronized int count(boolean paramBoolean)
  {
    String str1 = strings[10];
    if (paramBoolean) str1 = strings[13];
    String str2 = new StringBuilder().append(strings[20]).append(str1).append(strings[21]).toString();
    int i = 0;
    Cursor localCursor = null;
    try
    {
      localCursor = this.db.rawQuery(str2, null);
      if (localCursor != null) {
        localCursor.moveToFirst();
        i = localCursor.getInt(0);
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    finally {
      if (localCursor != null) localCursor.close();
    }
    return i;
  }

  public final synchronized Cursor queryById(String paramString)
  {
    Cursor localCursor = null;
    try
    {
      localCursor = this.db.query(true, strings[7], columns, new StringBuilder().append(strings[5]).append("?").toString(), new String[] { paramString }, null, null, null, null);
      if (localCursor != null) localCursor.moveToFirst();
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return localCursor;
  }

  public final synchronized void clear()
  {
    String str = strings[18];
    try
    {
      this.db.execSQL(str);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public final synchronized boolean update(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6) {
    String str = new StringBuilder().append(strings[5]).append("?").toString();

    ContentValues localContentValues = new ContentValues();
    localContentValues.put(strings[4], paramString1);
    localContentValues.put(strings[12], paramString2);
    localContentValues.put(strings[6], paramString3);
    localContentValues.put(strings[9], paramString4);
    localContentValues.put(strings[2], paramString5);
    localContentValues.put(strings[10], Integer.valueOf(paramInt1));
    localContentValues.put(strings[13], Integer.valueOf(paramInt2));
    localContentValues.put(strings[3], Integer.valueOf(paramInt3));
    localContentValues.put(strings[8], Integer.valueOf(paramInt4));
    localContentValues.put(strings[14], Integer.valueOf(paramInt5));
    localContentValues.put(strings[11], Integer.valueOf(paramInt6));
    try
    {
      return this.db.update(strings[7], localContentValues, str, new String[] { paramString1 }) > 0;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }

  public final synchronized Cursor queryLast()
  {
    String str = strings[19];
    Cursor localCursor = null;
    try
    {
      localCursor = this.db.rawQuery(str, null);
      if (localCursor != null) localCursor.moveToFirst();
    } catch (Exception localException1) {
      localException1.printStackTrace();
    }

    return localCursor;
  }

  public final synchronized Cursor queryAll()
  {
    String str = strings[15];
    Cursor localCursor = null;
    try
    {
      localCursor = this.db.rawQuery(str, null);
      if (localCursor != null) localCursor.moveToFirst();
    } catch (Exception localException1) {
      localException1.printStackTrace();
    }

    return localCursor;
  }
}
