/*
 * Lists a user's warranty claims in two sections: drafts read from local DAO tables and submitted
 * claims fetched from a remote claim-search service. Every network call goes through
 * ExternalRequest.postRequest with this activity as handler and a tag string.
 * externalRequestHandler branches on that tag to refresh the submitted list, show a notification,
 * open the shipment screen, drop a deleted claim, or cache a claim's details locally before
 * opening it in DraftClaimFragment. When the layout has a detail container the fragment is shown
 * beside the list (isTwoPane); otherwise it replaces the whole content. A selection mode lets the
 * user pick submitted claims and hand them to ShipmentManager.
 */
package com.brasano.ewarranty.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.RemovedTireListItemDao;
import com.brasano.ewarranty.bean.dao.RemovedTireResponseDao;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.dao.WCListItemDao;
import com.brasano.ewarranty.bean.dao.WCResponseDao;
import com.brasano.ewarranty.bean.interfaces.ExternalRequestHandlerInterface;
import com.brasano.ewarranty.bean.interfaces.SummaryScreenUpdateInterface;
import com.brasano.ewarranty.bean.model.ClaimDelete.Response.WCDeleteResponse;
import com.brasano.ewarranty.bean.model.ClaimDetail.Response.ClaimDetail;
import com.brasano.ewarranty.bean.model.ClaimRetrive.Response.ClaimRetrieve;
import com.brasano.ewarranty.bean.model.JSONBodyObject;
import com.brasano.ewarranty.bean.model.NotificationResponse;
import com.brasano.ewarranty.bean.model.RemovedTireListItem;
import com.brasano.ewarranty.bean.model.RemovedTireModel;
import com.brasano.ewarranty.bean.model.Shipment.Response.ShipmentBuildResponse;
import com.brasano.ewarranty.bean.model.WCListItem;
import com.brasano.ewarranty.bean.response.AssociateDealer;
import com.brasano.ewarranty.bean.response.RemovedTireResponse;
import com.brasano.ewarranty.bean.response.STDealer;
import com.brasano.ewarranty.bean.response.UserResponse;
import com.brasano.ewarranty.bean.response.WCInstalledTiresResponse;
import com.brasano.ewarranty.bean.response.WCReturnInformationResponse;
import com.brasano.ewarranty.fragments.DraftClaimFragment;
import com.brasano.ewarranty.fragments.RemovedTireInformationFragment;
import com.brasano.ewarranty.fragments.ShipmentFragment;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.ExternalRequest;
import com.brasano.ewarranty.utils.PreferenceManager;
import com.brasano.ewarranty.utils.ShipmentManager;
import com.brasano.ewarranty.utils.WCDeleteManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides handling HTTP responses, it receives removed-tire entries, draft saves (onDataPass) and
 * summary refresh requests from its fragments. Both section objects are rebuilt on every search
 * keystroke, so code must read draftClaimItemSection and pendingClaimItemSection at the time of
 * use rather than keep older references.
 */
