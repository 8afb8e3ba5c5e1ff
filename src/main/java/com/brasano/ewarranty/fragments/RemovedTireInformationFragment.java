/*
 * Drives the form for one removed tire inside an offline warranty claim: it builds the form
 * sections, fills them from the locally stored record, and writes them back to local storage when
 * the fragment pauses and before a new tire is started. The claim is keyed by the ARG_PARAM1
 * argument and the tire by ARG_PARAM2, which is held in removedTireUuid, so the fragment must be
 * created through newInstance. After the view state is restored, init builds the form,
 * getClaimType loads the claim types and wires the show and hide logic, and fillFormValues applies
 * the saved values, in that order. Photos and videos are files in a per-tire folder under the
 * app's external pictures directory, named from removedTireCount. The required-media checks on the
 * back and add buttons look for those names.
 */
package com.brasano.ewarranty.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.EditTextController;
import com.github.dkharrat.nexusdialog.controllers.FormSectionController;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.PDFActivity;
import com.brasano.ewarranty.bean.dao.EWarrantyClaimTypeDao;
import com.brasano.ewarranty.bean.dao.PlWheelPositionDao;
import com.brasano.ewarranty.bean.dao.RemovalAreaDao;
import com.brasano.ewarranty.bean.dao.RemovedTireListItemDao;
import com.brasano.ewarranty.bean.dao.RemovedTireResponseDao;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.dao.WheelPositionDao;
import com.brasano.ewarranty.bean.model.ClaimType;
import com.brasano.ewarranty.bean.model.RefrenceDataItem;
import com.brasano.ewarranty.bean.model.RemovedTireListItem;
import com.brasano.ewarranty.bean.model.RemovedTireModel;
import com.brasano.ewarranty.bean.model.ReturnReason;
import com.brasano.ewarranty.bean.response.RemovedTireResponse;
import com.brasano.ewarranty.bean.response.WCResponse;
import com.brasano.ewarranty.bean.response.WCReturnInformationResponse;
import com.brasano.ewarranty.databinding.FragmentRemoveTireInformationBinding;
import com.brasano.ewarranty.general.handler.SearchListenerInterface;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.CustomElement;
import com.brasano.ewarranty.utils.PreferenceManager;
import com.brasano.ewarranty.utils.SelectionControllerCustomer;
import com.brasano.ewarranty.utils.ValueControllerWithSetValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static android.view.Gravity.RIGHT;

/**
 * The SearchListenerInterface callback is left empty; the fragment implements it so it can pass
 * itself as the listener argument of setItems on its selection controllers.
 */
public class RemovedTireInformationFragment extends Fragment implements SearchListenerInterface {

    /**
     * ARG_PARAM1 carries the claim's offline UUID, which saveClaim stores with every tire and
     * which lists all tires of the claim. ARG_PARAM2 carries this tire's UUID and is rewritten
     * when the add button starts a new tire.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Read only in onCreateView, where its value is copied into mParam3 when present.
     */
    private static final String ARG_PARAM3 = "param3";
    private static final String FRAGMENT_KEY = "removedTireModel";

    TextView claimTitle;
    FormController returnTireInfomationFormController;
    List<RefrenceDataItem> positionList;
    /**
     * Filled in the same loop as positionNameList, so index i of both lists refers to the same
     * wheel position. fillFormValues relies on this when it matches a saved code.
     */
    List<String> positionCodeList = new ArrayList<>();
    /**
     * Spinner position p of the claim type control shows claimTypeNames[p - 1]; position 0 is the
     * placeholder, so lookups subtract one and selections add one.
     */
    List<String> claimTypeNames;
    /**
     * Set only by the fleet branch of the media checks, when both photo 1 and photo 2 of the
     * current line are on disk.
     */
    boolean fleetrequireFileExist;
    /**
     * Set by the non-fleet branch of the media checks when any image or video of the current line
     * is on disk. The add button resets it to false for the new tire.
     */
    boolean requireFileExist;
    FragmentRemoveTireInformationBinding fragmentRemovedTireInformationBinding;
    File[] tireMediaFiles;
    File uploadStorageDir;
    List<Bitmap> images;

    /**
     * Request codes for startActivityForResult; onActivityResult tells camera photo, gallery pick
     * and video capture apart by them.
     */
    static final int REQUEST_TAKE_PHOTO = 1;
    static final int SELECT_PHOTO = 2;
    static final int REQUEST_VIDEO_CAPTURE = 3;


    /**
     * Static path of the last file built by createImageFile. onActivityResult and loadPhotos write
     * the resized JPEG to this path, so createImageFile must run for the slot before its result is
     * handled.
     */
    static String mCurrentPhotoPath;
    static Bitmap picture;
    /**
     * Labels of the photo source dialog. The dialog handler compares the tapped label with these
     * exact strings, so any change must be made in both places.
     */
    static final CharSequence[] items = {"Gallery", "Camera", "Cancel"};
    CustomElement photo1;
    CustomElement photo2;
    CustomElement photo3;
    CustomElement photo4;
    CustomElement video;
    ViewGroup containerView;
    private String mParam3;
    RemovedTireModel removedTireModel;
    RemovedTireListItemDao removedTireListItemDao;
    NewRemovedTireInfoWithSameDetails newRemoveTire;
    /**
     * Static, so the list outlives a single fragment instance. getRemovalReasons adds only values
     * that are not yet present, which keeps repeated loads from duplicating entries.
     */
    static List<RefrenceDataItem> removalAreas;
    static List<String> removalAreaReasonsList = new ArrayList<>();

    FormSectionController consumerChargeInfoSectionController;
    FormSectionController warrantyClaimInfoSectionController;
    FormSectionController removedTireInfoSectionController;
    FormSectionController removedTireDocumentation;

    private onRemovedTireInformationAddedListerner myListener;
    private OnFragmentInteractionListener mListener;
    private Context returnTireInformationContext;
    private List<ClaimType> returnReasonArr;
    WCReturnInformationResponse returnInfo;
    Intent intent;
    /**
     * Read by the photo button listener to choose between adding and removing the four photo
     * slots. removeDocumentationSection sets it back to false.
     */
    boolean isPhotoSectionOpen = false;
    /**
     * One flag per photo slot. Each slot's tap handler sets only its own entry to true before
     * starting capture, so findPhoto can route the returned image to the slot that asked for it.
     */
    boolean[] picturePosition = new boolean[4];

    ValueControllerWithSetValue howToSubmitPhotoController;
    ValueControllerWithSetValue photoController;
    ValueControllerWithSetValue videoController;
    EditTextController removedTireMileageController;
    EditTextController removedMSPNController;
    EditTextController dotController;
    EditTextController remainingTreadDepthController;
    EditTextController percentChargeConsumerController;
    EditTextController priceChargeConsumerController;
    ValueControllerWithSetValue whichClaimTypeShouldIUseController;
    SelectionControllerCustomer removalAreaController;
    SelectionControllerCustomer claimTypeController;
    SelectionControllerCustomer reasonForRemovalController;
    SelectionControllerCustomer wheelPositionController;
    SelectionControllerCustomer retreadCountController;
    /**
     * Edge length in pixels of the square thumbnails made by convertBitmapToThumbnail.
     */
    static final int THUMBSIZE = 200;
    int removedTireCount;
    /**
     * onRequestPermissionsResult only toasts for this code. The storage permission used for the
     * help PDFs uses code 201.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    List<String> positionNameList = new ArrayList<>();
    Button add;
    Button addNewRemoveTireButton;
    File directory;
    /**
     * Filled with "0" through "9" in onCreate for fleet users only; the retread spinner shows
     * these values.
     */
    List<String> retreadCountList = new ArrayList<>();

    WCResponse wcResponse;
    WCResponse claimDetails;
    String fileUrl = "";
    RemovedTireResponse response;

    private boolean fillinData = false;

    String path;
    String removedTireUuid;


    RemovedTireListItem rtResponseListItem;
    RemovedTireResponse rtResponse;

    Uri tempUri;
    Uri videoUri;

    WheelPositionDao wheelPositionDao = new WheelPositionDao(returnTireInformationContext, true);
    PlWheelPositionDao plwheelPositionDao = new PlWheelPositionDao(returnTireInformationContext, true);
    RemovalAreaDao removalAreaDao = new RemovalAreaDao(returnTireInformationContext, true);
    /**
     * fillFormValues overwrites it from claimDetails when that field holds a value.
     */
    boolean allowEdit = true;
    PreferenceManager preferenceManager = CommonUtil.getPerferencesInstance(getActivity());
    /**
     * Set in onCreate when the stored "user_type" preference equals "FLT". It decides which
     * controllers exist: retreadCountController is built only for fleet users, and the percent and
     * price controllers only for others. Code must check it before using either group.
     */
    Boolean isFleet = false;

