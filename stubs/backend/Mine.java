package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Mine part of the replacement backend: the promotion code (a QR image of the user's promotion link) and team (who was brought in by whom),
 * regional agent price and applications, feedback, and the profile edits (nickname, sex, avatar).
 */
public final class Mine {

    /** Yearly price of a regional agency; the four municipalities cost twice as much. */
    public static final int YEARLY_AGENT_PRICE = 10000;

    /** An agent application, paid through the Payments part; paid stays false until its money arrives. */
    public static final class AgentOrder implements Payments.Order {
        public final String id;
        public final String userId;
        public final int years;
        public final String region;
        public final int price;
        public boolean paid;

        private final Accounts.User payer;

        AgentOrder(String id, Accounts.User payer, int years, String region, int price) {
            this.id = id;
            this.payer = payer;
            this.userId = payer.id;
            this.years = years;
            this.region = region;
            this.price = price;
        }

        @Override
        public Accounts.User payer() {
            return payer;
        }

        @Override
        public double price() throws Backend.Refused {
            if (paid) {
                throw new Backend.Refused("该代理申请已支付");
            }
            return price;
        }

        @Override
        public void paid() {
            paid = true;
        }
    }

    private final Backend backend;
    /** Who brought each user in (user id to the promoter's id), and when. */
    private final Map<String, String> promoters = new ConcurrentHashMap<>();
    private final Map<String, String> joined = new ConcurrentHashMap<>();
    public final List<AgentOrder> agentOrders = new CopyOnWriteArrayList<>();
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    /** Sex of each user who set one (0 boy, 1 girl, 2 secret). */
    public final Map<String, Integer> sexes = new ConcurrentHashMap<>();

    public Mine(Backend backend) {
        this.backend = backend;
        backend.route("index/getQrCode", call -> Backend.map("qe_code_url",
                qrCode(call.user(), call.baseUrl() + "pages/promotion?user_id=" + call.user().id)));
        backend.route("index/getTeam", call -> team(call.user(), "2".equals(call.param("type")) ? 2 : 1));
        backend.route("user/agentPrice", call -> Backend.map("agentPrice",
                String.valueOf(price(years(call.param("year")), call.require("province")))));
        backend.route("user/agentApply", call -> {
            Accounts.User user = call.user();
            int years = years(call.param("year"));
            String province = call.require("province");
            String region = province + call.require("city") + (call.param("towns") == null ? "" : call.param("towns"));
            AgentOrder order = new AgentOrder("agent" + (agentOrders.size() + 1), user, years, region, price(years, province));
            agentOrders.add(order);
            backend.part(Payments.class).expect(order.id, order);
            return Backend.map("agent_order_id", order.id);
        });
        backend.route("user/feedback", call -> {
            call.user();
            feedback.add(call.require("content"));
            return null;
        });
        backend.route("user/uploadAvatar", call -> {
            call.user();
            File file = call.files.get("file");
            if (file == null) {
                throw new Backend.Refused("请选择图片");
            }
            return backend.fileUrl(file);
        });
        backend.route("user/updateInfo", call -> {
            Accounts.User user = call.user();
            user.nickname = call.require("nickname");
            String avatar = call.param("avatar");
            if (avatar != null && !avatar.isEmpty()) {
                user.avatar = avatar;
            }
            sexes.put(user.id, call.intParam("sex", 2));
            return Accounts.info(user);
        });
    }

    /** Records that the promoter brought the user in; the user's parent shows on Mine. */
    public void promote(Accounts.User promoter, Accounts.User user) {
        promoters.put(user.id, promoter.id);
        joined.put(user.id, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        user.parentName = promoter.nickname;
        user.parentPhone = promoter.phone;
    }

    /** A PNG QR code of the link, kept in the server's files as the user's; answers the URL it is served at. */
    private String qrCode(Accounts.User user, String link) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            File file = backend.file("qr_" + user.id + ".png");
            ImageIO.write(image, "png", file);
            return backend.fileUrl(file);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The people the user brought in (level 1), or those they in turn brought in (level 2). */
    private List<Map<String, Object>> team(Accounts.User user, int level) {
        Accounts accounts = backend.part(Accounts.class);
        List<Map<String, Object>> team = new ArrayList<>();
        for (Map.Entry<String, String> entry : promoters.entrySet()) {
            String promoter = level == 1 ? entry.getValue() : promoters.get(entry.getValue());
            Accounts.User member = accounts.byId(entry.getKey());
            if (user.id.equals(promoter) && member != null) {
                team.add(Backend.map("id", Integer.parseInt(member.id), "nickname", member.nickname, "phone", member.phone,
                        "avatar", member.avatar, "create_time", joined.get(member.id)));
            }
        }
        return team;
    }

    private static int years(String year) throws Backend.Refused {
        String digits = year == null ? "" : year.replaceAll("\\D", "");
        if (digits.isEmpty() || Integer.parseInt(digits) < 1) {
            throw new Backend.Refused("请选择代理年限");
        }
        return Integer.parseInt(digits);
    }

    private static int price(int years, String province) {
        boolean municipality = province.startsWith("北京") || province.startsWith("上海")
                || province.startsWith("天津") || province.startsWith("重庆");
        return years * YEARLY_AGENT_PRICE * (municipality ? 2 : 1);
    }
}
