/*
 * Confirmation screen for a submitted shipment. It receives the selected claim items as JSON and
 * offers buttons that open the pack-list and tire-bar-code PDFs in PDFActivity. Each PDF button
 * first checks the external-storage write permission: if it is missing, the permission is
 * requested with code 201 or 202 and onRequestPermissionsResult opens the matching PDF; otherwise
 * the PDF opens at once. Done removes the selected items from the hosting WarrantyClaimActivity's
 * submitted list, refreshes that activity and pops two back-stack entries. For users whose country
 * is "CA" under an en_CA locale, the bar-code message is replaced with a fixed English text.
 */
package com.brasano.ewarranty.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.PDFActivity;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.model.Shipment.Response.ShipmentSubmitResponse;
import com.brasano.ewarranty.bean.model.WCListItem;
import com.brasano.ewarranty.databinding.FragmentShipmentConfirmBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ShipmentConfirmFragment extends Fragment {
    private static final String HEADER = "header";
    private static final String BACK = "back";
    Button doneShipmentConfirm;
    ViewGroup containerView;
    RelativeLayout packlistRelativeLayout;
    RelativeLayout tirebarcodeRelativeLayout;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    Context shipmentConfirmFragmentContext;
    /**
     * These initializers run when the fragment is constructed, before onAttach, so they use the
     * application's context. country is read once and fixed for this instance.
     */
    UserResponseDAO userResponseDAO = new UserResponseDAO(eWarrantyApplicationController.getController(), false);
    String country = userResponseDAO.getUserResponseData().getUserCountry();
    String canadaTireMessage = "You must print the Tire Bar Codes and adhere them to the tires prior to shipping in order for the credit to be considered. Failure to adhere the Bar Codes to the Tires may result in no credit being issued by MNA(C)I.";
    FragmentShipmentConfirmBinding fragmentShipmentConfirmBinding;
    private OnFragmentInteractionListener mListener;
    private List<WCListItem> selectedList;
    ShipmentSubmitResponse shipmentSubmitResponse;
    public ShipmentConfirmFragment() {
        // Required empty public constructor
    }

    public static ShipmentConfirmFragment newInstance(List<WCListItem> selectedList) {
        ShipmentConfirmFragment fragment = new ShipmentConfirmFragment();
        Bundle args = new Bundle();
        // A Bundle can't hold the list directly, so the list travels as a JSON string that
        // onCreate parses back.
        args.putString(ARG_PARAM1, new Gson().toJson(selectedList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // The TypeToken subclass keeps the generic element type that erasure would lose. The
            // result is a set of new WCListItem objects, not the caller's instances.
            selectedList = new Gson().fromJson(mParam1, new TypeToken<ArrayList<WCListItem>>() {
            }.getType());
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentShipmentConfirmBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shipment_confirm, container, false);
        ButterKnife.bind(this, fragmentShipmentConfirmBinding.getRoot());
        // Kept as the context for this fragment and refreshed each time the view is created.
        shipmentConfirmFragmentContext = getActivity();
        return inflater.inflate(R.layout.fragment_shipment_confirm, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    private void init() {


        // Views are looked up through the activity, so these ids must be attached to its view
        // hierarchy by the time of resume.
        TextView tireTv = (TextView) getActivity().findViewById(R.id.shipment_confirm_tire_barcode_message);
        // Example: language "en" and country "ca" give "en_CA".
        String localeTag = Locale.getDefault().getLanguage().toLowerCase() + '_' +
                Locale.getDefault().getCountry().toUpperCase();
        // Both the stored country and the device locale must match. Otherwise the layout's own
        // text stays. The constant-first comparison tolerates a null country.
        if ("CA".equals(country) && localeTag.equals("en_CA")) {
            tireTv.setText(canadaTireMessage);
        }

        getActivity().findViewById(R.id.done_shipment_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assumes the host activity is a WarrantyClaimActivity. Any other host makes the
                // cast throw.
                List<WCListItem> submittedList = ((WarrantyClaimActivity) getActivity()).getListSubmitted();
                if(submittedList != null && selectedList != null)
                {
                    // removeAll matches through WCListItem's equality. The uuid pass below handles
                    // items equality doesn't catch.
                    submittedList.removeAll(selectedList);

                    // also drop submitted items that match a selected one by uuid
                    for(WCListItem selectedItem : selectedList){
                        // A fresh iterator is taken for each selected item. Removing through
                        // iterator.remove avoids a ConcurrentModificationException. The cost is
                        // selected count times submitted count.
                        Iterator<WCListItem> iterator = submittedList.iterator();
                        while(iterator.hasNext()){
                            if(iterator.next().getUuid().equals(selectedItem.getUuid())){
                                iterator.remove();
                            }
                        }
                    }

                }
                ((WarrantyClaimActivity) getActivity()).setListSubmitted(submittedList);

                ((WarrantyClaimActivity) getActivity()).updateUI();
                // Two pops take the user back past this screen and the one beneath it.
                getActivity().getSupportFragmentManager().popBackStack();
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });

        containerView = (ViewGroup) getActivity().findViewById(R.id.shipment__confirm_container);
        packlistRelativeLayout = (RelativeLayout) getActivity().findViewById(R.id.shipment_confirm_packlist_button);
        packlistRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStoragePermission("packlist");
            }
        });
        tirebarcodeRelativeLayout = (RelativeLayout) getActivity().findViewById(R.id.shipment_confirm_tire_barcode_button);
        tirebarcodeRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStoragePermission("barcode");
            }
        });
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements the interface. Otherwise
        // onButtonPressed does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Both branches return true, so the result doesn't say whether the permission is held. Any
     * pdfType other than "packlist" is treated as the bar-code case.
     */
    public boolean checkStoragePermission(String pdfType) {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request code carries the chosen PDF type to onRequestPermissionsResult: 201
            // means pack list and 202 means bar codes.
            if (pdfType.equals("packlist"))
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        201);
            else
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        202);

            return true;
        } else {
            if (pdfType.equals("packlist")) {
                Intent openPDF = new Intent(getActivity(), PDFActivity.newInstance().getClass());
                openPDF.putExtra(HEADER, getString(R.string.pack_list));
                openPDF.putExtra(BACK, getString(R.string.back));
                // loadUrl is added only when a submit response is set. PDFActivity then receives
                // just the header, back text and pdftype.
                if (shipmentSubmitResponse != null) {
                    openPDF.putExtra("loadUrl", shipmentSubmitResponse.getPrintShipmentWebLink());
                }
                openPDF.putExtra("pdftype", "packlistpdf");
                startActivity(openPDF);

            } else {
                Intent openPDF = new Intent(getActivity(), PDFActivity.newInstance().getClass());
                openPDF.putExtra(HEADER, getString(R.string.tire_bar_code));
                openPDF.putExtra(BACK, getString(R.string.back));
                if (shipmentSubmitResponse != null) {
                    openPDF.putExtra("loadUrl", shipmentSubmitResponse.getPrintBarCodeWebLink());
                }
                openPDF.putExtra("pdftype", "barcodepdf");
                startActivity(openPDF);

            }

            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The PDF opens for codes 201 and 202 without reading grantResults. Any other request code
        // does nothing.
        switch (requestCode) {
            case 201: {
                Intent openPDF = new Intent(getActivity(), PDFActivity.newInstance().getClass());
                openPDF.putExtra(HEADER, getString(R.string.pack_list));
                openPDF.putExtra(BACK, getString(R.string.back));
                if (shipmentSubmitResponse != null) {
                    openPDF.putExtra("loadUrl", shipmentSubmitResponse.getPrintShipmentWebLink());
                }
                openPDF.putExtra("pdftype", "packlistpdf");
                startActivity(openPDF);
            }
            break;
            case 202: {
                Intent openPDF = new Intent(getActivity(), PDFActivity.newInstance().getClass());
                openPDF.putExtra(HEADER, getString(R.string.tire_bar_code));
                openPDF.putExtra(BACK, getString(R.string.back));
                if (shipmentSubmitResponse != null) {
                    openPDF.putExtra("loadUrl", shipmentSubmitResponse.getPrintBarCodeWebLink());
                }
                openPDF.putExtra("pdftype", "barcodepdf");
                startActivity(openPDF);
            }
            break;
        }

    }
}
