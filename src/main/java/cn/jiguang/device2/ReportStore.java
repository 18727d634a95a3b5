/*
 * Stores request statistics per key in RecordDatabase and turns them into a JSON report.
 * saveRecord builds a key from process name, SDK type, SDK version and local IP, then adds to the
 * matching row or inserts a new one, putting successful requests into three latency buckets. flush
 * first runs uploadRecords, which puts header fields, two counts and two arrays of rows into a
 * report passed to ReportCache, and then clearRecords, which empties the table. Because those rows
 * are read before they are cleared, the order matters. saveRecord, uploadRecords and clearRecords
 * all take the class lock, so their database sessions never overlap.
 */
package cn.jiguang.device2;

import android.content.Context;
import android.database.Cursor;

import cn.jiguang.action.ReportCache;
import cn.jiguang.device3.DeviceUtils;
import cn.jiguang.device3.ProcessInfo;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.log.Logger;
import cn.jiguang.core.storage.CoreConfig;
import cn.jiguang.core.storage.RecordDatabase;
import cn.jiguang.core.storage.RecordEntry;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportStore {
	private static final String[] strings;
	
	/**
	 * Writes five top-level fields; a JSONException keeps any fields already put and returns the
	 * partial object.
	 */
	private static JSONObject toBasicJson(RecordEntry recordEntry) {
		JSONObject jsonObj = new JSONObject();

		try {
			jsonObj.put(strings[5], recordEntry.getKey());
			jsonObj.put(strings[3], recordEntry.getSdk());
			jsonObj.put(strings[4], recordEntry.getVersion());
			jsonObj.put(strings[6], recordEntry.getPlatform());
			jsonObj.put(strings[7], recordEntry.getTimes());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	/**
	 * Adds to the five basic fields a nested object under strings[0] holding the day, hour and
	 * minute counters, which saveRecord fills from its three latency buckets.
	 */
	private static JSONObject toFullJson(RecordEntry recordEntry) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put(strings[5], recordEntry.getKey());
			jsonObj.put(strings[3], recordEntry.getSdk());
			jsonObj.put(strings[4], recordEntry.getVersion());
			jsonObj.put(strings[6], recordEntry.getPlatform());
			jsonObj.put(strings[7], recordEntry.getTimes());
			JSONObject jsonTimes = new JSONObject();
			jsonTimes.put(strings[8], recordEntry.getDay());
			jsonTimes.put(strings[1], recordEntry.getHour());
			jsonTimes.put(strings[2], recordEntry.getMinute());
			jsonObj.put(strings[0], jsonTimes);
			return jsonObj;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}
	
	public static void flush(Context context) {
		if (context == null) {
            return;
        }
		uploadRecords(context);
		clearRecords(context);
	}

    public static synchronized void saveRecord(Context context, int sdkType, long requestTime, int result) {
		boolean isAll = false;
		boolean isForward = false;
		boolean total = false;
		Logger.logTrace(strings[10], strings[28]);
		String processName = ProcessInfo.getProcessName(context);
		String sdkVersion = "";
		if (CoreConfig.getSdkVersion() == null) {
			sdkVersion = "";
		} else {
			sdkVersion = CoreConfig.getSdkVersion();
		}
		// Two calls share a row only when process name, SDK type, version and local IP all match.
		String key = processName + "" + sdkType + "" + sdkVersion + "" + DeviceUtils.getLocalIpAddress();
		Logger.logDetail(strings[10], strings[22] + key + strings[23] + requestTime);
		// Only a successful call (result 0) is bucketed, and exactly one flag is set: up to 1000,
		// above 1000 up to 3000, or above 3000. For example, a requestTime of 2500 sets only
		// isForward. Any nonzero result leaves all three false.
		if (result == 0) {
			if (requestTime <= 1000L) {
				isAll = true;
			}
			if ((requestTime > 1000L) && (requestTime <= 3000L)) {
				isForward = true;
			}
			if (requestTime > 3000L) {
				total = true;
			}
		}else{
		    isAll = false;
            isForward = false;
            total = false;
		}
		RecordDatabase database = RecordDatabase.getInstance(context);
		if (database != null) {
			// If the database can't be opened, the sample is logged and dropped.
			if (!database.open(true)) {
                Logger.logFailure(strings[10], strings[14]);
                return;
            }
			if (database.exists(key)) {
				Logger.logTrace(strings[10], strings[25] + key + strings[27]);
				Cursor cursor = null;
				try {
					cursor = database.queryById(key);

					// A null cursor is only logged and is still passed to toEntry.
					if (cursor == null) {
						Logger.logWarning(strings[10], strings[24]);
					}
					RecordEntry recordEntry = database.toEntry(cursor);
					if (recordEntry != null) {
						// Adds result to the stored result count, 1 to times and 1 to the matching
						// bucket, and rewrites the last counter unchanged. A row with times 4 and
						// day 2 that gets a success at 500 becomes times 5 and day 3.
						database.update(key, processName, "" + sdkVersion, DeviceUtils.getLocalIpAddress(), "" + sdkType, recordEntry.getResultCount() + result, recordEntry.getTimes() + 1, recordEntry.getDay() + (isAll ? 1 : 0),
										recordEntry.getHour() + (isForward ? 1 : 0), recordEntry.getMinute() + (total ? 1 : 0), recordEntry.getTotal() + 0);
					} else {
						Logger.logWarning(strings[10], strings[26]);
					}
				} catch (Exception e) {
					// a failed update is ignored
				} finally {
				    // The cursor is closed whether or not the update throws.
				    if (cursor != null) {
                        cursor.close();
                    }
				}
			} else {
				Logger.logTrace(strings[10], strings[25] + key + strings[21]);
				// A new row starts with times 1, its result count equal to result, one bucket at 1
				// and the last counter at 0.
				database.insert(key, processName, "" + sdkVersion, DeviceUtils.getLocalIpAddress(), sdkType + "", result, 1, isAll ? 1 : 0, isForward ? 1 : 0, total ? 1 : 0, 0);
			}
			database.close();
		}
	}
	
	private static synchronized void uploadRecords(Context context) {
	    // Nothing is built or saved until CoreConfig reports ready.
	    if (!CoreConfig.isReady()) {
            return;
        }
		JSONObject jsonObject = new JSONObject();
		RecordDatabase database = RecordDatabase.getInstance(context);
		Cursor cursor = null;
		try {
			jsonObject.put(strings[17], CoreConfig.getUid());
			jsonObject.put(strings[11], strings[19]);
			Date date = new Date(CoreConfig.getTimestamp());
			// SimpleDateFormat(String) formats with the default locale and time zone.
			SimpleDateFormat usedCpuTimeformatter = new SimpleDateFormat(strings[12]);
			jsonObject.put(strings[20], usedCpuTimeformatter.format(date));

			// On this early return the finally block still closes the database.
			if (!database.open(false)) {
                Logger.logFailure(strings[10], strings[14]);
                return;
            }
			
			int count = database.count(true);
			jsonObject.put(strings[16], count);
			jsonObject.put(strings[13], database.count(false));
			JSONArray requestarray = new JSONArray();
			cursor= database.queryLast();
			// The do-while reads a row before it moves, so the cursor must come back already on
			// its first row. Rows without an ID are logged and left out.
			if (cursor != null) {
				do {
					RecordEntry recordEntry = database.toEntry(cursor);
					if (recordEntry != null && !StringUtils.isEmpty(recordEntry.getId())) {
						requestarray.put(toBasicJson(recordEntry));
					} else {
						Logger.logDetail(strings[10], strings[15]);
					}
				} while (cursor.moveToNext());
				cursor.close();
			}
			jsonObject.put(strings[18], requestarray);
			JSONArray oldArray = new JSONArray();
			
			// Resetting the variable before the second query stops the finally block from closing
			// the first cursor again if queryAll throws.
			cursor = null;
			cursor = database.queryAll();
            if (cursor != null) {
                do {
                    RecordEntry recordEntry = database.toEntry(cursor);
                    if (recordEntry != null && !StringUtils.isEmpty(recordEntry.getId())) {
                        oldArray.put(toFullJson(recordEntry));
                    } else {
                        Logger.logDetail(strings[10], strings[15]);
                    }
                } while (cursor.moveToNext());
                cursor.close();
            }
            jsonObject.put(strings[9], oldArray);
			
			database.close();
			// The finished object goes to ReportCache.saveReport; no network call is made in this
			// method.
			ReportCache.saveReport(context, jsonObject);
		} catch (JSONException e) {
            Logger.logFailure(strings[10], "");
			e.printStackTrace();
		} catch (Exception e) {
            Logger.logFailure(strings[10], "");
            e.printStackTrace();
        } finally {
            // This runs on every path, including the early return and both catch branches.
            if (cursor != null) {
                cursor.close();
            }
			if(database != null) {
                database.close();
            }
		}
	}
	
	private static synchronized void clearRecords(Context context) {
		RecordDatabase database = RecordDatabase.getInstance(context);
		if (database != null) {
			// Unlike saveRecord, this ignores open's return value and calls clear anyway.
			database.open(true);
			database.clear();
			database.close();
		}
	}
	
	static {
        // 29 entries, all read by index in this class, from 0 up to 28.
        String[] arrayOfString = new String[29];
        // each entry is decoded by XOR with a repeating five-value key
        for (int j = 0; j < arrayOfString.length; j++) {
            char[] arrayOfChar = "".toCharArray();
            int k = arrayOfChar.length;
            int i2 = 0;
            while (k > i2) {
                int i1;
                switch (i2 % 5) {
                case 0:
                    i1 = 85;
                    break;
                case 1:
                    i1 = 50;
                    break;
                case 2:
                    i1 = 41;
                    break;
                case 3:
                    i1 = 69;
                    break;
                default:
                    i1 = 123;
                    break;
                }
                // The key value depends on position modulo 5, so the character at position 3 is
                // XORed with 69.
                arrayOfChar[i2] = ((char) (arrayOfChar[i2] ^ i1));
                i2++;
            }
            arrayOfString[j] = new String(arrayOfChar).intern();
        }
        strings = arrayOfString;
    }
}
