/*
 * Stores the user's fields in the private "userPrivacy" SharedPreferences file. save and save1
 * write fixed key lists in order and skip null or empty values, so a partial update keeps earlier
 * entries. Load and get read values back, with an empty string for anything missing.
 * execute(CLEAR) wipes the file and App's in-memory token. App.onCreate must have run first,
 * because the constructor gets the preferences through App.getInstance().
 */
package com.elratro.common.data.mode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.elratro.common.base.App;
import com.elratro.common.data.mode.intercepter.UserPrivacy;

//用户信息保存在本机（SharedPreferences），空值不覆盖已保存的值
public class UserPrivacyModule {
    public static final int CLEAR = 258;
    /**
     * The order must match save's parameter order exactly, because put pairs keys[i] with
     * values[i] by position.
     */
    private static final String[] KEYS = {"id", "mobile", "passwd", "uname", "accountId", "deviceId", "nickName",
            "portrait", "type", "password", "money", "token", "bind", "loginStatue", "city", "county",
            "isBroadcast", "imAdmin", "adAdmin"};
    /**
     * Shares city, bind and loginStatue with KEYS, so save and save1 overwrite the same entries
     * for those.
     */
    private static final String[] KEYS1 = {"sex", "grade", "score", "city", "cityId", "country", "countryId",
            "province", "provinceId", "bind", "loginStatue"};
    private SharedPreferences preferences;

    public UserPrivacyModule(Handler handler) {
        preferences = App.getInstance().getSharedPreferences("userPrivacy", Context.MODE_PRIVATE);
    }

    public void save(String id, String mobile, String passwd, String uname, String accountId, String deviceId,
                     String nickName, String portrait, String type, String password, double money, String token,
                     String bind, String loginStatue, String city, String county, String isBroadcast,
                     String imAdmin, String adAdmin) {
        // Zero or NaN money becomes empty, so put skips it and keeps any stored amount. For
        // example, 12.5 is stored as "12.5".
        String moneyText = money == 0 || Double.isNaN(money) ? "" : String.valueOf(money);
        put(KEYS, id, mobile, passwd, uname, accountId, deviceId, nickName, portrait, type, password, moneyText,
                token, bind, loginStatue, city, county, isBroadcast, imAdmin, adAdmin);
    }

    public void save1(String sex, String grade, String score, String city, String cityId, String country,
                      String countryId, String province, String provinceId, String bind, String loginStatue) {
        put(KEYS1, sex, grade, score, city, cityId, country, countryId, province, provinceId, bind, loginStatue);
    }

    private void put(String[] keys, String... values) {
        SharedPreferences.Editor editor = preferences.edit();
        for (int i = 0; i < keys.length; i++) {
            // A missing or empty value leaves the existing entry as it was, so saving cannot erase
            // a field; only CLEAR removes data. values must be at least as long as keys.
            if (values[i] != null && values[i].length() > 0) {
                editor.putString(keys[i], values[i]);
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a get right after sees the new value.
        editor.apply();
    }

    public UserPrivacy Load() {
        return new UserPrivacy(get("id"), get("mobile"), get("nickName"), get("portrait"), get("accountId"),
                get("type"), get("isBroadcast"), get("imAdmin"), get("adAdmin"));
    }

    public String get(String key) {
        return preferences.getString(key, "");
    }

    public void execute(int what) {
        if (what == CLEAR) {
            preferences.edit().clear().apply();
            // The in-memory token is reset too, because App keeps its own copy loaded at startup.
            App.getInstance().setToken("");
        }
    }
}
