/*
 * Builds a read-only profile screen from a NexusDialog FormController with up to three sections:
 * the user, the dealer or fleet, and, for non-fleet users, an associate dealer. setupForm loads
 * the stored user response, parses its JSON dealer list with Gson, and picks the current dealer
 * from the saved "dealer_st" preference or the user's own ST number. It then builds the sections
 * and fills them through completeForm. Picker choices return through
 * addListenertoSearchController, which changes selectedStDealer and selectedAssociateDealer and
 * redraws the sections. updateDealerSection copies the chosen dealer into preferences and the user
 * response store. setupForm must run before any update method, because it creates every controller
 * and DAO those methods use.
 */
package com.brasano.ewarranty.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.EditTextController;
import com.github.dkharrat.nexusdialog.controllers.FormSectionController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.bean.dao.STDAO;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.response.AssociateDealer;
import com.brasano.ewarranty.bean.response.STDealer;
import com.brasano.ewarranty.bean.response.UserResponse;
import com.brasano.ewarranty.general.handler.SearchListenerInterface;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.CustomerSearchableSelectionController;
import com.brasano.ewarranty.utils.PreferenceManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's profile together with the selected dealer and associate dealer.
 * Use the {@link MyInfoFragement#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyInfoFragement extends Fragment implements SearchListenerInterface {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys under which newInstance stores its two string arguments in the fragment's Bundle.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created in setupForm; the five associate-dealer fields are created only for non-fleet users
     * and stay null otherwise, which is why every use of them is guarded by isFleet.
     */
    EditTextController userNameController, dealerNameController, shipToController, addressController, cityController,
            stateController, zipController, associateDealerAddressController, associateDealerCityController,
            stateAssociateController, zipAssociateController, shiptoAssociateController;
    /**
     * The three user flags are copied from the user response by setUserAccessLevels and compared
     * with "Y"; associateDealerSelectedStNumber holds the ST part of the last associate pick.
     */
    String associateDealerSelectedStNumber, userAccessLevel, userIsAnAssociate, userIsAnOMD;
    FormSectionController userSectionController, dealerSectionController, associateSectionController;
    /**
     * dealerSearchController stays null when the user has no dealers or is neither BT, ST nor OMD;
     * updateDealerSection fills the dealer fields only when it exists.
     */
    CustomerSearchableSelectionController dealerSearchController, associateDealerSearchController;
    /**
     * stDealerList is parsed from the user response JSON; each name list holds "ST name" strings
     * in the same order as its dealer list.
     */
    List<STDealer> stDealerList;
    List<String> stDealerResponseNames = new ArrayList<>();
    List<AssociateDealer> associateDealerList;
    List<String> associateDealerResponseNames = new ArrayList<>();
    /**
     * ST number of the dealer chosen in the picker; it starts as the saved "dealer_st" value only
     * when the dealer picker is built.
     */
    String selectedDealer;
    STDAO stdao;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    PreferenceManager preferenceManager;
    STDealer selectedStDealer;
    AssociateDealer selectedAssociateDealer;
    Gson gson = new Gson();
    /**
     * True when the "user_type" preference is "FLT"; this switches the dealer labels to fleet and
     * leaves out the associate section.
     */
    Boolean isFleet = false;
    Button mainMenu;
    TextView title;
    /**
     * Two DAO instances built with different constructor flags; userDao supplies the user ID and
     * the OMD flag used to enable fields.
     */
    UserResponseDAO userResponseDAO;
    UserResponse userResponse;
    UserResponseDAO userDao;
    private OnFragmentInteractionListener mListener;
    private FormController myInfoformController;

    public MyInfoFragement() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyInfoFragement.
     */
    public static MyInfoFragement newInstance(String param1, String param2) {
        // Arguments go in a Bundle so they survive the fragment being recreated by the system.
        MyInfoFragement fragment = new MyInfoFragement();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // preferenceManager, not these preferences, carries every dealer key this fragment reads
        // or writes.
        sharedPreferences = getActivity().getSharedPreferences("ewarrantySharedPrefrence",
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        preferenceManager = CommonUtil.getPerferencesInstance(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        TextView titlesetbar = (TextView) getActivity().findViewById(
                R.id.toolbar_title);
        title = (TextView) getActivity()
                .findViewById(R.id.title_toolbar);
        title.setText(getString(R.string.my_info));
        titlesetbar.setText(getString(R.string.menu));
        mainMenu = (Button) getActivity().findViewById(R.id.main_menu);
        // drawerLayout is a static field of MainMenuActivity; when it is null there is no drawer
        // to open, so the menu button is hidden.
        if (MainMenuActivity.drawerLayout == null) {
            mainMenu.setVisibility(View.GONE);
        } else {
            mainMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainMenuActivity.drawerLayout.openDrawer(Gravity.START);
                }
            });
        }
        // The inflated layout holds my_info_container, which setupForm fills with form views
        // later.
        return inflater.inflate(R.layout.fragment_my_info_fragement, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The form is built here because setupForm needs the container inflated by onCreateView to
        // exist.
        setupForm();
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only when a listener has been set.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so no callback reaches a detached fragment.
        mListener = null;
    }

    /**
     * Runs in a fixed order: flags, user section, stored data, dealer choice, dealer section,
     * associate section, field styling, then completeForm to fill values.
     */
    protected void setupForm() {
        if (("FLT").equals(preferenceManager.getValue("user_type", ""))) {
            isFleet = true;
        }
        // recreateViews rebuilds the views of every section added so far, so a controller's
        // getEditText is usable only after the call that follows its section being added.
        myInfoformController = new FormController(getContext());
        userSectionController = new FormSectionController(getActivity(),
                getString(R.string.user_profile));
        userNameController = new EditTextController(getActivity(), "userName",
                getString(R.string.user_name));
        userSectionController.addElement(userNameController);
        myInfoformController.addSection(userSectionController);
        ViewGroup myinfoViewGroup = (ViewGroup) getActivity().findViewById(R.id.my_info_container);
        myInfoformController.recreateViews(myinfoViewGroup);
        userNameController.getEditText().setEnabled(false);

        userResponseDAO = new UserResponseDAO(getActivity(), true);
        stdao = new STDAO(getActivity(), true);
        // setUserAccessLevels must run right after this load, because userIsAnOMD is read in the
        // dealer choice below.
        userResponse = userResponseDAO.getUserResponseData();
        setUserAccessLevels();
        String userSt = userResponse.getBtUserStList();
        Type stDealerType = new TypeToken<List<STDealer>>() {
        }.getType();
        stDealerList = (List<STDealer>) gson.fromJson(userSt, stDealerType);
        // With no saved dealer and a non-OMD user, the user's own ST is shown. Otherwise the saved
        // "dealer_st" is used, so an OMD user with nothing saved looks up "" and usually gets
        // null.
        if (preferenceManager.getValue("dealer_st", "").equals("")
                && !userIsAnOMD.equals("Y")) {
            selectedStDealer = getStDealerWithSt(userResponse.getStNumber());
        } else {
            selectedStDealer = getStDealerWithSt(preferenceManager.getValue("dealer_st", ""));
        }
        if (selectedStDealer != null) {
            // A missing associate list becomes "", which gives an empty list rather than parsing
            // null; with no selected dealer, associateDealerList is not set here.
            String asscStr = (selectedStDealer.getAsscSTList() == null) ? "" : selectedStDealer
                    .getAsscSTList();
            Type asscType = new TypeToken<List<AssociateDealer>>() {
            }.getType();
            if (asscStr.equals("")) {
                associateDealerList = new ArrayList<>();
            } else {
                associateDealerList = (List<AssociateDealer>) gson.fromJson(asscStr, asscType);
            }
        }
        dealerSectionController = new FormSectionController(getActivity(),
                (isFleet) ? getString(R.string.fleet_information) : getString(R.string
                        .dealer_information));
        // Each name is the trimmed ST number, a space and the dealer name, e.g. " 1234" and
        // "North" give "1234 North"; addListenertoSearchController splits on the space to recover
        // "1234".
        stDealerResponseNames = new ArrayList<>();
        for (STDealer iteratorValue : stDealerList) {
            stDealerResponseNames.add(iteratorValue.getStNumber().trim() + " " +
                    iteratorValue.getStName());
        }
        // Three cases: no dealers gives a plain text field that is disabled below; BT, ST or OMD
        // users get a searchable picker starting at the first name; anyone else gets no dealer
        // name element.
        if (stDealerResponseNames.size() == 0) {
            dealerNameController = new EditTextController(getActivity(), "dealer",
                    (isFleet) ? getString(R.string.fleet) : getString(R.string.dealer));
            dealerSectionController.addElement(dealerNameController);
        } else if (userAccessLevel.equals("BT") || userAccessLevel.equals("ST") || userIsAnOMD
                .equals("Y")) {
            dealerSearchController = new CustomerSearchableSelectionController(getActivity(),
                    "dealer", (isFleet) ? getString(R.string.fleet) : getString(R
                    .string.dealer), true, stDealerResponseNames.get(0), stDealerResponseNames,
                    this);
            selectedDealer = preferenceManager.getValue("dealer_st", "");
            dealerSectionController.addElement(dealerSearchController);
            dealerSearchController.isRequired();
        }
        shipToController = new EditTextController(getActivity(), "shipTo",
                getString(R.string.ship_to));
        addressController = new EditTextController(getActivity(), "address",
                getString(R.string.address));
        cityController = new EditTextController(getActivity(), "city",
                getString(R.string.city));
        stateController = new EditTextController(getActivity(), "state",
                getString(R.string.state));
        zipController = new EditTextController(getActivity(), "zipPostal",
                getString(R.string.zip_postal));
        dealerSectionController.addElement(shipToController);
        dealerSectionController.addElement(addressController);
        dealerSectionController.addElement(cityController);
        dealerSectionController.addElement(stateController);
        dealerSectionController.addElement(zipController);
        myInfoformController.addSection(dealerSectionController);
        // Recreated again so the dealer section's edit texts exist before they are styled and
        // filled.
        myInfoformController.recreateViews(myinfoViewGroup);
        if (stDealerResponseNames.size() == 0) {
            if (dealerNameController.getEditText() != null) {
                dealerNameController.getEditText().setEnabled(false);
            }
        }
        if (!isFleet) {
            associateSectionController = new FormSectionController(getActivity(),
                    getString(R.string.associate_information));
            // Associate names for the picker come from STDAO for the saved dealer, not from
            // associateDealerList parsed above.
            if (selectedDealer != null && !selectedDealer.equals("")) {
                List<AssociateDealer> associateDealerList = stdao.getAssociateDealers(selectedDealer);
                for (AssociateDealer iteratorValue : associateDealerList) {
                    associateDealerResponseNames.add(iteratorValue.getStNumber().trim() + " " +
                            iteratorValue.getStName());
                }
            }
            // Users who are not associates get "select one" as the first option and the picker's
            // initial value; an empty list starts the picker at "select one" too.
            if (preferenceManager.getValue("user_is_an_associate", "").equals("N")) {
                associateDealerResponseNames.add(0, getString(R.string.select_one));
            }
            // The element key is the associate_dlr string; addListenertoSearchController treats
            // any key other than "dealer" as this picker.
            associateDealerSearchController = new CustomerSearchableSelectionController(
                    getActivity(), getString(R.string.associate_dlr), getString(R.string
                    .associate_dlr), true, associateDealerResponseNames.isEmpty() ? getString(R.string.select_one) : associateDealerResponseNames.get(0),
                    associateDealerResponseNames, this);
            associateSectionController.addElement(associateDealerSearchController);
            shiptoAssociateController = new EditTextController(getActivity(),
                    "associateDealerShipTo", getString(R.string.ship_to));
            associateDealerAddressController = new EditTextController(getActivity(),
                    "associateDealerAddress", getString(R.string.address));
            associateDealerCityController = new EditTextController(getActivity(),
                    "associateDealerCity", getString(R.string.city));
            stateAssociateController = new EditTextController(getActivity(),
                    "associateDealerState", getString(R.string.state));
            zipAssociateController = new EditTextController(getActivity(),
                    "associateDealerZipPostal", getString(R.string.zip_postal));
            associateSectionController.addElement(shiptoAssociateController);
            associateSectionController.addElement(associateDealerAddressController);
            associateSectionController.addElement(associateDealerCityController);
            associateSectionController.addElement(stateAssociateController);
            associateSectionController.addElement(zipAssociateController);
            myInfoformController.addSection(associateSectionController);
            myInfoformController.recreateViews(myinfoViewGroup);
        }
        // The user ID shown comes from this separate DAO instance, not from userResponse.
        userDao = new UserResponseDAO(getActivity(), false);
        userNameController.getEditText().setText(userDao.getUserResponseData().getUserId());
        // Ship-to accepts digits only, up to 8; zip accepts text, up to 9 characters, so
        // alphanumeric postal codes fit.
        shipToController.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        shipToController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        zipController.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        zipController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        userNameController.getEditText().setGravity(Gravity.RIGHT);
        shipToController.getEditText().setGravity(Gravity.RIGHT);
        addressController.getEditText().setGravity(Gravity.RIGHT);
        addressController.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        cityController.getEditText().setGravity(Gravity.RIGHT);
        cityController.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        stateController.getEditText().setGravity(Gravity.RIGHT);
        stateController.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        zipController.getEditText().setGravity(Gravity.RIGHT);
        // Associate controllers exist only for non-fleet users, so styling them must stay inside
        // this guard.
        if (!isFleet) {
            shiptoAssociateController.getEditText().setGravity(Gravity.RIGHT);
            associateDealerAddressController.getEditText().setGravity(Gravity.RIGHT);
            associateDealerAddressController.getEditText().setInputType(InputType
                    .TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            associateDealerCityController.getEditText().setGravity(Gravity.RIGHT);
            stateAssociateController.getEditText().setGravity(Gravity.RIGHT);
            stateAssociateController.getEditText().setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            zipAssociateController.getEditText().setGravity(Gravity.RIGHT);
        }
        // Values are filled only after every section's views exist.
        completeForm();
    }

    /**
     * Fills the dealer section first, because updateDealerSection reloads the associate list and
     * selection that the associate section then shows.
     */
    public void completeForm() {
        userNameController.getEditText().requestFocus();
        updateDealerSection();
        if (!isFleet) {
            updateAssociateDealerSection();
        }
    }

    /**
     * For a selected dealer with a picker, this fills the fields, reloads associates and persists
     * the dealer; with no selection it clears the fields, the associate choice and "dealer_st".
     * Edit state is set last in both cases.
     */
    public void updateDealerSection() {
        if (selectedStDealer != null) {
            if (dealerSearchController != null) {
                // OMD users keep the ship-to and zip they last typed, saved by onPause; e.g. a
                // saved "omd_zip" of "90210" replaces the dealer's own zip.
                if (userIsAnOMD.equals("Y") && !preferenceManager.getValue("omd_ship_to", "").equals("")) {
                    shipToController.getEditText().setText(preferenceManager.getValue("omd_ship_to", ""));
                } else {
                    shipToController.getEditText().setText(selectedStDealer.getStNumber());
                }
                if (userIsAnOMD.equals("Y") && !preferenceManager.getValue("omd_zip", "").equals("")) {
                    zipController.getEditText().setText(preferenceManager.getValue("omd_zip", ""));
                } else {
                    zipController.getEditText().setText(selectedStDealer.getStZip());
                }
                dealerSearchController.getEditText().setText(selectedStDealer.getStNumber() + " " + selectedStDealer.getStName());
                addressController.getEditText().setText(selectedStDealer.getStAddress());
                cityController.getEditText().setText(selectedStDealer.getStCity());
                stateController.getEditText().setText(selectedStDealer.getStState());
                // Must run before "dealer_st" is overwritten below: it compares the old saved ST
                // with this dealer to decide whether the saved associate still applies.
                getAssociateDealerList(selectedStDealer);
                preferenceManager.setValue("dealer_st", selectedStDealer.getStNumber());
                preferenceManager.setValue("dealer_first_name", selectedStDealer.getStName());
                preferenceManager.setValue("dealer_last_name", null);
                preferenceManager.setValue("dealer_address", selectedStDealer.getStAddress());
                preferenceManager.setValue("dealer_phone", selectedStDealer.getPhoneNumer());
                preferenceManager.setValue("dealer_city", selectedStDealer.getStCity());
                preferenceManager.setValue("dealer_state", selectedStDealer.getStState());
                preferenceManager.setValue("dealer_zip", selectedStDealer.getStZip());

                // Records the chosen ST number in the stored user response.
                userResponseDAO.updateUserResponseData(selectedStDealer.getStNumber(), userResponseDAO.getUserResponseData());
            }
        } else {
            shipToController.getEditText().setText("");
            addressController.getEditText().setText("");
            cityController.getEditText().setText("");
            stateController.getEditText().setText("");
            zipController.getEditText().setText("");
            selectedAssociateDealer = null;
            preferenceManager.setValue("dealer_st", "");
        }
        // Only OMD users may edit ship-to and zip; address, city and state are always read-only.
        if (userDao.getUserResponseData().getUserIsAnOMD().equals("Y")) {
            shipToController.getEditText().setEnabled(true);
            zipController.getEditText().setEnabled(true);
        } else {
            shipToController.getEditText().setEnabled(false);
            zipController.getEditText().setEnabled(false);
        }
        addressController.getEditText().setEnabled(false);
        cityController.getEditText().setEnabled(false);
        stateController.getEditText().setEnabled(false);
    }

    /**
     * Shows the selected associate or resets the picker to "select one"; callers must invoke this
     * only for non-fleet users, since its controllers are null for fleet users.
     */
    public void updateAssociateDealerSection() {
        if (selectedAssociateDealer != null) {
            associateDealerSearchController.getEditText().setText
                    (selectedAssociateDealer.getStNumber() + " " + selectedAssociateDealer
                            .getStName());
            // Puts "select one" at the front of the names that the dealer branch of
            // addListenertoSearchController passes to setItems.
            associateDealerResponseNames.add(0, getString(R.string.select_one));
            shiptoAssociateController.getEditText().setText(selectedAssociateDealer.getStNumber());
            associateDealerAddressController.getEditText().setText(selectedAssociateDealer
                    .getStAddress());
            associateDealerCityController.getEditText().setText(selectedAssociateDealer.getStCity());
            stateAssociateController.getEditText().setText(selectedAssociateDealer.getStState());
            zipAssociateController.getEditText().setText(selectedAssociateDealer.getStZip());

        } else {
            associateDealerSearchController.getEditText().setText(getString(R.string.select_one));
            shiptoAssociateController.getEditText().setText("");
            associateDealerAddressController.getEditText().setText("");
            associateDealerCityController.getEditText().setText("");
            stateAssociateController.getEditText().setText("");
            zipAssociateController.getEditText().setText("");
        }
        // The associate detail fields are display-only whichever branch ran.
        shiptoAssociateController.getEditText().setEnabled(false);
        associateDealerAddressController.getEditText().setEnabled(false);
        associateDealerCityController.getEditText().setEnabled(false);
        stateAssociateController.getEditText().setEnabled(false);
        zipAssociateController.getEditText().setEnabled(false);
    }

    /**
     * Called by both pickers with the chosen display string; "dealer" is the dealer picker, and
     * any other name is the associate picker.
     */
    @Override
    public void addListenertoSearchController(String controllerName, String value) {
        switch (controllerName) {
            case "dealer":
                // Keeps the ST part of the display string, e.g. "1234 North" gives "1234".
                selectedDealer = value.split(" ")[0].trim();
                // An empty or "select one" choice clears both selections and blanks the sections.
                if (CommonUtil.isNullorEmpty(value) || value.equals(getString(R.string
                        .select_one))) {
                    selectedStDealer = null;
                    selectedAssociateDealer = null;
                    updateDealerSection();
                    if (!isFleet) {
                        updateAssociateDealerSection();
                    }
                } else {
                    // updateDealerSection reloads associateDealerList for the new dealer, so the
                    // size check below reads the new dealer's list.
                    selectedStDealer = getStDealerWithSt(selectedDealer);
                    updateDealerSection();
                    if (associateDealerList.size() == 0) {
                        selectedAssociateDealer = null;
                    } else {
                        // "associate_st" will already be empty if getAssociateDealerList found
                        // that the dealer changed, so no associate is restored in that case.
                        if (preferenceManager.getValue("associate_st", "").equals
                                ("")) {
                            selectedAssociateDealer = null;
                        } else {
                            selectedAssociateDealer = getAssociateDealerWithStNumber
                                    (preferenceManager.getValue("associate_st", ""));
                        }
                    }
                    if (!isFleet) {
                        updateAssociateDealerSection();
                        // Gives the picker the associate names rebuilt for the new dealer.
                        associateDealerSearchController.setItems(associateDealerResponseNames,
                                this);
                    }
                }
                break;
            default:
                // any other controller is the associate dealer selection
                if (!userIsAnOMD.equals("Y")) {
                    associateDealerSelectedStNumber = value.split(" ")[0].trim();
                    selectedAssociateDealer = getAssociateDealerWithStNumber
                            (associateDealerSelectedStNumber);
                    if (selectedAssociateDealer != null) {
                        // The saved associate is restored by getAssociateDealerList when the same
                        // dealer is shown again.
                        preferenceManager.setValue("associate_st",
                                selectedAssociateDealer.getStNumber());
                    } else {
                        preferenceManager.setValue("associate_st", "");
                    }
                    if (!isFleet) {
                        updateAssociateDealerSection();
                    }
                }
                break;
        }
    }

    /**
     * Returns the first dealer whose ST number matches, both trimmed as the picker shows them, or
     * null when none matches.
     */
    public STDealer getStDealerWithSt(String st) {
        // Both sides are trimmed, so a stored " 1234" matches a picked "1234"; a null st returns
        // null.
        for (STDealer stDealer : stDealerList) {
            if (st != null && stDealer.getStNumber().trim().equals(st.trim())) {
                return stDealer;
            }
        }
        return null;
    }

    /**
     * Returns the first associate whose trimmed ST number matches, or null for an empty list or no
     * match.
     */
    public AssociateDealer getAssociateDealerWithStNumber(String stnumber) {
        if (!(associateDealerList.size() == 0)) {
            for (AssociateDealer associateObject : associateDealerList) {
                if (associateObject.getStNumber().trim().equals(stnumber.trim())) {
                    return associateObject;
                }
            }
        }
        return null;
    }

    /**
     * Replaces associateDealerList and, when it is non-empty, rebuilds the picker names and
     * decides whether the saved associate still applies.
     */
    public void getAssociateDealerList(STDealer stDealer) {
        String jsonString = stDealer.getAsscSTList();
        Type type = new TypeToken<List<AssociateDealer>>() {
        }.getType();
        associateDealerList = (List<AssociateDealer>) gson.fromJson(jsonString, type);
        // A dealer with no associate list stored gets an empty list, as in setupForm.
        if (associateDealerList == null)
            associateDealerList = new ArrayList<>();
        // If the saved "dealer_st" differs from this dealer, the saved associate belongs to
        // another dealer and is cleared. Example: saved "1234", new "5678" gives "associate_st"
        // "". If they are equal, the associate is restored.
        if (!(associateDealerList.size() == 0)) {
            associateDealerResponseNames = new ArrayList<>();
            for (AssociateDealer associateIterator : associateDealerList) {
                associateDealerResponseNames.add(associateIterator.getStNumber().trim() + " " +
                        associateIterator.getStName());
            }
            if (!preferenceManager.getValue("dealer_st", "").equals
                    (selectedStDealer.getStNumber())) {
                preferenceManager.setValue("associate_st", "");
            } else {
                selectedAssociateDealer = getAssociateDealerWithStNumber(
                        preferenceManager.getValue("associate_st", ""));
            }
        } else {
            // With no associates, non-associate users get a list holding only "select one"; for
            // associate users the names list is left as it was.
            if (preferenceManager.getValue("user_is_an_associate", "").equals("N")) {
                associateDealerResponseNames = new ArrayList<>();
                associateDealerResponseNames.add(0, getString(R.string.select_one));
                preferenceManager.setValue("associate_st", "");
            }
        }
    }

    /**
     * Copies the three flags so the rest of the fragment reads fields instead of the response.
     */
    public void setUserAccessLevels() {
        userAccessLevel = userResponse.getUserAccessLevel();
        userIsAnAssociate = userResponse.getUserIsAnAssociate();
        userIsAnOMD = userResponse.getUserIsAnOMD();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves what an OMD user typed in ship-to and zip, so updateDealerSection shows it instead
        // of the dealer's values next time.
        if (userResponse.getUserIsAnOMD().equals("Y")) {
            preferenceManager.setValue("omd_ship_to", shipToController.getEditText().getText().toString());
            preferenceManager.setValue("omd_zip", zipController.getEditText().getText().toString());
        }

    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives a Uri from onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
