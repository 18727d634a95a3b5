// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): picks images or video
// through the system picker or camera, and reads the picked files back from the result Intent
// (one Uri or ClipData). Content Uris are copied into the app's cache dir so callers get file
// paths.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The app context and options of the last picker started; the result is read with them. */
    private static Context sContext;
    private static PictureSelectionModel sLastModel;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    void start(PictureSelectionModel model, Intent intent, int requestCode) {
        sContext = activity.getApplicationContext();
        sLastModel = model;
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the picked Uris straight from the Intent, whereas PictureSelector reads back the
     * LocalMedia list that its own picker activity returned.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        PictureSelectionModel model = sLastModel;
        int max = model == null ? uris.size()
                : model.selectionMode == PictureConfig.SINGLE ? 1 : model.maxSelectNum;
        for (int i = 0; i < uris.size() && result.size() < max; i++) {
            String path = toPath(uris.get(i), i);
            if (path == null) continue;
            boolean compress = model != null && model.compress;
            boolean crop = model != null && model.enableCrop;
            // compressPath and cutPath point at the picked file itself, unlike PictureSelector,
            // which writes a compressed or cropped copy and gives that copy's path.
            result.add(new LocalMedia(path, compress ? path : null, crop ? path : null));
        }
        return result;
    }

    private static String toPath(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (sContext == null) return null;
        ContentResolver resolver = sContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(sContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
