/*
 * Supplies a comparator that orders upload file names by the number between the last '-' and the
 * last '.', and falls back to string order.
 */
package com.elratro.common.utils.pic;

import java.util.Comparator;

//上传图片的工具
public class Utils {

    /**
     * 按图片序号排序。上传的文件名形如 android-随机串-序号.jpg，序号取最后一个“-”与其后的“.”之间的数字；
     * 取不到序号的按字符串比较。
     */
    public static Comparator<String> sort() {
        return new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int ia = index(a);
                int ib = index(b);
                if (ia >= 0 && ib >= 0) {
                    // Both indices are zero or more here, so the subtraction cannot overflow; for
                    // example, "a-2.jpg" against "a-10.jpg" gives 2 - 10 = -8, so 2 sorts first.
                    return ia - ib;
                }
                // This is reached when either name has no index; for example, "x.jpg" against
                // "a-1.jpg" is compared as plain strings.
                return a.compareTo(b);
            }
        };
    }

    private static int index(String url) {
        int start = url.lastIndexOf('-');
        int end = url.lastIndexOf('.');
        // Rejects an empty number ("a-.jpg") and a last '.' that comes before the last '-'
        // ("a.b-c").
        if (start < 0 || end <= start + 1) {
            return -1;
        }
        try {
            return Integer.parseInt(url.substring(start + 1, end));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
