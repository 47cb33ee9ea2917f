/*
 * Holds shared pieces for uploading pictures: a three-thread background pool, a generator of
 * random file names, and a builder of upload options that set the stored file name.
 */
package com.elratro.common.utils;

import com.alibaba.sdk.android.media.upload.UploadOptions;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

//图片上传（顽兔）的公用部分：压缩和上传用的线程池、随机文件名、上传选项
public class WantuPic {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    //压缩、上传图片的后台线程
    public static final ExecutorService SERVICE = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "wantu-pic");
            // Daemon threads never keep the JVM from exiting, so queued work is not waited for at
            // shutdown.
            t.setDaemon(true);
            return t;
        }
    });

    //10位随机的小写字母和数字，用于上传的文件名
    public static String getRandomString() {
        StringBuilder sb = new StringBuilder();
        // Each of the 10 characters is drawn from 36, which gives 36^10 (about 3.7e15) possible
        // names; collisions are unlikely but not ruled out.
        for (int i = 0; i < 10; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    //上传选项：存成名为name的文件
    public static UploadOptions option(String name) {
        return new UploadOptions.Builder().name(name).build();
    }
}
