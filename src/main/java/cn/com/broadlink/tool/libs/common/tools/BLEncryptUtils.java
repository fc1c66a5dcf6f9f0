package cn.com.broadlink.tool.libs.common.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base64 and digests.
 */
public final class BLEncryptUtils {

    private BLEncryptUtils() {
    }

    public static String base64Encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The decoded UTF-8 text, or null when the input is not base64. */
    public static String base64decode(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] md5(byte[] data) {
        return digest("MD5", data);
    }

    public static String md5HexStr(String text) {
        return text == null ? null : BLConvertUtils.bytes2HexStr(md5(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String sha1(String text) {
        return text == null ? null : BLConvertUtils.bytes2HexStr(digest("SHA-1", text.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
