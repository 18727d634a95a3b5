/*
 * Checks the PageTracker singleton against one Robolectric activity, counting records relative to
 * an initial baseline. A second onResume keeps startTime, and a repeated onPause adds just one
 * record, named after the activity class. An onResume with the application adds nothing, while
 * onPageStart then flush adds a record under the custom name "order".
 */
package cn.jiguang.analytics.report.page;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Page times: one record per page shown, a second resume or pause ignored, the application itself not a page. */
@RunWith(RobolectricTestRunner.class)
public class PageTrackerTest {

    @Test
    public void pagesAreTimedAcrossResumeAndPauseAndFlushed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PageTracker tracker = PageTracker.getInstance();
        tracker.onPause(activity);
        // The singleton may already hold records, so later counts are checked relative to this
        // baseline.
        int before = tracker.pageRecords.size();

        tracker.onResume(activity);
        long start = tracker.startTime;
        // The pause means a second onResume that reset the timer would give a different startTime.
        Thread.sleep(5);
        tracker.onResume(activity);
        assertEquals(start, tracker.startTime);
        tracker.onPause(activity);
        tracker.onPause(activity);
        assertEquals(before + 1, tracker.pageRecords.size());
        // The new record sits at index before, named with the activity's class name.
        assertEquals(Activity.class.getName(), tracker.pageRecords.get(before).name);

        // The application is not an activity page, so this call must not add a record.
        tracker.onResume(RuntimeEnvironment.getApplication());
        tracker.onPageStart(activity, "order");
        tracker.flush(activity);
        assertEquals(before + 2, tracker.pageRecords.size());
        assertEquals("order", tracker.pageRecords.get(before + 1).name);
        // Closes the custom page after the flush; nothing is asserted about it.
        tracker.onPageEnd(activity, "order");
    }
}
