package com.brasano.ewarranty.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.model.StateModel;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * App-wide helpers: the single progress dialog, alerts, preferences, Gson, resources and checks.
 */
public class CommonUtil {

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    private static final int AUDIO_PERMISSION_REQUEST_CODE = 101;

    /**
     * Reads every field of the server beans, annotated or not (WCListItem.uuid has no @Expose).
     */
    private static final Gson gson = new GsonBuilder().create();
    private static final Map<String, Typeface> typefaces = new HashMap<>();
    private static ProgressDialog progressDialog;

    public CommonUtil() {
    }

    /**
     * Shows (with the message resource) or hides the one progress dialog of the app. Safe from any
     * thread: the work runs on the main looper. Only an activity context can show it; hiding when
     * nothing shows does nothing.
     */
    public static void ShowProcessDialog(final Context context, final boolean show, final int message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    showProgress(context, message);
                } else {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Same as ShowProcessDialog; requestName names the request the dialog waits for.
     */
    public static void ShowProcessDialogForRequest(Context context, boolean show, int message, String requestName) {
        ShowProcessDialog(context, show, message);
    }

    private static void showProgress(Context context, int message) {
        Activity activity = findActivity(context);
        // An application or service context yields no activity, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog's owner is the activity passed to its constructor; a dialog owned by another
        // activity is dismissed and replaced.
        if (progressDialog != null && progressDialog.isShowing() && progressDialog.getOwnerActivity() == activity) {
            progressDialog.setMessage(activity.getString(message));
            return;
        }
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(message));
        // Back cannot dismiss it; only a call with show false does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private static void hideProgress() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the owner window is already gone
            }
            progressDialog = null;
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrappers until an Activity turns up; a context that is not a ContextWrapper ends
        // the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void runOnMainThread(Runnable runnable) {
        // On the main thread the work runs at once; from other threads it runs later, in the order
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Returns the shared PreferenceManager, creating it from this context on first use; later
     * calls may pass any context, even null.
     */
    public static PreferenceManager getPerferencesInstance(Context context) {
        return PreferenceManager.getInstanceWithInitialization(context);
    }

    public static boolean isNullorEmpty(String value) {
        // Whitespace counts as non-empty.
        return value == null || value.length() == 0;
    }

    /**
     * Needs an activity context to show a window.
     */
    public static void showAlertDialog(String title, String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.OK), null)
                .show();
    }

    public static void displayErrorMessage(String message, Context context) {
        showAlertDialog(context.getString(R.string.error), message, context);
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * Returns the string resource named by a server message key, or the key itself when the app
     * has no such string.
     */
    public static String getStringResourceByName(Context context, String name) {
        // getIdentifier returns 0 when no such string exists.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    /**
     * Loads a font from the application's assets, once per path.
     */
    public static synchronized Typeface getTypeface(String assetPath) {
        // synchronized guards the HashMap; the cache holds one entry per distinct path for the
        // life of the process.
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(eWarrantyApplicationController.getInstance().getAssets(), assetPath);
            typefaces.put(assetPath, typeface);
        }
        return typeface;
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one not yet connected, gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * True when the camera may be used; otherwise asks for it and returns false.
     */
    public static boolean checkCameraPermissions(Context context, Activity activity) {
        return checkPermission(context, activity, Manifest.permission.CAMERA, CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * True when audio may be recorded; otherwise asks for it and returns false.
     */
    public static boolean checkAudioPermissions(Context context, Activity activity) {
        return checkPermission(context, activity, Manifest.permission.RECORD_AUDIO, AUDIO_PERMISSION_REQUEST_CODE);
    }

    private static boolean checkPermission(Context context, Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The answer arrives later in the activity's onRequestPermissionsResult with requestCode
        // 100 for camera or 101 for audio, so false means "not yet", not "denied".
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Parses an MM/dd/yyyy date; null when the text is not one.
     */
    public static Date getDateFromString(String date) {
        return MichelinDateTransform.transformFromJSON(date);
    }

    /**
     * Reads the state list (state name to code) from R.raw.states_invert. The names come sorted,
     * with no "select one" entry; the maps go from name to code and from code to name.
     */
    public StateModel createUSStateList(Context context) {
        StateModel stateModel = new StateModel();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.states_invert)));
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
            JSONObject subDivisionJson = new JSONObject(text.toString());
            // A TreeMap keeps the names in key order, which becomes the order of the state list.
            TreeMap<String, String> stateMap = new TreeMap<>();
            for (int i = 0; i < subDivisionJson.names().length(); i++) {
                String name = subDivisionJson.names().getString(i);
                stateMap.put(name, subDivisionJson.getString(name));
            }
            HashMap<String, String> reverseMap = new HashMap<>();
            for (Map.Entry<String, String> entry : stateMap.entrySet()) {
                // If two names share a code, the reverse map keeps the later name in key order.
                reverseMap.put(entry.getValue(), entry.getKey());
            }
            // The setters run only after a full parse; on any failure the returned model has none
            // of them set.
            stateModel.setStateNames(new ArrayList<>(stateMap.keySet()));
            stateModel.setStateNameCodeMap(new HashMap<>(stateMap));
            stateModel.setStateNameCodeMapReverse(reverseMap);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stateModel;
    }
}
