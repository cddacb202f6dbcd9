/*
 * Wraps the views of the ps_custom_preview_video layout: a FrameLayout root holding a play-button
 * image, a PlayerView, a zoomable PhotoView and a ProgressBar. The inflate methods build the view
 * tree from the layout and hand its root to bind. bind looks up each child by id and either
 * returns a binding holding all four or throws, naming the first id it could not find. The fields
 * are final and set once by the constructor.
 */
package art.ailysee.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import art.ailysee.android.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.luck.picture.lib.photoview.PhotoView;

public final class PsCustomPreviewVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PhotoView previewImage;

  @NonNull
  public final ProgressBar progress;

  public PsCustomPreviewVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPlayVideo,
      @NonNull PlayerView playerView, @NonNull PhotoView previewImage,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.playerView = playerView;
    this.previewImage = previewImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. Attaching is done by
    // addView below, so attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.ps_custom_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomPreviewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_play_video;
      // Children are checked in the order play icon, player, preview image, progress; if two are
      // absent, only the first one is reported.
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout's root is a FrameLayout.
      return new PsCustomPreviewVideoBinding((FrameLayout) rootView, ivPlayVideo, playerView,
          previewImage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
