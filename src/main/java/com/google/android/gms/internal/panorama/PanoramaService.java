package com.google.android.gms.internal.panorama;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;

/**
 * The panorama service of Google Play services.
 */
public interface PanoramaService {

    /**
     * Loads the panorama information of the Uri and answers through the callback.
     *
     * @param uriGranted whether the caller granted the service read access to the Uri.
     */
    void load(PanoramaResultListener callback, Uri uri, Bundle extras, boolean uriGranted) throws RemoteException;

    /**
     * A client connected to the service, on which a {@link PanoramaCall} runs.
     */
    interface Client extends Api.AnyClient {
        /**
         * The context passed to a call's doCall together with the service.
         */
        Context getContext();

        /**
         * The service that a call sends load to.
         */
        PanoramaService getService();
    }
}
