/*
 * Static lookup lists for chat-group display: drawable IDs for group icons and the display names
 * of the three group kinds, each built once and returned as the same list instance on every call.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import com.caldalia.android.ufamily.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Icons and names of the community, building and unit chat groups.
 */
public final class GroupTypes {
    /**
     * Seven entries that repeat the community, building, unit order, so indices i and i+3 give the
     * same icon.
     */
    private final static List<Integer> iconResIds = CollectionsKt.listOf(R.drawable.icon_community_group_bult, R.drawable.icon_build_group_bult, R.drawable.icon_unit_group_bult, R.drawable.icon_community_group_bult, R.drawable.icon_build_group_bult, R.drawable.icon_unit_group_bult, R.drawable.icon_community_group_bult);
    private final static List<String> groupNames = CollectionsKt.listOf("小区群", "楼栋群", "单元群");

    public static final List<Integer> getIconResIds() {
        return iconResIds;
    }

    public static final List<String> getGroupNames() {
        return groupNames;
    }
}
