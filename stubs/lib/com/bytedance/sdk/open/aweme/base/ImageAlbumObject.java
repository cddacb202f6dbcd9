// Plain stand-in for the unserved Douyin open SDK: images shared by their file paths.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class ImageAlbumObject implements IMediaObject {

    public ArrayList<String> mImagePaths;
    public boolean isImageAlbum;

    public ImageAlbumObject(ArrayList<String> imagePaths, boolean isImageAlbum) {
        this.mImagePaths = imagePaths;
        this.isImageAlbum = isImageAlbum;
    }
}
