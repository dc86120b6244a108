package backend;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Face check part of the replacement backend, before a driver takes a ride (PreviewActivity):
 * driver/receivingTripFace opens a check of the driver for a trip (answers its id),
 * index/imgUploadFace keeps the captured photo (answers its URL), index/apiFace2 judges it for the
 * check, driver/faceResult tells a check's outcome. The rule: a photo passes (code 0) when it is a
 * decodable image of at least {@value #MIN_SIDE}x{@value #MIN_SIDE} pixels; a file that is no image
 * answers 222202 (没有检测人脸), a smaller image 223114 (人脸模糊), the codes PreviewActivity reads.
 * driver/receivingTrip takes a ride only after a passed check of that driver for that trip.
 */
public final class Faces {

    static final int MIN_SIDE = 200;

    /** One face check of a driver for a trip. */
    static final class Check {
        final String id;
        final Accounts.User driver;
        final String utId;
        boolean passed;

        Check(String id, Accounts.User driver, String utId) {
            this.id = id;
            this.driver = driver;
            this.utId = utId;
        }
    }

    private final Backend backend;
    private final Map<String, Check> checks = new LinkedHashMap<>();

    public Faces(Backend backend) {
        this.backend = backend;
        backend.route("driver/receivingTripFace", call -> {
            synchronized (backend) {
                Trips.UserTrip trip = backend.part(Trips.class).userTrip(call.param("ut_id"));
                Check check = new Check(backend.part(Trips.class).newId(), call.user(), trip.id);
                checks.put(check.id, check);
                return Backend.map("id", check.id);
            }
        });
        backend.route("index/imgUploadFace", call -> {
            call.user();
            return backend.part(Uploads.class).store(call);
        });
        backend.route("index/apiFace2", call -> {
            synchronized (backend) {
                Check check = check(call);
                File photo = backend.part(Uploads.class).file(call.param("img"));
                if (photo == null) {
                    throw new Backend.Refused("照片不存在");
                }
                BufferedImage image;
                try {
                    image = ImageIO.read(photo);
                } catch (IOException e) {
                    image = null;
                }
                int code;
                String message;
                if (image == null) {
                    code = 222202;
                    message = "没有检测到人脸";
                } else if (image.getWidth() < MIN_SIDE || image.getHeight() < MIN_SIDE) {
                    code = 223114;
                    message = "人脸模糊";
                } else {
                    code = 0;
                    message = "认证通过";
                    check.passed = true;
                }
                return Backend.map("code", code, "message", message);
            }
        });
        backend.route("driver/faceResult", call -> {
            synchronized (backend) {
                Check check = check(call);
                return Backend.map("id", check.id, "status", check.passed ? 1 : 0);
            }
        });
    }

    /** Whether this driver passed a face check for this trip. */
    public boolean passed(Accounts.User driver, String utId) {
        synchronized (backend) {
            for (Check check : checks.values()) {
                if (check.passed && check.driver == driver && check.utId.equals(utId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Records a passed check, as a photo that passes would (for tests that skip the camera). */
    public void pass(Accounts.User driver, String utId) {
        synchronized (backend) {
            Check check = new Check(backend.part(Trips.class).newId(), driver, utId);
            check.passed = true;
            checks.put(check.id, check);
        }
    }

    private Check check(Backend.Call call) throws Backend.Refused {
        Check check = checks.get(call.param("id"));
        if (check == null || check.driver != call.user()) {
            throw new Backend.Refused("认证记录不存在");
        }
        return check;
    }
}
