/*
 * Concrete binding for fragment_shipment. mapBindings fills a seven-slot array, with the root
 * CoordinatorLayout in slot 0 and the six tabled views in slots 1 to 6, and the private
 * constructor casts each slot into the parent's fields. mDirtyFlags, guarded by
 * synchronized(this), is set by invalidateAll, tested by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

public class FragmentShipmentBindingImpl extends FragmentShipmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example R.id.shipment_container maps to 6, so bindings[6] becomes shipmentContainer.
        sViewsWithIds.put(R.id.tire_details_toolbar, 1);
        sViewsWithIds.put(R.id.cancel_shipment, 2);
        sViewsWithIds.put(R.id.draft_claim, 3);
        sViewsWithIds.put(R.id.submit_shipment, 4);
        sViewsWithIds.put(R.id.shipment_fragmentlayout, 5);
        sViewsWithIds.put(R.id.shipment_container, 6);
    }

    public FragmentShipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the highest table index, 6, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // shipmentCoordinatelayout is the root, so this clears the root's tag before setRootTag
        // attaches the binding.
        this.shipmentCoordinatelayout.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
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
        // Only fontLight is accepted, and other ids return false. A non-String value throws
        // ClassCastException at the cast.
        if (BR.fontLight == variableId) {
            setFontLight((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontLight(@Nullable String FontLight) {
        // Only stores the value; no dirty flag is set and no rebind is requested.
        this.mFontLight = FontLight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under one lock so a concurrent invalidateAll is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
