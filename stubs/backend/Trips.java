package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;

/**
 * Trips part of the replacement backend: passengers' trips and senders' parcels (ut_id), drivers'
 * published trips (dt_id), and the trip orders (trip_orders_id) that join a driver to a passenger
 * trip or a parcel; the order hall with its region lists, auto-accept, comments and a user's order
 * list. Parcel-only steps are in {@link Parcels}, paying in {@link Payments}, the face check in
 * {@link Faces}. All parts of the trip family work under the lock of the Backend instance.
 *
 * <p>State machine (the values as the screens read them):
 * <pre>
 * user trip (UserXCBean): order_type 1 ride / 2 parcel; trip_type 0 拼座 / 1 舒适拼 / 2 独享;
 *   pay_state 0 unpaid / 1 paid / 2 refunded; order_state 0 waiting for a driver, 1 taken,
 *   3 finished, 4 closed; status = the passenger side of its order (0 while waiting).
 * order, passenger side u (user_state; status of user/getUserTripInfo, user/getUserTrip):
 *   1 taken (Client_3_1 while unpaid, Client_5 / Pack_4), 2 aboard / parcel picked up (Client_6 / Pack_4),
 *   3 finished (Client_7 / Pack_5), 4 cancelled (Client_Close / Pack_6).
 * order, driver side d (driver_state; status of driver/getDriverTripInfo, driver/getDriverTrip):
 *   ride   1 taken (CarOrderDetail_2), 2 set out (_3), 3 picked up, driving to the end (_4), 4 arrived (_5), 5 closed
 *   parcel 0 taken, unpaid (PackDriver_2), 1 paid, going to the pickup (PackDriver_3), 2 at the pickup (PackDriver_3),
 *          3 picked up (PackDriver_4), 4 delivered (PackDriver_5), 5 closed
 * steps (anything else is refused):
 *   driver    driver/receivingTrip  waiting trip -> order u1, ride d1 / parcel d0 (d1 when already paid);
 *                                   a ride needs the driver's passed face check for that trip (Faces)
 *   platform  pay notification      pay_state 0 -> 1; parcel d0 -> d1 (Payments.markPaid)
 *   driver    driver/setOut         ride d1 and paid -> d2
 *   driver    driver/arriveStart    ride d2 -> d3
 *   passenger user/confirmUp        ride u1, paid, d >= 2 -> u2 (and d2 -> d3: the driver is at the pickup)
 *   driver    driver/terminus       ride d3 -> d4 (and u1 -> u2: the passenger rode along)
 *   passenger user/confirmLower     ride u2 -> u3 (and d3 -> d4); the fare goes to the driver's turnover
 *   driver    goods/arriveStart     parcel d1 -> d2
 *   driver    goods/takeGoods       parcel d2 -> d3, u1 -> u2
 *   driver    goods/refuseTake      parcel d2 -> closed (cancel_type 2)
 *   driver    goods/terminus        parcel d3 and the right take_code -> d4, u3; the fare goes to the driver
 *   passenger user/cancelTrip       waiting, or u1 before the pickup (ride d < 3, parcel d < 3) -> closed
 *                                   (cancel_type 1); a paid trip is refunded
 *   driver    driver/cancelTrip     an order before the pickup -> closed (cancel_type 2); a published trip
 *                                   with no active order -> status 2
 * published trip (DriverXCBean of index/driverTripInfo): status 0 looking for passengers,
 *   1 done (a finished order and no active one), 2 cancelled.
 * </pre>
 *
 * <p>Rules: the price of a trip is (6 yuan + km x 1.6 in the same city, 0.9 between cities) times
 * 1.0 / 1.3 / 2.0 for 拼座 / 舒适拼 / 独享, per person except 独享; the thanks fee comes on top.
 * A driver's published trip matches a passenger trip with the same start and end city and enough
 * seats left; its "similar" is 100 minus the detour (start and end distances) as a percentage of the
 * trip's length. A region filter (province, or city / district / business area) matches a trip that
 * starts or ends in it; the region lists count open trips that start or end in each region (the
 * asker's start_city is not used as a filter). Nobody sees or takes their own trips in the hall.
 */
public final class Trips {

    static final int PAGE_SIZE = 10;

    /** Fields a trip keeps as given, in the app's field names. */
    static final String[] ROUTE_FIELDS = {"start_province", "start_city", "start_towns", "start_business_area",
            "start_address", "start_latitude", "start_longitude", "end_province", "end_city", "end_towns",
            "end_business_area", "end_address", "end_latitude", "end_longitude", "earliest_time", "latest_time", "explain"};
    static final String[] RIDE_FIELDS = {"passenger_type", "passenger_phone", "mileage", "people_num"};
    static final String[] PARCEL_FIELDS = {"send_user_name", "send_user_phone", "receive_user_name",
            "receive_user_phone", "goods_type", "goods_weight", "goods_imgs", "mileage"};

    /** A passenger's trip (order_type 1) or a sender's parcel (order_type 2). */
    public static final class UserTrip {
        public final String id;
        public final Accounts.User user;
        public final int orderType;
        final Map<String, String> fields = new LinkedHashMap<>();
        int tripType;
        int people;
        double fare;
        double thankPrice;
        public int payState;
        boolean closed;
        String cancelReason = "";
        /** The receiver's code of a parcel. */
        public String takeCode = "";
        public final Set<String> invited = new LinkedHashSet<>();
        final String createTime = now();
        public Order order;

        UserTrip(String id, Accounts.User user, int orderType) {
            this.id = id;
            this.user = user;
            this.orderType = orderType;
        }

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        /** Fare plus thanks fee, what the passenger pays and the driver gets. */
        public double price() {
            return fare + thankPrice;
        }

        boolean waiting() {
            return !closed && order == null;
        }

        /** order_state: 0 waiting, 1 taken, 3 finished, 4 closed. */
        int orderState() {
            if (closed) {
                return 4;
            }
            if (order == null) {
                return 0;
            }
            return order.userState == 3 ? 3 : 1;
        }
    }

    /** A driver's published trip. */
    public static final class DriverTrip {
        public final String id;
        public final Accounts.User driver;
        final Map<String, String> fields = new LinkedHashMap<>();
        int seats;
        String cartId;
        String isRelatives;
        String phone;
        boolean cancelled;
        final List<Order> orders = new ArrayList<>();
        final String createTime = now();

