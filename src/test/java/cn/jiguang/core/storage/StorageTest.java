package cn.jiguang.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.jiguang.device2.ReportStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The core's storage: preferences of each type, the statistics database and what writes to it. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void preferenceStoreKeepsEachType() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore.put(context, "int", 3);
        PreferenceStore.put(context, "long", 4L);
        PreferenceStore.put(context, "text", "five");
        PreferenceStore.put(context, "flag", true);
        assertEquals(3, PreferenceStore.get(context, "int", 0));
        assertEquals(4L, PreferenceStore.get(context, "long", 0L));
        assertEquals("five", PreferenceStore.get(context, "text", "none"));
        assertTrue(PreferenceStore.get(context, "flag", false));
        assertEquals("none", PreferenceStore.get(context, "absent", "none"));
        assertEquals("five", CoreConfig.getString(context, "text", null));
        assertEquals("none", PreferenceStore.get(null, "text", "none"));
    }

    /** The table's name, columns and queries are hidden and empty in this copy: the database won't open, and the statistics are dropped. */
    @Test
    public void recordDatabaseWithoutItsTableRefusesAndStatisticsAreDropped() {
        Context context = RuntimeEnvironment.getApplication();
        RecordDatabase database = RecordDatabase.getInstance(context);
        assertFalse(database.open(true));
        ReportStore.saveRecord(context, 1, 500L, 0);
        ReportStore.flush(context);
        assertFalse(database.open(false));
        assertNull(database.toEntry(null));
    }
}
