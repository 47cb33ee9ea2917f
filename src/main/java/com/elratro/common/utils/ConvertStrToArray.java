/*
 * Splits on every comma, and String.split drops trailing empty pieces, so "a,b," gives two items.
 */
package com.elratro.common.utils;

//把以逗号分隔的字符串拆成数组
public class ConvertStrToArray {

    public static String[] convertStrToArray(String str) {
        return str.split(",");
    }
}
