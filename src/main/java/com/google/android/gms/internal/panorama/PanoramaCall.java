/*
 * Base for Panorama API calls: on a connected client it hands doCall the client's context and
 * service. When the call fails, it builds a result with the failing status and no viewer intent.
 * CLIENT_KEY ties each call to the PanoramaService.Client of the API client.
 */
package com.google.android.gms.internal.panorama;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.panorama.PanoramaApi.PanoramaResult;

/**
 * A call to the {@link PanoramaService}, run on a connected {@link PanoramaService.Client}.
 */
abstract class PanoramaCall extends BaseImplementation.ApiMethodImpl<PanoramaResult, PanoramaService.Client> {
    /**
     * One shared key, so every call looks up the same client.
     */
    static final Api.AnyClientKey<PanoramaService.Client> CLIENT_KEY = new Api.AnyClientKey<>();

    PanoramaCall(GoogleApiClient googleApiClient) {
        super(CLIENT_KEY, googleApiClient);
    }

    /**
     * Builds a result whose getters return the two given values unchanged; viewerIntent may be
     * null.
     */
    static PanoramaResult result(final Status status, final Intent viewerIntent) {
        return new PanoramaResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public Intent getViewerIntent() {
                return viewerIntent;
            }
        };
    }

    protected abstract void doCall(Context context, PanoramaService panoramaService) throws RemoteException;

    @Override
    protected final void doExecute(PanoramaService.Client client) throws RemoteException {
        // Final so subclasses only implement doCall and do not touch the client themselves.
        doCall(client.getContext(), client.getService());
    }

    @Override
    protected final PanoramaResult createFailedResult(Status status) {
        // Failure results never carry a viewer intent.
        return result(status, null);
    }
}
