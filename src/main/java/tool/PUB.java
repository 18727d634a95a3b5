/*
 * Static helpers with no state of their own. They cover a string store in the private "userinfo"
 * preferences, and PackageManager lookups for this app's version code and for whether the packages
 * checked by isWeixinAvilible and isQQClientAvailable are installed. The rest are a span that
 * resizes part of a text, a two-button alert dialog and hiding the soft keyboard.
 */
package tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 公共方法
 */
public class PUB {
    //保存用户信息的文件
    private static final String PREFS_NAME = "userinfo";

    /**
     * 读写保存的信息：value 为 "#read" 时读出 key 的值（没有时为 ""），否则把 value 存到 key 下
     *
     * @return 读出或写入的值
     */
    public static String SharedPreferences(Context context, String key, String value) {
        // Reads and writes use the same private file, so only this app sees the values.
        android.content.SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // "#read" works as a sentinel, so the literal string "#read" can never be stored through
        // this method.
        if ("#read".equals(value)) {
            return sp.getString(key, "");
        }
        Editor editor = sp.edit();
        editor.putString(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following "#read" call already sees the new value.
        editor.apply();
        return value;
    }

    /**
     * 当前安装包的版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 ask for no extra package details; only versionCode is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * 是否安装了QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * Whether the package is present is decided only by whether the lookup throws
     * NameNotFoundException; the returned info is ignored.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 把 text 中 [start,end) 的文字设为 size(dp) 大小，如 "好友：12" 的 "好友："
     */
    public static SpannableString setTextSize(String text, int size, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // The true flag makes size a dp value. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge from taking the size. start and end must lie within text. Example:
        // setTextSize("好友：12", 14, 0, 3) sets the first three characters to 14dp.
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 确定/取消对话框，cancel 可为 null（只关闭）
     */
    public static void showNormalDialogOne(Context context, String title, String message,
                                           DialogInterface.OnClickListener ok,
                                           DialogInterface.OnClickListener cancel) {
        // Either button closes the dialog after its listener runs, and a null listener only closes
        // it. The dialog is shown at once, so context must be able to host a window.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel)
                .show();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case nothing is hidden.
        if (imm != null) {
            // The view's window token tells the input method which window's keyboard to close;
            // flag 0 hides it without conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
