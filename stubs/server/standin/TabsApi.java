/*
 * The stand-in server's endpoints for the main screen's tabs (see StandInServer). The services tab
 * loads, when it is shown: whether the signed-in account owns a house in its current community
 * (GET /admin/app/userAccount/whetherOwner), the door-device type of that community
 * (GET /estate/app/estateDevice/getDeviceType/{communityId}) and the service classes with their
 * services (GET /admin/app/service/serviceClass). The state is kept in Services: each community's
 * device type and the service classes; who owns a house where is DoorApi's houses.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TabsApi {
    private TabsApi() {
    }

    /** A service or service class, serialised as the app's ServiceResult / ServiceGroupResult. */
    public static final class Service {
        public Integer id;
        public Integer parentId;
        public String serviceName;
        public String label;
        public String thumbnail;
        public Integer providerNum;
        public Integer type;
        public List<Service> children;
    }

    /** The services tab's state. */
    public static final class Services {
        /** Door-device type per community id (0 none, 1 and 2 the two door systems). */
        private final Map<Integer, Integer> deviceTypes = new LinkedHashMap<>();
        private final List<Service> classes = new ArrayList<>();
        private int nextId = 100;

        Services() {
            deviceTypes.put(1, 2);
            deviceTypes.put(2, 1);
            deviceTypes.put(3, 0);
            Service life = addClass("生活服务");
            addService(life, "家政保洁", 3);
            addService(life, "管道疏通", 1);
            addService(life, "开锁换锁", 0);
            Service convenience = addClass("便民服务");
            addService(convenience, "洗衣洗鞋", 2);
            addService(convenience, "快递代收", 1);
        }

        public synchronized void setDeviceType(int communityId, int type) {
            deviceTypes.put(communityId, type);
        }

        public synchronized Integer deviceType(int communityId) {
            return deviceTypes.get(communityId);
        }

        public synchronized Service addClass(String label) {
            Service group = new Service();
            group.id = nextId++;
            group.parentId = 0;
            group.label = label;
            group.serviceName = label;
            group.type = classes.size() + 1;
            group.children = new ArrayList<>();
            classes.add(group);
            return group;
        }

        public synchronized Service addService(Service group, String label, int providerNum) {
            Service service = new Service();
            service.id = nextId++;
            service.parentId = group.id;
            service.label = label;
            service.serviceName = label;
            service.thumbnail = "https://img.example/service/" + service.id + ".png";
            service.providerNum = providerNum;
            group.children.add(service);
            return service;
        }

        /** The labels of the service classes, in order. */
        public synchronized List<String> classLabels() {
            List<String> labels = new ArrayList<>();
            for (Service group : classes) {
                labels.add(group.label);
            }
            return labels;
        }

        synchronized List<Service> classes() {
            return new ArrayList<>(classes);
        }
    }

    static void register(StandInServer server) {
        Store store = server.store;
        Services services = new Services();
        store.services = services;

        server.route("GET", "/admin/app/userAccount/whetherOwner", call -> {
            Integer communityId = call.account.lastCommunityId;
            boolean owner = communityId != null && store.houses.isOwner(call.account, communityId);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("communityOwnerStatus", owner ? 1 : 0);
            return status;
        });
        server.route("GET", "/estate/app/estateDevice/getDeviceType/{communityId}", call -> {
            int communityId = Integer.parseInt(call.param("communityId"));
            if (store.community(communityId) == null) {
                throw new StandInServer.ApiError(1, "社区不存在");
            }
            Integer type = services.deviceType(communityId);
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("type", type == null ? 0 : type);
            return device;
        });
        server.route("GET", "/admin/app/service/serviceClass", call -> services.classes());
    }
}
