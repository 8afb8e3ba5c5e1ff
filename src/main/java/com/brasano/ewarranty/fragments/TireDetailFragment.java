/*
 * Shows and edits the tire, certification and DOT details of one warranty claim, and submits that
 * claim. The claim's key arrives as param1. onCreate reads the fleet flag and may prepare a draft
 * record. Each onResume rebuilds the whole form, loads the stored claim into wcResponseFetched and
 * fills the fields, and each onPause writes the fields back through the DAOs. Submitting saves
 * first, checks that the terms were accepted and builds a JSON body from the stored claim and its
 * removed tires, then either posts it at once or first uploads each removed tire's pictures folder
 * as a multipart request. Server replies come back through externalRequestHandler, which updates
 * or deletes the local records and refreshes the activity's summary.
 */
package com.brasano.ewarranty.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baoyz.actionsheet.ActionSheet;
import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.EditTextController;
import com.github.dkharrat.nexusdialog.controllers.FormSectionController;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.PDFActivity;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.EWarrantyClaimTypeDao;
import com.brasano.ewarranty.bean.dao.RemovedTireListItemDao;
import com.brasano.ewarranty.bean.dao.RemovedTireResponseDao;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.dao.WCListItemDao;
import com.brasano.ewarranty.bean.dao.WCResponseDao;
import com.brasano.ewarranty.bean.interfaces.ExternalRequestHandlerInterface;
import com.brasano.ewarranty.bean.interfaces.UpdateUIListener;
import com.brasano.ewarranty.bean.model.CreateUpdateClaim.CreateUpdateClaimResponse.CreateUpdateClaim;
import com.brasano.ewarranty.bean.model.JSONBodyObject;
import com.brasano.ewarranty.bean.model.ReturnReason;
import com.brasano.ewarranty.bean.model.WCListItem;
import com.brasano.ewarranty.bean.response.RemovedTireResponse;
import com.brasano.ewarranty.bean.response.UserResponse;
import com.brasano.ewarranty.bean.response.WCResponse;
import com.brasano.ewarranty.bean.response.WCReturnInformationResponse;
import com.brasano.ewarranty.databinding.FragmentTireDetailBinding;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.CustomDialog;
import com.brasano.ewarranty.utils.CustomMultipartRequest;
import com.brasano.ewarranty.utils.CustomTextViewController;
import com.brasano.ewarranty.utils.DatePickerControllerCustomer;
import com.brasano.ewarranty.utils.ExternalRequest;
import com.brasano.ewarranty.utils.PreferenceManager;
import com.brasano.ewarranty.utils.SelectionControllerCustomer;
import com.brasano.ewarranty.utils.ValueControllerWithArrow;
import com.brasano.ewarranty.utils.ValueControllerWithSetValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for ExternalRequest posts through externalRequestHandler. It is also the
 * UpdateUIListener whose updateUi marks that the next form rebuild should scroll to the consumer
 * terms instead of the top.
 */
public class TireDetailFragment extends Fragment implements ExternalRequestHandlerInterface, UpdateUIListener {
    @Bind({R.id.back_button})
    Button backButton;
    @Bind({R.id.draft_claim_back_button})
    Button draftClaimBackButton;
    FragmentTireDetailBinding fragmentTireDetailBinding;
    private OnFragmentInteractionListener mListener;
    ViewGroup containerView;
    /**
     * Holds its sections in a fixed order: installed tire at 0, removed tire at 1, goodwill at 2,
     * certifications at 3 and, for non-fleet users only, DOT at 4. The DOT code reaches its
     * section as getSections().get(4), so adding or reordering sections ahead of it would point
     * that code at the wrong section.
     */
    FormController tireDetailFormController;
    FormSectionController installedTireSection;
    FormSectionController removeTireInfoSection;
    FormSectionController consumerCareInfoSection;
    FormSectionController certificationsInfoSection;
    FormSectionController newTireInfoSection;
    FormSectionController DOTInfoSection;
    /**
     * Shown in the DOT section while the six DOT fields are hidden; addDotSection and
     * hideDOTClickListener swap it with hideDOTController.
     */
    ValueControllerWithSetValue registerNewDOTController;
    /**
     * installedMSPN, description and currentPrice are created only for non-fleet users and stay
     * null for fleet users, which is why every use of them sits behind a !isFleet check.
     */
    EditTextController installedMSPNController,
            customerRefController,
            workOrderInvoiceController,
            currentPriceController,
            descriptionController;

    SelectionControllerCustomer originalEquipmentController;
    DatePickerControllerCustomer dateOfPurchaseController;
    ValueControllerWithArrow removeTireDetailsController;

    CustomTextViewController HideDOTController;
    EditTextController authorizationCodeController;
    ValueControllerWithArrow authorizationCodeInfoController;

    ValueControllerWithArrow consumerTermsController, dealerTermsController;
    SelectionControllerCustomer consumerAgreesToTermsController,
            dealerAgreesToTermsController;

    /**
     * Created on every setupForm but placed in the DOT section only by addDotSection; saveClaim
     * copies their text only while dot1 is an element of that section.
     */
    EditTextController dot1Controller, dot2Controller, dot3Controller, dot4Controller, dot5Controller, dot6Controller;
    ValueControllerWithSetValue hideDOTController;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The claim key from newInstance. Lookups try it first as an offline uuid and then as an
     * online uuid.
     */
    private String mParam1;
    private String mParam2;
    private static final String HEADER = "header";
    private static final String BACK = "back";
    /**
     * Indexed by Calendar.DAY_OF_WEEK modulo 7, which runs from Sunday = 1 to Saturday = 7. Sunday
     * 1 gives index 1 "sun", Friday 6 gives "fri", and Saturday 7 wraps to index 0 "sat".
     */
    String[] days = {"sat", "sun", "mon", "tue", "wed", "thu", "fri"};
    PreferenceManager preferenceManager = CommonUtil.getPerferencesInstance(getActivity());
    /**
     * Stored dates are read with originalFormat, the same pattern the purchase date picker uses;
     * submitOfflineClaim reparses them and writes them out in targetFormat, the month/day/year
     * form placed in the request.
     */
    DateFormat originalFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    DateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    /**
     * Shared by both date conversions in submitOfflineClaim. When a parse fails, it is cleared and
     * the stored text is sent as it is.
     */
    Date date = null;
    private Context tireDetailFragmentContext;
    /**
     * Set by fetchOfflineClaim to a new draft when only a claim list item exists; every saveClaim
     * then replaces it with wcResponseFetched.
     */
    private WCResponse claimDetail;
    /**
     * The stored record found by offline uuid in fetchOfflineClaim; the local variables of the
     * same name in init and submitOfflineClaim shadow it.
     */
    private WCResponse wcResponse;
    /**
     * Filled by submitOfflineClaim and then reused by uploadMedia, for the files to send, and by
     * externalRequestHandler, for the folders to clear, so both depend on a submit having run
     * first.
     */
    List<RemovedTireResponse> removedTireResponseList;
    /**
     * Reloaded by getClaim before the form is filled and again before each save; the action
     * sheet's pack list, bar code and claim form handlers read their links from it.
     */
    WCResponse wcResponseFetched;
    /**
     * Used instead of the string resources when the user's country is "CA" and the device locale
     * reads "en_CA". The consumer and authorization texts below follow the same rule.
     */
    String canadaDealerMessage = "I hereby certify that to the best of my knowledge the foregoing statements are correct. I further certify that the condition of the product(s) for which this claim is submitted is not covered by any other mileage, road hazard, or other warranty or protection plan purchased from or provided by the selling Dealer at the time of, or subsequent to, original purchase. " +
            "I further understand that should Sample Tyre Corporation learn of any other warranty or protection plan being applicable, it will, at its sole discretion, reject this claim or charge back any and all credits resulting from the processing of this claim. \n\n" +
            " I further certify that any tire(s) not returned to Sample Tyre Corporation will be denatured and will not be remounted on any wheel or vehicle or resold as tire(s).";


    String canadaConsumerMessage = "I hereby certify that to the best of my knowledge the foregoing statements are correct, that I am the owner of the product(s) presented for claim (are not a commercial application) and that the product(s) described was (were) not involved in any accident, personal injury, consequential damage or other loss. " +
            "I accept this adjustment in lieu of all further claims. I understand that the product(s) returned for replacement or reimbursement become the property of Sample Tyre Corporation. \n\n" +
            " I further certify that the condition of the product(s) for which this claim is submitted is not covered by any other mileage, road hazard, or other warranty or protection plan purchased from or provided by the selling Dealer at the time of, or subsequent to, original purchase.";

    String canadaAuthorizationMessage = "The insertion of an authorization code received from STC, is for the sole purpose of authorizing the processing of this claim. It is not a certification or verification of the claim`s validity. " +
            "Should subsequent verification of the information contained herein indicate that any information is fraudulent or incorrect, STC will, at its sole discretion reverse any credits resulting from the submission of this claim and take any other remedial action it deems appropriate.";

    boolean isDotInfoHidden;
    UserResponseDAO userResponseDAO = new UserResponseDAO(getContext(), false);
    /**
     * Read once, when the fragment object is constructed, from the stored user data. Later changes
     * to that data are not seen by this instance.
     */
    String country = userResponseDAO.getUserResponseData().getUserCountry();
    String formattedDate, formattedPurchaseDate;
    /**
     * True when the stored user type is "FLT". Fleet users get no MSPN, description, price,
     * purchase date, consumer terms or DOT section, and their submit needs only the dealer's
     * agreement.
     */
    Boolean isFleet = false;
    WCResponseDao wcResponseDao;
    /**
     * Set by updateUi and cleared by the next updateTireDetailScreen, which then scrolls to the
     * consumer terms row instead of the top.
     */
    private boolean returnHelpFragment = false;
    /**
     * Pairs each wheel position code with its localized name. It is built once in onCreateView and
     * read by getWheelPositionCode to turn a stored name back into a code.
     */
    List<Position> positionList;
    EWarrantyClaimTypeDao eWarrantyClaimTypeDao;
    /**
     * Lets the anonymous listeners hand this fragment to HelperFragement, since inside those
     * listeners this refers to the listener itself.
     */
    TireDetailFragment tireDetailFragment = this;

    public TireDetailFragment() {
        // Required empty public constructor

    }


