/*
 * The stand-in server's account endpoints (see StandInServer): SMS codes, the three sign-ins,
 * user info, password reset and the user's community. A user (by id, or the signed-in one) comes
 * with the counts and follow state the person page shows (see person); cover pictures are kept in Store.
 */
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class AccountApi {
    /** The key the app's AesUtils encrypts passwords with. */
    private static final String PASSWORD_KEY = "ufamily-pwd-key1";
    private static final Gson GSON = new Gson();

    private AccountApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.open("GET", "/admin/app/userAccount/sendVerifyCode/{phone}", call -> {
            String phone = call.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new StandInServer.ApiError(1, "手机号格式不正确");
            }
            store.issueCode(phone);
            return 1;
        });
        server.open("POST", "/auth/mobile/token", call -> {
            String grant = call.param("grant_type");
            if ("verifycode".equals(grant)) {
                String phone = call.param("mobile");
                if (!store.useCode(phone, call.param("code"))) {
                    throw new StandInServer.ApiError(1, "验证码错误");
                }
                Store.Account account = store.account(phone);
                return token(store, account != null ? account : store.newAccount(phone));
            }
            if ("wechat".equals(grant)) {
                return wechat(store, call);
            }
            throw new StandInServer.ApiError(1, "本机不支持一键登录");
        });
        server.open("POST", "/admin/sysLogin", call -> {
            Store.Account account = store.account(call.param("username"));
            String password = decrypt(call.param("password"));
            if (account == null || account.password == null || !account.password.equals(password)) {
                throw new StandInServer.ApiError(1, "账号或密码错误");
            }
            return token(store, account);
        });
        server.route("GET", "/admin/app/userAccount/info", call -> person(store, call.account, call.account));
        server.route("PUT", "/admin/app/userAccount/backPassword", call -> {
            String password = decrypt(URLDecoder.decode(call.param("newPassword"), StandardCharsets.UTF_8));
            if (password == null || password.isEmpty()) {
                throw new StandInServer.ApiError(1, "密码不能为空");
            }
            call.account.password = password;
            return 1;
        });
        server.route("PUT", "/admin/app/userAccount/updateUserInfo", call -> {
            Store.Account account = call.account;
            if (call.body != null) {
                if (call.body.has("nickName")) account.nickName = call.body.get("nickName").getAsString();
                if (call.body.has("headImg")) account.headImg = call.body.get("headImg").getAsString();
                if (call.body.has("gender")) account.gender = call.body.get("gender").getAsInt();
                if (call.body.has("signature")) account.signature = call.body.get("signature").getAsString();
                if (call.body.has("industry")) account.industry = call.body.get("industry").getAsString();
                if (call.body.has("region")) account.region = call.body.get("region").getAsString();
                if (call.body.has("backImg")) store.coverPictures.put(account.id, call.body.get("backImg").getAsString());
            }
            return 1;
        });
        server.route("PUT", "/admin/app/userAccount/changeCommunity/{communityId}", call -> {
            Store.Community community = store.community(Integer.parseInt(call.param("communityId")));
            if (community == null) {
                throw new StandInServer.ApiError(1, "社区不存在");
            }
            call.account.lastCommunityId = community.id;
            call.account.lastCommunityName = community.communityName;
            return null;
        });
        server.route("GET", "/admin/app/userAccount/getNearbyCommunty", call -> {
            double lat = Double.parseDouble(call.param("myLatitude"));
            double lon = Double.parseDouble(call.param("myLongitude"));
            List<Store.Community> nearby = new ArrayList<>();
            for (Store.Community community : store.communities) {
                nearby.add(community.at(km(lat, lon, community.latitude, community.longitude)));
            }
            nearby.sort(Comparator.comparingDouble(c -> c.distance));
            // The first page only (the app sends no page number): pageSize communities, all when absent.
            return StandInServer.pageOf(nearby, null, call.param("pageSize"));
        });
        server.route("GET", "/admin/app/userConmmunity/page", call -> {
            String name = call.param("communityName");
            List<Store.Community> found = new ArrayList<>();
            for (Store.Community community : store.communities) {
                if (name == null || community.communityName.contains(name)) {
                    found.add(community);
                }
            }
            return StandInServer.pageOf(found, null, call.param("pageSize"));
        });
        // Last, so that the named paths under /admin/app/userAccount/ match first.
        server.route("GET", "/admin/app/userAccount/{id}", call -> {
            for (Store.Account account : store.accounts.values()) {
                if (String.valueOf(account.id).equals(call.param("id"))) {
                    return person(store, account, call.account);
                }
            }
            throw new StandInServer.ApiError(1, "用户不存在");
        });
    }

    /**
     * A user as the app's UserResult with what the person page shows beside the account: how many
     * they follow, their fans, the likes on their posts, whether the viewer follows them
     * (concernStatus 1), their cover picture, whether they own a house in their current community
     * and their bound housekeeper.
     */
    private static JsonObject person(Store store, Store.Account account, Store.Account viewer) {
        JsonObject user = GSON.toJsonTree(account).getAsJsonObject();
        HomeState home = store.home;
        synchronized (home) {
            int likes = 0;
            for (HomeState.Post post : home.posts.values()) {
                if (post.userId == account.id && !post.deleted) {
                    likes += post.likedBy.size();
                }
            }
            user.addProperty("concernNum", home.followsOf(account.id).size());
            user.addProperty("fansNum", home.fansOf(account.id).size());
            user.addProperty("praiseNum", likes);
            user.addProperty("concernStatus", home.followsOf(viewer.id).contains(account.id) ? 1 : 0);
        }
        user.addProperty("backImg", store.coverPictures.get(account.id));
        // whether the account owns a house in its current community (DoorApi's houses; fees need it)
        user.addProperty("communityOwnerStatus", account.lastCommunityId != null && store.houses.isOwner(account, account.lastCommunityId) ? 1 : 0);
        // the housekeeper bound to the account (KeeperApi's binding): its id and chat name
        Integer keeperId = store.keepers.keeperOf(account.id);
        KeeperApi.Keeper keeper = keeperId == null ? null : store.keepers.keeper(keeperId);
        if (keeper != null) {
            user.addProperty("hkeeperId", keeper.housekeeperId);
            user.addProperty("keeperHxName", keeper.hxName);
        }
        return user;
    }

    private static Object wechat(Store store, StandInServer.Call call) {
        String openId = call.param("openId");
        for (Store.Account account : store.accounts.values()) {
            if (openId != null && openId.equals(account.openId)) {
                return token(store, account);
            }
        }
        String phone = call.param("mobile");
        if (phone != null && store.useCode(phone, call.param("code"))) {
            Store.Account account = store.account(phone);
            account = account != null ? account : store.newAccount(phone);
            account.openId = openId;
            return token(store, account);
        }
        throw new StandInServer.ApiError(51, "请绑定手机号");
    }

    private static Map<String, Object> token(Store store, Store.Account account) {
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", store.issueToken(account));
        token.put("token_type", "bearer");
        return token;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String decrypt(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PASSWORD_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
