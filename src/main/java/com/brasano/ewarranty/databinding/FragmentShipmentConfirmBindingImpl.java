/*
 * Concrete binding for fragment_shipment_confirm. It resolves each view once at construction and
 * fills the fields declared by the parent. sViewsWithIds gives each view id a slot from 1 to 14,
 * with slot 0 holding the root CoordinatorLayout, and the private constructor casts each slot to
 * its field type. mDirtyFlags drives the rebind cycle: invalidateAll sets it and requests a
 * rebind, executeBindings takes and clears it under the object lock, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

public class FragmentShipmentConfirmBindingImpl extends FragmentShipmentConfirmBinding  {

    /**
     * The layout includes no other layouts, so mapBindings resolves only views inside this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match a bindings[] index in the private constructor. For example,
        // shipment_confirm_packlist_button_text goes to slot 8, and bindings[8] is cast to
        // TextView for shipmentConfirmPacklistButtonText.
        sViewsWithIds.put(R.id.shipment_confirm_toolbar, 1);
        sViewsWithIds.put(R.id.shipment_confirm_title, 2);
        sViewsWithIds.put(R.id.done_shipment_confirm, 3);
        sViewsWithIds.put(R.id.shipment__confirm_fragmentlayout, 4);
        sViewsWithIds.put(R.id.shipment__confirm_container, 5);
        sViewsWithIds.put(R.id.shipment_confirm_required_action, 6);
        sViewsWithIds.put(R.id.shipment_confirm_packlist_button, 7);
        sViewsWithIds.put(R.id.shipment_confirm_packlist_button_text, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.shipment_confirm_packlist_message, 10);
        sViewsWithIds.put(R.id.shipment_confirm_tire_barcode_button, 11);
        sViewsWithIds.put(R.id.shipment_confirm_tire_barcode_button_text, 12);
        sViewsWithIds.put(R.id.shipment_confirm_tire_barcode_button_arrow, 13);
        sViewsWithIds.put(R.id.shipment_confirm_tire_barcode_message, 14);
    }
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShipmentConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root in slot 0 plus the 14 mapped ids, so a new view needs
        // both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShipmentConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root's layout tag, which mapBindings has already consumed; setRootTag then
        // attaches this binding to root for later lookups.
        this.shipmentConfirmCoordinatelayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which is enough for hasPendingBindings to return true until
                // the next executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so repeated
        // invalidations before that pass cost a single run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fontLight is accepted; any other id returns false so the caller learns this
        // layout lacks that variable. A non-String value makes the cast throw ClassCastException.
        if (BR.fontLight == variableId) {
            setFontLight((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontLight(@Nullable String FontLight) {
        // Stores the value for getFontLight without touching mDirtyFlags or requesting a rebind.
        this.mFontLight = FontLight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the same lock as invalidateAll means a
            // concurrent invalidation lands either in this pass or in the next one, never lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since the binding observes no fields, matching the zero count handed to
        // the parent constructor.
        return false;
    }
}
