package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Freight part of the replacement backend: goods and tow-truck demands (published on the map,
 * listed, taken by a driver, paid by their owner through the pay stand-in, delivered), the
 * listen-for-orders poll, used cars for sale, the freight wallet with its withdrawal to a bank
 * account, and the freight driver's verification.
 */
public final class Freight {

    /** Published, no driver yet. */
    public static final int OPEN = 100;
    /** Taken by a driver. */
    public static final int TAKEN = 200;
    /** Delivered by its driver. */
    public static final int DELIVERED = 300;

    private static final int PAGE_SIZE = 10;

    /** A goods (type 0) or tow-truck (type 1) demand. */
    public static final class Demand {
        public final String id;
        public final String code;
        public final int type;
        public final String ownerId;
        public final Map<String, String> fields;
        public int status = OPEN;
        public String driverId = "";
        public boolean paid;
        public String prepayId;

        Demand(String id, int type, String ownerId, Map<String, String> fields) {
            this.id = id;
            this.code = (type == 0 ? "HY" : "TC") + id;
            this.type = type;
            this.ownerId = ownerId;
            this.fields = fields;
        }

        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    /** A used car for sale. */
    public static final class Car {
        public final String id;
        public final String ownerId;
        public final Map<String, String> fields;

        Car(String id, String ownerId, Map<String, String> fields) {
            this.id = id;
            this.ownerId = ownerId;
            this.fields = fields;
        }
    }

    public final Map<String, Demand> demands = new LinkedHashMap<>();
    public final Map<String, Car> cars = new LinkedHashMap<>();
    /** Freight wallet balance by user id, in yuan. */
    public final Map<String, Double> wallets = new ConcurrentHashMap<>();
    /** Driver verification submitted, by user id. */
    public final Map<String, Map<String, String>> verifications = new ConcurrentHashMap<>();
    /** The demands each listening driver has already been offered. */
    private final Map<String, Set<String>> offered = new ConcurrentHashMap<>();
    private int nextId = 1;

    private final Backend backend;

    public Freight(Backend backend) {
        this.backend = backend;
        backend.route("freight/addressList", call -> page(docks(), 1));
        backend.route("freight/submitOrder", call -> publish(call).code);
        backend.route("freight/addGoods", call -> publishForm(call, 0).code);
        backend.route("freight/addTrailer", call -> publishForm(call, 1).code);
        backend.route("freight/goodsList", call -> list(call, 0, d -> true));
        backend.route("freight/trailerList", call -> list(call, 1, d -> true));
        backend.route("freight/goodsPayList", call -> payList(call, 0));
        backend.route("freight/trailerPayList", call -> payList(call, 1));
        backend.route("freight/goodsDetail", call -> goodsDetail(find(call.require("id"))));
        backend.route("freight/trailerDetail", call -> trailerDetail(find(call.require("id"))));
        backend.route("freight/mapGoodsDetail", call -> mapDetail(find(call.require("code"))));
        backend.route("freight/acceptGoods", call -> accept(call, find(call.require("code"))));
        backend.route("freight/acceptTrailer", call -> accept(call, find(call.require("code"))));
        backend.route("freight/orderList", call -> orders(call));
        backend.route("freight/orderButton", call -> deliver(call, find(call.require("orderId"))));
        backend.route("freight/position", call -> positions(find(call.require("code"))));
        backend.route("freight/payDetail", call -> payDetail(find(call.require("id"))));
        backend.route("pay/wxpay", call -> prepay(call, find(call.require("id"))));
        backend.route("freight/listenOrder", call -> listen(call));
        backend.route("freight/addCar", call -> addCar(call));
        backend.route("freight/carList", call -> carList(call));
        backend.route("freight/carDetail", call -> carDetail(call.require("id")));
        backend.route("freight/walletAmount", call -> String.format("%.2f", balance(call.user().id)));
        backend.route("freight/applyWithdraw", call -> withdraw(call));
        backend.route("freight/uploadFiles", call -> upload(call));
        backend.route("freight/driveCheck", call -> verify(call));
    }

    /** The dock-car stations that take freight demands. */
    private List<Object> docks() {
        List<Object> docks = new ArrayList<>();
        docks.add(Backend.map("id", "1", "name", "城东货运站", "address", "城东物流园1号"));
        docks.add(Backend.map("id", "2", "name", "城西货运站", "address", "城西物流园8号"));
        return docks;
    }

    private synchronized Demand publish(Backend.Call call) throws Backend.Refused {
        Accounts.User user = call.user();
        call.require("sendAddress");
        call.require("receiveAddress");
        call.require("sendTime");
        if (call.doubleParam("price", -1) <= 0) {
            throw new Backend.Refused("请填写正确的费用");
        }
        return add(user.id, call.intParam("type", 0), call.params);
    }

