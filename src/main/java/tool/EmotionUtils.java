/*
 * Maps emoticon codes such as "[em_1]" to drawable resource ids for the classic emoticon set. A
 * static block fills one shared list with 36 code/resource pairs in order. getImgByName scans that
 * list for the id of one code, and getEmotionList copies every code in list order. getEmotionMap
 * picks a map by type. The list and the map are public and mutable, so a change made by any caller
 * is seen by all.
 */
package tool;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.quavifen.zunlan.R;

import config.BiaoQingBean;

import java.util.ArrayList;
import java.util.List;

public class EmotionUtils {
    private static final String TAG = "EmotionUtils";
    /**
     * This is the only type id the switches below handle; any other value falls to their default
     * branches.
     */
    public static final int EMOTION_CLASSIC_TYPE = 0x0001;  //经典类型
    /**
     * The shared empty map that getEmotionMap returns for every type except the classic one.
     */
    public static ArrayMap<String, Integer> EMPTY_MAP = new ArrayMap<String, Integer>();

    /**
     * Filled once when the class loads; its order sets the order of getEmotionList.
     */
    public static List<BiaoQingBean> EMOTION_CLASSIC_LIST = new ArrayList<BiaoQingBean>();

    static {
        // Codes run from [em_1] to [em_36], each paired with the mipmap of the same number.
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_1]", R.mipmap.face01));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_2]", R.mipmap.face02));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_3]", R.mipmap.face03));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_4]", R.mipmap.face04));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_5]", R.mipmap.face05));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_6]", R.mipmap.face06));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_7]", R.mipmap.face07));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_8]", R.mipmap.face08));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_9]", R.mipmap.face09));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_10]", R.mipmap.face10));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_11]", R.mipmap.face11));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_12]", R.mipmap.face12));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_13]", R.mipmap.face13));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_14]", R.mipmap.face14));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_15]", R.mipmap.face15));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_16]", R.mipmap.face16));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_17]", R.mipmap.face17));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_18]", R.mipmap.face18));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_19]", R.mipmap.face19));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_20]", R.mipmap.face20));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_21]", R.mipmap.face21));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_22]", R.mipmap.face22));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_23]", R.mipmap.face23));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_24]", R.mipmap.face24));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_25]", R.mipmap.face25));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_26]", R.mipmap.face26));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_27]", R.mipmap.face27));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_28]", R.mipmap.face28));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_29]", R.mipmap.face29));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_30]", R.mipmap.face30));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_31]", R.mipmap.face31));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_32]", R.mipmap.face32));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_33]", R.mipmap.face33));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_34]", R.mipmap.face34));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_35]", R.mipmap.face35));
        EMOTION_CLASSIC_LIST.add(new BiaoQingBean("[em_36]", R.mipmap.face36));
    }

    /**
     * 根据名称获取当前表情图标R值
     *
     * @param emotionType    表情的种类,用于判断是什么种类的表情
     * @param imgName 名称
     * @return 资源ID,找不到时为-1
     */
    public static int getImgByName(int emotionType, String imgName) {
        // Boxed so that "no match" can be told apart from a found id; null becomes -1 on return.
        Integer resId = null;
        switch (emotionType) {
            case EMOTION_CLASSIC_TYPE:
                // The loop does not stop at a match, so with duplicate names the last matching
                // entry wins. A null imgName throws on equals. Example: "[em_3]" gives
                // R.mipmap.face03, while "[em_99]" matches nothing and gives -1.
                for (BiaoQingBean bean : EMOTION_CLASSIC_LIST) {
                    if (imgName.equals(bean.getName())) {
                        resId = bean.getResId();
                    }
                }
                break;
            default:
                // Unknown types are only logged; resId stays null, so the caller gets -1.
                Log.e(TAG, "getImgByName: the emotionMap is null!! Handle Yourself ");
                break;
        }
        return resId == null ? -1 : resId;
    }

    /**
     * 根据表情的种类决定哪种表情Map
     */
    public static ArrayMap<String, Integer> getEmotionMap(int emotionType) {
        switch (emotionType) {
            case EMOTION_CLASSIC_TYPE:
                // The classic type gets null rather than a map, so callers must check for null
                // before use.
                return null;
            default:
                break;
        }

        return EMPTY_MAP;
    }

    // 返回所有经典表情的名称,与种类无关
    public static ArrayList<String> getEmotionList(int emotionType) {
        // A new list is built on each call, so callers may change it without touching
        // EMOTION_CLASSIC_LIST. With the static block above it holds 36 names, [em_1] first.
        ArrayList<String> list = new ArrayList<>();
        for (BiaoQingBean bean : EMOTION_CLASSIC_LIST) {
            list.add(bean.getName());
        }
        return list;
    }

}
