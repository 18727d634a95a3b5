/*
 * Wraps one shared-preferences file, named by strings[3], behind static typed put and get
 * overloads for int, long, String and boolean values. Every overload first checks the context
 * through isContextValid, then calls ensurePrefs to fill or refresh the static prefs field, and
 * only then reads or writes. A null context logs an error and a warning; put then returns without
 * writing and get returns the caller's default. Writes go through apply, so the in-memory value
 * changes at once while the disk write happens in the background.
 */
package cn.jiguang.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.core.CoreConstants;
import cn.jiguang.log.Logger;

public final class PreferenceStore
{
  /**
   * Shared by all overloads; ensurePrefs sets it on first use, and it is null until then.
   */
  private static SharedPreferences prefs = null;

  /**
   * Index 1 is the log tag, 0 the warning for a rejected context, 2 the error for a null context,
   * and 3 the preferences file name.
   */
  private static final String[] strings = { decode(""), decode(""), decode(""), decode("") };

  // XOR-decodes an obfuscated literal with a repeating five-value key
  private static String decode(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    while (i < arrayOfChar.length)
    {
      int k;
      // The key cycles with the position: index 7 gives 7 % 5 = 2, so that character is XORed with
      // 84, and XORing twice with the same key gives back the input.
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

  public static void put(Context context, String key, int value)
  {
    if (!isContextValid(context))
    {
      Logger.warn(strings[1], strings[0]);
      return;
    }
    ensurePrefs(context);
    // Each call takes a fresh editor, and apply publishes the value to prefs immediately, so a
    // following get in this process already sees it.
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(key, value);
    editor.apply();
  }

  public static void put(Context context, String key, long value)
  {
    if (!isContextValid(context))
    {
      Logger.warn(strings[1], strings[0]);
      return;
    }
    ensurePrefs(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  public static void put(Context context, String key, String value)
  {
    if (!isContextValid(context))
    {
      Logger.warn(strings[1], strings[0]);
      return;
    }
    ensurePrefs(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    editor.apply();
  }

  public static void put(Context context, String key, boolean value)
  {
    if (!isContextValid(context))
    {
      Logger.warn(strings[1], strings[0]);
      return;
    }
    ensurePrefs(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  private static boolean isContextValid(Context context)
  {
    if (context == null)
    {
      Logger.error(strings[1], strings[2]);
      return false;
    }
    return true;
  }

  /**
   * Also returns defaultValue when the key is absent, while getInt throws ClassCastException if
   * the key holds a value of another type.
   */
  public static int get(Context context, String key, int defaultValue)
  {
    if (!isContextValid(context))
    {
      Logger.warn(strings[1], strings[0]);
      return defaultValue;
    }
    ensurePrefs(context);
    return prefs.getInt(key, defaultValue);
  }

  public static long get(Context context, String key, long defaultValue)
  {
    if (!isContextValid(context))
    {
      Logger.warn(strings[1], strings[0]);
      return defaultValue;
    }
    ensurePrefs(context);
    return prefs.getLong(key, defaultValue);
  }

  public static String get(Context context, String key, String defaultValue)
  {
    if (!isContextValid(context))
    {
      Logger.warn(strings[1], strings[0]);
      return defaultValue;
    }
    ensurePrefs(context);
    return prefs.getString(key, defaultValue);
  }

  // Loads the preferences once, and re-fetches them on every call while CoreConstants.coreState is unset
  private static void ensurePrefs(Context context)
  {
    if (prefs != null) {
      // Re-fetching with MODE_MULTI_PROCESS lets the store pick up values written by other
      // processes, and once coreState is set the cached instance is kept as is.
      if (CoreConstants.coreState == null) prefs = context.getSharedPreferences(strings[3], Context.MODE_MULTI_PROCESS);
    }
    else
    {
      prefs = context.getSharedPreferences(strings[3], Context.MODE_MULTI_PROCESS);
    }
  }

  public static boolean get(Context context, String key, boolean defaultValue)
  {
    if (!isContextValid(context))
    {
      Logger.warn(strings[1], strings[0]);
      return defaultValue;
    }
    ensurePrefs(context);
    return prefs.getBoolean(key, defaultValue);
  }
}
