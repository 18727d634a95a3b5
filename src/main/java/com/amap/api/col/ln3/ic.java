package com.amap.api.col.ln3;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Distance and time texts of the navigation panels, and their HTML colouring.
 */
public class ic {
    private static final Pattern a = Pattern.compile("[0-9.]+|[^0-9.]+");

    // metres below a kilometre, otherwise kilometres with at most one decimal: 800米, 12.5公里, 3公里
    public static String a(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        int tenths = meters % 1000 / 100;
        return meters / 1000 + (tenths == 0 ? "" : "." + tenths) + "公里";
    }

    // seconds below a minute, otherwise hours and minutes: 45秒, 12分钟, 1小时5分钟, 2小时
    public static String b(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours == 0) {
            return minutes + "分钟";
        }
        return hours + "小时" + (minutes == 0 ? "" : minutes + "分钟");
    }

    /**
     * HTML for Html.fromHtml: the numbers of text in numberColor and the units between them in
     * unitColor.
     */
    public static String a(String text, String numberColor, String unitColor) {
        StringBuilder html = new StringBuilder();
        Matcher matcher = a.matcher(text);
        while (matcher.find()) {
            String part = matcher.group();
            boolean number = Character.isDigit(part.charAt(0)) || part.charAt(0) == '.';
            html.append("<font color=\"").append(number ? numberColor : unitColor).append("\">")
                    .append(part).append("</font>");
        }
        return html.toString();
    }

    public static String a(int meters, String numberColor, String unitColor) {
        return a(a(meters), numberColor, unitColor);
    }
}
