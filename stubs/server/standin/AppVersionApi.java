/*
 * The stand-in server's app-version endpoint (see StandInServer): the newest published version of
 * each app type, and whether the version in use is older.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AppVersionApi {
    /** A published version: its id, number ("1.2.0"), notes and download address. */
    public static final class Version {
        public Integer versionId;
        public String versionNo;
        public String content;
        public String downloadUrl;
    }

    /** The newest version per app type; app type 7 is this app. */
    public final Map<Integer, Version> newest = new LinkedHashMap<>();

    AppVersionApi() {
        publish(7, "1.0", "首个版本");
    }

    /** Publishes a new version of an app type; later checks offer it to older versions. */
    public synchronized Version publish(int appType, String versionNo, String content) {
        Version version = new Version();
        version.versionId = newest.size() + 1;
        version.versionNo = versionNo;
        version.content = content;
        version.downloadUrl = "http://127.0.0.1/download/" + versionNo + ".apk";
        newest.put(appType, version);
        return version;
    }

    void register(StandInServer server) {
        server.route("POST", "/admin/app/appVersion/checkVersion", call -> {
            int appType = call.body.get("appType").getAsInt();
            String inUse = call.body.has("versionNo") ? call.body.get("versionNo").getAsString() : "0";
            Version version;
            synchronized (this) {
                version = newest.get(appType);
            }
            // An empty answer (no version id) when the version in use is the newest.
            return version != null && compare(version.versionNo, inUse) > 0 ? version : new LinkedHashMap<>();
        });
    }

    /** Compares dotted version numbers part by part: "1.10" is newer than "1.9". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
