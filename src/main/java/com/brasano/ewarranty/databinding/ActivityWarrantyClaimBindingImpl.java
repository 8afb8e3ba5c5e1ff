/*
 * Concrete binding for the warranty claim layout. Five ids map to slots 1 to 5, and mapBindings
 * fills six slots, with slot 0 as the root CoordinatorLayout passed to the base class. One long of
 * dirty flags marks a pending rebind. setVariable stores only fontLight, and executeBindings
 * clears the flags without updating any view.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

public class ActivityWarrantyClaimBindingImpl extends ActivityWarrantyClaimBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot per view id; every index must stay below the count 6 given to mapBindings.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * All bits set, so a rebind is pending from construction.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.toolbar, 1);
		sViewsWithIds.put(R.id.warranty_claim_head, 2);
		sViewsWithIds.put(R.id.cancel_action_warranty_claim, 3);
		sViewsWithIds.put(R.id.register_title, 4);
		sViewsWithIds.put(R.id.new_warranty, 5);
	}

	public ActivityWarrantyClaimBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ActivityWarrantyClaimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 (the root) becomes coordinatorLayout; a type change in the layout makes the
		// matching cast throw ClassCastException.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[3]
			, (android.support.design.widget.CoordinatorLayout) bindings[0]
			, (android.widget.Button) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (android.support.v7.widget.Toolbar) bindings[1]
			, (android.widget.FrameLayout) bindings[2]
			);
		// Clears the root's tag so setRootTag can record this binding on it.
		this.coordinatorLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets the single bit 1 << 1, keeping hasPendingBindings true until
				// executeBindings.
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
		// Unknown ids return false with nothing stored; a non-String value throws
		// ClassCastException.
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
		// Resets the flags under the lock shared with invalidateAll.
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
