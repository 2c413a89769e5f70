/*
 * Computes MD5 digests of strings and renders them as hex, in uppercase by default. md5Hex returns
 * an empty string if hashing throws.
 */
package utils;

import java.security.MessageDigest;

public class HashUtils {

    /** 将字节数组转换为十六进制字符串 */
    public static String bytesToHex(byte[] bytes, boolean toUpperCase) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            int value = b;
            // Maps the signed byte to 0 to 255, e.g. -1 becomes 255 and prints "ff".
            if (value < 0) {
                value += 256;
            }
            // Pads to two digits per byte, e.g. 10 prints "0a" rather than "a".
            if (value < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(value));
        }
        return toUpperCase ? sb.toString().toUpperCase() : sb.toString().toLowerCase();
    }

    /** 默认使用大写 MD5 */
    public static String md5(String text) {
        return md5Hex(text, true);
    }

    /** 生成 MD5 并转为十六进制（可选择大写/小写） */
    public static String md5Hex(String text, boolean upperCase) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            byte[] bytes = md.digest(text.getBytes());
            result = bytesToHex(bytes, upperCase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
