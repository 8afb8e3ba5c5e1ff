package com.google.android.gms.internal.panorama;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Status;

/**
 * Revokes the read grant of the Uri when the answer arrives, then passes the answer on.
 */
final class UriGrantingCallback implements PanoramaResultListener {
    private final Context context;
    private final Uri uri;
    private final PanoramaResultListener listener;

    UriGrantingCallback(Context context, Uri uri, PanoramaResultListener listener) {
        this.context = context;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public void onPanoramaInfoLoaded(Status status, Intent viewerIntent) {
        // Revokes before forwarding, so the grant is gone before the caller sees the answer. This
        // runs for every status, failures included.
        PanoramaApiImpl.revokeAccess(context, uri);
        listener.onPanoramaInfoLoaded(status, viewerIntent);
    }
}
