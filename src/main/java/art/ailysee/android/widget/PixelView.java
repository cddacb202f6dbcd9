/*
 * Shows a character as six stacked ImageView layers (face, eyes, mouth, hair, clothes, head)
 * inflated from one layout. The constructors inflate and bind the layers once. setData then fills
 * each layer from an appearance record: a bundled drawable first, then a remote image, and
 * otherwise it clears the layer. Each layer is decided on its own, with no state shared between
 * them.
 */
package art.ailysee.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import art.ailysee.android.R;
import art.ailysee.android.bean.result.RoleRoleAll;

import java.util.Map;

import util.ViewHelper;
import app.util.ImageLoader2;

public class PixelView extends FrameLayout {
    public ImageView faceView;
    public ImageView eyesView;
    public ImageView mouthView;
    public ImageView hairView;
    public ImageView clothesView;
    public ImageView headView;
    public PixelView(Context context) {
        super(context);
        initView(context, null);
    }

    public PixelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflates into this FrameLayout with attachToRoot true, so the layout's views become children
     * here and findViewById can find them at once. setData relies on all six fields being bound.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lay_pixel_view, this, true);
        faceView = findViewById(R.id.imv_face);
        eyesView = findViewById(R.id.imv_eyes);
        mouthView = findViewById(R.id.imv_mouth);
        hairView = findViewById(R.id.imv_hair);
        clothesView = findViewById(R.id.imv_clothes);
        headView = findViewById(R.id.imv_head);
    }

    /**
     * A null record returns early and leaves the images set earlier untouched.
     */
    public void setData(RoleRoleAll.RoleListDTO.AppearanceDTO appearanceDTO) {
        if (appearanceDTO == null) {
            return;
        }
        // Keys are the part name, an underscore and the value, so a face value of 3 gives face_3.
        // Only a key present in the map selects a local drawable.
        Map<String, Integer> pixel = ViewHelper.getPixelResourceMap();
        String faceKey = "face_" + appearanceDTO.face;
        if (pixel.containsKey(faceKey)) {
            faceView.setImageResource(pixel.get(faceKey));
        } else if (!TextUtils.isEmpty(appearanceDTO.face_url)) {
            // The URL is used only when the key has no local drawable, so a mapped value wins even
            // when a URL is also present.
            ImageLoader2.loadUrlImage(getContext(), appearanceDTO.face_url, faceView);
        } else {
            // With neither a mapped key nor a URL, the layer is emptied so an image from an
            // earlier setData call does not linger.
            faceView.setImageDrawable(null);
        }
        // Eyes, mouth, hair, clothes and head repeat the same three-way choice, each with its own
        // prefix and URL field.
        String eyesKey = "eyes_" + appearanceDTO.eyes;
        if (pixel.containsKey(eyesKey)) {
            eyesView.setImageResource(pixel.get(eyesKey));
        } else if (!TextUtils.isEmpty(appearanceDTO.eyes_url)) {
            ImageLoader2.loadUrlImage(getContext(), appearanceDTO.eyes_url, eyesView);
        } else {
            eyesView.setImageDrawable(null);
        }
        String mouthKey = "mouth_" + appearanceDTO.mouth;
        if (pixel.containsKey(mouthKey)) {
            mouthView.setImageResource(pixel.get(mouthKey));
        } else if (!TextUtils.isEmpty(appearanceDTO.mouth_url)) {
            ImageLoader2.loadUrlImage(getContext(), appearanceDTO.mouth_url, mouthView);
        } else {
            mouthView.setImageDrawable(null);
        }
        String hairKey = "hair_" + appearanceDTO.hair;
        if (pixel.containsKey(hairKey)) {
            hairView.setImageResource(pixel.get(hairKey));
        } else if (!TextUtils.isEmpty(appearanceDTO.hair_url)) {
            ImageLoader2.loadUrlImage(getContext(), appearanceDTO.hair_url, hairView);
        } else {
            hairView.setImageDrawable(null);
        }
        String clothesKey = "clothes_" + appearanceDTO.clothes;
        if (pixel.containsKey(clothesKey)) {
            clothesView.setImageResource(pixel.get(clothesKey));
        } else if (!TextUtils.isEmpty(appearanceDTO.clothes_url)) {
            ImageLoader2.loadUrlImage(getContext(), appearanceDTO.clothes_url, clothesView);
        } else {
            clothesView.setImageDrawable(null);
        }
        String headKey = "head_" + appearanceDTO.head;
        if (pixel.containsKey(headKey)) {
            headView.setImageResource(pixel.get(headKey));
        } else if (!TextUtils.isEmpty(appearanceDTO.head_url)) {
            ImageLoader2.loadUrlImage(getContext(), appearanceDTO.head_url, headView);
        } else {
            headView.setImageDrawable(null);
        }
    }
}
