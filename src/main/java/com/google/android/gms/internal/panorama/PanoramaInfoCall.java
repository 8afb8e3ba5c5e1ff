/*
 * Loads panorama information for one Uri from the service, passing a listener that wraps this call
 * to receive the reply.
 */
package com.google.android.gms.internal.panorama;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Call to {@link PanoramaService#load} without granting access to the Uri.
 */
final class PanoramaInfoCall extends PanoramaCall {
    private final Uri uri;

    /**
     * panoramaApi is not kept; only the Uri is stored, for use in doCall.
     */
    PanoramaInfoCall(PanoramaApiImpl panoramaApi, GoogleApiClient googleApiClient, Uri uri) {
        super(googleApiClient);
        this.uri = uri;
    }

    @Override
    protected final void doCall(Context context, PanoramaService panoramaService) throws RemoteException {
        panoramaService.load(new PanoramaResultListenerImpl(this), uri, null, false);
    }
}
