/*
 * Shows and edits one warranty claim as a form built with the nexusdialog FormController: claim
 * date, owner details, and either vehicle year, make and model or, for fleet users, equipment type
 * and number. onCreate loads the claim keyed by the first argument from the local DAOs, or builds
 * a new one when only a list item exists for that key. Every onResume rebuilds the whole form in
 * setupForm and fills it from that in-memory claim; onPause copies the fields back into it and
 * saves it, unless the claim has no usable key. Make and model lists come from a vehicle lookup
 * answered in externalRequestHandler, or are typed by hand in a dialog when offline. The host
 * activity receives list items through onDraftClaimPass.
 */
package com.brasano.ewarranty.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.EditTextController;
import com.github.dkharrat.nexusdialog.controllers.FormSectionController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.ScanBarcodeActivity;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.dao.WCListItemDao;
import com.brasano.ewarranty.bean.dao.WCResponseDao;
import com.brasano.ewarranty.bean.interfaces.ExternalRequestHandlerInterface;
import com.brasano.ewarranty.bean.model.JSONBodyObject;
import com.brasano.ewarranty.bean.model.Make;
import com.brasano.ewarranty.bean.model.Model;
import com.brasano.ewarranty.bean.model.StateModel;
import com.brasano.ewarranty.bean.model.WCListItem;
import com.brasano.ewarranty.bean.response.STDealer;
import com.brasano.ewarranty.bean.response.WCMakeModelResponse;
import com.brasano.ewarranty.bean.response.WCResponse;
import com.brasano.ewarranty.databinding.FragmentDraftClaimBinding;
import com.brasano.ewarranty.general.handler.SearchListenerInterface;
import com.brasano.ewarranty.generic.IConstant;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.DatePickerControllerCustomer;
import com.brasano.ewarranty.utils.ExternalRequest;
import com.brasano.ewarranty.utils.PreferenceManager;
import com.brasano.ewarranty.utils.SelectionControllerCustomer;
import com.brasano.ewarranty.utils.ValueControllerWithSetValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Acts as the callback for the vehicle lookup request and as the search listener handed to the
 * selection controllers; its search callback does nothing.
 */
public class DraftClaimFragment extends Fragment implements ExternalRequestHandlerInterface, SearchListenerInterface {
    /**
     * Static, so every instance shares it. When true, the year listener posts the vehicle lookup,
     * the lookup result reselects the saved make and model, and onCreateView keeps the second
     * argument.
     */
    public static boolean isEditMode = false;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    DatePickerControllerCustomer claimDatePicker;
    EditTextController firstNameController;
    EditTextController addressController;
    SelectionControllerCustomer stateController;
    EditTextController emailAddressController;
    SelectionControllerCustomer equipmentSelectionController;
    EditTextController lastNameController;
    EditTextController cityController;
    EditTextController zipCodeController;
    EditTextController phoneNumber1Controller;
    EditTextController phoneNumber2Controller;
    ValueControllerWithSetValue scanVINValueController;
    /**
     * makeArrayList holds the make names from the latest lookup, in the same order as makeArr.
     */
    ArrayList<String> makeArrayList = new ArrayList<>(), modelArrayList = new ArrayList<>();
    FormController draftClaimFormController;
    FormSectionController claimDetailsSection;
    FormSectionController consumerInfoSection;
    FormSectionController vehicleInfoSection;
    SelectionControllerCustomer yearSelectionController;
    SelectionControllerCustomer makeSelectionController;
    SelectionControllerCustomer modelSelectionController;
    EditTextController makeEditTextController;
    EditTextController modelEditTextController;
    EditTextController vinController;
    EditTextController equipmentNumberController;
    @Bind(R.id.draft_claim_draft_fragment)
    TextView draft_claim;
    @Bind(R.id.warranty_claim_back_button)
    Button warrantyClaimBackButton;
    @Bind(R.id.tiredetailsbutton)
    Button tiredetailsbutton;
    ArrayList<String> yearArr = new ArrayList<>(),
            equipmentTypeArr = new ArrayList<>();
    /**
     * Makes from the latest lookup response. The make spinner at position p shows makeArr[p - 1],
     * because position 0 is the prompt.
     */
    Make[] makeArr;
    Model[] modelArr;
    private OnFragmentInteractionListener mListener;
    private Context draftClaimFragmentContext;
    private String mParam1;
    private String mParam2;
    private String selectedYear;
    private PreferenceManager preferenceManager;
    /**
     * Stored record for the argument key, reloaded by getClaim on every setupForm. updateScreen
     * fills the form only when it is non-null and takes the claim number from it.
     */
    WCResponse wcResponseFetched;

    private String selectedEquipment;

    /**
     * Host callback. onCreate assigns it by casting the context, so a host that does not implement
     * onDraftClaimPass fails there with a ClassCastException.
     */
    onDraftClaimPass dataPasser;

    private WCListItem wcListItem;
    private WCResponse wcResponse;
    private DraftClaimFragment draftClaimFragment;
    /**
     * The claim being edited. It is loaded or created in fetchOfflineClaim, written into the form
     * by updateScreen and updated from the form by saveClaim, so edits carry across pause and
     * resume through this object.
     */
    private WCResponse claimDetail;
    private boolean isFromYearListener = false;
    WCListItemDao wcListItemDao;
    FragmentDraftClaimBinding fragmentDraftClaimBinding;
    ViewGroup containerView;
    /**
     * Set by onActivityResult and consumed once by setScannedVINCode, after onResume has rebuilt
     * the form.
     */
    String scannedCode = "";
    private boolean returnFromScanActivity = false;
    private boolean allowEdit = true;
    private boolean credit_memo_present = false;
    /**
     * True when the stored user type is "FLT". It switches labels to fleet wording and builds the
     * equipment fields instead of year, make and model. The controllers of the branch not built
     * stay null, which is why later steps test this flag before touching them.
     */
    Boolean isFleet = false;
    /**
     * Marks a claim created in fetchOfflineClaim, so updateScreen prefills the fleet dealer
     * details only once.
     */
    Boolean isNewClaim = false;
    /**
     * Set by onDestroyView and cleared by the first year selection after the view returns, which
     * then skips the make and model lookup.
     */
    private boolean mIsRestoredFromBackstack = false;
    /**
     * Time of the last accepted tire-details tap, in elapsedRealtime milliseconds, used for the
     * three-second debounce.
     */
    private long mLastClickTime = 0;


