/*
 * Concrete binding for fragment_return_details. mapBindings fills a five-slot array: slot 0 is the
 * root CoordinatorLayout, which becomes returnDetailsContainer, and slots 1 to 4 come from the id
 * table. setVariable routes each of six variable ids to its String setter, and each setter stores
 * one field. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * synchronized(this); the first sets it nonzero, the second tests it and the third clears it.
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

public class FragmentReturnDetailsBindingImpl extends FragmentReturnDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example R.id.new_return_tire_info maps to 4, so bindings[4] becomes
        // newReturnTireInfo.
        sViewsWithIds.put(R.id.return_details_toolbar, 1);
        sViewsWithIds.put(R.id.cancel_action_return_details, 2);
        sViewsWithIds.put(R.id.return_details_title, 3);
        sViewsWithIds.put(R.id.new_return_tire_info, 4);
    }

    public FragmentReturnDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the highest table index, 4, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReturnDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // The container is the root, so this clears the root's tag before setRootTag attaches the
        // binding.
        this.returnDetailsContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Differs from the value the single-variable bindings use, but any nonzero value
                // makes hasPendingBindings return true.
                mDirtyFlags = 0x40L;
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
        // Tests the ids in order and stops at the first match, returning false only when none of
        // the six matches. A non-String value throws ClassCastException at the cast, while null is
        // stored.
        if (BR.fontLight == variableId) {
            setFontLight((java.lang.String) variable);
        }
        else if (BR.fontRegular == variableId) {
            setFontRegular((java.lang.String) variable);
        }
        else if (BR.fontBold == variableId) {
            setFontBold((java.lang.String) variable);
        }
        else if (BR.fontSemiBold == variableId) {
            setFontSemiBold((java.lang.String) variable);
        }
        else if (BR.fontBlack == variableId) {
            setFontBlack((java.lang.String) variable);
        }
        else if (BR.fontIcon == variableId) {
            setFontIcon((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontLight(@Nullable String FontLight) {
        // This setter and the five after it only store their value; none sets a dirty flag or
        // requests a rebind.
        this.mFontLight = FontLight;
    }
    @Override
    public void setFontRegular(@Nullable String FontRegular) {
        this.mFontRegular = FontRegular;
    }
    @Override
    public void setFontBold(@Nullable String FontBold) {
        this.mFontBold = FontBold;
    }
    @Override
    public void setFontSemiBold(@Nullable String FontSemiBold) {
        this.mFontSemiBold = FontSemiBold;
    }
    @Override
    public void setFontBlack(@Nullable String FontBlack) {
        this.mFontBlack = FontBlack;
    }
    @Override
    public void setFontIcon(@Nullable String FontIcon) {
        this.mFontIcon = FontIcon;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under one lock so a concurrent invalidateAll is not lost between
            // the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so there is nothing to match and false is
        // always returned.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
