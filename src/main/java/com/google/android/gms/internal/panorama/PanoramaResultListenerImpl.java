package com.google.android.gms.internal.panorama;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Sets the answer of the service as the result of the call.
 */
final class PanoramaResultListenerImpl implements PanoramaResultListener {
    private final PanoramaCall call;

    PanoramaResultListenerImpl(PanoramaCall call) {
        this.call = call;
    }

    @Override
    public void onPanoramaInfoLoaded(Status status, Intent viewerIntent) {
        // Wraps status and intent into the call's result type and sets it on the call this
        // listener was made for.
        call.setResult(PanoramaCall.result(status, viewerIntent));
    }
}
