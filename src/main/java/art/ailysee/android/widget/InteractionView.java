/*
 * Shows one interaction choice. initView inflates the layout into this FrameLayout and keeps its
 * three pictures, setContent fills two of them, and setImvImgSelectShow toggles the mark.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import art.ailysee.android.R;

/**
 * One interaction choice, inflated from lay_interaction_view: its picture, its name picture and a
 * selection mark.
 */
public class InteractionView extends FrameLayout {
    public ImageView contentView;
    public ImageView nameView;
    public ImageView selectView;

    public InteractionView(Context context) {
        super(context);
        initView(context, null);
    }

    public InteractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Goes through the two-argument constructor, so defStyleAttr does not reach FrameLayout and
     * initView runs once.
     */
    public InteractionView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lay_interaction_view, this);
        // Looked up after the inflate, which has already attached the layout to this view.
        contentView = findViewById(R.id.imv_content);
        nameView = findViewById(R.id.imv_img_name);
        selectView = findViewById(R.id.imv_img_select);
    }

    /**
     * Both pictures are replaced on each call, from drawable resource ids.
     */
    public void setContent(@DrawableRes int content, @DrawableRes int name) {
        contentView.setImageResource(content);
        nameView.setImageResource(name);
    }

    public void setImvImgSelectShow(boolean isShow) {
        // INVISIBLE keeps the mark's space, so the pictures do not move.
        selectView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }
}
