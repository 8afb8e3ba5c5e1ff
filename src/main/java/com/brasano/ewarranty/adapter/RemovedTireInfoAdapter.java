/*
 * Shows removed-tire records as swipeable RecyclerView rows, and lets the user open a tire's
 * details or delete it. Each bind turns stored codes into display text: wheel-position codes go
 * through wheelPositionMap, and one-letter claim types go through the stored claim type names.
 * Tapping a row that is swiped closed opens a RemovedTireInformationFragment, either in the detail
 * pane or over the whole content. Deleting a row first moves later line numbers, and their media
 * files, down by one. It then removes the tire's list-item and response records, the list entry
 * and the row. The holder constructor sets fleet mode from a preference, which relabels the charge
 * column and hides price.
 */
package com.brasano.ewarranty.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.bean.dao.EWarrantyClaimTypeDao;
import com.brasano.ewarranty.bean.dao.RemovedTireListItemDao;
import com.brasano.ewarranty.bean.dao.RemovedTireResponseDao;
import com.brasano.ewarranty.bean.model.ClaimType;
import com.brasano.ewarranty.bean.model.RemovedTireListItem;
import com.brasano.ewarranty.bean.response.RemovedTireResponse;
import com.brasano.ewarranty.fragments.RemovedTireInformationFragment;
import com.brasano.ewarranty.fragments.ReturnDetailsFragment;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The list is held by reference, so the removals on delete also change the caller's list.
 */
public class RemovedTireInfoAdapter extends RecyclerSwipeAdapter<RemovedTireInfoAdapter.ViewHolder> {
    List<RemovedTireListItem> removedTires;
    private Context mContext;
    OnItemClickListener mItemClickListener;
    /**
     * Maps wheel-position codes to localized labels. A code that is not a key is shown as stored.
     */
    HashMap<String, String> wheelPositionMap = new HashMap<>();
    PreferenceManager preferenceManager;
    /**
     * Only ViewHolder's constructor writes this, and only to true, so after one fleet holder is
     * built it stays true for this adapter.
     */
    Boolean isFleet = false;
    WarrantyClaimActivity warrantyClaimActivity;
    ReturnDetailsFragment returnDetailsFragment;
    /**
     * Static, so constructing another adapter replaces the listener for every instance.
     */
    static onDeleteItem deleteButtonListner;
    RemovedTireResponseDao removedTireResponseDao;
    RemovedTireListItemDao removedTireListItemDao;