    /** A demand published from the form: its contact is the sender, its photo kept with it. */
    private Demand publishForm(Backend.Call call, int type) throws Backend.Refused {
        Accounts.User user = call.user();
        call.require("goodName");
        call.require("sendAddress");
        call.require("receiveAddress");
        call.require("sendTime");
        if (call.doubleParam("price", -1) <= 0) {
            throw new Backend.Refused("请填写正确的费用");
        }
        Map<String, String> fields = new LinkedHashMap<>(call.params);
        fields.put("sendName", call.param("contactPeople"));
        fields.put("sendPhone", call.param("contactPhone"));
        fields.put("receivePhone", call.param("receiveTel"));
        java.io.File image = call.files.get("image");
        if (image != null) {
            fields.put("image", backend.fileUrl(image));
        }
        return add(user.id, type, fields);
    }

    /** Publishes a demand of this owner with these fields (those of the submit request). */
    public synchronized Demand add(String ownerId, int type, Map<String, String> fields) {
        Demand demand = new Demand(String.valueOf(nextId++), type, ownerId, new LinkedHashMap<>(fields));
        demands.put(demand.id, demand);
        return demand;
    }

    /** The demand with this id or code. */
    public synchronized Demand find(String idOrCode) throws Backend.Refused {
        for (Demand demand : demands.values()) {
            if (demand.id.equals(idOrCode) || demand.code.equals(idOrCode)) {
                return demand;
            }
        }
        throw new Backend.Refused("货单不存在");
    }

