/*
 * Starts the system share chooser for one file, several files, or plain text. File paths become
 * content URIs from FileProvider on API 24 and above, and file URIs below that. The typed wrappers
 * only fix the MIME type and chooser title before delegating to the two share methods. When
 * nothing to share exists, a toast built from the title is shown instead.
 */
package com.draviren.diary.lten.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.draviren.diary.lten.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享工具类
 *
 */

public class ShareUtils {

    /**
     * 分享指定文件
     * @param context
     * @param path 文件的绝对路径
     * @param type 文件的MIME类型
     * @param title 分享的标题
     */
    public static void share(Context context,String path,String type,String title){
        //获取文件对象
        File file = new File(path);
        Uri uri = null;
        if(file.exists()){

            Intent intent = new Intent(Intent.ACTION_SEND);

            // From API 24 on, passing a file URI to another app throws FileUriExposedException, so
            // a FileProvider URI is used. The authority must match a provider declared in the
            // manifest, and the file must lie inside its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context,"com.draviren.diary.lten.fileprovider",file);
                intent.putExtra(Intent.EXTRA_STREAM,uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri  = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM,uri);
            }

            intent.setType(type);
            // setFlags replaces every flag set so far, dropping the read grant added for API 24+,
            // so the grant is added again next. NEW_TASK lets this start from a non-Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, title));
        }else{
            Toast.makeText(context,title+"不存在",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 分享指定文件
     * @param context
     * @param pathList 文件的绝对路径
     * @param type 文件的类型（MIME类型）
     * @param title 文件选择框标题
     */
    public static void share(Context context,List<String> pathList,String type,String title){
        // Missing paths are skipped silently; with three paths of which one is missing, two files
        // are shared. The toast appears only when none exist.
        ArrayList<Uri> uris = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 24) {
            for (String path : pathList) {
                //获取文件对象
                File file = new File(path);
                if(file.exists()) {
                    Uri uri = FileProvider.getUriForFile(context, "com.draviren.diary.lten.fileprovider", file);
                    uris.add(uri);
                }
            }
        } else {
            for (String path : pathList) {
                //获取文件对象
                File file = new File(path);
                if(file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    uris.add(uri);
                }
            }
        }

        if(uris.isEmpty()){
            Toast.makeText(context,title+"不存在",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setType(type);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The read grant lets the receiving app open the content URIs in the stream list.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        Intent chooserIntent = Intent.createChooser(shareIntent, title);
        context.startActivity(chooserIntent);
    }


    /**
     * 分享照片文件
     * @param context
     * @param path
     */
    public static void sharePicture(Context context,String path){
        // The title doubles as the toast prefix, so a missing image shows 图片不存在.
        share(context,path,"image/*","图片");
    }
    /**
     * 分享照片文件
     * @param context
     * @param pathList
     */
    public static void sharePicture(Context context,List<String> pathList){
        share(context,pathList,"image/*","图片");
    }
    /**
     * 分享视频文件
     * @param context
     * @param path
     */
    public static void shareVideo(Context context,String path){
        share(context,path,"video/*","视频");
    }
    /**
     * 分享视频文件
     * @param context
     * @param pathList
     */
    public static void shareVideo(Context context,List<String> pathList){
        ShareUtils.share(context,pathList,"video/*","视频");
    }
    /**
     * 分享二进制文件文件
     * @param context
     * @param path
     */
    public static void shareFile(Context context,String path){
        ShareUtils.share(context,path,"application/*","文件");
    }
    /**
     * 分享二进制文件文件
     * @param context
     * @param pathList
     */
    public static void shareFile(Context context,List<String> pathList){
        ShareUtils.share(context,pathList,"application/*","文件");
    }

    /**
     * 分享指定文本
     * @param context
     */
    public static void shareString(Context context,String content){
        // Text needs no file check; the chooser title comes from the app_name string resource.
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");// 分享纯文本
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));

    }

}
