// Stand-in for the share SDK's image (com.umeng.socialize.media.UMImage): an image address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
