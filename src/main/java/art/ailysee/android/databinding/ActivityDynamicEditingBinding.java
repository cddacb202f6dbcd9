/*
 * Binds the activity_dynamic_editing layout to typed fields: an input field, an image, a topic
 * list and several text views under a title bar. An inflate overload creates the view tree and
 * calls bind. bind looks up nine children in a fixed order and builds the binding only if every
 * one is found. The root must be a RelativeLayout, because bind casts it to that type.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;
import art.ailysee.android.widget.BaseTitleBar;
import art.ailysee.android.widget.NiceImageView;

public final class ActivityDynamicEditingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBar baseTitleBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final NiceImageView imvImg;

  @NonNull
  public final RecyclerView recyListTopic;

  @NonNull
  public final TextView tvAddCustom;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTopicF;

  @NonNull
  public final View vLine;

  /**
   * Assigns the arguments as given; only bind checks that each one exists in the layout.
   */
  public ActivityDynamicEditingBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBar baseTitleBar, @NonNull EditText etInput,
      @NonNull NiceImageView imvImg, @NonNull RecyclerView recyListTopic,
      @NonNull TextView tvAddCustom, @NonNull TextView tvLen, @NonNull TextView tvSave,
      @NonNull TextView tvTopicF, @NonNull View vLine) {
    this.rootView = rootView;
    this.baseTitleBar = baseTitleBar;
    this.etInput = etInput;
    this.imvImg = imvImg;
    this.recyListTopic = recyListTopic;
    this.tvAddCustom = tvAddCustom;
    this.tvLen = tvLen;
    this.tvSave = tvSave;
    this.tvTopicF = tvTopicF;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_dynamic_editing, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicEditingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of the lookups below decides which id is reported when more than one view is
    // missing: the earliest one in this sequence wins.
    missingId: {
      id = R.id.base_title_bar;
      BaseTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imv_img;
      NiceImageView imvImg = ViewBindings.findChildViewById(rootView, id);
      if (imvImg == null) {
        break missingId;
      }

      id = R.id.recy_list_topic;
      RecyclerView recyListTopic = ViewBindings.findChildViewById(rootView, id);
      if (recyListTopic == null) {
        break missingId;
      }

      id = R.id.tv_add_custom;
      TextView tvAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustom == null) {
        break missingId;
      }

      id = R.id.tv_len;
      TextView tvLen = ViewBindings.findChildViewById(rootView, id);
      if (tvLen == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_topic_f;
      TextView tvTopicF = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicF == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned non-null views.
      return new ActivityDynamicEditingBinding((RelativeLayout) rootView, baseTitleBar, etInput,
          imvImg, recyListTopic, tvAddCustom, tvLen, tvSave, tvTopicF, vLine);
    }
    // id still holds the failed lookup's value here, for example R.id.tv_len if only that view is
    // missing, and its resource name becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
