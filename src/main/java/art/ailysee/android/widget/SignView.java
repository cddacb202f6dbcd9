/*
 * Shows one sign-in cell made of four image layers: main image, gift, day and a selection marker.
 * The constructors inflate and bind them once, and setImages and setImvImgSelectShow then update
 * them.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import art.ailysee.android.R;

public class SignView extends FrameLayout {
    public ImageView imageView;
    public ImageView giftView;
    public ImageView dayView;
    public ImageView selectView;
    public SignView(Context context) {
        super(context);
        initView(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passes straight to the two-argument constructor, so defStyleAttr is not applied.
        this(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lay_sign_view, this);
        giftView = findViewById(R.id.imv_sign_gift);
        dayView = findViewById(R.id.imv_day);
        selectView = findViewById(R.id.imv_img_select);
        imageView = findViewById(R.id.imv_img);
    }

    public void setImages(@DrawableRes int image, @DrawableRes int gift, @DrawableRes int date) {
        imageView.setImageResource(image);
        giftView.setImageResource(gift);
        dayView.setImageResource(date);
    }

    public void setImvImgSelectShow(boolean isShow) {
        // INVISIBLE rather than GONE keeps the marker's space, so hiding it does not shift the
        // other layers.
        selectView.setVisibility(isShow ? VISIBLE: INVISIBLE);
    }
}
