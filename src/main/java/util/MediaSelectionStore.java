package util;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide holder of the media picked in the picture selector. AppApplication empties it at
 * start and on every activity resume and destroy, so a selection never leaks into another
 * screen.
 */
public class MediaSelectionStore {
    private static final MediaSelectionStore INSTANCE = new MediaSelectionStore();

    private final List<LocalMedia> selectedMedia = new ArrayList<>();

    public static MediaSelectionStore getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        selectedMedia.clear();
    }
}
