/*
 * Keeps a static registry of JAction plugins keyed by string and routes connection events, command
 * packets, messages, timeouts, binder lookups and version queries to them. The static initializer
 * registers DefaultAction under CoreConstants.ACTION_TAG before any other member can run. Plugins
 * are added by class name through reflection, and the first registration for a key wins. A command
 * packet goes to one supporting action, whose returned id is stored on the packet before
 * ActionHelper records it. Version lookups feed fillVersions, which copies per-SDK versions into a
 * JSON payload.
 */
package cn.jiguang.action;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jiguang.api.JAction;
import cn.jiguang.api.SdkType;
import cn.jiguang.core.CoreConstants;
import cn.jiguang.core.network.protocol.packet.CommandPacket;
import cn.jiguang.service.startup.ActionHelper;
import cn.jiguang.service.startup.ServiceFlags;
import cn.jiguang.log.Logger;
import cn.jiguang.device3.StringUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionManager {
    /**
     * Being a HashMap, broadcasts visit actions in hash order, not registration order.
     */
    public static HashMap<String, JAction> actions;
    private static ActionManager instance;
    
    static {
        actions = new HashMap();
        registerAction(CoreConstants.ACTION_TAG, DefaultAction.class.getName());
    }
    
    private ActionManager() {
    }
    
    /**
     * Lazily created; only fillVersions needs the instance, since every other member is static.
     */
    public static ActionManager getInstance() {
        if (instance == null) {
            instance = new ActionManager();
        }
        return instance;
    }
    
    /**
     * Broadcasts to every non-null action, with no early stop if one handles the event.
     */
    public static void dispatchEvent(Context context, long seq, int event) {
        Iterator<Map.Entry<String, JAction>> iterator = actions.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            JAction action = iterator.next().getValue();
            if (action != null) {
                action.onEvent(context, seq, event);
            }
        }
    }
    
    // Hands the packet to the first action that supports its command.
    public static void dispatchCommand(Context context, CommandPacket packet, ByteBuffer payload) {
        Iterator<Map.Entry<String, JAction>> iterator = actions.entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Map.Entry<String, JAction> entry = iterator.next();
                JAction action = entry.getValue();
                if (action != null && action.isSupportedCMD(packet.getCommand())) {
                    // The id returned by the handling action becomes the packet's request id, and
                    // ActionHelper stores the packet under that action's key. The break means only
                    // one action handles it: if two actions support the same command, only the one
                    // the HashMap yields first sees it.
                    packet.setRequestId(Long.valueOf(action.dispatchMessage(context, ServiceFlags.connection.get(), packet.getCommand(), packet, payload)));
                    ActionHelper.getInstance().putCommand(entry.getKey(), packet);
                    break;
                }
            } else {
                break;
            }
        }
    }
    
    /**
     * An unknown action key is ignored without error.
     */
    public static void runAction(Context context, String action, long seqId, Bundle bundle, Handler handler) {
        JAction target = actions.get(action);
        if (target != null) {
            target.onActionRun(context, seqId, bundle, handler);
        }
    }
    
    // An empty key sends the message to every registered action.
    public static void dispatchMessage(Context context, String key, Object obj) {
        Logger.debug("", "" + key);
        if (StringUtils.isEmpty(key)) {
            Iterator<Map.Entry<String, JAction>> iterator = actions.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                JAction action = iterator.next().getValue();
                ActionHelper helper = ActionHelper.getInstance();
                // The connection here comes from ActionHelper, while dispatchCommand and
                // dispatchTimeout read ServiceFlags.connection.
                long connection = helper.getConnection();
                action.handleMessage(context, connection, obj);
            }
        } else {
            // A key with no registered action drops the message silently.
            JAction action = actions.get(key);
            if (action != null) {
                ActionHelper helper = ActionHelper.getInstance();
                long connection = helper.getConnection();
                action.handleMessage(context, connection, obj);
            }
        }
    }
    
    // Instantiates the class by reflection and registers it unless the key is taken.
    public static void registerAction(String key, String className) {
        Logger.debug("", "" + key + "" + className);
        // Duplicates are skipped, so the DefaultAction registered in the static block cannot be
        // replaced under its key.
        if (actions.containsKey(key)) {
            Logger.info("", "");
        } else {
            try {
                // Requires an accessible no-arg constructor; a class that is not a JAction is
                // dropped, and any exception only prints a stack trace, leaving the registry
                // unchanged.
                Object obj = Class.forName(className).newInstance();
                if (obj instanceof JAction) {
                    actions.put(key, (JAction) obj);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Returns null when the key is unknown or the action has no binder for the type.
     */
    public static IBinder getBinder(String key, String type) {
        JAction action = actions.get(key);
        IBinder binder = null;
        if (action != null) {
            binder = action.getBinderByType(type);
        }
        return binder;
    }
    
    public static void dispatchTimeout(Context context, long seq, int event) {
        Iterator<Map.Entry<String, JAction>> iterator = actions.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }
            JAction action = iterator.next().getValue();
            if (action != null) {
                // Every non-null action gets the timeout along with the current connection value.
                action.dispatchTimeOutMessage(context, ServiceFlags.connection.get(), seq, event);
            }
        }
    }
    
    /**
     * Falls back to defaultVersion in three cases: key absent, null action, or an empty version
     * string.
     */
    public static String getVersion(String key, String defaultVersion) {
        if (actions.containsKey(key)) {
            JAction action = actions.get(key);
            if (action != null) {
                if (!TextUtils.isEmpty(action.getSdkVersion())) {
                    return action.getSdkVersion();
                }
                Logger.debug("", key + "" + action.getSdkVersion());
                return defaultVersion;
            }
            Logger.debug("", key + "");
            return defaultVersion;
        }
        Logger.debug("", key + "");
        return defaultVersion;
    }
    
    /**
     * Returns false only for a null payload; a JSONException still yields true, with any entries
     * written before the failure left in the payload.
     */
    public final boolean fillVersions(JSONObject payload) {
        boolean result = true;
        if (payload == null) {
            Logger.warn("", "");
            result = false;
        } else {
            try {
                payload.put("", getVersion(SdkType.JPUSH.name(), ""));
                payload.put("", getVersion(SdkType.JCORE.name(), ""));
                payload.put("", getVersion(SdkType.JSHARE.name(), ""));
                payload.put("", getVersion(SdkType.JANALYTICS.name(), ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
