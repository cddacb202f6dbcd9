// Plain stand-in for the unserved Douyin open SDK: images shared by their file paths (not kept: nothing is shared here).
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageAlbumObject implements IMediaObject {

    public ImageAlbumObject(ArrayList<String> imagePaths, boolean isImageAlbum) {
    }
}