public class WarrantyClaimActivity extends AppCompatActivity implements RemovedTireInformationFragment.onRemovedTireInformationAddedListerner, SummaryScreenUpdateInterface, DraftClaimFragment.onDraftClaimPass, ExternalRequestHandlerInterface {
    /**
     * Static, so one value is shared by all instances of this activity. onCreate sets it true when
     * the layout contains a detail container.
     */
    public static boolean isTwoPane = false;
    RecyclerView warranty_claim_recycler;
    Button selectButton;
    Button shipButton;
    SharedPreferences sharedPreferences;
    private SectionedRecyclerViewAdapter sectionAdapter;
    WCListItemDao wcListItemDao;
    RemovedTireResponseDao removedTireResponseDao;
    WCResponseDao wcResponseDao;
    RemovedTireListItemDao removedTireListItemDao;
    /**
     * Draft claims of the current user loaded from the local table and sorted newest first in
     * init. The draft section built in init holds this same list object, so removing a row there
     * also removes it here.
     */
    List<WCListItem> list = new ArrayList<>();
    /**
     * Starts empty, so the submitted section first renders no rows. Each "retrieveRemoteClaims"
     * response replaces it with a new list.
     */
    private List<WCListItem> listSubmitted = new ArrayList<>();
    DraftClaimItemSection draftClaimItemSection;
    DraftClaimItemSection pendingClaimItemSection;
    Gson gson = new Gson();
    /**
     * Set by updateSummaryScreen. In init, a true value skips the remote fetch and the building of
     * the sections, and is reset to false.
     */
    private boolean isUpdateScreen = false;
    /**
     * Equal to this once init has run; used by the inner classes where a Context or the response
     * handler is needed.
     */
    WarrantyClaimActivity context;
    /**
     * Remembers the submitted claim whose online delete was requested, so the "deleteclaim"
     * response knows which row to drop. It is cleared after a successful removal.
     */
    WCListItem deletedRemoteItem;
    CoordinatorLayout coordinatorLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Submitted claim dates arrive as MM/dd/yyyy (originalFormat) and are shown as abbreviated
     * month, day and year (targetFormat). The default locale sets the language of the month names.
     */
    DateFormat targetFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    DateFormat originalFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    /**
     * Scratch value shared by row binding and by the claim-detail handling. Each parse writes into
     * it before the following format call reads it.
     */
    Date date = null;
    List<RemovedTireModel> removedTireModelList;
    SharedPreferences.Editor editor;
    /**
     * These initializers run when the activity object is constructed, before onCreate. onCreate
     * reads only the shipment permission from userResponse.
     */
    UserResponseDAO userResponseDAO = new UserResponseDAO(this,false);
    UserResponse userResponse = userResponseDAO.getUserResponseData();
    PreferenceManager preferenceManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warranty_claim);
        // Phones are held in portrait; large and extra-large screens may rotate.
        if (!isScreenLarge()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        selectButton = (Button) findViewById(R.id.warranty_claim_select);
        shipButton = (Button) findViewById(R.id.warranty_claim_ship);
        shipButton.setEnabled(false);
        sharedPreferences = getSharedPreferences("ewarrantySharedPrefrence", Context.MODE_PRIVATE);
        preferenceManager = CommonUtil.getPerferencesInstance(this);

        // Select and ship are hidden unless the user's shipment flag is exactly "Y". A null or
        // empty flag hides them too.
        if(CommonUtil.isNullorEmpty(userResponse.getUserCanDoShipment()) || !userResponse.getUserCanDoShipment().equals("Y")){
            selectButton.setVisibility(View.GONE);
            shipButton.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // The detail container exists only in the large-screen layout, so its presence selects the
        // two-pane mode.
        if (findViewById(R.id.detail_claim_container) != null) {
            isTwoPane = true;
        }
        init();

    }

    /**
     * ButterKnife.bind must run before the recycler is used below, because only the generated
     * binder assigns warranty_claim_recycler; onCreate never looks it up. Drafts load
     * synchronously from the DAO. The submitted list arrives later through externalRequestHandler,
     * which calls updateUI.
     */
    private void init() {
        ButterKnife.bind(this);
        context = this;
        sectionAdapter = new SectionedRecyclerViewAdapter();
        wcListItemDao = new WCListItemDao(this, true);
        wcResponseDao = new WCResponseDao(this, true);
        removedTireListItemDao = new RemovedTireListItemDao(this, true);
        removedTireResponseDao = new RemovedTireResponseDao(this, true);
        UserResponseDAO userResponseDAO = new UserResponseDAO(this, false);
        list = wcListItemDao.findWCListItembasedonUserId(userResponseDAO.getUserResponseData().getUserId());
        if (!isUpdateScreen) {
            getSubmittedClaimList();
        }
        getNotification();
        // newest claims first
        Comparator newestFirstComparator = new Comparator<WCListItem>() {
            @Override
            public int compare(WCListItem o1, WCListItem o2) {
                return -o1.getCreateDate().compareTo(o2.getCreateDate());
            }
        };
        // Negating compareTo reverses the natural order of the creation dates, so the later date
        // sorts first.
        Collections.sort(list, newestFirstComparator);
        if (!isUpdateScreen) {
            // The draft section is added first and so appears above the submitted one. The type
            // string, "draft" or "submitted", decides date display, the delete path and whether
            // rows can be selected.
            draftClaimItemSection = new DraftClaimItemSection(getString(R.string.draft_claims), list,"draft");
            sectionAdapter.addSection(draftClaimItemSection);
            pendingClaimItemSection = new DraftClaimItemSection(getString(R.string.my_warranty_claim), listSubmitted,"submitted");
            sectionAdapter.addSection(pendingClaimItemSection);
            warranty_claim_recycler.setLayoutManager(new LinearLayoutManager(this));
            warranty_claim_recycler.setAdapter(sectionAdapter);
        }else {
            sectionAdapter.notifyDataSetChanged();
            isUpdateScreen = false;
        }
        // The spinner is stopped right after the requests are posted, not when their responses
        // arrive.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getSubmittedClaimList();
                        mSwipeRefreshLayout.setRefreshing(false);
                        getNotification();
                    }
                }
        );
    }

    /**
     * Builds the shared request body without userId and sets dlrST to the associate ship-to when
     * the user is an associate, otherwise to the dealer ship-to. Missing preferences give "". The
     * response comes back tagged "retrieveRemoteClaims".
     */
    private void getSubmittedClaimList(){
        JSONObject jsonObject = JSONBodyObject.getJsonBody(this);
        jsonObject.remove("userId");
        try {
            if(preferenceManager.getValue("user_is_an_associate","").equals("Y")){
                jsonObject.put("dlrST",preferenceManager.getValue("associate_st",""));
            }else {
                jsonObject.put("dlrST",preferenceManager.getValue("dealer_st",""));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExternalRequest.postRequest(this, "https://prod.api.michelinb2b.com/b2bAPI/api/tcarWarrantyClaim/claimSearch", jsonObject, this, "retrieveRemoteClaims");
    }

    /**
     * Adds the associate and OMD flags to the shared body. Its tag, "notificationService", is the
     * one tag for which externalRequestHandler leaves the progress dialog alone.
     */
    private void getNotification(){
        UserResponse userResponse = new UserResponseDAO(this, false).getUserResponseData();
        JSONObject jsonBody = JSONBodyObject.getJsonBody(this);
        try {
            jsonBody.put("userIsAnAssociate",userResponse.getUserIsAnAssociate());
            jsonBody.put("userIsAnOMD",userResponse.getUserIsAnOMD());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExternalRequest.postRequest(this, "https://prod.api.michelinb2b.com/b2bAPI/api/warrantyClaim/notificationService", jsonBody, this, "notificationService");

    }

    /**
     * Toggles selection mode on both sections together. The null check covers a click before init
     * has built the sections. If the two sections ever disagree, neither branch runs. Entering
     * gives each section a fresh empty selectedList and enables ship. Leaving clears the submitted
     * selection, disables ship and rebinds all rows so gray highlights turn white.
     */
    public void selectDraftClaim() {
        if(draftClaimItemSection == null){
            return;
        }
        if (!draftClaimItemSection.getSelectMode() && !pendingClaimItemSection.getSelectMode()) {
            draftClaimItemSection.setSelectMode(true);
            pendingClaimItemSection.setSelectMode(true);
            selectButton.setBackgroundColor(getColor(R.color.white));
            selectButton.setTextColor(getColor(R.color.colorPrimary));
            shipButton.setEnabled(true);
        }else if (draftClaimItemSection.getSelectMode() && pendingClaimItemSection.getSelectMode()){
            draftClaimItemSection.setSelectMode(false);
            pendingClaimItemSection.setSelectMode(false);
            selectButton.setBackgroundColor(getColor(R.color.colorPrimary));
            selectButton.setTextColor(getColor(R.color.white));
            pendingClaimItemSection.getSelectedList().clear();
            shipButton.setEnabled(false);
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the submitted section's selection is sent, because draft rows are refused in select
     * mode. The ship button stays disabled until the "build" response enables it again.
     */
    public void shipDraftClaim() {
        if(pendingClaimItemSection.getSelectedList() != null && pendingClaimItemSection.getSelectedList().size() != 0){
            ShipmentManager.build(pendingClaimItemSection.getSelectedList(), this, this);
            findViewById(R.id.warranty_claim_ship).setEnabled(false);
        }else {
            Log.w("selectedList","empty");
        }

    }

    public void dismissActivity() {
        finish();
    }

    @Override
    public void onRemovedTireInformationAdd(RemovedTireModel removedTireModel) {
        // The list is created on the first entry, and entries accumulate for the life of the
        // activity.
        if (removedTireModelList == null)
            removedTireModelList = new ArrayList<>();
        removedTireModelList.add(removedTireModel);
    }

    /**
     * Writes the new claim date for the draft with this offline UUID, then reloads the summary.
     * That reload also requests the submitted claims again.
     */
    @Override
    public void onDataPass(WCListItem wcListItem) {
        wcListItemDao.updateWCListItem(wcListItem.getOfflineUuid(),wcListItem.getClaimDate());
        updateSummaryScreen();
    }

    /**
     * One section class serves both lists. The type field, "draft" or "submitted", switches date
     * formatting, how delete works and whether a tap selects the row or is refused.
     */
    private class DraftClaimItemSection extends StatelessSection {
        String title;
        List<WCListItem> list;
        private boolean selectMode;
        List<WCListItem> selectedList = new ArrayList<>();
        String type;



        /**
         * The list is stored by reference, not copied, so changes made by the caller to that list
         * show up in the section after the adapter is notified.
         */
        DraftClaimItemSection(String title, List<WCListItem> list,String type) {
            super(new SectionParameters.Builder(R.layout.section_claim_item)
                    .headerResourceId(R.layout.section_claim_header)
                    .build());

            this.title = title;
            this.list = list;
            this.type = type;

        }

        /**
         * Entering select mode replaces selectedList with a new list instead of clearing it. Any
         * list handed out earlier keeps its contents. Leaving select mode empties the current list
         * in place.
         */
        public void setSelectMode(boolean selectMode) {
            this.selectMode = selectMode;
            if (selectMode) {
                selectedList = new ArrayList<>();
            } else {
                selectedList.clear();
            }
        }

        public boolean getSelectMode() {
            return this.selectMode;
        }

        @Override
        public int getContentItemsTotal() {
            return list.size();
        }

        @Override
        public RecyclerView.ViewHolder getItemViewHolder(View view) {
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            final WCListItem item = list.get(position);

            itemHolder.offlineClaimValueView.setText(item.getClaimStatus());
            // Draft dates are shown as stored. Submitted dates are parsed from MM/dd/yyyy and
            // shown in the month-name form.
            if(type.equals("draft")){
                itemHolder.dateView.setText(item.getClaimDate());
            }else {
                try {
                    date = originalFormat.parse(item.getClaimDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                itemHolder.dateView.setText(targetFormat.format(date));
            }

            itemHolder.shipToValueView.setText(item.getDlrST());
            // An empty reference or associate number is shown as the N/A string instead of a blank
            // field.
            if (item.getCustRefNumber().equals("")) {
                itemHolder.referenceValueView.setText(getString(R.string.n_a));
            } else {
                itemHolder.referenceValueView.setText(item.getCustRefNumber());
            }
            if (item.getAssocDlrNumber().equals("")) {
                itemHolder.associateValueView.setText(getString(R.string.n_a));
            } else {
                itemHolder.associateValueView.setText(item.getAssocDlrNumber());
            }

            // A row counts as an unsaved draft when its status is the localized save string,
            // "Save", or "Sauvegarder" in any case. createNewClaim stores the localized string, so
            // drafts made under English or French settings both match. Other rows show their claim
            // number and, when given, a status color, which must be a string Color.parseColor
            // accepts.
            if(item.getClaimStatus().equals(getString(R.string.save))||item.getClaimStatus().equals("Save") || item.getClaimStatus().equalsIgnoreCase("Sauvegarder")){
                itemHolder.offlineClaimView.setText(getString(R.string.offline_claim));
            }else {
                itemHolder.offlineClaimView.setText(item.getClaimNumber());
                if(item.getColor() != null && !item.getColor().equals("")){
                    itemHolder.offlineClaimValueView.setTextColor(Color.parseColor(item.getColor()));
                }
            }
            itemHolder.shipToView.setText(getString(R.string.ship_to));
            itemHolder.referenceView.setText(getString(R.string.reference));
            itemHolder.associateView.setText(getString(R.string.associate));
            // Rows are recycled, so every bind sets the background explicitly; otherwise a reused
            // view could keep another claim's gray highlight. Gray needs select mode on, a
            // nonempty submitted selection, and this item in this section's selection.
            if (pendingClaimItemSection.getSelectedList().size() != 0 && selectMode) {

                if (checkContains(item)) {
                    itemHolder.rootView.findViewById(R.id.shipment_list_layouts).setBackgroundColor(getColor(R.color.colorBGGray));
                } else {
                    itemHolder.rootView.findViewById(R.id.shipment_list_layouts).setBackgroundColor(Color.WHITE);
                }

            } else {
                itemHolder.rootView.findViewById(R.id.shipment_list_layouts).setBackgroundColor(Color.WHITE);
            }

            // For drafts the index is searched again by offline UUID because position was captured
            // at bind time and may be stale after earlier removals; if no match is found, position
            // is used. The claim is deleted from all four local tables before leaving the list.
            // getPositionInAdapter turns the section index into an adapter index that counts
            // headers. Example: with 5 drafts, removing index 1 leaves 4, and 4 − 1 = 3 rows from
            // index 1 on are rebound so their captured positions are refreshed.
            itemHolder.deleteButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(type.equals("draft")){
                        int removeIndex = position;
                        for(int i = 0; i < list.size(); i++){
                            if(list.get(i).getOfflineUuid().equals(item.getOfflineUuid())){
                                removeIndex = i;
                                break;
                            }
                        }
                        wcListItemDao.deleteWCListItemBasedonOffLineUUID(item.getOfflineUuid());
                        wcResponseDao.deleteWCResponseBasedonOffLineUUID(item.getOfflineUuid());
                        removedTireListItemDao.deleteWCListItemBasedonOfflineUUID(item.getOfflineUuid());
                        removedTireResponseDao.deleteWCResponseBasedonOffLineUUID(item.getOfflineUuid());
                        list.remove(removeIndex);
                        sectionAdapter.notifyItemRemoved(sectionAdapter.getPositionInAdapter(DraftClaimItemSection.this, removeIndex));
                        sectionAdapter.notifyItemRangeChanged(sectionAdapter.getPositionInAdapter(DraftClaimItemSection.this, removeIndex), list.size() - removeIndex);
                        // In two-pane mode every fragment is removed, whichever claim it shows, so
                        // the detail pane does not keep showing the deleted draft.
                        if(isTwoPane){
                            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                            if(fragmentList != null){
                                for(Fragment fragment : fragmentList){
                                    getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                                }
                            }
                        }
                    }else {
                        // A submitted claim is deleted on the server. The row stays until the
                        // "deleteclaim" branch of externalRequestHandler reads deletedRemoteItem
                        // and removes it.
                        WCDeleteManager.deleteOnline(item,context,context);
                        deletedRemoteItem = item;
                    }


                }
            });

            itemHolder.claim_surface_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Outside select mode a tap opens the claim, but only while the swipe layout
                    // is closed, so a tap with the delete button showing does nothing. In two-pane
                    // mode a draft already shown in the detail container is saved before it is
                    // replaced.
                    if (!selectMode) {

                        if (item.getClaimStatus().equals(getString(R.string.save)) ||item.getClaimStatus().equals("Save") || item.getClaimStatus().equalsIgnoreCase("Sauvegarder")) {
                            if(isTwoPane && getSupportFragmentManager().findFragmentByTag("draftClaimFragment") != null){
                                DraftClaimFragment currentDraftClaimFragment = (DraftClaimFragment) getSupportFragmentManager().findFragmentByTag("draftClaimFragment");
                                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.detail_claim_container);
                                if(currentDraftClaimFragment != null && fragment instanceof  DraftClaimFragment) {
                                    currentDraftClaimFragment.saveClaim();
                                }
                            }
                            DraftClaimFragment draftClaimFragment = DraftClaimFragment.newInstance(item.getOfflineUuid(), "y");
                            // isEditMode is a static flag on DraftClaimFragment, set before the
                            // transaction commits.
                            DraftClaimFragment.isEditMode = true;
                            if(itemHolder.claimSwipeLayout.getOpenStatus()== SwipeLayout.Status.Close){
                                if(isTwoPane){
                                    getSupportFragmentManager().beginTransaction()
                                            .replace(R.id.detail_claim_container, draftClaimFragment, "draftClaimFragment")
                                            .addToBackStack("draftClaimFragment")
                                            .commit();
                                }else {
                                    getSupportFragmentManager().beginTransaction()
                                            .replace(android.R.id.content, draftClaimFragment, "draftClaimFragment")
                                            .addToBackStack("draftClaimFragment")
                                            .commit();
                                }
                            }
                        } else {
                            // For a submitted claim, the cached response and removed-tire rows
                            // stored under this claim's uuid are deleted first. The fetched detail
                            // then replaces them, and the fragment is opened from the response
                            // handler.
                            if(itemHolder.claimSwipeLayout.getOpenStatus()== SwipeLayout.Status.Close){
                                WCResponseDao wcResponseDao = new WCResponseDao(context,true);
                                RemovedTireListItemDao removedTireListItemDao = new RemovedTireListItemDao(context,true);
                                RemovedTireResponseDao removedTireResponseDao = new RemovedTireResponseDao(context,true);
                                wcResponseDao.deleteWCResponseBasedonOnLineUUID(item.getUuid());
                                removedTireResponseDao.deleteWCResponseBasedonOffLineUUID(item.getUuid());
                                removedTireListItemDao.deleteWCListItemBasedonOfflineUUID(item.getUuid());
                                fetchIndividualClaimFromApi(item);
                            }

                        }
                    } else {
                        // In select mode draft rows are refused with a message. Submitted rows
                        // toggle in or out of the selection, and their background is set directly,
                        // without waiting for a rebind.
                        if(type.equals("draft")){
                            CommonUtil.displayErrorMessage(getString(R.string.draft_claim_cannot_be_shipped),context);
                            return;
                        }
                        if (checkContains(item)) {
                            itemHolder.rootView.findViewById(R.id.shipment_list_layouts).setBackgroundColor(Color.WHITE);
                            removeWCListItemObject(item);
                        } else {
                            itemHolder.rootView.findViewById(R.id.shipment_list_layouts).setBackgroundColor(getColor(R.color.colorBGGray));
                            selectedList.add(item);
                        }
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
            return new HeaderViewHolder(view);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {

            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            headerHolder.tvTitle.setText(title);
        }

        /**
         * Matches by uuid rather than object identity, so an item from a refreshed list still
         * counts as selected if a selected object has the same uuid.
         */
        private boolean checkContains(WCListItem selectedItem) {
            if(selectedList != null){
                for (WCListItem item : selectedList) {
                    if (item.getUuid().equals(selectedItem.getUuid())) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Removes every entry with the same uuid. Iterator.remove is used because removing through
         * the list during a for-each loop would throw ConcurrentModificationException.
         */
        private void removeWCListItemObject(WCListItem selectedItem) {
            Iterator<WCListItem> iter = selectedList.iterator();
            while (iter.hasNext()) {
                if (iter.next().getUuid().equals(selectedItem.getUuid())) {
                    iter.remove();
                }
            }

        }

        public List<WCListItem> getSelectedList() {
            return selectedList;
        }

        /**
         * Only swaps the reference; the caller must notify the adapter before the change shows.
         */
        public void setList(List<WCListItem> list) {
            this.list = list;
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;

        HeaderViewHolder(View view) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView offlineClaimView;
        private final TextView dateView;
        private final TextView shipToView;
        private final TextView referenceView;
        private final TextView associateView;

        private final TextView offlineClaimValueView;
        private final TextView shipToValueView;
        private final TextView referenceValueView;
        private final TextView associateValueView;
        private final TextView arrowIcon;
        private final Button deleteButtonView;
        private LinearLayout claim_surface_layout;
        private final View rootView;
        private SwipeLayout claimSwipeLayout;

        /**
         * Caches the row's subviews once per holder, so binding does no id lookups except the
         * background layout.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            offlineClaimView = (TextView) itemView.findViewById(R.id.offline_claim);
            dateView = (TextView) itemView.findViewById(R.id.time);
            shipToView = (TextView) itemView.findViewById(R.id.shipto);
            referenceView = (TextView) itemView.findViewById(R.id.reference);
            associateView = (TextView) itemView.findViewById(R.id.associate);
            offlineClaimValueView = (TextView) itemView.findViewById(R.id.offline_claim_status);
            shipToValueView = (TextView) itemView.findViewById(R.id.shipto_number);
            referenceValueView = (TextView) itemView.findViewById(R.id.reference_value);
            associateValueView = (TextView) itemView.findViewById(R.id.associte_value);

            arrowIcon = (TextView) itemView.findViewById(R.id.arrow_icon);
            deleteButtonView = (Button) itemView.findViewById(R.id.delete_draft_claim);
            claim_surface_layout = (LinearLayout) itemView.findViewById(R.id.claim_surface_view);
            // claimSwipeLayout is the child with id rootView, not the rootView field, which holds
            // the whole item view.
            claimSwipeLayout = (SwipeLayout) itemView.findViewById(R.id.rootView);
        }
    }

    /**
     * super is not called, so the back key neither finishes the activity nor pops fragments from
     * the back stack here.
     */
    @Override
    public void onBackPressed() {
        Log.e("onbackpressed","warrantyclaim");
    }

    /**
     * Both sections are rebuilt on every change of text, so select mode and any selection are
     * dropped while typing. The layout manager and adapter are set again to show the new sections.
     */
    void onSearchViewTextChanged(CharSequence query, int start, int count, int after) {
        List<WCListItem> draftSearchResults = findClaim(query.toString().toLowerCase(), "draft");
        List<WCListItem> submittedSearchResults = findClaim(query.toString().toLowerCase(), "submitted");

        sectionAdapter.removeAllSections();
        draftClaimItemSection = new DraftClaimItemSection(getString(R.string.draft_claims), draftSearchResults,"draft");
        sectionAdapter.addSection(draftClaimItemSection);
        pendingClaimItemSection = new DraftClaimItemSection(getString(R.string.my_warranty_claim), submittedSearchResults,"submitted");
        sectionAdapter.addSection(pendingClaimItemSection);
        warranty_claim_recycler.setLayoutManager(new LinearLayoutManager(this));
        warranty_claim_recycler.setAdapter(sectionAdapter);

    }

    /**
     * An empty query returns the full list: drafts read fresh from the DAO, without the
     * newest-first sort, and for submitted claims the listSubmitted object itself. Otherwise,
     * fields are lowercased and matched as substrings of the lowercased query; for example, a
     * reference "PO-77A" matches the query "77a". Drafts are matched on their claim and create
     * date strings, submitted claims on the raw claim date.
     */
    private List<WCListItem> findClaim(String query, String type) {
        List<WCListItem> searchResult = new ArrayList<>();
        if (!query.equals("")) {
            List<WCListItem> totalList = new ArrayList<>();
            if(type.equalsIgnoreCase("draft")){
                UserResponseDAO userResponseDAO = new UserResponseDAO(this, false);
                totalList.addAll(wcListItemDao.findWCListItembasedonUserId(userResponseDAO.getUserResponseData().getUserId()));
            }else {
                totalList.addAll(listSubmitted);
            }
            for (WCListItem item : totalList) {
                if(type.equalsIgnoreCase("draft")){
                    if (item.getClaimNumber().toLowerCase().contains(query) || item.getAssocDlrNumber().toLowerCase().contains(query) || item.getCustRefNumber().toLowerCase().contains(query) || item.getDlrST().toLowerCase().contains(query)||item.getClaimStatus().toLowerCase().contains(query) || item.getClaimDateStr().toLowerCase().contains(query) || item.getCreateDateStr().toLowerCase().contains(query)) {
                        searchResult.add(item);
                    }
                }else {
                    if (item.getClaimNumber().toLowerCase().contains(query) || item.getAssocDlrNumber().toLowerCase().contains(query) || item.getCustRefNumber().toLowerCase().contains(query) || item.getDlrST().toLowerCase().contains(query)||item.getClaimStatus().toLowerCase().contains(query) || item.getClaimDate().toLowerCase().contains(query)) {
                        searchResult.add(item);
                    }
                }

            }
        } else {
            if(type.equals("draft")){
                UserResponseDAO userResponseDAO = new UserResponseDAO(this, false);
                return wcListItemDao.findWCListItembasedonUserId(userResponseDAO.getUserResponseData().getUserId());
            }else {
                return listSubmitted;
            }
        }
        return searchResult;
    }
    /**
     * Two-pane mode always creates and opens a new draft. In single-pane mode, index is the back
     * stack count minus one, so an empty stack gives −1, no tag, and a new draft replaces the
     * content. Any existing entry means a fragment already covers the list, and nothing happens;
     * createNewClaim is never reached, so no draft row is saved.
     */
    public void navitateToDraftClaim() {
        if (isTwoPane) {
            DraftClaimFragment draftClaimFragment = DraftClaimFragment.newInstance(createNewClaim(), "y");
            DraftClaimFragment.isEditMode = true;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.detail_claim_container, draftClaimFragment, "draftClaimFragment")
                    .addToBackStack("draftClaimFragment")
                    .commit();
        } else {
            int index = getSupportFragmentManager().getBackStackEntryCount() - 1;
            ArrayList<String> fragmentTag = new ArrayList<>();
            if(index >= 0 && getSupportFragmentManager().getBackStackEntryAt(index) != null){
                fragmentTag.add(getSupportFragmentManager().getBackStackEntryAt(index).getName());
            }
            if (fragmentTag.size() == 0) {
                DraftClaimFragment draftClaimFragment = DraftClaimFragment.newInstance(createNewClaim(), "y");
                DraftClaimFragment.isEditMode = true;
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, draftClaimFragment, "draftClaimFragment")
                        .addToBackStack("draftClaimFragment")
                        .commit();
            }

        }
    }

    /**
     * Builds a local draft with a random offline UUID, the localized save status and the
     * offline-claim label as its number. It is saved before the UUID is returned, so
     * DraftClaimFragment can load it by that UUID.
     */
    private String createNewClaim() {
        UserResponseDAO userResponseDAO = new UserResponseDAO(this, true);
        WCListItem wcListItem = new WCListItem();
        wcListItem.location = "local";
        wcListItem.setClaimNumber(getString(R.string.offline_claim));
        wcListItem.offlineUser = userResponseDAO.getUserResponseData().getUserId();
        wcListItem.setOfflineUuid(UUID.randomUUID().toString());
        wcListItem.setClaimStatus(getString(R.string.save));
        // OMD users: when the ship-to override flag is set and the override number is empty, the
        // WDA ship-to is used. Otherwise the saved "omd_ship_to" preference is used if nonempty,
        // or the WDA ship-to. The associate number comes from the user record.
        if (userResponseDAO.getUserResponseData().getUserIsAnOMD().toLowerCase().equals("y")) {
            if(userResponseDAO.getUserResponseData().isDealerShipToOverrided){
                if(userResponseDAO.getUserResponseData().shipToNumberOverride == null || userResponseDAO.getUserResponseData().shipToNumberOverride.equals("")){
                    wcListItem.setDlrST(userResponseDAO.getUserResponseData().getWdaSTNumber());
                }else {
                    if(!preferenceManager.getValue("omd_ship_to","").equals("")){
                        wcListItem.setDlrST(preferenceManager.getValue("omd_ship_to",""));
                    }else {
                        wcListItem.setDlrST(userResponseDAO.getUserResponseData().getWdaSTNumber());
                    }

                }
            }else {
                if(!preferenceManager.getValue("omd_ship_to","").equals("")){
                    wcListItem.setDlrST(preferenceManager.getValue("omd_ship_to",""));
                }else {
                    wcListItem.setDlrST(userResponseDAO.getUserResponseData().getWdaSTNumber());
                }
            }
            wcListItem.setAssocDlrNumber(userResponseDAO.getUserResponseData().associateNo);
        } else {
            PreferenceManager preferenceManager = CommonUtil.getPerferencesInstance(this);
            // With no saved dealer ship-to, the draft gets that empty value and the user's own
            // associate number.
            if(preferenceManager.getValue("dealer_st","").equals("")){
                wcListItem.setDlrST(preferenceManager.getValue("dealer_st",""));
                wcListItem.setAssocDlrNumber(userResponseDAO.getUserResponseData().associateNo);
            }else {
                // The user's ship-to list is stored as JSON. The dealer matching the saved ship-to
                // is looked up, and that dealer's associate list, also JSON, is searched for the
                // saved associate ship-to. No associate match gives "", and no dealer match leaves
                // both fields "".
                String btUserStList = userResponseDAO.getUserResponseData().getBtUserStList();
                // The anonymous TypeToken subclass keeps the generic List<STDealer> type, so Gson
                // builds typed elements instead of maps.
                Type stDealerType = new TypeToken<List<STDealer>>() {
                }.getType();
                gson = new Gson();
                List<STDealer> stDealerList = gson.fromJson(btUserStList, stDealerType);

                STDealer stDealer = getStDealerWithSt(preferenceManager.getValue("dealer_st",""),stDealerList);
                if(stDealer != null){
                    wcListItem.setDlrST(stDealer.getStNumber());
                    String asscDealer = stDealer.getAsscSTList();
                    Type associateDealerType = new TypeToken<List<AssociateDealer>>() {
                    }.getType();
                    List<AssociateDealer> associateDealerList = gson.fromJson(asscDealer, associateDealerType);
                    AssociateDealer associateDealer = getAssociateDealerWithStNumber(associateDealerList,preferenceManager.getValue("associate_st",""));
                    if(associateDealer == null){
                        wcListItem.setAssocDlrNumber("");
                    }else {
                        wcListItem.setAssocDlrNumber(associateDealer.getStNumber());
                    }
                }else {
                    wcListItem.setAssocDlrNumber("");
                    wcListItem.setDlrST("");
                }
            }
        }

        WCListItemDao wcListItemDao = new WCListItemDao(WarrantyClaimActivity.this, true);
        wcListItemDao.save(wcListItem);
        return wcListItem.getOfflineUuid();
    }

    /**
     * Called when a fragment changes a draft. It reloads and sorts the drafts into the existing
     * draft section, requests the submitted list again (which updateUI applies later), closes the
     * progress dialog and redraws.
     */
    @Override
    public void updateSummaryScreen() {
        isUpdateScreen = true;
        final Comparator newestFirstComparator = new Comparator<WCListItem>() {
            @Override
            public int compare(WCListItem o1, WCListItem o2) {
                return -o1.getCreateDate().compareTo(o2.getCreateDate());
            }
        };

        UserResponseDAO userResponseDAO = new UserResponseDAO(this, false);
        List<WCListItem> localListItems = wcListItemDao.findWCListItembasedonUserId(userResponseDAO.getUserResponseData().getUserId());
        Collections.sort(localListItems, newestFirstComparator);
        draftClaimItemSection.setList(localListItems);
        getSubmittedClaimList();
        CommonUtil.ShowProcessDialog(this, false, 0);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void externalRequestHandler(String response, String tag) {
        // The progress dialog is closed for every tag except the notification request.
        if(!tag.contains("notificationService")){
            CommonUtil.ShowProcessDialog(this, false, 0);
        }
        if (tag.equals("retrieveRemoteClaims")) {
            Log.e("get remote claims",System.currentTimeMillis()+"");
            ClaimRetrieve claimRetrieve = (ClaimRetrieve) eWarrantyApplicationController.getFromJSON(response, ClaimRetrieve.class);
            // The array is wrapped in a new ArrayList because a list from Arrays.asList has a
            // fixed size. The iterator removal in the "deleteclaim" branch needs a list that can
            // shrink.
            listSubmitted = new ArrayList<WCListItem>(Arrays.asList(claimRetrieve.getClaimsList()));
            updateUI();
        } else if(tag.equals("notificationService")) {
            NotificationResponse notificationResponse = (NotificationResponse) eWarrantyApplicationController.getFromJSON(response, NotificationResponse.class);
            // The notice is shown only when the first response message equals the localized
            // success string and the message text is nonempty.
            if(notificationResponse.getRespMessage()[0].equals(getString(R.string.success)) && notificationResponse.getNotificationMsg() != null && !notificationResponse.getNotificationMsg().isEmpty()){
                showNotificationAlert(notificationResponse);
            }
        } else if (tag.equals("build")) {
            ShipmentBuildResponse shipmentBuildResponse = (ShipmentBuildResponse) eWarrantyApplicationController.getFromJSON(response, ShipmentBuildResponse.class);
            // Success is accepted as the localized string or "success" in any case. The shipment
            // screen always replaces the whole content, even in two-pane mode. On failure, all
            // response messages are joined one per line and the submitted list is redrawn. The
            // ship button is enabled again on either outcome.
            if (shipmentBuildResponse.getRespMessage()[0].equals(getString(R.string.success)) || shipmentBuildResponse.getRespMessage()[0].equalsIgnoreCase("success")) {
                // The selection is handed to the shipment screen before it is cleared. The
                // fragment keeps a JSON copy of it, so the clear leaves that copy intact.
                ShipmentFragment shipmentFragment = ShipmentFragment.newInstance(pendingClaimItemSection.getSelectedList());
                shipmentFragment.shipmentBuildResponse = shipmentBuildResponse;
                pendingClaimItemSection.getSelectedList().clear();
                pendingClaimItemSection.setSelectMode(false);
                draftClaimItemSection.setSelectMode(false);
                selectButton.setBackgroundColor(getColor(R.color.colorPrimary));
                selectButton.setTextColor(getColor(R.color.white));
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, shipmentFragment, "shipmentFragment")
                        .addToBackStack("shipmentFragment")
                        .commit();
            } else {
                CommonUtil.displayErrorMessage(TextUtils.join("\n", shipmentBuildResponse.getRespMessage()), context);
                updateUI();
            }
            findViewById(R.id.warranty_claim_ship).setEnabled(true);

        } else if (tag.equals("deleteclaim")) {
            WCDeleteResponse wcDeleteResponse = (WCDeleteResponse) eWarrantyApplicationController.getFromJSON(response, WCDeleteResponse.class);
            if (wcDeleteResponse.getRespMessage()[0].equals(getString(R.string.success))) {
                // Entries whose uuid matches deletedRemoteItem are removed from the submitted
                // list, which is set back into its section and redrawn. The success alert names
                // the claim number before the reference is cleared. With no remembered item
                // nothing changes.
                if (listSubmitted != null && deletedRemoteItem != null) {
                    Iterator<WCListItem> iter = listSubmitted.iterator();
                    while (iter.hasNext()) {
                        if (iter.next().getUuid().equals(deletedRemoteItem.getUuid())) {
                            iter.remove();
                        }
                    }
                    pendingClaimItemSection.setList(listSubmitted);
                    sectionAdapter.notifyDataSetChanged();
                    CommonUtil.showAlertDialog(getString(R.string.success), deletedRemoteItem.getClaimNumber() + " " + getString(R.string.deleted), context);
                    deletedRemoteItem = null;
                }
            } else {
                CommonUtil.displayErrorMessage(TextUtils.join("\n", wcDeleteResponse.getRespMessage()), context);
            }

        } else if (tag.equals("fetchIndividualClaimDetails")) {
            // Before the detail is stored, it takes claimCreatedByAssociate from the submitted row
            // with the same claim number, if there is one. Whatever uuid getWCResponse returns is
            // cleared from the three local tables first, so old cached rows are not mixed with the
            // new detail.
            ClaimDetail claimDetail = (ClaimDetail) eWarrantyApplicationController.getFromJSON(response, ClaimDetail.class);
            if (claimDetail != null) {
                WCResponseDao wcResponseDao = new WCResponseDao(WarrantyClaimActivity.this, true);
                for(WCListItem wcListItem : listSubmitted){
                    if(wcListItem.getClaimNumber().equals(claimDetail.getWcResponse().getClaimNumber())){
                        claimDetail.getWcResponse().setClaimCreatedByAssociate(wcListItem.getClaimCreatedByAssociate());
                        break;
                    }
                }
                String offLineUuid = wcResponseDao.getWCResponse();
                if (!CommonUtil.isNullorEmpty(offLineUuid)) {
                    removedTireListItemDao.deleteWCListItemBasedonOfflineUUID(offLineUuid);
                    removedTireResponseDao.deleteWCResponseBasedonOffLineUUID(offLineUuid);
                    wcResponseDao.deleteWCResponseBasedonOnLineUUID(offLineUuid);
                }

                try {
                    // Claim and purchase dates are converted from MM/dd/yyyy to MMM dd, yyyy to
                    // match the display format; one that does not parse (a fleet claim has no
                    // purchase date) is kept as sent.
                    date = originalFormat.parse(claimDetail.getWcResponse().getClaimDate());
                    claimDetail.getWcResponse().setClaimDate(targetFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    date = originalFormat.parse(claimDetail.getWcResponse().getPurchaseDate());
                    claimDetail.getWcResponse().setPurchaseDate(targetFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Installed tires are copied into dot1 to dot6 by their line number "1" to "6".
                // Other line numbers are ignored.
                if (claimDetail.getWcResponse().getInstalledTires() != null && claimDetail.getWcResponse().getInstalledTires().size() != 0) {
                    for (WCInstalledTiresResponse wcInstalledTiresResponse : claimDetail.getWcResponse().getInstalledTires()) {
                        if (wcInstalledTiresResponse.getLineNumber().equals("1")) {
                            claimDetail.getWcResponse().setDot1(wcInstalledTiresResponse.getInstalledTireDOT());
                        }
                        if (wcInstalledTiresResponse.getLineNumber().equals("2")) {
                            claimDetail.getWcResponse().setDot2(wcInstalledTiresResponse.getInstalledTireDOT());
                        }
                        if (wcInstalledTiresResponse.getLineNumber().equals("3")) {
                            claimDetail.getWcResponse().setDot3(wcInstalledTiresResponse.getInstalledTireDOT());
                        }
                        if (wcInstalledTiresResponse.getLineNumber().equals("4")) {
                            claimDetail.getWcResponse().setDot4(wcInstalledTiresResponse.getInstalledTireDOT());
                        }
                        if (wcInstalledTiresResponse.getLineNumber().equals("5")) {
                            claimDetail.getWcResponse().setDot5(wcInstalledTiresResponse.getInstalledTireDOT());
                        }
                        if (wcInstalledTiresResponse.getLineNumber().equals("6")) {
                            claimDetail.getWcResponse().setDot6(wcInstalledTiresResponse.getInstalledTireDOT());
                        }
                    }
                }

                // Each return line becomes a RemovedTireResponse and RemovedTireListItem pair that
                // share one new random uuid. Both are keyed by the claim's online uuid in their
                // offline-UUID field, so the fragment can find them the same way it finds a
                // draft's rows.
                wcResponseDao.save(claimDetail.getWcResponse());
                List<WCReturnInformationResponse> wcReturnInformationResponseList = claimDetail.getWcResponse().getDtlList();
                RemovedTireResponseDao removedTireResponseDao = new RemovedTireResponseDao(WarrantyClaimActivity.this, true);
                RemovedTireListItemDao removedTireListItemDao = new RemovedTireListItemDao(WarrantyClaimActivity.this, true);
                if (wcReturnInformationResponseList != null && wcReturnInformationResponseList.size() != 0) {
                    for (WCReturnInformationResponse wcReturnInformationResponse : wcReturnInformationResponseList) {
                        RemovedTireResponse removedTireResponse = new RemovedTireResponse();
                        removedTireResponse.setClaimType(wcReturnInformationResponse.getClaimType());
                        removedTireResponse.setRemovedMSPN(wcReturnInformationResponse.getRemovedMspn());
                        removedTireResponse.setDot(wcReturnInformationResponse.getDotTireNumber());
                        removedTireResponse.setRemovedTireMileage(wcReturnInformationResponse.getTireUsage());
                        removedTireResponse.setWheelPosition(wcReturnInformationResponse.getAxleNbrPosType());
                        removedTireResponse.setRemainingTreadDepth(wcReturnInformationResponse.getTreadDepthRemain());
                        removedTireResponse.setPercentageChargeCustomer(wcReturnInformationResponse.getPctCharged());
                        removedTireResponse.setPriceChargeCustomer(wcReturnInformationResponse.getDlrAmtCharged());
                        removedTireResponse.setClaimNumber(claimDetail.getWcResponse().getClaimNumber());
                        removedTireResponse.setOfflineUuid(claimDetail.getWcResponse().getOnlineUuid());
                        removedTireResponse.setIsClaimAllowedtoEdit(claimDetail.getWcResponse().getIsClaimAllowedtoEdit());
                        removedTireResponse.setRemovalArea(wcReturnInformationResponse.getRemovalAreaCode());
                        removedTireResponse.setTireCondCode(wcReturnInformationResponse.getTireCondCode());
                        removedTireResponse.setLineNumber(wcReturnInformationResponse.getLineNumber());
                        removedTireResponse.setRetreadCount(wcReturnInformationResponse.getRetreadCount());
                        String uuid = UUID.randomUUID().toString();
                        removedTireResponse.setRemovedTireUuid(uuid);
                        removedTireResponseDao.save(removedTireResponse);

                        RemovedTireListItem removedTireListItem = new RemovedTireListItem();
                        removedTireListItem.setClaimType(wcReturnInformationResponse.getClaimType());
                        removedTireListItem.setDot(wcReturnInformationResponse.getDotTireNumber());
                        removedTireListItem.setWheelPosition(wcReturnInformationResponse.getAxleNbrPosType());
                        removedTireListItem.setRemainingTreadDepth(wcReturnInformationResponse.getTreadDepthRemain());
                        removedTireListItem.setMspn(wcReturnInformationResponse.getRemovedMspn());
                        removedTireListItem.setClaimNumber(claimDetail.getWcResponse().getClaimNumber());
                        removedTireListItem.setOfflineUuid(claimDetail.getWcResponse().getOnlineUuid());
                        removedTireListItem.setRemovedTireUuid(uuid);
                        removedTireListItem.setPercentageChargeConsumer(wcReturnInformationResponse.getPctCharged());
                        removedTireListItem.setPriceChargeConsumer(wcReturnInformationResponse.getDlrAmtCharged());
                        removedTireListItem.setTireCondCode(wcReturnInformationResponse.getTireCondCode());
                        removedTireListItem.setEditable(claimDetail.getWcResponse().getIsClaimAllowedtoEdit());
                        removedTireListItem.setRetreadCount(wcReturnInformationResponse.getRetreadCount());
                        removedTireListItemDao.save(removedTireListItem);
                    }
                }
            }
            if (claimDetail != null) {
                DraftClaimFragment draftClaimFragment = DraftClaimFragment.newInstance(claimDetail.getWcResponse().getOnlineUuid(), "y");
                // The fragment opens read-only only when the claim status is "DP" and the user is
                // an associate. For example, an associate opening a "DP" claim gets read-only; any
                // other status or user gets edit mode.
                DraftClaimFragment.isEditMode = claimDetail.getWcResponse().getClaimStatus().equals("DP") && preferenceManager.getValue("user_is_an_associate","").equals("Y") ? false : true;
                if (isTwoPane) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.detail_claim_container, draftClaimFragment, "draftClaimFragment")
                            .addToBackStack("draftClaimFragment")
                            .commit();
                } else {
                    getSupportFragmentManager().beginTransaction()
                            .replace(android.R.id.content, draftClaimFragment, "draftClaimFragment")
                            .addToBackStack("draftClaimFragment")
                            .commit();
                }
            }
        }
    }

    private void showNotificationAlert(NotificationResponse notificationResponse) {
        CommonUtil.showAlertDialog(getString(R.string.notification),notificationResponse.getNotificationMsg(),this);
    }

    /**
     * Points the submitted section at the current listSubmitted and redraws. It does nothing while
     * the list is null.
     */
    public void updateUI() {
        if(listSubmitted != null){
            pendingClaimItemSection.setList(listSubmitted);
            sectionAdapter.notifyDataSetChanged();
        }

    }

    public void setListSubmitted(List<WCListItem> listSubmitted) {
        this.listSubmitted = listSubmitted;
    }

    public List<WCListItem> getListSubmitted() {
        return this.listSubmitted;
    }

    private static boolean isOnlineIndividualClaim = false;

    /**
     * The shared body loses userId, and its language is replaced by the device locale joined as
     * lowercase language, "_", uppercase country; French in Canada gives "fr_CA". The claim's
     * identity and owner fields are added, and the response is tagged
     * "fetchIndividualClaimDetails".
     */
    public void fetchIndividualClaimFromApi(WCListItem wcListItem) {
        isOnlineIndividualClaim = true;
        UserResponseDAO userResponseDAO = new UserResponseDAO(this, true);
        UserResponse userResponse = userResponseDAO.getUserResponseData();
        JSONObject jsonBody = JSONBodyObject.getJsonBody(this);
        jsonBody.remove("userId");
        jsonBody.remove("language");
        CommonUtil.getPerferencesInstance(this);
        try {
            jsonBody.put("language", Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase());
            jsonBody.put("userIsAnAssociate",userResponse.getUserIsAnAssociate());
            jsonBody.put("userIsAnOMD",userResponse.getUserIsAnOMD());
            jsonBody.put("claimCreatedByAssociate",wcListItem.getClaimCreatedByAssociate());
            jsonBody.put("dlrST",wcListItem.getDlrST());
            jsonBody.put("assocDlrNumber", wcListItem.getAssocDlrNumber());
            jsonBody.put("claimNumber", wcListItem.getClaimNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ExternalRequest.postRequest(this, "https://prod.api.michelinb2b.com/b2bAPI/api/tcarWarrantyClaim/claimDetail", jsonBody, this, "fetchIndividualClaimDetails");
    }

    /**
     * Linear search returning the first dealer whose ship-to number equals number, or null when
     * none does.
     */
    public STDealer getStDealerWithSt(String number, List<STDealer> stDealerList) {
        for (STDealer std : stDealerList) {
            if (std.getStNumber().equals(number)) {
                return std;
            }
        }
        return null;
    }

    /**
     * Linear search returning the first associate with the given ship-to number. An empty list or
     * no match gives null.
     */
    public AssociateDealer getAssociateDealerWithStNumber(List<AssociateDealer> associateDealerList, String st) {
        if (associateDealerList.size() != 0) {
            for (AssociateDealer ad : associateDealerList) {
                if (ad.getStNumber().equals(st)) {
                    return ad;
                }
            }
        }
        return null;
    }

    public boolean isScreenLarge() {
        // screenLayout packs several fields into one int; masking keeps only the size bits, which
        // are compared with the large and extra-large constants.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE
                || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
