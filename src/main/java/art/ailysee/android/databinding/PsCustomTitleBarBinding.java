/*
 * Binds the views of the ps_custom_title_bar layout, which is inflated straight into a
 * caller-supplied parent rather than under a root of its own. The parent then serves as the
 * binding's root. bind searches it for the ten title-bar views by id, returning a binding with all
 * of them or throwing with the name of the first id it cannot find. There is no detached inflate
 * and no attachToParent flag, so a parent is always required.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

import com.luck.picture.lib.widget.MarqueeTextView;

import java.util.Objects;

public final class PsCustomTitleBarBinding implements ViewBinding {
  /**
   * When built through inflate this is the parent passed in, not a view created from the layout,
   * so getRoot returns the caller's container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final RelativeLayout albumBg;

  @NonNull
  public final View albumClick;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MarqueeTextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View titleBarLine;

  @NonNull
  public final View topStatusBar;

  public PsCustomTitleBarBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull ImageView delete, @NonNull ImageView leftBack, @NonNull RelativeLayout albumBg,
      @NonNull View albumClick, @NonNull TextView cancel, @NonNull MarqueeTextView title,
      @NonNull RelativeLayout titleBar, @NonNull View titleBarLine, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.delete = delete;
    this.leftBack = leftBack;
    this.albumBg = albumBg;
    this.albumClick = albumClick;
    this.cancel = cancel;
    this.title = title;
    this.titleBar = titleBar;
    this.titleBarLine = titleBarLine;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root adds the inflated views to parent; the
    // returned view is not used.
    inflater.inflate(R.layout.ps_custom_title_bar, parent);
    // Binding runs on the whole parent, so lookups may also reach views the parent held before
    // this layout was added.
    return bind(parent);
  }

  @NonNull
  public static PsCustomTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go in a fixed order, from ps_iv_arrow through to top_status_bar; with several ids
      // absent, only the first is named in the exception.
      id = R.id.ps_iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ps_iv_left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_bg;
      RelativeLayout albumBg = ViewBindings.findChildViewById(rootView, id);
      if (albumBg == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_click;
      View albumClick = ViewBindings.findChildViewById(rootView, id);
      if (albumClick == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ps_tv_title;
      MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_line;
      View titleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      return new PsCustomTitleBarBinding(rootView, arrow, delete, leftBack, albumBg, albumClick,
          cancel, title, titleBar, titleBarLine, topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
