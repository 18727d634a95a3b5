/*
 * Stands in for the JPush push service's TagAliasCallback: the answer to an alias and tags
 * registration.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
