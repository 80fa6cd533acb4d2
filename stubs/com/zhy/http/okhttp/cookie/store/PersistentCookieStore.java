/*
 * Stand-in for okhttputils' PersistentCookieStore (com.zhy.http.okhttp.cookie.store), which no
 * registry serves: cookies kept per host in SharedPreferences, so they survive a restart.
 */
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String SEPARATOR = "\n";

    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    /** Keeps each cookie under its host, replacing one of the same name, domain and path. */
    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = load(url);
        for (Cookie cookie : cookies) {
            kept.put(key(cookie), cookie);
        }
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : kept.values()) {
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                text.append(cookie).append(SEPARATOR);
            }
        }
        prefs.edit().putString(url.host(), text.toString()).apply();
    }

    /** The unexpired cookies of the url's host that match the url. */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : load(url).values()) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private Map<String, Cookie> load(HttpUrl url) {
        Map<String, Cookie> cookies = new LinkedHashMap<>();
        // Reads SharedPreferences on each call; okhttputils keeps an in-memory copy loaded once.
        String text = prefs.getString(url.host(), "");
        for (String line : text.split(SEPARATOR)) {
            Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
            if (cookie != null) {
                cookies.put(key(cookie), cookie);
            }
        }
        return cookies;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
