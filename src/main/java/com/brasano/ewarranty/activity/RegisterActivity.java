/*
 * Shows a three-section registration form, sends the entries as a JSON POST and reports the
 * server's answer in a dialog. onCreate calls init, which binds views and loads state names from a
 * raw JSON resource into stateMap and usStateNameList. It then calls setupForm, which builds the
 * form from that list, creates its views and applies input limits, so init must run first. The
 * done button triggers submitRegistration, which reads every controller, maps the chosen state
 * through stateMap, queues a Volley request and closes its progress dialog in each callback
 * branch. Cancel just finishes.
 */
package com.brasano.ewarranty.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.EditTextController;
import com.github.dkharrat.nexusdialog.controllers.FormSectionController;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.bean.model.RegistrationForm;
import com.brasano.ewarranty.databinding.ActivityRegisterBinding;
import com.brasano.ewarranty.exception.ErrorHandler;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.EncryptClass;
import com.brasano.ewarranty.utils.SelectionControllerCustomer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This activity is used to register itself with the e-warranty application
 */
public class RegisterActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife in init; a click on it also calls cancelActivity through the generated
     * binder.
     */
    @Bind(R.id.cancel_action)
    Button cancelButton;

    /**
     * Container that receives the generated form views; setupForm looks it up again by the same
     * id.
     */
    @Bind(R.id.register_container)
    LinearLayout register_container;

    /**
     * Holds the three sections; formElementValueLengthConstraint finds elements in it by the keys
     * given when the controllers were created, such as "userId" or "dealerZip".
     */
    FormController registerFormController;

    ActivityRegisterBinding activityRegisterBinding;

    /**
     * Sections are added to the form in this order: general information, address, dealer
     * information.
     */
    FormSectionController generalInformationSection;
    FormSectionController addressSection;
    FormSectionController dealerInformationSection;

    /**
     * Each controller is kept in a field so submitRegistration can read its text directly; the key
     * passed at construction must match the string later used with getElement.
     */
    EditTextController userIdController;
    EditTextController passwordController;
    EditTextController firstNameController;
    EditTextController lastNameController;
    EditTextController openMarketUserNameController;
    EditTextController emailAddressController;

    EditTextController addressController;
    EditTextController cityController;
    /**
     * Spinner-backed controller whose options are usStateNameList; its selected name is translated
     * through stateMap on submit.
     */
    SelectionControllerCustomer stateController;
    EditTextController zipCodeController;
    EditTextController phoneNoController;


    EditTextController dealerShipToController;
    EditTextController dealerZipCodeController;

    /**
     * Sorted keys of stateMap with the select-one string inserted at index 0; stays null if
     * loading the resource failed.
     */
    List<String> usStateNameList;
    /**
     * Maps each name from the raw JSON resource to its string value; keys are shown in the spinner
     * and the matching value is sent as "state". Being a TreeMap, it keeps keys sorted, which
     * fixes the spinner order.
     */
    TreeMap<String, String> stateMap;
    /**
     * Refers to this activity so the anonymous Volley and dialog callbacks can pass the activity,
     * where their own this would be the listener object.
     */
    RegisterActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Small and normal screens are locked to portrait; large and extra-large ones may rotate.
        if (!isScreenLarge()) {
            //Lock in Portrait orientation for phones
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        activityRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // init must come before setupForm, because setupForm hands usStateNameList to the state
        // controller.
        init();
        setupForm();
    }

    private void init() {
        // Fills cancelButton and register_container and attaches both button click handlers
        // through the generated binder.
        ButterKnife.bind(this);
        context = this;
        createUSStateList();
    }

    /**
     * This function creates the form for registering with the application.
     */
    private void setupForm() {
        registerFormController = new FormController(this);

        generalInformationSection = new FormSectionController(this, getString(R.string.general_information));

        // Each controller gets a key for later getElement lookups and a label, then is added to
        // its section; the addElement order is the display order.
        userIdController = new EditTextController(this, "userId", getString(R.string.register_user_id));
        generalInformationSection.addElement(userIdController);
        passwordController = new EditTextController(this, "password", getString(R.string.register_password));
        // Masks the typed password characters.
        passwordController.setSecureEntry(true);
        generalInformationSection.addElement(passwordController);

        firstNameController = new EditTextController(this, "firstname", getString(R.string.register_first_name));
        generalInformationSection.addElement(firstNameController);

        lastNameController = new EditTextController(this, "lastname", getString(R.string.register_last_name));
        generalInformationSection.addElement(lastNameController);

        openMarketUserNameController = new EditTextController(this, "openusername", getString(R.string.open_market_username));
        generalInformationSection.addElement(openMarketUserNameController);

        emailAddressController = new EditTextController(this, "emailAddress", getString(R.string.register_email_address));
        generalInformationSection.addElement(emailAddressController);

        addressSection = new FormSectionController(this, getString(R.string.address));

        addressController = new EditTextController(this, "address", getString(R.string.register_address));
        addressSection.addElement(addressController);

        cityController = new EditTextController(this, "city", getString(R.string.register_city));
        addressSection.addElement(cityController);

        // The state picker receives usStateNameList as its options, so that list must already be
        // built by createUSStateList.
        stateController = new SelectionControllerCustomer(this, "register_state", getString(R.string.register_state), true, getString(R.string.select_one), usStateNameList, true);
        addressSection.addElement(stateController);

        zipCodeController = new EditTextController(this, "address_zip", getString(R.string.register_zip));
        addressSection.addElement(zipCodeController);

        phoneNoController = new EditTextController(this, "phoneNo", getString(R.string.phone_no));
        addressSection.addElement(phoneNoController);

        dealerInformationSection = new FormSectionController(this, getString(R.string.register_michelin_dealer_information_section_name));
        dealerShipToController = new EditTextController(this, "dealerShipto", getString(R.string.register_dealer_ship_to));
        dealerInformationSection.addElement(dealerShipToController);

        dealerZipCodeController = new EditTextController(this, "dealerZip", getString(R.string.register_dealer_zip));
        dealerInformationSection.addElement(dealerZipCodeController);

        //Adding the section controllers to the FormController
        registerFormController.addSection(generalInformationSection);
        registerFormController.addSection(addressSection);
        registerFormController.addSection(dealerInformationSection);


        //creating views and adding them to the container
        ViewGroup container = (ViewGroup) findViewById(R.id.register_container);
        // Builds the views of all sections into the container; the constraint step runs after this
        // so it works on the created edit texts.
        registerFormController.recreateViews(container);

        formElementValueLengthConstraint(registerFormController);
    }

    /**
     * This function creates the list of states of US
     */
    private void createUSStateList() {
        // Loads only once: an already filled list returns at once, so repeated calls keep the
        // first result.
        if (usStateNameList != null && usStateNameList.size() > 0)
            return;
        BufferedReader reader = null;
        try {
            // Reads the whole raw resource line by line into one string; line breaks are dropped,
            // which JSON parsing tolerates.
            InputStream jsonFile = getResources().openRawResource(R.raw.states_invert);
            reader = new BufferedReader(new InputStreamReader(jsonFile));
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
            JSONObject subDivisionJson = new JSONObject(text.toString());
            List<String> stateCodeList = new ArrayList<>();
            stateMap = new TreeMap<>();
            // Copies every top-level name and its string value into the sorted map; for example
            // {"B":"x","A":"y"} yields keys A then B.
            for (int i = 0; i < subDivisionJson.names().length(); i++) {
                stateMap.put(subDivisionJson.names().get(i).toString(), subDivisionJson.getString(subDivisionJson.names().get(i).toString()));
            }
            usStateNameList = new ArrayList<>(stateMap.keySet());
            // The select-one entry goes first so the spinner starts on it; it is added only to the
            // list, not to stateMap, so leaving it selected sends no state.
            usStateNameList.add(0, getString(R.string.select_one));
        } catch (Exception e1) {
            // Any read or parse failure is only printed; the lists may stay null, and setupForm
            // then passes that null to the state controller.
            e1.printStackTrace();
        }
        finally {
            // Closing in finally releases the resource stream whether parsing succeeded or not.
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * This functions adds display and restriction properties to the fields
     *
     * @param formController element controller for Form
     */
    private void formElementValueLengthConstraint(FormController formController) {

        // setFilters replaces any earlier filters, so each field keeps the last cap given. Caps
        // are: user id 50, password 32, names, address and open-market name 40, city 20, both zips
        // 9, phone 10, dealer ship-to 7, email 60. Phone and ship-to get numeric keyboards. The
        // user id is pre-filled with the prefix string, and every text field is right-aligned.
        userIdController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        ((EditTextController) formController.getElement("password")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
        ((EditTextController) formController.getElement("address")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        ((EditTextController) formController.getElement("openusername")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        ((EditTextController) formController.getElement("firstname")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        ((EditTextController) formController.getElement("lastname")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        ((EditTextController) formController.getElement("city")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        ((EditTextController) formController.getElement("address_zip")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        ((EditTextController) formController.getElement("phoneNo")).getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ((EditTextController) formController.getElement("phoneNo")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        ((EditTextController) formController.getElement("dealerShipto")).getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ((EditTextController) formController.getElement("dealerShipto")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});

        ((EditTextController) formController.getElement("userId")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        ((EditTextController) formController.getElement("dealerZip")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        ((EditTextController) formController.getElement("emailAddress")).getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});

        ((EditTextController) formController.getElement("userId")).getEditText().setText(getString(R.string.register_open_market_prefix));

        ((EditTextController) formController.getElement("userId")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("password")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("firstname")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("lastname")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("openusername")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("emailAddress")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("address")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("city")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("address_zip")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("phoneNo")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("dealerShipto")).getEditText().setGravity(Gravity.END);
        ((EditTextController) formController.getElement("dealerZip")).getEditText().setGravity(Gravity.END);


        // Kept final so the watcher below can reset this same field.
        final EditText edt = ((EditTextController) formController.getElement("userId")).getEditText();

        // Puts the cursor after the prefix so typing appends to it.
        Selection.setSelection(edt.getText(), edt.getText().length());
        ((EditTextController) formController.getElement("userId")).getEditText().addTextChangedListener(new TextWatcher() {
                                                                                                           @Override
                                                                                                           public void afterTextChanged(Editable s) {
                                                                                                               // Setting the text here fires afterTextChanged
                                                                                                               // again, but the new text starts with the prefix, so
                                                                                                               // the check ends the cycle. Deleting one prefix
                                                                                                               // character fails the check and resets the field to
                                                                                                               // the bare prefix, discarding whatever followed it.
                                                                                                               if (!s.toString().startsWith(getString(R.string.register_open_market_prefix))) {
                                                                                                                   edt.setText(getString(R.string.register_open_market_prefix));
                                                                                                                   // Moves the cursor back to the end after the reset.
                                                                                                                   Selection.setSelection(edt.getText(), edt.getText().length());
                                                                                                               }
                                                                                                           }

                                                                                                           // Only afterTextChanged is needed; the other two
                                                                                                           // callbacks do nothing.
                                                                                                           @Override
                                                                                                           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                                                                           }

                                                                                                           @Override
                                                                                                           public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                                                           }
                                                                                                       }

        );

    }

    /**
     * This function closes the registration screen
     */
    @OnClick(R.id.cancel_action)
    public void cancelActivity() {
        // Closes the screen without sending anything.
        finish();
    }

    /**
     * This function creates the json string to be posted to the server and
     * request is posted for registration
     */
    @OnClick(R.id.done)
    public void submitRegistration() {
        // The progress dialog opens first; each response branch, the error listener and the outer
        // catch below close it again.
        CommonUtil.ShowProcessDialog(this, true, R.string.progress_dialog_loading);
        EncryptClass ec = new EncryptClass();
        RegistrationForm registrationForm = new RegistrationForm();
        if (userIdController != null && userIdController.getEditText().getText() != null)
            registrationForm.setUserId(userIdController.getEditText().getText().toString());
        // Each field is copied only when its controller and text exist; the password is passed
        // through EncryptClass before it is stored in the form.
        if (passwordController != null && passwordController.getEditText().getText() != null)
            registrationForm.setPassword(ec.getEncryptedPasswordVal("<ENCRYPTION_PASSPHRASE>", passwordController.getEditText().getText().toString()));
        if (firstNameController != null && firstNameController.getEditText().getText() != null)
            registrationForm.setFirstName(firstNameController.getEditText().getText().toString());
        if (lastNameController != null && lastNameController.getEditText().getText() != null)
            registrationForm.setLastName(lastNameController.getEditText().getText().toString());
        if (openMarketUserNameController != null && openMarketUserNameController.getEditText().getText() != null)
            registrationForm.setOpenMarketDlrName(openMarketUserNameController.getEditText().getText().toString());
        if (dealerShipToController != null && dealerShipToController.getEditText().getText() != null)
            registrationForm.setWdaSTNumber(dealerShipToController.getEditText().getText().toString());
        if (dealerZipCodeController != null && dealerZipCodeController.getEditText().getText() != null)
            registrationForm.setWdaZip(dealerZipCodeController.getEditText().getText().toString());
        if (emailAddressController != null && emailAddressController.getEditText().getText() != null)
            registrationForm.setEmail(emailAddressController.getEditText().getText().toString());
        if (addressController != null && addressController.getEditText().getText() != null)
            registrationForm.setAddress(addressController.getEditText().getText().toString());
        if (cityController != null && cityController.getEditText().getText() != null)
            registrationForm.setCity(cityController.getEditText().getText().toString());
        // The state is set only when the spinner's selected name has an entry in stateMap, so the
        // select-one entry leaves it unset.
        if (stateMap != null && stateController != null && stateController.getSpinner().getSelectedItem() != null && stateMap.get(stateController.getSpinner().getSelectedItem().toString()) != null)
            registrationForm.setState(stateMap.get(stateController.getSpinner().getSelectedItem().toString()));
        if (zipCodeController != null && zipCodeController.getEditText().getText() != null)
            registrationForm.setZip(zipCodeController.getEditText().getText().toString());
        if (phoneNoController != null && phoneNoController.getEditText().getText() != null)
            registrationForm.setPhone(phoneNoController.getEditText().getText().toString());
        registrationForm.setAppVersion("0.1.1");
        // The form keeps the display name of the default language, while the JSON below sends a
        // language code instead.
        registrationForm.setLanguage(Locale.getDefault().getDisplayLanguage());

        try {
            // A new request queue is created on each submit.
            RequestQueue queue = Volley.newRequestQueue(this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("technicalVersion", "2");
            jsonObject.put("city", registrationForm.getCity());
            jsonObject.put("address", registrationForm.getAddress());
            // Builds a code such as en_US from the default locale: language lowercased, an
            // underscore, then the country uppercased.
            jsonObject.put("language", Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase());
            jsonObject.put("appVersion", "0.1.1");
            jsonObject.put("lastName", registrationForm.getLastName());
            jsonObject.put("firstName", registrationForm.getFirstName());
            jsonObject.put("email", registrationForm.getEmail());
            jsonObject.put("wdaZip", registrationForm.getWdaZip());
            jsonObject.put("zip", registrationForm.getZip());
            jsonObject.put("phone", registrationForm.getPhone());
            jsonObject.put("password", registrationForm.getPassword());
            jsonObject.put("userId", registrationForm.getUserId());
            jsonObject.put("deviceName", "Android");
            jsonObject.put("openMarketDlrName", registrationForm.getOpenMarketDlrName());
            jsonObject.put("wdaSTNumber", registrationForm.getWdaSTNumber());
            jsonObject.put("state", registrationForm.getState());
            // Serialized once here and captured by getBody.
            final String mRequestBody = jsonObject.toString();

            // POST request whose success listener parses the reply as JSON and chooses between the
            // success dialog and the error list.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://registration.example/b2bAPI/api/omd/register", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseJsonObject = new JSONObject(response);

                        // respCode must equal the string "200"; a numeric value read by org.json
                        // is an Integer, which never equals a String, so it takes the else branch.
                        if (responseJsonObject.get("respCode").equals("200")) {
                            CommonUtil.ShowProcessDialog(context, false, 0);
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                            // The success text is entry index 1 of respMessage; a shorter array
                            // throws and lands in the catch below.
                            builder.setTitle(getString(R.string.RG_REGISTRATION))
                                    .setMessage("\n" + responseJsonObject.getJSONArray("respMessage").getString(1))
                                    .setCancelable(false)
                                    .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                        // The dialog cannot be cancelled, so OK is the only way
                                        // out, and it closes the activity.
                                        public void onClick(DialogInterface dialog, int id) {
                                            finish();
                                        }
                                    });
                            // Create the AlertDialog
                            android.app.AlertDialog alertDialog = builder.create();
                            alertDialog.show();
                        } else {
                            CommonUtil.ShowProcessDialog(context, false, 0);
                            ArrayList<String> listVal = new ArrayList<>();
                            JSONArray jsonArray = responseJsonObject.getJSONArray("respMessage");
                            if (jsonArray != null) {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    listVal.add(jsonArray.getString(j));
                                }
                            }
                            // Joins every message with a trailing line break, so messages a and b
                            // become a, break, b, break.
                            StringBuilder contentBuilder = new StringBuilder();
                            for (String content : listVal) {
                                contentBuilder.append(content);
                                contentBuilder.append("\n");
                            }
                            String errorString = contentBuilder.toString();
                            CommonUtil.showAlertDialog(getString(R.string.VALIDATION_ERRORS_TITLE),
                                    errorString, context);
                        }

                    } catch (Exception e) {
                        // A reply that is not JSON or lacks respCode or respMessage ends here and
                        // is reported as a ParseError.
                        e.printStackTrace();
                        CommonUtil.ShowProcessDialog(context, false, 0);
                        ErrorHandler.volleyErrorResponse(context, new ParseError(e));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Transport failures and HTTP statuses outside the 2xx range arrive here as
                    // Volley errors.
                    Log.e("LOG_VOLLEY", error.toString());
                    CommonUtil.ShowProcessDialog(context, false, 0);
                    ErrorHandler.volleyErrorResponse(context, error);

                }
            }) {
                @Override
                public String getBodyContentType() {
                    // Declares the body as UTF-8 JSON, matching the encoding used in getBody.
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // Encodes the captured JSON text as UTF-8 bytes.
                        return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException e) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                    // Decodes the raw bytes with the platform default charset, ignoring any
                    // charset in the response headers; cache headers are still parsed for Volley.
                    String responseString = new String(response.data);
                    return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                }
            };
            queue.add(stringRequest);

        } catch (Exception e) {
            // A failure while building the JSON or the request leaves nothing queued; only the
            // dialog is closed.
            e.printStackTrace();
            CommonUtil.ShowProcessDialog(this, false, 0);
        }
    }

    /**
     * This function checks the screen size of the device on which the app is run.
     * @return a boolean value showing whether the sceen size is large or not
     */
    public boolean isScreenLarge() {
        // screenLayout packs several flags; masking keeps only the size bits, so a phone yields
        // SCREENLAYOUT_SIZE_NORMAL and the method returns false.
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE
                || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
