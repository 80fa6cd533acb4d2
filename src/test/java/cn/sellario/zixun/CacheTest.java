/*
 * Checks SPUtils and UserCache against the application's real preferences file under Robolectric.
 * AES values must be stored with both key and value encrypted and read back in plain form. Typed
 * values must come back with their types. A user must be stored, returned field by field and
 * cleared.
 */
package cn.sellario.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import cn.sellario.zixun.bean.UserBean;
import cn.sellario.zixun.cache.UserCache;
import cn.sellario.zixun.utils.AndroidAESUtil;
import cn.sellario.zixun.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    /**
     * Opens the same file SPUtils writes, so the test sees exactly what was stored.
     */
    private SharedPreferences file() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void aesValueIsStoredEncodedAndReadBack() throws Exception {
        SPUtils.putAESString("token", "secret-value");

        Map<String, ?> stored = file().getAll();
        assertFalse(stored.containsKey("token"));
        // The encrypted key maps to the encrypted value. The match holds only because encrypt
        // gives the same output for the same input.
        assertEquals(AndroidAESUtil.encrypt("secret-value"), stored.get(AndroidAESUtil.encrypt("token")));
        assertFalse(stored.containsValue("secret-value"));
        assertEquals("secret-value", SPUtils.getAESString("token"));
        // A key never stored reads as an empty string, not null.
        assertEquals("", SPUtils.getAESString("missing"));
    }

    @Test
    public void typedValuesKeepTheirType() {
        SPUtils.put("privacypolicy", true);
        SPUtils.put("count", 3);

        assertEquals(true, SPUtils.get("privacypolicy", false));
        assertEquals(3, SPUtils.get("count", 0));
        // A key never stored gives back the default that was passed.
        assertEquals(false, SPUtils.get("absent", false));
        assertTrue(SPUtils.contains("count"));
    }

    @Test
    public void userCacheKeepsTheUser() {
        // The test needs no user stored when it starts.
        assertNull(UserCache.getUser());
        UserBean user = new UserBean();
        user.setUserId("u1");
        user.setUserType("2");
        user.setPhone("13800000000");
        UserCache.putUserInfo(user);

        UserBean back = UserCache.getUser();
        assertEquals("u1", back.getUserId());
        assertEquals("2", back.getUserType());
        assertEquals("13800000000", back.getPhone());

        // Removing the USER_INFO entry is enough for getUser to return null again.
        UserCache.clear(UserCache.USER_INFO);
        assertNull(UserCache.getUser());
    }
}
