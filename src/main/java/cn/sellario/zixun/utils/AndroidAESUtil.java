/*
 * Encrypts and decrypts strings with AES in CBC mode, using fixed key and IV string constants
 * encoded as UTF-8, and carries the ciphertext as uppercase hex. encrypt pads the text bytes with
 * zeros to a whole block, encrypts them, then hex-encodes the result. decrypt reverses this: it
 * hex-decodes, decrypts, then trims the trailing zero bytes.
 */
package cn.sellario.zixun.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AndroidAESUtil {

    public static final String bm = "utf-8";

    /**
     * 密钥
     */
    public static final String password = "AES_KEY_16_BYTES";

    /**
     * 偏移量
     */
    public static final String VIPARA = "0102030405060708";


    /**
     * 二进制转十六进制字符串
     */
    public static String parseByte2HexStr(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the byte as unsigned. A byte of -1 becomes 255 and gives
            // "ff". A byte of 5 gives "5", which the next step pads to "05".
            String hex = Integer.toHexString(bytes[i] & (0xFF));
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * 十六进制转二进制
     */
    public static byte[] parseHexStr2Byte(String hex16Str) {
        if (hex16Str.length() < 1)
            return null;
        // For odd-length input the last character is ignored, and a non-hex character makes
        // Integer.parseInt throw NumberFormatException. Example: "0A" gives high 0 and low 10, so
        // the byte is 10.
        byte[] result = new byte[hex16Str.length() / 2];
        for (int i = 0; i < hex16Str.length() / 2; i++) {
            int high = Integer.parseInt(hex16Str.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hex16Str.substring(i * 2 + 1, i * 2 + 2), 16);
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * 加密
     */
    public static String encrypt(String sSrc) throws Exception {
        IvParameterSpec zeroIv = new IvParameterSpec(VIPARA.getBytes(bm));
        SecretKeySpec key = new SecretKeySpec(password.getBytes(bm), "AES");
        // With NoPadding the cipher accepts only whole 16-byte blocks, which is why padStringBytes
        // must run before doFinal.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
        byte[] encrypted = cipher.doFinal(padStringBytes(cipher, sSrc));
        return parseByte2HexStr(encrypted);
    }

    // 用0字节补齐到块大小的整数倍
    private static byte[] padStringBytes(Cipher cipher, String str) throws UnsupportedEncodingException {
        int blockSize = cipher.getBlockSize();
        byte[] dataBytes = str.getBytes(bm);
        int plaintextLength = dataBytes.length;
        // Example: 20 bytes with a block size of 16 round up to 32, and the last 12 bytes stay
        // zero. Inputs of 16 or 0 bytes keep their length.
        if (plaintextLength % blockSize != 0) {
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        }
        byte[] plaintext = new byte[plaintextLength];
        System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
        return plaintext;
    }

    /**
     * 解密
     */
    public static String decrypt(String sSrc) throws Exception {
        byte[] encryptedBytes = parseHexStr2Byte(sSrc);
        IvParameterSpec zeroIv = new IvParameterSpec(VIPARA.getBytes(bm));
        SecretKeySpec key = new SecretKeySpec(password.getBytes(bm), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
        // If the decoded byte count is not a whole number of blocks, doFinal throws.
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        return subByte(decryptedBytes);
    }

    private static String subByte(byte[] decryptedBytes) throws UnsupportedEncodingException {
        // Scans back from the end to the last non-zero byte. An all-zero buffer leaves i at -1 and
        // yields an empty string. Zero bytes that ended the original text are removed together
        // with the padding.
        int i = decryptedBytes.length - 1;
        while (i > -1) {
            if (decryptedBytes[i] != 0) {
                break;
            }
            i--;
        }

        // 取有效内容
        byte[] validByte = new byte[i + 1];
        System.arraycopy(decryptedBytes, 0, validByte, 0, i + 1);
        return new String(validByte, bm);
    }



}
