/*
 * A personality card that shows either an awakened personality type, with its logo, a six-part
 * intro, a description and interest tags, or a placeholder for the unknown state. The constructors
 * inflate the layout and wire the child views. bind then stores the user id and soul data in
 * fields and sets each view's content and visibility. The click handlers for awaken, share and
 * expand read those stored fields, so bind has to run before they fire. setShowShare must also be
 * called before bind, because bind reads the flag only at that point.
 */
package art.ailysee.android.widget;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import art.ailysee.android.R;
import art.ailysee.android.adapter.InterestsTagsAdapter;
import art.ailysee.android.bean.other.MessageEvent;
import art.ailysee.android.bean.result.RoleSoulMine;
import art.ailysee.android.enums.PersonalityTypeEnum;
import art.ailysee.android.widget.recycler.FlowLayoutManager;
import art.ailysee.android.widget.recycler.RecycleViewDivider;

import api2.UrlBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util.DisplayUtils;
import app.util.SpanTextUtil;
import app.util.Analytics;
import util.ViewHelper;
import app.util.NavigationHelper;
import app.util.ShareHelper;

public class PersonalityView extends FrameLayout {


    public PersonalityView(Context context) {
        super(context);
        init(context, null);
    }

    public PersonalityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Delegates to the two-argument constructor, so defStyleAttr is not passed on to the
     * superclass.
     */
    public PersonalityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * Inflating with a non-null root attaches the layout to this view, so the findViewById calls
     * can resolve the children.
     */
    public final void init(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.lay_personality_view, this);
        statusView = findViewById(R.id.imv_personality_status);
        titleView = findViewById(R.id.tv_personality);
        descView = findViewById(R.id.tv_personality_d);
        awakenButton = findViewById(R.id.tv_go_to_awakening);
        introView = findViewById(R.id.tv_personality_intro);
        expandView = findViewById(R.id.imv_personality_expand);
        dividerView = findViewById(R.id.v_line);
        interestsTitleView = findViewById(R.id.tv_interests_ta);
        interestsList = findViewById(R.id.rec_interests_ta);
        shareView = findViewById(R.id.tv_interests_share);
        awakenButton.setOnClickListener(this::onAwakenClick);
        interestsList.setLayoutManager(new FlowLayoutManager());
        // Adds two 6dp divider decorations that differ only in their second argument. They are
        // added once here so that repeated bind calls do not stack more spacing.
        interestsList.addItemDecoration(new RecycleViewDivider(getContext(), 0, DisplayUtils.dpToPx(getContext(), 6.0F), false));
        interestsList.addItemDecoration(new RecycleViewDivider(getContext(), 1, DisplayUtils.dpToPx(getContext(), 6.0F), false));
    }

    /**
     * Visibility rules, for example: with canAwaken true and soulMine null, hasAwaken is false, so
     * the awaken button shows while the intro, expand, divider and share views are all hidden.
     */
    public void bind(boolean canAwaken, long userId, RoleSoulMine soulMine) {
        this.canAwaken = canAwaken;
        this.userId = userId;
        this.soulMine = soulMine;
        boolean hasAwaken = soulMine != null && soulMine.has_awake;
        if (hasAwaken) {
            // The listener is created once per awakened bind and captures the soulMine passed to
            // that call.
            shareView.setOnClickListener(v -> onShareClick(soulMine, v));
            PersonalityTypeEnum type = PersonalityTypeEnum.createStoreTypeEnum(soulMine.soul);
            // When the soul string maps to no enum value, the status image and intro text are left
            // as an earlier bind set them; the title and description below are still updated.
            if (type != null) {
                statusView.setImageResource(type.getLogoResId());
                // The array must have at least six entries, or the indexing throws
                // ArrayIndexOutOfBoundsException.
                int[] introStrResId = type.getIntroStrResId();
                String intro1 = getContext().getString(introStrResId[0]);
                String intro2 = getContext().getString(introStrResId[1]);
                String intro3 = getContext().getString(introStrResId[2]);
                String intro4 = getContext().getString(introStrResId[3]);
                String intro5 = getContext().getString(introStrResId[4]);
                String intro6 = getContext().getString(introStrResId[5]);

                String introStr = intro1 + "\n\n" + intro2 + "\n\n" + intro3 + "\n\n" + intro4 + "\n\n" + intro5 + "\n\n" + intro6;

                SpannableString spannableString = new SpannableString(introStr);
                // Each call wraps the previous result in a new SpannableString, which keeps the
                // spans already applied. Parts 1, 3 and 5 are coloured in turn, and parts 2, 4 and
                // 6 keep the default colour.
                spannableString = SpanTextUtil.highlightMatches(getContext().getResources().getColor(R.color.color_111518), new SpannableString(spannableString), intro1, true);
                spannableString = SpanTextUtil.highlightMatches(getContext().getResources().getColor(R.color.color_DD855F), new SpannableString(spannableString), intro3, true);
                spannableString = SpanTextUtil.highlightMatches(getContext().getResources().getColor(R.color.color_58B398), new SpannableString(spannableString), intro5, true);
                introView.setText(spannableString);
            }
        } else {
            statusView.setImageResource(R.drawable.ic_unknown_personality);
        }
        awakenButton.setVisibility(canAwaken && !hasAwaken ? VISIBLE : GONE);

        introView.setVisibility(hasAwaken ? VISIBLE : GONE);
        // Every bind collapses the intro back to four lines, and the expand icon becomes visible
        // again, even if the user had expanded it earlier.
        introView.setMaxLines(4);
        expandView.setVisibility(hasAwaken ? VISIBLE : GONE);
        expandView.setOnClickListener(this::onExpandClick);
        dividerView.setVisibility(hasAwaken ? VISIBLE : GONE);
        // The share option needs three conditions at once: showShare from setShowShare, the
        // canAwaken argument and an awakened soul.
        shareView.setVisibility(showShare && canAwaken && hasAwaken ? VISIBLE : GONE);

        if (hasAwaken) {
            titleView.setText(soulMine.soul);
            descView.setText(String.format(getContext().getString(R.string.str_rph_personality_f), ViewHelper.getLetterLabels(getContext(), soulMine.soul), soulMine.relative_character));
            setInterestsData(soulMine.hobbies);
        } else {
            titleView.setText(R.string.str_rph_unknown_personality);
            descView.setText(R.string.str_rph_unknown_personality_d);
            setInterestsData(null);
        }
    }

    private void onExpandClick(View view) {
        // Expansion only goes one way: the icon hides itself, and only the next bind brings back
        // the four-line limit.
        introView.setMaxLines(Integer.MAX_VALUE);
        expandView.setVisibility(GONE);
    }

    public void setInterestsData(List<String> data) {
        // Null and empty lists are treated alike, hiding both the heading and the list. Each
        // non-empty call builds a new adapter instead of reusing the previous one.
        boolean canVisibility = data != null && data.size() > 0;
        interestsTitleView.setVisibility(canVisibility ? VISIBLE : GONE);
        interestsList.setVisibility(canVisibility ? VISIBLE : GONE);
        if (canVisibility) {
            InterestsTagsAdapter adapter = new InterestsTagsAdapter();
            adapter.setList(data);
            interestsList.setAdapter(adapter);
        }
    }

    private void onShareClick(RoleSoulMine soulMine, View v) {
        Analytics.logEvent(getContext(), "soul_share");
        // The cast requires the view's context to be an Activity and otherwise throws
        // ClassCastException.
        ShareHelper.showRpgSoulPoster((Activity) getContext(), soulMine.soul);
    }

    private void onAwakenClick(View v) {
        // The event is posted on every click, before either navigation path runs.
        EventBus.getDefault().post(new MessageEvent(14));
        // Opens the native screen only when the stored visitor history has a non-empty mobile
        // value. In every other case, including a null soulMine, it opens a web page built from
        // the base URL.
        if (soulMine != null && soulMine.soul_visitor_his != null && !TextUtils.isEmpty(soulMine.soul_visitor_his.mobile)) {
            NavigationHelper.openRpgHasSoul(getContext(), userId, soulMine.soul, soulMine.soul_visitor_his.mobile, soulMine.soul_visitor_his.inject_date);
        } else {
            NavigationHelper.openWebPage((Activity) getContext(), UrlBuilder.build(UrlBuilder.getBaseUrl(), false, true), null);
        }
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public RecyclerView interestsList;
    public ImageView statusView, expandView;
    /**
     * Holds the last value passed to bind, which may be null; the awaken click handler reads it
     * later.
     */
    public RoleSoulMine soulMine;

    public boolean canAwaken, showShare;

    public TextView titleView, descView, awakenButton, introView, shareView, interestsTitleView;
    public View dividerView;

    public long userId;


}
