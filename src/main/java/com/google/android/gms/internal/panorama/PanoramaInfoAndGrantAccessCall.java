/*
 * Wraps one panorama load request as a PanoramaCall. It stores the Uri, and doCall delegates to
 * PanoramaApiImpl.grantAndLoad, which grants read access and starts the load, with a listener
 * built around this call receiving the result.
 */
package com.google.android.gms.internal.panorama;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Call to {@link PanoramaService#load}.
 */
final class PanoramaInfoAndGrantAccessCall extends PanoramaCall {
  private final Uri uri;

  PanoramaInfoAndGrantAccessCall(PanoramaApiImpl panoramaApi, GoogleApiClient googleApiClient, Uri uri) {
    super(googleApiClient);
    this.uri = uri;
  }

  @Override
  protected final void doCall(Context context, PanoramaService panoramaService) throws RemoteException {
    PanoramaApiImpl.grantAndLoad(context, panoramaService, new PanoramaResultListenerImpl(this), uri, null);
  }
}
