package cn.jiguang.cell;

import org.json.JSONArray;

/** Takes the cells that CellCollector found, and hears when it has finished. */
public interface CellDataSink {
    void onCellData(JSONArray cells);

    void onFinish();
}
