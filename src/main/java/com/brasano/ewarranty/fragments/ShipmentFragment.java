/*
 * Shows a shipment form for a list of selected warranty-claim items and sends the entered details
 * off for submission. newInstance stores the list as JSON in the arguments, and onCreate reads it
 * back. onCreateView inflates the data-bound layout and binds the buttons, and each onResume
 * rebuilds the form inside the activity's shipment container. If the public shipmentBuildResponse
 * field is set, its totals fill two read-only fields, and submitShipment passes the entered values
 * to ShipmentManager. externalRequestHandler parses a reply and either replaces the screen with
 * ShipmentConfirmFragment or shows the reply's messages in a dialog.
 */
package com.brasano.ewarranty.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.EditTextController;
import com.github.dkharrat.nexusdialog.controllers.FormSectionController;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.interfaces.ExternalRequestHandlerInterface;
import com.brasano.ewarranty.bean.model.Shipment.Response.ShipmentBuildResponse;
import com.brasano.ewarranty.bean.model.Shipment.Response.ShipmentSubmitResponse;
import com.brasano.ewarranty.bean.model.WCListItem;
import com.brasano.ewarranty.databinding.FragmentShipmentBinding;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.DatePickerControllerCustomer;
import com.brasano.ewarranty.utils.ShipmentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShipmentFragment extends Fragment implements ExternalRequestHandlerInterface {
    /**
     * Key for the JSON text of the selected list.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set from outside the fragment. Both setupForm and submitShipment check it for null, and
     * submitShipment does nothing while it is null.
     */
    public ShipmentBuildResponse shipmentBuildResponse;
    /**
     * Assigned only when externalRequestHandler sees a successful reply.
     */
    public ShipmentSubmitResponse shipmentSubmitResponse;
    DatePickerControllerCustomer shipmentDateController;

    EditTextController totalShipmentQuantityController;
    EditTextController totoalShipmentWeightController;
    EditTextController shipmentRefNoController;
    EditTextController howAreTiresMarkedController;
    FormSectionController shipmentDetailsSectionController;
    FormSectionController reviewShipmentInfoSectionController;
    FragmentShipmentBinding fragmentShipmentBinding;
    /**
     * Filled by init from the activity's view hierarchy and used by setupForm as the parent for
     * the form views.
     */
    ViewGroup containerView;
    /**
     * Set to the host activity in onCreateView, and used by setupForm to build every controller.
     */
    Context shipmentFragmentContext;
    FormController shipmentFormController;

    // Bound by ShipmentFragment$$ViewBinder
    Button cancel;
    Button submit;
    /**
     * Rebuilt from JSON in onCreate and later handed on to ShipmentConfirmFragment.
     */
    List<WCListItem> selectedList;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    public ShipmentFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ShipmentFragment.
     */
    public static ShipmentFragment newInstance(List<WCListItem> selectedList) {
        // Gson turns the list into a JSON array string. An empty list becomes "[]" and a null list
        // becomes "null", which reads back as null in onCreate.
        ShipmentFragment fragment = new ShipmentFragment();
        Bundle args = new Bundle();
        Gson gson = new Gson();
        String json = gson.toJson(selectedList);
        args.putString(ARG_PARAM1, json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, which erasure would otherwise drop, so
            // Gson builds WCListItem objects rather than plain maps.
            selectedList = gson.fromJson(mParam1, new TypeToken<ArrayList<WCListItem>>() {}.getType());

            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentShipmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipment, container, false);
        View root = fragmentShipmentBinding.getRoot();
        // Runs after inflation so the binder can find cancel_shipment and submit_shipment under
        // root and attach the submit click handler.
        ButterKnife.bind(this,root);
        shipmentFragmentContext = getActivity();
        return root;
    }




    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this fragment builds new form controllers and
        // redraws the container.
        init();
    }

    private void init(){
        // Looks the id up across the whole activity window, which by onResume also includes this
        // fragment's own view.
        containerView = (ViewGroup) getActivity().findViewById(R.id.shipment_container);
        setupForm();
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing unless onAttach found a host that implements OnFragmentInteractionListener.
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
        // Drops the reference to the host so a detached fragment keeps no link to it.
        mListener = null;
    }

    @Override
    public void externalRequestHandler(String response, String requestName) {
        // This local shadows the field of the same name. It is copied to the field only on
        // success.
        ShipmentSubmitResponse shipmentSubmitResponse = (ShipmentSubmitResponse) eWarrantyApplicationController.getFromJSON(response,ShipmentSubmitResponse.class);
        // Success needs a parsed reply with at least one message whose first entry equals the
        // success string. Any later messages are ignored. When parsing yields null, neither branch
        // runs, so no dialog appears and the submit button is left as it is.
        if (shipmentSubmitResponse != null && shipmentSubmitResponse.getRespMessage() != null && shipmentSubmitResponse.getRespMessage().length > 0 && shipmentSubmitResponse.getRespMessage()[0].equals(getString(R.string.success))){
            this.shipmentSubmitResponse = shipmentSubmitResponse;
            ShipmentConfirmFragment shipmentConfirmFragment = ShipmentConfirmFragment.newInstance(selectedList);
            // The reply reaches the confirm fragment through its public field, not through its
            // arguments.
            shipmentConfirmFragment.shipmentSubmitResponse = shipmentSubmitResponse;
            // Replaces the activity's whole content area and records it on the back stack, so
            // pressing back returns to this form.
            getActivity().
                getSupportFragmentManager().
                    beginTransaction().
                        replace(android.R.id.content,shipmentConfirmFragment,"shipmentConfirmFragment").
                            addToBackStack("shipmentConfirmFragment").
                                commit();
        }
        else if (shipmentSubmitResponse!=null){
            // A parsed reply with no messages does not pass the success check and ends up here,
            // with an empty error text.
            displayErrorMessage(shipmentSubmitResponse.getRespMessage() == null ? "" : TextUtils.join("\n",shipmentSubmitResponse.getRespMessage()));
            // Turns the submit button back on after an error so the user can send again.
            getActivity().findViewById(R.id.submit_shipment).setEnabled(true);
        }
    }

    /**
     * Builds a review section and a details section, then draws them into containerView. It needs
     * containerView and shipmentFragmentContext to be set first, which onCreateView and init take
     * care of.
     */
    public void setupForm() {
        shipmentFormController = new FormController(shipmentFragmentContext);
        reviewShipmentInfoSectionController = new FormSectionController(shipmentFragmentContext, getString(R.string.review_shipment_information).toUpperCase());
        totalShipmentQuantityController = new EditTextController(shipmentFragmentContext, "totalShipmentQuantity", getString(R.string.total_shipment_quantity));
        UserResponseDAO userResponseDAO = new UserResponseDAO(getContext(),false);
        // A user country of "CA" labels the weight in kilograms, and any other value labels it in
        // pounds. The user data returned here must not be null, or the call throws.
        if (userResponseDAO.getUserResponseData().getUserCountry().equals("CA")){
            totoalShipmentWeightController = new EditTextController(shipmentFragmentContext, "totalShipementWeight", getString(R.string.total_shipment_weight)+" (kgs)");
        }
        else {
            totoalShipmentWeightController = new EditTextController(shipmentFragmentContext, "totalShipementWeight", getString(R.string.total_shipment_weight)+" (lbs)");
        }
        reviewShipmentInfoSectionController.addElement(totalShipmentQuantityController);
        reviewShipmentInfoSectionController.addElement(totoalShipmentWeightController);

        shipmentDetailsSectionController = new FormSectionController(shipmentFragmentContext, getString(R.string.shipemnt_details).toUpperCase());
        // The date field uses the month/day/year pattern with a four-digit year. submitShipment
        // reads the same string back.
        shipmentDateController = new DatePickerControllerCustomer(getActivity(), "shipmentDate", getString(R.string.shipment_date), true, new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()));
        shipmentRefNoController = new EditTextController(shipmentFragmentContext, "shipmentRefNo", getString(R.string.shipment_ref_no));
        howAreTiresMarkedController = new EditTextController(shipmentFragmentContext, "howAreTiresMarked", getString(R.string.how_are_the_tires_marked));
        shipmentDetailsSectionController.addElement(shipmentDateController);
        shipmentDetailsSectionController.addElement(shipmentRefNoController);
        shipmentDetailsSectionController.addElement(howAreTiresMarkedController);

        shipmentFormController.addSection(reviewShipmentInfoSectionController);
        shipmentFormController.addSection(shipmentDetailsSectionController);
        shipmentFormController.recreateViews(containerView);
        // The two totals are filled only when the build response has a total weight. The quantity
        // comes from getTotalNoTires.
        if (shipmentBuildResponse!=null && shipmentBuildResponse.getTotalWeight()!=null) {
            if (totalShipmentQuantityController!=null){
                totalShipmentQuantityController.getEditText().setGravity(Gravity.RIGHT);
                totalShipmentQuantityController.getEditText().setText(shipmentBuildResponse.getTotalNoTires());
            }
            if (totoalShipmentWeightController!=null){
                totoalShipmentWeightController.getEditText().setGravity(Gravity.RIGHT);
                totoalShipmentWeightController.getEditText().setText(shipmentBuildResponse.getTotalWeight());
            }
            if (shipmentRefNoController!=null)
                shipmentRefNoController.getEditText().setGravity(Gravity.RIGHT);
            if (howAreTiresMarkedController!=null)
                howAreTiresMarkedController.getEditText().setGravity(Gravity.RIGHT);
        }


        if (cancel!=null){
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast expects the host to be a WarrantyClaimActivity. updateUI runs right
                    // after the pop is requested.
                    getActivity().getSupportFragmentManager().popBackStack();
                    ((WarrantyClaimActivity)getActivity()).updateUI();
                }
            });
        }

        if (shipmentRefNoController!=null){
            // Limits the reference number to 18 characters.
            shipmentRefNoController.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
        }


        if (howAreTiresMarkedController!=null){
            // Limits the tire-marking text to 30 characters.
            howAreTiresMarkedController.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(30) {
            }});
        }

        // Both totals stay read-only whether or not they were filled in.
        totalShipmentQuantityController.getEditText().setEnabled(false);
        totoalShipmentWeightController.getEditText().setEnabled(false);
        totoalShipmentWeightController.getEditText().setGravity(Gravity.RIGHT);
        totalShipmentQuantityController.getEditText().setGravity(Gravity.RIGHT);
        shipmentRefNoController.getEditText().setGravity(Gravity.RIGHT);
        howAreTiresMarkedController.getEditText().setGravity(Gravity.RIGHT);

        // setFilters replaces the whole filter array, so calling it again leaves each field with
        // one length filter, 18 and 30 as above.
        shipmentRefNoController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        howAreTiresMarkedController.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // Sets a numeric keyboard that allows a decimal point for the weight field.
        totoalShipmentWeightController.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void submitShipment(){
        // Without a build response there is no claim detail to send, so nothing happens.
        if (shipmentBuildResponse!=null){
            String shipmentRef = shipmentRefNoController.getEditText().getText().toString();
            String howTiresMarked = howAreTiresMarkedController.getEditText().getText().toString();
            Date shipmentDate = CommonUtil.getDateFromString(shipmentDateController.getDate());
            // The date goes both as the Date that CommonUtil parsed and as the raw text from the
            // picker. This fragment is passed as the ExternalRequestHandlerInterface
            // implementation.
            ShipmentManager.submit(shipmentBuildResponse.getClaimDetail(),shipmentRef,shipmentDate,howTiresMarked,this,getActivity(),shipmentDateController.getDate());
        }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void displayErrorMessage(String messageBody){
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be cancelled by back or by an outside tap. The dismiss button's empty
        // handler still lets the builder close the dialog on press.
        alertDialogBuilder.setTitle(getString(R.string.GENERIC_ERROR_TITLE))
                .setMessage(messageBody)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dismiss),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                    }
                });
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
