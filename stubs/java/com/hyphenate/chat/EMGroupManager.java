/*
 * Stand-in for the Hyphenate chat SDK's group manager (not served; see EMClient): the chat service is not
 * rebuilt, so no group is ever loaded and every look-up answers none.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new HashMap<>();

    public void loadAllGroups() {
    }

    /** The loaded group with this id, or null. */
    public EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }
}
