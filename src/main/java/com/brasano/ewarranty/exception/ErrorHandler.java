/*
 * Turns a Volley request failure into one confirmation dialog. The message is chosen by the
 * error's class, and for authentication failures by the JSON body the server sent back. Each
 * branch builds its text from string resources and then calls CustomDialog. Nothing is returned or
 * rethrown, so callers only pass the context and error from their error listener.
 */
package com.brasano.ewarranty.exception;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.bean.common.ErrorResponse;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.CustomDialog;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows dialogs for Volley request errors.
 */
public class ErrorHandler {

    /**
     * Branches are tested in order. NoConnectionError is a NetworkError in Volley, so both land in
     * the first branch. Any error whose text contains "Bad URL user" lands there too, whatever its
     * class.
     */
    public static void volleyErrorResponse(final Context context, VolleyError error) {

        String title = context.getString(R.string.alert_error);
        // The raw Volley message is kept only for the final fallback branch; every other branch
        // replaces it.
        String message = error.getMessage();
        if ((error instanceof NoConnectionError) || (error instanceof NetworkError) || (error).toString().contains(
                "Bad URL user")) {
            message = context.getString(R.string.SERVICE_UNAVAILABLE);
            CustomDialog.showConfirmationDialog(context,
                    context.getString(R.string.SERVICE_UNAVAILABLE_TITLE), message);
        } else if (error instanceof ServerError) {
            message = context.getString(R.string.SERVICE_UNAVAILABLE);
            CustomDialog.showConfirmationDialog(context, message);

        } else if (error instanceof ParseError) {
            // Builds a tag from the lower-cased language, "_" and the upper-cased country. Only
            // the exact pair "en_CA" gets the inline English text; any other pair, such as
            // "fr_CA", uses the server string resource.
            String current = Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase();
            if (current.equals("en_CA")) {
                message = "Something went wrong with the server or parser, please contact the admin admin@tyrecorp.example";
            } else {
                message = context.getString(R.string.server);
            }
            CustomDialog.showConfirmationDialog(context, message);

        } else if (error instanceof TimeoutError) {
            message = context.getString(R.string.timedout);
            CustomDialog.showConfirmationDialog(context, message);
        } else if (error instanceof AuthFailureError) {
            message = context.getString(R.string.invalid_message);
            // The body is parsed only when Volley kept a network response; otherwise the
            // invalid_message default is shown.
            NetworkResponse response = error.networkResponse;
            String respData = null;
            if (response != null) {
                respData = new String(response.data);
                try {
                    Gson gson = CommonUtil.getGson();
                    JSONObject jsonObj = new JSONObject(respData);
                    // respMessage is read before respCode is checked, so a body without that array
                    // fails for every code. A respCode of "401" uses the first respMessage entry
                    // as a string resource name. Other codes go through Gson into ErrorResponse
                    // and use its cause.
                    JSONArray jsonArray = jsonObj.getJSONArray("respMessage");
                    if (jsonObj.get("respCode").toString().equals("401")) {
                        message = CommonUtil.getStringResourceByName(context, jsonArray.get(0).toString());
                        title = context.getString(R.string.error);
                    } else {
                        ErrorResponse errorResponse = gson.fromJson(respData, ErrorResponse.class);
                        message = CommonUtil.getStringResourceByName(context, errorResponse.getCause());
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a non-JSON body, a missing key or an empty array,
                    // is only printed. The message then keeps whatever value it had before the
                    // throw.
                    e.printStackTrace();
                }
            }
            CustomDialog.showConfirmationDialog(context, context.getString(R.string.error), message);
        } else {
            CustomDialog.showConfirmationDialog(context, message);
        }
    }

    /**
     * Shows only the generic alert_error text, with no detail about the cause.
     */
    public static void userErrorHandler(Context context) {

        CustomDialog.showConfirmationDialog(context, context.getString(R.string.alert_error));
    }
}
