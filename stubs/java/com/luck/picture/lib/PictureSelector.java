// Stand-in for PictureSelector (not served here): picks images through the system picker, turns its result into LocalMedia files and previews one image, written from the project's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    static ImageEngine imageEngine;
    static PictureSelectionModel lastRequest;
    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity != null ? activity.getApplicationContext()
                : fragment.requireContext().getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    /**
     * chooseMode is ignored and the system picker is always asked for images, while
     * PictureSelector's gallery offers audio or other media according to the mode.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** Shows medias[position] full screen; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Shows only the one image, with no swiping to the rest of medias as PictureSelector's
        // preview allows.
        Context context = activity != null ? activity : fragment.requireActivity();
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        String path = medias.get(position).getPath();
        if (imageEngine != null) {
            imageEngine.loadImage(context, path, imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
        dialog.show();
    }

    /**
     * The selection of the last forResult: the images passed in through selectionData, then each
     * newly picked one (content URIs are copied to a file in the cache folder), up to maxSelectNum.
     * In single mode only the new pick.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // PictureSelector reads the chosen list from the result Intent; this stub rebuilds it from
        // the returned URIs and the statics set by the most recent forResult, so the result
        // follows whichever request was started last.
        List<LocalMedia> result = new ArrayList<>();
        int max = Integer.MAX_VALUE;
        if (lastRequest != null) {
            max = lastRequest.selectionMode == PictureConfig.MULTIPLE ? lastRequest.maxSelectNum : 1;
            if (lastRequest.selectionMode == PictureConfig.MULTIPLE) {
                result.addAll(lastRequest.selectionData);
            }
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String file = toFile(uri);
            boolean known = false;
            for (LocalMedia media : result) {
                known |= file != null && file.equals(media.getPath());
            }
            if (file != null && !known && result.size() < max) {
                result.add(new LocalMedia(file));
            }
        }
        return result;
    }

    private static String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(appContext.getCacheDir(), "picked_" + Integer.toHexString(uri.toString().hashCode()) + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
