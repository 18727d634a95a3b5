/*
 * Both values are set once in the constructor and afterwards only read through the getters.
 */
package config;

/**
 * 表情：文字标记（如 "[em_1]"）和它的图片资源
 */
public class BiaoQingBean {
    private String name;
    private int resId;

    public BiaoQingBean(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
