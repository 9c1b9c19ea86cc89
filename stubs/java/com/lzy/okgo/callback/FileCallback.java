// Stand-in for OkGo 3.x (not served here): callback that saves the response to a file in the app's download folder, written from the project's callers.
package com.lzy.okgo.callback;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * Saves into the app's external files folder "download" (the cache folder's "download" when
 * there is no external storage), named after the last segment of the URL path.
 */
public abstract class FileCallback extends AbsCallback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        Context context = OkGo.getInstance().getContext();
        File folder = context.getExternalFilesDir("download");
        if (folder == null) {
            folder = new File(context.getCacheDir(), "download");
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        String name = null;
        for (String segment : response.request().url().pathSegments()) {
            if (!segment.isEmpty()) {
                name = segment;
            }
        }
        if (name == null) {
            name = "download_" + System.currentTimeMillis();
        }
        File file = new File(folder, name);
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        try {
            sink.writeAll(response.body().source());
        } finally {
            sink.close();
        }
        return file;
    }
}
