/*
 * Robolectric tests of ReportCache using the test application context. One test checks that
 * writing a cache file reports false and reading returns null, and that trimCache and clearCache
 * act on the static cachedJson. The other checks that uploadReports answers -1 through its
 * callback, both for a one-item batch and for a null context with an empty batch.
 */
package cn.jiguang.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The report cache. Its charset is hidden and empty in this copy, so a cache file is not written or
 * read back; the cache in memory is trimmed and cleared, and an upload before registration is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCacheTest {

    @Test
    public void cacheIsWrittenReadTrimmedAndCleared() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject data = new JSONObject().put("page", 3);
        // The write reports failure and the read below finds nothing.
        assertFalse(ReportCache.writeCacheFile(context, "reports", data));
        assertNull(ReportCache.readCacheFile(context, "reports"));
        assertFalse(ReportCache.writeCacheFile(context, "", data));

        // cachedJson is static and set directly, so the assertions can compare by identity.
        ReportCache.cachedJson = data;
        // With 100 the same object is kept; with 204800 it is set to null.
        ReportCache.trimCache(context, 100);
        assertSame(data, ReportCache.cachedJson);
        ReportCache.trimCache(context, 204800);
        assertNull(ReportCache.cachedJson);

        ReportCache.cachedJson = data;
        ReportCache.clearCache(context);
        assertNull(ReportCache.cachedJson);
    }

    @Test
    public void uploadBeforeRegistrationFails() throws Exception {
        // The callback must run before uploadReports returns, since results is checked right after
        // both calls.
        final List<Integer> results = new ArrayList<>();
        ReportCache.uploadReports(RuntimeEnvironment.getApplication(), new JSONArray().put(new JSONObject().put("page", 3)),
                new ResultCallback() {
                    @Override
                    public void onResult(int result) {
                        results.add(result);
                    }
                });
        // A null context still reaches the callback rather than throwing.
        ReportCache.uploadReports(null, new JSONArray(), results::add);
        // Both calls report -1, in call order.
        assertEquals("[-1, -1]", results.toString());
    }
}
