/*
 * Measures how long each screen stays in the foreground and stores those durations, with a session
 * length and id, in a cached JSON object that is later uploaded. onResume and onPageStart set
 * startTime and running, then queue a ResumeTask. onPause, onPageEnd and flush append a PageRecord
 * and queue a PauseTask. Both go to one single-thread executor, so tasks run in the order they
 * were submitted. When a start comes after a long enough gap, reportIfDue uploads a fresh session
 * record together with the pending cache, and saveSession rewrites the cache from pageRecords.
 * pageRecords and cache are guarded by lock inside those two methods, while running and the
 * timestamps are changed on the caller's thread.
 */
package cn.jiguang.analytics.report.page;

import android.app.Application;
import android.content.Context;

import cn.jiguang.action.ReportCache;
import cn.jiguang.core.session.SessionInfo;
import cn.jiguang.core.storage.CoreConfig;
import cn.jiguang.core.storage.PreferenceStore;
import cn.jiguang.device3.DeviceUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.log.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageTracker {
    /**
     * Filled with 30 entries by the static initializer; every log text, preference key and JSON
     * key in this class is read from it by index.
     */
    static final String[] strings;
    private static PageTracker instance;
    /**
     * Set to true by onResume and by onPause once checkContext passes, and not cleared anywhere in
     * this class.
     */
    public static boolean started;
    public static boolean stopped;
    /**
     * One worker thread, so a PauseTask queued after a ResumeTask never runs before it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Either the resumed context's class name or the name given to onPageStart; a pause or end
     * records a duration only when its name equals this value.
     */
    private String currentPage = null;

    /**
     * MD5 hex built in buildPageData, or restored from preferences in reportIfDue when no new
     * session is due; saveSession writes it into the cache.
     */
    String token = null;

    /**
     * Page durations in whole seconds. reportIfDue replaces the list after uploading, and the
     * first saveSession puts cached pages in front of it.
     */
    ArrayList<PageRecord> pageRecords = new ArrayList<>();

    /**
     * Interval in seconds; it is multiplied by 1000 before being compared with the millisecond
     * timestamps.
     */
    long intervalSeconds = 30L;

    /**
     * Millisecond wall-clock times taken from System.currentTimeMillis when a page starts; endTime
     * below is set when a page ends.
     */
    long startTime = 0L;

    long endTime = 0L;

    /**
     * Result of the latest reportIfDue; when true, saveSession does not merge cached pages back
     * into the list.
     */
    boolean shouldReport = false;

    /**
     * On the first check endTime is still 0, so reportIfDue compares against the end time
     * persisted by an earlier run instead.
     */
    boolean firstRun = true;

    /**
     * Cleared by the first saveSession, so cached pages are merged into the list at most once per
     * tracker.
     */
    boolean needLoad = true;

    /**
     * Set on start and cleared on end; this blocks a second start without an end, and an end
     * without a start.
     */
    private boolean running = false;

    /**
     * Not changed in this class; when it is false, checkContext rejects every resume and pause.
     */
    private boolean enabled = true;

    /**
     * Start of the last page ended through onPause; saveSession uses it only when no session start
     * has been persisted.
     */
    long lastStartTime = 0L;

    private WeakReference<JSONObject> cacheRef = null;

    /**
     * In-memory copy of the cache file, loaded lazily by getCache and set to null after an upload.
     */
    JSONObject cache = null;

    /**
     * Lock for cache and pageRecords, shared by reportIfDue and saveSession.
     */
    Object lock = new Object();

    // Decodes the XOR-masked string table.
    static {
        // Each decoded string lands in table[slot], and next picks the following slot. Starting
        // from -1, the default branch fills slot 0, cases 0 to 27 fill slots 1 to 28 in turn, and
        // case 28 fills slot 29 and ends the loop.
        String[] table = new String[30];
        String encoded = "";
        int next = -1;
        int slot = 0;
        decode: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1 && length > 0) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            while (true) {
                if (pending != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char current = chars[pos];
                        int key;
                        // The key for each character is one of five constants, chosen by the
                        // character's index modulo 5, so the key sequence repeats every five
                        // characters.
                        switch (keyIndex % 5) {
                            case 0:
                                key = 70;
                                break;
                            case 1:
                                key = 28;
                                break;
                            case 2:
                                key = 90;
                                break;
                            case 3:
                                key = 79;
                                break;
                            default:
                                key = 50;
                                break;
                        }
                        chars[pos] = (char) (current ^ key);
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    // Moves past the character just processed; the length check below decides
                    // whether to finish or go round again.
                    pos = keyIndex;
                    pending = 0;
                    continue;
                }
                // Once every character has been processed, the result is interned and stored in
                // the current slot.
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    switch (next) {
                        case 0:
                            table[slot] = decoded;
                            encoded = "";
                            next = 1;
                            slot = 2;
                            break;
                        case 1:
                            table[slot] = decoded;
                            encoded = "";
                            next = 2;
                            slot = 3;
                            break;
                        case 2:
                            table[slot] = decoded;
                            encoded = "";
                            next = 3;
                            slot = 4;
                            break;
                        case 3:
                            table[slot] = decoded;
                            encoded = "";
                            next = 4;
                            slot = 5;
                            break;
                        case 4:
                            table[slot] = decoded;
                            encoded = "";
                            next = 5;
                            slot = 6;
                            break;
                        case 5:
                            table[slot] = decoded;
                            encoded = "";
                            next = 6;
                            slot = 7;
                            break;
                        case 6:
                            table[slot] = decoded;
                            encoded = "";
                            next = 7;
                            slot = 8;
                            break;
                        case 7:
                            table[slot] = decoded;
                            encoded = "";
                            next = 8;
                            slot = 9;
                            break;
                        case 8:
                            table[slot] = decoded;
                            encoded = "";
                            next = 9;
                            slot = 10;
                            break;
                        case 9:
                            table[slot] = decoded;
                            encoded = "";
                            next = 10;
                            slot = 11;
                            break;
                        case 10:
                            table[slot] = decoded;
                            encoded = "";
                            next = 11;
                            slot = 12;
                            break;
                        case 11:
                            table[slot] = decoded;
                            encoded = "";
                            next = 12;
                            slot = 13;
                            break;
                        case 12:
                            table[slot] = decoded;
                            slot = 14;
                            encoded = "";
                            next = 13;
                            break;
                        case 13:
                            table[slot] = decoded;
                            slot = 15;
                            encoded = "";
                            next = 14;
                            break;
                        case 14:
                            table[slot] = decoded;
                            slot = 16;
                            encoded = "";
                            next = 15;
                            break;
                        case 15:
                            table[slot] = decoded;
                            slot = 17;
                            encoded = "";
                            next = 16;
                            break;
                        case 16:
                            table[slot] = decoded;
                            slot = 18;
                            encoded = "";
                            next = 17;
                            break;
                        case 17:
                            table[slot] = decoded;
                            slot = 19;
                            encoded = "";
                            next = 18;
                            break;
                        case 18:
                            table[slot] = decoded;
                            slot = 20;
                            encoded = "";
                            next = 19;
                            break;
                        case 19:
                            table[slot] = decoded;
                            slot = 21;
                            encoded = "";
                            next = 20;
                            break;
                        case 20:
                            table[slot] = decoded;
                            slot = 22;
                            encoded = "";
                            next = 21;
                            break;
                        case 21:
                            table[slot] = decoded;
                            slot = 23;
                            encoded = "";
                            next = 22;
                            break;
                        case 22:
                            table[slot] = decoded;
                            slot = 24;
                            encoded = "";
                            next = 23;
                            break;
                        case 23:
                            table[slot] = decoded;
                            slot = 25;
                            encoded = "";
                            next = 24;
                            break;
                        case 24:
                            table[slot] = decoded;
                            slot = 26;
                            encoded = "";
                            next = 25;
                            break;
                        case 25:
                            table[slot] = decoded;
                            slot = 27;
                            encoded = "";
                            next = 26;
                            break;
                        case 26:
                            table[slot] = decoded;
                            encoded = "";
                            next = 27;
                            slot = 28;
                            break;
                        case 27:
                            table[slot] = decoded;
                            slot = 29;
                            encoded = "";
                            next = 28;
                            break;
                        case 28:
                            table[slot] = decoded;
                            // The table is published only after all 30 slots are filled, together
                            // with the initial values of the other static fields.
                            strings = table;
                            instance = null;
                            started = false;
                            stopped = false;
                            break decode;
                        default:
                            table[slot] = decoded;
                            encoded = "";
                            next = 0;
                            slot = 1;
                            break;
                    }
                    break;
                }
                pending = 1;
            }
        }
    }

    private PageTracker() {
    }

    /**
     * Creates the single tracker lazily; the second null check inside the class lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static PageTracker getInstance() {
        if (instance == null) {
            synchronized (PageTracker.class) {
                if (instance == null) {
                    instance = new PageTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Persists the startTime field under strings[13] before anything else; saveSession later
     * measures the session length from this value. The token is an MD5 of the app key, the device
     * id and startTimestamp joined in that order, with empty parts left out. With both ids empty
     * and a timestamp of 1000, the hashed text is just "1000". The token and both preferences are
     * written even when the method then returns null, which it does if CoreConfig is not ready or
     * a JSON put fails.
     */
    private JSONObject buildPageData(Context context, long startTimestamp) {

        PreferenceStore.put(context, strings[13], startTime);

        StringBuilder tokenBuilder = new StringBuilder();
        String appkey = DeviceUtils.getAppKey(context);
        if (!StringUtils.isEmpty(appkey)) {
            tokenBuilder.append(appkey);
        }
        String deviceId = DeviceUtils.initDeviceId(context);
        if (!StringUtils.isEmpty(deviceId)) {
            tokenBuilder.append(deviceId);
        }
        tokenBuilder.append(startTimestamp);
        this.token = DeviceUtils.md5HexUtf8(tokenBuilder.toString());


        PreferenceStore.put(context, strings[7], this.token);


        JSONObject jSONObject = new JSONObject();
        try {
            if (!CoreConfig.isReady()) {
                Logger.info(strings[3], strings[19]);
                return null;
            }

            putSessionParts(jSONObject);

            jSONObject.put(strings[10], CoreConfig.getReportId());
            jSONObject.put(strings[7], this.token);
            // Tags a newly built record with a fixed type value; reportIfDue tags the cached
            // session with strings[5] instead.
            jSONObject.put(strings[12], strings[18]);


        } catch (JSONException jSONException) {
            return null;
        }
        return jSONObject;
    }

    // Decides whether the interval since the last session has passed and, if so, sends the new and the cached session.
    static void reportIfDue(PageTracker tracker, Context context) {
        if (!CoreConfig.isReady()) {
            Logger.info(strings[3], strings[4]);
            return;
        }
        // The upload is due unless the new start lies within intervalSeconds of the previous end.
        // With an interval of 30, a start 20000 ms after the last end continues the old session,
        // while one 40000 ms later starts a new session. On the first run, a missing persisted end
        // (-1) always makes it due.
        boolean due = true;
        if (tracker.firstRun) {
            tracker.firstRun = false;
            Logger.debug(strings[3], strings[8]);
            long lastEnd = PreferenceStore.get(context, strings[11], -1L);
            long gap = tracker.startTime - lastEnd;
            if (lastEnd != -1L && gap <= tracker.intervalSeconds * 1000L) {
                due = false;
            }
        } else if (tracker.startTime - tracker.endTime <= tracker.intervalSeconds * 1000L) {
            due = false;
        }
        tracker.shouldReport = due;
        if (tracker.shouldReport) {
            Logger.debug(strings[3], strings[6]);
            JSONArray reports = new JSONArray();
            JSONObject pageData = tracker.buildPageData(context, tracker.startTime);
            if (pageData != null) {
                reports.put(pageData);
            }
            JSONObject cached;
            // Reading, tagging and removing the cache all happen under the lock, so saveSession
            // cannot merge or rewrite these pages while they are being taken for upload.
            synchronized (tracker.lock) {
                cached = tracker.getCache(context);
                if (cached != null && cached.length() > 0) {
                    try {
                        cached.put(strings[12], strings[5]);
                        cached.put(strings[10], CoreConfig.getReportId());
                    } catch (Exception e) {
                    }
                    // Calls writeCacheFile with null and resets both the in-memory cache and the
                    // page list, so these durations are not collected a second time.
                    ReportCache.writeCacheFile(context, strings[9], null);
                    tracker.cache = null;
                    tracker.pageRecords = new ArrayList<>();
                }
            }
            if (cached != null && cached.length() > 0) {
                reports.put(cached);
            }
            // The new session record, when it was built, comes first in the array and the cached
            // session second.
            ReportCache.uploadReports(context, reports);
            return;
        }
        // Not due, so the session continues: the token persisted earlier is reloaded, and
        // saveSession writes the same id again.
        tracker.token = PreferenceStore.get(context, strings[7], null);
    }

    /**
     * Splits SessionInfo.get() and stores its first two elements under strings[0] and strings[1];
     * the split must yield at least two elements.
     */
    private static void putSessionParts(JSONObject jSONObject) throws JSONException {
        String[] parts = SessionInfo.get().split("");
        jSONObject.put(strings[0], parts[0]);
        jSONObject.put(strings[1], parts[1]);
    }

    // Stores the end of the session and the collected page durations in the local cache.
    static void saveSession(PageTracker tracker, Context context) {
        if (context != null) {
            synchronized (tracker.lock) {
                // Writes the end time under two keys; strings[11] is the value reportIfDue reads
                // on its first run.
                PreferenceStore.put(context, strings[11], tracker.endTime);
                PreferenceStore.put(context, strings[17], tracker.endTime);
                boolean needLoad = tracker.needLoad;
                int index = 0;
                // Runs once per tracker. Cached pages are placed before the pages recorded in
                // memory, so cache {A:5} with list [B:3] becomes [A:5, B:3].
                if (needLoad) {
                    tracker.needLoad = false;
                    if (!tracker.shouldReport && tracker.getCache(context) != null) {
                        JSONArray stored = tracker.getCache(context).optJSONArray(strings[15]);
                        if (stored != null) {
                            ArrayList<PageRecord> restored = new ArrayList<>();
                            for (int i = 0; i < stored.length(); i++) {
                                try {
                                    JSONObject entry = stored.optJSONObject(i);
                                    if (entry != null) {
                                        Iterator<String> keys = entry.keys();
                                        if (keys.hasNext()) {
                                            // Each stored entry maps one page name to its seconds,
                                            // and only its first key is read; an entry that fails
                                            // to parse is logged and skipped.
                                            String page = keys.next();
                                            long duration = entry.getLong(page);
                                            restored.add(new PageRecord(page, duration));
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger.warn(strings[3], e.getMessage());
                                }
                            }
                            restored.addAll(tracker.pageRecords);
                            tracker.pageRecords = new ArrayList<>();
                            tracker.pageRecords.addAll(restored);
                        }
                    }
                }
                // The whole pageRecords list is serialized again on each call and replaces the
                // page array in the cached object, so the list has to hold every page of the
                // session.
                JSONObject cached = tracker.getCache(context);
                JSONObject session = cached == null ? new JSONObject() : cached;
                JSONArray pages = new JSONArray();
                for (; index < tracker.pageRecords.size(); index++) {
                    PageRecord pageRecord = tracker.pageRecords.get(index);
                    JSONObject entry = new JSONObject();
                    try {
                        entry.put(pageRecord.name, pageRecord.duration);
                        pages.put(entry);
                    } catch (JSONException e) {
                    }
                }
                if (pages.length() > 0) {
                    try {
                        session.put(strings[15], pages);
                    } catch (JSONException e) {
                    }
                }
                if (session.length() > 0) {
                    try {
                        // Session length in seconds runs from the start persisted by buildPageData
                        // to endTime; for example, a start of 20000 and an end of 50000 give 30.
                        // If no start is stored, the span since lastStartTime is used instead (10
                        // when it is not positive), and lastStartTime becomes the stored start.
                        long storedStart = PreferenceStore.get(context, strings[13], 0L);
                        long seconds;
                        if (storedStart == 0L) {
                            long elapsed = tracker.endTime - tracker.lastStartTime;
                            seconds = elapsed > 0L ? elapsed / 1000L : 10L;
                            PreferenceStore.put(context, strings[13], tracker.lastStartTime);
                        } else {
                            seconds = (tracker.endTime - storedStart) / 1000L;
                        }
                        session.put(strings[16], seconds);
                        session.put(strings[10], CoreConfig.getReportId());
                        session.put(strings[7], tracker.token);
                        putSessionParts(session);
                    } catch (Exception e) {
                    }
                    tracker.cache = session;
                    if (tracker.cache != null) {
                        try {
                            // Passes trimCache the byte length of the serialized cache in the
                            // encoding named by strings[14].
                            ReportCache.trimCache(context, tracker.cache.toString().getBytes(strings[14]).length);
                        } catch (UnsupportedEncodingException e) {
                        } catch (Exception e) {
                            Logger.warn(strings[3], e.getMessage());
                        }
                    }
                    // The file keeps the session across restarts until reportIfDue uploads it and
                    // clears it.
                    ReportCache.writeCacheFile(context, strings[9], session);
                }
            }
        }
    }

    /**
     * Accepts only a non-null, non-Application context while tracking is enabled; type is added to
     * the log text when an Application context is rejected.
     */
    private boolean checkContext(Context context, String type) {
        if (!this.enabled) {
            Logger.error(strings[3], strings[24]);
            return false;
        }
        if (context == null) {
            Logger.error(strings[3], strings[25]);
            return false;
        }
        if (context instanceof Application) {
            Logger.verbose(strings[3], strings[26] + type);
            return false;
        }
        return true;
    }

    /**
     * Reads the file only while cache is null, so after the first load the memory copy is what
     * gets read and changed; callers in this class hold lock.
     */
    final JSONObject getCache(Context context) {
        if (cache == null) {
            this.cache = ReportCache.readCacheFile(context, strings[9]);
        }
        return this.cache;
    }

    /**
     * started is set even when a page is already running. running blocks a second start before a
     * pause, and the class name stored here is what onPause must match.
     */
    public final void onResume(Context context) {
        if (!checkContext(context, strings[20]))
            return;


        started = true;
        if (running) {
            Logger.verbose(strings[3], strings[21]);
            return;
        }
        running = true;
        startTime = System.currentTimeMillis();
        currentPage = context.getClass().getName();
        try {
            // Any exception from execute is swallowed, and running stays true.
            executor.execute(new ResumeTask(this, context));
            return;
        } catch (Exception e) {
        }

    }

    /**
     * Skips checkContext, so a null or Application context is accepted here. It shares running
     * with onResume, so only one page is timed at a time.
     */
    public final void onPageStart(Context context, String pageName) {
        if (running) {
            Logger.verbose(strings[3], strings[2]);
            return;
        }

        running = true;
        currentPage = pageName;
        startTime = System.currentTimeMillis();
        try {
            executor.execute(new ResumeTask(this, context));
            return;
        } catch (Exception e) {
        }

    }

    /**
     * stopped is set before the running check, so it becomes true even when nothing is being
     * timed.
     */
    public final void onPause(Context context) {
        if (!checkContext(context, strings[29]))
            return;

        stopped = true;

        if (!running) {
            Logger.verbose(strings[3], strings[28]);
            return;
        }

        running = false;
        // Records only when the paused context has the same class as the resumed one. Integer
        // division drops fractions: a start at 1000 ms and an end at 12500 ms give 11 seconds. If
        // the names differ, running is already false and nothing is recorded.
        if (this.currentPage != null && currentPage.equals(context.getClass().getName())) {
            endTime = System.currentTimeMillis();
            long duration = (endTime - startTime) / 1000L;
            PageRecord pageRecord = new PageRecord(currentPage, duration);
            pageRecords.add(pageRecord);
            lastStartTime = startTime;

            try {
                executor.execute(new PauseTask(this, context));
            } catch (Exception e) {
                return;
            }
        } else {
            Logger.error(strings[3], strings[27]);
        }
    }

    /**
     * Needs the same name that onPageStart received; unlike onPause, it leaves lastStartTime
     * unchanged.
     */
    public final void onPageEnd(Context context, String pageName) {
        if (!running) {
            Logger.verbose(strings[3], strings[22]);
            return;
        }
        running = false;

        if (currentPage != null && currentPage.equals(pageName)) {
            endTime = System.currentTimeMillis();
            long duration = (endTime - startTime) / 1000L;
            PageRecord pageRecord = new PageRecord(currentPage, duration);
            pageRecords.add(pageRecord);
            try {
                executor.execute(new PauseTask(this, context));
                return;
            } catch (Exception e) {
            }

        } else {
            Logger.verbose(strings[3], strings[23]);
        }

    }

    /**
     * Records the running page up to now and queues a save, leaving running and startTime
     * unchanged; any exception, including one from execute, is ignored.
     */
    public final void flush(Context context) {
        try {
            if (this.currentPage != null && running) {
                endTime = System.currentTimeMillis();
                long duration = (this.endTime - this.startTime) / 1000L;
                PageRecord pageRecord = new PageRecord(currentPage, duration);
                pageRecords.add(pageRecord);
                executor.execute(new PauseTask(this, context));
            }

        } catch (Exception exception) {
        }

    }
}