    public DraftClaimFragment() {
        // Required empty public constructor
    }

    /**
     * The first argument is the claim key. fetchOfflineClaim and getClaim try it as an offline
     * UUID, then as an online UUID. The second argument survives onCreateView only in edit mode.
     */
    public static DraftClaimFragment newInstance(String param1, String param2) {
        DraftClaimFragment fragment = new DraftClaimFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }

        // onAttach assigns dataPasser only when the host also implements
        // OnFragmentInteractionListener, so it is cast again here unconditionally.
        dataPasser = (onDraftClaimPass) getContext();
        // Runs before onCreateView, so claimDetail, isFleet and isNewClaim are set before the form
        // is first built.
        fetchOfflineClaim();
        wcListItemDao = new WCListItemDao(getActivity(), true);
        // A fresh instance starts with the flag cleared, so its first year selection does trigger
        // the lookup.
        mIsRestoredFromBackstack = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentDraftClaimBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_draft_claim, container, false);
        ButterKnife.bind(this, fragmentDraftClaimBinding.getRoot());
        draftClaimFragmentContext = getActivity();
        // Both lists are rebuilt on every view creation, before setupForm hands them to the
        // spinners in onResume.
        createYearList();
        createEquipmentTypeList();
        if (mParam2 != null && !isEditMode) {
            mParam2 = null;
        }

        return inflater.inflate(R.layout.fragment_draft_claim, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In the two-pane layout the back button is hidden, since the list stays visible beside
        // this form.
        if (WarrantyClaimActivity.isTwoPane) {
            Button warrantyClaimBackButton = view.findViewById(R.id.warranty_claim_back_button);
            warrantyClaimBackButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The form is rebuilt on every resume rather than once per view, so it always reflects
        // claimDetail and any VIN scanned while paused.
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the form back into claimDetail and the database whenever the fragment leaves the
        // foreground, including when the back button or the tire-details screen takes its place.
        saveClaim();
    }

    /**
     * Initialization functions
     */

    private void init() {
        // Refreshes the activity's summary before popping the back stack. Leaving this way runs
        // onPause, which saves the claim.
        getActivity().findViewById(R.id.warranty_claim_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((WarrantyClaimActivity) getActivity()).updateSummaryScreen();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        getActivity().findViewById(R.id.tiredetailsbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps closer than 3000 ms are dropped. With the last accepted tap at 10000 ms, a
                // tap at 11500 ms (1500 < 3000) is ignored and one at 13200 ms opens the screen.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                Log.e("elapse Time", "hi");
                mLastClickTime = SystemClock.elapsedRealtime();
                // Two-pane puts the tire details into the detail container; otherwise they replace
                // the whole content. Both are added to the back stack under the same tag, so Back
                // returns here and onDestroyView marks the restore.
                if (WarrantyClaimActivity.isTwoPane) {
                    getActivity().getSupportFragmentManager().beginTransaction().
                            replace(R.id.detail_claim_container, TireDetailFragment.newInstance(getArguments().getString(ARG_PARAM1)), "tireDetailsFragment").
                            addToBackStack("tireDetailsFragment").
                            commit();
                } else {
                    getActivity().getSupportFragmentManager().beginTransaction().
                            replace(android.R.id.content, TireDetailFragment.newInstance(getArguments().getString(ARG_PARAM1)), "tireDetailsFragment").
                            addToBackStack("tireDetailsFragment").
                            commit();
                }

            }
        });
        // setupForm must come first. It recreates vinController, and updateScreen writes the
        // stored VIN, which the scanned code then overrides.
        setupForm();
        setScannedVINCode();
        // draftClaimFragment is assigned only here, after setupForm. The listeners that read it do
        // so when they fire, by which time it is set.
        draftClaimFragment = this;
    }

    public void setScannedVINCode() {
        if (returnFromScanActivity) {
            // A null or empty code leaves returnFromScanActivity set, so a later resume checks
            // again. A real code is written once and both fields are reset.
            if (scannedCode != null && !scannedCode.equals("")) {
                vinController.getEditText().setText(scannedCode);
                scannedCode = "";
                returnFromScanActivity = false;
            }
        }
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing when the host does not implement OnFragmentInteractionListener or after
        // onDetach has cleared the listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
            dataPasser = (onDraftClaimPass) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks that the next view is a return from the back stack, so the first programmatic year
        // selection does not start a lookup.
        mIsRestoredFromBackstack = true;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void setupForm() {
        // New controllers are created on every call, so each resume discards the previous form
        // together with its listeners.
        draftClaimFormController = new FormController(draftClaimFragmentContext);

        claimDetailsSection = new FormSectionController(draftClaimFragmentContext, getString(R.string.claim_details));

        // Uses the same "MMM dd, yyyy" pattern that fetchOfflineClaim uses to write new claim and
        // purchase dates.
        claimDatePicker = new DatePickerControllerCustomer(getActivity(), "dateOfClaim", getString(R.string.date_of_claim), true, new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()));
        claimDetailsSection.addElement(claimDatePicker);

        consumerInfoSection = new FormSectionController(draftClaimFragmentContext, getString(isFleet ? R.string.fleet_information : R.string.consumer_information));

        firstNameController = new EditTextController(draftClaimFragmentContext, "firstname", getString(R.string.register_first_name));
        consumerInfoSection.addElement(firstNameController);

        lastNameController = new EditTextController(draftClaimFragmentContext, "lastname", getString(isFleet ? R.string.last_name_nm : R.string.register_last_name));
        consumerInfoSection.addElement(lastNameController);

        addressController = new EditTextController(draftClaimFragmentContext, "address", getString(R.string.register_address));
        consumerInfoSection.addElement(addressController);

        cityController = new EditTextController(draftClaimFragmentContext, "city", getString(R.string.register_city));
        consumerInfoSection.addElement(cityController);

        StateModel stateModel = new CommonUtil().createUSStateList(draftClaimFragmentContext);
        // The state list has no prompt text. Its selections below still use position = name index
        // + 1, as with the other spinners.
        stateController = new SelectionControllerCustomer(draftClaimFragmentContext, "register_state", getString(R.string.register_state), true, null, stateModel.getStateNames(), true);

        consumerInfoSection.addElement(stateController);

        zipCodeController = new EditTextController(draftClaimFragmentContext, "address_zip", getString(R.string.register_zip));
        consumerInfoSection.addElement(zipCodeController);

        phoneNumber1Controller = new EditTextController(draftClaimFragmentContext, "phone_number1", getString(R.string.phone_number_1));
        consumerInfoSection.addElement(phoneNumber1Controller);

        phoneNumber2Controller = new EditTextController(draftClaimFragmentContext, "phone_number2", getString(R.string.phone_number_2));
        consumerInfoSection.addElement(phoneNumber2Controller);

        emailAddressController = new EditTextController(draftClaimFragmentContext, "emailAddress", getString(isFleet ? R.string.register_email_address_nm : R.string.register_email_address));
        consumerInfoSection.addElement(emailAddressController);

        vehicleInfoSection = new FormSectionController(draftClaimFragmentContext, getString(R.string.vehicle_information));


        // Consumer users get year, make and model spinners. Fleet users get an equipment type
        // spinner, plus an equipment number field further down.
        if (!isFleet) {
            yearSelectionController = new SelectionControllerCustomer(draftClaimFragmentContext, "year", getString(R.string.year), true, getString(R.string.select_one), yearArr, true);
            vehicleInfoSection.addElement(yearSelectionController);


            makeSelectionController = new SelectionControllerCustomer(draftClaimFragmentContext, "make", getString(R.string.make), true, getString(R.string.select_one), makeArrayList, true);
            vehicleInfoSection.addElement(makeSelectionController);


            modelSelectionController = new SelectionControllerCustomer(draftClaimFragmentContext, "model", getString(R.string.model), true, getString(R.string.select_one), modelArrayList, true);
            vehicleInfoSection.addElement(modelSelectionController);
        } else {
            equipmentSelectionController = new SelectionControllerCustomer(draftClaimFragmentContext, "equipment", getString(R.string.equipment_type), true, null, equipmentTypeArr, true);
            vehicleInfoSection.addElement(equipmentSelectionController);
        }

        vinController = new EditTextController(draftClaimFragmentContext, "vin", getString(isFleet ? R.string.truck_no : R.string.vin));
        vehicleInfoSection.addElement(vinController);
        // Opens the barcode scanner for a result. onActivityResult only stores the code, and it
        // reaches the VIN field on the next resume.
        View.OnClickListener scanClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ScanBarcodeActivity.class);
                startActivityForResult(intent, IConstant.SCAN_REQUEST_CODE);
            }
        };

        scanVINValueController = new ValueControllerWithSetValue(getActivity(), getString(R.string.scan), null, getString(R.string.scan), scanClickListener);
        scanVINValueController.setTextViewCenter(true);
        vehicleInfoSection.addElement(scanVINValueController);

        if (isFleet) {
            equipmentNumberController = new EditTextController(draftClaimFragmentContext, "equipment_Number", getString(R.string.equipment_number));
            vehicleInfoSection.addElement(equipmentNumberController);
        }
        EditTextController addtion = new EditTextController(draftClaimFragmentContext, "addtion", "addition");
        vehicleInfoSection.addElement(addtion);

        // Sections are added in this order, so getSections().get(2) in updateScreen is the vehicle
        // section.
        draftClaimFormController.addSection(claimDetailsSection);
        draftClaimFormController.addSection(consumerInfoSection);
        draftClaimFormController.addSection(vehicleInfoSection);

        containerView = (ViewGroup) getActivity().findViewById(R.id.draft_claim_container);

        // The form views are rebuilt inside the activity's draft_claim_container; spinners exist
        // only after this call, so every getSpinner step below depends on it.
        draftClaimFormController.recreateViews(containerView);
        // Defaults to the first state after the prompt. updateScreen overrides this for a stored
        // claim or a new fleet claim.
        stateController.getSpinner().setSelection(1);
        if (isFleet) {
            equipmentSelectionController.getSpinner().setSelection(1);

        }


        if (!isFleet) {

            // Offline, the make and model spinners are disabled, and the touch listener below
            // offers the manual entry dialog instead.
            if (!CommonUtil.checkInternetConnection(draftClaimFragmentContext)) {


                makeSelectionController.getSpinner().setEnabled(false);
                modelSelectionController.getSpinner().setEnabled(false);

            } else {
                makeSelectionController.getSpinner().setEnabled(true);
                modelSelectionController.getSpinner().setEnabled(true);
            }
            yearSelectionController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    TextView tv = (TextView) view;
                    tv.setGravity(Gravity.RIGHT);
                    // Selections made while restoring from the back stack consume the flag once
                    // and skip the lookup, so the saved make and model shown by updateScreen are
                    // not replaced.
                    if (!mIsRestoredFromBackstack) {
                        // retrieveMakeModel posts a request only in edit mode with a connection.
                        // Otherwise this selection changes nothing but the text alignment.
                        retrieveMakeModel(String.valueOf(yearSelectionController.getSpinner().getSelectedItem()));
                    } else {
                        mIsRestoredFromBackstack = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            equipmentSelectionController.getSpinner().setSelection(1);
        }

        if (mParam1 != null) {
            // wcListItem is set only when a list item exists for the key. saveClaim accepts a
            // claim without one only when it has an online UUID.
            wcListItem = wcListItemDao.findWCListItembasedonOfflineUUID(mParam1);
        }

        // getClaim must run before updateScreen, which fills the fields only when the fetched
        // record exists.
        getClaim();
        updateScreen();

        firstNameController.getEditText().setGravity(Gravity.RIGHT);
        lastNameController.getEditText().setGravity(Gravity.RIGHT);
        addressController.getEditText().setGravity(Gravity.RIGHT);
        cityController.getEditText().setGravity(Gravity.RIGHT);
        zipCodeController.getEditText().setGravity(Gravity.RIGHT);
        phoneNumber1Controller.getEditText().setGravity(Gravity.RIGHT);
        phoneNumber2Controller.getEditText().setGravity(Gravity.RIGHT);
        emailAddressController.getEditText().setGravity(Gravity.RIGHT);
        vinController.getEditText().setGravity(Gravity.RIGHT);
        if (isFleet) {
            equipmentNumberController.getEditText().setGravity(Gravity.RIGHT);
        }
        // Zip stays free text so nine-character codes are allowed. Both phone fields take digits
        // only.
        zipCodeController.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        phoneNumber1Controller.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneNumber2Controller.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        // Each setFilters call replaces the field's filters with a single length cap. Names and
        // address take 40 characters, city 20, zip 9, phones 10, email 60, VIN 19 and equipment
        // number 30.
        firstNameController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        lastNameController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        addressController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
        cityController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        zipCodeController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        phoneNumber2Controller.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        phoneNumber1Controller.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        emailAddressController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        vinController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        if (isFleet) {
            equipmentNumberController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        }

        // Offline: let the user type make and model by hand
        View.OnTouchListener modelOnTouchListener= new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Online the listener does nothing. Offline each touch builds and shows the manual
                // make and model dialog.
                if (!CommonUtil.checkInternetConnection(draftClaimFragmentContext)) {

                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(draftClaimFragmentContext, R.style.MyDialogTheme);
                    LayoutInflater adbInflater = (LayoutInflater) draftClaimFragmentContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    if (adbInflater != null) {
                        final View vehicleLookUpLayout = adbInflater.inflate(R.layout.custom_alert_box_vehicle_look_up, null);

                        final EditText offlineMake = (EditText) vehicleLookUpLayout.findViewById(R.id.offline_make);
                        final EditText offlineModel = (EditText) vehicleLookUpLayout.findViewById(R.id.offline_model);
                        // Read when the touch happens, after init has assigned draftClaimFragment.
                        final SearchListenerInterface searchListener = draftClaimFragment;


                        alertDialog.setPositiveButton(draftClaimFragmentContext.getResources().getString(R.string.save), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                // On save both spinners stay disabled and each gets a one-item
                                // list holding the typed text. Position 1 selects that text,
                                // because position 0 is the prompt.
                                makeSelectionController.getSpinner().setEnabled(false);
                                modelSelectionController.getSpinner().setEnabled(false);
                                List<String> makeList = new ArrayList<String>();
                                makeList.add(offlineMake.getText().toString());
                                makeSelectionController.setItems(makeList, searchListener);

                                makeSelectionController.getSpinner().setSelection(1);
                                // These replacement listeners only right-align the text, so a
                                // typed make no longer drives the model list.
                                makeSelectionController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        TextView tv = (TextView) view;
                                        tv.setGravity(Gravity.RIGHT);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                                makeSelectionController.getSpinner().setGravity(Gravity.RIGHT);

                                List<String> modelList = new ArrayList<String>();
                                modelList.add(offlineModel.getText().toString());
                                modelSelectionController.setItems(modelList, searchListener);

                                modelSelectionController.getSpinner().setSelection(1);
                                modelSelectionController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        TextView tv = (TextView) view;
                                        tv.setGravity(Gravity.RIGHT);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                                modelSelectionController.getSpinner().setGravity(Gravity.RIGHT);
                                dialog.dismiss();
                            }
                        });

                        alertDialog.setNegativeButton(draftClaimFragmentContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        alertDialog.setView(vehicleLookUpLayout);
                        alertDialog.show();
                    }
                    // Returns false in both branches, so the touch is never reported as consumed.
                    return false;
                }
                return false;
            }
        };

        // Fleet forms have no make or model controllers, so the listener is attached only for
        // consumer users.
        if(!isFleet) {
            modelSelectionController.getView().setOnTouchListener(modelOnTouchListener);
            makeSelectionController.getView().setOnTouchListener(modelOnTouchListener);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a scan request answered with the scanner's own result code is used. The code comes
        // from the "result" extra.
        if (requestCode == IConstant.SCAN_REQUEST_CODE) {
            if (resultCode == IConstant.SCAN_RESULT_CODE) {
                scannedCode = data.getStringExtra("result");
                returnFromScanActivity = true;
            }
        }

    }


    private void createYearList() {
        // Starts from a fresh list, so a repeated onCreateView does not append the years twice.
        if (yearArr.size() != 0) yearArr = new ArrayList<>();

        int CurrentYear = Calendar.getInstance().get(Calendar.YEAR);

        // For current year Y the loop adds Y+1 down to Y-20, which is 22 entries, newest first.
        // The prompt is then inserted at index 0, making 23 entries, and selectedYear starts as
        // the prompt.
        for (int i = CurrentYear + 1; i > CurrentYear - 21; i--) {
            yearArr.add(String.valueOf(i));
        }
        if (yearArr.indexOf(getString(R.string.select_one)) == -1)
            yearArr.add(0, getString(R.string.select_one));
        selectedYear = yearArr.get(0);


    }

    private void createEquipmentTypeList() {
        if (equipmentTypeArr.size() != 0) equipmentTypeArr = new ArrayList<>();


        // The prompt is added first, so the indexOf test below finds it and inserts nothing.
        // selectedEquipment therefore starts as the prompt.
        equipmentTypeArr.add(getString(R.string.select_one));
        equipmentTypeArr.add(getString(R.string.box_truck));
        equipmentTypeArr.add(getString(R.string.trailer));
        equipmentTypeArr.add(getString(R.string.pick_up));
        equipmentTypeArr.add(getString(R.string.van));
        equipmentTypeArr.add(getString(R.string.unknown));


        if (equipmentTypeArr.indexOf(getString(R.string.select_one)) == -1)
            equipmentTypeArr.add(0, getString(R.string.select_one));
        selectedEquipment = equipmentTypeArr.get(0);


    }

    @Override
    public void addListenertoSearchController(String specItem, String item) {

    }

    @Override
    public void externalRequestHandler(String response, String requestName) {
        // Closes the progress dialog, then treats every response as a make and model list,
        // whatever requestName is.
        CommonUtil.ShowProcessDialog(getActivity(), false, 0);
        WCMakeModelResponse res = (WCMakeModelResponse) eWarrantyApplicationController.getFromJSON(response, WCMakeModelResponse.class);
        makeArr = res.getMakeList();
        makeArrayList = new ArrayList<>();
        // An empty make list leaves makeArrayList empty, so the spinner shows only its prompt.
        if (makeArr.length > 0) {
            for (int i = 0; i < makeArr.length; i++) {
                makeArrayList.add(makeArr[i].getMake());
            }
        }


        if (makeSelectionController != null) {
            isFromYearListener = true;
            // Skipped while no form exists yet. isFromYearListener is set just before the spinner
            // items are replaced.
            makeSelectionController.setItems(makeArrayList, this);
            makeSelectionController.getSpinner().setEnabled(true);
            if (isEditMode) {
                // Reselects the saved make at its index + 1. A make missing from the response
                // gives -1 and selects the prompt at position 0.
                makeSelectionController.getSpinner().setSelection(makeArrayList.indexOf(claimDetail.getVehicleMake()) + 1);
            }

            // A claim not allowed to edit (case-insensitive "N") keeps both spinners disabled,
            // even though one was just enabled.
            if (claimDetail.getIsClaimAllowedtoEdit().equalsIgnoreCase("N")) {
                makeSelectionController.getSpinner().setEnabled(false);
                modelSelectionController.getSpinner().setEnabled(false);
            }
            makeSelectionController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    TextView tv = (TextView) view;
                    tv.setGravity(Gravity.RIGHT);
                    List<String> modelArrayList = new ArrayList();
                    // position 0 is the "select one" entry
                    if (position > 0) {
                        Make make = makeArr[position - 1];
                        Model[] modelArr = make.getModelList();
                        for (int i = 0; i < modelArr.length; i++) {
                            modelArrayList.add(modelArr[i].getModel());
                        }
                    }


                    // Each make change replaces the model items, so a stale model from another
                    // make cannot stay selected.
                    modelSelectionController.setItems(modelArrayList, draftClaimFragment);
                    if (isEditMode) {
                        // Same index + 1 rule as the make: a saved model absent for this make
                        // selects the prompt.
                        modelSelectionController.getSpinner().setSelection(modelArrayList.indexOf(claimDetail.getVehicleModel()) + 1);
                    }
                    modelSelectionController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (view != null) {
                                TextView tv = (TextView) view;
                                tv.setGravity(Gravity.RIGHT);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }


    private void retrieveMakeModel(String year) {
        // Starts from the shared request body, drops userIsAnOMD, then adds the year and a request
        // UUID.
        JSONObject jsonBody = JSONBodyObject.getJsonBody(draftClaimFragmentContext);

        new UserResponseDAO(getActivity(), true).getUserResponseData();

        try {
            jsonBody.remove("userIsAnOMD");
            // Both the literal "null" (from String.valueOf on a null selection) and the prompt
            // send "Select One" as the year.
            if (!year.equalsIgnoreCase("null") && !year.equals(getString(R.string.select_one))) {
                jsonBody.put("vehicleYear", year);
            } else {
                jsonBody.put("vehicleYear", "Select One");

            }

            // A new random UUID is sent with every lookup.
            jsonBody.put("uuid", UUID.randomUUID());
            if (isEditMode) {
                // Posts only in edit mode with a connection. The answer arrives in
                // externalRequestHandler under the name "vehiclelookup".
                if (CommonUtil.checkInternetConnection(draftClaimFragmentContext)) {
                    ExternalRequest.postRequest(getActivity(), "https://vehicles.example/b2bAPI/api/tcarWarrantyClaim/vehicleLookup", jsonBody, this, "vehiclelookup");
                    makeSelectionController.getSpinner().setEnabled(true);
                    modelSelectionController.getSpinner().setEnabled(true);
                }
            }
        } catch (Exception e) {
            // Any exception while building or posting the request is printed and otherwise
            // ignored, leaving the spinners as they were.
            e.printStackTrace();
        }

    }

    private void fetchOfflineClaim() {
        // Kept in a field, because saveClaim and updateScreen read user and dealer values from the
        // same preferences.
        preferenceManager = CommonUtil.getPerferencesInstance(draftClaimFragmentContext);
        WCResponseDao wcResponseDao = new WCResponseDao(getActivity(), true);
        WCListItemDao itemDao = new WCListItemDao(getActivity(), true);
        WCResponse wcOfflineResponse = null;
        WCListItem listItem = null;
        // A null or empty key skips every lookup, so claimDetail ends up null.
        if (mParam1 != null && !mParam1.equals("")) {
            wcOfflineResponse = wcResponseDao.getWCResponse(mParam1);
            // The key is tried as an offline UUID first, then as an online UUID.
            if (wcOfflineResponse == null) {
                wcOfflineResponse = wcResponseDao.getWCResponseBasedOnOnlineUuid(mParam1);
            }
            listItem = itemDao.findWCListItembasedonOfflineUUID(mParam1);
        }

        // Read before the new-claim branch, because that branch seeds either vehicle or equipment
        // defaults depending on it.
        if ("FLT".equals(preferenceManager.getValue("user_type", ""))) {
            isFleet = true;

        }
        // No stored record but an existing list item means a claim not yet saved, so a new
        // response is built from the list item.
        if (wcOfflineResponse == null && listItem != null) {             // NEW OFFLINE CLAIM

            wcOfflineResponse = new WCResponse();
            isNewClaim = true;
            // With a dealer ST in preferences, the matching dealer from the user's stored list
            // supplies the ST number and zip; no match leaves the ST empty. Without one, the list
            // item's ST is used.
            if (!preferenceManager.getValue("dealer_st", "").equals("")) {
                STDealer currentStDealer = null;
                List<STDealer> dealers = new Gson().fromJson(new UserResponseDAO(draftClaimFragmentContext, true).getUserResponseData().getBtUserStList(), new TypeToken<List<STDealer>>() {
                }.getType());

                currentStDealer = getStDealerWithSt(preferenceManager.getValue("dealer_st", ""), dealers);
                if (currentStDealer != null) {
                    wcOfflineResponse.setDlrST(currentStDealer.getStNumber());
                    wcOfflineResponse.setDlrSTZipCode(currentStDealer.getStZip());
                } else {
                    wcOfflineResponse.setDlrST("");
                }

            } else {
                wcOfflineResponse.setDlrST(listItem.getDlrST());
            }

            wcOfflineResponse.setOwnerStateCode("SONE");
            if (!isFleet) {
                // The vehicle or equipment fields start at the prompt text, so the spinners show
                // the prompt until the user picks a value.
                wcOfflineResponse.setVehicleYear(getString(R.string.select_one));
                wcOfflineResponse.setVehicleModel(getString(R.string.select_one));
                wcOfflineResponse.setVehicleMake(getString(R.string.select_one));

            } else {
                wcOfflineResponse.setEquipmentType(getString(R.string.select_one));
            }
            wcOfflineResponse.setOfflineUuid(listItem.getOfflineUuid());
            // Purchase date is today plus one year, formatted like the claim date, so a claim
            // started on Mar 05 gets Mar 05 of the following year.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 1);
            Date date = calendar.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            String purchaseDate = dateFormat.format(date);
            wcOfflineResponse.setPurchaseDate(purchaseDate);
            claimDetail = wcOfflineResponse;
            // The list item gets the associate number and today's date and goes to the host. The
            // new claim itself is first saved by saveClaim on pause.
            listItem.setAssocDlrNumber(preferenceManager.getValue("associate_st", ""));
            listItem.setClaimDate(dateFormat.format(Calendar.getInstance().getTime()));
            dataPasser.onDataPass(listItem);

        } else {
            // Otherwise the stored record is used. It stays null when neither a record nor a list
            // item exists.
            claimDetail = wcOfflineResponse;
        }
    }


    /**
     * Saving claim data
     */

    public void saveClaim() {
        // Returns early when there is no claim, or when the claim lacks a list item or offline
        // UUID and also lacks an online UUID. For example, a claim with no offline UUID but a
        // non-empty online UUID is still saved.
        if (claimDetail == null || wcListItem == null || claimDetail.getOfflineUuid() == null || claimDetail.getOfflineUuid().equals("")) {
            if (claimDetail == null || claimDetail.getOnlineUuid() == null || claimDetail.getOnlineUuid().equals("")) {
                return;
            }
        }

        // Overwrites claimDetail from every field, so the in-memory claim matches the screen
        // before it is persisted.
        claimDetail.setClaimDate(claimDatePicker.getDate());
        claimDetail.setOwnerFirstName(firstNameController.getEditText().getText().toString());
        claimDetail.setOwnerLastName(lastNameController.getEditText().getText().toString());
        claimDetail.setOwnerAddress(addressController.getEditText().getText().toString());
        claimDetail.setOwnerCity(cityController.getEditText().getText().toString());


        StateModel stateModel = new CommonUtil().createUSStateList(getActivity());
        HashMap<String, String> codeMap = stateModel.getStateNameCodeMap();
        // Maps the selected state name back to its code. The prompt or any name missing from the
        // map stores a null code.
        claimDetail.setOwnerStateCode(codeMap.get(stateController.getSpinner().getSelectedItem()));
        claimDetail.setOwnerZipCode(zipCodeController.getEditText().getText().toString());
        claimDetail.setOwnerHomePhone(phoneNumber1Controller.getEditText().getText().toString());
        claimDetail.setOwnerWorkPhone(phoneNumber2Controller.getEditText().getText().toString());
        claimDetail.setOwnerEmail(emailAddressController.getEditText().getText().toString());


        if (!isFleet) {
            // A spinner with no selection stores an empty string instead of null.
            claimDetail.setVehicleMake(makeSelectionController.getSpinner().getSelectedItem() == null ? "" : makeSelectionController.getSpinner().getSelectedItem().toString());
            claimDetail.setVehicleModel(modelSelectionController.getSpinner().getSelectedItem() == null ? "" : modelSelectionController.getSpinner().getSelectedItem().toString());
            claimDetail.setVehicleYear(yearSelectionController.getSpinner().getSelectedItem() == null ? "" : yearSelectionController.getSpinner().getSelectedItem().toString());

        } else {

            claimDetail.setEquipmentType(equipmentSelectionController.getSpinner().getSelectedItem() == null ? "" : equipmentSelectionController.getSpinner().getSelectedItem().toString());
            claimDetail.setEquipmentNumber(equipmentNumberController.getEditText().getText().toString());

        }

        claimDetail.setVinNumber(vinController.getEditText().getText().toString());
        // Set only when blank, so a claim keeps the associate flag it was created with.
        if (CommonUtil.isNullorEmpty(claimDetail.getClaimCreatedByAssociate())) {
            if (preferenceManager.getValue("user_is_an_associate", "").equals("Y")) {

                claimDetail.setClaimCreatedByAssociate("Y");
            } else claimDetail.setClaimCreatedByAssociate("N");


        }
        WCResponseDao wcResponseDao = new WCResponseDao(getActivity(), true);
        // The first test updates a claim known only by online UUID. The second groups as (offline
        // UUID set and a row with it exists) or (a row with the online UUID exists and that UUID
        // is non-empty).
        if (claimDetail.getOfflineUuid() == null && wcResponseDao.getWCResponseBasedOnOnlineUuid(claimDetail.getOnlineUuid()) != null && !claimDetail.getOnlineUuid().equals("")) {
            wcResponseDao.updateWCListItemFromDraftClaimScreen(claimDetail);
        } else if (claimDetail.getOfflineUuid() != null && wcResponseDao.getWCResponse(claimDetail.getOfflineUuid()) != null || (wcResponseDao.getWCResponseBasedOnOnlineUuid(claimDetail.getOnlineUuid()) != null) && !claimDetail.getOnlineUuid().equals("")) {
            wcResponseDao.updateWCListItemFromDraftClaimScreen(claimDetail);
        } else {
            // No existing row matched, so the claim is inserted as a new record.
            wcResponseDao.save(claimDetail);
        }
        // A fresh list item with only the offline UUID and claim date replaces wcListItem. The
        // host gets it, and later saves pass the guard even without a stored list item.
        wcListItem = new WCListItem();

        wcListItem.setOfflineUuid(claimDetail.getOfflineUuid());
        wcListItem.setClaimDate(claimDetail.getClaimDate());
        dataPasser.onDataPass(wcListItem);
        // The summary is refreshed only when the activity layout contains the detail container.
        if (getActivity().findViewById(R.id.detail_claim_container) != null) {
            ((WarrantyClaimActivity) getActivity()).updateSummaryScreen();
        }
    }

    public static interface onDraftClaimPass {
        public void onDataPass(WCListItem data);
    }

    public void getClaim() {
        WCResponseDao wcResponseDao = new WCResponseDao(draftClaimFragmentContext, true);
        // getArguments() must be non-null here; newInstance always sets it.
        if (getArguments().getString(ARG_PARAM1) != null) {
            wcResponseFetched = wcResponseDao.getWCResponse(getArguments().getString(ARG_PARAM1));
            if (wcResponseFetched == null) {
                wcResponseFetched = wcResponseDao.getWCResponseBasedOnOnlineUuid(getArguments().getString(ARG_PARAM1));
            }

        }

    }


    public void updateScreen() {
        StateModel stateModel = new CommonUtil().createUSStateList(draftClaimFragmentContext);
        // This reverse map turns a stored state code back into a state name, for selecting it in
        // the spinner.
        HashMap<String, String> codeMap = stateModel.getStateNameCodeMapReverse();

        // Values come from claimDetail; wcResponseFetched only decides whether a stored record
        // exists and supplies the claim number.
        if (wcResponseFetched != null) {
            claimDatePicker.getEditText().setText(claimDetail.getClaimDate());
            firstNameController.getEditText().setText(claimDetail.getOwnerFirstName());
            lastNameController.getEditText().setText(claimDetail.getOwnerLastName());
            addressController.getEditText().setText(claimDetail.getOwnerAddress());
            cityController.getEditText().setText(claimDetail.getOwnerCity());
            Log.w("state", claimDetail.getOwnerStateCode() + "ad");
            if (claimDetail.getOwnerStateCode() == null)
                stateController.getSpinner().setSelection(1);
            else
                stateController.getSpinner().setSelection(stateModel.getStateNames().indexOf(codeMap.get(claimDetail.getOwnerStateCode())) + 1);

            zipCodeController.getEditText().setText(claimDetail.getOwnerZipCode());
            phoneNumber1Controller.getEditText().setText(claimDetail.getOwnerHomePhone());
            phoneNumber2Controller.getEditText().setText(claimDetail.getOwnerWorkPhone());
            emailAddressController.getEditText().setText(claimDetail.getOwnerEmail());
            if (!isFleet) {
                // A saved year at index 3 of yearArr selects position 4. A year missing from the
                // list selects position 0.
                yearSelectionController.getSpinner().setSelection(yearArr.indexOf(claimDetail.getVehicleYear()) + 1);
                List<String> arrayMake = new ArrayList<>();
                arrayMake.add(claimDetail.getVehicleMake());
                // The make spinner gets a one-item list with the saved make and selects position
                // 1, so the saved value shows without a lookup.
                makeSelectionController.setItems(arrayMake, this);
                makeSelectionController.getSpinner().setSelection(arrayMake.indexOf(claimDetail.getVehicleMake()) + 1);
                makeSelectionController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = (TextView) view;
                        tv.setGravity(Gravity.RIGHT);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                makeSelectionController.getSpinner().setGravity(Gravity.RIGHT);
                List<String> arrayModel = new ArrayList<>();
                arrayModel.add(claimDetail.getVehicleModel());
                // The model is shown the same way: a one-item list selected at position 1.
                modelSelectionController.setItems(arrayModel, this);
                modelSelectionController.getSpinner().setSelection(arrayModel.indexOf(claimDetail.getVehicleModel()) + 1);
                modelSelectionController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView tv = (TextView) view;
                        tv.setGravity(Gravity.RIGHT);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                modelSelectionController.getSpinner().setGravity(Gravity.RIGHT);
            } else {
                // A fleet claim without an equipment type selects the first type after the prompt;
                // otherwise the saved type is selected at its index + 1.
                if (claimDetail.getEquipmentType() == null) {
                    equipmentSelectionController.getSpinner().setSelection(1);
                } else {
                    equipmentSelectionController.getSpinner().setSelection(equipmentTypeArr.indexOf(claimDetail.getEquipmentType()) + 1);
                }
                equipmentNumberController.getEditText().setText(claimDetail.getEquipmentNumber());
            }
            vinController.getEditText().setText(claimDetail.getVinNumber());
            // Only "y" in any case allows editing. claimDetail and its edit flag must be non-null
            // here.
            allowEdit = claimDetail.getIsClaimAllowedtoEdit().toLowerCase().equals("y");
            // A credit memo counts as present only for a non-null, non-empty link.
            credit_memo_present = claimDetail.getCreditMemoWebLink() != null && !claimDetail.getCreditMemoWebLink().equals("");
            String claimNum;
            // The header shows the claim number only when one exists and differs from the draft
            // label; otherwise the text is left unchanged.
            if (CommonUtil.isNullorEmpty(wcResponseFetched.getClaimNumber()))
                claimNum = draftClaimFragmentContext.getString(R.string.draft_claim);
            else
                claimNum = wcResponseFetched.getClaimNumber();
            if (!claimNum.equals("") && !claimNum.equals(draftClaimFragmentContext.getString(R.string.draft_claim))) {
                ((TextView) (getActivity().findViewById(R.id.draft_claim_draft_fragment))).setText(claimNum);
            }

        }

        /*if wc is new and of type FLEET add data from the stored dealer preferences  */

        if (isFleet && isNewClaim) {
            // New fleet claims are prefilled from the dealer values stored in preferences.
            firstNameController.getEditText().setText(preferenceManager.getValue("dealer_first_name", ""));
            lastNameController.getEditText().setText(preferenceManager.getValue("dealer_last_name", ""));
            addressController.getEditText().setText(preferenceManager.getValue("dealer_address", ""));
            phoneNumber1Controller.getEditText().setText(preferenceManager.getValue("dealer_phone", ""));
            cityController.getEditText().setText(preferenceManager.getValue("dealer_city", ""));

            // The dealer state is applied only when the reverse map knows its code; otherwise the
            // default state selected in setupForm stays.
            if (codeMap.get(preferenceManager.getValue("dealer_state", "")) != null) {
                stateController.getSpinner().setSelection(stateModel.getStateNames().indexOf(codeMap.get(preferenceManager.getValue("dealer_state", ""))) + 1);
            }

            zipCodeController.getEditText().setText(preferenceManager.getValue("dealer_zip", ""));
            // Cleared so later resumes, which call updateScreen again, do not overwrite the user's
            // edits with dealer values.
            isNewClaim = false;
        }


        // Only an exact "N" locks the fields. The check runs on every resume, since setupForm
        // recreates every control enabled.
        if (claimDetail.getIsClaimAllowedtoEdit().equals("N")) {
            claimDatePicker.getEditText().setEnabled(false);
            firstNameController.getEditText().setEnabled(false);
            lastNameController.getEditText().setEnabled(false);
            firstNameController.getEditText().setEnabled(false);
            addressController.getEditText().setEnabled(false);
            cityController.getEditText().setEnabled(false);
            stateController.getSpinner().setEnabled(false);
            zipCodeController.getEditText().setEnabled(false);
            phoneNumber2Controller.getEditText().setEnabled(false);
            phoneNumber1Controller.getEditText().setEnabled(false);
            emailAddressController.getEditText().setEnabled(false);
            if (!isFleet) {
                yearSelectionController.getSpinner().setEnabled(false);
                makeSelectionController.getSpinner().setEnabled(false);
                modelSelectionController.getSpinner().setEnabled(false);
            } else {
                equipmentSelectionController.getSpinner().setEnabled(false);
                equipmentNumberController.getEditText().setEnabled(false);
            }
            vinController.getEditText().setEnabled(false);


            // Index 2 is the vehicle section, by the order of addSection in setupForm. The element
            // named "SCAN" is removed and the views are rebuilt so the removal shows.
            FormSectionController vehicleSection = draftClaimFormController.getSections().get(2);
            vehicleSection.removeElement("SCAN");
            draftClaimFormController.recreateViews(containerView);
        }

    }

    public STDealer getStDealerWithSt(String dealerSt, List<STDealer> stDealers) {
        // Returns the first dealer whose ST number equals dealerSt, or null when none matches or
        // the list is empty. Each dealer's ST number must be non-null.
        for (STDealer dealer : stDealers) {
            if (dealer.getStNumber().equals(dealerSt))
                return dealer;
        }
        return null;
    }


}
