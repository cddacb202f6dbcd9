/*
 * Plays a looping demo video with no controls, and a long press on the preview area passes a
 * rendered snapshot of it to ClipboardUtil.saveBitmap. init creates an ExoPlayer, attaches it to
 * the player view and starts playback; onDestroy releases whatever player the view holds.
 * dispatchKeyEvent sends back-key releases to onBackPressed.
 */
package art.ailysee.android.ui.activity.rpg;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import art.ailysee.android.R;
import art.ailysee.android.databinding.ActivityRpgSoulPreviewBinding;
import art.ailysee.android.ui.base.BaseActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

import app.util.BitmapHelper;
import app.util.ClipboardUtil;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;

public class RpgSoulPreviewActivity extends BaseActivity<ActivityRpgSoulPreviewBinding> implements View.OnClickListener {

    @Override
    public void init() {
        setNavigationBarColor(R.color.black);
        StatusBarUtils.setTransparentStatusBar(this);
        binding.imvBack.setOnClickListener(this);
        int statusHeight = ScreenUtil.getStatusBarHeight(currentActivity);
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) binding.imvBack.getLayoutParams();
        // Puts the back icon directly under the transparent status bar, with no extra margin.
        ll.topMargin = statusHeight;
        binding.imvBack.setSelected(true);
        //预览
        binding.layPreview.setOnLongClickListener(this::onPreviewLongClick);
        //视频
        binding.playerView.setUseController(false);
        // The view holds the player from here on; releasePlayer and playVideo reach it through the
        // view, so no field keeps it.
        ExoPlayer player = new ExoPlayer.Builder(this)
                .build();
        binding.playerView.setPlayer(player);
        playVideo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackClick();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        statusBarColor = R.color.app_bg_green;
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    private boolean onPreviewLongClick(View v) {
        // Drawing over white makes transparent parts of the preview come out white in the bitmap.
        Bitmap bitmap = BitmapHelper.viewToBitmapWithBackground(binding.layPreview, Color.WHITE);
        ClipboardUtil.saveBitmap(currentActivity, bitmap);
        // Returning true consumes the long press, so no click follows.
        return true;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    public void releasePlayer() {
        Player player = binding.playerView.getPlayer();
        if (player != null) {
            // Runs only from onDestroy, after which the view still references the released player.
            player.release();
        }
    }

    public void playVideo() {
        Player player = binding.playerView.getPlayer();
        if (player != null) {
            String videoUrl = "https://cdn.media.example/video/chat_demo.mp4";
            // A content: string is parsed as a Uri, an http string is passed directly, and
            // anything else is treated as a local file path; the fixed http URL takes the middle
            // branch.
            MediaItem mediaItem = PictureMimeType.isContent(videoUrl)
                    ? MediaItem.fromUri(Uri.parse(videoUrl))
                    : PictureMimeType.isHasHttp(videoUrl)
                    ? MediaItem.fromUri(videoUrl)
                    : MediaItem.fromUri(Uri.fromFile(new File(videoUrl)));
            // Repeat-all loops the single item without end; prepare starts loading, and play
            // begins output once the player is ready.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On the back key's release, onBackPressed runs and true stops further dispatch; presses
        // and all other keys go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onBackPressed();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }
}
