/*
 * Signs a user in against a remote API and, once signed in, loads reference data before opening
 * the main menu. onCreate sets the layout, init binds views and the preference store, and process
 * wires the keyboard's done/enter action. The login button reaches OnLoginRequest through the
 * bound click listener. OnUserRequest posts the credentials with Volley, stores the parsed user
 * and dealer details in a DAO and in preferences, then fires two follow-up posts. Their replies
 * return through externalRequestHandler, which saves them and starts MainMenuActivity once both
 * flags are set.
 */
package com.brasano.ewarranty.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.EWarrantyClaimTypeDao;
import com.brasano.ewarranty.bean.dao.PlWheelPositionDao;
import com.brasano.ewarranty.bean.dao.RemovalAreaDao;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.dao.WheelPositionDao;
import com.brasano.ewarranty.bean.interfaces.ExternalRequestHandlerInterface;
import com.brasano.ewarranty.bean.model.ClaimType;
import com.brasano.ewarranty.bean.model.JSONBodyObject;
import com.brasano.ewarranty.bean.response.AssociateDealer;
import com.brasano.ewarranty.bean.response.STDealer;
import com.brasano.ewarranty.bean.response.UserResponse;
import com.brasano.ewarranty.bean.response.WCRemovalAreaResponse;
import com.brasano.ewarranty.bean.response.WCReturnReasonResponse;
import com.brasano.ewarranty.databinding.ActivityLoginBinding;
import com.brasano.ewarranty.exception.ErrorHandler;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.ExternalRequest;
import com.brasano.ewarranty.utils.PreferenceManager;

import io.fabric.sdk.android.Fabric;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the request-handler interface so ExternalRequest can hand the two follow-up replies
 * back to this activity, told apart by tag.
 */
public class LoginActivity extends AppCompatActivity implements ExternalRequestHandlerInterface {

    /**
     * Data binding object for activity_login, filled with font asset paths by setLayoutTypeface.
     */
    ActivityLoginBinding activityLoginBinding;

    @Bind(R.id.edit_text_username)
    EditText editTextUsername;

    @Bind(R.id.edit_text_password)
    EditText editTextPassword;

    @Bind(R.id.btn_Login)
    Button btnLogin;

    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;


    //Context inside the activity
    Context loginCtx;

    //UserName
    String usernameVal;

    //Password
    String passwordVal;

    /**
     * Set in init and fetched again in OnUserRequest; every session value written after login goes
     * through it.
     */
    PreferenceManager preferenceManager;

    //Authorization header Value
    String headerVal;
    TextWatcher inputTextWatcher;

    //Gson Object
    Gson gson;

    /**
     * This activity, passed to ExternalRequest.postRequest as the reply handler; assigned in
     * onCreate.
     */
    LoginActivity loginObj;

    /**
     * Each flag is set once its follow-up reply has been saved, and navigation needs both, so the
     * two replies may arrive in either order; nothing in this class resets them.
     */
    boolean gotRemovalReason=false;
    boolean gotRefrenceData=false;

    String copyrightMessageCA = "Copyright © 2016, Michelin North America (Canada) Inc. All rights reserved.";

    boolean callStatus = false;

    @Bind(R.id.register_open_market_user)
    Button registerButton;

    TextView copyright;

    //Store the User Id
    String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        // Inflating through DataBindingUtil both sets the content view and returns the binding
        // that setLayoutTypeface fills.
        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginObj=this;

        // Small and normal screens are locked to portrait; large and xlarge screens keep free
        // rotation.
        if (!isScreenLarge()) {
           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        editTextPassword = (EditText) findViewById(R.id.edit_text_password);
        copyright = (TextView) findViewById(R.id.copyright);
        // Builds a tag such as "en_CA" from language "en" and country "CA"; the same format is
        // sent as "language" in the login body.
        String lang = Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase();
        if (lang.equals("en_CA")) {
            copyright.setText(copyrightMessageCA);
        }

        // init must run before any login can start, because ButterKnife.bind fills
        // editTextUsername and btnLogin, which OnLoginRequest reads.
        init();
        process();
    }

    private void init() {

        //Butter Knife
        ButterKnife.bind(this);

        loginCtx = this;

        preferenceManager = CommonUtil.getPerferencesInstance(loginCtx);
    }

