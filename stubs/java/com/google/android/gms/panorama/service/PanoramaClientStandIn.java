// Stand-in for a GoogleApiClient connected to the panorama service of Google Play services (a host program):
// always connected, it runs each call at once on a PanoramaServiceStandIn; what the client code does not use throws.
package com.google.android.gms.panorama.service;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.panorama.PanoramaService;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public final class PanoramaClientStandIn extends GoogleApiClient implements PanoramaService.Client {
    private final Context context;
    private final PanoramaService service;

    public PanoramaClientStandIn(Context context) {
        this.context = context;
        service = new PanoramaServiceStandIn(context.getContentResolver());
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public PanoramaService getService() {
        return service;
    }

    @Override
    public Looper getLooper() {
        return context.getMainLooper();
    }

    /**
     * Runs the call synchronously through execute before returning, unlike GoogleApiClient, whose
     * enqueue returns at once and delivers the result later.
     */
    @Override
    public <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T call) {
        return execute(call);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) {
        try {
            ((BaseImplementation.ApiMethodImpl<?, PanoramaService.Client>) call).run(this);
        } catch (DeadObjectException e) {
            // run has set the call's failed result already
        }
        return call;
    }

    /**
     * Does nothing, and isConnected always answers true, whereas GoogleApiClient.connect only
     * starts an asynchronous connection to Google Play services.
     */
    @Override
    public void connect() {
    }

    @Override
    public ConnectionResult blockingConnect() {
        return ConnectionResult.RESULT_SUCCESS;
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        return ConnectionResult.RESULT_SUCCESS;
    }

    @Override
    public void disconnect() {
    }

    @Override
    public void reconnect() {
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public boolean hasConnectedApi(Api<?> api) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ConnectionResult getConnectionResult(Api<?> api) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void stopAutoManage(FragmentActivity activity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new UnsupportedOperationException();
    }
}
