/*
 * Sets up the app's shared objects: it enables multidex, stores the application context and itself
 * in static fields, and keeps one Volley request queue backed by a 10 MiB disk cache. It also
 * offers Gson helpers and a version-name lookup. onCreate runs init before anything else, so ctx,
 * instance and the retry policy exist before the static helpers or addToRequestQueue use them.
 * Every request queued through addToRequestQueue gets the same long-timeout retry policy and goes
 * to the single static queue, which getmRequestQueue creates on first use.
 */
package com.brasano.ewarranty.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.facebook.stetho.Stetho;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.brasano.ewarranty.bean.common.KeyValueParams;
import com.brasano.ewarranty.utils.CommonUtil;

import java.util.ArrayList;

public class eWarrantyApplicationController extends MultiDexApplication {

    /**
     * Set in init, so getInstance returns null until onCreate has run.
     */
    public static eWarrantyApplicationController instance;
    /**
     * Static and created lazily by getmRequestQueue; while it is still null, cancelPendingRequest
     * does nothing.
     */
    public static RequestQueue mRequestQueue;
    public static Context ctx;

    public static Context getController() {
        return ctx;
    }
    public static String errorAlert;
    RetryPolicy policy;

    @Override
    public void onCreate() {
        super.onCreate();

        // init must come first because it fills ctx, instance and policy, which the static helpers
        // and addToRequestQueue read.
        init();
        process();
        Stetho.initializeWithDefaults(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes from secondary dex files can load during
        // application startup.
        MultiDex.install(this);
    }

    private void process() {
    }

    private void init() {
        ctx = getApplicationContext();
        instance = this;
        // The timeout is 360000 ms, which is six minutes per attempt, with Volley's default retry
        // count and backoff multiplier.
        policy = new DefaultRetryPolicy(
                360000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    }

    public static synchronized eWarrantyApplicationController getInstance() {
        return instance;
    }

    /**
     * Serialises s with the shared Gson. When params are given, it converts s to a tree, adds each
     * key and value as a top-level string property, and serialises again. For example, {"a":1}
     * with the pair ("b","x") gives {"a":1,"b":"x"}, and a key that is already present is
     * replaced. getAsJsonObject throws if s does not serialise to a JSON object.
     */
    public static String getToJSON(Object s, ArrayList<KeyValueParams> keyValuesParams) {
        String Strresp = "";
        Gson gs = CommonUtil.getGson();
        Strresp = gs.toJson(s);
        if (keyValuesParams != null) {
            JsonElement tree = gs.toJsonTree(s);
            for (int i = 0; i < keyValuesParams.size(); i++) {
                tree.getAsJsonObject().addProperty(keyValuesParams.get(i).getRequestKey(), keyValuesParams.get(i).getRequestValue());
            }

            Strresp = gs.toJson(tree);
        }
        return Strresp;
    }

    public RequestQueue getmRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this);
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            int DISK_CACHE_SIZE = 10 * 1024 * 1024;
            DiskBasedCache cache = new DiskBasedCache(instance.getCacheDir(), DISK_CACHE_SIZE);
            BasicNetwork basicNetwork = new BasicNetwork(new HurlStack());
            // This assignment replaces the queue from newRequestQueue above, so only this cache and
            // network setup is in use; the replaced queue is stopped first.
            mRequestQueue.stop();
            mRequestQueue = new RequestQueue(cache, basicNetwork);
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Overwrites any retry policy the caller set on the request, so all queued requests share
        // the six-minute timeout.
        req.setRetryPolicy(policy);
        getmRequestQueue().add(req);
    }

    public void cancelPendingRequest(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Returns its argument unchanged.
     */
    public static String getFromJSON(String s) {
        return s;
    }

    /**
     * Gson builds an instance of cls, but the return type is Object, so callers must cast it.
     */
    public static Object getFromJSON(String s, Class<?> cls)  {
        Gson gs = CommonUtil.getGson();
        return gs.fromJson(s, cls);
    }

    /**
     * Any exception is caught, including the NullPointerException thrown if ctx is not yet set,
     * and in that case the method returns "".
     */
    public static String getVersionNo(){
        PackageInfo pInfo = null;
        String version = "";
        try {
            pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            version = pInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();

        }
        return version;
    }
}
