/*
 * Holds the server base URLs, chosen by the static block from host once, when the class is first
 * loaded. Changing host later does not update API_URL or IMG_SERVE. A host other than 0 or 1
 * leaves both empty.
 */
package com.elratro.common.data.mode;

// 测试服和线上服地址
public class NetworkConstants {

    public static int host = 1; //0为测试服务器，1为正式服务器
    public static String API_URL = "";
    public static String PATH = "/storage/";
    public static String IMG_SERVE = "";

    static {
        switch (host) {
        //测试服
            case 0:
                API_URL = "https://user-test.example/";
                PATH = "/storage/";
                IMG_SERVE = "https://img.example/";
                break;
            case 1://正式服务器
                API_URL = "https://user.example/";
                PATH = "/storage/";
                IMG_SERVE = "https://img.example/";
                break;
        }
    }
}
