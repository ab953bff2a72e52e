/*
 * The stand-in server's endpoints for the media screens (see StandInServer): the comments of a
 * post (cursor paging by startId), the report types of a note and saving a report. Posts, likes and
 * adding comments live in HomeApi/HomeState, which this file shares: it seeds two neighbours'
 * posts that carry a video, so the video feed has something to play. Reports are kept in Media;
 * a user reports a given note once.
 */
package standin;

import static standin.StandInServer.bodyInt;
import static standin.StandInServer.error;
import static standin.StandInServer.intParam;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaApi {
    private MediaApi() {
    }

    /** The media state: report types and the reports saved. */
    public static final class Media {
        /** report type id -> its label (the app's ReportTypeResult: id, dicValue). */
        public final Map<Integer, String> reportTypes = new LinkedHashMap<>();
        public final List<Report> reports = new ArrayList<>();

        Media() {
            addReportTypes(reportTypes);
        }

        synchronized Report save(int userId, int noteId, int typeId) {
            for (Report report : reports) {
                if (report.userId == userId && report.noteId == noteId) {
                    throw error("已经举报过该动态");
                }
            }
            Report report = new Report();
            report.id = reports.size() + 1;
            report.userId = userId;
            report.noteId = noteId;
            report.reportTypeId = typeId;
            reports.add(report);
            return report;
        }

        public synchronized List<Report> reportsOf(int noteId) {
            List<Report> found = new ArrayList<>();
            for (Report report : reports) {
                if (report.noteId == noteId) {
                    found.add(report);
                }
            }
            return found;
        }
    }

    /** The report types a post or note can be reported under (shared with DynamicApi's reports): id -> label. */
    static void addReportTypes(Map<Integer, String> types) {
        String[] labels = {"色情低俗", "广告骚扰", "谣言诈骗", "人身攻击", "其他"};
        for (int i = 0; i < labels.length; i++) {
            types.put(i + 1, labels[i]);
        }
    }

    /** Report types as a list of {id, labelKey: label} (the two report screens name the label differently). */
    static List<Map<String, Object>> typeList(Map<Integer, String> reportTypes, String labelKey) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map.Entry<Integer, String> type : reportTypes.entrySet()) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", type.getKey());
            map.put(labelKey, type.getValue());
            types.add(map);
        }
        return types;
    }

    public static final class Report {
        public int id;
        public int userId;
        public int noteId;
        public int reportTypeId;
    }

    static void register(StandInServer server) {
        Store store = server.store;
        HomeState home = store.home;
        Media media = new Media();
        store.media = media;
        seedVideoPosts(store, home);

        server.route("GET", "/social/app/dynamicComment/page", call -> {
            HomeState.Post post = HomeApi.post(home, intParam(call, "dynamicId", -1));
            int startId = intParam(call, "startId", 0);
            int pageSize = intParam(call, "pageSize", 10);
            List<Map<String, Object>> items = new ArrayList<>();
            int total;
            synchronized (home) {
                List<HomeState.Comment> all = new ArrayList<>(post.comments);
                all.sort(Comparator.comparingInt((HomeState.Comment c) -> c.id).reversed());
                total = all.size();
                for (HomeState.Comment comment : all) {
                    if ((startId <= 0 || comment.id < startId) && items.size() < pageSize) {
                        items.add(view(home, comment));
                    }
                }
            }
            return StandInServer.page(items, total, StandInServer.pages(total, pageSize));
        });
        server.route("GET", "/estate/app/userNoteReport/listType", call -> typeList(media.reportTypes, "dicValue"));
        server.route("POST", "/estate/app/userNoteReport/save", call -> {
            HomeState.Post post = HomeApi.post(home, bodyInt(call, "noteId"));
            int typeId = bodyInt(call, "reportTypeId");
            if (!media.reportTypes.containsKey(typeId)) {
                throw error("请选择举报类型");
            }
            return media.save(call.account.id, post.id, typeId).id;
        });
    }

    /** Two neighbours' posts with a video and its cover. */
    private static void seedVideoPosts(Store store, HomeState home) {
        Store.Account fixer = store.account("13800000102");
        Store.Account student = store.account("13800000103");
        HomeState.Post first = home.addPost(fixer.id, "教大家换水龙头的小窍门", 1, null);
        first.video = "https://video.example/post/faucet.mp4";
        first.images = "https://img.example/post/faucet.png";
        HomeState.Post second = home.addPost(student.id, "小区夜景延时摄影", 1, null);
        second.video = "https://video.example/post/night.mp4";
        second.images = "https://img.example/post/night.png";
    }

    /** The comment as the app's CommentResult. */
    private static Map<String, Object> view(HomeState home, HomeState.Comment comment) {
        Store.Account author = home.accountById(comment.fromUid);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", comment.id);
        map.put("dynamicId", comment.dynamicId);
        map.put("commentatorId", comment.fromUid);
        map.put("fromUid", comment.fromUid);
        map.put("nickname", author == null ? "" : author.nickName);
        map.put("headImg", author == null ? null : author.headImg);
        map.put("commentContent", comment.content);
        map.put("createTime", comment.createTime);
        map.put("replyNum", comment.replies.size());
        List<Map<String, Object>> replies = new ArrayList<>();
        for (HomeState.Reply reply : comment.replies) {
            replies.add(DynamicApi.replyView(home, reply));
        }
        map.put("replyList", replies);
        return map;
    }
}