    /**
     * Only param1 is stored. It must be the claim's offline or online uuid, because
     * getArguments().getString("param1") is the key for every DAO lookup and delete in this class.
     */
    public static TireDetailFragment newInstance(String param1) {
        TireDetailFragment fragment = new TireDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the key and the fleet flag and prepares a possible draft, all before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rest of the class expects arguments to be set, since getClaim and the submit path
        // read getArguments() directly.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Comparing with "FLT".equals means an empty stored user type leaves isFleet false.
        if ("FLT".equals(preferenceManager.getValue("user_type", "")))
            isFleet = true;
        // Runs before any view exists; the draft it may build is kept only in claimDetail, and
        // nothing here writes it through the DAO.
        fetchOfflineClaim();
        Log.e("on", "tiredetailsfragment");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentTireDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tire_detail, container, false);
        ButterKnife.bind(this, fragmentTireDetailBinding.getRoot());
        tireDetailFragmentContext = getActivity();
        // Built only when empty, so later view recreations keep the same list. Every code is two
        // to four characters long, which submitOfflineClaim relies on to tell a stored code from a
        // stored display name.
        if (positionList == null || positionList.size() == 0) {
            positionList = new ArrayList<>();
            positionList.add((new Position("SONE", getString(R.string.select_one))));
            positionList.add(new Position("LF", getString(R.string.left_front)));
            positionList.add(new Position("RF", getString(R.string.right_front)));
            positionList.add(new Position("LR", getString(R.string.left_rear)));
            positionList.add(new Position("RR", getString(R.string.right_rear)));
            positionList.add(new Position("2LI", getString(R.string.left_rear_inside_dual)));
            positionList.add(new Position("2RI", getString(R.string.right_rear_inside_dual)));
            positionList.add(new Position("2LO", getString(R.string.left_rear_outside_dual)));
            positionList.add(new Position("2RO", getString(R.string.right_rear_outside_dual)));
            positionList.add(new Position("SP", getString(R.string.spare)));

        }
        return inflater.inflate(R.layout.fragment_tire_detail, container, false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The whole form is rebuilt on every resume, after onPause has saved the fields, so
        // returning from a child fragment shows what was stored.
        init();

    }

