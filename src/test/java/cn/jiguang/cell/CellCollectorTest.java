package cn.jiguang.cell;

import static org.junit.Assert.assertEquals;

import android.telephony.SignalStrength;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/**
 * Cell collection. The telephony service is looked up by a hidden name, empty in this copy, so no
 * cell location is found: the collector and its signal listener both tell their caller they are done.
 */
@RunWith(RobolectricTestRunner.class)
public class CellCollectorTest {

    @Test
    public void collectionWithoutACellLocationFinishes() {
        final List<String> events = new ArrayList<>();
        CellDataSink sink = new CellDataSink() {
            @Override
            public void onCellData(JSONArray cells) {
                events.add("cells " + cells.length());
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        };
        CellCollector collector = new CellCollector(RuntimeEnvironment.getApplication());
        collector.collectCells(sink);
        assertEquals("[finish]", events.toString());

        collector.setCallback(() -> events.add("complete"));
        new PhoneSignalListener(collector).onSignalStrengthsChanged(Shadow.newInstanceOf(SignalStrength.class));
        assertEquals("[finish, complete]", events.toString());
    }
}
