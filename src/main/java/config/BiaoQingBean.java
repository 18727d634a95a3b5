package config;

/**
 * 表情：文字标记（如 "[em_1]"）和它的图片资源
 */
public class BiaoQingBean {
    private String name;
    private int path;

    public BiaoQingBean(String name, int path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public int getPath() {
        return path;
    }
}
