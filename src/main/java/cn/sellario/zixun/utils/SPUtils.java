/*
 * Stores and reads settings in the private SharedPreferences file FILE_NAME through
 * MyApplication.sContext, which must be non-null when any method is called. The AES pair, put,
 * get, remove and contains run every key through AndroidAESUtil.encrypt, and string values through
 * encrypt and decrypt. putString and getString use raw keys, so an entry is only found again by
 * the same family of methods that wrote it. Every write ends in SharedPreferencesCompat.apply, and
 * failures are caught and turned into "", null or false.
 */
package cn.sellario.zixun.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.sellario.zixun.app.MyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * 用途：
 * SharedPreferences
 */

public class SPUtils {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * 保存AES加密数据
     */
    public static void putAESString(String key, String object) {
        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        try {
            // If encryption throws, nothing is put, but the editor is still applied below, so the
            // file stays unchanged.
            editor.putString(AndroidAESUtil.encrypt(key), AndroidAESUtil.encrypt(object));
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取AES加密数据
     */
    public static String getAESString(String key) {
        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            // The key is re-encrypted on each read, so only values written by putAESString or by
            // put with a String are found. A missing or empty entry returns "" without decrypting,
            // and a decrypt failure or non-string value also ends in "".
            String str = sp.getString(AndroidAESUtil.encrypt(key), "");
            if (TextUtils.isEmpty(str)) return "";
            return AndroidAESUtil.decrypt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void putString(String key, String object) {
        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        try {
            // Key and value are stored as given, so get, getAESString, remove and contains, which
            // look up the encrypted key, cannot see this entry.
            editor.putString(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferencesCompat.apply(editor);
    }

    public static String getString(String key) {
        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            // A non-string value under this raw key throws ClassCastException, which is caught
            // below and gives "".
            String str = sp.getString(key, "");
            if (TextUtils.isEmpty(str)) return "";
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
     */
    public static void put(String key, Object object) {

        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        try {
            // Only String values are encrypted; Integer, Boolean, Float and Long are stored raw
            // under the encrypted key and must be read back with get and a default of the same
            // boxed type.
            if (object instanceof String) {
                editor.putString(AndroidAESUtil.encrypt(key), AndroidAESUtil.encrypt((String) object));
            } else if (object instanceof Integer) {
                editor.putInt(AndroidAESUtil.encrypt(key), (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(AndroidAESUtil.encrypt(key), (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(AndroidAESUtil.encrypt(key), (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(AndroidAESUtil.encrypt(key), (Long) object);
            } else if (object == null || TextUtils.isEmpty(object.toString())) {
                editor.putString(AndroidAESUtil.encrypt(key), null);
            } else {
                // Other types such as Double are saved as encrypted toString() text, so get can
                // only read them back through a String default.
                editor.putString(AndroidAESUtil.encrypt(key), AndroidAESUtil.encrypt(object.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     */
    public static Object get(String key, Object defaultObject) {

        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        try {
            // The default's runtime type picks the getter; for example, get("k", 0) reads an int
            // and get("k", "") reads and decrypts a string.
            if (defaultObject instanceof String) {
                String str = sp.getString(AndroidAESUtil.encrypt(key), "");
                // A missing or empty stored string returns the caller's default rather than "".
                if (TextUtils.isEmpty(str)) return defaultObject;
                return AndroidAESUtil.decrypt(str);
            } else if (defaultObject instanceof Integer) {
                // A stored value of another type throws ClassCastException, which is caught below
                // and ends in null.
                return sp.getInt(AndroidAESUtil.encrypt(key), (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(AndroidAESUtil.encrypt(key), (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(AndroidAESUtil.encrypt(key), (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(AndroidAESUtil.encrypt(key), (Long) defaultObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for a null default, an unlisted default type or any caught exception.
        return null;
    }


    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(String key) {
        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        try {
            editor.remove(AndroidAESUtil.encrypt(key));
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear() {
        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes raw-key and encrypted-key entries alike.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(String key) {
        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            return sp.contains(AndroidAESUtil.encrypt(key));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll() {
        SharedPreferences sp = MyApplication.sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Entries come back as stored, so those written by the encrypting methods show encrypted
        // keys and string values.
        return sp.getAll();
    }


    /**
     * 创建一个解决SharedPreferencesCompat引用方法apply()的不兼容问题。接下来是一个内部类.
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once, when the nested class is first used; null means Editor has no public
         * apply().
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * apply() writes in the background, and commit() is the synchronous fallback when apply is
         * missing or its reflective call throws.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
