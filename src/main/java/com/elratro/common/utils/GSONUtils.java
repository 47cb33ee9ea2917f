/*
 * Shares one Gson instance for all parsing. The Type overload handles generic targets such as
 * lists of beans, which a Class cannot express.
 */
package com.elratro.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

//用Gson把服务器返回的json解析成bean
public class GSONUtils {
    private static final Gson gson = new Gson();

    public static <T> T parseJson(Type type, String json) {
        return gson.fromJson(json, type);
    }

    public static <T> T parseJson(Class<T> clazz, String json) {
        return gson.fromJson(json, clazz);
    }
}
