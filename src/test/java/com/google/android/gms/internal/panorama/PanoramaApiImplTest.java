/*
 * Checks PanoramaApiImpl.loadPanoramaInfoAndGrantAccess under Robolectric: the result status, the
 * viewer intent, and the exact sequence of Uri grant and revoke calls it makes. setUp wraps the
 * application context so each grant or revoke is appended to grants as a string, in call order.
 * load passes that context in a PanoramaClientStandIn, keeps the callback's result and idles the
 * main looper so the callback has run before the result is read. Both tests expect one read grant
 * to com.google.android.gms followed by one revoke, whether the file can be read or not.
 */
package com.google.android.gms.internal.panorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.panorama.PanoramaApi.PanoramaResult;
import com.google.android.gms.panorama.service.PanoramaClientStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanoramaApiImplTest {
    private final List<String> grants = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        // Robolectric does not record Uri grants, so the context records them.
        context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
                grants.add("grant " + toPackage + " " + uri + " " + modeFlags);
            }

            @Override
            public void revokeUriPermission(Uri uri, int modeFlags) {
                grants.add("revoke " + uri + " " + modeFlags);
            }
        };
    }

    private PanoramaResult load(Uri uri) {
        // A one-element array lets the lambda store the result, as a captured local must be
        // effectively final; it stays null if the callback has not run when idle() returns.
        final PanoramaResult[] result = new PanoramaResult[1];
        new PanoramaApiImpl().loadPanoramaInfoAndGrantAccess(new PanoramaClientStandIn(context), uri)
                .setResultCallback(r -> result[0] = r);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    @Test
    public void loadsImageAndRevokesGrant() throws Exception {
        File image = new File(context.getCacheDir(), "pano.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        Uri uri = Uri.fromFile(image);

        PanoramaResult result = load(uri);

        assertTrue(result.getStatus().isSuccess());
        assertEquals(Intent.ACTION_VIEW, result.getViewerIntent().getAction());
        assertEquals(uri, result.getViewerIntent().getData());
        int read = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        // The list is compared whole, so an extra, missing or reordered grant or revoke fails the
        // test.
        assertEquals(Arrays.asList("grant com.google.android.gms " + uri + " " + read, "revoke " + uri + " " + read), grants);
    }

    @Test
    public void unreadableUriFailsAndRevokesGrant() {
        // Nothing creates this file, so reading the Uri fails, yet the same grant and revoke are
        // still expected.
        Uri uri = Uri.fromFile(new File(context.getCacheDir(), "missing.jpg"));

        PanoramaResult result = load(uri);

        assertFalse(result.getStatus().isSuccess());
        assertNull(result.getViewerIntent());
        int read = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        assertEquals(Arrays.asList("grant com.google.android.gms " + uri + " " + read, "revoke " + uri + " " + read), grants);
    }
}