    private static Map<String, Object> page(List<?> rows, int page) {
        int from = Math.min(rows.size(), Math.max(0, page - 1) * PAGE_SIZE);
        return Backend.map("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE))));
    }

    private synchronized List<Demand> demands(int type, Predicate<Demand> filter) {
        List<Demand> found = new ArrayList<>();
        for (Demand demand : demands.values()) {
            if (demand.type == type && filter.test(demand)) {
                found.add(demand);
            }
        }
        return found;
    }

    private Object list(Backend.Call call, int type, Predicate<Demand> filter) throws Backend.Refused {
        String userId = call.param("userId");
        int status = call.intParam("status", 0);
        List<Object> rows = new ArrayList<>();
        for (Demand demand : demands(type, filter)) {
            if ((userId == null || userId.isEmpty() || userId.equals(demand.ownerId))
                    && (status == 0 || status == demand.status)) {
                rows.add(row(demand));
            }
        }
        return page(rows, call.intParam("page", 1));
    }

    private Object payList(Backend.Call call, int type) throws Backend.Refused {
        String userId = call.user().id;
        return list(call, type, d -> d.ownerId.equals(userId) && d.status != OPEN && !d.paid);
    }

    private static String statusText(Demand demand) {
        switch (demand.status) {
            case OPEN:
                return "待接单";
            case TAKEN:
                return demand.paid ? "运输中" : "待支付";
            default:
                return "已送达";
        }
    }

    /** A demand as a list row (GoodsBean / TrailerBean). */
    private static Map<String, Object> row(Demand demand) {
        return Backend.map("id", demand.id, "code", demand.code, "goodName", demand.field("goodName"),
                "sendAddress", demand.field("sendAddress"), "receiveAddress", demand.field("receiveAddress"),
                "sendTime", demand.field("sendTime"), "price", demand.field("price"), "status", demand.status,
                "statusText", statusText(demand), "payStatus", demand.paid ? 1 : 0);
    }

    private Object goodsDetail(Demand demand) {
        return Backend.map("id", demand.id, "code", demand.code, "consignor", demand.field("sendName"),
                "consignorPhone", demand.field("sendPhone"), "contactPeople", demand.field("receiveName"),
                "contactPhone", demand.field("receivePhone"), "sendAddress", demand.field("sendAddress"),
                "receiveAddress", demand.field("receiveAddress"), "goodName", demand.field("goodName"),
                "volume", demand.field("volume"), "weight", demand.field("weight"),
                "goodCount", demand.field("goodCount"), "sendTime", demand.field("sendTime"),
                "receiveTime", demand.field("receiveTime"), "price", demand.field("price"),
                "remarks", demand.field("remarks"), "insurance", demand.field("insurance"),
                "deliveryType", demand.field("deliveryType"), "vehicleType", demand.field("vehicleType"),
                "unitId", demand.driverId, "payStatus", demand.paid ? 1 : 0);
    }

    /** A tow demand's detail; the tow form sends the car type as volume and the seat count as weight. */
    private Object trailerDetail(Demand demand) {
        return Backend.map("id", demand.id, "code", demand.code, "sendAddress", demand.field("sendAddress"),
                "receiveAddress", demand.field("receiveAddress"), "name", demand.field("sendName"),
                "phone", demand.field("sendPhone"), "mobile", demand.field("sendPhone"),
                "receiptName", demand.field("receiveName"), "receiptPhone", demand.field("receivePhone"),
                "carType", demand.field("volume"), "seat", demand.field("weight"), "remarks", demand.field("remarks"),
                "price", demand.field("price"), "orderStatus", demand.status,
                "takeStatus", demand.driverId.isEmpty() ? 0 : 1, "orderType", demand.type,
                "acceptInfo", demand.driverId);
    }

    private Object mapDetail(Demand demand) {
        return Backend.map("id", demand.id, "code", demand.code,
                "sendLatitude", parse(demand.field("sendLatitude")), "sendLongitude", parse(demand.field("sendLongitude")),
                "receiveLatitude", parse(demand.field("receiveLatitude")),
                "receiveLongitude", parse(demand.field("receiveLongitude")),
                "sendDetailedAddress", demand.field("sendAddress"), "receiptDetailedAddress", demand.field("receiveAddress"),
                "distance", demand.field("distance"), "sendName", demand.field("sendName"),
                "sendPhone", demand.field("sendPhone"), "sendTime", demand.field("sendTime"),
                "price", demand.field("price"), "goodType", demand.type);
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private synchronized Object accept(Backend.Call call, Demand demand) throws Backend.Refused {
        Accounts.User driver = call.user();
        if (demand.ownerId.equals(driver.id)) {
            throw new Backend.Refused("不能接自己发布的货单");
        }
        if (demand.status != OPEN) {
            throw new Backend.Refused("该货单已被接单");
        }
        demand.status = TAKEN;
        demand.driverId = driver.id;
        return null;
    }

    private Object orders(Backend.Call call) throws Backend.Refused {
        String driverId = call.user().id;
        List<Object> rows = new ArrayList<>();
        for (int type = 0; type <= 1; type++) {
            for (Demand demand : demands(type, d -> d.driverId.equals(driverId))) {
                rows.add(Backend.map("orderId", demand.id, "type", demand.type,
                        demand.type == 0 ? "goods" : "trailer", row(demand)));
            }
        }
        return page(rows, call.intParam("page", 1));
    }

    private synchronized Object deliver(Backend.Call call, Demand demand) throws Backend.Refused {
        if (!demand.driverId.equals(call.user().id)) {
            throw new Backend.Refused("不是您的订单");
        }
        if (demand.status != TAKEN || !demand.paid) {
            throw new Backend.Refused("货单未支付，不能送达");
        }
        demand.status = DELIVERED;
        return null;
    }

    private Object positions(Demand demand) {
        List<Object> rows = new ArrayList<>();
        rows.add(Backend.map("name", "发货地址", "latitude", parse(demand.field("sendLatitude")),
                "longitude", parse(demand.field("sendLongitude"))));
        return page(rows, 1);
    }

    private Object payDetail(Demand demand) {
        double price = parse(demand.field("price"));
        double fee = Math.round(price * 0.006 * 100) / 100.0;
        return Backend.map("code", demand.code, "goodName", demand.field("goodName"), "price", demand.field("price"),
                "insurancePrice", "0", "sxfFee", String.valueOf(fee), "totalAmount", String.valueOf(price + fee),
                "rate", "0.6%");
    }

    private synchronized Object prepay(Backend.Call call, Demand demand) throws Backend.Refused {
        if (!demand.ownerId.equals(call.user().id)) {
            throw new Backend.Refused("不是您的货单");
        }
        if (demand.status == OPEN) {
            throw new Backend.Refused("货单尚未被接单");
        }
        if (demand.paid) {
            throw new Backend.Refused("货单已支付");
        }
        // The prepay id is made up here from the demand's code and the clock, and no payment order
        // is placed with WeChat Pay, whose unified order API issues the prepay id from its own
        // servers. Only a later call to paid with this same id marks the demand paid.
        demand.prepayId = "wx" + demand.code + System.nanoTime();
        return Backend.map("prepayId", demand.prepayId);
    }

    /**
     * WeChat's notice that a prepay was paid (no WeChat server runs here, so a test calls this):
     * the demand is paid and its driver's freight wallet gets the price.
     */
    public synchronized void paid(String prepayId) throws Backend.Refused {
        for (Demand demand : demands.values()) {
            if (prepayId != null && prepayId.equals(demand.prepayId) && !demand.paid) {
                demand.paid = true;
                wallets.merge(demand.driverId, parse(demand.field("price")), Double::sum);
                return;
            }
        }
        throw new Backend.Refused("支付单不存在");
    }

    private synchronized Object listen(Backend.Call call) throws Backend.Refused {
        Accounts.User driver = call.user();
        int type = call.intParam("type", -1);
        Set<String> seen = offered.computeIfAbsent(driver.id, id -> ConcurrentHashMap.newKeySet());
        List<Object> fresh = new ArrayList<>();
        for (Demand demand : demands.values()) {
            if (demand.status == OPEN && (type < 0 || demand.type == type) && !demand.ownerId.equals(driver.id)
                    && seen.add(demand.id)) {
                fresh.add(Backend.map("code", demand.code,
                        "title", (demand.type == 0 ? "货物单 " : "拖车单 ") + demand.code,
                        "sendAddress", demand.field("sendAddress"), "receiveAddress", demand.field("receiveAddress"),
                        "sendTime", demand.field("sendTime"), "goodName", demand.field("goodName"),
                        "distance", demand.field("distance"), "price", demand.field("price"),
                        "sendName", demand.field("sendName"), "remarks", demand.field("remarks")));
                break;
            }
        }
        if (fresh.isEmpty()) {
            throw new Backend.Refused("暂无新订单");
        }
        return Backend.map("orderData", fresh);
    }

    public double balance(String userId) {
        return wallets.getOrDefault(userId, 0.0);
    }

    private static final String[] CAR_FIELDS = {"brand", "type", "price", "onCardTime", "mileage", "displacement",
            "gearBox", "cylinder", "emissionStandards", "longWidthHigh", "cardAddress", "seatNumber", "transferCount",
            "repayDebts", "color", "carAddress", "ownerPhone", "description"};

    private synchronized Object addCar(Backend.Call call) throws Backend.Refused {
        Accounts.User seller = call.user();
        for (String name : CAR_FIELDS) {
            call.require(name);
        }
        if (call.doubleParam("price", -1) <= 0) {
            throw new Backend.Refused("请填写正确的售价");
        }
        Car car = new Car(String.valueOf(nextId++), seller.id, new LinkedHashMap<>(call.params));
        cars.put(car.id, car);
        return null;
    }

    private synchronized Object carList(Backend.Call call) {
        String userId = call.param("userId");
        List<Object> rows = new ArrayList<>();
        for (Car car : cars.values()) {
            if (userId == null || userId.isEmpty() || userId.equals(car.ownerId)) {
                rows.add(Backend.map("id", car.id, "brand", car.fields.get("brand"), "type", car.fields.get("type"),
                        "price", car.fields.get("price"), "onCardTime", car.fields.get("onCardTime"),
                        "mileage", car.fields.get("mileage")));
            }
        }
        return page(rows, call.intParam("page", 1));
    }

    private synchronized Object carDetail(String id) throws Backend.Refused {
        Car car = cars.get(id);
        if (car == null) {
            throw new Backend.Refused("车源不存在");
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("id", car.id);
        for (String name : CAR_FIELDS) {
            detail.put(name, car.fields.get(name));
        }
        List<String> images = new ArrayList<>();
        for (String image : car.fields.getOrDefault("images", "").split(",")) {
            if (!image.isEmpty()) {
                images.add(image);
            }
        }
        detail.put("images", images);
        return detail;
    }

    private synchronized Object withdraw(Backend.Call call) throws Backend.Refused {
        String userId = call.user().id;
        call.require("account");
        call.require("payee");
        double money = call.doubleParam("money", -1);
        if (money <= 0) {
            throw new Backend.Refused("请输入正确的提现金额");
        }
        if (money > balance(userId)) {
            throw new Backend.Refused("提现金额超出可提现余额");
        }
        wallets.put(userId, balance(userId) - money);
        return null;
    }

    /** Keeps the photos sent as file1 to file8 and answers their URLs in that order. */
    private Object upload(Backend.Call call) throws Backend.Refused {
        call.user();
        List<String> urls = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            java.io.File file = call.files.get("file" + i);
            if (file != null && file.length() > 0) {
                urls.add(backend.fileUrl(file));
            }
        }
        if (urls.isEmpty()) {
            throw new Backend.Refused("请选择图片");
        }
        return urls;
    }

    private static final String[] CHECK_PHOTOS = {"positivePhoto", "negativePhoto", "driverPositivePhoto",
            "driverNegativePhoto", "carHeadPhoto", "carTailPhoto", "commercialInsuranceImg", "goodInsuranceImg"};

    /** Keeps a driver's verification for review; every photo must be an uploaded one. */
    private Object verify(Backend.Call call) throws Backend.Refused {
        String userId = call.user().id;
        call.require("userName");
        call.require("idCard");
        call.require("role");
        for (String photo : CHECK_PHOTOS) {
            if (!call.require(photo).startsWith(backend.url() + "files/")) {
                throw new Backend.Refused("请上传完整的认证照片");
            }
        }
        verifications.put(userId, new LinkedHashMap<>(call.params));
        return null;
    }
}