    /**
     * Fills the code map with ten entries. It also installs a default row-click listener that
     * routes to goToShipmentDetails; SetOnItemClickListener can replace it.
     */
    public RemovedTireInfoAdapter(List<RemovedTireListItem> tires, Context mContext, ReturnDetailsFragment
            returnDetailsFragment, onDeleteItem deleteItemListner) {
        this.removedTires = tires;
        this.mContext = mContext;
        this.returnDetailsFragment = returnDetailsFragment;
        this.deleteButtonListner = deleteItemListner;
        wheelPositionMap = new HashMap<>();
        wheelPositionMap.put("SONE", mContext.getString(R.string.select_one));
        wheelPositionMap.put("LF", mContext.getString(R.string.left_front));
        wheelPositionMap.put("RF", mContext.getString(R.string.right_front));
        wheelPositionMap.put("LR", mContext.getString(R.string.left_rear));
        wheelPositionMap.put("RR", mContext.getString(R.string.right_rear));
        wheelPositionMap.put("2LI", mContext.getString(R.string.left_rear_inside_dual));
        wheelPositionMap.put("2RI", mContext.getString(R.string.right_rear_inside_dual));
        wheelPositionMap.put("2LO", mContext.getString(R.string.left_rear_outside_dual));
        wheelPositionMap.put("2RO", mContext.getString(R.string.right_rear_outside_dual));
        wheelPositionMap.put("SP", mContext.getString(R.string.spare));
        mItemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                goToShipmentDetails(position);
            }
        };
    }

    @Override
    public RemovedTireInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.child_removed_tire_info, viewGroup, false);
        return new RemovedTireInfoAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final RemovedTireInfoAdapter.ViewHolder holder, final int position) {
        // DOT is set as stored, with no empty check, unlike the fields below.
        holder.dot.setText(removedTires.get(position).getDot());
        if (CommonUtil.isNullorEmpty(removedTires.get(position).getMspn())) {
            holder.mspn.setText(" ");
        } else {
            holder.mspn.setText(removedTires.get(position).getMspn());
        }
        if (CommonUtil.isNullorEmpty(removedTires.get(position).getClaimType())) {
            holder.claimType.setText(" ");
        } else {
            // Any claim type longer than one character is treated as a full name and shown
            // unchanged.
            if (removedTires.get(position).getClaimType().length() != 1) {
                holder.claimType.setText(removedTires.get(position).getClaimType());
            } else if (removedTires.get(position).getClaimType().length() == 1) {
                // A one-letter code such as "X" shows the first stored claim type name that starts
                // with "X", or an empty text if none does.
                String claimType = findClaimName(removedTires.get(position).getClaimType());
                holder.claimType.setText(claimType);
            }
        }
        if (CommonUtil.isNullorEmpty(removedTires.get(position).getWheelPosition())) {
            holder.wheelPosition.setText(" ");
        } else {
            // An unmapped code such as "3LI" shows as "3LI"; a mapped one such as "LF" shows the
            // left-front label.
            if (wheelPositionMap.get(removedTires.get(position).getWheelPosition()) == null) {
                holder.wheelPosition.setText(removedTires.get(position).getWheelPosition());
            } else {
                holder.wheelPosition.setText(wheelPositionMap.get(removedTires.get(position).getWheelPosition()));
            }

        }
        // A null condition code counts as empty, like a null reason.
        if ((removedTires.get(position).getReasonForRemoval() == null || removedTires.get(position).getReasonForRemoval().equals("")) && CommonUtil.isNullorEmpty(removedTires.get(position).getTireCondCode())) {
            holder.removalReason.setText(" ");
        } else {
            String reason = "";
            // The claim type resolves to a name only when it is a single letter that matches a
            // stored name. Otherwise, for example for a full name or for null, the raw removal
            // reason is shown. A resolved name looks up the reason text by claim name and tire
            // condition code.
            if (CommonUtil.isNullorEmpty(findClaimName(removedTires.get(position).getClaimType()))) {
                reason = removedTires.get(position).getReasonForRemoval();
                holder.removalReason.setText(reason);
            } else {
                reason = new EWarrantyClaimTypeDao(mContext, false).findReasonObjectForClaimTypeAndReasonCode(findClaimName(removedTires.get(position).getClaimType()), removedTires.get(position).getTireCondCode());
                holder.removalReason.setText(reason);
            }
        }
        if (CommonUtil.isNullorEmpty(removedTires.get(position).getRemainingTreadDepth())) {
            holder.remainintTreadDepth.setText(" ");
        } else {
            holder.remainintTreadDepth.setText(removedTires.get(position).getRemainingTreadDepth());
        }
        if (CommonUtil.isNullorEmpty(removedTires.get(position).getPercentageChargeConsumer())) {
            holder.percentCharge.setText(" ");
        } else {
            holder.percentCharge.setText(removedTires.get(position).getPercentageChargeConsumer());
        }

        // In fleet mode the holder never looked up priceCharge, so it is null and must not be
        // touched.
        if (!isFleet) {
            if (CommonUtil.isNullorEmpty(removedTires.get(position).getPriceChargeConsumer())) {
                holder.priceCharge.setText(" ");
            } else {
                holder.priceCharge.setText(removedTires.get(position).getPriceChargeConsumer());
            }
        }
        // In LayDown mode the bottom view with the delete button stays fixed while the surface
        // slides over it.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        holder.swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {

            }
        });
        holder.swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
            @Override
            public void onDoubleClick(SwipeLayout layout, boolean surface) {

            }
        });


        holder.return_details_surface_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The fragment is built from this row's offline UUID and removed-tire UUID.
                RemovedTireInformationFragment removedTireInformationFragment = RemovedTireInformationFragment.newInstance(removedTires.get(position).getOfflineUuid(), removedTires.get(position).getRemovedTireUuid(), "y");
                // The cast needs the adapter's context to be a WarrantyClaimActivity, or it throws
                // ClassCastException.
                warrantyClaimActivity = (WarrantyClaimActivity) mContext;
                // Navigation happens only when the row is swiped closed, so a tap on a row showing
                // its delete button does nothing.
                if (holder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                    // In two-pane layout the detail container is replaced; otherwise the whole
                    // content is. Both go on the back stack, so Back returns to this list.
                    if (WarrantyClaimActivity.isTwoPane) {
                        warrantyClaimActivity.getSupportFragmentManager().beginTransaction().replace(R.id.detail_claim_container, removedTireInformationFragment, "RemovedTireInformationFragment").addToBackStack("RemovedTireInformationFragment").commit();
                    } else {
                        warrantyClaimActivity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, removedTireInformationFragment, "RemovedTireInformationFragment").addToBackStack("RemovedTireInformationFragment").commit();
                    }
                }
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the swipe item manager to stop tracking this row before its data is
                // removed.
                mItemManger.removeShownLayouts(holder.swipeLayout);
                // Line numbers are renumbered before the records are deleted, because
                // closeLineNumberGap() reads this tire's own response to learn its line number.
                closeLineNumberGap(removedTires.get(position).getRemovedTireUuid(), removedTires.get(position).getOfflineUuid());
                removedTireResponseDao = new RemovedTireResponseDao(mContext, true);
                removedTireListItemDao = new RemovedTireListItemDao(mContext, true);
                // Both stored records for the tire are deleted by its removed-tire UUID.
                removedTireListItemDao.deleteWCListItemBasedonRemovedTireUUID(removedTires.get(position).getRemovedTireUuid());
                removedTireResponseDao.deleteWCResponseBasedonRemovedTireUUID(removedTires.get(position).getRemovedTireUuid());
                // position is the index captured at bind time. Rebinding the rows after it is what
                // keeps their captured indices current.
                removedTires.remove(position);
                notifyItemRemoved(position);
                // Rebinds every row from position onward, so their click handlers capture their
                // new, shifted indices. The count runs to at least the end of the list.
                notifyItemRangeChanged(position, removedTires.size());
                // Closes every swiped-open row, so none is left showing its delete button at a
                // shifted position.
                mItemManger.closeAllItems();

            }
        });

         // Rows marked not editable get a disabled delete button. Any other row enables it again,
         // since the holder may have shown a disabled row before.
         if (removedTires.get(position).getEditable().equals("N")){
            holder.deleteButton.setEnabled(false);
        } else {
            holder.deleteButton.setEnabled(true);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, which delete shrinks in place.
        return removedTires.size();
    }

    /**
     * Closes the gap in line numbers left by deleting the tire identified by uuid: every sibling
     * under offlineUUid that comes after the deleted line moves up by one. Line numbers must parse
     * as integers, or this throws NumberFormatException. If the tire has no response record,
     * nothing happens.
     */
    public void closeLineNumberGap(String uuid, String offlineUUid) {
        int lineNumber = 0;
        RemovedTireResponseDao responseDao = new RemovedTireResponseDao(mContext, true);
        if (responseDao.getRemovedTireResponse(uuid) == null) {
            return;
        }
        // The deleted tire's own line number is the pivot for the shift.
        int deletedLineNumber = Integer.parseInt(responseDao.getRemovedTireResponse(uuid).getLineNumber());
        // The list includes the deleted tire itself. Its number is not greater than itself, so it
        // is never shifted.
        List<RemovedTireResponse> removedTireResponses = responseDao.getRemovedTireResponseItemsOfflineUuid(offlineUUid);
        for (RemovedTireResponse tiresResponse : removedTireResponses) {
            lineNumber = Integer.parseInt(tiresResponse.getLineNumber());
            if (deletedLineNumber < lineNumber) {
                lineNumber = lineNumber - 1;
                responseDao.updatePosition(String.valueOf(lineNumber), tiresResponse.getRemovedTireUuid());
                // The tire's photos and video are named by its line number, so they move with it.
                File folder = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + tiresResponse.getRemovedTireUuid());
                for (String name : folder.list()) {
                    // The prefix includes the underscore, so old number 3 matches "3_image_a.jpg"
                    // but not "13_image_a.jpg". The file is renamed to "2_image_a.jpg" by keeping
                    // everything from the first underscore.
                    if (name.startsWith((lineNumber + 1) + "_image_") || name.startsWith((lineNumber + 1) + "_video_")) {
                        new File(folder, name).renameTo(new File(folder, lineNumber + name.substring(name.indexOf("_"))));
                    }
                }
            }
        }
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, which the swipe library uses to find it in each
        // row.
        return R.id.swipe;
    }

    /**
     * Callback whose only method reports whether an add button should be visible.
     */
    public interface onDeleteItem {
        void isAddButtonVisible(Boolean isvisible);
    }

    /**
     * The row-surface click reads this field when the click happens, so a replacement also applies
     * to rows already bound.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    private void goToShipmentDetails(int position) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Inner class, because its constructor writes the adapter's preferenceManager and isFleet and
     * reads mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dot;
        public TextView mspn;
        public TextView claimType;
        public TextView wheelPosition;
        public TextView removalReason;
        public TextView remainintTreadDepth;
        public TextView percentCharge;
        public TextView priceCharge;
        public TextView arrow_icon;
        SwipeLayout swipeLayout;
        Button deleteButton;
        RelativeLayout ship_surface_view;
        LinearLayout return_details_surface_view;

        public ViewHolder(View itemView) {
            super(itemView);
            preferenceManager = CommonUtil.getPerferencesInstance(itemView.getContext());
            // Fleet mode is on when the stored user type is "FLT"; a missing value defaults to ""
            // and leaves it off.
            if ("FLT".equals(preferenceManager.getValue("user_type", ""))) {
                isFleet = true;
            }
            if (isFleet) {
                ((TextView) itemView.findViewById(R.id.percent_charge_textview)).setText(R.string.percent_credit);
                // INVISIBLE rather than GONE, so the price header still keeps its space in the
                // layout.
                itemView.findViewById(R.id.price_charge_textview).setVisibility(View.INVISIBLE);
            }
            dot = (TextView) itemView.findViewById(R.id.dot_value);
            mspn = (TextView) itemView.findViewById(R.id.mspn_value);
            claimType = (TextView) itemView.findViewById(R.id.claim_type_header_textview_value);
            wheelPosition = (TextView) itemView.findViewById(R.id.wheel_position_textview_value);
            removalReason = (TextView) itemView.findViewById(R.id.reason_removal_textview_value);
            remainintTreadDepth = (TextView) itemView.findViewById(R.id.remaining_tread_depth_textview_value);
            percentCharge = (TextView) itemView.findViewById(R.id.percent_charge_textview_value);
            if (!isFleet) {
                priceCharge = (TextView) itemView.findViewById(R.id.price_charge_textview_value);
            }
            arrow_icon = (TextView) itemView.findViewById(R.id.arrow_icon);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            // The font is loaded from assets for each new holder, so the text of arrow_icon draws
            // as a glyph from that font.
            Typeface arrowfont = Typeface.createFromAsset(mContext.getAssets(), "fonts/fontawesome-webfont.ttf");
            arrow_icon.setTypeface(arrowfont);
            deleteButton = (Button) itemView.findViewById(R.id.delete);
            ship_surface_view = (RelativeLayout) itemView.findViewById(R.id.ship_surface_view);
            return_details_surface_view = (LinearLayout) itemView.findViewById(R.id.return_details_surface_view);
            // Fires the item listener with the holder's adapter position, but only while the row
            // is swiped closed.
            ship_surface_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                        if (mItemClickListener != null) {
                            if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Close) {
                                mItemClickListener.onItemClick(v, getPosition());
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

        }

    }

    /**
     * Claim type names come back in the DAO's list order. That order decides which name wins in
     * findClaimName when two names share a first letter.
     */
    private List<String> getClaimNames() {
        EWarrantyClaimTypeDao eWarrantyClaimTypeDao = new EWarrantyClaimTypeDao(mContext, true);
        List<ClaimType> claimTypes = eWarrantyClaimTypeDao.getClaimTypeList();
        List<String> claimTypeList = new ArrayList<>();
        for (ClaimType claimType : claimTypes) {
            claimTypeList.add(claimType.getClaimTypeName());
        }
        return claimTypeList;
    }

    /**
     * Returns the first claim type name whose first character equals initialClaimName, or "" if
     * none matches. Only a one-character input can ever match, so a null input gives "". An empty
     * claim type name throws StringIndexOutOfBoundsException at substring. The claim type list is
     * queried twice on each call.
     */
    private String findClaimName(String initialClaimName) {
        String claimNameString = "";
        getClaimNames();
        List<String> claimNames = getClaimNames();
        for (String claimName : claimNames) {
            // An input such as "X" matches the first name whose first character is "X".
            if (claimName.substring(0, 1).equals(initialClaimName)) {
                claimNameString = claimName;
                break;
            }

        }
        return claimNameString;
    }

}
