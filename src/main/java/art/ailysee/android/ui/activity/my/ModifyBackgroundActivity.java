/*
 * Lets the user replace their profile background, previewed in the view named imvAvatar. It starts
 * from the "intent_extra_data" path, lets the user pick one image, and on save decodes the current
 * path, encodes it as base64 at quality 100 and uploads it. The screen finishes only on a
 * successful response.
 */
package art.ailysee.android.ui.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.databinding.ActivityModifyBackgroundBinding;
import art.ailysee.android.ui.base.BaseActivity;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import api2.ApiCallback;
import api2.ApiClient;

import callback.ResultCallback;

import java.util.ArrayList;

import app.util.BitmapHelper;
import app.util.ImageLoader2;
import app.util.ImagePreviewUtils;

public class ModifyBackgroundActivity extends BaseActivity<ActivityModifyBackgroundBinding> implements View.OnClickListener {

    /**
     * Holds either the path from the intent or the real path of a picked image; saveBackground
     * uploads whichever is current.
     */
    public String backgroundPath;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("intent_extra_data")) {
            backgroundPath = intent.getStringExtra("intent_extra_data");
        }

        if (!TextUtils.isEmpty(backgroundPath)) {
            ImageLoader2.loadUrlImage(currentActivity, backgroundPath, binding.imvAvatar);
        }

        binding.imvAvatar.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_avatar) {
            // Opens the picker for images with a count of 1; onCancel keeps the current selection.
            ImagePreviewUtils.openPictureSelector(currentActivity, SelectMimeType.ofImage(), 1, false,
                    true, true, null, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // An empty result keeps the previous path and preview.
                            if (result != null && result.size() > 0) {
                                backgroundPath = ImagePreviewUtils.getRealPath(currentActivity, result.get(0));
                                ImageLoader2.loadUrlImage(currentActivity, backgroundPath, binding.imvAvatar);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (id == R.id.tv_save) {
            saveBackground();
        }
    }

    /**
     * The loading view shown here is dismissed on a bitmap load failure, on a server reply or on a
     * network error. A non-success reply goes to handleResult and keeps the screen open.
     */
    public void saveBackground() {
        if (TextUtils.isEmpty(backgroundPath)) {
            toast(R.string.str_background_empty);
            return;
        }
        showLoading();
        ImageLoader2.loadScaledBitmap(currentActivity, backgroundPath, null, 0f, 0f, new ResultCallback<Bitmap>() {
            @Override
            public void onFailure(Object result) {
                dismissLoading();
            }

            @Override
            public void onSuccess(Bitmap result) {
                // The image is sent to the background upload endpoint rather than the avatar one,
                // with quality 100 for the base64 encoding.
                ApiClient.uploadBackgroundImage(BitmapHelper.bitmapToBase64(result, 100), new ApiCallback.ResponseCallback<BaseResultBean>(currentActivity) {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        dismissLoading();
                        if (result.isSuccess()) {
                            toast(R.string.str_set_s);
                            finish();
                        } else {
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base class handles the error first, then the loading view is hidden.
                        super.onError(t);
                        dismissLoading();
                    }
                });
            }
        });
    }
}