    /**
     * Wires the back and upload buttons in the activity's layout, then builds the form; it runs
     * from onResume, so these listeners are set again on every resume.
     */
    private void init() {
        getActivity().findViewById(R.id.draft_claim_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        getActivity().findViewById(R.id.upload_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled while the sheet is open; onDismiss and the end of
                // onOtherButtonClick enable it again, so a second tap cannot open another sheet on
                // top.
                getActivity().findViewById(R.id.upload_button).setEnabled(false);
                getActivity().setTheme(R.style.ActionSheetStyleiOS7);
                UserResponseDAO userResponseDAO = new UserResponseDAO(tireDetailFragmentContext, true);
                UserResponse userResponse = userResponseDAO.getUserResponseData();
                // Claim data for deciding which options to list. The handlers below read links
                // from wcResponseFetched instead, which getClaim loads with the same offline-then-online
                // lookup.
                WCResponse wcResponse = wcResponseDao.getWCResponse(getArguments().getString("param1"));
                if (wcResponse == null)
                    wcResponse = wcResponseDao.getWCResponseBasedOnOnlineUuid(getArguments().getString("param1"));
                // Option order decides each button's index. The help prompt always comes first,
                // then message, bar code, claim form, pack list and submit, each only when its
                // condition holds. With messaging off, all three links present and an open claim,
                // the list is prompt, bar code, claim form, pack list, submit, so index 4 means
                // submit.
                final ArrayList<String> listOfOptions = new ArrayList<>();
                ActionSheet.Builder builder = ActionSheet.createBuilder(tireDetailFragmentContext, getActivity().getSupportFragmentManager()).setCancelButtonTitle(R.string.cancel);

                listOfOptions.add(get_information_prompt().toString());
                // Messaging is offered only when the stored user may send messages ("Y") and the
                // current time falls inside consumer care hours.
                if ((userResponse.getiMessageAllowed().equals("Y")) && (isWithinWorkingHours()))
                    listOfOptions.add(getString(R.string.message));


                if (!CommonUtil.isNullorEmpty(wcResponse.getPrintBarCodeWebLink()))
                    listOfOptions.add(getString(R.string.tire_bar_code));
                if (!CommonUtil.isNullorEmpty(wcResponse.getPrintClaimFormWebLink()))
                    listOfOptions.add(getString(R.string.claim_form));
                if (!CommonUtil.isNullorEmpty(wcResponse.getPrintPackListWebLink()))
                    listOfOptions.add(getString(R.string.pack_list));
                // Submit appears when the server allows editing ("Y"), or when the claim has no
                // status yet or has status "OP".
                if ((!CommonUtil.isNullorEmpty(wcResponse.getIsClaimAllowedtoEdit()) && wcResponse.getIsClaimAllowedtoEdit().equals("Y")) || (wcResponse.getClaimStatus().equals("") || wcResponse.getClaimStatus().equals(("OP"))))
                    listOfOptions.add(getString(R.string.submit));

                // setCancelableOnTouchOutside lets a tap outside close the sheet; that path goes
                // through onDismiss, which re-enables the upload button.
                builder.setOtherButtonTitles(listOfOptions.toArray(new String[listOfOptions.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(final ActionSheet actionSheet, boolean isCancel) {
                                actionSheet.dismiss();
                                getActivity().findViewById(R.id.upload_button).setEnabled(true);
                            }

                            // Each option is matched by comparing the tapped index with its
                            // label's index in listOfOptions. The help prompt at index 0 matches
                            // none of the checks, so tapping it only closes the sheet.
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                actionSheet.dismiss();
                                if ((listOfOptions.contains(getString(R.string.message))) && (index == listOfOptions.indexOf(getString(R.string.message).toString()))) {
                                    // Queues three long toasts in a row, so the prompt stays on
                                    // screen for three toast durations.
                                    for (int i = 0; i < 3; i++)
                                        Toast.makeText(getActivity(), getString(R.string.message_prompt), Toast.LENGTH_LONG).show();
                                }
                                if ((listOfOptions.contains(getString(R.string.submit))) && (index == listOfOptions.indexOf(getString(R.string.submit).toString()))) {
                                    submitOfflineClaim();
                                }
                                if ((listOfOptions.contains(getString(R.string.pack_list))) && (index == listOfOptions.indexOf(getString(R.string.pack_list).toString()))) {
                                    // The PDF screen receives a header, the link taken from
                                    // wcResponseFetched and a back label; for the pack list, the
                                    // back label is "<" followed by the tire details title.
                                    Intent intent = new Intent(getActivity(), PDFActivity.newInstance().getClass());
                                    intent.putExtra(HEADER, getString(R.string.pack_list));
                                    intent.putExtra("loadUrl", wcResponseFetched.getPrintPackListWebLink());
                                    intent.putExtra(BACK, "<" + getString(R.string.tire_details));
                                    startActivity(intent);
                                }
                                if ((listOfOptions.contains(getString(R.string.tire_bar_code))) && (index == listOfOptions.indexOf(getString(R.string.tire_bar_code).toString()))) {
                                    Intent intent = new Intent(getActivity(), PDFActivity.newInstance().getClass());
                                    intent.putExtra(HEADER, getString(R.string.tire_bar_code));
                                    intent.putExtra(BACK, getString(R.string.back));
                                    intent.putExtra("loadUrl", wcResponseFetched.getPrintBarCodeWebLink());
                                    intent.putExtra(HEADER, getString(R.string.tire_bar_code));
                                    intent.putExtra(BACK, getString(R.string.back));
                                    startActivity(intent);
                                }
                                if ((listOfOptions.contains(getString(R.string.claim_form))) && (index == listOfOptions.indexOf(getString(R.string.claim_form).toString()))) {
                                    Intent intent = new Intent(getActivity(), PDFActivity.newInstance().getClass());
                                    intent.putExtra(HEADER, getString(R.string.claim_form));
                                    intent.putExtra("loadUrl", wcResponseFetched.getPrintClaimFormWebLink());
                                    intent.putExtra(BACK, getString(R.string.back));
                                    startActivity(intent);
                                }
                                getActivity().findViewById(R.id.upload_button).setEnabled(true);
                            }
                        });
                builder.show();
            }

        });
        // containerView must be set before setupForm, whose recreateViews calls draw the sections
        // into it.
        containerView = (ViewGroup) getActivity().findViewById(R.id.tire_detail_container);
        setupForm();
    }

    /**
     * Reads the consumer care hours as a JSON object keyed by day name, each day holding "open"
     * and "close" times whose first two characters are the hour. With open "08:00" and close
     * "17:00", 16:59 is inside, exactly 17:00 is inside through the minute == 0 case, and 17:01 is
     * outside. Opening minutes are ignored, and a JSONException, such as a missing day, leaves the
     * result false.
     */
    public boolean isWithinWorkingHours() {
        UserResponseDAO userResponseDAO = new UserResponseDAO(tireDetailFragmentContext, true);
        UserResponse userResponse = userResponseDAO.getUserResponseData();
        boolean resultValue = false;
        try {
            final Integer currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            Log.w("currentDay", String.valueOf(currentDay));
            JSONObject opening_closing = new JSONObject(userResponse.getConsumerCareWorkingHrs());
            JSONObject day = opening_closing.getJSONObject(days[currentDay % 7]);

            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            int hourOpen = Integer.parseInt(day.getString("open").substring(0, 2));
            int hourClose = Integer.parseInt(day.getString("close").substring(0, 2));

            if ((hour >= hourOpen && hour < hourClose) || (hour == hourClose && minute == 0))
                resultValue = true;
            else
                resultValue = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultValue;
    }

    /**
     * Returns true only when the package named here has a launch intent and that intent resolves
     * to at least one activity.
     */
    public boolean isHangOutClientInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.google.android.talk");
        if (launchIntent == null)
            return false;
        return packageManager.queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Opens the store listing for that package. FLAG_ACTIVITY_NEW_TASK lets the intent start from
     * a context that is not an activity.
     */
    public void goToMarket(Context context) {
        Uri marketUri = Uri.parse("market://details?id=com.google.android.talk");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(marketIntent);
    }

    /**
     * Returns the help line shown first in the action sheet. Canadian English text is used when
     * the country is "CA" and the locale, built as lowercase language plus "_" plus uppercase
     * country, equals "en_CA". Android N and later use the FROM_HTML_MODE_LEGACY flag; older
     * versions use the one-argument fromHtml.
     */
    public Spanned get_information_prompt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (country.equals("CA") &&
                    ((Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase()).equals("en_CA")))

                return Html.fromHtml("Need Help Submitting a Warranty Claim? For assistance completing a Warranty Claim contact your Customer Service Team at 1-800-555-0100.", Html.FROM_HTML_MODE_LEGACY);
            else
                return Html.fromHtml(getActivity().getString(R.string.information_prompt), Html.FROM_HTML_MODE_LEGACY);

        } else {
            if (country.equals("CA") && ((Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase()).equals("en_CA")))
                return Html.fromHtml("Need Help Submitting a Warranty Claim? For assistance completing a Warranty Claim contact your Customer Service Team at 1-800-555-0100.");

            else
                return Html.fromHtml(getActivity().getString(R.string.information_prompt));
        }
    }


    /**
     * Forwards to the activity only when onAttach found that it implements
     * OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause, including when a child fragment replaces this one, so the rebuild
        // in the next onResume shows the edits.
        saveClaim();
    }

    /**
     * Creates the DAO used across the fragment and loads the record by offline uuid. When no
     * record exists yet but the claim list has an item for that uuid, it builds a draft:
     * select-one placeholders for state and vehicle, the dealer number from the list item, and a
     * purchase date one year from today.
     */
    private void fetchOfflineClaim() {
        wcResponseDao = new WCResponseDao(getActivity(), true);
        WCResponse claimDetail = null;
        WCListItemDao wcListItemDao = new WCListItemDao(getActivity(), true);
        WCListItem wcListItem = null;
        // A null or empty key skips both lookups, so no draft is built.
        if (mParam1 != null && !mParam1.equals(""))
        {
            wcResponse = wcResponseDao.getWCResponse(mParam1);
            wcListItem = wcListItemDao.findWCListItembasedonOfflineUUID(mParam1);
        }
        if (wcResponse == null && wcListItem != null) {
            claimDetail = new WCResponse();
            if (((preferenceManager.getValue("user_is_omd", "").equals("Y")) && ((!preferenceManager.getValue("omd_ship_to", "").equals("")))))
                claimDetail.setDlrST(preferenceManager.getValue("omd_ship_to", ""));
            else
                claimDetail.setDlrST(wcListItem.getDlrST());
            /** sending dealer number to claim object */
            claimDetail.setDlrST(wcListItem.getDlrST());
            claimDetail.setOwnerStateCode("SONE");
            claimDetail.setVehicleYear(getString(R.string.select_one));
            claimDetail.setVehicleModel(getString(R.string.select_one));
            claimDetail.setVehicleMake(getString(R.string.select_one));
            claimDetail.setOfflineUuid(wcListItem.getOfflineUuid());
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, 1); // one year ahead

            java.util.Date oneYearAhead = cal.getTime();
            // The pattern "MMM dd,yyy" has no space after the comma. Three y letters still print
            // the full year in SimpleDateFormat; only exactly two letters shorten it.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd,yyy", Locale.getDefault());
            String purchasdate = sdf.format(oneYearAhead);
            claimDetail.setPurchaseDate(purchasdate);
            this.claimDetail = claimDetail;
        }
    }

    /**
     * Copies the on-screen values into the stored claim, writes it back, and updates the list
     * item's customer reference. Nothing is written when no stored record is found, or when the
     * record has neither an offline nor an online uuid.
     */
    private void saveClaim() {
        // Reloads wcResponseFetched from the DAO so the save starts from the stored record, not from a
        // copy held since the form was built.
        getClaim();
        claimDetail = wcResponseFetched;
        if (claimDetail != null) {
            // Because && binds tighter than ||, this reads as: offline uuid non-empty, or online
            // uuid non-null and non-empty.
            if ((claimDetail.getOfflineUuid() != null && !claimDetail.getOfflineUuid().equals("")) || (claimDetail.getOnlineUuid() != null) && !(claimDetail.getOnlineUuid().equals(""))) {
                /** Offline uuid or online uuid is set for online or offline claims */
                if (!isFleet) {
                    claimDetail.setInstalledMspn(installedMSPNController.getEditText().getText().toString());
                    claimDetail.setRetailPrice(currentPriceController.getEditText().getText().toString());
                }
                claimDetail.setRetInvNumber(workOrderInvoiceController.getEditText().getText().toString());
                claimDetail.setCustRefNumber(customerRefController.getEditText().getText().toString());

                // Keeps the claim list's customer reference in step with the record, keyed by the
                // record's offline uuid.
                WCListItemDao wcListItemDao = new WCListItemDao(getActivity(), true);
                wcListItemDao.updateWCListItemCustRef(claimDetail.getOfflineUuid(), claimDetail.getCustRefNumber());

                if (!isFleet)
                    claimDetail.setPurchaseDate(dateOfPurchaseController.getEditText().getText().toString());
                claimDetail.setAuthNumber(authorizationCodeController.getEditText().getText().toString());
                // An unselected spinner is stored as "" rather than null. Otherwise the spinner
                // label "No" or "Yes" is stored, and submitOfflineClaim later maps it to "N" or
                // "Y".
                claimDetail.setOriginallyObtained(originalEquipmentController.getSpinner().getSelectedItem() == null ? "" : originalEquipmentController.getSpinner().getSelectedItem().toString());
                if (!isFleet)
                    claimDetail.setConsumerAgreeTerms(consumerAgreesToTermsController.getSpinner().getSelectedItem() == null ? "" : consumerAgreesToTermsController.getSpinner().getSelectedItem().toString());
                claimDetail.setDealerAgreeeTerms(dealerAgreesToTermsController.getSpinner().getSelectedItem() == null ? "" : dealerAgreesToTermsController.getSpinner().getSelectedItem().toString());
                //To update Dot of tires
                if (DOTInfoSection != null) {
                    // dot1 is an element only after addDotSection. Once the fields are hidden
                    // again, saves skip them and the stored DOT values stay as they were.
                    if (DOTInfoSection.getElement("dot1") != null) {
                        claimDetail.setDot1(dot1Controller.getEditText().getText().toString());
                        claimDetail.setDot2(dot2Controller.getEditText().getText().toString());
                        claimDetail.setDot3(dot3Controller.getEditText().getText().toString());
                        claimDetail.setDot4(dot4Controller.getEditText().getText().toString());
                        claimDetail.setDot5(dot5Controller.getEditText().getText().toString());
                        claimDetail.setDot6(dot6Controller.getEditText().getText().toString());
                    }

                }
                WCResponseDao wcResponseDao = new WCResponseDao(getActivity(), true);
                wcResponseDao.updateWCListItem(claimDetail);
            }
        }

    }

    /**
     * Only sets the flag; the scroll happens in updateTireDetailScreen during the next rebuild.
     */
    @Override
    public void updateUi() {
        Log.e("test", "tirefragment");
        returnHelpFragment = true;
    }

    /**
     * Builds every section and controller anew, draws them into containerView and sets input
     * limits, then fills the values from the stored claim. Fleet users skip the MSPN, description,
     * price, purchase date, consumer terms and the whole DOT section.
     */
    private void setupForm() {
        tireDetailFormController = new FormController(tireDetailFragmentContext);

        installedTireSection = new FormSectionController(tireDetailFragmentContext, getString(isFleet ? R.string.new_or_installed_tire_information_fleet : R.string.new_or_installed_tire_information));

        {
            if (!isFleet) {
                installedMSPNController = new EditTextController(tireDetailFragmentContext, "installedMSPN", getString(isFleet ? R.string.fleet_mspn : R.string.instlled_mspn));
                descriptionController = new EditTextController(tireDetailFragmentContext, "description", getString(R.string.description));
                currentPriceController = new EditTextController(tireDetailFragmentContext, "currentRetailPrice", getString(R.string.current_retail_price));
            }
            customerRefController = new EditTextController(tireDetailFragmentContext, "customerRef", getString(R.string.customer_reference));
            workOrderInvoiceController = new EditTextController(tireDetailFragmentContext, "workOrderInvoice", getString(R.string.workorder_retail_invoice));
        }
        if (!isFleet) {
            installedTireSection.addElement(installedMSPNController);
            installedTireSection.addElement(descriptionController);
            installedTireSection.addElement(currentPriceController);
        }
        installedTireSection.addElement(customerRefController);
        installedTireSection.addElement(workOrderInvoiceController);

        removeTireInfoSection = new FormSectionController(tireDetailFragmentContext, getString(R.string.removed_tire_information).toUpperCase());
        {
            // Each yes/no spinner is built from the list "No", "Yes". updateTireDetailScreen
            // selects position 1 for no and position 2 for yes, and saveClaim stores the selected
            // label.
            originalEquipmentController = new SelectionControllerCustomer(getActivity(), "originalEquipment", getString(R.string.select_if_original_equiment), true, "No", Arrays.asList("No", "Yes"), true);
            if (!isFleet)
                dateOfPurchaseController = new DatePickerControllerCustomer(getActivity(), "receiveDate", getString(R.string.date_of_purchase), true, new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()));

            // Opens ReturnDetailsFragment; its label is made bold and red once the form has been
            // filled.
            removeTireDetailsController = new ValueControllerWithArrow(getActivity(), "removeTireDetails", getString(R.string.removed_tire_details), removedTireDetailsClickListener);
            dealerTermsController = new ValueControllerWithArrow(getActivity(), "dealerTerms", getString(R.string.dealer_terms), dealerTermsClickListener);
            removeTireDetailsController.setColor(Color.RED);
        }
        removeTireInfoSection.addElement(originalEquipmentController);
        if (!isFleet)
            removeTireInfoSection.addElement(dateOfPurchaseController);

        removeTireInfoSection.addElement(removeTireDetailsController);


        consumerCareInfoSection = new FormSectionController(tireDetailFragmentContext, getString(R.string.goodwill_information).toUpperCase());
        {
            // Filled from the stored authNumber but always disabled in updateTireDetailScreen, so
            // here it can only be read; the row below opens its explanation.
            authorizationCodeController = new EditTextController(tireDetailFragmentContext, "authorizationCode", getString(R.string.authorization_code));
            authorizationCodeInfoController = new ValueControllerWithArrow(getActivity(), "authorizationCodeInformation", getString(R.string.authorization_code_information), authorizationCodeInfoClickListener);
        }
        consumerCareInfoSection.addElement(authorizationCodeController);
        consumerCareInfoSection.addElement(authorizationCodeInfoController);

        certificationsInfoSection = new FormSectionController(tireDetailFragmentContext, getString(R.string.certifications).toUpperCase());
        {
            if (!isFleet) {
                consumerTermsController = new ValueControllerWithArrow(getActivity(), "consumerTerms", getString(R.string.consumer_terms), consumerTermsClickListener);
                consumerAgreesToTermsController = new SelectionControllerCustomer(tireDetailFragmentContext, "consumerAgreesToTerms", getString(R.string.consumer_agrees_to_terms), true, "No", Arrays.asList("No", "Yes"), true);
            }
            dealerTermsController = new ValueControllerWithArrow(getActivity(), "dealerTerms", getString(R.string.dealer_terms), dealerTermsClickListener);
            dealerAgreesToTermsController = new SelectionControllerCustomer(tireDetailFragmentContext, "dealerAgreesToTerms", getString(R.string.dealer_agrees_to_terms), true, "No", Arrays.asList("No", "Yes"), true);
        }
        if (!isFleet)
            certificationsInfoSection.addElement(consumerTermsController);
        if (!isFleet)
            certificationsInfoSection.addElement(consumerAgreesToTermsController);
        certificationsInfoSection.addElement(dealerTermsController);
        certificationsInfoSection.addElement(dealerAgreesToTermsController);
        // The DOT section starts with only the register button. addDotSection adds the six DOT
        // fields, either on tap or when the stored claim already holds a DOT.
        if (!isFleet) {
            /**DOT info section **/
            DOTInfoSection = new FormSectionController(tireDetailFragmentContext, getString(R.string.register_new_or_installed_dot_below).toUpperCase());
            registerNewDOTController = new ValueControllerWithSetValue(tireDetailFragmentContext, "clickToRegisterNewOrInstalledDOT", null, getString(R.string.click_to_register_new_or_installed_dot), addDOTClickListener);
            DOTInfoSection.addElement(registerNewDOTController);
            registerNewDOTController.setTextViewCenter(true);

        }
        tireDetailFormController.addSection(installedTireSection);
        tireDetailFormController.addSection(removeTireInfoSection);
        tireDetailFormController.addSection(consumerCareInfoSection);
        tireDetailFormController.addSection(certificationsInfoSection);

        /** add DOT info section to main tire detail section **/
        if (!isFleet)
            tireDetailFormController.addSection(DOTInfoSection);

        /**  set DOT inputs **/
        {

            // The DOT controllers and the hide button are created on every build, but none of them
            // is placed in a section here.
            dot1Controller = new EditTextController(tireDetailFragmentContext, "dot1", getString(R.string.dot_1));
            /** dot2 controller **/
            dot2Controller = new EditTextController(tireDetailFragmentContext, "dot2", getString(R.string.dot_2));
            /** dot3 controller **/
            dot3Controller = new EditTextController(tireDetailFragmentContext, "dot3", getString(R.string.dot_3));
            /** dot4 controller **/
            dot4Controller = new EditTextController(tireDetailFragmentContext, "dot4", getString(R.string.dot_4));
            /** dot5 controller **/
            dot5Controller = new EditTextController(tireDetailFragmentContext, "dot5", getString(R.string.dot_5));
            /** dot6 controller **/
            dot6Controller = new EditTextController(tireDetailFragmentContext, "dot6", getString(R.string.dot_6));
            /** hide dot section button to remove dot sections and dot controllers form the screen */
            hideDOTController = new ValueControllerWithSetValue(tireDetailFragmentContext, "hideDOTinfo", null, getString(R.string.hide_dot_information), hideDOTClickListener);


        }
        {


            /** recreating whole form controller so that the added sections show in main screen */
            tireDetailFormController.recreateViews(containerView);
            /** setting inputs types for each new added controllers */
            if (!isFleet) {
                // Applied after recreateViews. MSPN takes digits only, and price takes digits with
                // a decimal point.
                installedMSPNController.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                currentPriceController.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            if (!isFleet) {
                /** setting filters for each new added controllers **/
                installedMSPNController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                // setFilters replaces the whole filter array, so each call sets exactly one length
                // cap: MSPN 5 digits, price 6 characters such as "123.45", work order 12, customer
                // reference 30.
                currentPriceController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            }

            workOrderInvoiceController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            customerRefController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

            /** setting gravity to right aligning */
            if (!isFleet) {
                installedMSPNController.getEditText().setGravity(Gravity.RIGHT);
                descriptionController.getEditText().setGravity(Gravity.RIGHT);
                currentPriceController.getEditText().setGravity(Gravity.RIGHT);
            }
            customerRefController.getEditText().setGravity(Gravity.RIGHT);
            workOrderInvoiceController.getEditText().setGravity(Gravity.RIGHT);

        }
        // wcResponseFetched must be loaded before updateTireDetailScreen, which reads it to fill the
        // fields.
        getClaim();
        updateTireDetailScreen();
        ((TextView) removeTireDetailsController.getView().findViewById(R.id.field_label)).setTypeface(null, Typeface.BOLD);
        ((TextView) removeTireDetailsController.getView().findViewById(R.id.field_label)).setTextColor(Color.RED);
    }

    /**
     * Replaces this fragment in the detail pane on two-pane layouts, or the whole content view
     * otherwise, and adds the change to the back stack so back returns here. onPause saves the
     * form before the switch.
     */
    View.OnClickListener removedTireDetailsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (WarrantyClaimActivity.isTwoPane)
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.detail_claim_container, ReturnDetailsFragment.newInstance(getArguments().getString("param1")), "returnDetailsFragment").addToBackStack("returnDetailsFragment").commit();
            else
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, ReturnDetailsFragment.newInstance(getArguments().getString("param1")), "returnDetailsFragment").addToBackStack("returnDetailsFragment").commit();

        }
    };
    /**
     * Opens HelperFragement with the authorization code explanation, choosing the Canadian English
     * text under the same country and locale rule as get_information_prompt. This fragment is
     * handed to the helper, and the transaction goes on the back stack as "helperFragment".
     */
    View.OnClickListener authorizationCodeInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HelperFragement helperFragement;
            if ((country.equals("CA")) && ((Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase()).equals("en_CA"))) {

                helperFragement = HelperFragement.newInstance(getString(R.string.authorization_code), getString(R.string.authorization_code) + ": \n" + canadaAuthorizationMessage);
            } else
                helperFragement = HelperFragement.newInstance(getString(R.string.authorization_code), getString(R.string.authorization_code) + " : \n" + getString(R.string.authorization_code_inforamtion));
            helperFragement.setTireDetailFragment(tireDetailFragment);

            if (WarrantyClaimActivity.isTwoPane)
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.detail_claim_container, helperFragement, "helperFragment").addToBackStack("helperFragment").commit();
            else
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, helperFragement, "helperFragment").addToBackStack("helperFragment").commit();
        }
    };
    /**
     * Same flow for the consumer terms, using the canadaConsumerMessage text or the
     * consumer_terms_information resource, with the back stack name "blankFragment".
     */
    View.OnClickListener consumerTermsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            HelperFragement helperFragement;
            if ((country.equals("CA")) && ((Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase()).equals("en_CA"))) {
                helperFragement = HelperFragement.newInstance(getString(R.string.consumer_terms), getString(R.string.consumer_terms) + " :\n" + canadaConsumerMessage);
            } else
                helperFragement = HelperFragement.newInstance(getString(R.string.consumer_terms), getString(R.string.consumer_terms) + " :\n" + getString(R.string.consumer_terms_information));
            helperFragement.setTireDetailFragment(tireDetailFragment);

            if (WarrantyClaimActivity.isTwoPane)
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.detail_claim_container, helperFragement, "blankFragment").addToBackStack("blankFragment").commit();
            else
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, helperFragement, "blankFragment").addToBackStack("blankFragment").commit();
        }
    };
    /**
     * Same flow for the dealer terms, using canadaDealerMessage or the dealer_terms_information
     * resource, also under "blankFragment".
     */
    View.OnClickListener dealerTermsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HelperFragement helperFragement;
            if ((country.equals("CA")) && ((Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase()).equals("en_CA"))) {
                helperFragement = HelperFragement.newInstance(getString(R.string.dealer_terms), getString(R.string.dealer_terms) + " :\n" + canadaDealerMessage);
            } else
                helperFragement = HelperFragement.newInstance(getString(R.string.dealer_terms), getString(R.string.dealer_terms) + " :" + "\n" + getString(R.string.dealer_terms_information));
            helperFragement.setTireDetailFragment(tireDetailFragment);
            if (WarrantyClaimActivity.isTwoPane)
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.detail_claim_container, helperFragement, "blankFragment").addToBackStack("blankFragment").commit();
            else
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, helperFragement, "blankFragment").addToBackStack("blankFragment").commit();
        }
    };

    /**
     * Host activities may implement this to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Called by ExternalRequest with the response text and the name given to submitApi. Both known
     * names parse the body into CreateUpdateClaim and pass it to showResponse; the media variant
     * then also clears the picture folders.
     */
    @Override
    public void externalRequestHandler(String response, String requestName) {
        // The progress dialog is closed before branching, so a reply with any other request name
        // just closes it.
        CommonUtil.ShowProcessDialog(getActivity(), false, 0);
        if (requestName.equals("submitClaim")) {
            CommonUtil.ShowProcessDialog(getActivity(), false, 0);
            CreateUpdateClaim createUpdateClaim = (CreateUpdateClaim) eWarrantyApplicationController.getFromJSON(response, CreateUpdateClaim.class);
            showResponse(createUpdateClaim);

        } else if (requestName.equals("submitClaimWithMedia")) {
            CommonUtil.ShowProcessDialog(getActivity(), false, 0);
            CreateUpdateClaim createUpdateClaim = (CreateUpdateClaim) eWarrantyApplicationController.getFromJSON(response, CreateUpdateClaim.class);
            showResponse(createUpdateClaim);
            // Codes 200 and 300 both count as accepted for media. The picture folder of each
            // removed tire is then emptied.
            if ((createUpdateClaim.getRespCode().equals("200")) || (createUpdateClaim.getRespCode().equals("300"))) {
                // removedTireResponseList still holds the list loaded by submitOfflineClaim, even
                // after a 200 reply has made showSuccessMessage delete the local records.
                for (RemovedTireResponse removedTireResponse : removedTireResponseList)
                    deleteFolderFiles(getActivity()
                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireResponse.getRemovedTireUuid()).getAbsolutePath());
            }
        }
    }

    /**
     * Saves and checks the terms, then builds the create request from the stored record rather
     * than from the views. The body starts from JSONBodyObject's common fields and gains a
     * warrantyClaim object holding dealer, vehicle, owner and purchase data, one dtlList entry per
     * removed tire and one installedTires entry per non-empty DOT.
     */
    private void submitOfflineClaim() {
        // Must come first: the checks below read the spinners, but the JSON is built from the
        // stored record, which only this save brings up to date.
        saveClaim();

        /** checking whether dealer accepts the terms or not  */
        if (isFleet) {
            // Fleet claims need only the dealer's "Yes"; all others need both the dealer's and the
            // consumer's.
            if (!(dealerAgreesToTermsController.getSpinner().getSelectedItem().toString().equals("Yes"))) {
                CommonUtil.showAlertDialog(getString(R.string.error), getString(R.string.dealer_terms_must_be_accepted), tireDetailFragmentContext);
                return;
            }
        } else {
            /** checking whether dealer and consumer both accepts the terms or not */
            if (!(dealerAgreesToTermsController.getSpinner().getSelectedItem().toString().equals("Yes") && (consumerAgreesToTermsController.getSpinner().getSelectedItem().toString().equals("Yes")))) {
                CommonUtil.showAlertDialog(getString(R.string.error), getString(R.string.dealer_consumer_terms_must_be_accepted), tireDetailFragmentContext);
                return;
            }
        }
        // Kept in the field because getReasonForRemovalTireCondCode reads it while the dtlList is
        // built.
        eWarrantyClaimTypeDao = new EWarrantyClaimTypeDao(getActivity(), true);
        JSONObject jsonObject = JSONBodyObject.getJsonBody(getActivity());
        WCResponse wcResponse = wcResponseDao.getWCResponse(getArguments().getString("param1"));
        if (wcResponse == null)
            wcResponse = wcResponseDao.getWCResponseBasedOnOnlineUuid(getArguments().getString("param1"));
        UserResponseDAO userResponseDAO = new UserResponseDAO(tireDetailFragmentContext, true);
        UserResponse userResponse = userResponseDAO.getUserResponseData();
        RemovedTireResponseDao removedTireResponseDao = new RemovedTireResponseDao(tireDetailFragmentContext, true);
        // Removed tires are found by the claim key, and by offline uuid when that lookup returns
        // none.
        removedTireResponseList = removedTireResponseDao.getRemovedTireResponseItems(getArguments().getString("param1"));

        if (removedTireResponseList.size() == 0)
            removedTireResponseList = removedTireResponseDao.getRemovedTireResponseItemsOfflineUuid(getArguments().getString("param1"));
        boolean isMediaUpload = false;
        try {

            // The offline uuid is sent when present, and the online one otherwise.
            if (wcResponse.getOfflineUuid() == null)
                jsonObject.put("uuid", wcResponse.getOnlineUuid());

            else
                jsonObject.put("uuid", wcResponse.getOfflineUuid());
            jsonObject.put("userIsAnAssociate", userResponse.getUserIsAnAssociate());
            // Associates keep the userId from the common body; for all other users it is removed.
            if (!userResponse.getUserIsAnAssociate().equalsIgnoreCase("y"))
                jsonObject.remove("userId");
            jsonObject.put("userIsAnOMD", userResponse.getUserIsAnOMD());

            JSONObject warrantyClaim = new JSONObject();
            // An OMD user with a stored ship-to number sends that number instead of the record's
            // dealer number. The zip code below follows the same rule with the stored OMD zip.
            if ((userResponse.getUserIsAnOMD().equals("Y")) && ((!preferenceManager.getValue("omd_ship_to", "").equals(""))))
                warrantyClaim.put("dlrST", preferenceManager.getValue("omd_ship_to", ""));
            else
                warrantyClaim.put("dlrST", wcResponse.getDlrST());
            warrantyClaim.put("dlrBT", userResponse.getBtNumber());
            // assocDlrNumber comes from the record for claims created by an associate and is ""
            // otherwise. A user who is an associate always overwrites it with the stored
            // associate_st value.
            if (wcResponse.getClaimCreatedByAssociate().equalsIgnoreCase("Y"))
                warrantyClaim.put("assocDlrNumber", wcResponse.getAssocDlrNumber());
            else
                warrantyClaim.put("assocDlrNumber", "");
            if ((userResponse.getUserIsAnAssociate().equalsIgnoreCase("y")))
                warrantyClaim.put("assocDlrNumber", preferenceManager.getValue("associate_st", ""));
            if ((userResponse.getUserIsAnOMD().equals("Y")) && ((!preferenceManager.getValue("omd_zip", "").equals(""))))
                warrantyClaim.put("dlrSTZipCode", preferenceManager.getValue("omd_zip", ""));
            else
                warrantyClaim.put("dlrSTZipCode", wcResponse.getDlrSTZipCode());
            // A three-letter month, two-digit day and four-digit year are rewritten as two-digit
            // month/day/year. Text in any other form fails to parse and is sent unchanged; the
            // purchase date below goes through the same steps.
            try {
                date = originalFormat.parse(wcResponse.getClaimDate());
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            formattedDate = date == null ? wcResponse.getClaimDate() : targetFormat.format(date);

            warrantyClaim.put("claimDate", formattedDate);
            // Missing vehicle values are sent as "". A draft's select-one text is a value, not
            // null, so it is sent as it is.
            if(wcResponse.getVehicleYear()==null)
                warrantyClaim.put("vehicleYear", "");
            else
                warrantyClaim.put("vehicleYear", wcResponse.getVehicleYear());
            if(wcResponse.getVehicleMake()==null)
                warrantyClaim.put("vehicleMake", "");
            else
                warrantyClaim.put("vehicleMake", wcResponse.getVehicleMake());
            if(wcResponse.getVehicleModel()==null)
                warrantyClaim.put("vehicleModel", "");
            else
                warrantyClaim.put("vehicleModel", wcResponse.getVehicleModel());


            warrantyClaim.put("vinNumber", wcResponse.getVinNumber());
            try {
                date = originalFormat.parse(wcResponse.getPurchaseDate());
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            formattedPurchaseDate = date == null ? wcResponse.getPurchaseDate() : targetFormat.format(date);
            warrantyClaim.put("purchaseDate", formattedPurchaseDate);
            warrantyClaim.put("installedMspn", wcResponse.getInstalledMspn());
            warrantyClaim.put("custRefNumber", wcResponse.getCustRefNumber());
            warrantyClaim.put("retInvNumber", wcResponse.getRetInvNumber());
            warrantyClaim.put("retailPrice", wcResponse.getRetailPrice());
            warrantyClaim.put("authNumber", wcResponse.getAuthNumber());
            warrantyClaim.put("ownerAddress", wcResponse.getOwnerAddress());
            warrantyClaim.put("ownerCity", wcResponse.getOwnerCity());
            if(wcResponse.getOwnerStateCode()==null)
                warrantyClaim.put("ownerStateCode", "");
            else
                warrantyClaim.put("ownerStateCode", wcResponse.getOwnerStateCode());
            warrantyClaim.put("ownerZipCode", wcResponse.getOwnerZipCode());
            warrantyClaim.put("ownerEmail", wcResponse.getOwnerEmail());
            warrantyClaim.put("ownerFirstName", wcResponse.getOwnerFirstName());
            warrantyClaim.put("ownerLastName", wcResponse.getOwnerLastName());
            warrantyClaim.put("ownerHomePhone", wcResponse.getOwnerHomePhone());
            // Spinner labels are stored as "Yes" or "No" and sent as "Y" or "N"; anything other
            // than "Yes", in any case, becomes "N".
            warrantyClaim.put("originallyObtained", wcResponse.getOriginallyObtained().equalsIgnoreCase("Yes") ? "Y" : "N");
            if (!isFleet)
                warrantyClaim.put("cnsmrSignInd", wcResponse.getConsumerAgreeTerms().equalsIgnoreCase("Yes") ? "Y" : "N");
            warrantyClaim.put("dlrSignInd", wcResponse.getDealerAgreeeTerms().equalsIgnoreCase("Yes") ? "Y" : "N");
            warrantyClaim.put("equipmentType", wcResponse.getEquipmentType());
            warrantyClaim.put("equipmentNumber", wcResponse.getEquipmentNumber());


            // Each removed tire becomes one dtlList entry that carries its own stored line number.
            JSONArray dtlListArray = new JSONArray();

            JSONArray installedTiresArray = new JSONArray();
            JSONObject installedTiresObject;
            for (RemovedTireResponse tireResponse : removedTireResponseList) {

                JSONObject dtlObject = new JSONObject();
                dtlObject.put("lineNumber", tireResponse.getLineNumber());
                // The claim type code is the first character of the stored label, so a label
                // starting "7" gives "7".
                String claimType = getClaimTypeNumber(tireResponse.getClaimType());
                // Types 7 and 8 need photos or video, and so do types 1 and 6 for fleet users.
                // Once any tire sets isMediaUpload, it stays true for the whole claim.
                if (claimType.equals("7") || (claimType.equals("8"))
                        || (isFleet && claimType.equals("1"))
                        || (isFleet && claimType.equals("6")))
                    isMediaUpload = true;
                else if ((isFleet && claimType.equals("7")))
                    isMediaUpload = true;

                // Claims the server already knows (online uuid set) may store a condition code and
                // a position code. Draft-only claims always look up the code from the removal
                // reason and send the stored position unchanged.
                if ((wcResponse.getOnlineUuid() != null) && !((wcResponse.getOnlineUuid().equals("")))) {
                    if (tireResponse.getTireCondCode().equals(""))
                        dtlObject.put("tireCondCode", getReasonForRemovalTireCondCode(tireResponse.getReasonForRemoval(), tireResponse.getClaimType()));
                    else
                        dtlObject.put("tireCondCode", tireResponse.getTireCondCode());

                    // Position codes are two to four characters long ("LF", "2LI", "SONE"), so
                    // such values go out unchanged. Longer text is taken as a position name and
                    // mapped back through positionList; an unknown name gives "".
                    if ((tireResponse.getWheelPosition().length() == 2) || (tireResponse.getWheelPosition().length() == 3) || (tireResponse.getWheelPosition().length() == 4)) {
                        dtlObject.put("axleNbrPosType", tireResponse.getWheelPosition());
                    } else {
                        dtlObject.put("axleNbrPosType", getWheelPositionCode(tireResponse.getWheelPosition()));
                    }
                } else {
                    dtlObject.put("tireCondCode", getReasonForRemovalTireCondCode(tireResponse.getReasonForRemoval(), tireResponse.getClaimType()));
                    dtlObject.put("axleNbrPosType", tireResponse.getWheelPosition());
                }
                dtlObject.put("claimType", claimType);
                dtlObject.put("dotTireNumber", tireResponse.getDot());
                dtlObject.put("treadDepthRemain", tireResponse.getRemainingTreadDepth());
                dtlObject.put("tireUsage", tireResponse.getRemovedTireMileage());
                dtlObject.put("removalArea", tireResponse.getRemovalArea());
                dtlObject.put("retreadCount", tireResponse.getRetreadCount());


                dtlListArray.put(dtlObject);
            }
            warrantyClaim.put("dtlList", dtlListArray);
            int i = 0;
            if (!wcResponse.getDot1().equals("")) {
                i++;
                installedTiresObject = new JSONObject();
                installedTiresObject.put("lineNumber", String.valueOf(i));
                installedTiresObject.put("installedTireDOT", wcResponse.getDot1());
                installedTiresObject.put("installedTireDOTQty", "1");
                installedTiresArray.put(installedTiresObject);
            }
            if (!wcResponse.getDot2().equals("")) {

                ++i;
                installedTiresObject = new JSONObject();
                installedTiresObject.put("lineNumber", String.valueOf(i));
                installedTiresObject.put("installedTireDOT", wcResponse.getDot2());
                installedTiresObject.put("installedTireDOTQty", "1");
                installedTiresArray.put(installedTiresObject);
            }
            if (!wcResponse.getDot3().equals("")) {
                ++i;
                installedTiresObject = new JSONObject();
                installedTiresObject.put("lineNumber", String.valueOf(i));
                installedTiresObject.put("installedTireDOT", wcResponse.getDot3());
                installedTiresObject.put("installedTireDOTQty", "1");
                installedTiresArray.put(installedTiresObject);
            }
            if (!wcResponse.getDot4().equals("")) {
                ++i;
                installedTiresObject = new JSONObject();
                installedTiresObject.put("lineNumber", String.valueOf(i));
                installedTiresObject.put("installedTireDOT", wcResponse.getDot4());
                installedTiresObject.put("installedTireDOTQty", "1");
                installedTiresArray.put(installedTiresObject);
            }
            if (!wcResponse.getDot5().equals("")) {
                ++i;
                installedTiresObject = new JSONObject();
                installedTiresObject.put("lineNumber", String.valueOf(i));
                installedTiresObject.put("installedTireDOT", wcResponse.getDot5());
                installedTiresObject.put("installedTireDOTQty", "1");
                installedTiresArray.put(installedTiresObject);
            }
            if (!wcResponse.getDot6().equals("")) {
                ++i;
                installedTiresObject = new JSONObject();
                installedTiresObject.put("lineNumber", String.valueOf(i));
                installedTiresObject.put("installedTireDOT", wcResponse.getDot6());
                installedTiresObject.put("installedTireDOTQty", "1");
                installedTiresArray.put(installedTiresObject);
            }


            warrantyClaim.put("installedTires", installedTiresArray);
            warrantyClaim.put("claimCreatedByAssociate", wcResponse.getClaimCreatedByAssociate());
            jsonObject.put("warrantyClaim", warrantyClaim);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Grouped as (created by an associate and the user is not one) or status "OP"; either case
        // posts the claim without media. Otherwise, a claim that needs media and has status "" or
        // the save label uploads its files first; all other claims are posted directly.
        if (((wcResponse.getClaimCreatedByAssociate().equals("Y"))) && (!userResponse.getUserIsAnAssociate().equals("Y")) || (wcResponse.getClaimStatus().equals("OP"))) {
            submitApi("https://prod.api.tirewarranty.example/b2bAPI/api/tcarWarrantyClaim/create", jsonObject, "submitClaim");

        } else {
            if (isMediaUpload && ((wcResponse.getClaimStatus().equals("")) || (wcResponse.getClaimStatus().equals(getString(R.string.save))))) {
                wcResponse.getClaimStatus();
                uploadMedia(wcResponse, jsonObject, "https://prod.api.tirewarranty.example/b2bAPI/api/tcarWarrantyClaim/create");
            } else {
                submitApi("https://prod.api.tirewarranty.example/b2bAPI/api/tcarWarrantyClaim/create", jsonObject, "submitClaim");
            }
        }

    }

    /**
     * Posts the JSON through ExternalRequest with this fragment as the handler; interfaceName
     * comes back as requestName in externalRequestHandler.
     */
    public void submitApi(String serviceUrl, JSONObject warrantyClaim, String interfaceName) {
        ExternalRequest.postRequest(getActivity(), serviceUrl, warrantyClaim, this, interfaceName);
    }

    /**
     * Sends every file in each removed tire's pictures folder in one multipart POST, with a
     * "lines" field giving the file count for each line. The claim itself is posted, under
     * "submitClaimWithMedia", only when the reply reads as success. When no tire has any file, the
     * user is told photos or video are required and nothing is sent.
     */
    public void uploadMedia(final WCResponse wcResponse, final JSONObject jsonObject, final String requestUrl) {
        Map<String, String> fileNamePathDict = new HashMap<>();
        try {
            //add line numbers from removed tire response list
            String lines = "";
            // Each tire's folder is named by its removed tire uuid, under the app's external
            // pictures directory.
            for (RemovedTireResponse removedTierResponse : removedTireResponseList) {

                String removedTireUuid = removedTierResponse.getRemovedTireUuid();

                String storagePath = getActivity()
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireUuid).getAbsolutePath();

                File fileDirectory = new File(storagePath);
                File[] fileList = fileDirectory.listFiles();
                if (fileList != null && fileList.length > 0) {
                    for (int i = 0; i < fileList.length; i++) {
                        // Keyed by file name, so a name found in two tires' folders keeps only the
                        // later path.
                        fileNamePathDict.put(fileList[i].getName(), fileList[i].getAbsolutePath());
                        if (fileList[i] != null && fileList[i].getAbsolutePath() != null && fileList[i].getAbsolutePath().contains("1_image")) {
                        }
                        if (fileList[i] != null && fileList[i].getAbsolutePath() != null && fileList[i].getAbsolutePath().contains("2_video")) {
                        }
                    }
                }

                if (fileList != null && fileList.length > 0) {
                    lines += removedTierResponse.getLineNumber() + ":" + String.valueOf(fileList.length) + ",";
                }
            }
            if (lines != null && !lines.equals("")) {
                lines = lines.substring(0, lines.length() - 1);
                String server_url = "https://prod.api.tirewarranty.example/b2bAPI/tcarWarrantyClaimImageUpload";
                RequestQueue rq = Volley.newRequestQueue(getActivity());
                // The dialog opened here is closed in both listeners, and closed again by
                // externalRequestHandler after the claim post.
                CommonUtil.ShowProcessDialog(getActivity(), true, R.string.progress_dialog_loading);
                final String finalLines = lines;
                CustomMultipartRequest multipartRequest = new CustomMultipartRequest(Request.Method.POST, server_url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            CommonUtil.ShowProcessDialog(getActivity(), false, 0);

                            // Newlines are removed before the text check. Success needs "200"
                            // somewhere in the body plus the localized success word or "success"
                            // in any case.
                            response = response.replace("\n", "");
                            if (response.contains("200")
                                    && (response.contains(getString(R.string.success)) || response.toLowerCase().contains("success"))) {
                                // The claim post starts only here, after the files were accepted.
                                submitApi(requestUrl, jsonObject, "submitClaimWithMedia");
                            } else {
                                CommonUtil.ShowProcessDialog(getActivity(), false, 0);
                                CommonUtil.showAlertDialog(getString(R.string.error).toUpperCase(), getString(R.string.error_media_uploading), tireDetailFragmentContext);
                            }
                        } catch (Exception e) {
                            CommonUtil.ShowProcessDialog(getActivity(), false, 0);
                            e.printStackTrace();
                        }
                        try {

                            Log.i("LOG_VOLLEY", "external request image upload");
                        } catch (Exception e) {
                            CommonUtil.ShowProcessDialog(getActivity(), false, 0);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A failed upload closes the dialog and shows the timed-out message; the
                        // claim is not posted.
                        CommonUtil.ShowProcessDialog(getActivity(), false, 0);
                        CommonUtil.displayErrorMessage(getString(R.string.timedout), getActivity());
                        Log.e("LOG_VOLLEY", error.toString());
                        CommonUtil.ShowProcessDialog(getActivity(), false, 0);

                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();

                        params.put("authorization", "");
                        params.put("timeZone", "");
                        params.put("accept", "application/json");
                        params.put("acceptLanguage", "");
                        params.put("contentType", "multipart/form-data");
                        params.put("technicalVersion", "2");
                        UserResponseDAO userResponseDAO = new UserResponseDAO(getActivity(), false);
                        UserResponse userResponse = userResponseDAO.getUserResponseData();
                        params.put("ecUserId", userResponse.getEcUserId());
                        params.put("userId", userResponse.getUserId());
                        params.put("password", preferenceManager.getValue("password", ""));
                        params.put("country", userResponse.getUserCountry());
                        params.put("uuid", wcResponse.getOfflineUuid());
                        if ((preferenceManager.getValue("user_is_omd", "").equals("Y")) && (!preferenceManager.getValue("omd_ship_to", "").equals("")))
                            params.put("stNumber", preferenceManager.getValue("omd_ship_to", ""));
                        else
                            params.put("stNumber", wcResponse.getDlrST());
                        params.put("claimNo", wcResponse.getClaimNumber());

                        params.put("lines", finalLines);
                        return params;
                    }

                    @Override
                    protected Map<String, DataPart> getByteData() {
                        Map<String, DataPart> params = new HashMap<>();
                        try {

                            int i = 0;
                            for (String key : fileNamePathDict.keySet()) {
                                File file1 = new File(fileNamePathDict.get(key));
                                if (getMimeType(new File(fileNamePathDict.get(key))).toLowerCase().contains("image"))
                                    params.put("file" + i, new DataPart(key, convertFromFileToBytes(fileNamePathDict.get(key)), getMimeType(new File(fileNamePathDict.get(key)))));
                                else {
                                    File file = new File(fileNamePathDict.get(key));
                                    params.put("file" + i, new DataPart(key, convertFromFileToBytes(fileNamePathDict.get(key)), getMimeType(new File(fileNamePathDict.get(key)))));
                                }
                                i++;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return params;
                    }
                };
                // Allows 380 seconds per attempt with one retry. With a backoff multiplier of 1,
                // Volley adds the timeout to itself before the retry, so the second attempt allows
                // 760 seconds.
                multipartRequest.setRetryPolicy(new DefaultRetryPolicy(380000, 1, 1f));
                rq.add(multipartRequest);
            } else {
                CommonUtil.showAlertDialog(getString(R.string.error), getString(R.string.photo_video_required), tireDetailFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Code "200" is full success. Code "300" counts as accepted with messages: it refreshes the
     * local record from the reply, marks it editable and shows the messages. Any other code only
     * shows the messages, each followed by a newline.
     */
    public void showResponse(CreateUpdateClaim createUpdateClaim) {
        String responseCode = createUpdateClaim.getRespCode();
        if (responseCode.equals("200")) {
            showSuccessMessage(createUpdateClaim);
        } else if (responseCode.equals("300")) {
            String respMessages[] = createUpdateClaim.getRespMessage();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < respMessages.length; i++) {
                builder.append(respMessages[i]);
                builder.append("\n");
            }
            WCListItemDao listItemDao = new WCListItemDao(tireDetailFragmentContext, true);
            // The list item is removed and the summary refreshed before the record is updated with
            // the server's status, links, authorization number and MSPN description.
            listItemDao.deleteWCListItemBasedonOffLineUUID(getArguments().getString("param1"));
            ((WarrantyClaimActivity) getActivity()).updateSummaryScreen();
            WCResponseDao wc = new WCResponseDao(tireDetailFragmentContext, true);
            WCResponse wcResponse = wc.getWCResponse(getArguments().getString("param1"));
            if (wcResponse == null)
                wcResponse = wc.getWCResponseBasedOnOnlineUuid(getArguments().getString("param1"));
            wcResponse.setClaimStatus(createUpdateClaim.getWcResponse().getClaimStatus());
            wcResponse.setCreditMemoWebLink(createUpdateClaim.getWcResponse().getCreditMemoWebLink());
            wcResponse.setPrintPackListWebLink(createUpdateClaim.getWcResponse().getPrintPackListWebLink());
            wcResponse.setPrintBarCodeWebLink(createUpdateClaim.getWcResponse().getPrintBarCodeWebLink());
            wcResponse.setPrintClaimFormWebLink(createUpdateClaim.getWcResponse().getPrintClaimFormWebLink());
            // Set to "Y" so the action sheet keeps offering Submit for this claim.
            wcResponse.setIsClaimAllowedtoEdit("Y");
            wcResponse.setAuthNumber(createUpdateClaim.getWcResponse().getAuthNumber());
            wcResponse.setInstalledMspnDesc(createUpdateClaim.getWcResponse().getInstalledMspnDesc());
            wc.updateWCListItemClaimStatusAndId(wcResponse);
            RemovedTireResponseDao removedTireResponseDao = new RemovedTireResponseDao(getContext(), true);
            // Copies each returned line's removed MSPN onto the local removed tire, found by the
            // reply's uuid and that line number.
            for (WCReturnInformationResponse wcReturnInformationResponse : createUpdateClaim.getWcResponse().getDtlList()) {
                String uuid = createUpdateClaim.getUuid();
                RemovedTireResponse removedTireResponse = removedTireResponseDao.getRemovedTireResponseOnTheBasisOfUUIDAndLineNumber(createUpdateClaim.getUuid(), wcReturnInformationResponse.getLineNumber());
                removedTireResponse.setRemovedMSPN(wcReturnInformationResponse.removedMspn);
                removedTireResponseDao.updateRemoveTireMSPNDetails(removedTireResponse);

            }

            CommonUtil.showAlertDialog(getString(R.string.error).toUpperCase(), builder.toString(), tireDetailFragmentContext);
        } else {
            String respMessages[] = createUpdateClaim.getRespMessage();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < respMessages.length; i++) {
                builder.append(respMessages[i]);
                builder.append("\n");
            }
            CommonUtil.showAlertDialog(getString(R.string.error).toUpperCase(), builder.toString(), tireDetailFragmentContext);


        }

    }

    /**
     * Loads wcResponseFetched by param1, trying the offline uuid first and then the online uuid. It is
     * left unchanged when param1 is null.
     */
    public void getClaim() {
        WCResponseDao wcDao = new WCResponseDao(tireDetailFragmentContext, true);

        if (getArguments().getString("param1") != null) {
            wcResponseFetched = wcDao.getWCResponse(getArguments().getString("param1"));
            if (wcResponseFetched == null)
                wcResponseFetched = wcDao.getWCResponseBasedOnOnlineUuid(getArguments().getString("param1"));
        }
    }

    /**
     * Fills the form from wcResponseFetched, locks read-only fields, locks everything when editing is
     * "N", sets the back-button title and picks the scroll position.
     */
    public void updateTireDetailScreen() {
        if (wcResponseFetched != null) {
            if (!isFleet) {
                installedMSPNController.getEditText().setText(wcResponseFetched.getInstalledMspn());
                descriptionController.getEditText().setText(wcResponseFetched.getInstalledMspnDesc());
                currentPriceController.getEditText().setText(wcResponseFetched.getRetailPrice());
            }
            customerRefController.getEditText().setText(wcResponseFetched.getCustRefNumber());
            workOrderInvoiceController.getEditText().setText(wcResponseFetched.getRetInvNumber());
            // Stored "Yes" or "Y", in any case, selects position 2; anything else, empty included,
            // selects position 1.
            originalEquipmentController.getSpinner().setSelection((wcResponseFetched.getOriginallyObtained().equalsIgnoreCase("Yes") || wcResponseFetched.getOriginallyObtained().equalsIgnoreCase("Y")) ? 2 : 1);
            if (!isFleet)
                dateOfPurchaseController.getEditText().setText(wcResponseFetched.getPurchaseDate());
            authorizationCodeController.getEditText().setText(wcResponseFetched.getAuthNumber());
            if (!isFleet) {
                // A sign indicator of "Y" or "N" decides the selection; otherwise the stored
                // spinner label does. An empty indicator with stored terms "Yes" selects position
                // 2.
                if (wcResponseFetched.getCnsmrSignInd().equalsIgnoreCase("Y") || (wcResponseFetched.getCnsmrSignInd().equalsIgnoreCase("N")))
                    consumerAgreesToTermsController.getSpinner().setSelection(wcResponseFetched.getCnsmrSignInd().equalsIgnoreCase("Y") ? 2 : 1);
                else
                    consumerAgreesToTermsController.getSpinner().setSelection(wcResponseFetched.getConsumerAgreeTerms().equalsIgnoreCase("Yes") ? 2 : 1);

            }
            if (wcResponseFetched.getDlrSignInd().equalsIgnoreCase("Y") || (wcResponseFetched.getDlrSignInd().equalsIgnoreCase("N")))
                dealerAgreesToTermsController.getSpinner().setSelection((wcResponseFetched.getDlrSignInd().equalsIgnoreCase("Y")) ? 2 : 1);
            else
                dealerAgreesToTermsController.getSpinner().setSelection(wcResponseFetched.getDealerAgreeeTerms().equalsIgnoreCase("Yes") ? 2 : 1);


            if (!isFleet && (((wcResponseFetched.getDot1() != null) && (!wcResponseFetched.getDot1().equals("")))
                    || ((wcResponseFetched.getDot2() != null) && (!wcResponseFetched.getDot2().equals("")))
                    || ((wcResponseFetched.getDot3() != null) && (!wcResponseFetched.getDot3().equals("")))
                    || ((wcResponseFetched.getDot4() != null) && (!wcResponseFetched.getDot4().equals("")))
                    || ((wcResponseFetched.getDot5() != null) && (!wcResponseFetched.getDot5().equals("")))
                    || ((wcResponseFetched.getDot6() != null) && (!wcResponseFetched.getDot6().equals(""))))) {
                // Any non-empty DOT opens the DOT fields (non-fleet forms only have them) before
                // values are filled in, since the edit texts exist only after addDotSection.
                addDotSection();
                if ((wcResponseFetched.getDot1() != null) && (!wcResponseFetched.getDot1().equals("")))
                    dot1Controller.getEditText().setText(wcResponseFetched.getDot1());
                if ((wcResponseFetched.getDot2() != null) && (!wcResponseFetched.getDot2().equals("")))
                    dot2Controller.getEditText().setText(wcResponseFetched.getDot2());
                if ((wcResponseFetched.getDot3() != null) && (!wcResponseFetched.getDot3().equals("")))
                    dot3Controller.getEditText().setText(wcResponseFetched.getDot3());
                if ((wcResponseFetched.getDot4() != null) && (!wcResponseFetched.getDot4().equals("")))
                    dot4Controller.getEditText().setText(wcResponseFetched.getDot4());
                if ((wcResponseFetched.getDot5() != null) && (!wcResponseFetched.getDot5().equals("")))
                    dot5Controller.getEditText().setText(wcResponseFetched.getDot5());
                if ((wcResponseFetched.getDot6() != null) && (!wcResponseFetched.getDot6().equals("")))
                    dot6Controller.getEditText().setText(wcResponseFetched.getDot6());
            }


        }
        // These two fields are read-only whatever the edit flag says.
        if (!isFleet)
            descriptionController.getEditText().setEnabled(false);

        authorizationCodeController.getEditText().setEnabled(false);
        // An edit flag of "N" disables every input. DOT fields are touched only when isViewCreated
        // reports that their view exists.
        if (wcResponseFetched != null && wcResponseFetched.getIsClaimAllowedtoEdit().equals("N")) {
            if (!isFleet) {
                installedMSPNController.getEditText().setEnabled(false);
                descriptionController.getEditText().setEnabled(false);
                currentPriceController.getEditText().setEnabled(false);
            }
            customerRefController.getEditText().setEnabled(false);
            workOrderInvoiceController.getEditText().setEnabled(false);
            originalEquipmentController.getSpinner().setEnabled(false);
            if (!isFleet) {
                dateOfPurchaseController.getEditText().setEnabled(false);
                consumerAgreesToTermsController.getSpinner().setEnabled(false);
            }
            dealerAgreesToTermsController.getSpinner().setEnabled(false);
            if (dot1Controller.isViewCreated())
                dot1Controller.getEditText().setEnabled(false);
            if (dot2Controller.isViewCreated())
                dot2Controller.getEditText().setEnabled(false);
            if (dot3Controller.isViewCreated())
                dot3Controller.getEditText().setEnabled(false);
            if (dot3Controller.isViewCreated())
                dot3Controller.getEditText().setEnabled(false);
            if (dot4Controller.isViewCreated())
                dot4Controller.getEditText().setEnabled(false);
            if (dot5Controller.isViewCreated())
                dot5Controller.getEditText().setEnabled(false);
            if (dot6Controller.isViewCreated())
                dot6Controller.getEditText().setEnabled(false);

        }
        // Posted through a Handler on the current thread, so the activity's back button is
        // relabelled "< " plus the claim number after the current work finishes.
        if ((wcResponseFetched != null) && (wcResponseFetched.getClaimNumber() != null) && (!(wcResponseFetched.getClaimNumber().equals("")))) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    String claim_num = "< " + wcResponseFetched.getClaimNumber();
                    ((Button) getActivity().findViewById(R.id.draft_claim_back_button)).setText(claim_num);

                }
            });
        }
        // returnHelpFragment is used once. Non-fleet forms scroll to the bottom of the
        // consumer-agrees row, fleet forms just clear the flag, and every other rebuild scrolls to
        // the top.
        if (returnHelpFragment) {
            {

                returnHelpFragment = false;
                if (!isFleet) {
                    // Posted to the scroll view so the scroll runs after layout, when getBottom
                    // holds a value.
                    getActivity().findViewById(R.id.tire_detail_scroll_view).post(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().findViewById(R.id.tire_detail_scroll_view).scrollTo(0, consumerAgreesToTermsController.getView().getBottom());
                        }
                    });
                }
            }
        } else {

            getActivity().findViewById(R.id.tire_detail_scroll_view).post(new Runnable() {
                @Override
                public void run() {
                    getActivity().findViewById(R.id.tire_detail_scroll_view).scrollTo(0, 0);
                }
            });
        }
    }


    /**
     * Returns the first character of the label, or "" for null, empty or "selection" in any case;
     * a label starting with "6" gives "6".
     */
    public String getClaimTypeNumber(String claimType) {
        if (claimType != null && (!claimType.equals("")) && (!(claimType.toLowerCase().equals("selection")))) {
            claimType = claimType.substring(0, 1);
            return claimType;
        } else {
            return "";
        }

    }

    /**
     * Gets the reasons for the claim type from eWarrantyClaimTypeDao, which submitOfflineClaim
     * must set first. Returns the code of the first reason whose text equals reasonForRemoval
     * exactly, or "" when none matches.
     */
    public String getReasonForRemovalTireCondCode(String reasonForRemoval, String claimType) {
        String reasonForRemovalCode = "";
        List<ReturnReason> returnReasonList = eWarrantyClaimTypeDao.findReasonsObjectForClaimType(claimType);
        for (int i = 0; i < returnReasonList.size(); i++) {
            if (reasonForRemoval.equals(returnReasonList.get(i).getReason())) {
                reasonForRemovalCode = returnReasonList.get(i).getCode();
                break;
            }
        }
        return reasonForRemovalCode;

    }

    /**
     * Maps a position name back to its code by exact match against the names in positionList, so
     * the left-front text gives "LF"; an empty or unknown name gives "".
     */
    public String getWheelPositionCode(String wheelPositionName) {
        String postionListCode = "";
        if ((wheelPositionName.equals(null)) || (wheelPositionName.equals(""))) ;
        else {
            for (int j = 0; j < positionList.size(); j++) {
                if (positionList.get(j).getName().equals(wheelPositionName)) {
                    postionListCode = positionList.get(j).getCode();
                    break;
                }
            }
        }

        return postionListCode;
    }

    /**
     * Reads the whole file into memory in chunks of up to 1024 bytes until read returns -1, then
     * returns the collected bytes; an IOException passes to the caller.
     */
    public byte[] convertFromFileToBytes(String filePath) throws IOException {
        FileInputStream fis = new FileInputStream(filePath);
        //create object of ByteArrayOutputStream class
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (true) {
            //read the file in chunks of up to 1024 bytes
            int n = fis.read(buf);
            //break the loop if n==-1
            if (n == -1) {
                break;
            }
            //write bytes to the ByteArrayOutputStream
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /**
     * Deletes the direct children of the folder; a path that is not a directory is left alone. A
     * non-empty subfolder stays, since File.delete removes only empty folders.
     */
    private void deleteFolderFiles(String folderName) {

        File folderFile = new File(folderName);
        if (folderFile.isDirectory()) {
            String[] children = folderFile.list();
            for (int i = 0; i < children.length; i++) {
                new File(folderFile, children[i]).delete();
            }
        }
    }

    private String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.toString());
        String mimeType = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (mimeType == null) {
            mimeType = "image/*";
        }
        return mimeType;
    }

    /**
     * Shows the claim number in a confirmation dialog, then deletes the claim's local data and
     * leaves the screen. If no record exists under the key as an offline uuid, the key is treated
     * as an online uuid; otherwise the list item and record are removed by offline uuid. Two
     * back-stack pops follow, then the activity's summary is refreshed.
     */
    public void showSuccessMessage(CreateUpdateClaim createUpdateClaim) {
        CustomDialog.showConfirmationDialog(tireDetailFragmentContext, getString(R.string.success), createUpdateClaim.getWcResponse().getClaimNumber());

        WCResponseDao wcResponseDao = new WCResponseDao(tireDetailFragmentContext, true);
        WCListItemDao wcListItemDao = new WCListItemDao(tireDetailFragmentContext, true);
        RemovedTireListItemDao removedTireListItemDao = new RemovedTireListItemDao(tireDetailFragmentContext, true);
        RemovedTireResponseDao removedTireResponseDao = new RemovedTireResponseDao(tireDetailFragmentContext, true);
        if (wcResponseDao.getWCResponse(getArguments().getString("param1")) == null) {
            wcResponseDao.deleteWCResponseBasedonOnLineUUID(getArguments().getString("param1"));
        } else {
            wcListItemDao.deleteWCListItemBasedonOffLineUUID(getArguments().getString("param1"));
            wcResponseDao.deleteWCResponseBasedonOffLineUUID(getArguments().getString("param1"));
        }
        removedTireResponseDao.deleteWCResponseBasedonOffLineUUID(getArguments().getString("param1"));
        removedTireListItemDao.deleteWCListItemBasedonOfflineUUID(getArguments().getString("param1"));
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().popBackStack();
        ((WarrantyClaimActivity) getActivity()).updateSummaryScreen();

    }

    /**
     * Shows the six DOT fields and, when editing is "N", disables them at once, since
     * updateTireDetailScreen does not run again here.
     */
    View.OnClickListener addDOTClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            addDotSection();

            if (wcResponseFetched.getIsClaimAllowedtoEdit().equals("N")) {
                dot1Controller.getEditText().setEnabled(false);
                dot2Controller.getEditText().setEnabled(false);
                dot3Controller.getEditText().setEnabled(false);
                dot3Controller.getEditText().setEnabled(false);
                dot4Controller.getEditText().setEnabled(false);
                dot5Controller.getEditText().setEnabled(false);
                dot6Controller.getEditText().setEnabled(false);

            }
        }
    };

    /**
     * Undoes addDotSection: it removes the hide button and dot1 to dot6 from section 4, puts the
     * register button back and redraws the form. Stored DOT values are not cleared; saveClaim just
     * stops copying them.
     */
    View.OnClickListener hideDOTClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tireDetailFormController.getSections().get(4).removeElement("hideDOTinfo");
            tireDetailFormController.getSections().get(4).removeElement("dot1");
            tireDetailFormController.getSections().get(4).removeElement("dot2");
            tireDetailFormController.getSections().get(4).removeElement("dot3");
            tireDetailFormController.getSections().get(4).removeElement("dot4");
            tireDetailFormController.getSections().get(4).removeElement("dot5");
            tireDetailFormController.getSections().get(4).removeElement("dot6");
            DOTInfoSection.addElement(registerNewDOTController);
            registerNewDOTController.setTextViewCenter(true);
            tireDetailFormController.recreateViews(containerView);
        }
    };

    /**
     * Replaces the register button in section 4 with the hide button followed by the six DOT
     * fields, then redraws the form. The 13-character cap and right alignment are applied after
     * the redraw, and setFilters replaces any earlier filter.
     */
    public void addDotSection() {
        tireDetailFormController.getSections().get(4).removeElement("clickToRegisterNewOrInstalledDOT");
        DOTInfoSection.addElement(hideDOTController);
        hideDOTController.setTextViewCenter(true);
        DOTInfoSection.addElement(dot1Controller);
        DOTInfoSection.addElement(dot2Controller);
        DOTInfoSection.addElement(dot3Controller);
        DOTInfoSection.addElement(dot4Controller);
        DOTInfoSection.addElement(dot5Controller);
        DOTInfoSection.addElement(dot6Controller);
        tireDetailFormController.recreateViews(containerView);
        /** resetting DOT filters for added DOT fields upon adding them to screen **/
        dot1Controller.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        dot2Controller.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        dot3Controller.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        dot4Controller.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        dot5Controller.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        dot6Controller.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        dot1Controller.getEditText().setGravity(Gravity.RIGHT);
        dot2Controller.getEditText().setGravity(Gravity.RIGHT);
        dot3Controller.getEditText().setGravity(Gravity.RIGHT);
        dot4Controller.getEditText().setGravity(Gravity.RIGHT);
        dot5Controller.getEditText().setGravity(Gravity.RIGHT);
        dot6Controller.getEditText().setGravity(Gravity.RIGHT);
    }
}
