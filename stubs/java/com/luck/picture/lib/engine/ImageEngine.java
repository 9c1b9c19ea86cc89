// Stand-in for PictureSelector (not served here): how the picker's previews load an image into a view, written from the project's callers.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
