// Stand-in for JPush's TagAliasCallback (the JPush push SDK can't be had here); own code.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * Answers a setAlias or setAliasAndTags call: code 0 on success, the alias and tags now set.
     */
    void gotResult(int code, String alias, Set<String> tags);
}
