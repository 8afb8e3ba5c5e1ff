/*
 * Concrete binding for fragment_helper_fragement. A static table maps eight view ids to array
 * slots 1 to 8, and mapBindings fills a nine-slot array whose slot 0 is the root
 * CoordinatorLayout. The private constructor casts each slot into the parent's fields, then tags
 * the root and marks the binding dirty. One long, mDirtyFlags, guarded by synchronized(this), ties
 * three methods together: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it.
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

public class FragmentHelperFragementBindingImpl extends FragmentHelperFragementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_helperFragment, 1);
        sViewsWithIds.put(R.id.helper_fragment_title, 2);
        sViewsWithIds.put(R.id.tire_details_back_button, 3);
        sViewsWithIds.put(R.id.text_view_container, 4);
        sViewsWithIds.put(R.id.helper_fragment_container, 5);
        sViewsWithIds.put(R.id.helper_textview, 6);
        sViewsWithIds.put(R.id.pdf_webview_container, 7);
        sViewsWithIds.put(R.id.pdf_webview, 8);
    }

    public FragmentHelperFragementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot in the table, 8, plus one, which leaves slot 0 for the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHelperFragementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        // The root CoordinatorLayout is also the tireDetailCoordinatelayout field, so this clears
        // the root's tag before the binding attaches itself.
        this.tireDetailCoordinatelayout.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the field's initial all-ones value with the invalidateAll value and asks for a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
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
        // Only fontLight is recognised, and any other id returns false. A null value is stored as
        // is, but a non-String value makes the cast throw ClassCastException.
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
        // Only stores the value; it sets no dirty flag and requests no rebind.
        this.mFontLight = FontLight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the same lock, so an invalidateAll that runs at
            // the same time either comes before the copy or leaves a fresh nonzero value for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local observable fields, so no field id matches and every
        // change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
