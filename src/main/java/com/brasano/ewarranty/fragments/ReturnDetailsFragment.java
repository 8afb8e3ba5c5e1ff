/*
 * Shows the removed-tire entries stored for one offline claim and lets the user add another entry
 * or leave. The claim id arrives as the "param1" argument. Each onResume reloads the entries from
 * RemovedTireListItemDao, wires the cancel and add buttons, and fills the RecyclerView when
 * entries exist. The add button opens a RemovedTireInformationFragment for a fresh removed-tire
 * UUID. That fragment calls back into createAnotherClaim, which saves a list item under the given
 * id.
 */
package com.brasano.ewarranty.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.adapter.RemovedTireInfoAdapter;
import com.brasano.ewarranty.bean.dao.RemovedTireListItemDao;
import com.brasano.ewarranty.bean.dao.RemovedTireResponseDao;
import com.brasano.ewarranty.bean.model.RemovedTireListItem;
import com.brasano.ewarranty.bean.model.RemovedTireModel;
import com.brasano.ewarranty.databinding.ChildRemovedTireInfoBinding;
import com.brasano.ewarranty.databinding.FragmentReturnDetailsBinding;
import com.brasano.ewarranty.general.handler.SearchListenerInterface;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReturnDetailsFragment extends Fragment implements SearchListenerInterface,
        RemovedTireInformationFragment.NewRemovedTireInfoWithSameDetails,RemovedTireInfoAdapter.onDeleteItem {

    RemovedTireInformationFragment removedTireInformationFragment;
    private static final String ARG_PARAM1 = "param1";
    private static final int FRAGMENT_CODE = 20;
    private OnFragmentInteractionListener mListener;
    Button cancelActionReturnDetails;
    Button newReturnTireInfo;
    RecyclerView removeTireRecyclerView;
    TextView emptyReturnTireDetails;
    FragmentReturnDetailsBinding fragmentReturnDetailsBinding;
    ChildRemovedTireInfoBinding childRemovedTireInfoBinding;
    Fragment fragmentContext;
    private static final String FRAGMENT_KEY = "removedTireModel";

    private ArrayList<RemovedTireModel> removedTireModelList = new ArrayList<>();

    private RecyclerView.Adapter removedTireAdapter;
    private RecyclerView.LayoutManager mLinearLayoutManager;

    RemovedTireListItemDao removedTireListItemDao;
    List<RemovedTireListItem> list = new ArrayList<>();
    PreferenceManager preferenceManager;
    /**
     * Set once in onCreate from the stored "user_type" preference. It decides which entry limit
     * the add button applies.
     */
    Boolean isFleet = false;
    /**
     * Maximum number of entries the add button allows. It is raised to 10 for fleet users when the
     * button is pressed.
     */
    int limit = 6;

    public ReturnDetailsFragment() {
        // Required empty public constructor
    }

    public static ReturnDetailsFragment newInstance(String param1) {
        ReturnDetailsFragment fragment = new ReturnDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentContext = this;
        // Built over the still-empty list. init replaces it with an adapter over the loaded
        // entries whenever any exist.
        removedTireAdapter = new RemovedTireInfoAdapter(list, getActivity(), this,this);
        preferenceManager = CommonUtil.getPerferencesInstance(getActivity());
        // Putting the constant first keeps the comparison from throwing when the stored value is
        // null.
        if("FLT".equals(preferenceManager.getValue("user_type",""))) {
            isFleet = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentReturnDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_return_details, container, false);
        childRemovedTireInfoBinding = DataBindingUtil.inflate(inflater, R.layout.child_removed_tire_info, container, false);
        View view = fragmentReturnDetailsBinding.getRoot();
        // Fills the four view fields from this layout through ReturnDetailsFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running init on every resume reloads the entries, so items saved in a child fragment
        // show up after it is popped.
        init();
    }

    private void init() {
        setLayoutTypeface();

        removedTireListItemDao = new RemovedTireListItemDao(getContext(), true);
        // Assumes the arguments were set, as newInstance does with the same "param1" key. The list
        // field is replaced here, so the adapter built earlier still holds the old list.
        list = removedTireListItemDao.getRemovedTireListItem(getArguments().getString("param1"));


        if (list != null && list.size() > 0) {
            // Only the first entry's editable flag is checked. A value of "N" disables adding for
            // the whole claim.
            if (list.get(0).getEditable().equals("N"))
                newReturnTireInfo.setEnabled(false);
        }


        // The listeners are attached to views found through the activity, so these ids must be in
        // the activity's view hierarchy by the time of resume.
        getActivity().findViewById(R.id.cancel_action_return_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the fragment that was shown before this one on the back stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        getActivity().findViewById(R.id.new_return_tire_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFleet) {
                    limit = 10;
                }
                // Example: a non-fleet user with 6 entries gets 6 < 6, which is false, so the
                // press does nothing. A fleet user with 6 entries gets 6 < 10 and may add another.
                if (list.size() < limit){
                    // The new item only carries ids here. Nothing is saved at this point.
                    RemovedTireListItem claim = createNewClaim();
                    RemovedTireInformationFragment rtf = RemovedTireInformationFragment.newInstance(claim.getOfflineUuid(), claim.getRemovedTireUuid(), "y");
                    // In two-pane layout the child replaces the detail pane. Otherwise it covers
                    // the whole content area. Either way it goes on the back stack so that back
                    // returns here.
                    if (WarrantyClaimActivity.isTwoPane) {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(
                                R.id.detail_claim_container, rtf, "RemovedTireInformationFragment")
                                .addToBackStack("RemovedTireInformationFragment").commit();
                    } else {
                        getActivity().getSupportFragmentManager().beginTransaction().replace(
                                android.R.id.content, rtf, "RemovedTireInformationFragment").
                                addToBackStack("RemovedTireInformationFragment").commit();
                    }
                }
            }
        });

        //call only when we have the items.
        if (list != null && list.size() > 0) {
            if (emptyReturnTireDetails != null) {
                // INVISIBLE hides the message but keeps its layout space.
                emptyReturnTireDetails.setVisibility(View.INVISIBLE);
            }

            if (removeTireRecyclerView != null) {
                removeTireRecyclerView.setClickable(true);
                // A new adapter is needed because list now refers to the freshly loaded entries,
                // not the list the previous adapter was given.
                removedTireAdapter = new RemovedTireInfoAdapter(list, getActivity(), this,this);
                mLinearLayoutManager = new LinearLayoutManager(getActivity());
                removeTireRecyclerView.setAdapter(removedTireAdapter);
                removeTireRecyclerView.setLayoutManager(mLinearLayoutManager);
            }
        }
    }

    private void setLayoutTypeface() {
        fragmentReturnDetailsBinding.setFontLight("fonts/Roboto-Light.ttf");
        fragmentReturnDetailsBinding.setFontRegular("fonts/Roboto-Regular.ttf");
        fragmentReturnDetailsBinding.setFontBold("fonts/Michelin-Bold.ttf");
        fragmentReturnDetailsBinding.setFontSemiBold("fonts/RobotoCondensed-Bold.ttf");
        fragmentReturnDetailsBinding.setFontBlack("fonts/Roboto-Black.ttf");
        fragmentReturnDetailsBinding.setFontIcon("fonts/fontawesome-webfont.ttf");
    }

    public RecyclerView getmRecyclerView() {
        return removeTireRecyclerView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void addListenertoSearchController(String tag, String isAddButtonVisible) {

    }

    @Override
    public void isAddButtonVisible(Boolean visibility) {

    }

    /**
     * Renumbers the loaded entries starting after newPosition. n is incremented before each write.
     * Example: "2" with three entries stores positions 3, 4 and 5, in list order. A non-numeric
     * newPosition throws NumberFormatException.
     */
    public void updateLineNumbers(String newPosition, String oldUUID) {
        int n = Integer.parseInt(newPosition);
        RemovedTireResponseDao responseDAO = new RemovedTireResponseDao(getContext(), true);

        for (RemovedTireListItem eachOneRemovedTires : list) {
            responseDAO.getRemovedTireResponse(oldUUID);
            n++;
            responseDAO.updatePosition(String.valueOf(n), eachOneRemovedTires.getRemovedTireUuid());
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds an unsaved item for this claim with a random removed-tire UUID. Each call yields a
     * different id.
     */
    private RemovedTireListItem createNewClaim() {
        RemovedTireListItem claim = new RemovedTireListItem();
        claim.setOfflineUuid(getArguments().getString("param1"));
        claim.setRemovedTireUuid(UUID.randomUUID().toString());
        RemovedTireListItemDao dao = new RemovedTireListItemDao(getActivity(), true);
        return claim;
    }

    @Override
    public void createAnotherClaim(String removedTireId){
        RemovedTireListItem claim = new RemovedTireListItem();
        claim.setOfflineUuid(getArguments().getString("param1"));
        claim.setRemovedTireUuid(removedTireId);
        RemovedTireListItemDao dao = new RemovedTireListItemDao(getActivity(), true);
        Long value = dao.saveRtList(claim);
    }

}