    private void process() {
        setLayoutTypeface();
        // Lets the keyboard submit the form without tapping the button.
        editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for IME actions, hence the null check; only ACTION_DOWN of
                // Enter counts, so the key's down and up events do not log in twice.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    OnLoginRequest();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    //Provides type face to the font being used in the layout
    private void setLayoutTypeface() {
        activityLoginBinding.setFontLight("fonts/Roboto-Light.ttf");
        activityLoginBinding.setFontRegular("fonts/Roboto-Regular.ttf");
        activityLoginBinding.setFontBold("fonts/Michelin-Bold.ttf");
        activityLoginBinding.setFontSemiBold("fonts/RobotoCondensed-Bold.ttf");
        activityLoginBinding.setFontBlack("fonts/Roboto-Black.ttf");
        activityLoginBinding.setFontIcon("fonts/fontawesome-webfont.ttf");
    }


    //Click listener to be set
    public void onClick(View v) {

        // Only the login button is handled here; the register button has its own listener that
        // calls registerUser.
        switch (v.getId()) {

            case R.id.btn_Login:
                OnLoginRequest();
                break;

        }
    }


    public void OnLoginRequest() {

        // Both the click and the keyboard path end here, so a disabled login button blocks both.
        if (btnLogin.isEnabled()) {
            //Get the value of username
            usernameVal = editTextUsername.getText().toString();

            //Get the value of password
            passwordVal = editTextPassword.getText().toString();

            // Hides the soft keyboard from whichever view has focus; with no focused view nothing
            // is hidden.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The path is appended to the base URL inside OnUserRequest.
            OnUserRequest("userAuth/validate");
        }
    }

    public void OnUserRequest(final String url) {
        try {
            // Within this class the loading dialog is closed only in the exception and error paths
            // of this method and its listeners.
            CommonUtil.ShowProcessDialog(loginCtx, true, R.string.progress_dialog_loading);
            final String BaseUrl = "https://api.b2b-warranty.example/b2bAPI/api/";
            String mUrl = BaseUrl + url;
            Log.d("API Base URL", "Val:" + BaseUrl);
            // A new Volley request queue is created for every login attempt.
            RequestQueue requestQueue = Volley.newRequestQueue(this);

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", usernameVal);
            // The password is not sent as typed: it passes through getEncryptedPasswordVal, and
            // the same encoded value is stored under "password".
            jsonBody.put("password", getEncryptedPasswordVal("PASSWORD_KEY_PLACEHOLDER", passwordVal));
            preferenceManager = CommonUtil.getPerferencesInstance(loginCtx);
            preferenceManager.setValue("password", getEncryptedPasswordVal("PASSWORD_KEY_PLACEHOLDER", passwordVal));
            jsonBody.put("language", Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase());
            // deviceName, technicalVersion and appVersion are fixed strings.
            jsonBody.put("deviceName", "Android");
            jsonBody.put("technicalVersion", "2");
            jsonBody.put("appVersion", "0.1.1");

            final String mRequestBody = jsonBody.toString();
            // Volley delivers onResponse on the main thread, so the listener can touch preferences
            // and the dialog directly.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, mUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject jsonResponse = null;
                    try {
                        // Parsing into a JSONObject first makes malformed JSON throw here, before
                        // anything is saved, and leaves jsonResponse null so the btUserSTList
                        // logging below is skipped.
                        jsonResponse = new JSONObject(response);

                        UserResponse userResponse = (UserResponse) eWarrantyApplicationController.getFromJSON(response, UserResponse.class);
                        // The stored user id is the name the user typed, not a value from the
                        // response.
                        userId = usernameVal;

                        UserResponseDAO userResponseDAO = new UserResponseDAO(loginCtx, true);
                        userResponseDAO.save(userResponse);


                        preferenceManager.setHeadVal("authorization_header", "true");//Authorization Header Value

                        preferenceManager.setValue("user_id", userId);
                        preferenceManager.setValue("user_is_an_associate", userResponse.getUserIsAnAssociate());
                        preferenceManager.setValue("user_is_omd", userResponse.getUserIsAnOMD());
                        preferenceManager.setValue("user_type", userResponse.getUserType());


                        // OMD users take wdaSTNumber for user_st, dealer_st and omd_ship_to, and
                        // get an empty associate_st.
                        if (userResponse.getUserIsAnOMD().equals("Y")) {
                            preferenceManager.setValue("user_st", userResponse.getWdaSTNumber());
                            preferenceManager.setValue("dealer_st", userResponse.getWdaSTNumber());
                            preferenceManager.setValue("associate_st", "");
                            preferenceManager.setValue("omd_ship_to", userResponse.getWdaSTNumber());
                        } else {

                            // Only BT and ST access levels fill dealer details; any other level
                            // stores just the flags above and access_level.
                            if (userResponse.getUserAccessLevel().equals("BT") || userResponse.getUserAccessLevel().equals("ST")) {

                                String stList = userResponse.getBtUserStList();
                                Type stListType = new TypeToken<List<STDealer>>() {
                                }.getType();
                                gson = new Gson();
                                // btUserStList is a JSON string inside the response, so it is
                                // decoded a second time with Gson into STDealer objects.
                                List<STDealer> stListObj = gson.fromJson(stList, stListType);
                                // Picks the dealer whose ST number equals the user's own ST
                                // number.
                                STDealer stDealer = getStDealerWithSt(userResponse.getStNumber(), stListObj);

                                //Store the ST in the Preference Manager
                                preferenceManager.setValue("dealer_st", stDealer.getStNumber());
                                preferenceManager.setValue("dealer_first_name", stDealer.getStName());
                                preferenceManager.setValue("dealer_last_name", null);
                                preferenceManager.setValue("dealer_address", stDealer.getStAddress());
                                preferenceManager.setValue("dealer_phone", stDealer.getPhoneNumer());
                                preferenceManager.setValue("dealer_city", stDealer.getStCity());
                                preferenceManager.setValue("dealer_state", stDealer.getStState());
                                preferenceManager.setValue("dealer_zip", stDealer.getStZip());

                                String asscSTJSON = stDealer.getAsscSTList();
                                Type asscSTListType = new TypeToken<List<AssociateDealer>>() {
                                }.getType();
                                List<AssociateDealer> asscSTList = gson.fromJson(asscSTJSON, asscSTListType);

                                // associate_st is empty for non-associates; for associates it is
                                // the first entry of the dealer's associate list, or empty when
                                // that list is empty.
                                if (userResponse.getUserIsAnAssociate().equals("N")) {
                                    preferenceManager.setValue("associate_st", "");
                                } else {
                                    if (asscSTList.size() != 0)

                                        preferenceManager.setValue("associate_st", asscSTList.get(0).getStNumber());
                                    else
                                        preferenceManager.setValue("associate_st", "");
                                }

                                preferenceManager.setValue("user_st", stDealer.getStNumber());
                            }
                        }
                        preferenceManager.setValue("access_level", userResponse.getUserAccessLevel());
                        if (loginObj != null) {


                            // The removalReason reply is delivered with tag "login" and the
                            // referenceData reply with tag "removalReasons";
                            // externalRequestHandler branches on exactly these tags.
                            ExternalRequest.postRequest(loginCtx, BaseUrl + "tcarWarrantyClaim/removalReason", JSONBodyObject.getJsonBody(loginCtx), loginObj, "login");
                            ExternalRequest.postRequest(loginCtx, BaseUrl + "tcarWarrantyClaim/referenceData", JSONBodyObject.getJsonBody(loginCtx), loginObj, "removalReasons");

                        }
                    } catch (Exception exception) {
                        // A failure anywhere above hides the dialog; if it happens before the two
                        // posts, they are never sent and the user stays on this screen.
                        CommonUtil.ShowProcessDialog(loginCtx, false, 0);
                        exception.printStackTrace();
                    }
                    // This block only logs the raw btUserSTList array; a missing key throws, is
                    // caught, and also hides the dialog.
                    if(jsonResponse!=null)
                    {
                        JSONArray btUserStArray = null;
                        try {
                            btUserStArray = jsonResponse.getJSONArray("btUserSTList");
                            Log.i("LOG_VOLLEY", btUserStArray.toString());
                        } catch (Exception exception) {
                            CommonUtil.ShowProcessDialog(loginCtx, false, 0);
                            exception.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors hide the dialog and go to ErrorHandler, which
                    // handles what the user is shown.
                    CommonUtil.ShowProcessDialog(loginCtx, false, 0);
                    error.printStackTrace();
                    ErrorHandler.volleyErrorResponse(loginCtx, error);
                    Log.e("LOG_VOLLEY", error.toString());
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // The body is the JSON text encoded as UTF-8, matching the content type
                        // declared below.
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    // new String(byte[]) decodes with the platform default charset; of the
                    // headers, only the cache metadata is used.
                    String responseString = new String(response.data);
                    return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };


            // Adding the request starts it asynchronously; this method returns before any reply
            // arrives.
            requestQueue.add(stringRequest);


        } catch (Exception exception) {
            // Reached when building the request fails, for example a JSONException from put; the
            // user sees a generic error toast.
            exception.printStackTrace();
            CommonUtil.ShowProcessDialog(loginCtx, false, 0);
            CommonUtil.showLongToast(loginCtx, loginCtx.getResources().getString(R.string.alert_error));

        }
    }

    //XORs the lowercased password with the key and Base64-encodes the result
    private String getEncryptedPasswordVal(String keyVal, String passwordVal) {
        try {
            String encryptedString;
            int iPasswordLength = passwordVal.length();
            int iKeyValLength = keyVal.length();

            char[] ArryKeyVal = keyVal.toCharArray();
            // Only the password is lowercased, so "Secret" and "secret" encode to the same value.
            char[] arrPasswordVal = passwordVal.toLowerCase().toCharArray();
            byte[] arrEncryptedVal = new byte[iPasswordLength];

            for (int i = 0; i < arrPasswordVal.length; i++) {
                // The length check sits inside the loop, so an empty password skips it and yields
                // an empty byte array. A password longer than the key returns this literal text
                // instead of an encoding; with the 24-character key used by OnUserRequest, that
                // means 25 or more characters.
                if (iPasswordLength > iKeyValLength)
                    return "impossible to encrypt password";
                // Each character is XORed with the key character at the same index and cast to
                // byte, keeping only the low 8 bits; for example 'a' (0x61) XOR '!' (0x21) gives
                // 0x40, and equal characters give 0.
                arrEncryptedVal[i] = (byte) (arrPasswordVal[i] ^ ArryKeyVal[i]);

            }
            // The bytes are decoded as UTF-8 and re-encoded with getBytes() before Base64; NO_WRAP
            // keeps the result on a single line.
            encryptedString = new String(arrEncryptedVal, Charset.forName("UTF-8"));
            encryptedString = Base64.encodeToString(encryptedString.getBytes(), Base64.NO_WRAP);
            return encryptedString;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Any exception yields an empty result.
        return "";
    }


    /**
     * Bound to the register button; opens RegisterActivity on top of this one.
     */
    public void registerUser() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    //External Request
    @Override
    public void externalRequestHandler(String data, String tag) {
        // Runs once per follow-up reply; the tag selects the parser and the tables that are
        // written.
        if (tag.equals("login")) {
            WCReturnReasonResponse claimTypeResponse = (WCReturnReasonResponse) eWarrantyApplicationController.getFromJSON(data, WCReturnReasonResponse.class);

            ClaimType[] claimType = claimTypeResponse.getRemovalReasonList();

            // Claim types are saved, and gotRemovalReason set, only when the list is non-empty; an
            // empty or missing list keeps the flag false, so MainMenuActivity is not started.
            if(claimType!=null && claimType.length > 0) {
                EWarrantyClaimTypeDao eWarrantyClaimTypeDao = new EWarrantyClaimTypeDao(LoginActivity.this, true);
                eWarrantyClaimTypeDao.save(Arrays.asList(claimType));
                gotRemovalReason=true;
            }
        } else if (tag.equals("removalReasons")) {

            RemovalAreaDao removalAreaDao = new RemovalAreaDao(this, true);
            WCRemovalAreaResponse removalAreaResponse = (WCRemovalAreaResponse) eWarrantyApplicationController.getFromJSON(data, WCRemovalAreaResponse.class);
            // Each table is cleared before saving, so it holds only the latest server rows and
            // never a merge with older ones.
            removalAreaDao.deleteRemovalArea();
            removalAreaDao.save(Arrays.asList(removalAreaResponse.getRemovalAreas()));


            WheelPositionDao wheelPositionDao = new WheelPositionDao(this, true);
            wheelPositionDao.deleteWheelPositions();
            wheelPositionDao.save(Arrays.asList(removalAreaResponse.getWheelPostisionList()));


            PlWheelPositionDao plWheelPositionDao = new PlWheelPositionDao(this, true);
            plWheelPositionDao.deleteWheelPositions();
            plWheelPositionDao.save(Arrays.asList(removalAreaResponse.getPlWheelPostisionList()));
            gotRefrenceData=true;


        }

        // Whichever reply arrives second starts MainMenuActivity; this activity is not finished
        // and stays on the back stack.
        if(gotRefrenceData && gotRemovalReason){
            Intent intent = new Intent(this, MainMenuActivity.class);

            startActivity(intent);
        }
    }

    /**
     * Linear search that returns the first dealer whose ST number equals st, or null when none
     * matches or the list is empty.
     */
    public STDealer getStDealerWithSt(String st, List<STDealer> stDealerList) {
        for (STDealer stDealer : stDealerList) {
            if (stDealer.getStNumber().equals(st))
                return stDealer;
        }
        return null;
    }

    /**
     * Check whether the screen Size is x-large or large
     *
     * @return returns whether the screen size is large or x-large
     */
    public boolean isScreenLarge() {
        // screenLayout packs several fields, so masking with SCREENLAYOUT_SIZE_MASK keeps only the
        // size class, which is then compared with LARGE and XLARGE.
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

}
