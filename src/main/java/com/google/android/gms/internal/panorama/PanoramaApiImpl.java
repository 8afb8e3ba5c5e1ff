package com.google.android.gms.internal.panorama;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.panorama.PanoramaApi;

/**
 * An implementation of {@link PanoramaApi}. Uses {@link PendingResult}s to provide status
 * of requests.
 */
public final class PanoramaApiImpl implements PanoramaApi {

    /**
     * Revokes read access to the given uri.
     */
    static void revokeAccess(Context context, Uri uri) {
        context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Grants read access to the {@link Uri} and initiates loading of the data.
     * Read access is revoked again if starting the load throws.
     *
     * @param context The application context to use for Uri access
     * @param panoramaService A connected {@link PanoramaService} to use.
     * @param listener The listener that receives the result.
     * @param uri The Uri to the resource to load.
     * @param extras Extra parameters; ignored.
     *
     * @throws RemoteException if there is a failure to start loading.
     */
    static void grantAndLoad(Context context, PanoramaService panoramaService,
                             PanoramaResultListener listener, final Uri uri, Bundle extras) throws RemoteException {
        // The read grant goes to the Play services package, so that process can open the Uri while
        // loading it.
        context.grantUriPermission("com.google.android.gms", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The callback holds the context and Uri, so the grant can be handled once the result
        // arrives.
        UriGrantingCallback resultCallbacks = new UriGrantingCallback(context, uri, listener);
        try {
            panoramaService.load(resultCallbacks, uri, null, true);
        } catch (RemoteException e) {
            // Revokes the read grant when load throws a RemoteException, then rethrows it to the
            // caller.
            context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            throw e;
        } catch (RuntimeException e) {
            // Runtime failures revoke the same grant, so no exception path leaves read access
            // open.
            context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            throw e;
        }
    }

    @Override
    public final PendingResult<PanoramaResult> loadPanoramaInfo(GoogleApiClient client, Uri uri) {
        // Queued on the client, so the call runs only once a connected service is available.
        return client.enqueue(new PanoramaInfoCall(this, client, uri));
    }

    @Override
    public final PendingResult<PanoramaResult> loadPanoramaInfoAndGrantAccess(GoogleApiClient client, Uri uri) {
        // Same queuing as loadPanoramaInfo, but the call also grants Uri read access before
        // loading.
        return client.enqueue(new PanoramaInfoAndGrantAccessCall(this, client, uri));
    }
}
