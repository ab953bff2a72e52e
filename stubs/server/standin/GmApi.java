/*
 * The stand-in server's decoration ("GM", 智装) endpoints (see StandInServer), for a signed-in user:
 * - GET /gds/app/decorationAppointment/page (page, pageSize): the user's decoration appointments,
 *   newest first;
 * - GET /gds/app/liveDecoration/page (page, pageSize): the user's decoration projects, newest first;
 * - GET /gds/app/liveDecoration/detail?id: one of the user's projects in full, with its team, its
 *   contracts and drawings and its site cameras (each with the EZVIZ access token this server
 *   issued for it); another user's or an unknown id answers "订单不存在".
 * The app makes neither appointments nor projects: the decoration company takes a booking by phone,
 * signs the contract, puts up cameras and moves the project on. Decorations' public methods play
 * that side (appoint, contract, camera, phase); the tests use them.
 */
package standin;

import static standin.StandInServer.integerParam;
import static standin.StandInServer.pageOf;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class GmApi {
    private GmApi() {
    }

    /** A decoration appointment (the app's GMAppointmentOrderResult). */
    public static final class Appointment {
        public Integer id;
        public transient int accountId;
        /** 1 new house, 2 old house, 3 free quote, 4 free design. */
        public Integer appointmentType;
        public String appointmentTime;
        public String contacts;
        public String phone;
        public String address;
        public Float floorage;
    }

    /** A camera on a project's site (the app's GMOrderDetailResult.VOResult). */
    public static final class Device {
        public Integer id;
        public String equipmentName;
        public String equipmentSerialNumber;
        public Integer equipmentType = 1;
        public String verificationCode;
        public String deviceRemarks;
        /** The EZVIZ access token for this camera, issued when it is put up. */
        public String accessToken;
        public String liveAddress;
        public String networkOperators = "中国移动";
        public String networkSignal = "4G";
    }

    /** A decoration project: a list row (GMOrderResult) and, in full, GMOrderDetailResult. */
    public static final class Project {
        public Integer id;
        public transient int accountId;
        public String projectName;
        public String projectOrderNum;
        /** 1 new house, 2 old house. */
        public Integer projectType;
        /** 1 to 10, see GMOrderResult.getDecorationStyleStr. */
        public Integer decorationStyle;
        public String decorationAddress;
        public Float decorationArea;
        /** 1 to 8, see GMOrderDetailResult.getProjectPhaseStr. */
        public Integer projectPhase = 1;
        public String startDate;
        public String completionDate;
        public String customerName;
        public String customerPhone;
        public Double orderAmount;
        public Double frontMoneyAmount;
        public Double finalPaymentAmount;
        public String scheduledContractNo;
        public String scheduledContractPDF;
        public String officialContractNo;
        public String officialContractPDF;
        public String apartmentRenderings;
        public String designSketch;
        public String designSketchUrl;
        public String otherAccessories;
        public String projectManagerName;
        public String projectManagerPhone;
        public String projectManagerHeadImg;
        public String supervisorName;
        public String supervisorPhone;
        public String supervisorHeadImg;
        public String designerName;
        public String designerPhone;
        public String designerHeadImg;
        public final List<Device> deviceVOList = new ArrayList<>();
    }

    /** Every user's decoration appointments and projects. */
    public static final class Decorations {
        private final Map<Integer, Appointment> appointments = new LinkedHashMap<>();
        private final Map<Integer, Project> projects = new LinkedHashMap<>();
        private int nextAppointmentId = 1;
        private int nextProjectId = 1;
        private int nextDeviceId = 1;

        /** The company takes a booking for the account. */
        public synchronized Appointment appoint(Store.Account account, int type, String contacts, String phone, String address, float floorage, LocalDateTime time) {
            Appointment appointment = new Appointment();
            appointment.id = nextAppointmentId++;
            appointment.accountId = account.id;
            appointment.appointmentType = type;
            appointment.contacts = contacts;
            appointment.phone = phone;
            appointment.address = address;
            appointment.floorage = floorage;
            appointment.appointmentTime = time.format(StandInServer.TIME);
            appointments.put(appointment.id, appointment);
            return appointment;
        }

        /**
         * The company signs a project with the account (customer name and phone from the account),
         * starting today: the amount, of which the deposit is paid, the rest due at the end.
         */
        public synchronized Project contract(Store.Account account, String projectName, int projectType, int style, String address, float area, double amount, double deposit) {
            Project project = new Project();
            project.id = nextProjectId++;
            project.accountId = account.id;
            project.projectName = projectName;
            project.projectOrderNum = String.format("GM%d%05d", account.id, project.id);
            project.projectType = projectType;
            project.decorationStyle = style;
            project.decorationAddress = address;
            project.decorationArea = area;
            project.orderAmount = amount;
            project.frontMoneyAmount = deposit;
            project.finalPaymentAmount = amount - deposit;
            project.customerName = account.nickName;
            project.customerPhone = account.phone;
            project.startDate = LocalDate.now().toString();
            project.scheduledContractNo = "YY" + project.projectOrderNum;
            project.officialContractNo = "HT" + project.projectOrderNum;
            projects.put(project.id, project);
            return project;
        }

        /** The company puts up a camera on the project's site; this server issues its access token. */
        public synchronized Device camera(Project project, String serial, String verifyCode, String remarks) {
            Device device = new Device();
            device.id = nextDeviceId++;
            device.equipmentName = "工地摄像头 " + serial;
            device.equipmentSerialNumber = serial;
            device.verificationCode = verifyCode;
            device.deviceRemarks = remarks;
            device.accessToken = "at." + UUID.randomUUID().toString().replace("-", "");
            project.deviceVOList.add(device);
            return device;
        }

        /** The project moves on to that phase (1 to 8); phase 8 is done, completed today. */
        public synchronized void phase(Project project, int phase) {
            project.projectPhase = phase;
            project.completionDate = phase == 8 ? LocalDate.now().toString() : null;
        }

        synchronized List<Appointment> appointments(int accountId) {
            List<Appointment> list = new ArrayList<>();
            for (Appointment appointment : appointments.values()) {
                if (appointment.accountId == accountId) {
                    list.add(0, appointment);
                }
            }
            return list;
        }

        synchronized List<Project> projects(int accountId) {
            List<Project> list = new ArrayList<>();
            for (Project project : projects.values()) {
                if (project.accountId == accountId) {
                    list.add(0, project);
                }
            }
            return list;
        }

        synchronized Project project(int accountId, Integer id) {
            Project project = id == null ? null : projects.get(id);
            if (project == null || project.accountId != accountId) {
                throw new StandInServer.ApiError(1, "订单不存在");
            }
            return project;
        }
    }

    static void register(StandInServer server) {
        Decorations decorations = new Decorations();
        server.store.decorations = decorations;
        server.route("GET", "/gds/app/decorationAppointment/page", call -> pageOf(decorations.appointments(call.account.id), call));
        server.route("GET", "/gds/app/liveDecoration/page", call -> pageOf(decorations.projects(call.account.id), call));
        server.route("GET", "/gds/app/liveDecoration/detail", call -> decorations.project(call.account.id, integerParam(call, "id", null)));
    }
}