        DriverTrip(String id, Accounts.User driver) {
            this.id = id;
            this.driver = driver;
        }

        public String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        /** 0 looking for passengers, 1 done, 2 cancelled. */
        public int status() {
            if (cancelled) {
                return 2;
            }
            boolean finished = false;
            for (Order order : orders) {
                if (order.active()) {
                    return 0;
                }
                finished |= order.userState == 3;
            }
            return finished ? 1 : 0;
        }

        int seatsLeft() {
            int left = seats;
            for (Order order : orders) {
                if (order.userState != 4) {
                    left -= order.trip.people;
                }
            }
            return left;
        }
    }

    /** A driver taking a passenger trip or a parcel. */
    public static final class Order {
        public final String id;
        public final UserTrip trip;
        public final Accounts.User driver;
        final DriverTrip driverTrip;
        String cartId;
        String isRelatives;
        String estimateStartTime;
        public int userState = 1;
        public int driverState;
        int cancelType;
        final String createTime = now();
        String updateTime = createTime;
        Comment comment;

        Order(String id, UserTrip trip, Accounts.User driver, DriverTrip driverTrip) {
            this.id = id;
            this.trip = trip;
            this.driver = driver;
            this.driverTrip = driverTrip;
        }

        boolean ride() {
            return trip.orderType != 2;
        }

        /** Neither finished for the passenger nor closed. */
        boolean active() {
            return userState < 3;
        }

        void touch() {
            updateTime = now();
        }
    }

    /** A passenger's comment on a finished order. */
    static final class Comment {
        final String id;
        final Accounts.User user;
        int score;
        String tagIds;
        String tagNames;
        String explain;
        final String time = now();

        Comment(String id, Accounts.User user) {
            this.id = id;
            this.user = user;
        }
    }

    /** A driver's auto-accept settings (AutoDispatch). */
    static final class Auto {
        boolean on;
        int seats;
        int similar;
        int minutes;
    }

    /** Comment tags by the type they are offered for (index/commentData): "1" good ratings, "2" bad ones. */
    static final String[][] TAGS = {
            {"1", "迟到严重", "2"}, {"2", "态度恶劣", "2"}, {"3", "驾驶危险", "2"}, {"4", "绕路", "2"},
            {"5", "车内有异味", "2"}, {"6", "沟通不畅", "2"}, {"7", "车内整洁", "1"}, {"8", "驾驶平稳", "1"},
            {"9", "准时到达", "1"}, {"10", "服务热情", "1"}, {"11", "路线熟悉", "1"}};

    /**
     * Car details by cart_id (keys car_type, car_color, license_plate, car_img), as the car part
     * keeps them; that part sets this. Until then a trip shows no car details.
     */
    public Function<String, Map<String, Object>> cars = cartId -> null;

    final Backend backend;
    private final Map<String, UserTrip> userTrips = new LinkedHashMap<>();
    private final Map<String, DriverTrip> driverTrips = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Auto> autos = new LinkedHashMap<>();
    private int nextId = 1001;

