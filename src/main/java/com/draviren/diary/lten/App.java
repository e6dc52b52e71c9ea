/*
 * Application subclass that publishes itself through a static getter, sets up the storage, UI,
 * HTTP, database and SDK libraries at startup, and builds file paths for caches, databases and
 * pictures. attachBaseContext installs MultiDex before onCreate runs. onCreate stores the instance
 * first, so the libraries set up after it can already reach getContext(). The path helpers create
 * their folders as a side effect and log or print the result.
 */
package com.draviren.diary.lten;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.draviren.diary.lten.ad.AdConfig;
import com.draviren.diary.lten.util.FileUtils;
import com.draviren.diary.lten.util.RxHttpManager;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    public static final String TAG = "Q_TAG";
    /**
     * Null until onCreate runs, so getContext() returns null if it is called earlier.
     */
    private static App context;

    public static App getContext() {
        return context;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        //设置分区存储模式
        XXPermissions.setScopedStorage(true);

        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        LitePal.initialize(this);

        UMConfigure.preInit(context,AdConfig.UmengId,getString(R.string.channel));

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        MultiDex.install(this);
    }



    /**
     * Builds on getCachePath, so the folder goes under the external cache when there is one and
     * under the internal cache otherwise; the creation result is only printed.
     */
    public String getDatabasePath() {
        String databasePath = getCachePath() + "/databases";
        System.out.println( FileUtils.createFolder(databasePath));
        return databasePath;
    }

    public String getCachePath() {
        File externalCacheDir = getExternalCacheDir();
        // getExternalCacheDir can return null when shared storage is unavailable, so the internal
        // cache directory is the fallback.
        if (null != externalCacheDir && externalCacheDir.exists()) {
            return externalCacheDir.getAbsolutePath();
        }
        return getCacheDir().getAbsolutePath();
    }


    /**
     * Joins all parts with no separator; null or empty varargs log an empty message.
     */
    private void logD(String ...contents) {
        StringBuilder builder = new StringBuilder();
        if ((null != contents) && (contents.length > 0)) {
            for (String content : contents) {
                builder.append(content);
            }
        }
        Log.d(TAG, builder.toString());
    }
    public String getImgParentPath() {
//        Public共享目录
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        logD("getPrivatePath(): ", path, FileUtils.createFolderStatus(path));
        return path;
    }
    public String getPrivatePath() {
        // The same Pictures root as getImgParentPath, plus the app_name string and a trailing p
        // folder.
        String privatePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name)
                + "/p";
        logD("getPrivatePath(): ", privatePath, FileUtils.createFolderStatus(privatePath));
        return privatePath;
    }

}
