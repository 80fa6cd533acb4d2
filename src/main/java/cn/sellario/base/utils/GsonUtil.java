package cn.sellario.base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson conversions shared by the caches, the request logger and the screens.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one shared instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Gives null for an empty or blank text, as Gson does.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * Gives null for an empty or blank text, as Gson does.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // The parameterized type makes elements come out as cls, not as maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
