package cn.sellario.zixun.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtil {

    /**
     * The file's bytes as Base64 (no line breaks), or null when it cannot be read.
     */
    public static String imageToBase64(String path) {
        if (path == null) return null;
        File file = new File(path);
        // A missing file has length 0, and opening it then throws FileNotFoundException, so the
        // method returns null.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // If the stream ends early, the unread tail stays zero bytes.
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
