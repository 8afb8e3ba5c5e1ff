// Stand-in for the panorama service of Google Play services (a host program): reads the image through the
// ContentResolver and answers with a viewer Intent for it, or a failure status when it cannot open it.
package com.google.android.gms.panorama.service;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.panorama.PanoramaResultListener;
import com.google.android.gms.internal.panorama.PanoramaService;

import java.io.IOException;
import java.io.InputStream;

public final class PanoramaServiceStandIn implements PanoramaService {
    private final ContentResolver resolver;

    public PanoramaServiceStandIn(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public void load(PanoramaResultListener callback, Uri uri, Bundle extras, boolean uriGranted) {
        try (InputStream in = resolver.openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // the whole image is read
            }
        } catch (IOException e) {
            callback.onPanoramaInfoLoaded(new Status(CommonStatusCodes.ERROR, "Cannot open " + uri + ": " + e.getMessage()), null);
            return;
        }
        callback.onPanoramaInfoLoaded(Status.RESULT_SUCCESS, new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"));
    }
}
