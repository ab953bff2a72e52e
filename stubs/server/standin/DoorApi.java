/*
 * The stand-in server's endpoints for houses, members, door access and faces (see StandInServer).
 *
 * The app's own API (signed in):
 * - houses: GET /estate/app/room/myRoom (the account's rooms in its current community), GET
 *   /estate/app/room/getMemberList/{roomId}, POST /estate/app/room/addMember (JSON: name, phone,
 *   type 2 tenant or 3 family, idCardNo, roomId, faceImg; only the room's owner may add, a phone
 *   only once per room) and GET /estate/app/room/deleteMember/{ownerRoomId} (only the owner, never
 *   the owner's own place);
 * - door access: GET /estate/app/estateDevice/deviceList (the current community's gates and unit
 *   doors, and the account's rooms there), GET /estate/app/estateDevice/getCapture (the account's
 *   door openings of one month, monthDateStr "2026-6", newest first, page and size) and GET
 *   /estate/app/ownerPassword/getPass/{status} (2 the regular pass, kept to the end of the month;
 *   1 a temporary pass, new each time, for a day); both need a room in the current community;
 * - the face: POST /admin/app/userAccount/faceUpload (JSON: faceImg, faceFeature).
 *
 * The door vendor's cloud, under /door-cloud (answers {code: 200 | error, msg, data}):
 * - POST /door-cloud/openapi/v1/oauth/token (form: grant_type, app_id, app_secret) authorises an
 *   app and names the host of the other calls (the server's base URL + "door-cloud");
 * - POST /door-cloud/user/login (form: phone) signs in the app account with that phone; its token
 *   is an app token of that account, so the later calls know the user (their "authorization"
 *   header), and names the MQTT broker (mqttIp, mqttPort; empty unless a test starts one) with a
 *   user name (the phone) and password there, which the SDK connects to for door messages;
 * - POST /door-cloud/usergate/open (guid) opens a door of the user's community and records it;
 * - GET /door-cloud/usergate/password/{roomUid} issues a visitor password for one of the user's
 *   rooms (5 uses, 24 hours);
 * - GET /door-cloud/face/qiniu/token, POST /door-cloud/qiniu/upload (form: key, token, file in
 *   Base64), POST /door-cloud/face/register (face_image: the uploaded key) and GET /door-cloud/face.
 * The state is kept in Houses (Store.houses): rooms and their members, door devices per community,
 * door openings, passes, visitor passwords, uploads and faces. A few are there from the start.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DoorApi {
    private DoorApi() {
    }

    /** A room, serialised as the app's MyHouseResult (type is the asking account's). */
    public static final class Room {
        public transient int id;
        public transient int communityId;
        public transient String uid;
        public String communityName;
        public String buildingName;
        public String unitNum;
        public String roomNum;
    }

    /** A member of a room, serialised as the app's MyHouseMemberResult. */
    public static final class Member {
        public Integer ownerRoomId;
        public transient int roomId;
        public String name;
        public String phone;
        public Integer type;
        public transient String idCardNo;
        public transient String faceImg;
    }

    /** A door device, serialised as the app's DoorAccessDeviceResult.UnitListBean. */
    public static final class Device {
        public transient int communityId;
        public transient boolean gate;
        public String deviceId;
        public String zgDid;
        public String name;
        public String gps;
        public String zgORid;
        public String roomName;
    }

    /** A door opening, serialised as the app's DoorAccessRecordResult. */
    public static final class Record {
        public transient String phone;
        public String captureType;
        public String buildingName;
        public String communityName;
        public String gateName;
        public String openDoorDate;
        public String smallThumb;
    }

    /** The state of houses and doors. */
    public static final class Houses {
        private final Store store;
        public final List<Room> rooms = new ArrayList<>();
        public final List<Member> members = new ArrayList<>();
        public final List<Device> devices = new ArrayList<>();
        public final List<Record> records = new ArrayList<>();
        /** Regular pass per phone, and every temporary pass issued. */
        public final Map<String, Map<String, Object>> regularPasses = new LinkedHashMap<>();
        public final List<Map<String, Object>> temporaryPasses = new ArrayList<>();
        /** Visitor passwords issued by the door cloud. */
        public final List<Map<String, Object>> visitorPasswords = new ArrayList<>();
        /** OAuth tokens issued to apps, upload tokens and uploaded files (key -> bytes). */
        public final List<String> oauthTokens = new ArrayList<>();
        public final Map<String, String> uploadTokens = new LinkedHashMap<>();
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();
        /** Registered face per phone (key, time), and the face URL the app reported per phone. */
        public final Map<String, String[]> faces = new LinkedHashMap<>();
        public final Map<String, String> faceImages = new LinkedHashMap<>();
        /** How many face addresses the app has reported. */
        public int faceUploads;
        /**
         * Where the door cloud is reached, named by the OAuth answer: where the app reaches this
         * server (the app's "ufamily.api.url" setting, else the start command's port) + "door-cloud".
         */
        public String doorCloudUrl() {
            return System.getProperty("ufamily.api.url", "http://127.0.0.1:8089/") + "door-cloud";
        }
        /**
         * The MQTT broker the door cloud names at sign-in (empty: none; the tests set the broker
         * they start), and the broker password issued per phone (the phone is the user name).
         */
        public String mqttIp = "", mqttPort = "";
        public final Map<String, String> mqttPasswords = new LinkedHashMap<>();

        /** Whether the broker should let this user name and password in (the door cloud's accounts). */
        public synchronized boolean mqttAccount(String username, String password) {
            return username != null && password != null && password.equals(mqttPasswords.get(username));
        }
        private int nextRoomId = 1;
        private int nextMemberId = 1;
        private int nextPass = 100000;

        Houses(Store store) {
            this.store = store;
            Room a = addRoom(1, "1幢", "1单元", "101");
            addMember(a, "业主一", "13800000001", 1, "");
            addMember(a, "张小花", "13800000002", 3, "");
            Room b = addRoom(1, "3幢", "2单元", "502");
            addMember(b, "李房东", "13900000009", 1, "");
            addMember(b, "业主一", "13800000001", 2, "");
            Room c = addRoom(2, "8幢", "1单元", "1201");
            addMember(c, "业主一", "13800000001", 1, "");
            for (Store.Community community : store.communities) {
                addDevice(community, true, "南大门");
                addDevice(community, false, "1幢1单元门");
            }
            LocalDateTime now = LocalDateTime.now();
            addRecord("13800000001", "刷脸开门", devices.get(0), now.minusHours(2));
            addRecord("13800000001", "密码开门", devices.get(1), now.minusMinutes(30));
            addRecord("13800000001", "刷脸开门", devices.get(0), now.minusMonths(1));
        }

        public synchronized Room addRoom(int communityId, String building, String unit, String roomNum) {
            Room room = new Room();
            room.id = nextRoomId++;
            room.uid = "r-" + room.id;
            room.communityId = communityId;
            room.communityName = store.community(communityId).communityName;
            room.buildingName = building;
            room.unitNum = unit;
            room.roomNum = roomNum;
            rooms.add(room);
            return room;
        }

        public synchronized Member addMember(Room room, String name, String phone, int type, String faceImg) {
            Member member = new Member();
            member.ownerRoomId = nextMemberId++;
            member.roomId = room.id;
            member.name = name;
            member.phone = phone;
            member.type = type;
            member.faceImg = faceImg;
            members.add(member);
            return member;
        }

        private void addDevice(Store.Community community, boolean gate, String name) {
            Device device = new Device();
            device.communityId = community.id;
            device.gate = gate;
            device.deviceId = "d-" + community.id + "-" + (devices.size() + 1);
            device.zgDid = device.deviceId;
            device.name = name;
            device.gps = community.longitude + "," + community.latitude;
            device.zgORid = device.deviceId;
            device.roomName = name;
            devices.add(device);
        }

        synchronized Record addRecord(String phone, String type, Device device, LocalDateTime when) {
            Record record = new Record();
            record.phone = phone;
            record.captureType = type;
            record.gateName = device.name;
            record.buildingName = device.name;
            record.communityName = store.community(device.communityId).communityName;
            record.openDoorDate = when.format(StandInServer.TIME);
            records.add(record);
            return record;
        }

        public synchronized Room room(int id) {
            for (Room room : rooms) {
                if (room.id == id) {
                    return room;
                }
            }
            return null;
        }

        public synchronized Member member(int ownerRoomId) {
            for (Member member : members) {
                if (member.ownerRoomId == ownerRoomId) {
                    return member;
                }
            }
            return null;
        }

        public synchronized List<Member> members(int roomId) {
            List<Member> list = new ArrayList<>();
            for (Member member : members) {
                if (member.roomId == roomId) {
                    list.add(member);
                }
            }
            return list;
        }

        /** The account's place in a room, or null. */
        synchronized Member place(Room room, String phone) {
            for (Member member : members(room.id)) {
                if (member.phone.equals(phone)) {
                    return member;
                }
            }
            return null;
        }

        /** Whether the account is the owner (type 1) of a room in the community. */
        public synchronized boolean isOwner(Store.Account account, int communityId) {
            for (Room room : rooms) {
                Member place = place(room, account.phone);
                if (room.communityId == communityId && place != null && place.type == 1) {
                    return true;
                }
            }
            return false;
        }

        /** The account's rooms in a community, as MyHouseResult with the account's type. */
        synchronized List<Map<String, Object>> myRooms(Store.Account account, int communityId) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Room room : rooms) {
                Member place = place(room, account.phone);
                if (room.communityId == communityId && place != null) {
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("roomId", room.id);
                    map.put("communityName", room.communityName);
                    map.put("buildingName", room.buildingName);
                    map.put("unitNum", room.unitNum);
                    map.put("roomNum", room.roomNum);
                    map.put("type", place.type);
                    list.add(map);
                }
            }
            return list;
        }

        synchronized Room ownedRoom(int roomId, Store.Account account) {
            Room room = room(roomId);
            if (room == null) {
                throw new StandInServer.ApiError(1, "房屋不存在");
            }
            Member place = place(room, account.phone);
            if (place == null || place.type != 1) {
                throw new StandInServer.ApiError(1, "只有业主可以管理房屋成员");
            }
            return room;
        }

        synchronized Member add(StandInServer.Call call) {
            JsonObject body = call.body;
            Room room = ownedRoom(StandInServer.bodyInt(call, "roomId"), call.account);
            String name = string(body, "name");
            if (name == null || name.trim().isEmpty()) {
                throw new StandInServer.ApiError(1, "请填写成员姓名");
            }
            String phone = string(body, "phone");
            if (phone != null && !phone.isEmpty() && place(room, phone) != null) {
                throw new StandInServer.ApiError(1, "该手机号已是房屋成员");
            }
            int type = StandInServer.bodyInt(call, "type");
            if (type != 2 && type != 3) {
                throw new StandInServer.ApiError(1, "成员类型不正确");
            }
            Member member = addMember(room, name.trim(), phone == null ? "" : phone, type, string(body, "faceImg"));
            member.idCardNo = string(body, "idCardNo");
            return member;
        }

        synchronized void delete(Store.Account account, int ownerRoomId) {
            Member member = member(ownerRoomId);
            if (member == null) {
                throw new StandInServer.ApiError(1, "成员不存在");
            }
            ownedRoom(member.roomId, account);
            if (member.type == 1) {
                throw new StandInServer.ApiError(1, "不能移除业主");
            }
            members.remove(member);
        }

        synchronized Map<String, Object> deviceList(Store.Account account) {
            List<Device> gates = new ArrayList<>();
            List<Device> units = new ArrayList<>();
            for (Device device : devices) {
                if (device.communityId == account.lastCommunityId) {
                    (device.gate ? gates : units).add(device);
                }
            }
            List<Device> roomList = new ArrayList<>();
            for (Room room : rooms) {
                if (room.communityId == account.lastCommunityId && place(room, account.phone) != null) {
                    Device entry = new Device();
                    entry.zgORid = room.uid;
                    entry.roomName = room.buildingName + room.unitNum + room.roomNum;
                    entry.name = entry.roomName;
                    entry.deviceId = room.uid;
                    roomList.add(entry);
                }
            }
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("cdList", gates);
            map.put("unitList", units);
            map.put("roomList", roomList);
            return map;
        }

        synchronized List<Record> records(Store.Account account, String month) {
            YearMonth wanted = YearMonth.parse(month, DateTimeFormatter.ofPattern("yyyy-M"));
            List<Record> list = new ArrayList<>();
            for (Record record : records) {
                LocalDateTime when = LocalDateTime.parse(record.openDoorDate, StandInServer.TIME);
                if (record.phone.equals(account.phone) && YearMonth.from(when).equals(wanted)) {
                    list.add(0, record);
                }
            }
            list.sort((x, y) -> y.openDoorDate.compareTo(x.openDoorDate));
            return list;
        }

        synchronized Map<String, Object> pass(Store.Account account, int status) {
            if (myRooms(account, account.lastCommunityId).isEmpty()) {
                throw new StandInServer.ApiError(1, "您在该小区暂没有房屋");
            }
            if (status == 2) {
                Map<String, Object> pass = regularPasses.get(account.phone);
                if (pass == null) {
                    pass = newPass(YearMonth.now().atEndOfMonth().atTime(23, 59, 59));
                    regularPasses.put(account.phone, pass);
                }
                return pass;
            } else if (status == 1) {
                Map<String, Object> pass = newPass(LocalDateTime.now().plusDays(1));
                temporaryPasses.add(pass);
                return pass;
            }
            throw new StandInServer.ApiError(1, "通行证类型不正确");
        }

        private Map<String, Object> newPass(LocalDateTime expires) {
            Map<String, Object> pass = new LinkedHashMap<>();
            pass.put("pass", String.valueOf(nextPass++ * 7 % 900000 + 100000));
            pass.put("expireTime", expires.format(StandInServer.TIME));
            return pass;
        }

        // ---- the door cloud ----

        synchronized Map<String, Object> oauth(String appId, String appSecret) {
            if (!"ufamily".equals(appId) || !"ufamily-door-secret".equals(appSecret)) {
                return cloud(1087, "应用认证失败", null);
            }
            String token = UUID.randomUUID().toString();
            oauthTokens.add(token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("access_token", token);
            data.put("expires", System.currentTimeMillis() / 1000 + 7200);
            data.put("host", doorCloudUrl());
            return cloud(200, "OK", data);
        }

        synchronized Map<String, Object> login(String phone) {
            Store.Account account = phone == null ? null : store.account(phone);
            if (account == null) {
                return cloud(1006, "该手机号未开通门禁", null);
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", "u-" + account.id);
            user.put("user_phone", account.phone);
            user.put("user_realname", account.nickName);
            user.put("user_nickname", account.nickName);
            Map<String, Object> mqtt = new LinkedHashMap<>();
            mqtt.put("ip", mqttIp);
            mqtt.put("port", mqttPort);
            mqtt.put("username", account.phone);
            mqtt.put("password", mqttPasswords.computeIfAbsent(account.phone, p -> "mqtt-" + UUID.randomUUID()));
            Map<String, Object> sip = new LinkedHashMap<>();
            sip.put("ip", "127.0.0.1");
            sip.put("port", "5060");
            sip.put("password", "sip-" + account.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", store.issueToken(account));
            data.put("user", user);
            data.put("mqtt", mqtt);
            data.put("sip", sip);
            return cloud(200, "OK", data);
        }

        synchronized Map<String, Object> open(Store.Account account, String guid) {
            for (Device device : devices) {
                if (device.deviceId.equals(guid) && device.communityId == account.lastCommunityId) {
                    addRecord(account.phone, "远程开门", device, LocalDateTime.now());
                    return cloud(200, "开门成功", null);
                }
            }
            return cloud(1, "没有该门禁的权限", null);
        }

        synchronized Map<String, Object> visitorPassword(Store.Account account, String roomUid) {
            for (Room room : rooms) {
                if (room.uid.equals(roomUid) && place(room, account.phone) != null) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("pwd_value", nextPass++ * 13 % 900000 + 100000);
                    data.put("pwd_limit", "5");
                    data.put("pwd_expired", System.currentTimeMillis() / 1000 + 24 * 3600);
                    data.put("room_uid", roomUid);
                    visitorPasswords.add(data);
                    return cloud(200, "OK", data);
                }
            }
            return cloud(1, "无权获取该房间的访客密码", null);
        }

        synchronized Map<String, Object> uploadToken() {
            Map<String, Object> data = new LinkedHashMap<>();
            String token = "door-upload-" + UUID.randomUUID();
            String fileName = "face" + (uploadTokens.size() + 1) + "_" + System.currentTimeMillis();
            uploadTokens.put(token, fileName);
            data.put("token", token);
            data.put("fileName", fileName);
            return cloud(200, "OK", data);
        }

        synchronized Map<String, Object> upload(String key, String token, String file) {
            if (token == null || !uploadTokens.containsKey(token) || !uploadTokens.get(token).equals(key)) {
                return cloud(401, "上传凭证无效", null);
            }
            uploads.put(key, Base64.getDecoder().decode(file == null ? "" : file));
            uploadTokens.remove(token);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("key", key);
            return cloud(200, "OK", data);
        }

        synchronized Map<String, Object> registerFace(Store.Account account, String key) {
            if (key == null || !uploads.containsKey(key)) {
                return cloud(1, "人脸照片不存在", null);
            }
            faces.put(account.phone, new String[]{key, StandInServer.now()});
            return cloud(200, "OK", null);
        }

        synchronized Map<String, Object> face(Store.Account account) {
            String[] face = faces.get(account.phone);
            if (face == null) {
                return cloud(1, "尚未采集人脸", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uid", "u-" + account.id);
            data.put("update_time", face[1]);
            data.put("face_image", doorCloudUrl() + "/qiniu/file/" + face[0]);
            data.put("source", "app");
            return cloud(200, "OK", data);
        }
    }

    /** The door cloud's answer {code, msg, data}: the same shape as this server's own. */
    static Map<String, Object> cloud(int code, String msg, Object data) {
        return StandInServer.envelope(code, msg, data);
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static void register(StandInServer server) {
        Houses houses = new Houses(server.store);
        server.store.houses = houses;

        server.route("GET", "/estate/app/room/myRoom", call -> houses.myRooms(call.account, call.account.lastCommunityId));
        server.route("GET", "/estate/app/room/getMemberList/{roomId}", call -> {
            Houses h = houses;
            synchronized (h) {
                Room room = h.room(Integer.parseInt(call.param("roomId")));
                if (room == null || h.place(room, call.account.phone) == null) {
                    throw new StandInServer.ApiError(1, "房屋不存在");
                }
                return h.members(room.id);
            }
        });
        server.route("POST", "/estate/app/room/addMember", call -> houses.add(call).ownerRoomId);
        server.route("GET", "/estate/app/room/deleteMember/{ownerRoomId}", call -> {
            houses.delete(call.account, Integer.parseInt(call.param("ownerRoomId")));
            return 1;
        });
        server.route("GET", "/estate/app/estateDevice/deviceList", call -> houses.deviceList(call.account));
        server.route("GET", "/estate/app/estateDevice/getCapture", call -> StandInServer.pageOf(
                houses.records(call.account, call.param("monthDateStr")), call.param("page"), call.param("size")));
        server.route("GET", "/estate/app/ownerPassword/getPass/{status}", call -> houses.pass(call.account,
                Integer.parseInt(call.param("status"))));
        server.route("POST", "/admin/app/userAccount/faceUpload", call -> {
            String faceImg = string(call.body, "faceImg");
            if (faceImg == null || faceImg.isEmpty()) {
                throw new StandInServer.ApiError(1, "人脸照片不能为空");
            }
            synchronized (houses) {
                houses.faceImages.put(call.account.phone, faceImg);
                houses.faceUploads++;
            }
            return 1;
        });

        server.open("POST", "/door-cloud/openapi/v1/oauth/token", call -> houses.oauth(call.param("app_id"), call.param("app_secret")));
        server.open("POST", "/door-cloud/user/login", call -> houses.login(call.param("phone")));
        server.route("POST", "/door-cloud/usergate/open", call -> houses.open(call.account, call.param("guid")));
        server.route("GET", "/door-cloud/usergate/password/{roomUid}", call -> houses.visitorPassword(call.account, call.param("roomUid")));
        server.route("GET", "/door-cloud/face/qiniu/token", call -> houses.uploadToken());
        server.open("POST", "/door-cloud/qiniu/upload", call -> houses.upload(call.param("key"), call.param("token"), call.param("file")));
        server.route("POST", "/door-cloud/face/register", call -> houses.registerFace(call.account, call.param("face_image")));
        server.route("GET", "/door-cloud/face", call -> houses.face(call.account));
    }
}
