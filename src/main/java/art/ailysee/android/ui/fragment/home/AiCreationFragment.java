/*
 * Drives the AI image-creation form: a banner carousel, a grid of server-supplied models, the
 * chosen model's styles, four fixed aspect ratios each tied to a group of output resolutions, an
 * optional reference image with a weight slider, a batch count, and a choice between a free and a
 * VIP fast channel. init wires the views once, and onResume calls refreshData, which fetches
 * banners and models only while none are held but refetches quotas and VIP status every time.
 * Selection lives in the adapters' isSelect flags; picking a model or a picture size replaces the
 * dependent style or definition list, so it must come before the dependent pick. submitCreation
 * turns these flags and fields into a CreationTaskAdd, posts it, resets the form and navigates;
 * onMoonEvent refills the form from a previous creation's settings sent as JSON.
 */
package art.ailysee.android.ui.fragment.home;

import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import art.ailysee.android.R;
import art.ailysee.android.adapter.AiCreationDefinitionAdapter;
import art.ailysee.android.adapter.AiCreationStyleSelectAdapter;
import art.ailysee.android.adapter.BannerImageAdapter;
import art.ailysee.android.adapter.ImgTextAdapter;
import art.ailysee.android.bean.BaseResultBean;
import art.ailysee.android.bean.other.AiCreationTaskData;
import art.ailysee.android.bean.other.CreationTaskAdd;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.other.StringKeyValueBean;
import art.ailysee.android.bean.result.BannerImageBean;
import art.ailysee.android.bean.result.CreationDetail;
import art.ailysee.android.bean.result.CreationTaskAddResult;
import art.ailysee.android.bean.result.DefinitionBean;
import art.ailysee.android.bean.result.ModelList;
import art.ailysee.android.bean.result.RemainingTimes;
import art.ailysee.android.bean.result.UserMeVip;
import art.ailysee.android.databinding.FragmentAiCreationBinding;
import art.ailysee.android.enums.ModelPayTypeEnum;
import art.ailysee.android.ui.activity.my.MyAiCreationListActivity;
import art.ailysee.android.ui.base.BaseActivity;
import art.ailysee.android.ui.base.BaseFragment;
import art.ailysee.android.utils.GsonUtil;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import api2.ApiCallback;
import api2.ApiClient;
import api2.UrlBuilder;

import app.util.BitmapHelper;
import app.util.DisplayUtils;
import app.util.ImagePreviewUtils;
import app.util.ImageLoader2;
import app.util.NavigationHelper;
import app.util.PopupDialogs;
import app.util.ScreenUtil;
import app.util.UserActions;
import util.ViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import callback.ResultCallback;

import pay.PayStatusHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the single click listener for every button registered in init, so onClick
 * dispatches on the view id.
 */
public class AiCreationFragment extends BaseFragment<FragmentAiCreationBinding> implements View.OnClickListener {

    /**
     * Set only by selectModel, from modelList at the same index. It stays null until the model
     * list loads, and submitCreation does nothing while it is null.
     */
    public ModelList selectedModel;
    /**
     * Raw server models, index-aligned with modelAdapter's display entries built in loadModels.
     * refreshData refetches only while this is null or empty.
     */
    public List<ModelList> modelList;
    /**
     * Null until loadRemainingTimes succeeds, and also after an offline refresh; submitCreation,
     * the VIP channel toggle and the count buttons all branch on it being null.
     */
    public RemainingTimes remainingTimes;
    public BannerImageAdapter bannerAdapter;
    public ImgTextAdapter modelAdapter;
    /**
     * Positions in this adapter also index ViewHelper.getDefinitionGroups(), so entry i always
     * pairs with definition group i.
     */
    public ImgTextAdapter pictureSizeAdapter;
    public AiCreationStyleSelectAdapter styleAdapter;
    /**
     * Holds one definition group at a time, swapped in by selectPictureSize or by onMoonEvent.
     */
    public AiCreationDefinitionAdapter definitionAdapter;

    // 生成次数
    public int count = DEFAULT_COUNT;
    // 生成次数
    public static final int DEFAULT_COUNT = 1;
    // 图片参考权重
    public int imageWeight = DEFAULT_WEIGHT;
    // 图片参考权重
    public static final int DEFAULT_WEIGHT = 50;

    // 本地图片参考路径
    public String imagePath;
    // 本地图片参考Bitmap
    public Bitmap referenceBitmap;

    // 是否VIP会员
    public boolean isVip;

    // 默认提示词
    public String defaultPrompt = "";


    /**
     * Runs the one-time view setup: insets, listeners, the static picture-size and definition
     * lists, and the initial count and weight. Server data arrives later through refreshData.
     */
    @Override
    public void init() {
        // The status bar height is read once and used for both the title bar margin and the scroll
        // area margin, so the two stay aligned.
        int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());

