package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.ResultCallback2;
import picker.PictureSelectorEngineImpl;

/**
 * PictureSelector entry points: pick pictures from the album and preview a list of pictures.
 */
public class ImagePreviewUtils {

    /**
     * Opens the album.
     *
     * @param mimeType           SelectMimeType value
     * @param maxSelectNum       1 picks a single picture
     * @param isDisplayCamera    shows the camera entry in the grid
     * @param isDirectReturnSingle with a single pick, returns as soon as a picture is tapped
     * @param isPreviewImage     allows previewing a picture before choosing it
     * @param selectedList       pictures shown as already chosen; may be null
     */
    public static void openPictureSelector(Context context, int mimeType, int maxSelectNum, boolean isDisplayCamera,
                                           boolean isDirectReturnSingle, boolean isPreviewImage, List<LocalMedia> selectedList,
                                           OnResultCallbackListener<LocalMedia> listener) {
        if (context == null) {
            return;
        }
        PictureSelector.create(context)
                .openGallery(mimeType)
                .setImageEngine(PictureSelectorEngineImpl.GlideEngine.INSTANCE)
                .setSelectionMode(maxSelectNum > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(isDisplayCamera)
                .isDirectReturnSingle(isDirectReturnSingle)
                .isPreviewImage(isPreviewImage)
                .setSelectedData(selectedList != null ? selectedList : new ArrayList<>())
                .forResult(listener);
    }

    /**
     * Previews list from position.
     *
     * @param isDisplayDelete   shows the delete button (removes the picture from the preview only)
     * @param isLongPressAction a long press hands the picture to longPressCallback; without a
     *                          callback the library offers to save it. false disables long press
     * @param longPressCallback may be null
     */
    public static void openPreview(Context context, int position, List<LocalMedia> list, boolean isDisplayDelete,
                                   boolean isLongPressAction, ResultCallback2<LocalMedia> longPressCallback) {
        if (context == null || list == null || list.isEmpty()) {
            return;
        }
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(PictureSelectorEngineImpl.GlideEngine.INSTANCE)
                .isHidePreviewDownload(!isLongPressAction)
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int index) {
                    }

                    @Override
                    public boolean onLongPressDownload(Context ctx, LocalMedia media) {
                        if (isLongPressAction && longPressCallback != null) {
                            longPressCallback.onSuccess(media);
                            return true;
                        }
                        return !isLongPressAction;
                    }
                })
                .startActivityPreview(position, isDisplayDelete, new ArrayList<>(list));
    }

    /**
     * A file path for a picked picture: the real file path when it exists (needed for upload),
     * otherwise the library's available path (a content URI on Android 10+).
     */
    public static String getRealPath(Context context, LocalMedia media) {
        if (media == null) {
            return null;
        }
        String realPath = media.getRealPath();
        if (!TextUtils.isEmpty(realPath) && new File(realPath).isFile()) {
            return realPath;
        }
        return media.getAvailablePath();
    }
}
