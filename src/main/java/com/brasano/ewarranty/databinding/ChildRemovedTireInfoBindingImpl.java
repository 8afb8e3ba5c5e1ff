/*
 * Builds the concrete row binding: mapBindings collects the root and fourteen id'd views into a
 * fifteen-slot array, and the private constructor passes them to the base class in its
 * alphabetical parameter order. Dirty flags, read and written under the instance lock, drive
 * rebinds: invalidateAll sets them and requests a rebind, executeBindings takes and clears them,
 * and hasPendingBindings reports any left.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

/**
 * Concrete child_removed_tire_info binding; slot 0 is the root SwipeLayout. The font setters
 * only store their values.
 */
public class ChildRemovedTireInfoBindingImpl extends ChildRemovedTireInfoBinding {

	/**
	 * No included layouts, so mapBindings receives no include table.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts with all bits set; the constructor's invalidateAll replaces it with 0x40.
	 */
	private long mDirtyFlags = -1L;

	static {
		// Each id maps to the array slot its view lands in; R.id.arrow_icon goes to slot 3, and
		// bindings[3] is the first constructor argument, arrowIcon.
		sViewsWithIds.put(R.id.delete, 1);
		sViewsWithIds.put(R.id.ship_surface_view, 2);
		sViewsWithIds.put(R.id.arrow_icon, 3);
		sViewsWithIds.put(R.id.return_details_surface_view, 4);
		sViewsWithIds.put(R.id.dot_value, 5);
		sViewsWithIds.put(R.id.mspn_value, 6);
		sViewsWithIds.put(R.id.claim_type_header_textview_value, 7);
		sViewsWithIds.put(R.id.wheel_position_textview_value, 8);
		sViewsWithIds.put(R.id.reason_removal_textview_value, 9);
		sViewsWithIds.put(R.id.remaining_tread_depth_textview_value, 10);
		sViewsWithIds.put(R.id.percent_charge_textview, 11);
		sViewsWithIds.put(R.id.percent_charge_textview_value, 12);
		sViewsWithIds.put(R.id.price_charge_textview, 13);
		sViewsWithIds.put(R.id.price_charge_textview_value, 14);
	}

	public ChildRemovedTireInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 15 slots: the root at 0 and the id'd views in 1 to 14.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	private ChildRemovedTireInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root, so the root view must be a SwipeLayout or the cast for swipe fails.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[7]
			, (android.widget.Button) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[10]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.RelativeLayout) bindings[2]
			, (com.daimajia.swipe.SwipeLayout) bindings[0]
			, (android.widget.TextView) bindings[8]
			);
		// swipe is the root here; its tag is cleared before setRootTag stores this binding on it
		// for DataBindingUtil.getBinding.
		this.swipe.setTag(null);
		setRootTag(root);
		// Runs last, once every field is set, so the first rebind sees a finished binding.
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
		// False means no field change ever marks the binding dirty; none are tracked, matching the
		// 0 given to the base.
		return false;
	}
}
