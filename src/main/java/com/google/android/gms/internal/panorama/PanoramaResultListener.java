package com.google.android.gms.internal.panorama;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Receives the answer of {@link PanoramaService#load}.
 */
public interface PanoramaResultListener {
    /**
     * Gets the service's status together with the viewer intent that comes with it.
     */
    void onPanoramaInfoLoaded(Status status, Intent viewerIntent);
}
