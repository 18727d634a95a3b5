/*
 * Only null and the zero-length string count as empty; a string of spaces does not.
 */
package cn.jiguang.device3;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
