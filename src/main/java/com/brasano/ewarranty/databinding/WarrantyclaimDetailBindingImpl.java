/*
 * Concrete binding for warrantyclaim_detail. The constructor resolves six ids into slots 1 to 6,
 * places the root CoordinatorLayout in slot 0, and casts each slot into the parent's fields. The
 * mDirtyFlags word, guarded by the object lock, is set by invalidateAll and cleared by
 * executeBindings, and hasPendingBindings reports whether it is set.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

public class WarrantyclaimDetailBindingImpl extends WarrantyclaimDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must agree with the bindings[] indexes in the private constructor;
        // draft_claim_container_framelayout is slot 5 and becomes the FrameLayout field.
        sViewsWithIds.put(R.id.draft_claim_toolbar, 1);
        sViewsWithIds.put(R.id.warranty_claim_back_button, 2);
        sViewsWithIds.put(R.id.draft_claim, 3);
        sViewsWithIds.put(R.id.tiredetailsbutton, 4);
        sViewsWithIds.put(R.id.draft_claim_container_framelayout, 5);
        sViewsWithIds.put(R.id.draft_claim_container, 6);
    }
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WarrantyclaimDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WarrantyclaimDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        // Clears the root's layout tag, already read by mapBindings, so setRootTag can attach this
        // binding to root.
        this.draftClaimCoordinatelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0x2 keeps hasPendingBindings true until executeBindings zeroes the
                // word.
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
        // Other ids return false. Passing a non-String for fontLight throws ClassCastException.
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
        // Assigns the field only; no dirty bit is set and no rebind is requested.
        this.mFontLight = FontLight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent invalidation from slipping
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false is always returned.
        return false;
    }
}
