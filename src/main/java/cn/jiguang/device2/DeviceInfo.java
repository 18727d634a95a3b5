/*
 * Gathers device identifiers and network addresses into a lazily created singleton and builds two
 * strings from them: a device description that includes version strings looked up through
 * ActionManager, and a summary that joins an ID-source value with five identifiers. init runs
 * collect once a non-null context arrives, and a later collect call refreshes the values. The
 * getters return what the last collect stored, so they give null before any collection. collect
 * also pushes three identifiers into CoreConfig.
 */
package cn.jiguang.device2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.action.ActionManager;
import cn.jiguang.api.SdkType;
import cn.jiguang.core.storage.CoreConfig;
import cn.jiguang.device3.DeviceUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {
	private static final String[] strings;
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static DeviceInfo instance;
	private String deviceId;
	private String androidId;
	private String macAddress;
	private String ipAddress;
	private String deviceInfo;
	private String summary;
	
	/**
	 * Set only by init after its collect finishes; transient keeps it out of Java serialization.
	 */
	private transient AtomicBoolean initialized;

	private DeviceInfo() {
		initialized = new AtomicBoolean(false);
	}

	public static DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}

	public void init(Context context) {
		// A null context leaves the flag false, so a later init with a real context still
		// collects.
		if (!initialized.get() && context != null) {
			collect(context);
			initialized.set(true);
		}
	}

	public void collect(Context context) {
		if(context == null) {
			Logger.logError(strings[4], strings[1]);
			return;
		}
		// The second argument here is the field's previous value.
		deviceId = DeviceUtils.getImei(context, deviceId);
		try {
			// Any exception from the settings lookup is swallowed and leaves androidId at its
			// previous value; the empty check below then turns null into "".
			androidId = Settings.Secure.getString(context.getContentResolver(), strings[3]);
		} catch (Exception ignored) {
		}
		if (TextUtils.isEmpty(androidId)) {
			androidId = "";
		}
		macAddress = DeviceUtils.getMacAddress(context, "");
		ipAddress = DeviceUtils.getLocalIpAddress();

		ActionManager.getInstance();
		// The three version lookups are appended in order, each called with " " as its second
		// argument.
		String sdkVersions = "" + ActionManager.getVersion(SdkType.JPUSH.name(), " ");
		sdkVersions = sdkVersions + ActionManager.getVersion(SdkType.JANALYTICS.name(), " ");
		sdkVersions = sdkVersions + "";
		sdkVersions = sdkVersions + ActionManager.getVersion(SdkType.JSHARE.name(), " ");
		this.deviceInfo = DeviceUtils.buildDeviceInfo(context, sdkVersions);
		
		// identifiers for the summary; missing values become a single space
		String deviceId = DeviceUtils.initDeviceId(context);
        // These locals shadow the fields of the same names, so the values found here go only into
        // the summary and CoreConfig, while the fields keep the lookups made above.
        String androidId = DeviceUtils.getAndroidId(context);
        String macAddress = DeviceUtils.getMacAddress(context, " ");
        String imei = DeviceUtils.getImei(context, " ");
        String serialNo = Build.SERIAL;
        
        if (StringUtils.isEmpty(deviceId)) {
            deviceId = " ";
        }
        if (StringUtils.isEmpty(androidId)) {
            androidId = " ";
        }
        if (StringUtils.isEmpty(macAddress)) {
            macAddress = " ";
        }
        if (StringUtils.isEmpty(imei)) {
            imei = " ";
        }
        
        // The serial becomes a single space when it is empty or equals strings[2] ignoring case;
        // otherwise Build.SERIAL is kept unchanged.
        String serial = StringUtils.isEmpty(serialNo) || strings[2].equalsIgnoreCase(serialNo) ? " " : serialNo;

        // CoreConfig gets the space-filled values, not the "" default used for the androidId
        // field.
        CoreConfig.setImei(imei);
        CoreConfig.setAndroidId(androidId);
        CoreConfig.setMacAddress(macAddress);
        
        // The six parts are joined with strings[0] in a fixed order: idSourceType, device ID,
        // IMEI, Android ID, MAC and serial. With idSourceType 1 and no identifiers found, the
        // result is "1" followed by five pairs of separator and space.
        this.summary = DeviceUtils.idSourceType + strings[0] + deviceId + strings[0] + imei + strings[0] + androidId + strings[0] + macAddress + strings[0] + serial;
	}

	public String getSummary() {
		return summary;
	}
	
	public String getDeviceInfo() {
		return deviceInfo;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	static {
		// Built once at class load; collect reads indexes 0 through 4.
		String[] arrayOfString = new String[5];
		// each entry is decoded by XOR with a repeating five-value key
		for (int j = 0; j < arrayOfString.length; j++) {
			char[] arrayOfChar = "".toCharArray();
			int k = arrayOfChar.length;
			int i2 = 0;
			while (k > i2) {
				int i1;
				switch (i2 % 5) {
				case 0:
					i1 = 30;
					break;
				case 1:
					i1 = 50;
					break;
				case 2:
					i1 = 73;
					break;
				case 3:
					i1 = 47;
					break;
				default:
					i1 = 51;
					break;
				}
				// The key value is picked by position modulo 5, so the character at position 7 is
				// XORed with the value for case 2, 73.
				arrayOfChar[i2] = ((char) (arrayOfChar[i2] ^ i1));
				i2++;
			}
			// intern returns the pooled instance of the decoded text.
			arrayOfString[j] = new String(arrayOfChar).intern();
		}
		strings = arrayOfString;
	}
}
