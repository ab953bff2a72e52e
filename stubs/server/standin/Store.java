/*
 * The stand-in server's state (see StandInServer): accounts, issued SMS codes, tokens and the
 * communities, in memory. One account is there from the start: phone 13800000001, password
 * 123456. Any other phone gets an account the first time it signs in with an SMS code.
 */
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    /** An account, serialised as the app's UserResult. */
    public static final class Account {
        public Integer id;
        public String phone;
        public transient String password;
        public transient String openId;
        public String nickName;
        public String hxName;
        public String headImg;
        public Integer gender;
        public String signature;
        public String industry;
        public String region;
        public Integer lastCommunityId = -1;
        public String lastCommunityName;
        /** The VIP flag (1 a member, anything else not) and the membership's end; not a member at first. */
        public Integer payMemberStatus = 0;
        public String payMemberExpiredTime;
    }

    /** A community, serialised as the app's CommunityResult; distance is set for nearby lists. */
    public static final class Community {
        public Integer id;
        public String communityName;
        public String address;
        public transient double latitude;
        public transient double longitude;
        public Double distance;

        Community(int id, String name, String address, double latitude, double longitude) {
            this.id = id;
            this.communityName = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        Community at(double distance) {
            Community copy = new Community(id, communityName, address, latitude, longitude);
            copy.distance = distance;
            return copy;
        }
    }

    private final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> codes = new LinkedHashMap<>();
    final Map<String, Account> tokens = new LinkedHashMap<>();
    final List<Community> communities = new ArrayList<>();

    Store() {
        Account owner = newAccount("13800000001");
        owner.password = "123456";
        owner.nickName = "业主一";
        communities.add(new Community(1, "春华苑", "城东路1号", 30.2741, 120.1551));
        communities.add(new Community(2, "秋实园", "城西路8号", 30.2800, 120.1200));
        communities.add(new Community(3, "冬青里", "江南大道66号", 30.2100, 120.2100));
    }

    public synchronized Account newAccount(String phone) {
        Account account = new Account();
        account.id = accounts.size() + 1;
        account.phone = phone;
        account.nickName = "用户" + phone.substring(phone.length() - 4);
        account.hxName = "u" + phone;
        accounts.put(phone, account);
        return account;
    }

    /** Issues a new six-digit code for the phone, replacing any earlier one. */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last issued for the phone and not used yet, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the one issued for the phone; a matching code is used up. */
    synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    public synchronized String issueToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return token;
    }

    /** The account of an "Authorization: bearer TOKEN" header, or null. */
    synchronized Account accountForToken(String header) {
        if (header == null) {
            return null;
        }
        String token = header.substring(header.lastIndexOf(' ') + 1);
        return tokens.get(token);
    }

    public synchronized Account account(String phone) {
        return accounts.get(phone);
    }

    synchronized Community community(int id) {
        for (Community community : communities) {
            if (community.id == id) {
                return community;
            }
        }
        return null;
    }

    /** The home feed's and the activities' state (HomeState); set up by HomeApi.register. */
    public HomeState home;

    /** The media screens' state (report types and reports); set up by MediaApi.register. */
    public MediaApi.Media media;

    /** The services tab's state (device types, service classes); set up by TabsApi.register. */
    public TabsApi.Services services;

    /** The housekeepers, their service orders and complaints; set up by KeeperApi.register. */
    public KeeperApi.Keepers keepers;

    /** The chat groups and the housekeeper bound to each account; set up by ChatApi.register. */
    public ChatApi.Groups groups;

    /** The mine tab's state (addresses, wallets and bills, feedback); set up by MineApi.register. */
    public MineApi.Mine mine;

    /** Houses, members, door devices and the door cloud's state (DoorApi); set up by DoorApi.register. */
    public DoorApi.Houses houses;

    /** The social feed's own state (topics, dynamic reports, uploads); set up by DynamicApi.register. */
    public DynamicApi.Social social;

    /** The chat groups' announcements, votes, albums and activities; set up by QunApi.register. */
    public QunApi.State qun;

    /** The service orders and the service catalogue they are made of; set up by OrderApi.register. */
    public OrderApi.Orders orders;

    /** Each account's cover picture (the person page's backImg), by account id; set through AccountApi's updateUserInfo. */
    public final Map<Integer, String> coverPictures = new LinkedHashMap<>();

    /** Repairs, complaints, property bills, notices and the services' bookable parameters; set up by ServiceApi.register. */
    public ServiceApi.Property property;

    /** Decoration appointments, projects and their site cameras; set up by GmApi.register. */
    public GmApi.Decorations decorations;
}
