package cn.jiguang.cell;

/** Told when CellCollector has finished. */
public interface CellCollectCallback {
    void onComplete();
}
