/*
 * Saves a bitmap as a PNG into the shared DCIM gallery through MediaStore, after asking for
 * storage write permission. The public save methods lead to saveBitmapWithPermission, which
 * rejects a null bitmap or activity, asks PermissionHelper for the permission and passes the grant
 * result to saveToGallery. saveToGallery inserts a MediaStore row, streams the PNG into it, and
 * reports the new content Uri or a failure with null to the optional callback; toasts are shown
 * only when the tip flag is set.
 */
package app.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.OutputStream;

import callback.ResultCallback;

public class ClipboardUtil {

    public static final String TAG = "x.i3";

    public static void saveToGallery(String name, FragmentActivity activity, Bitmap bmp, boolean isTipLongStatus, String tip, ResultCallback<Uri> saveImageBridgeCallback, boolean success) {
        // Before Q, a denied permission shows an error toast and reports onFailure(null). From Q on,
        // RELATIVE_PATH needs no storage permission, so saving goes ahead.
        if (!success && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            if (isTipLongStatus) {
                ToastUtils.show(activity, "出错了");
            }
            if (saveImageBridgeCallback != null) {
                saveImageBridgeCallback.onFailure(null);
            }
            return;
        }
        try {
            ContentValues cv = new ContentValues();
            // The display name is whatever the caller passes; saveBitmap passes AI_ followed by
            // the current epoch milliseconds and .png.
            cv.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            LogUtils.logMessage(TAG, "saveBitmap2Gallery -> " + Build.VERSION.SDK_INT);
            // From Q onward the row is placed under DCIM by RELATIVE_PATH; earlier versions need
            // the absolute file path in DATA instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            } else {
                 cv.put(MediaStore.Images.Media.DATA, Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + name);
            }
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            cv.put(MediaStore.Files.FileColumns.MEDIA_TYPE, Integer.valueOf(1));
            ContentResolver contentResolver = activity.getContentResolver();
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            LogUtils.logMessage(TAG, "saveBitmap2Gallery  3");
            if (uri != null) {
                LogUtils.logMessage(TAG, "saveBitmap2Gallery  4");
                OutputStream os = activity.getContentResolver().openOutputStream(uri);
                if (os != null) {
                    try {
                        // The quality of 90 is ignored for PNG; finally closes the stream even
                        // when compress or flush throws, and that exception then reaches the outer
                        // catch.
                        bmp.compress(Bitmap.CompressFormat.PNG, 90, os);
                        os.flush();
                    } finally {
                        os.close();
                    }
                }
                LogUtils.logMessage("DEV", "图片保存成功");
                if (isTipLongStatus) {
                    // An empty tip falls back to the default success text.
                    ToastUtils.show(activity, TextUtils.isEmpty(tip) ? "图片保存成功" : tip);
                }
                if (saveImageBridgeCallback != null) {
                    saveImageBridgeCallback.onSuccess(uri);
                }
            } else {
                // A null uri from insert shows no toast and reports onFailure(null).
                LogUtils.logMessage(TAG, "saveBitmap2Gallery  5");
                if (saveImageBridgeCallback != null) {
                    saveImageBridgeCallback.onFailure(null);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from insert or openOutputStream, reports
            // onFailure(null) and shows no toast.
            LogUtils.logMessage(TAG, e.getMessage());
            if (saveImageBridgeCallback != null) {
                saveImageBridgeCallback.onFailure(null);
            }
        }
    }


    public static void saveBitmapWithPermission(FragmentActivity activity, String name, Bitmap bmp, String tip, boolean isTipLongStatus, ResultCallback<Uri> saveImageBridgeCallback) {
        if (bmp == null || activity == null) {
            if (isTipLongStatus) {
                ToastUtils.show(activity, "出错了");
            }
            if (saveImageBridgeCallback != null) {
                saveImageBridgeCallback.onFailure(null);
            }
            return;
        }
        // The save runs inside the permission callback, with the grant result passed as success.
        PermissionHelper.requestPermissions(activity,
                success -> saveToGallery(name, activity, bmp, isTipLongStatus, tip, saveImageBridgeCallback, success),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void saveBitmap(FragmentActivity activity, Bitmap bmp) {
        String name = "AI_" + System.currentTimeMillis() + ".png";
        saveBitmapWithPermission(activity, name, bmp, "", true, null);
    }

    public static void saveBitmapWithMessage(FragmentActivity activity, Bitmap bmp, String notice, boolean needNotice) {
        String name = "AI_" + System.currentTimeMillis() + ".png";
        saveBitmapWithPermission(activity, name, bmp, notice, needNotice, null);
    }

    /**
     * Always shows the QR-code success text and passes no callback.
     */
    public static void saveQrCode(FragmentActivity activity, Bitmap bmp) {
        saveBitmapWithMessage(activity, bmp, "二维码保存成功", true);
    }
}