    public Trips(Backend backend) {
        this.backend = backend;
        on("user/getTripPrice", call -> {
            double km = km(call);
            boolean sameCity = !"2".equals(call.param("order_type"));
            String[] titles = {"拼座", "舒适拼", "独享"};
            List<Object> items = new ArrayList<>();
            for (int type = 0; type < 3; type++) {
                items.add(Backend.map("title", titles[type], "content", "约" + money(unitPrice(km, sameCity, type))
                        + (type == 2 ? "元/车" : "元/人"), "icon", "", "trip_type", String.valueOf(type)));
            }
            return items;
        });
        on("user/addTrip", call -> userTripJson(addUserTrip(call.user(), call.params), call.user()));
        on("user/getUserTrip", call -> {
            Accounts.User user = call.user();
            List<Object> list = new ArrayList<>();
            for (UserTrip trip : userTrips.values()) {
                if (trip.user == user && !trip.closed && (trip.order == null || trip.order.active())) {
                    list.add(userTripJson(trip, user));
                }
            }
            return list;
        });
        on("index/userTripInfo", call -> userTripJson(userTrip(call.param("ut_id")), optionalUser(call)));
        on("user/getUserTripInfo", call -> userOrderJson(order(call.param("trip_orders_id"), call.user()), call.user()));
        on("driver/getDriverTripInfo", call -> driverOrderJson(order(call.param("trip_orders_id"), call.user())));
        on("index/driverTripInfo", call -> driverTripJson(driverTrip(call.param("dt_id")), null));
        on("index/driverTripList", call -> {
            UserTrip trip = userTrip(call.param("ut_id"));
            List<DriverTrip> list = new ArrayList<>();
            for (DriverTrip dt : driverTrips.values()) {
                if (dt.status() == 0 && matches(dt, trip)) {
                    list.add(dt);
                }
            }
            list.sort(Comparator.comparingDouble((DriverTrip dt) -> -similar(dt, trip)));
            List<Object> page = new ArrayList<>();
            for (DriverTrip dt : page(list, call)) {
                page.add(driverTripJson(dt, trip));
            }
            return page;
        });
        on("index/userTripList", this::hall);
        on("index/provinceTrip", call -> regions(call, null, null));
        on("index/cityTrip", call -> regions(call, call.require("province"), null));
        on("index/businessArea", call -> regions(call, null, call.require("city")));
        on("user/addThankPrice", call -> {
            UserTrip trip = ownTrip(call);
            double fee = call.doubleParam("thank_price", 0);
            if (fee <= 0) {
                throw new Backend.Refused("请输入感谢费");
            }
            if (trip.closed) {
                throw new Backend.Refused("行程已取消");
            }
            if (trip.payState != 0) {
                throw new Backend.Refused("订单已支付");
            }
            trip.thankPrice += fee;
            return Backend.map("thank_price", money(trip.thankPrice));
        });
        on("user/invitationDriver", call -> {
            UserTrip trip = ownTrip(call);
            DriverTrip dt = driverTrip(call.param("dt_id"));
            if (!trip.waiting()) {
                throw new Backend.Refused("行程已被接单或已取消");
            }
            if (dt.status() != 0 || !matches(dt, trip)) {
                throw new Backend.Refused("该车主行程不可邀请");
            }
            if (!trip.invited.add(dt.id)) {
                throw new Backend.Refused("已邀请过该车主");
            }
            return null;
        });
        on("user/cancelTrip", call -> {
            UserTrip trip = ownTrip(call);
            Order order = trip.order;
            if (trip.closed) {
                throw new Backend.Refused("行程已取消");
            }
            if (order != null && (order.userState != 1 || order.driverState >= 3)) {
                throw new Backend.Refused("行程已开始，无法取消");
            }
            close(trip, 1, trip.orderType == 2 ? "寄件人取消了订单" : "乘客取消了行程");
            return "取消成功";
        });
        on("user/confirmUp", call -> {
            Order order = passengerOrder(call);
            if (order.userState != 1) {
                throw new Backend.Refused("订单状态已变更");
            }
            if (order.trip.payState != 1) {
                throw new Backend.Refused("请先支付车费");
            }
            if (order.driverState < 2) {
                throw new Backend.Refused("车主尚未出发");
            }
            order.userState = 2;
            order.driverState = Math.max(order.driverState, 3);
            order.touch();
            return null;
        });
        on("user/confirmLower", call -> {
            Order order = passengerOrder(call);
            if (order.userState != 2) {
                throw new Backend.Refused("请先确认上车");
            }
            order.driverState = 4;
            finish(order);
            return null;
        });
        on("user/tripComment", call -> {
            Order order = passengerOrder(call, "trip_order_id");
            int score = call.intParam("score", 0);
            if (order.userState != 3) {
                throw new Backend.Refused("行程结束后才能评价");
            }
            if (order.comment != null) {
                throw new Backend.Refused("已评价过该订单");
            }
            if (score < 1 || score > 10) {
                throw new Backend.Refused("请选择评分");
            }
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (String tagId : call.param("comment_id") == null ? new String[0] : call.param("comment_id").split(";")) {
                if (tagId.isEmpty()) {
                    continue;
                }
                String name = tagName(tagId);
                if (name == null) {
                    throw new Backend.Refused("评价标签不存在");
                }
                ids.append(ids.length() > 0 ? ";" : "").append(tagId);
                names.append(names.length() > 0 ? ";" : "").append(name);
            }
            Comment comment = new Comment(newId(), call.user());
            comment.score = score;
            comment.tagIds = ids.toString();
            comment.tagNames = names.toString();
            comment.explain = call.param("explain") == null ? "" : call.param("explain");
            order.comment = comment;
            return "评价成功";
        });
        on("index/commentData", call -> {
            String type = "2".equals(call.param("type")) ? "2" : "1";
            List<Object> tags = new ArrayList<>();
            for (String[] tag : TAGS) {
                if (tag[2].equals(type)) {
                    tags.add(Backend.map("id", tag[0], "name", tag[1]));
                }
            }
            return tags;
        });
        on("index/commentLog", call -> {
            Accounts.User user = call.user();
            List<Order> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.comment != null && (order.trip.user == user || order.driver == user)) {
                    list.add(0, order);
                }
            }
            List<Object> page = new ArrayList<>();
            for (Order order : page(list, call)) {
                // PingJiaItem reads score, amount, balance and tag: here the comment's text, time and tag names.
                Comment comment = order.comment;
                page.add(Backend.map("id", comment.id, "trip_order_id", order.id, "score", comment.score,
                        "tag", comment.tagNames, "amount", comment.explain, "balance", comment.time,
                        "explain", comment.explain, "add_time", comment.time));
            }
            return page;
        });
        on("user/userTripOrderList", call -> orderList(call.user(), call.intParam("type", 1), call));
        on("driver/addTrip", call -> {
            Accounts.User driver = call.user();
            DriverTrip dt = new DriverTrip(newId(), driver);
            copy(call.params, ROUTE_FIELDS, dt.fields);
            requireRoute(dt.fields);
            dt.seats = call.intParam("seat_num", 0);
            if (dt.seats < 1) {
                throw new Backend.Refused("请选择可载人数");
            }
            dt.cartId = call.require("cart_id");
            dt.isRelatives = "2".equals(call.param("is_relatives")) ? "2" : "1";
            dt.phone = call.param("driver_phone") == null ? driver.phone : call.param("driver_phone");
            driverTrips.put(dt.id, dt);
            return dt.id;
        });
        on("driver/cancelTrip", call -> {
            Accounts.User driver = call.user();
            String orderId = call.param("trip_order_id");
            if (orderId != null && !orderId.isEmpty()) {
                Order order = order(orderId, driver);
                if (order.driver != driver) {
                    throw new Backend.Refused("无权操作该订单");
                }
                if (order.userState != 1 || order.driverState >= 3) {
                    throw new Backend.Refused("行程已开始，无法取消");
                }
                close(order.trip, 2, "车主取消了订单");
                return "取消成功";
            }
            DriverTrip dt = driverTrip(call.param("dt_id"));
            if (dt.driver != driver) {
                throw new Backend.Refused("无权操作该行程");
            }
            if (dt.cancelled) {
                throw new Backend.Refused("行程已取消");
            }
            for (Order order : dt.orders) {
                if (order.active()) {
                    throw new Backend.Refused("该行程有进行中的订单，请先取消订单");
                }
            }
            dt.cancelled = true;
            return "取消成功";
        });
        on("driver/getDriverTrip", call -> {
            Accounts.User driver = call.user();
            List<Object> list = new ArrayList<>();
            for (DriverTrip dt : driverTrips.values()) {
                if (dt.driver == driver && dt.status() == 0) {
                    list.add(driverTripJson(dt, null));
                }
            }
            for (Order order : orders.values()) {
                if (order.driver == driver && order.driverState < 4) {
                    list.add(orderAsDriverTrip(order));
                }
            }
            return list;
        });
        on("driver/receivingTrip", call -> {
            UserTrip trip = userTrip(call.param("ut_id"));
            Accounts.User driver = call.user();
            if (trip.orderType != 2 && !backend.part(Faces.class).passed(driver, trip.id)) {
                throw new Backend.Refused("请先完成人脸认证");
            }
            String dtId = call.param("dt_id");
            Order order = take(trip, driver, dtId == null || dtId.isEmpty() ? null : driverTrip(dtId),
                    call.param("cart_id"), call.param("earliest_time"));
            order.isRelatives = "2".equals(call.param("is_relatives")) ? "2" : "1";
            return Backend.map("trip_order_id", order.id);
        });
        on("driver/setOut", call -> {
            Order order = driverOrder(call);
            if (!order.ride() || order.driverState != 1) {
                throw new Backend.Refused("订单状态已变更");
            }
            if (order.trip.payState != 1) {
                throw new Backend.Refused("乘客尚未支付");
            }
            order.driverState = 2;
            order.touch();
            return "已出发";
        });
        on("driver/arriveStart", call -> {
            Order order = driverOrder(call);
            if (!order.ride() || order.driverState != 2) {
                throw new Backend.Refused("订单状态已变更");
            }
            order.driverState = 3;
            order.touch();
            return "已到达";
        });
        on("driver/terminus", call -> {
            Order order = driverOrder(call);
            if (!order.ride() || order.driverState != 3) {
                throw new Backend.Refused("订单状态已变更");
            }
            order.driverState = 4;
            order.userState = Math.max(order.userState, 2);
            order.touch();
            return "已到达目的地";
        });
        on("driver/automaticGet", call -> {
            Auto auto = autos.get(call.user().id);
            return Backend.map("user_id", Integer.parseInt(call.user().id), "automatic", auto != null && auto.on ? 2 : 1,
                    "automatic_config", auto == null ? null
                            : Backend.map("seat_num", auto.seats, "similar", auto.similar, "start_time", auto.minutes));
        });
        on("driver/automaticSet", call -> {
            Accounts.User driver = call.user();
            Auto auto = new Auto();
            auto.seats = call.intParam("seat_num", 0);
            auto.similar = call.intParam("similar", 0);
            auto.minutes = call.intParam("start_time", 0);
            if (auto.seats < 1) {
                throw new Backend.Refused("请选择座位数");
            }
            if (auto.minutes < 1) {
                throw new Backend.Refused("请选择出发时间范围");
            }
            auto.on = true;
            autos.put(driver.id, auto);
            for (UserTrip trip : new ArrayList<>(userTrips.values())) {
                autoAccept(trip);
            }
            return null;
        });
        on("driver/automaticClose", call -> {
            Auto auto = autos.get(call.user().id);
            if (auto == null || !auto.on) {
                throw new Backend.Refused("未开启自动接单");
            }
            auto.on = false;
            return null;
        });
    }

    /** Registers a route that runs under the trip family's lock. */
    void on(String path, Backend.Route route) {
        backend.route(path, call -> {
            synchronized (backend) {
                return route.handle(call);
            }
        });
    }

    // ---- hooks for tests and the other parts ----

    public UserTrip userTrip(String utId) throws Backend.Refused {
        synchronized (backend) {
            UserTrip trip = utId == null ? null : userTrips.get(utId);
            if (trip == null) {
                throw new Backend.Refused("行程不存在");
            }
            return trip;
        }
    }

    public DriverTrip driverTrip(String dtId) throws Backend.Refused {
        synchronized (backend) {
            DriverTrip dt = dtId == null ? null : driverTrips.get(dtId);
            if (dt == null) {
                throw new Backend.Refused("车主行程不存在");
            }
            return dt;
        }
    }

    public Order order(String orderId) throws Backend.Refused {
        synchronized (backend) {
            Order order = orderId == null ? null : orders.get(orderId);
            if (order == null) {
                throw new Backend.Refused("订单不存在");
            }
            return order;
        }
    }

    /** Books a passenger trip as user/addTrip does, from the same form fields. */
    public UserTrip addUserTrip(Accounts.User user, Map<String, String> form) throws Backend.Refused {
        synchronized (backend) {
            UserTrip trip = new UserTrip(newId(), user, 1);
            copy(form, ROUTE_FIELDS, trip.fields);
            copy(form, RIDE_FIELDS, trip.fields);
            requireRoute(trip.fields);
            trip.tripType = parse(form.get("trip_type"), -1);
            if (trip.tripType < 0 || trip.tripType > 2) {
                throw new Backend.Refused("请选择舒适类型");
            }
            trip.people = parse(form.get("people_num"), 0);
            if (trip.people < 1) {
                throw new Backend.Refused("请选择出行人数");
            }
            if ("2".equals(form.get("passenger_type")) && !trip.field("passenger_phone").matches("1\\d{10}")) {
                throw new Backend.Refused("请输入乘车人手机号");
            }
            double km = parseKm(form.get("mileage"));
            boolean sameCity = trip.field("start_city").equals(trip.field("end_city"));
            trip.fare = round(unitPrice(km, sameCity, trip.tripType) * (trip.tripType == 2 ? 1 : trip.people));
            trip.thankPrice = fee(form.get("thank_price"));
            add(trip);
            autoAccept(trip);
            return trip;
        }
    }

    /** Adds a booked trip or parcel and lets it be paid for. */
    void add(UserTrip trip) {
        userTrips.put(trip.id, trip);
        backend.part(Payments.class).expect(trip.id, new Payments.Order() {
            @Override
            public Accounts.User payer() {
                return trip.user;
            }

            @Override
            public double price() throws Backend.Refused {
                if (trip.closed) {
                    throw new Backend.Refused("行程已取消");
                }
                if (trip.payState != 0) {
                    throw new Backend.Refused("订单已支付");
                }
                return trip.price();
            }

            @Override
            public void paid() {
                trip.payState = 1;
                if (trip.order != null && !trip.order.ride() && trip.order.driverState == 0) {
                    trip.order.driverState = 1;
                }
            }
        });
    }

    /** A driver takes a waiting trip (driver/receivingTrip without the face check, and auto-accept). */
    public Order take(UserTrip trip, Accounts.User driver, DriverTrip dt, String cartId, String estimate)
            throws Backend.Refused {
        synchronized (backend) {
            if (trip.closed) {
                throw new Backend.Refused("行程已取消");
            }
            if (trip.order != null) {
                throw new Backend.Refused("该行程已被接单");
            }
            if (trip.user == driver) {
                throw new Backend.Refused("不能接自己的行程");
            }
            if (dt != null) {
                if (dt.driver != driver || dt.status() == 2) {
                    throw new Backend.Refused("车主行程不可用");
                }
                if (dt.seatsLeft() < trip.people) {
                    throw new Backend.Refused("座位不足");
                }
            }
            Order order = new Order(newId(), trip, driver, dt);
            order.cartId = cartId != null && !cartId.isEmpty() ? cartId : dt != null ? dt.cartId : null;
            order.estimateStartTime = estimate != null && !estimate.isEmpty() ? estimate : trip.field("earliest_time");
            order.isRelatives = dt != null ? dt.isRelatives : "1";
            order.driverState = order.ride() ? 1 : trip.payState == 1 ? 1 : 0;
            trip.order = order;
            orders.put(order.id, order);
            if (dt != null) {
                dt.orders.add(order);
            }
            return order;
        }
    }

    /** Ends an order for both sides: the fare goes to the driver's balance, both count a trip. */
    void finish(Order order) {
        order.userState = 3;
        order.touch();
        backend.part(Wallet.class).change(order.driver, Wallet.TURNOVER, order.trip.price(), "订单收入", "收入");
        order.driver.orderNum++;
        order.trip.user.orderNum++;
    }

    /** Closes a trip and its order (cancel_type 1 passenger, 2 driver); a paid trip is refunded. */
    void close(UserTrip trip, int cancelType, String reason) {
        trip.closed = true;
        trip.cancelReason = reason;
        if (trip.payState == 1) {
            trip.payState = 2;
        }
        if (trip.order != null) {
            trip.order.userState = 4;
            trip.order.driverState = 5;
            trip.order.cancelType = cancelType;
            trip.order.touch();
        }
    }

    // ---- the order hall ----

    private Object hall(Backend.Call call) throws Backend.Refused {
        Accounts.User me = optionalUser(call);
        String dtId = call.param("dt_id");
        DriverTrip dt = dtId == null || dtId.isEmpty() ? null : driverTrip(dtId);
        String province = call.param("province");
        String city = call.param("city");
        List<UserTrip> list = new ArrayList<>();
        for (UserTrip trip : userTrips.values()) {
            if (!trip.waiting() || trip.user == me) {
                continue;
            }
            if (dt != null ? matches(dt, trip)
                    : inRegion(trip.fields, province, "province") && inRegion(trip.fields, city, "city")) {
                list.add(trip);
            }
        }
        double lat = call.doubleParam("latitude", Double.NaN);
        double lon = call.doubleParam("longitude", Double.NaN);
        String field = call.param("field");
        Comparator<UserTrip> order;
        if ("time".equals(field)) {
            order = Comparator.comparing(trip -> trip.field("earliest_time"));
        } else if ("distance".equals(field)) {
            order = Comparator.comparingDouble((ToDoubleFunction<UserTrip>) trip -> {
                double km = km(lat, lon, trip.field("start_latitude"), trip.field("start_longitude"));
                return Double.isNaN(km) ? Double.MAX_VALUE : km;
            });
        } else if ("money".equals(field)) {
            order = Comparator.comparingDouble(trip -> -trip.price());
        } else {
            order = Comparator.comparingInt(trip -> Integer.parseInt(trip.id));
            if (!"ASC".equalsIgnoreCase(call.param("Sorder"))) {
                order = order.reversed();
            }
        }
        if (dt != null) {
            order = Comparator.comparing((UserTrip trip) -> !trip.invited.contains(dt.id)).thenComparing(order);
        }
        list.sort(order);
        List<Object> page = new ArrayList<>();
        for (UserTrip trip : page(list, call)) {
            page.add(userTripJson(trip, me));
        }
        return page;
    }

    /** Regions with open trips: provinces, a province's cities, or a city's business areas. */
    private Object regions(Backend.Call call, String province, String city) {
        boolean drivers = "user".equals(call.param("user_type"));
        List<Map<String, String>> routes = new ArrayList<>();
        if (drivers) {
            for (DriverTrip dt : driverTrips.values()) {
                if (dt.status() == 0) {
                    routes.add(dt.fields);
                }
            }
        } else {
            for (UserTrip trip : userTrips.values()) {
                if (trip.waiting()) {
                    routes.add(trip.fields);
                }
            }
        }
        Map<String, Integer> counts = new TreeMap<>();
        for (Map<String, String> route : routes) {
            Set<String> names = new LinkedHashSet<>();
            for (String end : new String[]{"start_", "end_"}) {
                String name;
                if (province != null) {
                    name = province.equals(route.get(end + "province")) ? route.get(end + "city") : null;
                } else if (city != null) {
                    name = city.equals(route.get(end + "city")) ? area(route, end) : null;
                } else {
                    name = route.get(end + "province");
                }
                if (name != null && !name.isEmpty()) {
                    names.add(name);
                }
            }
            for (String name : names) {
                counts.merge(name, 1, Integer::sum);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            list.add(Backend.map("province", province == null && city == null ? entry.getKey() : "",
                    "city", province != null ? entry.getKey() : "", "towns", city != null ? entry.getKey() : "",
                    "num", String.valueOf(entry.getValue())));
        }
        return list;
    }

    private static String area(Map<String, String> route, String end) {
        String area = route.get(end + "business_area");
        return area == null || area.isEmpty() ? route.get(end + "towns") : area;
    }

    private static boolean inRegion(Map<String, String> route, String region, String level) {
        if (region == null || region.isEmpty()) {
            return true;
        }
        for (String end : new String[]{"start_", "end_"}) {
            if (region.equals(route.get(end + level)) || "city".equals(level)
                    && (region.equals(route.get(end + "towns")) || region.equals(route.get(end + "business_area")))) {
                return true;
            }
        }
        return false;
    }

    /** A published trip that can carry this passenger trip or parcel. */
    boolean matches(DriverTrip dt, UserTrip trip) {
        return dt.driver != trip.user && trip.field("start_city").equals(dt.field("start_city"))
                && trip.field("end_city").equals(dt.field("end_city")) && dt.seatsLeft() >= trip.people;
    }

    /** How well a published trip fits a trip, 0-100 (see the class comment). */
    static int similar(DriverTrip dt, UserTrip trip) {
        double length = km(trip.field("start_latitude"), trip.field("start_longitude"), trip.field("end_latitude"), trip.field("end_longitude"));
        double detour = km(dt.field("start_latitude"), dt.field("start_longitude"), trip.field("start_latitude"), trip.field("start_longitude"))
                + km(dt.field("end_latitude"), dt.field("end_longitude"), trip.field("end_latitude"), trip.field("end_longitude"));
        if (Double.isNaN(length) || Double.isNaN(detour)) {
            return 0;
        }
        return (int) Math.max(0, Math.round(100 - detour / Math.max(length, 1) * 100));
    }

    private void autoAccept(UserTrip trip) {
        if (!trip.waiting() || trip.orderType != 1) {
            return;
        }
        for (DriverTrip dt : driverTrips.values()) {
            Auto auto = autos.get(dt.driver.id);
            if (auto == null || !auto.on || dt.status() != 0 || !matches(dt, trip) || trip.people > auto.seats
                    || similar(dt, trip) < auto.similar) {
                continue;
            }
            long apart = Math.abs(time(trip.field("earliest_time")) - time(dt.field("earliest_time")));
            if (apart <= auto.minutes * 60_000L) {
                try {
                    take(trip, dt.driver, dt, dt.cartId, dt.field("earliest_time"));
                } catch (Backend.Refused refused) {
                    continue;
                }
                return;
            }
        }
    }

    // ---- a user's orders (Mine) ----

    private Object orderList(Accounts.User user, int type, Backend.Call call) {
        List<Object[]> rows = new ArrayList<>();
        for (UserTrip trip : userTrips.values()) {
            if (trip.user == user && trip.orderType == type) {
                Map<String, Object> row = orderRow(trip.fields, trip.orderType, trip.orderType == 2 ? "寄件人" : "乘客",
                        trip.id, trip.order == null ? "" : trip.order.id, "");
                row.put("status", trip.order == null ? 0 : trip.order.userState);
                row.put("status_txt", userStatusText(trip));
                rows.add(new Object[]{trip.createTime, Integer.parseInt(trip.id), row});
            }
        }
        for (Order order : orders.values()) {
            if (order.driver == user && order.trip.orderType == type) {
                Map<String, Object> row = orderRow(order.trip.fields, type, "司机", order.trip.id, order.id,
                        order.driverTrip == null ? "" : order.driverTrip.id);
                row.put("status", order.driverState);
                row.put("status_txt", driverStatusText(order));
                rows.add(new Object[]{order.createTime, Integer.parseInt(order.id), row});
            }
        }
        if (type == 1) {
            for (DriverTrip dt : driverTrips.values()) {
                if (dt.driver == user) {
                    Map<String, Object> row = orderRow(dt.fields, 1, "司机", "", "", dt.id);
                    row.put("status", dt.status());
                    row.put("status_txt", publishedStatusText(dt));
                    rows.add(new Object[]{dt.createTime, Integer.parseInt(dt.id), row});
                }
            }
        }
        rows.sort(Comparator.comparing((Object[] row) -> (Integer) row[1]).reversed());
        List<Object> page = new ArrayList<>();
        for (Object[] row : page(rows, call)) {
            page.add(row[2]);
        }
        return page;
    }

    /** A row of user/userTripOrderList (OrderInfo); trip_type is the role, "司机" for the driver. */
    private static Map<String, Object> orderRow(Map<String, String> route, int orderType, String role, String utId,
                                                String orderId, String dtId) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String name : ROUTE_FIELDS) {
            row.put(name, route.get(name) == null ? "" : route.get(name));
        }
        row.put("trip_type", role);
        row.put("ut_id", utId);
        row.put("trip_order_id", orderId);
        row.put("dt_id", dtId);
        row.put("order_type", orderType);
        return row;
    }

    // ---- answers ----

    /** A trip as UserXCBean reads it; a parcel's take_code only for its sender. */
    Map<String, Object> userTripJson(UserTrip trip, Accounts.User viewer) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("ut_id", trip.id);
        map.put("user_id", trip.user.id);
        map.put("status", trip.order == null ? 0 : trip.order.userState);
        map.put("order_state", trip.orderState());
        map.put("status_txt", userStatusText(trip));
        for (String name : ROUTE_FIELDS) {
            map.put(name, trip.field(name));
        }
        for (String name : trip.orderType == 2 ? PARCEL_FIELDS : RIDE_FIELDS) {
            map.put(name, trip.field(name));
        }
        map.put("people_num", trip.orderType == 2 ? "" : String.valueOf(trip.people));
        map.put("trip_type", trip.tripType);
        map.put("pay_price", money(trip.price()));
        map.put("thank_price", money(trip.thankPrice));
        map.put("pay_state", trip.payState);
        map.put("order_num", trip.user.orderNum);
        map.put("trip_order_id", trip.order == null ? "" : trip.order.id);
        map.put("reminder", reminder(trip));
        map.put("order_type", trip.orderType);
        map.put("take_code", viewer == trip.user ? trip.takeCode : "");
        map.put("cancel_reason", trip.cancelReason);
        map.put("create_time", trip.createTime);
        return map;
    }

    private String reminder(UserTrip trip) {
        if (trip.closed) {
            return trip.cancelReason;
        }
        if (trip.order != null) {
            return trip.orderType == 2 ? "司机已接单" : "车主已接单";
        }
        int drivers = 0;
        for (DriverTrip dt : driverTrips.values()) {
            if (dt.status() == 0 && matches(dt, trip)) {
                drivers++;
            }
        }
        return drivers > 0 ? "已为您找到" + drivers + "位顺路车主，请耐心等待..." : "正在为您寻找顺路车主，请耐心等待...";
    }

    /** A published trip as DriverXCBean reads it; with a passenger trip, its distances and fit. */
    Map<String, Object> driverTripJson(DriverTrip dt, UserTrip forTrip) {
        Map<String, Object> map = driverCard(dt.driver, dt.cartId);
        map.put("dt_id", dt.id);
        map.put("user_id", dt.driver.id);
        for (String name : ROUTE_FIELDS) {
            map.put(name, dt.field(name));
        }
        map.put("driver_phone", dt.phone);
        map.put("seat_num", String.valueOf(dt.seats));
        map.put("seats_left", String.valueOf(dt.seatsLeft()));
        map.put("is_relatives", dt.isRelatives);
        map.put("cart_id", dt.cartId);
        map.put("start_distance", forTrip == null ? "" : kmText(dt.field("start_latitude"), dt.field("start_longitude"),
                forTrip.field("start_latitude"), forTrip.field("start_longitude")));
        map.put("end_distance", forTrip == null ? "" : kmText(dt.field("end_latitude"), dt.field("end_longitude"),
                forTrip.field("end_latitude"), forTrip.field("end_longitude")));
        map.put("similar", forTrip == null ? "" : String.valueOf(similar(dt, forTrip)));
        map.put("status", dt.status());
        map.put("trip_order_id", "");
        map.put("order_type", 1);
        map.put("status_txt", publishedStatusText(dt));
        return map;
    }

    /** An order on the driver's in-progress list (DriverXCBean with trip_order_id). */
    private Map<String, Object> orderAsDriverTrip(Order order) {
        Map<String, Object> map = driverCard(order.driver, order.cartId);
        map.put("dt_id", order.driverTrip == null ? "" : order.driverTrip.id);
        map.put("user_id", order.driver.id);
        for (String name : ROUTE_FIELDS) {
            map.put(name, order.trip.field(name));
        }
        map.put("earliest_time", order.estimateStartTime);
        map.put("driver_phone", order.driver.phone);
        map.put("seat_num", order.driverTrip == null ? String.valueOf(order.trip.people) : String.valueOf(order.driverTrip.seats));
        map.put("status", order.driverState);
        map.put("trip_order_id", order.id);
        map.put("order_type", order.trip.orderType);
        map.put("status_txt", driverStatusText(order));
        return map;
    }

    /** The driver and car fields shared by the DriverXCBean answers. */
    private Map<String, Object> driverCard(Accounts.User driver, String cartId) {
        Map<String, Object> car = cartId == null ? null : cars.apply(cartId);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("avatar", driver.avatar);
        map.put("username", driver.nickname);
        map.put("car_type", car == null ? "" : car.get("car_type"));
        map.put("car_color", car == null ? "" : car.get("car_color"));
        map.put("license_plate", car == null ? "" : car.get("license_plate"));
        map.put("score", String.valueOf(score(driver)));
        map.put("order_num", String.valueOf(driver.orderNum));
        return map;
    }

    /** A driver's average rating in stars (comments score 1-10), 5.0 before any comment. */
    double score(Accounts.User driver) {
        int sum = 0;
        int count = 0;
        for (Order order : orders.values()) {
            if (order.driver == driver && order.comment != null) {
                sum += order.comment.score;
                count++;
            }
        }
        return count == 0 ? 5.0 : Math.round(sum * 10.0 / count / 2) / 10.0;
    }

    /** The order as the passenger sees it (User_getUserTripInfoApiBean); a cancelled one tells who cancelled. */
    Map<String, Object> userOrderJson(Order order, Accounts.User viewer) {
        String cancelled = (order.cancelType == 1 ? order.ride() ? "乘客" : "寄件人" : order.ride() ? "车主" : "司机") + "主动取消";
        Map<String, Object> map = orderJson(order, order.userState, order.trip.closed ? cancelled : userStatusText(order.trip));
        map.put("user_trip", userTripJson(order.trip, viewer));
        Map<String, Object> car = order.cartId == null ? null : cars.apply(order.cartId);
        map.put("driver_info", Backend.map("phone", order.driver.phone, "username", order.driver.nickname,
                "score", score(order.driver), "car_type", car == null ? "" : car.get("car_type"),
                "order_num", order.driver.orderNum, "car_color", car == null ? "" : car.get("car_color"),
                "car_img", car == null ? "" : car.get("car_img"), "license_plate", car == null ? "" : car.get("license_plate")));
        map.put("comment_status", order.comment == null ? "0" : "1");
        Comment comment = order.comment;
        map.put("comment", comment == null ? null : Backend.map("id", Integer.parseInt(comment.id),
                "trip_order_id", Integer.parseInt(order.id), "user_id", Integer.parseInt(comment.user.id),
                "score", comment.score, "comment_id", comment.tagIds, "comment_content", comment.tagNames,
                "comment_fraction", String.valueOf(comment.score / 2.0), "explain", comment.explain, "fraction", comment.score));
        return map;
    }

    /** The order as the driver sees it (Driver_getDriverTripInfoApiBean); no take_code. */
    Map<String, Object> driverOrderJson(Order order) {
        Map<String, Object> map = orderJson(order, order.driverState, driverStatusText(order));
        map.put("order_state", order.trip.orderState());
        map.put("user_trip", userTripJson(order.trip, order.driver));
        Accounts.User passenger = order.trip.user;
        map.put("user_info", Backend.map("id", passenger.id, "username", passenger.name, "phone", passenger.phone,
                "nickname", passenger.nickname, "avatar", passenger.avatar, "order_num", passenger.orderNum));
        return map;
    }

    private Map<String, Object> orderJson(Order order, int status, String statusText) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", order.id);
        map.put("trip_order_id", order.id);
        map.put("ut_id", order.trip.id);
        map.put("dt_id", order.driverTrip == null ? "" : order.driverTrip.id);
        map.put("user_state", order.userState);
        map.put("driver_state", order.driverState);
        map.put("pay_price", money(order.trip.price()));
        map.put("pay_state", order.trip.payState);
        map.put("cancel_type", order.cancelType);
        map.put("cancel_reason", order.trip.cancelReason);
        map.put("estimate_start_time", order.estimateStartTime);
        map.put("create_time", order.createTime);
        map.put("update_time", order.updateTime);
        map.put("order_type", order.trip.orderType);
        map.put("im_num", 0);
        map.put("status", status);
        map.put("status_txt", statusText);
        map.put("user_id", Integer.parseInt(order.trip.user.id));
        map.put("driver_id", Integer.parseInt(order.driver.id));
        map.put("driver_trip", order.driverTrip != null ? driverTripJson(order.driverTrip, order.trip) : orderAsDriverTrip(order));
        return map;
    }

    static String userStatusText(UserTrip trip) {
        Order order = trip.order;
        boolean parcel = trip.orderType == 2;
        if (trip.closed) {
            return "已取消";
        }
        if (order == null) {
            return parcel ? "等待司机接单" : "等待车主接单";
        }
        switch (order.userState) {
            case 1:
                if (trip.payState != 1) {
                    return parcel ? "司机已接单，请支付" : "车主已接单，请预付车费";
                }
                if (parcel) {
                    return order.driverState == 2 ? "司机已到达取件点" : "司机正在前往取件点";
                }
                return order.driverState == 1 ? "等待车主出发" : order.driverState == 2 ? "车主正在赶来" : "车主已到达上车点";
            case 2:
                if (parcel) {
                    return "快件配送中";
                }
                return order.driverState >= 4 ? "已到达目的地，请确认" : "行程中";
            default:
                return parcel ? "已送达" : "已完成";
        }
    }

    static String driverStatusText(Order order) {
        if (order.driverState == 5) {
            return "已取消";
        }
        if (!order.ride()) {
            return new String[]{"等待寄件人支付", "前往取件点", "已到达取件点", "配送中", "已送达"}[order.driverState];
        }
        switch (order.driverState) {
            case 1:
                return order.trip.payState == 1 ? "乘客已预付，请准时出发" : "等待乘客预付车费";
            case 2:
                return "前往乘客起点";
            case 3:
                return "前往乘客终点";
            default:
                return order.userState == 3 ? "已完成" : "已到达，等待乘客确认";
        }
    }

    static String publishedStatusText(DriverTrip dt) {
        switch (dt.status()) {
            case 1:
                return "已完成";
            case 2:
                return "已取消";
            default:
                return "寻找乘客中";
        }
    }

    // ---- helpers ----

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    Accounts.User optionalUser(Backend.Call call) {
        try {
            return call.user();
        } catch (Backend.Refused refused) {
            return null;
        }
    }

    /** The caller's own trip named by ut_id. */
    private UserTrip ownTrip(Backend.Call call) throws Backend.Refused {
        UserTrip trip = userTrip(call.param("ut_id"));
        if (trip.user != call.user()) {
            throw new Backend.Refused("无权操作该行程");
        }
        return trip;
    }

    /** An order the caller takes part in (as passenger / sender or as driver). */
    private Order order(String orderId, Accounts.User user) throws Backend.Refused {
        Order order = order(orderId);
        if (order.trip.user != user && order.driver != user) {
            throw new Backend.Refused("无权查看该订单");
        }
        return order;
    }

    private Order passengerOrder(Backend.Call call) throws Backend.Refused {
        return passengerOrder(call, "trip_orders_id");
    }

    private Order passengerOrder(Backend.Call call, String field) throws Backend.Refused {
        Order order = order(call.param(field));
        if (order.trip.user != call.user()) {
            throw new Backend.Refused("无权操作该订单");
        }
        return order;
    }

    /** The caller's own order as its driver, named by trip_orders_id. */
    Order driverOrder(Backend.Call call) throws Backend.Refused {
        Order order = order(call.param("trip_orders_id"));
        if (order.driver != call.user()) {
            throw new Backend.Refused("无权操作该订单");
        }
        return order;
    }

    static void copy(Map<String, String> from, String[] names, Map<String, String> into) {
        for (String name : names) {
            String value = from.get(name);
            if (value != null) {
                into.put(name, value.trim());
            }
        }
    }

    static void requireRoute(Map<String, String> route) throws Backend.Refused {
        for (String name : new String[]{"start_address", "start_city", "end_address", "end_city"}) {
            if (route.get(name) == null || route.get(name).isEmpty()) {
                throw new Backend.Refused("请选择起点和终点");
            }
        }
        for (String name : new String[]{"start_latitude", "start_longitude", "end_latitude", "end_longitude"}) {
            if (Double.isNaN(parseDouble(route.get(name)))) {
                throw new Backend.Refused("起点或终点坐标不正确");
            }
        }
        if (time(route.get("earliest_time")) == 0) {
            throw new Backend.Refused("请选择出发时间");
        }
    }

    <T> List<T> page(List<T> list, Backend.Call call) {
        int page = Math.max(1, call.intParam("page", 1));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
    }

    static String tagName(String id) {
        for (String[] tag : TAGS) {
            if (tag[0].equals(id)) {
                return tag[1];
            }
        }
        return null;
    }

    /** The price of one seat (or the whole car for 独享) for the distance. */
    static double unitPrice(double km, boolean sameCity, int tripType) {
        return round((6 + km * (sameCity ? 1.6 : 0.9)) * new double[]{1.0, 1.3, 2.0}[tripType]);
    }

    static double km(Backend.Call call) throws Backend.Refused {
        return parseKm(call.param("mileage"));
    }

    static double parseKm(String mileage) throws Backend.Refused {
        double km = parseDouble(mileage);
        if (!(km > 0)) {
            throw new Backend.Refused("里程不正确");
        }
        return km;
    }

    static double km(String lat1, String lon1, String lat2, String lon2) {
        return km(parseDouble(lat1), parseDouble(lon1), lat2, lon2);
    }

    /** Great-circle distance in km; NaN when a coordinate is missing. */
    static double km(double lat1, double lon1, String lat2Text, String lon2Text) {
        double lat2 = parseDouble(lat2Text);
        double lon2 = parseDouble(lon2Text);
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String kmText(String lat1, String lon1, String lat2, String lon2) {
        double km = km(lat1, lon1, lat2, lon2);
        return Double.isNaN(km) ? "" : String.format(Locale.US, "%.1f", km);
    }

    static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** A thanks fee as sent: 0 when empty or not a positive number. */
    static double fee(String text) {
        double fee = parseDouble(text);
        return fee > 0 ? round(fee) : 0;
    }

    static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A time as the app sends it ("yyyy-MM-dd HH:mm[:ss]"), in millis; 0 when it can't be read. */
    static long time(String text) {
        if (text == null) {
            return 0;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                return format.parse(text.trim()).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return 0;
    }
}
