package cn.jiguang.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.core.CoreConstants;
import cn.jiguang.log.Logger;

public final class PreferenceStore
{
  private static SharedPreferences prefs = null;

  private static final String[] strings = { decode(""), decode(""), decode(""), decode("") };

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
          k = 100;
          break;
        case 1:
          k = 79;
          break;
        case 2:
          k = 84;
          break;
        case 3:
          k = 122;
          break;
        default:
          k = 126;
          break;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ k);
      i++;
    }
    return new String(arrayOfChar).intern();
  }

  public static void put(Context paramContext, String paramString, int paramInt)
  {
    if (!isContextValid(paramContext))
    {
      Logger.warn(strings[1], strings[0]);
      return;
    }
    ensurePrefs(paramContext);
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putInt(paramString, paramInt);
    localEditor.apply();
  }

  public static void put(Context paramContext, String paramString, long paramLong)
  {
    if (!isContextValid(paramContext))
    {
      Logger.warn(strings[1], strings[0]);
      return;
    }
    ensurePrefs(paramContext);
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putLong(paramString, paramLong);
    localEditor.apply();
  }

  public static void put(Context paramContext, String paramString1, String paramString2)
  {
    if (!isContextValid(paramContext))
    {
      Logger.warn(strings[1], strings[0]);
      return;
    }
    ensurePrefs(paramContext);
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putString(paramString1, paramString2);
    localEditor.apply();
  }

  public static void put(Context paramContext, String paramString, boolean paramBoolean)
  {
    if (!isContextValid(paramContext))
    {
      Logger.warn(strings[1], strings[0]);
      return;
    }
    ensurePrefs(paramContext);
    SharedPreferences.Editor localEditor = prefs.edit();
    localEditor.putBoolean(paramString, paramBoolean);
    localEditor.apply();
  }

  private static boolean isContextValid(Context paramContext)
  {
    if (paramContext == null)
    {
      Logger.error(strings[1], strings[2]);
      return false;
    }
    return true;
  }

  public static int get(Context paramContext, String paramString, int paramInt)
  {
    if (!isContextValid(paramContext))
    {
      Logger.warn(strings[1], strings[0]);
      return paramInt;
    }
    ensurePrefs(paramContext);
    return prefs.getInt(paramString, paramInt);
  }

  public static long get(Context paramContext, String paramString, long paramLong)
  {
    if (!isContextValid(paramContext))
    {
      Logger.warn(strings[1], strings[0]);
      return paramLong;
    }
    ensurePrefs(paramContext);
    return prefs.getLong(paramString, paramLong);
  }

  public static String get(Context paramContext, String paramString1, String paramString2)
  {
    if (!isContextValid(paramContext))
    {
      Logger.warn(strings[1], strings[0]);
      return paramString2;
    }
    ensurePrefs(paramContext);
    return prefs.getString(paramString1, paramString2);
  }

  // Loads the preferences once, and re-fetches them on every call while CoreConstants.coreState is unset
  private static void ensurePrefs(Context paramContext)
  {
    if (prefs != null) {
      if (CoreConstants.coreState == null) prefs = paramContext.getSharedPreferences(strings[3], 4);
    }
    else
    {
      prefs = paramContext.getSharedPreferences(strings[3], 4);
    }
  }

  public static boolean get(Context paramContext, String paramString, boolean paramBoolean)
  {
    if (!isContextValid(paramContext))
    {
      Logger.warn(strings[1], strings[0]);
      return paramBoolean;
    }
    ensurePrefs(paramContext);
    return prefs.getBoolean(paramString, paramBoolean);
  }
}
