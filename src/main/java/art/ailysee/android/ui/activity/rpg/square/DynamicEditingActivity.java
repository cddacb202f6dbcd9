/*
 * Lets the user compose a square post from one image, up to 150 characters of text and one or more
 * topic labels, then uploads the image and publishes. init picks the image source: in edit mode
 * the URL from the intent, closing the screen if it is empty, otherwise a bitmap decoded from
 * PayStatusHolder.pendingShareImage. Topics load from the server with the first preselected, taps
 * allow at most three selected, and a bottom dialog adds custom topics. Submitting fills publish
 * with text and labels; publish then obtains a bitmap, uploadImage sends it as base64 JPEG, and on
 * success the SquarePublish is posted and the square list opens.
 */
package art.ailysee.android.ui.activity.rpg.square;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.ImgTextAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.SquarePublish;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.databinding.ActivityDynamicEditingBinding;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.widget.recycler.FlowLayoutManager;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import api2.ApiCallback;
import api2.ApiClient;
import app.util.BitmapHelper;
import util.ViewHelper;
import util.DialogFactory;
import app.util.DisplayUtils;
import app.util.ImageLoader2;
import app.util.ImagePreviewUtils;
import app.util.KeyboardUtils;
import app.util.NavigationHelper;
import util.UserUtils;
import callback.ResultCallback;
import pay.AppContextHolder;
import pay.PayStatusHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicEditingActivity extends BaseActivity<ActivityDynamicEditingBinding> {
    /**
     * True when the intent's boolean extra asks to post an existing image URL instead of the
     * pending share image.
     */
    public boolean isEdit;
    public String editImageUrl;
    public SquarePublish.ImageBean selectedImage;
    public Bitmap placeholderBitmap;
    public String extraText;
    /**
     * Cap enforced by the input's length filter and shown in the counter as count/150.
     */
    public int maxLength = 150;
    /**
     * Built with the user's role id; content, labels and images are filled in just before sending.
     */
    public SquarePublish publish;

    public ImgTextAdapter adapter;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            isEdit = intent.getBooleanExtra("intent_extra_data", false);
            editImageUrl = intent.getStringExtra("intent_extra_data2");
        }
        // Edit mode cannot work without an image URL, so the screen closes before any view is
        // wired.
        if (isEdit && TextUtils.isEmpty(editImageUrl)) {
            finish();
            return;
        }

        if (isEdit) {
            ImageLoader2.loadUrlImage(currentActivity, editImageUrl, binding.imvImg);
        } else {
            // A new post uses the poster the share board left in PayStatusHolder.pendingShareImage
            // (a base64 data URI), decoded once here and uploaded later by publish.
            placeholderBitmap = BitmapHelper.decodeBase64(PayStatusHolder.pendingShareImage);
            binding.imvImg.setImageBitmap(placeholderBitmap);
        }
        binding.imvImg.setOnClickListener(this::pickImage);

        publish = new SquarePublish(UserUtils.getUserRoleId(this));
        ViewHelper.setLengthFilter(binding.etInput, maxLength);
        binding.tvLen.setText("0/" + maxLength);
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvLen.setText(s.length() + "/" + maxLength);
                // The counter turns dark once there is any text and grey when the field is empty.
                binding.tvLen.setTextColor(getColorValue(s.length() > 0 ? R.color.color_111518 : R.color.color_cccccc));
            }
        });
        binding.recyListTopic.setLayoutManager(new FlowLayoutManager());
        // Gaps of 8 dp between items in a row and 12 dp between rows of the flow layout.
        binding.recyListTopic.addItemDecoration(new RecycleViewDivider(currentActivity, RecyclerView.HORIZONTAL, DisplayUtils.dpToPx(currentActivity, 8.0F), false));
        binding.recyListTopic.addItemDecoration(new RecycleViewDivider(currentActivity, RecyclerView.VERTICAL, DisplayUtils.dpToPx(currentActivity, 12.0F), false));
        adapter = new ImgTextAdapter(R.layout.adapter_topic_img_text_item);
        binding.recyListTopic.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onTopicClick);
        binding.tvAddCustom.setOnClickListener(this::onAddTopicClick);
        binding.tvSave.setOnClickListener(this::onSubmit);
        loadTopics();
    }

    /**
     * Previews the current image, either the edit URL or the raw pending share string, as a single
     * JPEG entry.
     */
    private void pickImage(View view) {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setMimeType("image/jpeg");
        localMedia.setPath(isEdit ? editImageUrl : PayStatusHolder.pendingShareImage);
        selectList.add(localMedia);
        ImagePreviewUtils.openPreview(AppContextHolder.getInstance().getContext(), 0, selectList, true, false, null);
    }

    public void loadTopics() {
        ApiClient.getRoleTags(new ApiCallback.ResultCallback<BaseResultBean<List<String>>>(currentActivity) {
            @Override
            public void onResult(BaseResultBean<List<String>> result) {
                if (result.isSuccess()) {
                    if (result.data != null && result.data.size() > 0) {
                        List<StringKeyValueBean> type = new ArrayList<>();
                        for (String s : result.data) {
                            StringKeyValueBean bean = new StringKeyValueBean();
                            bean.title = s;
                            type.add(bean);
                        }
                        // The first tag starts selected so an untouched list still submits one
                        // label; a null or empty list leaves the adapter as it was.
                        type.get(0).isSelect = true;
                        adapter.setList(type);
                        updateSelectedCount();
                    }
                } else {
                    handleResult(result);
                }
            }
        });
    }

    private void onTopicClick(BaseQuickAdapter quickAdapter, View view, int position) {
        StringKeyValueBean type = adapter.getData().get(position);
        if (type.isSelect) {
            type.isSelect = false;
            adapter.notifyDataSetChanged();
        } else {
            // Selecting a fourth topic is refused with a toast, while deselecting is allowed at
            // any count.
            if (adapter.getSelectedItems().size() >= 3) {
                toast(R.string.str_de_topic_select_max);
                return;
            }
            type.isSelect = true;
            adapter.notifyDataSetChanged();
        }
        updateSelectedCount();
    }

    private void onAddTopicClick(View view) {
        showAddTopicDialog();
    }

    public void updateSelectedCount() {
        binding.tvTopicF.setText(String.format(getString(R.string.str_de_topic_f), adapter.getSelectedItems().size()));
    }

    private void onSubmit(View view) {
        // Text is trimmed and may be empty; only the topic selection is validated.
        publish.content = getTextString(binding.etInput).trim();
        List<StringKeyValueBean> selectedItems = adapter.getSelectedItems();
        if (selectedItems.size() == 0) {
            toast(R.string.str_de_topic_select_empty);
            return;
        }
        // Labels are rebuilt on each submit, so repeated taps do not pile up duplicates.
        publish.labels.clear();
        for (StringKeyValueBean item : selectedItems) {
            publish.labels.add(item.title);
        }
        publish();
    }

    public void uploadImage(Bitmap bitmap) {
        if (bitmap != null) {
            // Dimensions come from the bitmap being uploaded, so in edit mode they are those of
            // the bitmap loadScaledBitmap returned.
            selectedImage = new SquarePublish.ImageBean(bitmap.getWidth(), bitmap.getHeight());
            // Encodes at JPEG quality 100; the string returned on success is used as the image's
            // URL.
            ApiClient.uploadImage(BitmapHelper.encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 100), "JPEG", new ApiCallback.ResultCallback<BaseResultBean<String>>(currentActivity) {
                @Override
                public void onResult(BaseResultBean<String> result) {
                    if (result.isSuccess()) {
                        if (result.data != null) {
                            // Clearing first keeps exactly this one image in the post even after
                            // an earlier attempt.
                            publish.images.clear();
                            selectedImage.image_url = result.data;
                            publish.images.add(selectedImage);
                            // Publishing is chained inside the upload callback, so it runs only
                            // once an image URL exists; a null URL ends the flow with nothing
                            // shown.
                            ApiClient.publishToSquare(publish, new ApiCallback.ResultCallback<BaseResultBean>(currentActivity) {
                                @Override
                                public void onResult(BaseResultBean bean) {
                                    if (bean.isSuccess()) {
                                        NavigationHelper.openSquareList(currentActivity, true);
                                    } else {
                                        handleResult(bean);
                                    }
                                }
                            });
                        }
                    } else {
                        handleResult(result);
                    }
                }
            });
        }
    }

    public void publish() {
        if (isEdit) {
            // Edit mode first loads the remote image as a bitmap; if that load fails, nothing is
            // uploaded or published.
            ImageLoader2.loadScaledBitmap(currentActivity, editImageUrl, null, 0.0F, 0.0F, new ResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    uploadImage(bitmap);
                }

                @Override
                public void onFailure(Object value) {

                }
            });
            return;
        }
        // New posts upload the bitmap decoded in init; uploadImage does nothing when it is null.
        uploadImage(placeholderBitmap);
    }

    public void showAddTopicDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.lay_add_topic_pop, null, false);
        Dialog dialog = DialogFactory.createDialog(currentActivity, view, Gravity.BOTTOM, false, true, true, false);
        EditText editText = dialog.findViewById(R.id.et_input);
        dialog.findViewById(R.id.tv_commit).setOnClickListener(v -> addCustomTopic(editText, dialog, v));
        // The keyboard is requested after the dialog shows, 80 ms later through
        // showKeyboardOnShow.
        dialog.setOnShowListener(dialogInterface -> showKeyboardOnShow(editText, dialogInterface));
        // 显示键盘
        dialog.show();
    }

    private void addCustomTopic(EditText editText, Dialog dialog, View view) {
        String trim = editText.getText().toString().trim();
        // Empty or whitespace-only input keeps the dialog open and only shows a toast.
        if (TextUtils.isEmpty(trim)) {
            currentActivity.toast(R.string.str_de_add_custom_empty);
        } else {
            StringKeyValueBean data = new StringKeyValueBean();
            // Custom topics get a # prefix and are appended to the end of the list.
            data.title = "#" + trim;
            adapter.addData(data);
            KeyboardUtils.hideKeyboard(editText);
            dialog.dismiss();
        }
    }

    public static void showKeyboardOnShow(EditText editText, DialogInterface dialogInterface) {
        // The 80 ms post gives the dialog window time to appear before the keyboard is requested.
        editText.postDelayed(() -> showKeyboard(editText), 80);
    }

    public static void showKeyboard(EditText editText) {
        KeyboardUtils.showKeyboard(editText);
    }
}
