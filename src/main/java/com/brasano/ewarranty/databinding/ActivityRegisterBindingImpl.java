/*
 * Concrete binding for the register layout. Five ids map to slots 1 to 5, and mapBindings fills
 * six slots, with slot 0 as the CoordinatorLayout root. That root is held in a private field
 * because the base class has no field for it. Dirty flags in one long, guarded by this object's
 * lock, mark a pending rebind. setVariable handles only fontLight, and executeBindings clears the
 * flags without touching any view.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot per view id; indexes must stay below the count 6 given to mapBindings.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Every bit set, so the binding is pending from construction on.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.workorder_head, 2);
		sViewsWithIds.put(R.id.cancel_action, 3);
		sViewsWithIds.put(R.id.register_title, 4);
		sViewsWithIds.put(R.id.done, 5);
	}
	/**
	 * Root CoordinatorLayout from slot 0, kept here since the base class exposes no field for it.
	 */
	@NonNull
	private final CoordinatorLayout mboundView0;

	public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[3]
			, (android.widget.Button) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (android.support.v7.widget.Toolbar) bindings[1]
			, (android.widget.LinearLayout) bindings[2]
			);
		// The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
		this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
		// Clears the root's tag before setRootTag records this binding on it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the single bit 1 << 1; it stays set until executeBindings resets the
				// flags.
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
		// Any id other than fontLight returns false; a non-String value throws ClassCastException.
		if (BR.fontLight == variableId) {
			setFontLight((java.lang.String) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setFontLight(@Nullable java.lang.String FontLight) {
		this.mFontLight = FontLight;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Resets the flags under the shared lock; no view changes.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
