/*
 * Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout, not served by
 * any registry): remembers which rows are open by the id each row is bound with, so that a
 * recycled row shows its own state, and with setOpenOnlyOne(true) closes the other rows when one
 * opens.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.openListener = null;
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.openListener = (row, opened) -> {
            if (opened) {
                if (openOnlyOne) {
                    for (String other : new HashSet<>(openIds)) {
                        SwipeRevealLayout otherLayout = layouts.get(other);
                        openIds.remove(other);
                        if (otherLayout != null && otherLayout != row) {
                            otherLayout.close(true);
                        }
                    }
                }
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        };
    }
}
