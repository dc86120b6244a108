package backend;

import app.bean.AppVersion;
import app.bean.JifenInfo;
import app.bean.LoginResult;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Accounts part of the replacement backend: registration, password and SMS-code login, the session
 * token, password and phone changes, logout and account cancellation, the app config and version.
 * An SMS code is issued per phone by login/getCaptcha and is what the code checks accept (a real
 * server would text it; here {@link #lastCode(String)} reads it).
 */
public final class Accounts {

    /** A registered user. */
    public static final class User {
        public final String id;
        public String phone;
        public String password;
        public String name;
        public String nickname;
        public String avatar = "";
        public int orderNum;
        public long integral;
        /** Balance in yuan (string in the app's beans). */
        public double turnover;
        public double commission;
        public int credit = 100;
        public String parentName = "";
        public String parentPhone = "";

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
            this.name = phone;
            this.nickname = "用户" + phone.substring(phone.length() - 4);
        }
    }

    /** Version the server offers; a test may raise it to see the update prompt. */
    public int latestVersionCode = 1;

    private final Backend backend;
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final Map<String, User> byId = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10001;

    public Accounts(Backend backend) {
        this.backend = backend;
        backend.route("login/getCaptcha", call -> {
            String phone = phone(call.require("phone"));
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            return null;
        });
        backend.route("user/register", call -> {
            String phone = phone(call.require("phone"));
            checkCode(phone, call.param("code"));
            if (byPhone.containsKey(phone)) {
                throw new Backend.Refused("该手机号已注册");
            }
            register(phone, password(call.param("password")));
            return null;
        });
        backend.route("user/login", call -> {
            User user = byPhone.get(phone(call.require("phone")));
            if (user == null) {
                throw new Backend.Refused("该手机号未注册");
            }
            if (!user.password.equals(call.param("password"))) {
                throw new Backend.Refused("密码错误");
            }
            return login(user);
        });
        backend.route("login/login", call -> {
            String phone = phone(call.require("phone"));
            checkCode(phone, call.param("code"));
            User user = byPhone.get(phone);
            return login(user != null ? user : register(phone, null));
        });
        backend.route("login/getUser", call -> info(call.user()));
        backend.route("user/password", call -> {
            String phone = phone(call.require("phone"));
            User user = byPhone.get(phone);
            if (user == null) {
                throw new Backend.Refused("该手机号未注册");
            }
            checkCode(phone, call.param("code"));
            user.password = password(call.param("password"));
            return null;
        });
        backend.route("user/phone", call -> {
            User user = call.user();
            String phone = phone(call.require("phone"));
            checkCode(user.phone, call.param("preCode"));
            checkCode(phone, call.param("code"));
            if (byPhone.containsKey(phone)) {
                throw new Backend.Refused("该手机号已注册");
            }
            byPhone.remove(user.phone);
            user.phone = phone;
            byPhone.put(phone, user);
            return null;
        });
        backend.route("user/logout", call -> {
            call.user();
            byToken.remove(call.token);
            return null;
        });
        backend.route("user/cancellation", call -> {
            User user = call.user();
            checkCode(user.phone, call.param("code"));
            byPhone.remove(user.phone);
            byId.remove(user.id);
            byToken.values().removeIf(u -> u == user);
            return null;
        });
        backend.route("index/getConfig", call -> {
            JifenInfo info = new JifenInfo();
            String pages = call.baseUrl() + "pages/";
            info.url = pages + "points";
            info.urlPrefix = pages + "promotion?user_id=";
            info.serviceTel = "4000000000";
            info.protocols = new JifenInfo.Protocols();
            info.protocols.userProtocol = pages + "agreement_user";
            info.protocols.privacyProtocol = pages + "agreement_privacy";
            info.protocols.heChengProtocol = pages + "agreement_carpool";
            info.version = version(call);
            return info;
        });
        backend.route("api/version/android/getVersionInfo", this::version);
    }

    /** Registers a user; used by user/register and login/login, and by tests to seed an account. */
    public synchronized User register(String phone, String password) {
        User user = new User(String.valueOf(nextId++), phone);
        user.password = password == null ? "" : password;
        byPhone.put(phone, user);
        byId.put(user.id, user);
        return user;
    }

    public User byPhone(String phone) {
        return byPhone.get(phone);
    }

    public User byId(String id) {
        return id == null ? null : byId.get(id);
    }

    User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The SMS code last issued to this phone (a real server texts it to the phone). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    private AppVersion version(Backend.Call call) {
        AppVersion version = new AppVersion();
        version.versionCode = latestVersionCode;
        version.versionName = "1." + (latestVersionCode - 1);
        version.client = "android";
        version.downloadUrl = call.baseUrl() + "files/ajin-" + latestVersionCode + ".apk";
        return version;
    }

    /** Signs the user in: a new session token, as both logins do. */
    public LoginResult login(User user) {
        LoginResult result = new LoginResult();
        result.id = user.id;
        result.login_token = UUID.randomUUID().toString();
        byToken.put(result.login_token, user);
        return result;
    }

    /** The user as the app's UserInfoBean reads it. */
    static Map<String, Object> info(User user) {
        return Backend.map("id", user.id, "username", user.name, "phone", user.phone, "nickname", user.nickname,
                "avatar", user.avatar, "order_num", user.orderNum, "integral", String.valueOf(user.integral),
                "turnover", String.format("%.2f", user.turnover), "commission_all", String.format("%.2f", user.commission),
                "parent_name", user.parentName, "parent_phone", user.parentPhone, "credit", String.valueOf(user.credit));
    }

    private void checkCode(String phone, String code) throws Backend.Refused {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Backend.Refused("验证码错误");
        }
        codes.remove(phone);
    }

    private static String phone(String phone) throws Backend.Refused {
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Refused("手机号格式错误");
        }
        return phone;
    }

    private static String password(String password) throws Backend.Refused {
        if (password == null || password.length() < 6) {
            throw new Backend.Refused("密码至少6位");
        }
        return password;
    }
}
