/*
 * Stand-in for the media picker's MediaUtils: deletes a picture with its media-store entry, and
 * has the media scanner index a new one.
 */
package com.doris.media.picker.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;

public class MediaUtils {

    public static void deleteImage(Context context, String path) {
        new File(path).delete();
        try {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{path});
        } catch (SecurityException | IllegalArgumentException e) {
            // The entry is not this app's to remove, or there is no media store; the scanner drops
            // it once it finds the file gone.
        }
    }

    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
