/*
 * Concrete binding for fragment_tire_detail. It maps seven view ids to slots 1 through 7, takes
 * the root CoordinatorLayout from slot 0, and casts each slot into the parent's fields. A
 * dirty-flag word, read and written under the object lock, tracks whether executeBindings still
 * has to run. invalidateAll sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

public class FragmentTireDetailBindingImpl extends FragmentTireDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the bindings[] indexes the private constructor reads;
        // tire_detail_container is slot 7 and becomes the LinearLayout tireDetailContainer.
        sViewsWithIds.put(R.id.tire_details_toolbar, 1);
        sViewsWithIds.put(R.id.draft_claim_back_button, 2);
        sViewsWithIds.put(R.id.tire_details_header, 3);
        sViewsWithIds.put(R.id.upload_button, 4);
        sViewsWithIds.put(R.id.tire_details_fragmentlayout, 5);
        sViewsWithIds.put(R.id.tire_detail_scroll_view, 6);
        sViewsWithIds.put(R.id.tire_detail_container, 7);
    }
    // all bits set: everything is dirty until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTireDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 covers root slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTireDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Drops the root's layout tag, already consumed by mapBindings, before setRootTag attaches
        // this binding to root.
        this.tireDetailCoordinatelayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes mDirtyFlags nonzero, so hasPendingBindings returns true
                // until executeBindings runs.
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
        // Any id other than BR.fontLight returns false. A non-String value for fontLight throws
        // ClassCastException at the cast.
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
        // Only stores the field; mDirtyFlags is untouched and no rebind is requested.
        this.mFontLight = FontLight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a concurrent invalidateAll from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }
}
