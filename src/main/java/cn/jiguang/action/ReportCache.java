/*
 * Keeps JSON report records in an app-private cache file and in the static cachedJson object, and
 * uploads them in size-limited batches. submitReports and the saveReport helpers check their input
 * and hand a SendTask to a single-thread executor. sendReports merges new records into the cached
 * array, only writes the file when there is no network, and otherwise splits the array into
 * chunks, fills each chunk's header and sends it through ReportSender. The HTTP result of each
 * chunk decides whether that chunk leaves the cache, the whole remainder is saved, or the cache is
 * wiped. Other helpers build a uid/password MD5 token or signature and resolve the report URL.
 */
package cn.jiguang.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.api.SdkType;
import cn.jiguang.core.CoreConstants;
import cn.jiguang.core.storage.CoreConfig;
import cn.jiguang.log.Logger;
import cn.jiguang.device3.DeviceUtils;
import cn.jiguang.device3.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCache {
    /**
     * Lookup table filled once by the static block through decode, with 65 entries (indices 0 to
     * 64); every log text, JSON key, charset name and file name in this class is taken from it by
     * index.
     */
    static final String[] strings;

    static final String tag;

    /**
     * Suffix that setServerUrl and buildUrl append to the report address.
     */
    private static String host;
    /**
     * Resolved report URL; "" until getUrl fills it from CoreConfig.getReportHost.
     */
    private static String url;

    private static String appKey;

    private static final String filePrefix;

    /**
     * One worker thread, so queued SendTasks run one at a time in submission order.
     */
    private static ExecutorService executor;

    /**
     * In-memory mirror of the report cache file; null means it is not loaded yet or has been
     * cleared. sendReports loads it lazily, and updateCache, saveRemaining, removeSentChunk,
     * trimCache and deleteCache replace it.
     */
    public static JSONObject cachedJson;

    /**
     * Monitor held by writeCacheFile, so two file writes never overlap.
     */
    private static Object lock;

    /**
     * Result is the uid digits followed directly by md5(uid + md5(password)) in hex. For uid 123
     * the hashed input is "123" followed by the password digest. Returns null when the uid is 0 or
     * the digest comes back empty.
     */
    public static String buildAuthToken() {
        long userId = CoreConfig.getUid();
        if (userId == 0) {
            Logger.debug(tag, strings[41]);
            return null;
        }
        String authValue = DeviceUtils.md5HexUtf8(
                userId + DeviceUtils.md5HexUtf8(CoreConfig.getPassword()));
        if (StringUtils.isEmpty(authValue)) {
            return null;
        }
        return userId + "" + authValue;
    }

    /**
     * Same scheme as buildAuthToken, but the outer hash also covers the MD5 of the gzipped body.
     * An empty body returns null before the uid is read.
     */
    public static String buildSignature(String body, int appId) {
        if (StringUtils.isEmpty(body)) {
            Logger.debug(tag, strings[1]);
            return null;
        }
        String compressed = compressAndEncode(body);
        long userId = CoreConfig.getUid();
        if (userId == 0) {
            Logger.debug(tag, strings[0]);
            return null;
        }
        String sigValue = DeviceUtils.md5HexUtf8(
                userId + DeviceUtils.md5HexUtf8(CoreConfig.getPassword()) + compressed);
        if (StringUtils.isEmpty(sigValue)) {
            return null;
        }
        return userId + "" + sigValue;
    }

    /**
     * The DNS lookup of strings[3] acts as a probe. If it throws for any reason, the configured
     * URL from getUrl is returned instead of the strings[2] + strings[3] + host form.
     */
    public static String buildUrl(int appId) {
        try {
            InetAddress.getByName(strings[3]);
        } catch (Exception e) {
            Logger.debug(tag, strings[55], e);
            return getUrl();
        }
        return strings[2] + strings[3] + host;
    }

    /**
     * Adds the strings[56] prefix when it is missing and the host suffix when the value does not
     * already end with it, then stores the result in url. Empty input returns "" and leaves url
     * unchanged.
     */
    public static String setServerUrl(String serverUrl) {
        if (StringUtils.isEmpty(serverUrl)) {
            Logger.warn(tag, strings[57]);
            return "";
        } else {
            if (!serverUrl.startsWith(strings[56])) {
                serverUrl = strings[56] + serverUrl;
            }
            url = (!serverUrl.endsWith(host)) ? serverUrl + host : serverUrl;
            Logger.verbose(tag, strings[58] + url);
            return url;
        }
    }

    public static boolean isUrlMatch(String otherUrl) {
        // Calling getUrl first lets an unresolved url be loaded before comparing; the result is
        // false whenever either side is empty.
        url = getUrl();
        if (!StringUtils.isEmpty(otherUrl) && !StringUtils.isEmpty(url)) {
            return otherUrl.equals(url);
        }
        return false;
    }

    /**
     * Same probe as buildUrl, but the caller's path replaces host. The fallback returns the
     * configured URL without the path.
     */
    public static String buildUrlWithPath(String path) {
        try {
            InetAddress.getByName(strings[3]);
        } catch (Exception e) {
            return getUrl();
        }
        return strings[2] + strings[3] + path;
    }

    public static String encodeBase64(String input) {
        try {
            // Flag 10 is Base64.URL_SAFE (8) plus NO_WRAP (2): '-' and '_' replace '+' and '/',
            // and no line breaks are added. The bytes use the platform default charset. Any
            // exception, such as null input, gives null.
            return Base64.encodeToString(input.getBytes(), 10);
        } catch (Exception e) {
            Logger.error(strings[53], strings[54]);
            return null;
        }
    }

    /**
     * Encodes the body with the strings[16] charset, gzips it in memory and returns the MD5 hex of
     * the compressed bytes rather than the bytes themselves; returns null on an encoding or I/O
     * failure.
     */
    private static String compressAndEncode(String body) {
        try {
            byte[] raw = body.getBytes(strings[16]);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            OutputStream gzipWrapper = new GZIPOutputStream(baos);
            gzipWrapper.write(raw);
            // Closing the gzip stream flushes the remaining deflate output and the gzip trailer
            // into baos; reading the bytes before this would hash an incomplete stream.
            gzipWrapper.close();
            byte[] compressed = baos.toByteArray();
            baos.close();
            return DeviceUtils.md5HexOfBytes(compressed);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the main cache name strings[4] to strings[61] and any other name to strings[62]. The
     * result is used in log text and by deleteCache when deleting the file.
     */
    private static String getCacheFileName(String fileName) {
        if (StringUtils.isEmpty(fileName)) {
            Logger.debug(tag, strings[19]);
            return null;
        }
        if (fileName.equals(strings[4])) {
            return strings[61];
        }
        return strings[62];
    }

    /**
     * Walks from the last (newest) entry backwards, so chunks and the entries inside them come out
     * newest first. A new chunk starts when adding an entry would pass 20480 bytes. For example,
     * with 8000-byte entries the third entry reaches 24000, so each chunk holds two.
     */
    private static ArrayList<JSONArray> splitIntoChunks(JSONArray allReports, int maxTotalBytes) {
        ArrayList<JSONArray> chunks = new ArrayList<>();
        JSONArray currentChunk = new JSONArray();
        int totalBytes = 0;
        int chunkBytes = 0;
        JSONObject entry = null;
        // -1 for a null or empty array skips the loop, and the result is an empty list.
        int idx = allReports != null && allReports.length() > 0 ? allReports.length() - 1 : -1;
        while (idx >= 0) {
            entry = allReports.optJSONObject(idx);
            if (entry != null) {
                try {
                    int entrySize = entry.toString().getBytes(strings[16]).length;
                    totalBytes += entrySize;
                    // 从末尾开始遍历，总量超过限额时停止
                    if (totalBytes > 204800 && idx > 1) {
                        break;
                    }
                    // If a single entry over 20480 bytes arrives while currentChunk is still
                    // empty, that empty chunk is added to the list; sendReports drops such chunks
                    // without sending them.
                    if (chunkBytes + entrySize > 20480) {
                        chunks.add(currentChunk);
                        currentChunk = new JSONArray();
                        chunkBytes = 0;
                    }
                    // The break is only taken above index 1, so the two oldest entries (indices 1
                    // and 0) are never cut off by the 204800 total. An entry that does trigger the
                    // break is not added, and neither is anything older.
                    currentChunk.put(entry);
                    chunkBytes += entrySize;
                } catch (UnsupportedEncodingException e) {
                    Logger.error(tag, e.getMessage());
                }
            }
            idx--;
        }
        // Adds the last chunk, which has not yet been closed by a size overflow, unless it is
        // empty.
        if (currentChunk.length() > 0) {
            chunks.add(currentChunk);
        }
        return chunks;
    }

    /**
     * Writes the header fields into reportObj in place: strings[40] as "", the uid, the app key,
     * versions from ActionManager, and a fixed strings[33]/strings[35] pair. The report tag and
     * CoreConstants.reportExtra are added only when set. Returns false when the uid is 0 or the
     * app key is empty, and fields already written stay in the object.
     */
    private static boolean fillReportHeader(JSONObject reportObj, Context context) throws JSONException {
        reportObj.put(strings[40], "");
        long userId = CoreConfig.getUid();
        if (userId == 0) {
            Logger.error(tag, strings[36]);
            return false;
        }
        reportObj.put(strings[32], userId);
        String appKeyVal = DeviceUtils.getAppKey(context);
        if (StringUtils.isEmpty(appKeyVal)) {
            Logger.error(tag, strings[31]);
            return false;
        }
        reportObj.put(strings[34], appKeyVal);
        ActionManager.getInstance().fillVersions(reportObj);
        reportObj.put(strings[33], strings[35]);
        String reportTag = CoreConfig.getReportTag();
        if (!StringUtils.isEmpty(reportTag)) {
            reportObj.put(strings[38], reportTag);
        } else {
            Logger.notice(tag, strings[39]);
        }
        if (!StringUtils.isEmpty(CoreConstants.reportExtra)) {
            reportObj.put(strings[30], CoreConstants.reportExtra);
        } else {
            Logger.notice(tag, strings[37]);
        }
        return true;
    }

    /**
     * A null stream is ignored and an IOException from close is dropped.
     */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 写数据到本地
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param json     数据
     */
    public static boolean writeCacheFile(Context context, String fileName, JSONObject json) {
        // Returns true only when the bytes were written. A null json writes empty content and
        // truncates the file, which is how deleteCache clears it. openFileOutput is given the raw
        // fileName; the mapped name appears only in the log text.
        if (StringUtils.isEmpty(fileName)) {
            Logger.debug(tag, strings[19]);
            return false;
        }
        String transformedName = getCacheFileName(fileName);
        if (context == null) {
            Logger.debug(tag, strings[29] + transformedName);
            return false;
        }
        synchronized (lock) {
            String jsonStr = "";
            if (json != null) {
                jsonStr = json.toString();
                //上报的数据写入缓存时打印出来
                if (fileName.equals(strings[4])) {
                    try {
                        // An indent of 1 pretty-prints the data for the log; toString(1) can throw
                        // JSONException, which is only logged.
                        Logger.verbose(tag, strings[26] + json.toString(1));
                    } catch (Exception e) {
                        Logger.debug(tag, strings[22], e);
                    }
                }
            }
            FileOutputStream fos = null;
            try {
                fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                fos.write(jsonStr.getBytes(strings[16]));
                // Returning inside the try still runs the finally, so the stream is closed on
                // success as well.
                return true;
            } catch (FileNotFoundException e) {
                Logger.debug(tag, strings[27] + transformedName + strings[28] + e.getMessage());
                return false;
            } catch (UnsupportedEncodingException e) {
                Logger.debug(tag, strings[24] + transformedName + strings[25] + e.getMessage());
                return false;
            } catch (IOException e) {
                Logger.debug(tag, strings[21] + transformedName + strings[25] + e.getMessage());
                return false;
            } catch (NullPointerException e) {
                // A NullPointerException on the write path becomes a false result instead of
                // reaching the caller.
                Logger.debug(tag, strings[20] + transformedName + strings[23] + e.getMessage());
                return false;
            } finally {
                closeQuietly(fos);
            }
        }
    }

    /**
     * 读取本地缓存文件的数据
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return json数据
     */
    public static JSONObject readCacheFile(Context context, String fileName) {
        // Returns null for every failure, including a missing file, empty content, an I/O error or
        // text that is not a JSON object; callers treat null as an empty cache.
        if (fileName == null || fileName.length() <= 0) {
            Logger.debug(tag, strings[47]);
            return null;
        }
        String cacheFileName = getCacheFileName(fileName);
        if (context == null) {
            Logger.debug(tag, strings[50] + cacheFileName);
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(fileName);
            // The buffer is one byte larger than available() and filled by a single read call, so
            // the last byte stays zero.
            byte[] buffer = new byte[fis.available() + 1];
            fis.read(buffer);
            closeQuietly(fis);
            // Nulling the stream after the early close makes the closeQuietly in finally a no-op.
            fis = null;
            String strData = new String(buffer, strings[16]);
            if (StringUtils.isEmpty(strData)) {
                Logger.debug(tag, cacheFileName + strings[48]);
                return null;
            }
            return new JSONObject(strData);
        } catch (FileNotFoundException e) {
            Logger.debug(tag, strings[27] + cacheFileName + strings[45] + e.getMessage());
            return null;
        } catch (UnsupportedEncodingException e) {
            Logger.debug(tag, strings[24] + cacheFileName + strings[49] + e.getMessage());
            return null;
        } catch (IOException e) {
            Logger.debug(tag, strings[52] + cacheFileName + strings[49] + e.getMessage());
            return null;
        } catch (JSONException e) {
            Logger.debug(tag, strings[46] + cacheFileName + strings[51] + e.getMessage());
            return null;
        } finally {
            closeQuietly(fis);
        }
    }

    /**
     * Empties the strings[59] file, resets the in-memory and on-disk report cache through
     * deleteCache, then writes the main cache file empty again.
     */
    public static void clearCache(Context context) {
        Logger.debug(tag, strings[60]);
        writeCacheFile(context, strings[59], null);
        deleteCache(context);
        writeCacheFile(context, strings[4], null);
    }

    /**
     * 裁剪本地缓存的数据，确保写缓存数据不超过限额
     *
     * @param context
     * @param requiredBytes 期望数据量大小
     */
    public static void trimCache(Context context, int requiredBytes) {
        // Drops the oldest entries so that the cache size plus requiredBytes fits in 204800 bytes.
        // With a 200000-byte cache, requiredBytes 10000 and 3000-byte entries, over is 5200. Entry
        // 0 is dropped (0 < 5200, then 3000), entry 1 is also dropped (3000 < 5200, then 6000),
        // and entries from index 2 on are kept.
        JSONArray leftovers = null;
        JSONObject cache = cachedJson;
        if (cache == null) {
            return;
        }
        JSONObject workingCache = cache;
        // A request of 204800 bytes or more can never fit, so the whole cache is wiped instead of
        // trimmed.
        if (requiredBytes >= 204800) {
            deleteCache(context);
            return;
        }
        int sizeOfCached = 0;
        try {
            // If the charset is unsupported, sizeOfCached stays 0 and only requiredBytes is
            // compared with the limit.
            sizeOfCached = workingCache.toString().getBytes(strings[15]).length;
        } catch (UnsupportedEncodingException e) {
        }
        int maxScaled = requiredBytes + sizeOfCached;
        int over = maxScaled - 204800;
        if (over <= 0) {
            return;
        }
        int removed = 0;
        JSONArray allData = workingCache.optJSONArray(strings[5]);
        if (allData == null || allData.length() <= 0) {
            return;
        }
        try {
            leftovers = new JSONArray();
            for (int i = 0; i < allData.length(); i++) {
                // getJSONObject throws for a non-object entry; the catch then abandons the trim
                // and the cache is left as it was.
                JSONObject report = allData.getJSONObject(i);
                if (report != null) {
                    if (removed >= over) {
                        leftovers.put(report);
                    }
                    removed += report.toString().getBytes(strings[15]).length;
                }
            }
            if (leftovers.length() > 0) {
                workingCache.put(strings[5], leftovers);
            } else {
                // When no entry survives, both memory and file are cleared, since writeCacheFile
                // with null writes empty content.
                workingCache = null;
            }
            cachedJson = workingCache;
            writeCacheFile(context, strings[4], workingCache);
        } catch (JSONException | UnsupportedEncodingException e) {
        }
    }

    public static void uploadReports(Context context, JSONArray reports) {
        // Unlike the callback overload, this goes through the background queue and the cache, with
        // no target URL.
        submitReports(context, reports, "");
    }

    /**
     * Runs on the caller's thread and does not read or write the cache or split into chunks. The
     * reports go under strings[5] with the header, in a single ReportSender.send call. The
     * callback gets 0 only for HTTP 200 and -1 for every other outcome, including a null context
     * or empty reports.
     */
    public static void uploadReports(Context context, JSONArray reports, ResultCallback resultCallback) {
        Logger.verbose(tag, strings[42]);
        JSONObject report = new JSONObject();
        if (context != null && reports != null && reports.length() > 0) {
            try {
                // The size is only logged; an encoding failure here does not stop the upload.
                int size = reports.toString().getBytes(strings[15]).length;
                Logger.debug(tag, strings[14] + size);
            } catch (UnsupportedEncodingException e) {
            }
            try {
                report.put(strings[5], reports);
            } catch (JSONException e) {
                Logger.debug(tag, strings[10] + e);
                if (resultCallback != null) {
                    resultCallback.onResult(-1);
                }
                return;
            }
            try {
                if (!fillReportHeader(report, context)) {
                    if (resultCallback != null) {
                        resultCallback.onResult(-1);
                    }
                    return;
                }
            } catch (Exception e) {
                Logger.debug(tag, strings[8] + e);
                if (resultCallback != null) {
                    resultCallback.onResult(-1);
                }
                return;
            }
            try {
                Logger.dump(tag, strings[11] + report.toString(1));
            } catch (JSONException e) {
                Logger.dump(tag, strings[11] + report.toString());
            }
            int resultCode = ReportSender.send(context, report, true);
            if (resultCallback != null) {
                resultCallback.onResult(resultCode == HttpURLConnection.HTTP_OK ? 0 : -1);
            }
            return;
        }
        Logger.warn(tag, strings[44] + context + strings[43] + reports);
        if (resultCallback != null) {
            resultCallback.onResult(-1);
        }
    }

    /**
     * A null context or empty reports are only logged. Otherwise the records and target URL are
     * queued for the single worker thread.
     */
    public static void submitReports(Context context, JSONArray reports, String url) {
        if (context == null) {
            Logger.debug(tag, strings[18]);
        } else if (reports == null || reports.length() <= 0) {
            Logger.debug(tag, strings[17]);
        } else {
            executor.execute(new SendTask(context, reports, url));
        }
    }

    /**
     * Wraps one record in a new array so it follows the same queued path as a batch.
     */
    public static void saveReport(Context context, JSONObject reportPayload) {
        JSONArray reports = new JSONArray();
        reports.put(reportPayload);
        submitReports(context, reports, "");
    }

    public static void saveReportTo(Context context, JSONObject reportPayload, String targetUrl) {
        JSONArray reports = new JSONArray();
        reports.put(reportPayload);
        submitReports(context, reports, targetUrl);
    }

    /**
     * Flattens every chunk still pending into one array and makes it the whole cache content, in
     * memory and on disk. The payload keeps the header fields written by fillReportHeader. With no
     * chunks, the cache is wiped first, and the payload is then written with an empty array.
     */
    private static void saveRemaining(Context context, JSONObject payload, ArrayList<JSONArray> chunks) {
        JSONArray remaining = new JSONArray();
        if (chunks.size() <= 0) {
            deleteCache(context);
        } else {
            for (int i = 0; i < chunks.size(); i++) {
                JSONArray chunk = chunks.get(i);
                for (int j = 0; j < chunk.length(); j++) {
                    if (chunk.optJSONObject(j) != null) {
                        remaining.put(chunk.optJSONObject(j));
                    }
                }
            }
        }
        try {
            payload.put(strings[5], remaining);
        } catch (JSONException e) {
        }
        cachedJson = payload;
        writeCacheFile(context, strings[4], payload);
    }

    /**
     * Called once a chunk needs no resend. If it was the last pending chunk, the cache is wiped;
     * otherwise it is removed from the list and the rest are merged back into source and saved.
     * The size check comes before the null check, so a single chunk is wiped even when sentBatch
     * is null.
     */
    static void removeSentChunk(Context context, JSONObject source, JSONArray sentBatch, ArrayList<JSONArray> chunks) {
        if (chunks.size() == 1) {
            deleteCache(context);
            return;
        }
        if (sentBatch == null) {
            return;
        }
        if (chunks.size() > 1) {
            // chunks is the remaining list from sendReports, so each call shrinks it and later
            // saves write only chunks that have not yet been handled.
            chunks.remove(sentBatch);
            JSONArray merged = new JSONArray();
            for (int i = 0; i < chunks.size(); i++) {
                JSONArray current = chunks.get(i);
                for (int j = 0; j < current.length(); j++) {
                    if (current.optJSONObject(j) != null) {
                        merged.put(current.optJSONObject(j));
                    }
                }
            }
            try {
                source.put(strings[5], merged);
            } catch (JSONException e) {
            }
            cachedJson = source;
            writeCacheFile(context, strings[4], source);
        }
    }

    /**
     * Merges new records into the cached pending array. With no network it only writes the file;
     * otherwise it sends chunk by chunk, and each result code decides what stays cached.
     */
    static void sendReports(Context context, JSONArray reports, String sdkTypeName) {
        String cacheName = strings[4];
        if (cachedJson == null) {
            // The file is read only while nothing is in memory, so later calls build on
            // cachedJson.
            cachedJson = readCacheFile(context, cacheName);
        }
        JSONObject payload = cachedJson;
        if (payload == null) {
            payload = new JSONObject();
        }
        JSONArray pending = payload.optJSONArray(strings[5]);
        if (pending == null) {
            pending = new JSONArray();
        }
        // A JSONException while copying records is ignored, and whatever was merged so far goes on
        // to the send step.
        try {
            if (reports != null && reports.length() > 0) {
                for (int i = 0; i < reports.length(); i++) {
                    pending.put(reports.get(i));
                }
            }
            // 无网络时只写入缓存
            if (!DeviceUtils.isNetworkAvailable(context)) {
                payload.put(strings[5], pending);
                writeCacheFile(context, strings[4], payload);
                return;
            }
        } catch (JSONException e) {
        }
        if (pending.length() > 0) {
            ArrayList<JSONArray> chunks = splitIntoChunks(pending, 20480);
            ArrayList<JSONArray> remaining = new ArrayList<>();
            // Removals go to this copy so the loop over chunks is not disturbed.
            remaining.addAll(chunks);
            try {
                Logger.debug(tag, strings[14] + pending.toString().getBytes(strings[15]).length);
            } catch (UnsupportedEncodingException e) {
            }
            Logger.debug(tag, strings[6] + chunks.size() + strings[12]);
            boolean unauthorized = false;
            for (int i = 0; i < chunks.size(); i++) {
                JSONArray chunk = chunks.get(i);
                // Set after a 401; the cache is already wiped, so the next pass ends the whole
                // send.
                if (unauthorized) {
                    return;
                }
                if (chunk.length() <= 0) {
                    // Empty chunks, which splitIntoChunks can produce for an oversized first
                    // entry, are dropped without a request.
                    remaining.remove(chunk);
                } else {
                    boolean packed = true;
                    try {
                        // The same payload object is reused for every chunk: strings[5] is
                        // replaced and the header is written again each pass.
                        payload.put(strings[5], chunk);
                    } catch (JSONException e) {
                        Logger.debug(tag, strings[10] + e);
                        packed = false;
                    }
                    if (packed) {
                        try {
                            if (!fillReportHeader(payload, context)) {
                                // At this point strings[5] in payload holds only the current
                                // chunk, and that is what gets persisted before stopping.
                                updateCache(context, payload);
                                return;
                            }
                        } catch (Exception e) {
                            Logger.debug(tag, strings[8] + e);
                            updateCache(context, payload);
                            return;
                        }
                        if (payload != null) {
                            try {
                                Logger.dump(tag, strings[11] + payload.toString(1));
                            } catch (JSONException e) {
                                Logger.dump(tag, strings[11] + payload.toString());
                            }
                        }
                        // Result handling: 200 falls through to removeSentChunk; 401 wipes the
                        // cache and stops; 404, 429, 500 and -1 save every pending chunk and move
                        // on; -2 to -5 break out of the switch and drop the chunk like a success;
                        // any other code moves on without touching the cache. For example, with
                        // three chunks, a 500 on the first saves all three, and a 200 on the
                        // second then saves the remaining two.
                        int resultCode = ReportSender.send(context, payload, true);
                        if (!TextUtils.isEmpty(sdkTypeName) && sdkTypeName.equals(SdkType.JANALYTICS.name())) {
                            Logger.info(tag, sdkTypeName + strings[13] + (resultCode == HttpURLConnection.HTTP_OK ? strings[9] : strings[7]));
                        }
                        if (resultCode != HttpURLConnection.HTTP_OK) {
                            // 未授权：清空缓存并停止后续发送
                            if (resultCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                deleteCache(context);
                                unauthorized = true;
                                continue;
                            }
                            // 保存未发送的数据
                            if (resultCode == HttpURLConnection.HTTP_NOT_FOUND || resultCode == 429 || resultCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                                saveRemaining(context, payload, remaining);
                                continue;
                            }
                            switch (resultCode) {
                                case -5:
                                case -4:
                                case -3:
                                case -2:
                                    break;
                                case -1:
                                    saveRemaining(context, payload, remaining);
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                    removeSentChunk(context, payload, chunk, remaining);
                }
            }
        }
    }

    /**
     * Keeps memory and file in step by setting both from the same object.
     */
    static void updateCache(Context context, JSONObject payload) {
        cachedJson = payload;
        writeCacheFile(context, ReportCache.strings[4], payload);
    }

    /**
     * Clears memory first, then truncates the file. Only if that write fails does it try deleting
     * the file under the strings[61] name from getCacheFileName; the delete result and errors are
     * logged.
     */
    private static void deleteCache(Context context) {
        cachedJson = null;
        if (!writeCacheFile(context, strings[4], null)) {
            try {
                if (context.deleteFile(getCacheFileName(strings[4]))) {
                    Logger.error(tag, strings[64] + getCacheFileName(strings[4]));
                }
            } catch (IllegalArgumentException e) {
                Logger.error(tag, strings[63] + e.getMessage());
            } catch (Exception e) {
                Logger.error(tag, strings[63] + e.getMessage());
            }
        }
    }

    /**
     * Lazily resolves url from CoreConfig.getReportHost on first use or after it was left empty.
     */
    private static String getUrl() {
        if (StringUtils.isEmpty(url)) {
            setServerUrl(CoreConfig.getReportHost());
        }
        return url;
    }

    static {
        // Runs once at class load: each entry goes through decode into strings. strings must be
        // assigned before filePrefix reads strings[3], and the executor and lock are created here.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        strings = decoded;
        tag = ReportCache.class.getSimpleName();
        url = "";
        appKey = decode("");
        host = decode("");
        filePrefix = strings[3] + appKey;
        executor = Executors.newSingleThreadExecutor();
        cachedJson = null;
        lock = new Object();
    }

    // 字符串解码
    private static String decode(String encoded) {
        // XORs each char with a key chosen by its position modulo 5 (92, 15, 72, 112, 99), so
        // index 6 uses 15. XOR undoes itself, so applying the same method twice gives back the
        // input. intern returns the canonical String instance.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int step;
            switch (i % 5) {
                case 0:
                    step = 92;
                    break;
                case 1:
                    step = 15;
                    break;
                case 2:
                    step = 72;
                    break;
                case 3:
                    step = 112;
                    break;
                default:
                    step = 99;
                    break;
            }
            chars[i] = (char) (chars[i] ^ step);
        }
        return new String(chars).intern();
    }
}
