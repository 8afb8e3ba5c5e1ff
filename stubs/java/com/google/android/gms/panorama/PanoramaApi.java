// Stand-in for com.google.android.gms.panorama.PanoramaApi of the Play services panorama library (not served):
// only the members the panorama client in com.google.android.gms.internal.panorama uses.
package com.google.android.gms.panorama;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface PanoramaApi {
    PendingResult<PanoramaResult> loadPanoramaInfo(GoogleApiClient client, Uri uri);

    PendingResult<PanoramaResult> loadPanoramaInfoAndGrantAccess(GoogleApiClient client, Uri uri);

    interface PanoramaResult extends Result {
        Intent getViewerIntent();
    }
}
