package d.e.a.d;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for AndroidUtilCode's EncryptUtils (obfuscated as d.e.a.d.a0).
 */
public final class a0 {

    private a0() {
    }

    /** MD5 of the UTF-8 text as upper-case hex (encryptMD5ToString); "" for null. */
    public static String d(String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
