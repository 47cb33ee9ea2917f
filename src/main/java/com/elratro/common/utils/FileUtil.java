/*
 * Returns whether a path names anything on disk; a null path gives false instead of throwing.
 */
package com.elratro.common.utils;

import java.io.File;

//文件工具
public class FileUtil {

    //文件是否已存在
    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