        // 设置虚拟状态栏的高度
        FrameLayout.LayoutParams rl = (FrameLayout.LayoutParams) binding.baseTitleBar.getLayoutParams();
        // Pushes the title bar below the status bar, because the layout draws under it.
        rl.topMargin = statusBarHeight;
        binding.baseTitleBar.setTitle(R.string.title_ai_creation);
        binding.baseTitleBar.getTvTitle().setTextSize(16);
        binding.baseTitleBar.getLayLeftBack().setVisibility(View.INVISIBLE);

        // 设置顶部位置的高度
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) binding.scrollMain.getLayoutParams();
        // Starts the scroll content below the status bar plus a further dimension resource, so it
        // does not sit under the title bar.
        frameLayoutParams.topMargin = statusBarHeight + getResources().getDimensionPixelSize(R.dimen.v40);

        binding.bannerView.setOffscreenPageLimit(3);
        ViewHelper.setupBannerIndicator(getContext(), binding.bannerView);

        // The banner adapter is created here but is attached to the banner view only when
        // loadBanners receives data; refreshData checks its data to decide whether to reload.
        bannerAdapter = new BannerImageAdapter();
        bannerAdapter.setCornerRadius(10);

        binding.tvNoviceGuide.setOnClickListener(this);
        binding.tvInputRandom.setOnClickListener(this);
        binding.tvInputClear.setOnClickListener(this);
        binding.tvImgSelect.setOnClickListener(this);
        binding.imvImgSelectClose.setOnClickListener(this);
        binding.tvDrawingsNumT.setOnClickListener(this);
        binding.tvNumReduce.setOnClickListener(this);
        binding.tvNumAdd.setOnClickListener(this);
        binding.tvFreeChannel.setOnClickListener(this);
        // Must follow setOnClickListener: the simulated click goes through onClick, which selects
        // the free channel and deselects the VIP channel, so the form starts on the free channel.
        binding.tvFreeChannel.performClick();
        binding.layVipChannel.setOnClickListener(this);
        binding.imvVipChannelMark.setOnClickListener(this);
        binding.layBuildNow.setOnClickListener(this);
        binding.imvGoInvitationClose.setOnClickListener(this);
        binding.imvGoInvitation.setOnClickListener(this);
        binding.imvGoRpg.setOnClickListener(this);


        ImageLoader2.loadImage(getContext(), "https://cdn.example/freeVip.png", binding.imvGoInvitation);

        // Starts the counter at zero. afterTextChanged keeps it current afterwards, e.g. 12 typed
        // characters show "12/" followed by the limit.
        binding.tvInputLen.setText("0/" + PayStatusHolder.MAX_INPUT_LENGTH);

        // The length filter caps what can be typed, so the counter never shows more than the
        // limit.
        ViewHelper.setLengthFilter(binding.etInput, PayStatusHolder.MAX_INPUT_LENGTH);
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter, the divider and the clear button all follow the current length; an
                // empty box hides the divider and the clear button.
                binding.tvInputLen.setText(s.length() + "/" + PayStatusHolder.MAX_INPUT_LENGTH);
                binding.vDivider.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                binding.tvInputClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // The models are laid out two per row, with the same 11dp gap added as both a vertical and
        // a horizontal divider.
        int modelSpan = 2;
        int modelSpacing = DisplayUtils.dpToPx(getContext(), 11);
        GridLayoutManager modelLayoutManager = new GridLayoutManager(getContext(), modelSpan);
        binding.recModel.setLayoutManager(modelLayoutManager);
        // 添加ItemDecoration
        binding.recModel.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, modelSpacing, false));
        binding.recModel.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, modelSpacing, false));

        modelAdapter = new ImgTextAdapter(R.layout.adapter_ai_model_img_text_item);
        modelAdapter.setSelectable(true);
        binding.recModel.setAdapter(modelAdapter);
        // A model tap goes through selectModel, which also reloads the default prompt and replaces
        // the style list.
        modelAdapter.setOnItemClickListener(this::onModelItemClick);


        int divideSpacing1 = DisplayUtils.dpToPx(getContext(), 12);
        // The style list gets its spacing here, but its layout manager is set in selectModel,
        // because the choice between one row and two rows depends on how many styles the chosen
        // model has.
        binding.recStyleSelect.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, divideSpacing1, false));
        binding.recStyleSelect.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, divideSpacing1, false));
        styleAdapter = new AiCreationStyleSelectAdapter();
        binding.recStyleSelect.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(this::onStyleItemClick);

        // These four arrays are parallel: index i gives one picture-size entry's label, value
        // text, aspect ratio and selector icon, and the same i selects definition group i.
        int[] nameStrings = new int[] {R.string.str_ac_ps_avatar, R.string.str_ac_ps_phone, R.string.str_ac_ps_pc, R.string.str_ac_ps_social};
        int[] valueStrings = new int[] {R.string.str_ac_ps_avatar_v, R.string.str_ac_ps_phone_v, R.string.str_ac_ps_pc_v, R.string.str_ac_ps_social_v};
        // Each rate is width divided by height; onMoonEvent matches a saved creation's
        // width/height ratio against these exact doubles.
        double[] rateNumber = new double[] {1, 0.5, 16.0 / 9, 0.75};
        int[] selectImgIds = new int[] {R.drawable.ic_picture_size_1_1_selector, R.drawable.ic_picture_size_1_2_selector, R.drawable.ic_picture_size_16_9_selector, R.drawable.ic_picture_size_3_4_selector};
        LinearLayoutManager pictureSizeLayoutManager = new LinearLayoutManager(getContext());
        pictureSizeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recPictureSize.setLayoutManager(pictureSizeLayoutManager);
        binding.recPictureSize.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, divideSpacing1, false));

        pictureSizeAdapter = new ImgTextAdapter(R.layout.adapter_ai_picture_size_img_text_item);
        binding.recPictureSize.setAdapter(pictureSizeAdapter);
        pictureSizeAdapter.setOnItemClickListener(this::onPictureSizeItemClick);

        // This local list shadows the modelList field. It holds picture-size entries and does not
        // touch the server model list that refreshData checks.
        List<StringKeyValueBean> modelList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            StringKeyValueBean keyValueBean = new StringKeyValueBean(getString(nameStrings[i]), selectImgIds[i], 0L);
            keyValueBean.value = getString(valueStrings[i]);
            keyValueBean.valueDouble = rateNumber[i];
            // The first ratio starts selected, which matches definition group 0 loaded below.
            keyValueBean.isSelect = i == 0;

            modelList.add(keyValueBean);
        }
        pictureSizeAdapter.setList(modelList);


        LinearLayoutManager definitionLayoutManager = new LinearLayoutManager(getContext());
        definitionLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recDefinition.setLayoutManager(definitionLayoutManager);
        binding.recDefinition.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, divideSpacing1, false));

        definitionAdapter = new AiCreationDefinitionAdapter();
        binding.recDefinition.setAdapter(definitionAdapter);
        definitionAdapter.setOnItemClickListener(this::onDefinitionItemClick);

        // Loads the resolutions for the preselected first ratio, keeping the two lists in step
        // from the start.
        definitionAdapter.setList(ViewHelper.getDefinitionGroups().get(0));


        // Shows the initial batch count of one.
        updateCountText();

        binding.sbImgReference.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every slider move, including programmatic setProgress calls, updates
                // imageWeight, which submitCreation later divides by 100.
                imageWeight = progress;
                updateWeightText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Set after the listener is attached, so the listener records the default weight and
        // refreshes the label.
        binding.sbImgReference.setProgress(DEFAULT_WEIGHT);

    }

    /**
     * Banners and models change rarely, so they load only while nothing is held; remaining times
     * and VIP status can change between visits and are fetched on every call.
     */
    public void refreshData() {
        // 顶部图片轮播
        if (bannerAdapter == null || bannerAdapter.getData().size() == 0) {
            loadBanners();
        }

        //技术模型
        if (modelList == null || modelList.size() == 0) {
            loadModels();
        }

        // 剩余次数
        loadRemainingTimes();

        // 是否 VIP
        loadVipStatus();
    }

    @Override
    public void onMoonEvent(MessageEvent messageEvent) {
        super.onMoonEvent(messageEvent);
        if (messageEvent == null) {
            return;
        }

        // Only business type 10 with a non-empty message is handled; the message is JSON for a
        // previous creation's settings.
        if (messageEvent.businessType == 10 && !TextUtils.isEmpty(messageEvent.message)) {
            CreationDetail.CreateInfoDTO createInfoDTO = GsonUtil.fromJson(messageEvent.message, CreationDetail.CreateInfoDTO.class);
            if (createInfoDTO != null) {
                // Nothing is restored, not even the prompt, until the model list has loaded,
                // because selectModel indexes into it.
                if (modelList != null && modelList.size() > 0) {

                    for (int i = 0; i < modelList.size(); i++) {
                        // Models are matched by name. If none matches, the current model and its
                        // styles stay as they are.
                        if (createInfoDTO.model.equals(modelList.get(i).name)) {
                            // selectModel replaces the style list synchronously, so the style
                            // search below runs over the restored model's styles.
                            selectModel(i);
                            break;
                        }
                    }
                    // Styles are matched by name within the newly loaded list; with no match, the
                    // first style, which selectModel preselected, stays selected.
                    if (styleAdapter.getData() != null) {
                        for (int i = 0, count = styleAdapter.getData().size(); i < count; i++) {
                            if (createInfoDTO.style.equals(styleAdapter.getData().get(i).name)) {
                                selectStyle(i);
                                break;
                            }
                        }
                    }
                    if (pictureSizeAdapter.getData() != null) {

                        // A zero width or height would give no usable ratio, so the first picture
                        // size is chosen instead.
                        if (createInfoDTO.width != 0 && createInfoDTO.height != 0) {
                            boolean isSuccess = false;
                            // For example, 512 by 1024 gives 0.5 and matches the second entry; the
                            // comparison is exact, so a ratio not listed in init falls through to
                            // the first size.
                            double currentRate = createInfoDTO.width * 1.0 / (createInfoDTO.height * 1.0);
                            for (int i = 0, count = pictureSizeAdapter.getData().size(); i < count; i++) {
                                if (currentRate != pictureSizeAdapter.getData().get(i).valueDouble) {
                                    continue;
                                }
                                // The position in the picture-size list is also the index into
                                // ViewHelper.getDefinitionGroups(), so the two lists must stay in
                                // the same order.
                                selectPictureSize(i);
                                isSuccess = true;

                                // selectPictureSize has just loaded this same group, and the loop
                                // then marks the exact saved width and height, so the first
                                // definition is the fallback.
                                List<DefinitionBean> definitionBeans = ViewHelper.getDefinitionGroups().get(i);
                                boolean hasSelect = false;
                                for (DefinitionBean bean : definitionBeans) {
                                    if (bean.width == createInfoDTO.width && bean.height == createInfoDTO.height) {
                                        bean.isSelect = true;
                                        hasSelect = true;
                                    } else {
                                        bean.isSelect = false;
                                    }
                                }

                                // If no resolution in the group matches exactly, the first one is
                                // marked so the list never ends up with nothing selected.
                                if (!hasSelect) {
                                    definitionBeans.get(0).isSelect = true;
                                }

                                definitionAdapter.setList(definitionBeans);
                                break;
                            }

                            if (!isSuccess) {
                                selectPictureSize(0);
                            }
                        } else {
                            selectPictureSize(0);
                        }
                    }
                    // A saved prompt equal to the input hint is treated as no prompt, and the box
                    // is left empty.
                    binding.etInput.setText(binding.etInput.getHint().toString().equals(createInfoDTO.prompt) ? "" : createInfoDTO.prompt);
                }
            }
        }
    }

    /**
     * Resuming re-runs refreshData, so quotas and VIP status are rechecked each time the fragment
     * comes back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * 加载首页banner
     */
    public void loadBanners() {
        // Fetches banners with an empty argument. A non-empty result is shown, and an empty one
        // hides the carousel.
        UserActions.loadGameBanners((BaseActivity) getActivity(), "", new ResultCallback<List<BannerImageBean>>() {

            @Override
            public void onSuccess(List<BannerImageBean> data) {
                if (data != null && data.size() > 0) {
                    binding.bannerView.setVisibility(View.VISIBLE);
                    bannerAdapter.setList(data);
                    binding.bannerView.setAdapter(bannerAdapter, 0);

                    bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
                        logInfo(binding.bannerView.getCurrentPager() + "   --- position = " + position);
                        // The item index is taken from the pager's current page, not from the
                        // position passed to the click listener, and used to look up the banner in
                        // the fetched list.
                        int currentIndex = binding.bannerView.getCurrentPager();
                        if (data.get(currentIndex) != null) {
                            NavigationHelper.openBanner((BaseActivity) getActivity(), data.get(currentIndex));
                        }
                    });
                } else {
                    binding.bannerView.setVisibility(View.GONE);
                }
            }

            // Failures are ignored, so the carousel keeps whatever visibility it had and
            // refreshData retries on the next resume.
            @Override
            public void onFailure(Object error) {

            }

        });
    }

    /**
     * 加载模型列表
     */
    public void loadModels() {
        // Failed responses go to handleResult. A successful but empty list leaves the current
        // models untouched.
        ApiClient.getModelList(new ApiCallback.ResultCallback<BaseResultBean<List<ModelList>>>(getContext()) {

            @Override
            public void onResult(BaseResultBean<List<ModelList>> result) {
                if (result.isSuccess()) {

                    if (result.data != null && result.data.size() > 0) {
                        modelList = result.data;

                        List<StringKeyValueBean> dataList = new ArrayList<>();
                        for (int i = 0; i < modelList.size(); i++) {
                            StringKeyValueBean keyValueBean = new StringKeyValueBean();
                            keyValueBean.title = modelList.get(i).name;
                            // Even and odd positions alternate between two selector icons, e.g.
                            // the third model, at index 2, gets the first icon.
                            keyValueBean.nativeImgId = (i % 2 == 0 ? R.drawable.ic_ai_model_1_selector : R.drawable.ic_ai_model_2_selector);

                            dataList.add(keyValueBean);
                        }

                        modelAdapter.setList(dataList);
                        // Auto-selecting the first model also loads its default prompt and styles,
                        // so the form is usable without a tap.
                        selectModel(0);
                    }
                } else {
                    handleResult(result);
                }
            }

        });
    }

    private void onModelItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectModel(position);
    }

    /**
     * 选择模型
     */
    public void selectModel(int position) {
        // Marks only the tapped model as selected, then reads selectedModel from modelList at the
        // same position; this relies on the adapter and the list sharing order.
        for (int i = 0, count = modelAdapter.getData().size(); i < count; i++) {
            modelAdapter.getData().get(i).isSelect = (i == position);
        }
        modelAdapter.notifyDataSetChanged();
        selectedModel = modelList.get(position);

        // 加载提示词
        fillDefaultPrompt();

        // 加载风格
        if (styleAdapter.getData().size() > 0) {
            // The old model's styles are removed before the new ones are added, because addData
            // appends rather than replaces.
            styleAdapter.getData().clear();
            styleAdapter.notifyDataSetChanged();
        }
        List<ModelList.StyleListDTO> styleListDTOS = selectedModel.style_list;
        if (styleListDTOS != null) {
            int styleCount = styleListDTOS.size();
            // Resets each style's isSelect flag so the first style is the default; a model with a
            // null style list leaves the style grid empty.
            for (int i = 0; i < styleCount; i++) {
                selectedModel.style_list.get(i).isSelect = (i == 0);
            }
            // Fewer than eight styles fit a single scrolling row. Eight or more use a horizontal
            // grid whose span of 2 means two rows, e.g. ten styles become two rows of five.
            if (styleCount < 8) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.recStyleSelect.setLayoutManager(layoutManager);
            } else {
                GridLayoutManager styleLayoutManager = new GridLayoutManager(getContext(), 2);
                styleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.recStyleSelect.setLayoutManager(styleLayoutManager);
            }
            styleAdapter.addData(selectedModel.style_list);
        }
    }

    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A non-VIP user tapping a style whose pay type is FREE_LIMIT sees the VIP guide and the
        // selection does not change; VIP users select any style.
        if (!isVip && ModelPayTypeEnum.FREE_LIMIT.getType().equals(styleAdapter.getData().get(position).pay_type)) {
            PopupDialogs.showGuideVipDialog(getActivity());
        } else {
            selectStyle(position);
        }
    }

    /**
     * 选择风格
     */
    public void selectStyle(int position) {
        // Single selection: every other style is cleared, so getSelectedStyle in submitCreation
        // sees exactly the tapped one.
        for (int i = 0, count = styleAdapter.getData().size(); i < count; i++) {
            styleAdapter.getData().get(i).isSelect = (i == position);
        }
        styleAdapter.notifyDataSetChanged();

    }

    private void onPictureSizeItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPictureSize(position);
    }

    /**
     * 选择图像比例
     */
    public void selectPictureSize(int position) {
        // Selecting a ratio also swaps the definition list to the group at the same index, so the
        // previous resolution choice does not carry over.
        for (int i = 0, count = pictureSizeAdapter.getData().size(); i < count; i++) {
            pictureSizeAdapter.getData().get(i).isSelect = (i == position);
        }
        pictureSizeAdapter.notifyDataSetChanged();

        definitionAdapter.getData().clear();
        definitionAdapter.notifyDataSetChanged();
        definitionAdapter.setList(ViewHelper.getDefinitionGroups().get(position));
    }

    private void onDefinitionItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Resolutions flagged isVip open the VIP guide for non-VIP users instead of being
        // selected.
        if (!isVip && definitionAdapter.getData().get(position).isVip) {
            PopupDialogs.showGuideVipDialog(getActivity());
        } else {
            selectDefinition(position);
        }
    }

    /**
     * 选择清晰度
     */
    public void selectDefinition(int position) {
        // Single selection within the current group; getSelectedDefinition in submitCreation reads
        // this flag.
        for (int i = 0, count = definitionAdapter.getData().size(); i < count; i++) {
            definitionAdapter.getData().get(i).isSelect = (i == position);
        }
        definitionAdapter.notifyDataSetChanged();
    }

    /**
     * 更新权重提示
     */
    public void updateWeightText() {
        // The weight is shown as a percentage inserted into the resource format, e.g. 50 becomes
        // "50%".
        binding.tvImgReference.setText(String.format(getString(R.string.str_ac_img_reference), imageWeight + "%"));
    }

    /**
     * 更新次数提示
     */
    public void updateCountText() {
        // Mirrors count in the number view; callers must call this after changing count.
        binding.tvNum.setText(String.valueOf(count));
    }

    /**
     * 更新剩余次数
     */
    public void updateRemainingTimes(RemainingTimes data) {
        // Null data shows zero for both quotas. The build button's label then depends on why: with
        // data, no creations left selects the share label; without data, being offline selects the
        // login label.
        remainingTimes = data;
        binding.tvVipChannelRemainingTimes.setText(String.format(getString(R.string.str_ac_vip_remaining_times_f), data != null ? data.fast_pass_remain : 0));
        binding.tvRemainingTimesF.setText(String.format(getString(R.string.str_ac_remaining_times_f), data != null ? data.creation_remain : 0));
        if (data != null) {
            binding.tvBuildNow.setText(data.creation_remain <= 0 ? R.string.str_ac_build_now_share : R.string.str_ac_build_now);
        } else {
            binding.tvBuildNow.setText(!isNetworkConnected() ? R.string.str_ac_build_now_login : R.string.str_ac_build_now);
        }
    }

    /**
     * 加载剩余次数
     */
    public void loadRemainingTimes() {
        // The plain build label is set before the request, so a stale share or login label is
        // replaced while the request is in flight.
        if (isNetworkConnected()) {
            binding.tvBuildNow.setText(R.string.str_ac_build_now);

            ApiClient.getRemainingTimes(new ApiCallback.ResultCallback<BaseResultBean<RemainingTimes>>(getContext()) {

                @Override
                public void onResult(BaseResultBean<RemainingTimes> result) {
                    if (result.isSuccess()) {
                        updateRemainingTimes(result.data);
                    } else {
                        handleResult(result);
                    }
                }

            });
        } else {
            // Offline clears remainingTimes, so submitCreation will try refreshData again on the
            // next tap.
            updateRemainingTimes(null);
        }
    }

    /**
     * 加载vip状态
     */
    public void loadVipStatus() {
        // A successful lookup sets isVip from the server; a failure keeps the previous value, and
        // offline always resets it to false.
        if (isNetworkConnected()) {
            UserActions.loadVipInfo((BaseActivity) getActivity(), new ResultCallback<UserMeVip>() {
                @Override
                public void onSuccess(UserMeVip data) {
                    isVip = data.is_vip;
                }

                @Override
                public void onFailure(Object error) {

                }
            });
        } else {
            isVip = false;
        }
    }

    /**
     * 更新带参考图片
     */
    public void updateReferenceImage() {
        // The select button and the preview layout swap visibility on whether a path is set.
        boolean isEmptyImage = TextUtils.isEmpty(imagePath);
        binding.tvImgSelect.setVisibility(isEmptyImage ? View.VISIBLE : View.GONE);
        binding.layImgSelect.setVisibility(isEmptyImage ? View.GONE : View.VISIBLE);
        if (isEmptyImage) {
            // Clearing the path also drops the bitmap, so submitCreation sends no reference image
            // afterwards.
            referenceBitmap = null;
            binding.imvImgSelect.setImageBitmap(null);
        } else {
            binding.tvImgSelect.setVisibility(View.GONE);
            binding.layImgSelect.setVisibility(View.VISIBLE);

            // The bitmap loads asynchronously, and referenceBitmap is only replaced once loading
            // succeeds; a failed load leaves the earlier value.
            ImageLoader2.loadBitmap(getContext(), imagePath, null, 0, 0, new ResultCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap data) {
                    referenceBitmap = data;
                    binding.imvImgSelect.setImageBitmap(data);
                }

                @Override
                public void onFailure(Object error) {

                }
            });
        }
    }

    /**
     * 填充默认的提示词
     */
    public void fillDefaultPrompt() {
        if (selectedModel != null) {
            // The server text is only stored: submitCreation falls back to defaultPrompt when the
            // input is empty and no reference image is set.
            ApiClient.getRoleDescription(selectedModel.id, new ApiCallback.ResultCallback<BaseResultBean<String>>(getContext()) {

                @Override
                public void onResult(BaseResultBean<String> result) {
                    if (result.isSuccess()) {
                        defaultPrompt = result.data;
                    } else {
                        handleResult(result);
                    }
                }

            });
        }
    }

    /**
     * 填充随机的提示词
     */
    public void fillRandomPrompt() {
        if (selectedModel != null) {
            // Uses the same request as fillDefaultPrompt but writes the result into the input box,
            // leaving the box unchanged when the server returns empty text.
            ApiClient.getRoleDescription(selectedModel.id, new ApiCallback.ResultCallback<BaseResultBean<String>>(getContext()) {

                @Override
                public void onResult(BaseResultBean<String> result) {
                    if (result.isSuccess()) {
                        if (!TextUtils.isEmpty(result.data)) {
                            binding.etInput.setText(result.data);
                        }
                    } else {
                        handleResult(result);
                    }
                }

            });
        }
    }

    /**
     * 构建创建
     */
    public void submitCreation() {
        // The checks run in order: network, loaded quotas, remaining creations, then a chosen
        // model; each failure stops the submission before any request is built.
        if (ensureNetwork()) {
            // 没有刷到用户数据的时候
            if (remainingTimes == null) {
                // Without quotas it only refreshes, so the user has to tap build again once the
                // data has arrived.
                refreshData();
                return;
            }
            // 没有剩余次数
            if (remainingTimes.creation_remain <= 0) {
                PopupDialogs.showRemainingTimesDialog(getActivity(), remainingTimes);
                return;
            }
            // 必须选择模型
            if (selectedModel == null) {
                return;
            }
            showLoading();

            CreationTaskAdd add = new CreationTaskAdd();
            add.model_id = selectedModel.id;
            // Reads the single selected style's id; selectModel always preselects the first style
            // of a non-empty list.
            add.style_id = styleAdapter.getSelectedStyle().id;

            String editContent = getTextString(binding.etInput);
            if (referenceBitmap != null) {
                if (TextUtils.isEmpty(editContent)) {
                    // With a reference image and no text, a fixed prompt is chosen by model id: id
                    // 1 gets one resource string and every other id the second.
                    add.prompt = getString(selectedModel.id == 1 ? R.string.str_ac_model_1 : R.string.str_ac_model_2);
                } else {
                    add.prompt = editContent;
                }
            } else {
                // Without an image, empty input falls back to the server-supplied defaultPrompt,
                // which is still an empty string if that request has not completed.
                add.prompt = TextUtils.isEmpty(editContent) ? defaultPrompt : editContent;
            }
            // The reference bitmap is sent inline as Base64 at quality 100; no image means a null
            // field.
            add.init_image = referenceBitmap != null ? BitmapHelper.bitmapToBase64(referenceBitmap, 100) : null;

            DefinitionBean definitionBean = definitionAdapter.getSelectedDefinition();
            // Width and height are only set when a resolution is selected; otherwise they stay at
            // CreationTaskAdd's defaults.
            if (definitionBean != null) {
                add.width = definitionBean.width;
                add.height = definitionBean.height;
            }
            // Converts the slider percentage to a fraction, e.g. 50 becomes 0.5.
            add.init_image_weight = imageWeight * 1.0 / 100;
            add.count = count;
            // The fast-pass flag comes straight from the VIP channel's selected state, which
            // onClick only sets when the user is VIP with passes left.
            add.use_fast_pass = binding.layVipChannel.isSelected();

            // 跳转参数
            AiCreationTaskData aiCreationTaskData = new AiCreationTaskData();
            // The model name, style name and prompt are captured before the form is reset, because
            // the success handler clears the inputs before navigating.
            aiCreationTaskData.model_name = selectedModel.name;
            aiCreationTaskData.style_name = styleAdapter.getSelectedStyle().name;
            aiCreationTaskData.prompt = add.prompt;

            // The loading indicator is dismissed in both onResult and onError, so it closes
            // however the request ends.
            ApiClient.submitCreationTask(add, new ApiCallback.ResultCallback<BaseResultBean<List<CreationTaskAddResult>>>(getContext()) {
                @Override
                public void onResult(BaseResultBean<List<CreationTaskAddResult>> result) {
                    dismissLoading();
                    if (result.isSuccess()) {
                        // Direct select calls bypass the VIP checks in the click handlers,
                        // resetting to the first entries unconditionally.
                        selectStyle(0);
                        // The simulated clicks reuse onClick's branches: closing the image clears
                        // the path and bitmap, the free channel is reselected, and the input is
                        // emptied.
                        binding.imvImgSelectClose.performClick();
                        // The picture size must be reset before the definition, because
                        // selectPictureSize loads group 0 that selectDefinition(0) then marks.
                        selectPictureSize(0);
                        selectDefinition(0);
                        binding.tvFreeChannel.performClick();
                        binding.tvInputClear.performClick();
                        // Restores the batch count and the slider to their defaults; setProgress
                        // also updates imageWeight through the listener.
                        count = 1;
                        updateCountText();
                        binding.sbImgReference.setProgress(50);

                        // 有 task_id，跳转到具体任务页面
                        if (result.data != null && result.data.size() > 0) {
                            // Every returned task id is passed to the details screen; an empty or
                            // missing list opens the creation list instead.
                            for (CreationTaskAddResult bean : result.data) {
                                aiCreationTaskData.taskId.add(bean.task_id);
                            }

                            NavigationHelper.openMyAiCreationDetails(getActivity(), 0L, aiCreationTaskData);
                        } else {
                            // 否则跳转到AI创造页
                            NavigationHelper.startActivityPlain(getActivity(), MyAiCreationListActivity.class, null);
                        }

                    } else {
                        handleResult(result);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network errors keep the base class handling and additionally close the
                    // loading indicator.
                    super.onError(e);
                    dismissLoading();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_img_select_close:
                // 清除选中的本地图
                imagePath = null;
                // Clearing the path lets updateReferenceImage hide the preview and drop the
                // bitmap.
                updateReferenceImage();
                break;
            case R.id.tv_img_select:
                // 打开选择图片页面
                ImagePreviewUtils.openPictureSelector(getActivity(), SelectMimeType.ofImage(), 1, false, false, true, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first picked item is used, and a cancelled or empty pick leaves
                        // the current image unchanged.
                        if (result != null && result.size() > 0) {
                            imagePath = ImagePreviewUtils.getRealPath(getContext(), result.get(0));
                            updateReferenceImage();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            case R.id.tv_free_channel:
                // The free and VIP channels behave as a two-way toggle through their selected
                // states.
                binding.tvFreeChannel.setSelected(true);
                binding.layVipChannel.setSelected(false);
                break;
            case R.id.lay_vip_channel:
                // The VIP channel is selectable only with network, VIP status and at least one
                // fast pass; non-VIP users see the guide dialog.
                if (ensureNetwork()) {
                    if (isVip) {
                        if (remainingTimes != null) {
                            if (remainingTimes.fast_pass_remain > 0) {
                                binding.tvFreeChannel.setSelected(false);
                                binding.layVipChannel.setSelected(true);

                                // 如果总数已经大于VIP数，清除设置回最大次数
                                if (count > remainingTimes.fast_pass_remain) {
                                    // The batch count is clamped to the remaining fast passes,
                                    // e.g. count 5 with 3 passes becomes 3 and a toast explains
                                    // why.
                                    count = remainingTimes.fast_pass_remain;
                                    updateCountText();
                                    toast(R.string.str_ac_insufficient_fast_generation_times);
                                }
                            } else {
                                toast(R.string.str_ac_insufficient_fast_generation_times);
                            }
                        } else {
                            // If quotas are not loaded yet, they are requested and the channel
                            // stays unchanged until the next tap.
                            loadRemainingTimes();
                        }
                    } else {
                        PopupDialogs.showGuideVipDialog(getActivity());
                    }
                }
                break;
            case R.id.imv_vip_channel_mark:
                PopupDialogs.showVipChannelPopup(getActivity(), binding.imvVipChannelMark, 2);
                break;
            case R.id.tv_input_clear:
                binding.etInput.setText("");
                break;
            case R.id.tv_input_random:
                fillRandomPrompt();
                break;
            case R.id.lay_build_now:
                submitCreation();
                break;
            case R.id.tv_num_reduce:
                // The count never drops below one.
                if (count > 1) {
                    count -= 1;
                    binding.tvNum.setText(String.valueOf(count));
                }
                break;
            case R.id.tv_num_add:
                if (ensureNetwork()) {
                    if (isVip) {
                        // 如果使用VIP通道
                        if (binding.layVipChannel.isSelected()) {
                            // On the VIP channel the count cannot pass the fast passes left; if
                            // quotas are not loaded, a load starts and the checks below still run.
                            if (remainingTimes != null) {
                                if (count >= remainingTimes.fast_pass_remain) {
                                    toast(R.string.str_ac_insufficient_fast_generation_times);
                                    return;
                                }
                            } else {
                                loadRemainingTimes();
                            }
                        }
                        // A single batch is capped at ten for VIP users.
                        int maxCount = 10;
                        if (count >= maxCount) {
                            toastMessage(String.format(getString(R.string.str_ac_maximum_single_batch_f), maxCount));
                            return;
                        }
                        // 只能使用最大剩余数
                        if (remainingTimes != null && count >= remainingTimes.creation_remain) {
                            // The count also cannot exceed the ordinary creations left, e.g. 4
                            // remaining stops the count at 4.
                            toast(R.string.str_ac_remaining_times_f2);
                            return;
                        }
                        count += 1;
                        updateCountText();
                    } else {
                        // 普通用户最多只能单次1次
                        if (count >= 1) {
                            // This class keeps count at one or more, so a non-VIP tap always lands
                            // on the VIP guide dialog.
                            PopupDialogs.showGuideVipDialog(getActivity());
                            return;
                        }

                        // 只能使用最大剩余数
                        if (remainingTimes != null && count >= remainingTimes.creation_remain) {
                            toast(R.string.str_ac_remaining_times_f2);
                            return;
                        }

                        count += 1;
                        updateCountText();
                    }
                }
                break;
            case R.id.tv_novice_guide:
                // Opens the guide page built from the base URL in the in-app browser, with the
                // guide string as its title.
                NavigationHelper.openWebUrl(getActivity(), UrlBuilder.buildUrl(UrlBuilder.getBaseUrl(), true, false), getString(R.string.str_ac_novice_guide_t));
                break;
            case R.id.imv_go_rpg:
                NavigationHelper.openRpgTab(getActivity());
                break;
            case R.id.imv_go_invitation:
                NavigationHelper.openMyInvitation(getActivity());
                break;
            case R.id.imv_go_invitation_close:
                // Only hides the invitation layout in this view; its click listeners stay
                // registered.
                binding.layGoInvitation.setVisibility(View.GONE);
                break;
            case R.id.tv_drawings_num_t:
                // Shares the channel popup with the VIP mark button, differing only in the type
                // argument passed.
                PopupDialogs.showVipChannelPopup(getActivity(), binding.tvDrawingsNumT, 1);
                break;
        }
    }

}
