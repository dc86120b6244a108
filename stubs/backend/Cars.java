package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cars part of the replacement backend: the car owner's verification and the owner's cars.
 *
 * driver/attestationPerfect stores the owner's data with its eight photos and puts it under review
 * (driver/attestationInitial stores the data without photos); it stays under review until the
 * platform operator approves it or rejects it with a reason ({@link #approve}, {@link #reject},
 * called by a test). driver/getAttestation answers it with DriverAuth's fields: perfect_status 1
 * under review, 2 approved, 3 rejected. On approval the verified car becomes the owner's first car;
 * driver/addCart adds more for an approved owner, driver/cartList lists them (CarInfo's fields).
 * The driver side reads the cars through {@link #cars(String)} and {@link #car(String)}; trips show
 * their car's details through the Trips part's car lookup, which this part sets. Other parts'
 * tests seed an approved owner with a car through {@link #seedCar(Accounts.User, String)} (and a
 * verification under review through {@link #seedAttestation(Accounts.User, String)}).
 */
public final class Cars {

    public static final int REVIEW = 1;
    public static final int APPROVED = 2;
    public static final int REJECTED = 3;

    /** Text fields of a verification (both requests). */
    private static final String[] OWNER_FIELDS = {"username", "idcard", "quasi_driving_type", "car_owner",
            "license_plate", "use_car_nature", "car_type", "car_color"};
    /** The eight photos of a full verification. */
    private static final String[] PHOTO_FIELDS = {"IDCard_head_portrait", "IDCard_national_emblem",
            "driver_license_homepage", "driver_license_subpage", "travel_license", "travel_license_back",
            "car_img", "people_cart_photo"};
    /** Fields an added car needs (its licence front page is optional, as in the app's form). */
    private static final String[] CAR_FIELDS = {"car_owner", "license_plate", "use_car_nature", "car_type",
            "car_color", "seat_num", "travel_license_back", "car_img", "people_cart_photo"};

    /** A car owner's verification, under DriverAuth's field names. */
    public static final class Attestation {
        public int id;
        public int user_id;
        public String username;
        public String idcard;
        public String quasi_driving_type;
        public String car_owner;
        public String license_plate;
        public String use_car_nature;
        public String car_type;
        public String car_color;
        public String seat_num;
        public String IDCard_head_portrait;
        public String IDCard_national_emblem;
        public String driver_license_homepage;
        public String driver_license_subpage;
        public String travel_license;
        public String travel_license_back;
        public String car_img;
        public String people_cart_photo;
        public int initial_status;
        public int perfect_status;
        public String reason;
    }

    /** A car of an owner, under CarInfo's field names. */
    public static final class Car {
        public String id;
        public String user_id;
        public String car_user_name;
        public String license_plate;
        public String car_type;
        public String car_color;
        public String use_car_nature;
        public String seat_num;
        public String travel_license;
        public String travel_license_back;
        public String car_img;
        public String people_cart_photo;
        public String add_time;
    }

    private final Map<String, Attestation> attestations = new ConcurrentHashMap<>();
    private final Map<String, List<Car>> cars = new ConcurrentHashMap<>();
    private int nextAttestationId = 1;
    private int nextCarId = 1;

    public Cars(Backend backend) {
        backend.part(Trips.class).cars = carId -> {
            Car car = car(carId);
            return car == null ? null : Backend.map("car_type", car.car_type, "car_color", car.car_color,
                    "license_plate", car.license_plate, "car_img", car.car_img);
        };
        backend.route("driver/getAttestation", call -> {
            Attestation attestation = attestations.get(call.user().id);
            if (attestation != null) {
                return attestation;
            }
            Attestation none = new Attestation();
            none.user_id = Integer.parseInt(call.user().id);
            return none;
        });
        backend.route("driver/attestationInitial", call -> {
            Attestation attestation = submit(call, false);
            attestation.initial_status = REVIEW;
            return null;
        });
        backend.route("driver/attestationPerfect", call -> {
            Attestation attestation = submit(call, true);
            attestation.seat_num = call.param("seat_num");
            attestation.IDCard_head_portrait = call.param("IDCard_head_portrait");
            attestation.IDCard_national_emblem = call.param("IDCard_national_emblem");
            attestation.driver_license_homepage = call.param("driver_license_homepage");
            attestation.driver_license_subpage = call.param("driver_license_subpage");
            attestation.travel_license = call.param("travel_license");
            attestation.travel_license_back = call.param("travel_license_back");
            attestation.car_img = call.param("car_img");
            attestation.people_cart_photo = call.param("people_cart_photo");
            attestation.initial_status = REVIEW;
            attestation.perfect_status = REVIEW;
            return "资料已提交，请等待审核";
        });
        backend.route("driver/cartList", call -> cars(call.user().id));
        backend.route("driver/addCart", call -> {
            Accounts.User user = call.user();
            if (!approved(user.id)) {
                throw new Backend.Refused("请先完成车主认证");
            }
            for (String field : CAR_FIELDS) {
                call.require(field);
            }
            for (List<Car> list : cars.values()) {
                for (Car car : list) {
                    if (car.license_plate.equals(call.param("license_plate"))) {
                        throw new Backend.Refused("该车辆已添加");
                    }
                }
            }
            Car car = addCar(user.id, call.param("car_owner"), call.param("license_plate"), call.param("car_type"),
                    call.param("car_color"), call.param("use_car_nature"), call.param("seat_num"));
            car.travel_license = call.param("travel_license");
            car.travel_license_back = call.param("travel_license_back");
            car.car_img = call.param("car_img");
            car.people_cart_photo = call.param("people_cart_photo");
            return "添加成功";
        });
    }

    /**
     * Checks the text fields (and, for a full verification, the seats and the photos) and stores
     * the text fields as the user's verification, which may not be under review or approved.
     */
    private synchronized Attestation submit(Backend.Call call, boolean full) throws Backend.Refused {
        Accounts.User user = call.user();
        for (String field : OWNER_FIELDS) {
            call.require(field);
        }
        if (full) {
            call.require("seat_num");
            for (String field : PHOTO_FIELDS) {
                call.require(field);
            }
        }
        Attestation attestation = attestations.get(user.id);
        if (attestation != null && attestation.perfect_status == REVIEW) {
            throw new Backend.Refused("资料审核中，请勿重复提交");
        }
        if (attestation != null && attestation.perfect_status == APPROVED) {
            throw new Backend.Refused("车主认证已通过");
        }
        if (attestation == null) {
            attestation = new Attestation();
            attestation.id = nextAttestationId++;
            attestation.user_id = Integer.parseInt(user.id);
            attestations.put(user.id, attestation);
        }
        attestation.username = call.param("username");
        attestation.idcard = call.param("idcard");
        attestation.quasi_driving_type = call.param("quasi_driving_type");
        attestation.car_owner = call.param("car_owner");
        attestation.license_plate = call.param("license_plate");
        attestation.use_car_nature = call.param("use_car_nature");
        attestation.car_type = call.param("car_type");
        attestation.car_color = call.param("car_color");
        attestation.reason = null;
        return attestation;
    }

    /** The user's verification, or null when none was submitted. */
    public Attestation attestation(String userId) {
        return attestations.get(userId);
    }

    /** Whether the user's verification has been approved. */
    public boolean approved(String userId) {
        Attestation attestation = attestations.get(userId);
        return attestation != null && attestation.perfect_status == APPROVED;
    }

    /** The operator approves the user's pending verification; its car becomes the user's first car. */
    public synchronized void approve(String userId) {
        Attestation attestation = pending(userId);
        attestation.initial_status = APPROVED;
        attestation.perfect_status = APPROVED;
        attestation.reason = null;
        Car car = addCar(userId, attestation.car_owner, attestation.license_plate, attestation.car_type,
                attestation.car_color, attestation.use_car_nature, attestation.seat_num);
        car.travel_license = attestation.travel_license;
        car.travel_license_back = attestation.travel_license_back;
        car.car_img = attestation.car_img;
        car.people_cart_photo = attestation.people_cart_photo;
    }

    /** The operator rejects the user's pending verification with this reason; the user may submit again. */
    public synchronized void reject(String userId, String reason) {
        Attestation attestation = pending(userId);
        attestation.initial_status = REJECTED;
        attestation.perfect_status = REJECTED;
        attestation.reason = reason;
    }

    private Attestation pending(String userId) {
        Attestation attestation = attestations.get(userId);
        if (attestation == null || attestation.initial_status != REVIEW) {
            throw new IllegalStateException("no verification under review for user " + userId);
        }
        return attestation;
    }

    /** The user's cars, oldest first. */
    public List<Car> cars(String userId) {
        return new ArrayList<>(cars.getOrDefault(userId, new ArrayList<>()));
    }

    /** The car with this id, or null. */
    public Car car(String carId) {
        for (List<Car> list : cars.values()) {
            for (Car car : list) {
                if (car.id.equals(carId)) {
                    return car;
                }
            }
        }
        return null;
    }

    /**
     * For tests: stores a verification of the user under review, with sample data and photo
     * addresses, as a full submission would.
     */
    public synchronized Attestation seedAttestation(Accounts.User user, String plate) {
        Attestation attestation = new Attestation();
        attestation.id = nextAttestationId++;
        attestation.user_id = Integer.parseInt(user.id);
        attestation.username = user.name;
        attestation.idcard = "110101199001011234";
        attestation.quasi_driving_type = "C1";
        attestation.car_owner = user.name;
        attestation.license_plate = plate;
        attestation.use_car_nature = "非营运";
        attestation.car_type = "上汽大众-朗逸";
        attestation.car_color = "白";
        attestation.seat_num = "4";
        attestation.IDCard_head_portrait = attestation.IDCard_national_emblem = "files/sample.jpg";
        attestation.driver_license_homepage = attestation.driver_license_subpage = "files/sample.jpg";
        attestation.travel_license = attestation.travel_license_back = "files/sample.jpg";
        attestation.car_img = attestation.people_cart_photo = "files/sample.jpg";
        attestation.initial_status = REVIEW;
        attestation.perfect_status = REVIEW;
        attestations.put(user.id, attestation);
        return attestation;
    }

    /**
     * For other parts' tests: a car of this plate for the user, who becomes an approved car owner
     * first (a sample verification, approved) if not one yet.
     */
    public synchronized Car seedCar(Accounts.User user, String plate) {
        if (!approved(user.id)) {
            seedAttestation(user, plate);
            approve(user.id);
            List<Car> list = cars.get(user.id);
            return list.get(list.size() - 1);
        }
        return addCar(user.id, user.name, plate, "上汽大众-朗逸", "白", "非营运", "4");
    }

    private synchronized Car addCar(String userId, String owner, String plate, String type, String color,
                                    String nature, String seats) {
        Car car = new Car();
        car.id = String.valueOf(nextCarId++);
        car.user_id = userId;
        car.car_user_name = owner;
        car.license_plate = plate;
        car.car_type = type;
        car.car_color = color;
        car.use_car_nature = nature;
        car.seat_num = seats;
        car.add_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        cars.computeIfAbsent(userId, id -> new ArrayList<>()).add(car);
        return car;
    }
}
