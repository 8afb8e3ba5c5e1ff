/*
 * Sends a JSON body as an HTTP POST through Volley and routes the result either to a handler or to
 * an error message. postRequest creates a new request queue on each call. It shows a progress
 * dialog unless the request name contains "notificationService" and hides it again when the
 * response is parsed, delivered or fails. A successful body goes to the handler as a string
 * together with the request name, and each error type is mapped to a localized message. The number
 * of retries depends on whether the request name appears in uuidRequests.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.interfaces.ExternalRequestHandlerInterface;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExternalRequest {


    /**
     * Names are matched exactly against this fixed-size list. Requests listed here get a single
     * retry, and all others get up to 40.
     */
    public static List<String> uuidRequests = Arrays.asList("submitClaim", "vehiclelookup", "build", "submit", "submitClaimWithMedia");

    public static void postRequest(final Context context, String url, JSONObject
            jsonRequest, final ExternalRequestHandlerInterface externalRequestHandlerInterface, final String requestName) {
        RequestQueue queue = Volley.newRequestQueue(context);

        final String mRequestBody = jsonRequest.toString();
        // This is a substring test, so any name that contains "notificationService" runs without
        // the progress dialog; every later dismissal uses the same test.
        if(!requestName.contains("notificationService"))
            CommonUtil.ShowProcessDialogForRequest(context, true, R.string.progress_dialog_loading,requestName);

        Log.e("start request" + requestName, System.currentTimeMillis() + "");


        StringRequest PostRequest = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("get response" + requestName, System.currentTimeMillis() + "");
                try {

                    if(!requestName.contains("notificationService"))
                        CommonUtil.ShowProcessDialog(context,false,0);
                    // Exceptions thrown by the handler are caught here, so the dialog is still
                    // dismissed and the error listener is not called.
                    externalRequestHandlerInterface.externalRequestHandler(response, requestName);
                } catch (Exception e) {
                    if(!requestName.contains("notificationService"))
                        CommonUtil.ShowProcessDialog(context,false,0);
                    e.printStackTrace();
                }
                try {
                    Log.i("LOG_VOLLEY", "external request " + requestName);

                } catch (Exception e) {
                    CommonUtil.ShowProcessDialog(context, false, 0);
                    e.printStackTrace();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        {
                            String errorMsg = "";
                            if(!requestName.contains("notificationService"))
                                CommonUtil.ShowProcessDialog(context,false,0);
                            String errorMessage = error.getMessage();
                            //Check if network is connected or not
                            if (error instanceof NoConnectionError || error instanceof NetworkError || error.toString().contains("Bad URL user")) {
                                errorMsg = context.getString(R.string.NETWORK_ERROR);

                            } else if (error instanceof ServerError) {
                                errorMsg = context.getString(R.string.SERVICE_UNAVAILABLE);
                            } else if (error instanceof ParseError) {
                                // Reads the stored user's country. Only users in "CA" with an
                                // en_CA locale get the inline support message; everyone else gets
                                // the generic server string.
                                if(new UserResponseDAO(context, false).getUserResponseData().getUserCountry().equals("CA")){
                                    String language = Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase();
                                    if(language.equals("en_CA")){
                                        errorMsg = "Something went wrong with the server or parser, please contact the admin support@warranty-help.example";
                                    }else{
                                        errorMsg = context.getString(R.string.server);
                                    }
                                }else{
                                    errorMsg = context.getString(R.string.server);
                                }

                            } else if (error instanceof TimeoutError) {
                                errorMsg = context.getString(R.string.timedout);
                            } else if (error instanceof AuthFailureError) {
                                // Volley's own message is the fallback. If the body is JSON with a
                                // "respMessage" array, its first entry names a string resource,
                                // which is shown in a confirmation dialog, and the method returns
                                // before the generic display. If parsing fails, the fallback is
                                // displayed below instead.
                                errorMsg = error.getMessage();
                                // read the error message from the response body
                                if (error.networkResponse != null) {
                                    String body = "";
                                    body = new String(error.networkResponse.data);
                                    try {
                                        JSONObject jsonObject = new JSONObject(body);
                                        JSONArray respMessage = jsonObject.getJSONArray("respMessage");
                                        String message = respMessage.get(0).toString();
                                        errorMsg = CommonUtil.getStringResourceByName(context, message);
                                        CustomDialog.showConfirmationDialog(context, context.getString(R.string.error), errorMsg);
                                        return;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Any other error type is shown as its toString text.
                                errorMsg = error.toString();
                            }


                            CommonUtil.displayErrorMessage(errorMsg, context);
                            Log.e("LOG_VOLLEY", error.toString());
                        }
                    }
                }
        ) {

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The body is the JSON text encoded as UTF-8, which matches the content type
                    // declared above.
                    return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                if(!requestName.contains("notificationService"))
                    CommonUtil.ShowProcessDialog(context,false,0);
                // The body is decoded with the platform default charset rather than a charset from
                // the headers. The cache headers are still parsed for Volley's cache entry.
                String responseString = new String(response.data);
                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        if(uuidRequests.contains(requestName)){
            // Uses a 5000 ms initial timeout with one retry; DEFAULT_BACKOFF_MULT lengthens the
            // timeout on each retry.
            PostRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000, 1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }else{
            // Uses the same 5000 ms timeout, but allows up to 40 retries for requests not named in
            // uuidRequests.
            PostRequest.setRetryPolicy(new DefaultRetryPolicy(
                    5000, 40,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        // Each call builds its own queue, so requests sent through this method never share a
        // queue.
        queue.add(PostRequest);
    }
}
