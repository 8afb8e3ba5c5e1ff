/*
 * Builds the concrete binding: mapBindings walks the view tree and puts each id'd view in its slot
 * of an Object array, and the private constructor hands those slots to the base class. Dirty
 * flags, read and written under the instance lock, drive the rebind cycle: invalidateAll sets them
 * and requests a rebind, executeBindings takes and clears them, and hasPendingBindings reports
 * whether any remain.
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

/**
 * Concrete activity_warranty_list binding; the root has no id, so it is kept in mboundView0. The
 * font setters only store their values.
 */
public class ActivityWarrantyListBindingImpl extends ActivityWarrantyListBinding {

	/**
	 * No included layouts, so mapBindings receives no include table.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
	 */
	private long mDirtyFlags = -1L;

	static {
		// Each id maps to the array slot its view is stored in, which picks the constructor
		// argument; R.id.claim_search goes to slot 1, so bindings[1] becomes claimSearch.
		sViewsWithIds.put(R.id.claim_search, 1);
		sViewsWithIds.put(R.id.warranty_claim_select, 2);
		sViewsWithIds.put(R.id.warranty_claim_ship, 3);
		sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
		sViewsWithIds.put(R.id.warranty_claim_recycler, 5);
	}
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public ActivityWarrantyListBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 6 slots: the root at 0 and the id'd views in 1 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ActivityWarrantyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.EditText) bindings[1]
			, (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
			, (android.support.v7.widget.RecyclerView) bindings[5]
			, (android.widget.Button) bindings[2]
			, (android.widget.Button) bindings[3]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// The tag is cleared before setRootTag stores this binding on the root, where
		// DataBindingUtil.getBinding looks for it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Runs last, after every field is set, so the first rebind sees a finished binding.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x40 follows the six variable bits and marks a full rebind.
				mDirtyFlags = 0x40L;
		}
		// Schedules executeBindings for later rather than running it now.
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
		// A font id casts the value to String, so a non-String value throws ClassCastException;
		// false tells the caller the layout has no such variable.
		boolean variableSet = true;
		// Ids 1 to 6 are the font variables of BR; any other id returns false.
		if (BR.fontLight == variableId) {
			setFontLight((java.lang.String) variable);
		}
		else if (BR.fontSemiBold == variableId) {
			setFontSemiBold((java.lang.String) variable);
		}
		else if (BR.fontIcon == variableId) {
			setFontIcon((java.lang.String) variable);
		}
		else if (BR.fontRegular == variableId) {
			setFontRegular((java.lang.String) variable);
		}
		else if (BR.fontBold == variableId) {
			setFontBold((java.lang.String) variable);
		}
		else if (BR.fontBlack == variableId) {
			setFontBlack((java.lang.String) variable);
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
	public void setFontSemiBold(@Nullable java.lang.String FontSemiBold) {
		this.mFontSemiBold = FontSemiBold;
	}
	@Override
	public void setFontIcon(@Nullable java.lang.String FontIcon) {
		this.mFontIcon = FontIcon;
	}
	@Override
	public void setFontRegular(@Nullable java.lang.String FontRegular) {
		this.mFontRegular = FontRegular;
	}
	@Override
	public void setFontBold(@Nullable java.lang.String FontBold) {
		this.mFontBold = FontBold;
	}
	@Override
	public void setFontBlack(@Nullable java.lang.String FontBlack) {
		this.mFontBlack = FontBlack;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// No view depends on a variable, so clearing the flags is all there is to do.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false means no field change ever marks the binding dirty; none are tracked, as
		// the base was given 0.
		return false;
	}
}