    /**
     * Both help links go through checkStoragePermission, which opens the PDF at once or after the
     * permission prompt.
     */
    View.OnClickListener whichClaimTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            checkStoragePermission("claim_type_pdf");
        }
    };
    View.OnClickListener howToSubmitPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            checkStoragePermission("claim_photo_pdf");
        }
    };

    /**
     * Remembers which PDF was asked for while the permission prompt is open, so
     * onRequestPermissionsResult can open the same one.
     */
    String requestedPdfType;

    /**
     * Opens the help PDF named by pdfType in PDFActivity. Without the external storage write
     * permission it records pdfType, requests the permission with code 201 and leaves the opening
     * to onRequestPermissionsResult. Both paths return true. An unknown pdfType gets no header and
     * no URL, and the URL is left out when no user data is stored.
     */
    public boolean checkStoragePermission(String pdfType) {
        int permissionCheck = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestedPdfType = pdfType;
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 201);
            return true;
        } else {
            UserResponseDAO userResponseDAO = new UserResponseDAO(getActivity(), true);
            // The target class of the intent is taken from a fresh PDFActivity instance.
            Intent mainIntent = new Intent(getActivity(), PDFActivity.newInstance().getClass());
            if ("claim_type_pdf".equals(pdfType))
                mainIntent.putExtra("header", getString(R.string.which_claim_type_should_i_use));
            else if ("claim_photo_pdf".equals(pdfType))
                mainIntent.putExtra("header", getString(R.string.how_to_submit_Photo));
            mainIntent.putExtra("back", getString(R.string.back));
            // The PDF address comes from the stored user data, with one field for each help
            // document.
            if (userResponseDAO.getUserResponseData() != null) {
                if ("claim_type_pdf".equals(pdfType))
                    mainIntent.putExtra("loadUrl", userResponseDAO.getUserResponseData().getTcarClaimTypeHelpPDF());
                else if ("claim_photo_pdf".equals(pdfType))
                    mainIntent.putExtra("loadUrl", userResponseDAO.getUserResponseData().getTcarHowSubmitPhotoPdf());
            }
            startActivity(mainIntent);
            return true;
        }
    }

    /**
     * Packs the three strings into the arguments bundle. onCreate, saveClaim, fetchRemovedTireInfo
     * and removedTirePosition all read them back by these keys, so the fragment needs arguments to
     * work.
     */
    public static RemovedTireInformationFragment newInstance(String param1, String param2, String param3) {
        RemovedTireInformationFragment fragment = new RemovedTireInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before any view exists, so every later file path and lookup uses this tire's UUID
        // from the start.
        removedTireUuid = getArguments().getString(ARG_PARAM2);
        // Fleet users get the retread count choices "0" to "9". Other users leave retreadCountList
        // empty and never get a retread control.
        if ("FLT".equals(preferenceManager.getValue("user_type", ""))) {
            isFleet = true;
            for (int i = 0; i < 10; i++)
                retreadCountList.add(String.valueOf(i));
        }
    }

    RemovedTireInformationFragment removedTireInformationFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        fragmentRemovedTireInformationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_remove_tire_information, container, false);
        ButterKnife.bind(this, fragmentRemovedTireInformationBinding.getRoot());
        // The activity becomes the context for every form controller, DAO and file lookup built
        // later.
        returnTireInformationContext = getActivity();
        // Stored so that the anonymous listener in getClaimType can pass the fragment to setItems,
        // where `this` would refer to the listener itself.
        removedTireInformationFragment = this;
        // Copied only when present, so mParam3 keeps its previous value otherwise.
        if (getArguments().getString(ARG_PARAM3) != null)
            mParam3 = getArguments().getString(ARG_PARAM3);

        return inflater.inflate(R.layout.fragment_remove_tire_information, container, false);
    }

    /**
     * Runs every time the view state is restored. The order matters: init creates the controllers,
     * getClaimType then fills the claim type spinner, and fillFormValues can select saved values
     * only after the items are loaded.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        init();
        getClaimType();
        fillFormValues();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The add button saves the current tire, checks it, and then turns the fragment into a new
        // tire of the same claim, up to 10 tires.
        addNewRemoveTireButton = (Button) view.findViewById(R.id.add_button_removed_tire);
        addNewRemoveTireButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save comes before the list is read, so a tire that was stored for the first
                // time here is already counted in the list size.
                saveClaim();
                RemovedTireResponseDao dao = new RemovedTireResponseDao(getContext(), true);
                List<RemovedTireResponse> list = dao.getRemovedTireResponseItemsOfflineUuid(getArguments().getString(ARG_PARAM1));
                if (!requiredFieldsCheck()) return;
                // A claim holds at most 10 removed tires. Once 10 are saved the button leaves the
                // form unchanged.
                if (list.size() >= 10)
                    return;
                // A fresh UUID switches the fragment to a new tire record. Later saves and photo
                // folders use it, while the form keeps the previous values as a template. It also
                // goes into the arguments, so a restored view loads the new tire.
                removedTireUuid = UUID.randomUUID().toString();
                getArguments().putString(ARG_PARAM2, removedTireUuid);
                // Fleet users start the next tire with an empty DOT; every other value stays as a
                // template.
                if (isFleet)
                    dotController.getEditText().setText("");
                // A missing selection counts as an empty claim type, which skips the media and
                // charge reset below.
                String claimType = "";
                if (claimTypeController.getSpinner().getSelectedItem() == null)
                    claimType = "";
                else
                    claimType = claimTypeController.getSpinner().getSelectedItem().toString();
                // With a claim type chosen, the photo slots, consumer charge fields and media
                // flags are cleared. The video button goes back to its attach label in blue,
                // because the new tire has no media yet.
                if (!claimType.equals("")) {
                    if (photo1 != null)
                        photo1.getImageView().setImageDrawable(null);
                    if (photo2 != null)
                        photo2.getImageView().setImageDrawable(null);
                    if (photo3 != null)
                        photo3.getImageView().setImageDrawable(null);
                    if (photo4 != null)
                        photo4.getImageView().setImageDrawable(null);
                    if (percentChargeConsumerController != null)
                        percentChargeConsumerController.getEditText().setText("");
                    if (priceChargeConsumerController != null)
                        priceChargeConsumerController.getEditText().setText("");
                    requireFileExist = false;
                    fleetrequireFileExist = false;
                    if (videoController != null) {
                        videoController.setContentValue(getString(R.string.attach_video));
                        videoController.getTextViewfromValueController().setTextColor(Color.parseColor("#3F84F7"));

                    }
                }
                // New media file names use this number. With 3 tires saved, for example, the next
                // tire's photos start at "4_image_1.jpg".
                removedTireCount = list.size() + 1;

                // Sets the removal area spinner to position 1. The media checks treat positions 0
                // and 1 as no removal area, so claim types starting with '1' or '7' need a new
                // choice for the new tire.
                if (!claimType.equals("")) {
                    if (removalAreaController != null)
                        removalAreaController.getSpinner().setSelection(1);
                }
                // The title uses the same number as removedTireCount, for example "#4" when 3
                // tires are saved.
                claimTitle.setText(getString(R.string.removed_tire_information) + " #" + (list.size() + 1));
            }
        });
        // removedTirePosition also sets removedTireCount. This runs before onViewStateRestored, so
        // fillFormValues sees the right line number when it looks for a saved video.
        claimTitle = (TextView) view.findViewById(R.id.draft_claim);
        claimTitle.setText(getString(R.string.removed_tire_information) + " #" + removedTirePosition());
    }

    /**
     * Passes the uri to mListener when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Saving here writes the form to the local store whenever the fragment leaves the foreground,
     * including after the back button pops it.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveClaim();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires the activity's back button, loads the wheel positions and builds the form with
     * setupForm. The back handler runs the same checks as requiredFieldsCheck, shows an alert and
     * stays when they fail, and otherwise fills removedTireModel and pops the back stack.
     */
    private void init() {
        // The back button belongs to the activity layout, so it is looked up on the activity, not
        // on the fragment view.
        getActivity().findViewById(R.id.removed_tire_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh model is built on each press from the current control values.
                removedTireModel = new RemovedTireModel();
                if (claimTypeController.getSpinner().getSelectedItem() != null) {

                    String claimtype = claimTypeController.getSpinner().getSelectedItem().toString();

                    // Claim types whose names start with '1' or '7' need a removal area.
                    if (((claimtype.charAt(0) == '1') || (claimtype.charAt(0) == '7'))) {

                        if (removalAreaController != null) {

                            // Positions 0 and 1 of the removal area spinner both count as no
                            // choice.
                            if (removalAreaController.getSpinner().getSelectedItemPosition() == 0
                                    || removalAreaController.getSpinner().getSelectedItemPosition() == 1) {
                                CommonUtil.showAlertDialog(getString(R.string.GENERIC_ERROR_TITLE), getString(R.string.removal_area_is_required), getActivity());
                                return;
                            }
                        }
                    }
                    // Claim types starting with '7' or '8' need media. For fleet users, types
                    // starting with '1' or '6' need it too.
                    if (claimtype.charAt(0) == '7' || claimtype.charAt(0) == '8' || (isFleet && (claimtype.charAt(0) == '1' || claimtype.charAt(0) == '6'))) {
                        // This is the per-tire folder in which createImageFile places the media.
                        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireUuid).getAbsolutePath());
                        // Media are counted only when the folder is a directory; otherwise the
                        // check is skipped and the press goes on.
                        if (file.isDirectory()) {
                            String[] children = file.list();
                            requireFileExist = false;
                            fleetrequireFileExist = false;

                            if (isFleet) {
                                // Fleet claims need both photo 1 and photo 2
                                int count = 0;
                                // Fleet users need both photo 1 and photo 2 of this line. With
                                // removedTireCount 2, the files "2_image_1.jpg" and
                                // "2_image_2.jpg" bring count to 2 and pass.
                                for (int i = 0; i < children.length; i++) {
                                    if (children[i].contains(String.valueOf(removedTireCount) + "_image_1") || children[i].contains(String.valueOf(removedTireCount) + "_image_2")) {
                                        ++count;
                                        if (count == 2){
                                            fleetrequireFileExist = true;
                                            break;
                                        }

                                    }
                                }
                                if (!fleetrequireFileExist) {
                                    CommonUtil.showAlertDialog(getString(R.string.GENERIC_ERROR_TITLE), getString(R.string.photo_video_required_fleet), getActivity());
                                    return;
                                }
                            } else {
                                // Other users pass with any single image or video whose name
                                // carries this line's prefix.
                                for (int i = 0; i < children.length; i++) {
                                    if (children[i].contains(String.valueOf(removedTireCount) + "_image_") || children[i].contains(String.valueOf(removedTireCount) + "_video_")) {
                                        requireFileExist = true;
                                        break;
                                    }
                                }
                                if (!requireFileExist) {
                                    CommonUtil.showAlertDialog(getString(R.string.GENERIC_ERROR_TITLE), getString(R.string.photo_video_required), getActivity());
                                    return;
                                }
                            }
                        }
                    }
                    // The claim type is written to the model only after the checks pass.
                    removedTireModel.setClaimType(claimTypeController.getSpinner().getSelectedItem().toString());
                } else {
                    removedTireModel.setClaimType("");
                }
                if (reasonForRemovalController.getSpinner().getSelectedItem() != null) {
                    removedTireModel.setRemovalReason(reasonForRemovalController.getSpinner().getSelectedItem().toString());
                } else {
                    removedTireModel.setRemovalReason(" ");
                }
                if (dotController.getEditText().getText() != null) {
                    removedTireModel.setDot(dotController.getEditText().getText().toString());
                } else {
                    removedTireModel.setDot(" ");
                }

                if (removedMSPNController.getEditText().getText() != null) {
                    removedTireModel.setMspn(removedMSPNController.getEditText().getText().toString());
                } else {
                    removedTireModel.setMspn(" ");
                }
                if (removedMSPNController.getEditText().getText() != null) {
                    removedTireModel.setMspn(removedMSPNController.getEditText().getText().toString());
                } else {
                    removedTireModel.setMspn(" ");
                }
                if (wheelPositionController.getSpinner().getSelectedItem() != null) {
                    removedTireModel.setWheelPosition(wheelPositionController.getSpinner().getSelectedItem().toString());
                } else {
                    removedTireModel.setWheelPosition(" ");
                }
                if (remainingTreadDepthController.getEditText().getText() != null) {
                    removedTireModel.setRemaingTreadDepth(remainingTreadDepthController.getEditText().getText().toString());
                } else {
                    removedTireModel.setRemaingTreadDepth(" ");
                }
                if (percentChargeConsumerController != null && percentChargeConsumerController.getEditText().getText() != null) {
                    removedTireModel.setPercentCharge(percentChargeConsumerController.getEditText().getText().toString());
                } else {
                    removedTireModel.setPercentCharge(" ");
                }
                if (priceChargeConsumerController != null && priceChargeConsumerController.getEditText().getText() != null) {
                    removedTireModel.setPriceCharge(priceChargeConsumerController.getEditText().getText().toString());
                } else {
                    removedTireModel.setPriceCharge(" ");
                }
                // The retread count exists only for fleet users, so it is read only then.
                if (isFleet) {
                    if (retreadCountController.getSpinner().getSelectedItem() != null) {
                        removedTireModel.setRetreadCount(retreadCountController.getSpinner().getSelectedItem().toString());
                    } else {
                        removedTireModel.setRetreadCount(" ");
                    }
                }
                // Popping the fragment triggers onPause, which saves the form values to the local
                // store.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // The form controller renders every section into this container from the activity layout.
        containerView = (ViewGroup) getActivity().findViewById(R.id.removed_tire_info_container);
        // Wheel positions are loaded from the DAO only once per instance and reused when the view
        // is rebuilt.
        if (positionList == null || positionList.size() == 0) {
            positionList = new ArrayList<>();
            positionList = wheelPositionDao.getWheelPositionItems(isFleet);
        }
        setupForm();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Drops the interaction listener so the detached fragment keeps no reference to its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Removes the four photo slots by element name and redraws the form. It does nothing until the
     * photo slots have been built, which photo1 being non-null shows.
     */
    public void removeDocumentationSection() {

        if (photo1 != null) {
            removedTireDocumentation.removeElement("photo1Controller");
            removedTireDocumentation.removeElement("photo2Controller");
            removedTireDocumentation.removeElement("photo3Controller");
            removedTireDocumentation.removeElement("photo4Controller");
            isPhotoSectionOpen = false;
            returnTireInfomationFormController.recreateViews(containerView);
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * state comes from the arguments.
     */
    public RemovedTireInformationFragment() {

    }

    /**
     * Builds four sections in display order: warranty claim information, removed tire information,
     * documentation, and, for non-fleet users only, consumer charge information. It then renders
     * them and sets the starting visibility, read-only fields, numeric keyboards and length
     * limits. positionNameList must hold at least one entry, because its first name is the wheel
     * position default.
     */
    protected void setupForm() {

        returnTireInfomationFormController = new FormController(returnTireInformationContext);
        warrantyClaimInfoSectionController = new FormSectionController(returnTireInformationContext, getString(R.string.warranty_claim_information).toUpperCase());
        // The claim type spinner starts with just the placeholder; getClaimType replaces the items
        // with the stored claim types.
        claimTypeController = new SelectionControllerCustomer(returnTireInformationContext, "claimType", getString(R.string.claim_type), true, getString(R.string.select_one), Collections.singletonList(getString(R.string.select_one)), true);
        // Removal reasons depend on the claim type, so findReasonForTireRemoval fills this spinner
        // once a claim type is chosen.
        reasonForRemovalController = new SelectionControllerCustomer(returnTireInformationContext, "reasonForRemoval", getString(R.string.reason_for_removal), true, "No", Collections.singletonList(getString(R.string.select_one)), true);


        whichClaimTypeShouldIUseController = new ValueControllerWithSetValue(returnTireInformationContext, "whichClaimTypeShouldIUse", null, getString(R.string.which_claim_type_should_i_use), whichClaimTypeClickListener);
        warrantyClaimInfoSectionController.addElement(claimTypeController);
        warrantyClaimInfoSectionController.addElement(reasonForRemovalController);
        warrantyClaimInfoSectionController.addElement(whichClaimTypeShouldIUseController);
        whichClaimTypeShouldIUseController.setTextViewCenter(true);


        removedTireInfoSectionController = new FormSectionController(returnTireInformationContext, getString(R.string.removed_tire_information).toUpperCase());
        removedMSPNController = new EditTextController(returnTireInformationContext, "removedTireMSPN", getString(R.string.removed_mspn));
        dotController = new EditTextController(returnTireInformationContext, "dot", getString(R.string.dot));

        // Builds a language_COUNTRY tag from the default locale; a device set to English in Canada
        // gives "en_CA".
        boolean deviceIsEnglishCanadian = (Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase()).equals("en_CA");

        UserResponseDAO dao = new UserResponseDAO(returnTireInformationContext, false);

        // Canadian users on an English Canadian device get a kilometre label written in code, with
        // the asterisk only for non-fleet users. Everyone else gets a string resource chosen by
        // isFleet. The stored user data must be present.
        if (dao.getUserResponseData().getUserCountry().equals("CA") && deviceIsEnglishCanadian)
            removedTireMileageController = new EditTextController(returnTireInformationContext, "removedTireMileage", isFleet ? " Removed Tire Mileage (KM)" : " Removed Tire Mileage (KM)*");
        else
            removedTireMileageController = new EditTextController(returnTireInformationContext, "removedTireMileage", getString(isFleet ? R.string.removed_tire_mileage_nm : R.string.removed_tire_mileage));

        // Splits the reference items into display names and codes, keeping both lists in the same
        // order.
        if (positionList != null && positionList.size() > 0) {
            for (RefrenceDataItem item : positionList) {
                positionNameList.add(item.getValue());
                positionCodeList.add(item.getCode());
            }
        }

        wheelPositionController = new SelectionControllerCustomer(returnTireInformationContext, "wheelPosition", getString(R.string.wheel_position), true, positionNameList.get(0), positionNameList, true);
        // Starts with "No" and "Yes" as items; getRemovalReasons later replaces them with the
        // stored removal areas.
        removalAreaController = new SelectionControllerCustomer(returnTireInformationContext, "removalArea", getString(R.string.removal_area), true, "No", Arrays.asList("No", "Yes"), true);

        // Fleet users get the retread count and the photo help link in the tire section. Other
        // users get the help link in the consumer charge section instead.
        if (isFleet) {
            retreadCountController = new SelectionControllerCustomer(returnTireInformationContext, "retreadCount", getString(R.string.retread_count), true, "0", retreadCountList, true);
            howToSubmitPhotoController = new ValueControllerWithSetValue(returnTireInformationContext, "howToSubmitPhoto", null, getString(R.string.how_to_submit_Photo), howToSubmitPhotoClickListener);
            howToSubmitPhotoController.setTextViewCenter(true);
        }

        remainingTreadDepthController = new EditTextController(returnTireInformationContext, "remainingTreadDepth", getString(R.string.remaining_tread_depth));

        removedTireInfoSectionController.addElement(removedMSPNController);
        removedTireInfoSectionController.addElement(dotController);
        removedTireInfoSectionController.addElement(removedTireMileageController);
        removedTireInfoSectionController.addElement(wheelPositionController);
        removedTireInfoSectionController.addElement(removalAreaController);
        removedTireInfoSectionController.addElement(remainingTreadDepthController);
        if (isFleet) {
            removedTireInfoSectionController.addElement(retreadCountController);
            removedTireInfoSectionController.addElement(howToSubmitPhotoController);
        }

        videoController = new ValueControllerWithSetValue(returnTireInformationContext, "videoController", null, getString(R.string.attach_video), addVideoClickListener);
        // The section key "removeTireDocumentation" is what the claim type listener uses to find
        // this section. It starts with the photo and video buttons only; the photo slots are
        // inserted later by addPhotosClickListener.
        removedTireDocumentation = new FormSectionController(returnTireInformationContext, "removeTireDocumentation", getString(R.string.removed_tire_documentation).toUpperCase());
        photoController = new ValueControllerWithSetValue(returnTireInformationContext, "photoController", null, getString(R.string.attach_photo), addPhotosClickListener);
        videoController = new ValueControllerWithSetValue(returnTireInformationContext, "videoController", null, getString(R.string.attach_video), addVideoClickListener);
        removedTireDocumentation.addElement(photoController);
        photoController.setTextViewCenter(true);
        removedTireDocumentation.addElement(videoController);
        videoController.setTextViewCenter(true);
        // The consumer charge section exists only for non-fleet users, so the percent and price
        // controllers stay null for fleet users.
        if (!isFleet) {

            consumerChargeInfoSectionController = new FormSectionController(returnTireInformationContext, getString(R.string.consumer_charge_information).toUpperCase());
            percentChargeConsumerController = new EditTextController(returnTireInformationContext, "percentChargeConsumer", getString(R.string.percent_charge_consumer));
            new EditTextController(returnTireInformationContext, "x", getString(R.string.percent_charge_consumer));
            priceChargeConsumerController = new EditTextController(returnTireInformationContext, "priceChargeConsumer", getString(R.string.price_charge_consumer));
            howToSubmitPhotoController = new ValueControllerWithSetValue(returnTireInformationContext, "howToSubmitPhoto", null, getString(R.string.how_to_submit_Photo), howToSubmitPhotoClickListener);
            consumerChargeInfoSectionController.addElement(howToSubmitPhotoController);
            howToSubmitPhotoController.setTextViewCenter(true);
            consumerChargeInfoSectionController.addElement(percentChargeConsumerController);
            consumerChargeInfoSectionController.addElement(priceChargeConsumerController);
        }
        // The order of these calls sets the order of the sections on screen.
        returnTireInfomationFormController.addSection(warrantyClaimInfoSectionController);
        returnTireInfomationFormController.addSection(removedTireInfoSectionController);
        returnTireInfomationFormController.addSection(removedTireDocumentation);
        if (!isFleet)
            returnTireInfomationFormController.addSection(consumerChargeInfoSectionController);
        // Renders all sections into containerView.
        returnTireInfomationFormController.recreateViews(containerView);
        // Right-aligns the text of the chosen removal area.
        removalAreaController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) view).setGravity(RIGHT);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The removal area, the documentation section and its buttons start hidden. The claim type
        // listener shows them for the claim types that use them.
        removalAreaController.setVisiblity(View.GONE);
        removedTireDocumentation.getElement("photoController").getView().setVisibility(View.GONE);
        removedTireDocumentation.getElement("videoController").getView().setVisibility(View.GONE);
        removedMSPNController.getEditText().setGravity(RIGHT);
        dotController.getEditText().setGravity(RIGHT);
        removedTireMileageController.getEditText().setGravity(RIGHT);
        remainingTreadDepthController.getEditText().setGravity(RIGHT);

        if (!isFleet) {
            percentChargeConsumerController.getEditText().setGravity(RIGHT);
            priceChargeConsumerController.getEditText().setGravity(RIGHT);
            // The price field is shown but never typed into; fillFormValues fills it from the
            // saved record.
            priceChargeConsumerController.getEditText().setEnabled(false);
        }
        removedTireDocumentation.getView().setVisibility(View.GONE);
        // MSPN is read-only; only the saved record supplies its value.
        removedMSPNController.getEditText().setEnabled(false);

        // Mileage, tread depth and the charge fields get a numeric keyboard that accepts a decimal
        // point.
        removedTireMileageController.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        remainingTreadDepthController.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        if (!isFleet) {
            percentChargeConsumerController.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            priceChargeConsumerController.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // Length caps: DOT 13 characters, mileage 6, price 9 and percent 3, which is enough for
        // "100".
        dotController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        removedTireMileageController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        if (!isFleet) {
            priceChargeConsumerController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
            percentChargeConsumerController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
    }


    /**
     * Loads the fleet or regular claim types into the spinner, installs the listener that shows or
     * hides form parts for the chosen type, and finally loads the removal areas. returnReasonArr
     * and claimTypeNames share indices, so the listener reads the claim type code of the chosen
     * name from returnReasonArr.
     */
    private void getClaimType() {
        EWarrantyClaimTypeDao eWarrantyClaimTypeDao = new EWarrantyClaimTypeDao(getActivity(), true);
        if (isFleet)
            returnReasonArr = eWarrantyClaimTypeDao.getFleetClaimTypeList();
        else
            returnReasonArr = eWarrantyClaimTypeDao.getClaimTypeList();
        claimTypeNames = new ArrayList<>();
        for (ClaimType item : returnReasonArr) {
            claimTypeNames.add(item.getClaimTypeName());
        }
        // The fragment is passed as the search listener for the spinner items.
        claimTypeController.setItems(claimTypeNames, this);
        claimTypeController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setGravity(RIGHT);
                // Position 0 is the placeholder, so only positions from 1 up map to a claim type;
                // position 3, for example, means claimTypeNames[2].
                if (claimTypeNames != null
                        && claimTypeNames.size() > 0
                        && position > 0
                        && claimTypeNames.get(position - 1) != null) {

                    // Refills the reason spinner with the reasons of the chosen claim type.
                    findReasonForTireRemoval(claimTypeNames.get(position - 1));
                    if (returnReasonArr != null && returnReasonArr.size() >= position) {
                        ClaimType returnReason = returnReasonArr.get(position - 1);
                        // Code "7" enables the percent charge for non-fleet users, shows the
                        // removal area with the saved value restored, and shows the documentation
                        // section with its video button.
                        if (returnReason.getClaimType().equals("7")) {
                            if (!isFleet)
                                percentChargeConsumerController.getEditText().setEnabled(true);
                            removalAreaController.setVisiblity(View.VISIBLE);
                            removalAreaController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    if (view != null)
                                        ((TextView) view).setGravity(RIGHT);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                            // The saved removal area is stored as a code. The DAO turns it into
                            // its display value, and the list index plus one gives the spinner
                            // position; index 2, for example, selects position 3.
                            if (response != null && response.getRemovalArea() != null && !response.getRemovalArea().equals(""))
                                removalAreaController.getSpinner().setSelection(removalAreaReasonsList.indexOf(removalAreaDao.findRemovalAreaValue(response.getRemovalArea())) + 1);
                            removedTireDocumentation.getView().setVisibility(View.VISIBLE);
                            // Once photo slots are in the section, the photo button stays hidden;
                            // otherwise it is shown so the slots can be opened.
                            if (removedTireDocumentation.getElement("photo1Controller") != null) {
                                if (removedTireDocumentation.getElement("photoController") != null)
                                    removedTireDocumentation.getElement("photoController").getView().setVisibility(View.GONE);
                            } else
                                removedTireDocumentation.getElement("photoController").getView().setVisibility(View.VISIBLE);

                            removedTireDocumentation.getElement("videoController").getView().setVisibility(View.VISIBLE);
                        } else if (returnReason.getClaimType().equals("8")) {
                            removalAreaController.setVisiblity(View.GONE);
                            removedTireDocumentation.getView().setVisibility(View.VISIBLE);
                            if (!isFleet)
                                percentChargeConsumerController.getEditText().setEnabled(false);
                            if (removedTireDocumentation.getElement("photo1Controller") != null) {
                                if (removedTireDocumentation.getElement("photoController") != null)
                                    removedTireDocumentation.getElement("photoController").getView().setVisibility(View.GONE);
                            } else
                                removedTireDocumentation.getElement("photoController").getView().setVisibility(View.VISIBLE);

                            removedTireDocumentation.getElement("videoController").getView().setVisibility(View.VISIBLE);

                        } else {
                            // For all other codes, non-fleet users get the percent charge emptied
                            // and disabled.
                            if (!isFleet) {
                                percentChargeConsumerController.getEditText().setText("");
                                percentChargeConsumerController.getEditText().setEnabled(false);
                            }
                            // Code "1" shows the removal area. Fleet users also get the
                            // documentation section, because fleet claims of this type need
                            // photos.
                            if (returnReason.getClaimType().equals("1")) {
                                removalAreaController.setVisiblity(View.VISIBLE);
                                removalAreaController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        if (view != null)
                                            ((TextView) view).setGravity(RIGHT);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                                if (response != null && response.getRemovalArea() != null && !response.getRemovalArea().equals(""))
                                    removalAreaController.getSpinner().setSelection(removalAreaReasonsList.indexOf(removalAreaDao.findRemovalAreaValue(response.getRemovalArea())) + 1);
                                if (isFleet) {
                                    removedTireDocumentation.getView().setVisibility(View.VISIBLE);
                                    if (removedTireDocumentation.getElement("photo1Controller") != null) {
                                        if (removedTireDocumentation.getElement("photoController") != null)
                                            removedTireDocumentation.getElement("photoController").getView().setVisibility(View.GONE);
                                    } else
                                        removedTireDocumentation.getElement("photoController").getView().setVisibility(View.VISIBLE);

                                    removedTireDocumentation.getElement("videoController").getView().setVisibility(View.VISIBLE);
                                }

                            } else if (returnReason.getClaimType().equals("6")) {
                                removalAreaController.setVisiblity(View.GONE);
                                if (isFleet) {
                                    removedTireDocumentation.getView().setVisibility(View.VISIBLE);
                                    if (removedTireDocumentation.getElement("photo1Controller") != null) {
                                        if (removedTireDocumentation.getElement("photoController") != null)
                                            removedTireDocumentation.getElement("photoController").getView().setVisibility(View.GONE);
                                    } else
                                        removedTireDocumentation.getElement("photoController").getView().setVisibility(View.VISIBLE);

                                    removedTireDocumentation.getElement("videoController").getView().setVisibility(View.VISIBLE);
                                }
                            } else
                                removalAreaController.setVisiblity(View.GONE);
                            // Reloads the removal area items through the stored fragment
                            // reference, since `this` here is the listener.
                            if (removedTireInformationFragment != null && removalAreaReasonsList != null)
                                removalAreaController.setItems(removalAreaReasonsList, removedTireInformationFragment);
                            removalAreaController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    if (view != null)
                                        ((TextView) view).setGravity(RIGHT);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                            // Restores the saved removal area only while the control is visible
                            // and the saved value is found in the list.
                            if (response != null && removalAreaController != null && removalAreaController.getView().getVisibility() == View.VISIBLE) {
                                if (removalAreaReasonsList != null && response != null && removalAreaReasonsList.indexOf(removalAreaDao.findRemovalAreaValue(response.getRemovalArea())) != -1)
                                    removalAreaController.getSpinner().setSelection(removalAreaReasonsList.indexOf(removalAreaDao.findRemovalAreaValue(response.getRemovalArea())) + 1);
                            }
                            // Non-fleet users need no media for these codes, so the documentation
                            // section is hidden and the photo slots are removed.
                            if (!isFleet) {
                                removedTireDocumentation.getView().setVisibility(View.GONE);
                                removedTireDocumentation.getElement("photoController").getView().setVisibility(View.GONE);
                                removedTireDocumentation.getElement("videoController").getView().setVisibility(View.GONE);
                                removeDocumentationSection();
                            }
                        }
                    }
                } else if (position == 0) {
                    reasonForRemovalController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            ((TextView) view).setGravity(RIGHT);
                            if (!isFleet) {
                                percentChargeConsumerController.getEditText().setText("");
                                percentChargeConsumerController.getEditText().setEnabled(false);
                            }
                            returnTireInfomationFormController.getSection("removeTireDocumentation").getElements().clear();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }
                    });
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        getRemovalReasons();
    }

    /**
     * Looks up the reasons for a claim type name and replaces the spinner items only when the list
     * differs from the current items, so an unchanged list leaves the spinner and its selection as
     * they are. The list is returned either way; fillFormValues uses it.
     */
    private List<String> findReasonForTireRemoval(String claimType) {
        List<String> reasonForRemoval = new EWarrantyClaimTypeDao(getActivity(), true).findReasonsForClaimType(claimType);
        if (reasonForRemovalController.getItems() != null && reasonForRemoval != null && !reasonForRemoval.equals(reasonForRemovalController.getItems())) {
            reasonForRemovalController.setItems(reasonForRemoval, this);
            reasonForRemovalController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((TextView) view).setGravity(RIGHT);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        return reasonForRemoval;
    }

    /**
     * On the first tap, builds the four photo slots, each of which starts capture for its own slot
     * number. The other branch removes the slots again. Afterwards the form is redrawn, the photo
     * button is hidden and any photos already stored for this tire are shown.
     */
    View.OnClickListener addPhotosClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isPhotoSectionOpen) {
                photo1 = new CustomElement(returnTireInformationContext, "photo1Controller", getString(R.string.photo_1_dot));
                photo1.getClickableLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picturePosition[0] = true;
                        picturePosition[1] = false;
                        picturePosition[2] = false;
                        picturePosition[3] = false;
                        // Slot 1 of the current line is stored as
                        // "<removedTireCount>_image_1.jpg"; the other slots follow with numbers 2
                        // to 4.
                        capturePhoto(String.valueOf(removedTireCount), 1);
                    }
                });

                photo2 = new CustomElement(returnTireInformationContext, "photo2Controller", getString(R.string.photo_2_area_Damage));
                photo2.getClickableLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picturePosition[0] = false;
                        picturePosition[1] = true;
                        picturePosition[2] = false;
                        picturePosition[3] = false;
                        capturePhoto(String.valueOf(removedTireCount), 2);
                    }
                });
                photo3 = new CustomElement(returnTireInformationContext, "photo3Controller", getString(R.string.photo_3_sidewall));
                photo3.getClickableLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picturePosition[0] = false;
                        picturePosition[1] = false;
                        picturePosition[2] = true;
                        picturePosition[3] = false;
                        capturePhoto(String.valueOf(removedTireCount), 3);
                    }
                });
                photo4 = new CustomElement(returnTireInformationContext, "photo4Controller", getString(R.string.photo_4_whole));
                photo4.getClickableLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        picturePosition[0] = false;
                        picturePosition[1] = false;
                        picturePosition[2] = false;
                        picturePosition[3] = true;
                        capturePhoto(String.valueOf(removedTireCount), 4);
                    }
                });
                // The buttons are taken out and added back after the slots, so the slots appear
                // above the photo and video buttons.
                removedTireDocumentation.removeElement(videoController);
                removedTireDocumentation.removeElement(photoController);

                removedTireDocumentation.addElement(photo1);
                removedTireDocumentation.addElement(photo2);
                removedTireDocumentation.addElement(photo3);
                removedTireDocumentation.addElement(photo4);
                removedTireDocumentation.addElement(photoController);
                removedTireDocumentation.addElement(videoController);

            } else {
                removedTireDocumentation.removeElement(photo1);
                removedTireDocumentation.removeElement(photo2);
                removedTireDocumentation.removeElement(photo3);
                removedTireDocumentation.removeElement(photo4);
                isPhotoSectionOpen = false;
            }
            returnTireInfomationFormController.recreateViews(containerView);
            photoController.getView().setVisibility(View.GONE);
            loadPhotos();
        }
    };

    /**
     * Starts the photo source dialog only when CommonUtil reports the camera permission as
     * granted; otherwise nothing else happens here.
     */
    public void capturePhoto(String removedTireCount, int photoPosition) {
        if (CommonUtil.checkCameraPermissions(returnTireInformationContext, getActivity())) {
            dispatchTakePictureIntent(removedTireCount, photoPosition);
        }

    }

    /**
     * Video needs both camera and audio permissions. It always uses slot 1, so each tire has one
     * video, "<removedTireCount>_video_1.mov".
     */
    View.OnClickListener addVideoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (CommonUtil.checkCameraPermissions(returnTireInformationContext, getActivity())) {
                if (CommonUtil.checkAudioPermissions(returnTireInformationContext, getActivity())) {
                    dispatchTakeVideoIntent(String.valueOf(removedTireCount), 1);
                }
            }
        }
    };

    /**
     * Builds the video path and its content URI in tempUri. When the button already shows the
     * remove label, the tap deletes the file and resets the label and blue color instead of
     * recording. Otherwise it starts a capture limited to 30 seconds and 15728640 bytes, which is
     * 15 × 1024 × 1024, at quality 0, writing to tempUri.
     */
    private void dispatchTakeVideoIntent(String removedTireCount, int position) {

        File videoFile = null;

        try {
            videoFile = createImageFile(removedTireCount, position, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (videoFile != null) {
            tempUri = FileProvider.getUriForFile(returnTireInformationContext, "com.brasano.ewarranty_prod.fileprovider", videoFile);

            if (videoController.getValue().equals(getString(R.string.remove_video))) {
                //remove video
                videoFile.delete();
                videoController.setContentValue(getString(R.string.attach_video));
                videoController.getTextViewfromValueController().setTextColor(Color.parseColor("#3F84F7"));
                return;
            }
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, removedTireCount + "_video_" + position);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
        takeVideoIntent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 15728640L);
        // The capture starts only when some app on the device can handle the intent.
        if (takeVideoIntent.resolveActivity(returnTireInformationContext.getPackageManager()) != null) {
            startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
        }
    }

    /**
     * For photos, the image is read back through tempUri, its longer side is scaled to 1024
     * pixels, it is written as a JPEG to mCurrentPhotoPath and shown in the slot chosen by
     * findPhoto. The camera result takes the same path whether or not data came back. A gallery
     * pick is read from its own URI but written to this slot's file. A finished video turns the
     * button into the red remove label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            final File file;
            if (data != null) {
                try {
                    Bitmap resizedBitmap;
                    // The camera wrote to tempUri, which was built from the same file as
                    // mCurrentPhotoPath, so the image is read and rewritten in place; a 4000 by
                    // 3000 photo, for example, becomes 1024 by 768.
                    resizedBitmap = MediaStore.Images.Media.getBitmap(returnTireInformationContext.getContentResolver(), tempUri);
                    resizedBitmap = getResizedBitmap(resizedBitmap, 1024);
                    file = new File(mCurrentPhotoPath);
                    FileOutputStream out = new FileOutputStream(file);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(returnTireInformationContext.getContentResolver(), tempUri);
                    findPhoto().getImageView().setImageBitmap(bitmap);
                    findPhoto().getImageView().setAlpha(1.0f);
                    findPhoto().getImageView().setVisibility(View.VISIBLE);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Bitmap resizedBitmap;
                    resizedBitmap = MediaStore.Images.Media.getBitmap(returnTireInformationContext.getContentResolver(), tempUri);
                    resizedBitmap = getResizedBitmap(resizedBitmap, 1024);
                    file = new File(mCurrentPhotoPath);
                    FileOutputStream out = new FileOutputStream(file);
                    resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();

                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(returnTireInformationContext.getContentResolver(), tempUri);
                    findPhoto().getImageView().setImageBitmap(bitmap);
                    findPhoto().getImageView().setAlpha(1.0f);
                    findPhoto().getImageView().setVisibility(View.VISIBLE);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestCode == SELECT_PHOTO && resultCode == Activity.RESULT_OK) {
            final File file;
            // The picked image lives elsewhere; it is copied into this slot's file, which tempUri
            // also points to.
            final Uri selectedImage = data.getData();
            try {
                Bitmap resizedBitmap;
                resizedBitmap = MediaStore.Images.Media.getBitmap(returnTireInformationContext.getContentResolver(), selectedImage);
                resizedBitmap = getResizedBitmap(resizedBitmap, 1024);
                file = new File(mCurrentPhotoPath);
                FileOutputStream out = new FileOutputStream(file);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();


                // The slot shows the copy through tempUri, which now holds the resized picked
                // image.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(returnTireInformationContext.getContentResolver(), tempUri);
                findPhoto().getImageView().setImageBitmap(bitmap);
                findPhoto().getImageView().setAlpha(1.0f);
                findPhoto().getImageView().setVisibility(View.VISIBLE);
                findPhoto().getImageView().setAlpha(1.0f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == REQUEST_VIDEO_CAPTURE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The capture app's own URI is used when it returns one; otherwise the file passed
                // in tempUri is used.
                videoUri = data.getData();
            } else {
                videoUri = tempUri;
            }
            videoController.setContentValue(getString(R.string.remove_video));
            videoController.getTextViewfromValueController().setTextColor(Color.RED);
        }
    }

    /**
     * Code 100 only shows a toast with the camera permission result. For code 201 a granted
     * storage permission opens the help PDF that was requested; any requestedPdfType other than
     * the photo help opens the claim type help.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_CAMERA_REQUEST_CODE: {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(returnTireInformationContext, "camera permission granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(returnTireInformationContext, "camera permission denied", Toast.LENGTH_LONG).show();
                }
            }
        }
        // After storage permission is granted, this opens the help PDF whose button started the
        // request.
        if (requestCode == 201) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UserResponseDAO userResponseDAO = new UserResponseDAO(getActivity(), true);
                Intent mainIntent = new Intent(getActivity(), PDFActivity.newInstance().getClass());
                mainIntent.putExtra("header", getString("claim_photo_pdf".equals(requestedPdfType) ? R.string.how_to_submit_Photo : R.string.which_claim_type_should_i_use));
                mainIntent.putExtra("back", getString(R.string.back));
                if (userResponseDAO.getUserResponseData() != null) {
                    mainIntent.putExtra("loadUrl", "claim_photo_pdf".equals(requestedPdfType) ? userResponseDAO.getUserResponseData().getTcarHowSubmitPhotoPdf() : userResponseDAO.getUserResponseData().getTcarClaimTypeHelpPDF());
                }
                startActivity(mainIntent);
            }
        }
    }

    /**
     * Stores the removal area items in the static field and appends each value not already in the
     * list, keeping the DAO order. It then loads the list into the removal area spinner.
     */
    private void getRemovalReasons() {
        removalAreas = removalAreaDao.getRemovalAreaItems();
        for (RefrenceDataItem item : removalAreas) {
            if (removalAreaReasonsList.indexOf(item.getValue()) == -1)
                removalAreaReasonsList.add(item.getValue());
        }
        removalAreaController.setItems(removalAreaReasonsList, this);
    }

    /**
     * Decodes the image at the URI into the static picture field and crops it to a 200 by 200
     * thumbnail. When decoding throws, the previous value of picture is used.
     */
    public Bitmap convertBitmapToThumbnail(Context context, Uri data) {
        try {
            picture = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return ThumbnailUtils.extractThumbnail(picture, THUMBSIZE, THUMBSIZE);
    }

    /**
     * Builds the path "<removedTireCount>_image_<position>.jpg", or "_video_<position>.mov" for
     * video, inside the folder named by removedTireUuid, creating that folder when missing. The
     * file itself is not created. The path goes into mCurrentPhotoPath. If the folder cannot be
     * made, an error is logged and the file goes into the pictures root; count "3" and photo 2,
     * for example, gives ".../<uuid>/3_image_2.jpg" on success.
     */
    public File createImageFile(String removedTireCount, int position, boolean isVideo) throws IOException {

        // Create an image file name

        String imageFileName = "";
        if (isVideo)
            imageFileName = removedTireCount + "_video_" + position;
        else
            imageFileName = removedTireCount + "_image_" + position;
        File storageDir;
        storageDir = returnTireInformationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File tireFolder = new File(returnTireInformationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + removedTireUuid);
        boolean success = true;
        if (!tireFolder.exists()) {
            success = tireFolder.mkdir();
        } else {
            storageDir = returnTireInformationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireUuid);
        }


        if (success) {
            storageDir = returnTireInformationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireUuid);
        } else {
            Log.e("fail", "RemovedTireInfoFragment>createImageFile()");
        }
        File image = null;
        if (isVideo)
            image = new File(storageDir, imageFileName + ".mov");
        else
            image = new File(storageDir, imageFileName + ".jpg");
        mCurrentPhotoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Asks the media scanner to index the file at mCurrentPhotoPath.
     */
    public void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(mCurrentPhotoPath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        returnTireInformationContext.sendBroadcast(mediaScanIntent);
    }

    /**
     * Shows the Gallery, Camera and Cancel dialog for one photo slot. Camera, when an app can take
     * pictures, creates the slot's file, stores its content URI in tempUri and hands it to the
     * camera with read permission. Gallery creates the same target first so onActivityResult can
     * copy the picked image into it.
     */
    public void dispatchTakePictureIntent(final String line, final int imagePosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(returnTireInformationContext);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals("Camera")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photoFile = null;
                    // The file is built only when a camera app exists, so no path is prepared for
                    // a device that cannot take the photo.
                    if (takePictureIntent.resolveActivity(returnTireInformationContext.getPackageManager()) != null) {
                        // Create the File where the photo should go
                        photoFile = null;
                        try {
                            photoFile = createImageFile(line, imagePosition, false);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            // Error occurred while creating the File
                        }
                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            Uri uriForFile = FileProvider.getUriForFile(returnTireInformationContext, "com.brasano.ewarranty_prod.fileprovider", photoFile);
                            tempUri = uriForFile;
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivityForResult(takePictureIntent,
                                    REQUEST_TAKE_PHOTO);
                        }
                    }
                } else if (items[which].equals("Gallery")) {
                    File photoFile = null;
                    try {
                        photoFile = createImageFile(line, imagePosition, false);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // Error occurred while creating the File
                    }
                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        Uri uriForFile = FileProvider.getUriForFile(returnTireInformationContext, "com.brasano.ewarranty_prod.fileprovider", photoFile);
                        tempUri = uriForFile;
                    }
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, SELECT_PHOTO);
                } else if (items[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }

        });
        builder.show();
    }


    /**
     * Returns the slot whose flag is set, checked from slot 1 to slot 4, or null when no slot has
     * been tapped yet.
     */
    public CustomElement findPhoto() {
        if (picturePosition[0])
            return photo1;
        else if (picturePosition[1])
            return photo2;
        else if (picturePosition[2])
            return photo3;
        else if (picturePosition[3])
            return photo4;
        return null;
    }

    /**
     * Loads the saved record for this tire and restores each control from it, then marks an
     * existing video, sets the default retread count, makes MSPN and price read-only, and locks
     * the form when the record says edits are not allowed. With no saved record, only the default
     * and read-only steps run.
     */
    private void fillFormValues() {
        fetchRemovedTireInfo();
        if (response != null) {
            if (response.getClaimType() != null && !response.getClaimType().equals("")) {
                if (claimTypeNames != null && claimTypeNames.size() > 0) {
                    try {
                        // Select the claim type whose name starts with the same character as the saved one
                        int index = -1;
                        char savedFirstChar = response.getClaimType().charAt(0);
                        int counter = 0;
                        for (String item : claimTypeNames) {
                            char itemFirstChar = item.charAt(0);
                            if (savedFirstChar != itemFirstChar)
                                counter++;
                            else {
                                index = counter;
                                break;
                            }
                        }
                        claimTypeController.getSpinner().setSelection(index + 1);
                    } catch (Exception e) {
                        claimTypeController.getSpinner().setSelection(claimTypeNames.indexOf(response.getClaimType()));
                    }
                }
            }

            if (reasonForRemovalController != null && claimTypeController != null && claimTypeController.getSpinner().getSelectedItem() != null) {
                // Reasons are reloaded for the restored claim type so the saved reason can be
                // found in the spinner.
                List<String> removalReason = findReasonForTireRemoval((String) claimTypeController.getSpinner().getSelectedItem());

                List<ReturnReason> reasonObject = new EWarrantyClaimTypeDao(getActivity(), true).findReasonsObjectForClaimType((String) claimTypeController.getSpinner().getSelectedItem());
                reasonForRemovalController.setItems(removalReason, this);
                reasonForRemovalController.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (view != null)
                            ((TextView) view).setGravity(RIGHT);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // A reason matches when its code or text equals the saved reason, or its code
                // equals the saved tire condition code; match i selects spinner position i + 1.
                if (((response.getTireCondCode() != null && !response.getTireCondCode().equals("") && reasonObject != null)
                        || (response.getReasonForRemoval() != null && !response.getReasonForRemoval().equals("")))) {
                    if (reasonObject != null) {
                        for (int i = 0; i < reasonObject.size(); i++) {
                            if (reasonObject.get(i).getCode().equals(response.getReasonForRemoval())
                                    || reasonObject.get(i).getReason().equals(response.getReasonForRemoval())
                                    || reasonObject.get(i).getCode().equals(response.getTireCondCode())) {
                                reasonForRemovalController.getSpinner().setSelection(i + 1);
                                break;
                            }
                        }
                    }
                }
            }

            if (removedMSPNController != null)
                removedMSPNController.getEditText().setText(response.getRemovedMSPN());
            if (dotController != null)
                dotController.getEditText().setText(response.getDot());
            if (removedTireMileageController != null)
                removedTireMileageController.getEditText().setText(response.getRemovedTireMileage());
            if (wheelPositionController != null && positionNameList != null && positionNameList.size() > 0) {
                // saveClaim stores the wheel position as a code, so the value is tried against the
                // names and then the codes, which share indices. A match at index 4 selects
                // position 5.
                int targetPosition = -1;
                if (positionNameList.indexOf(response.getWheelPosition()) != -1)
                    targetPosition = positionNameList.indexOf(response.getWheelPosition());
                else if (positionCodeList.indexOf(response.getWheelPosition()) != -1)
                    targetPosition = positionCodeList.indexOf(response.getWheelPosition());
                if (targetPosition != -1)
                    wheelPositionController.getSpinner().setSelection(targetPosition + 1);
            }
            // A missing retread value gives index -1, so the placeholder at position 0 is
            // selected.
            if (retreadCountController != null)
                retreadCountController.getSpinner().setSelection(retreadCountList.indexOf(response.getRetreadCount()) + 1);
            // The removal area is restored only while the claim type has made it visible.
            if (removalAreaController != null && removalAreaController.getView().getVisibility() == View.VISIBLE) {
                if (removalAreaReasonsList != null && removalAreaReasonsList.indexOf(removalAreaDao.findRemovalAreaValue(response.getRemovalArea())) != -1)
                    removalAreaController.getSpinner().setSelection(removalAreaReasonsList.indexOf(removalAreaDao.findRemovalAreaValue(response.getRemovalArea())) + 1);
            }
            if (remainingTreadDepthController != null)
                remainingTreadDepthController.getEditText().setText(response.getRemainingTreadDepth());
            if (percentChargeConsumerController != null)
                percentChargeConsumerController.getEditText().setText(response.getPercentageChargeCustomer());
            if (priceChargeConsumerController != null)
                priceChargeConsumerController.getEditText().setText(response.getPriceChargeCustomer());
            if (claimDetails != null)
                allowEdit = claimDetails.isClaimAllowedtoEditInBooleanFormat();
        }

        // For claim type "7", the media files of this tire's folder are listed into
        // tireMediaFiles.
        if ((response != null) && (response.getClaimType().equals("7") || response.getClaimType().equals("7 . MNA Consumer Care"))) {
            path = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireUuid).getAbsolutePath();
            directory = new File(path);
            tireMediaFiles = directory.listFiles();
        }

        if (response != null && response.getClaimType() != null && !response.getClaimType().equals("")) {
            // For claim types starting with '7' or '8', a stored video for this line turns the
            // video button into the red remove label, so the next tap deletes the video.
            if (response.getClaimType().charAt(0) == '7' || response.getClaimType().charAt(0) == '8') {
                File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireUuid).getAbsolutePath());
                if (!file.equals(null))
                    if (file.isDirectory()) {
                        String[] children = file.list();
                        boolean isVideo = false;
                        for (int i = 0; i < children.length; i++) {
                            if (children[i].contains(String.valueOf(removedTireCount) + "_video_")) {
                                isVideo = true;
                                break;
                            }
                        }
                        if (isVideo) {
                            videoController.setContentValue(getString(R.string.remove_video));
                            videoController.getTextViewfromValueController().setTextColor(Color.RED);
                        }
                    }
            }
        }

        // A fleet tire with no retread choice gets position 1.
        if (isFleet && retreadCountController.getSpinner().getSelectedItem() == null) {
            retreadCountController.getSpinner().setSelection(1);
        }

        if (removedMSPNController != null)
            removedMSPNController.getEditText().setEnabled(false);

        if (priceChargeConsumerController != null)
            priceChargeConsumerController.getEditText().setEnabled(false);

        // A saved edit flag of "N" disables every input and hides the add button, so the tire can
        // only be viewed.
        if (response != null && response.getIsClaimAllowedtoEdit().equals("N")) {
            claimTypeController.getSpinner().setEnabled(false);
            reasonForRemovalController.getSpinner().setEnabled(false);
            dotController.getEditText().setEnabled(false);
            removedTireMileageController.getEditText().setEnabled(false);
            wheelPositionController.getSpinner().setEnabled(false);
            removalAreaController.getSpinner().setEnabled(false);
            remainingTreadDepthController.getEditText().setEnabled(false);
            if (!isFleet) {
                percentChargeConsumerController.getEditText().setEnabled(false);
                priceChargeConsumerController.getEditText().setEnabled(false);
            }
            addNewRemoveTireButton.setEnabled(false);
            addNewRemoveTireButton.setVisibility(View.GONE);
            if (isFleet)
                retreadCountController.getSpinner().setEnabled(false);
        }
    }

    /**
     * Callback interfaces for a host; the fragment itself only calls onFragmentInteraction,
     * through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public interface onRemovedTireInformationAddedListerner {
        void onRemovedTireInformationAdd(RemovedTireModel removedTireModel);
    }


    public interface NewRemovedTireInfoWithSameDetails {
        void createAnotherClaim(String removedTireUuid);
    }

    /**
     * Reads every control into a new RemovedTireResponse and converts the wheel position and
     * removal area to their codes through the DAOs. A tire without a list item is inserted as both
     * list item and response, with line number equal to the number of saved tires plus one; 2
     * saved tires, for example, give line "3". An existing tire is updated with removedTireCount
     * as its line. The charge fields are saved only for non-fleet users and the retread count only
     * for fleet users.
     */
    private void saveClaim() {
        rtResponse = new RemovedTireResponse();
        removedTireListItemDao = new RemovedTireListItemDao(getContext(), true);
        rtResponse.setClaimType(claimTypeController.getSpinner().getSelectedItem() == null ? "" : claimTypeController.getSpinner().getSelectedItem().toString());
        rtResponse.setReasonForRemoval(reasonForRemovalController.getSpinner().getSelectedItem() == null ? "" : reasonForRemovalController.getSpinner().getSelectedItem().toString());
        rtResponse.setRemovedMSPN(removedMSPNController.getEditText().getText().toString());
        rtResponse.setDot(dotController.getEditText().getText().toString());
        rtResponse.setRemovedTireMileage(removedTireMileageController.getEditText().getText().toString());
        rtResponse.setWheelPosition(wheelPositionController.getSpinner().getSelectedItem() == null ? "" : wheelPositionDao.findWheelPositionCode(wheelPositionController.getSpinner().getSelectedItem().toString(), isFleet));
        rtResponse.setRemovalArea(removalAreaController.getSpinner().getSelectedItem() == null ? "" : removalAreaDao.findRemovalAreaCode(removalAreaController.getSpinner().getSelectedItem().toString()));
        rtResponse.setRemainingTreadDepth(remainingTreadDepthController.getEditText().getText().toString());
        if (!isFleet) {
            rtResponse.setPercentageChargeCustomer(percentChargeConsumerController.getEditText().getText().toString());
            rtResponse.setPriceChargeCustomer(priceChargeConsumerController.getEditText().getText().toString());
        }

        if (isFleet) {
            rtResponse.setRetreadCount(retreadCountController.getSpinner().getSelectedItem() == null ? "" : retreadCountController.getSpinner().getSelectedItem().toString());
        }
        // The dealer status, online UUID and edit flag are written empty on each local save.
        rtResponse.setDlrST("");
        rtResponse.setOnlineUuid("");
        rtResponse.setIsClaimAllowedtoEdit("");
        rtResponse.setOfflineUuid(getArguments().getString(ARG_PARAM1));
        RemovedTireResponseDao responseDao = new RemovedTireResponseDao(getActivity(), true);
        // Looks up the list item by tire UUID to decide between insert and update.
        rtResponseListItem = removedTireListItemDao.findWCListItembasedonRemovedTireUUID(removedTireUuid);

        if (rtResponseListItem == null) {
            rtResponseListItem = new RemovedTireListItem();

            rtResponseListItem.setClaimType(claimTypeController.getSpinner().getSelectedItem() == null ? "" : claimTypeController.getSpinner().getSelectedItem().toString());
            rtResponseListItem.setReasonForRemoval(reasonForRemovalController.getSpinner().getSelectedItem() == null ? "" : reasonForRemovalController.getSpinner().getSelectedItem().toString());
            rtResponseListItem.setMspn(removedMSPNController.getEditText().getText().toString());
            rtResponseListItem.setDot(dotController.getEditText().getText().toString());
            rtResponseListItem.setWheelPosition(wheelPositionController.getSpinner().getSelectedItem() == null ? "" : wheelPositionController.getSpinner().getSelectedItem().toString());
            if (!isFleet) {
                rtResponseListItem.setPercentageChargeConsumer(percentChargeConsumerController.getEditText().getText().toString());
                rtResponseListItem.setPriceChargeConsumer(priceChargeConsumerController.getEditText().getText().toString());
            }
            rtResponseListItem.setOfflineUuid(getArguments().getString(ARG_PARAM1));
            rtResponseListItem.setRemovedTireUuid(removedTireUuid);
            rtResponseListItem.setRemainingTreadDepth(remainingTreadDepthController.getEditText().getText().toString());

            if (isFleet) {
                rtResponseListItem.setRetreadCount(retreadCountController.getSpinner().getSelectedItem() != null ? retreadCountController.getSpinner().getSelectedItem().toString() : "");
            }
            List<RemovedTireResponse> tireResponseList;
            tireResponseList = responseDao.getRemovedTireResponseItemsOfflineUuid(getArguments().getString(ARG_PARAM1));
            rtResponseListItem.setLineNumber(String.valueOf(tireResponseList.size() + 1));
            removedTireListItemDao.save(rtResponseListItem);
            rtResponse.setRemovedTireUuid(removedTireUuid);
            rtResponse.setLineNumber(String.valueOf(tireResponseList.size() + 1));
            responseDao.save(rtResponse);
        } else {
            rtResponseListItem.setClaimType(claimTypeController.getSpinner().getSelectedItem() == null ? "" : claimTypeController.getSpinner().getSelectedItem().toString());
            rtResponseListItem.setReasonForRemoval(reasonForRemovalController.getSpinner().getSelectedItem() == null ? "" : reasonForRemovalController.getSpinner().getSelectedItem().toString());
            rtResponseListItem.setMspn(removedMSPNController.getEditText().getText().toString());
            rtResponseListItem.setDot(dotController.getEditText().getText().toString());
            rtResponseListItem.setWheelPosition(wheelPositionController.getSpinner().getSelectedItem() == null ? "" : wheelPositionController.getSpinner().getSelectedItem().toString());
            if (!isFleet) {
                rtResponseListItem.setPercentageChargeConsumer(percentChargeConsumerController.getEditText().getText().toString());
                rtResponseListItem.setPriceChargeConsumer(priceChargeConsumerController.getEditText().getText().toString());
            }
            rtResponseListItem.setRemainingTreadDepth(remainingTreadDepthController.getEditText().getText().toString());
            // The update keeps the line number set by removedTirePosition or by the add button.
            rtResponseListItem.setLineNumber(String.valueOf(removedTireCount));
            removedTireListItemDao.updateRemovedTireListItem(rtResponseListItem);
            if (isFleet) {
                rtResponseListItem.setRetreadCount(retreadCountController.getSpinner().getSelectedItem() != null ? retreadCountController.getSpinner().getSelectedItem().toString() : "");
            }
            rtResponse.setRemovedTireUuid(removedTireUuid);
            rtResponse.setLineNumber(String.valueOf(removedTireCount));
            responseDao.updateRemoveTireInfo(rtResponse);


        }
    }

    /**
     * Loads the saved record for the tire UUID in the arguments into response; fillFormValues
     * works from it and checks it for null.
     */
    private void fetchRemovedTireInfo() {
        response = new RemovedTireResponseDao(returnTireInformationContext, true).getRemovedTireResponse(getArguments().getString(ARG_PARAM2));
    }

    /**
     * Returns this tire's line number and also stores it in removedTireCount. A tire already saved
     * in the claim keeps its stored line number; otherwise the next number is used, for example 4
     * when 3 tires are saved.
     */
    public int removedTirePosition() {
        RemovedTireResponseDao dao = new RemovedTireResponseDao(getContext(), true);
        List<RemovedTireResponse> list = dao.getRemovedTireResponseItemsOfflineUuid(getArguments().getString(ARG_PARAM1));
        for (RemovedTireResponse item : list) {
            if (item.getRemovedTireUuid().equals(getArguments().getString(ARG_PARAM2))) {
                removedTireCount = Integer.parseInt(dao.getRemovedTireResponse(getArguments().getString(ARG_PARAM2)).getLineNumber());
                return removedTireCount;
            }
        }
        removedTireCount = list.size() + 1;
        return removedTireCount;
    }

    /**
     * Scales the image so its longer side equals maxSize and keeps the aspect ratio, rounding the
     * other side down. 4000 by 3000 gives 1024 by 768, and 3000 by 4000 gives 768 by 1024. A
     * square image takes the else branch and becomes maxSize on both sides, and smaller images are
     * scaled up.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        int newWidth = width;
        int newHeight = height;

        float bitmapRatio = (float) width / (float) height;

        if (bitmapRatio > 1) {
            newWidth = maxSize;
            newHeight = (int) (newWidth / bitmapRatio);
        } else {
            newHeight = maxSize;
            newWidth = (int) (newHeight * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(image, newWidth, newHeight, true);
    }

    @Override
    public void addListenertoSearchController(String text, String itemSelected) {

    }

    // Shows the photos already stored for this removed tire in the four photo slots
    private void loadPhotos() {
        Map<Integer, CustomElement> photoSlots = new HashMap<>();
        photoSlots.put(0, photo1);
        photoSlots.put(1, photo2);
        photoSlots.put(2, photo3);
        photoSlots.put(3, photo4);
        // For each slot, createImageFile rebuilds the path "<removedTireCount>_image_<i + 1>.jpg"
        // and also sets mCurrentPhotoPath, so the resized JPEG is written back over the file it
        // was read from. A slot whose file cannot be read is skipped. A null URI ends the loop,
        // and so does a write error.
        for (int i = 0; i < 4; i++) {
            try {
                File imageFile = null;
                try {
                    imageFile = createImageFile(String.valueOf(removedTireCount), i + 1, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Uri uri = null;
                if (imageFile != null) {
                    uri = FileProvider.getUriForFile(returnTireInformationContext, "com.brasano.ewarranty_prod.fileprovider", imageFile);
                }

                if (uri == null) return;

                Bitmap resizedBitmap;
                try {
                    resizedBitmap = MediaStore.Images.Media.getBitmap(returnTireInformationContext.getContentResolver(), uri);
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }

                resizedBitmap = getResizedBitmap(resizedBitmap, 1024);
                File file = new File(mCurrentPhotoPath);
                FileOutputStream out = new FileOutputStream(file);
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(returnTireInformationContext.getContentResolver(), uri);
                // Slots that were never built are skipped, so calling this before the photo slots
                // exist changes nothing on screen.
                if (photoSlots.get(i) != null && photoSlots.get(i).getImageView() != null) {
                    photoSlots.get(i).getImageView().setImageBitmap(bitmap);
                    photoSlots.get(i).getImageView().setAlpha(1.0f);
                    photoSlots.get(i).getImageView().setVisibility(View.VISIBLE);
                }


            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    /**
     * Runs the same rules as the back button: claim types starting with '1' or '7' need a removal
     * area past position 1, and types that need media need this line's files in the tire folder.
     * On failure it shows an alert and returns false; it returns true as soon as the required
     * media are found. A claim type must be selected before it is called.
     */
    public boolean requiredFieldsCheck() {
        String claimtype = claimTypeController.getSpinner().getSelectedItem().toString();

        if ((claimtype.charAt(0) == '1') || (claimtype.charAt(0) == '7')) {

            if (removalAreaController != null) {
                if (removalAreaController.getSpinner().getSelectedItemPosition() == 0
                        || removalAreaController.getSpinner().getSelectedItemPosition() == 1) {
                    CommonUtil.showAlertDialog(getString(R.string.GENERIC_ERROR_TITLE),
                            getString(R.string.removal_area_is_required), getActivity());
                    return false;
                }
            }
        }
        // Media are needed for types starting with '7' or '8', and for fleet users also for types
        // starting with '1' or '6'. Without the tire folder this check passes.
        if (claimtype.charAt(0) == '7' || claimtype.charAt(0) == '8' || (isFleet && (claimtype.charAt(0) == '1' || claimtype.charAt(0) == '6'))) {
            File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireUuid).getAbsolutePath());
            if (file.isDirectory()) {
                String[] children = file.list();
                requireFileExist = false;
                fleetrequireFileExist = false;
                if (isFleet) {

                    int count = 0;
                    for (int i = 0; i < children.length; i++) {
                        // Fleet users pass only when both photo 1 and photo 2 of this line are
                        // stored.
                        if (children[i].contains(String.valueOf(removedTireCount) + "_image_1") || children[i].contains(String.valueOf(removedTireCount) + "_image_2")) {
                            ++count;
                            if (count == 2){
                                fleetrequireFileExist = true;
                                return true;
                            }

                        }
                    }
                    if (!fleetrequireFileExist) {
                        CommonUtil.showAlertDialog(getString(R.string.GENERIC_ERROR_TITLE), getString(R.string.photo_video_required_fleet), getActivity());
                        return false;
                    }
                } else {

                    // Other users pass with any image or video of this line.
                    for (int i = 0; i < children.length; i++) {
                        if (children[i].contains(String.valueOf(removedTireCount) + "_image_") || children[i].contains(String.valueOf(removedTireCount) + "_video_")) {
                            requireFileExist = true;
                            return true;
                        }
                    }
                    if (!requireFileExist) {
                        CommonUtil.showAlertDialog(getString(R.string.GENERIC_ERROR_TITLE), getString(R.string.photo_video_required), getActivity());
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
