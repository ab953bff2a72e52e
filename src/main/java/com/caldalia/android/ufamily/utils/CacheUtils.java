package com.caldalia.android.ufamily.utils;

import com.blankj.utilcode.util.SPUtils;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHistoryEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Data the app caches on the device: the services the user opened last ("recent" on the services
 * tab), oldest first, kept as JSON in the "cache" preferences.
 */
public final class CacheUtils {
    private static final String KEY_SERVICE_HISTORY = "service_history";
    /** How many services the history keeps; the oldest goes first. */
    private static final int MAX_SERVICE_HISTORY = 8;
    private static final Gson gson = new Gson();

    private CacheUtils() {
    }

    private static SPUtils prefs() {
        return SPUtils.getInstance("cache");
    }

    /**
     * A new list each call, oldest first; empty when nothing was saved.
     */
    public static List<ServiceHistoryEntry> getServiceHistory() {
        String json = prefs().getString(KEY_SERVICE_HISTORY);
        if (json.isEmpty()) return new ArrayList<>();
        return gson.fromJson(json, new TypeToken<ArrayList<ServiceHistoryEntry>>() {
        }.getType());
    }

    /**
     * Appends the entry as the newest; an earlier entry for the same service (type and id) is
     * dropped, so each service appears once.
     */
    public static void saveHistory(ServiceHistoryEntry entry) {
        List<ServiceHistoryEntry> history = getServiceHistory();
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getType() == entry.getType() && history.get(i).getId() == entry.getId()) {
                history.remove(i);
            }
        }
        history.add(entry);
        while (history.size() > MAX_SERVICE_HISTORY) {
            history.remove(0);
        }
        prefs().put(KEY_SERVICE_HISTORY, gson.toJson(history), true);
    }

    /**
     * Forgets everything cached for the current community, e.g. after switching community.
     */
    public static void clear() {
        prefs().clear(true);
    }
}
