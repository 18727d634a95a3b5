/*
 * Turns bracketed emotion tags in text into scaled inline images by matching each tag, looking it
 * up in EmotionUtils and laying a CenterAlignImageSpan over it.
 */
package tool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import view.CenterAlignImageSpan;

/**
 * @desc 表情
 */
public class SpanStringUtils {

    /**
     * 将文本中的表情标记转换为表情图片
     *
     * @param context    上下文
     * @param contentStr 原始字符串
     * @return 转换后字符串
     */
    public static SpannableString getEmotionContent(int emotionType, Context context, TextView tv, String contentStr) {
        SpannableString spannableString = new SpannableString(contentStr);
        Resources res = context.getResources();
        // Matches a bracket pair around one or more CJK ideographs or word characters, such as
        // "[smile]"; the key keeps its brackets.
        String regexEmotion = "\\[([\u4E00-\u9FA5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            String key = matcherEmotion.group();
            int start = matcherEmotion.start();
            Integer imgRes = EmotionUtils.getImgByName(emotionType, key);
            // Tags with no image, where the lookup gives -1, stay as plain text.
            if (imgRes != -1) {
                // The cast applies before scaling, so a 42.5 px text size gives 42 * 13 / 10 = 54
                // px with integer division.
                int size = (int) tv.getTextSize() * 13 / 10;
                //按文字大小缩放表情图片
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
                CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(context, resizeBitmap, DynamicDrawableSpan.ALIGN_BASELINE);
                // The span covers the whole tag, brackets included, so the image shows in its
                // place while the text stays unchanged.
                spannableString.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
