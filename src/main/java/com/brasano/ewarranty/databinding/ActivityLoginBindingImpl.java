/*
 * Concrete binding for the login layout. A static table maps twelve view ids to slots 1 to 12, and
 * the constructor fills all thirteen slots with mapBindings, slot 0 being the root
 * CoordinatorLayout. It passes them to the base class by casting each slot. One long of dirty
 * flags records whether a rebind is pending, guarded by this object's lock. The six font setters
 * and setVariable only store strings; executeBindings clears the flags without touching any view,
 * and no observable field is watched.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

	/**
	 * No included layouts, so mapBindings is given null for them.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * View id to slot index in the bindings array; every index must stay below the count of 13
	 * passed to mapBindings.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * -1L has every bit set, so the binding counts as pending from construction until
	 * invalidateAll narrows it to one bit.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.container, 1);
		sViewsWithIds.put(R.id.layout, 2);
		sViewsWithIds.put(R.id.layout_input, 3);
		sViewsWithIds.put(R.id.app_subtitle, 4);
		sViewsWithIds.put(R.id.edit_text_username, 5);
		sViewsWithIds.put(R.id.edit_text_password, 6);
		sViewsWithIds.put(R.id.btn_Login, 7);
		sViewsWithIds.put(R.id.register_open_market_user, 8);
		sViewsWithIds.put(R.id.promise_plan, 9);
		sViewsWithIds.put(R.id.michelin_logo, 10);
		sViewsWithIds.put(R.id.login_bg_image, 11);
		sViewsWithIds.put(R.id.copyright, 12);
	}

	public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 13 slots are the twelve mapped ids plus the root at slot 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed local fields; each slot is cast to the type its field declares, e.g. slot
		// 4 (app_subtitle) to TextView, so a view type change in the layout makes the matching
		// cast throw ClassCastException.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[4]
			, (android.widget.Button) bindings[7]
			, (android.widget.ScrollView) bindings[1]
			, (android.support.design.widget.CoordinatorLayout) bindings[0]
			, (android.widget.TextView) bindings[12]
			, (android.widget.EditText) bindings[6]
			, (android.widget.EditText) bindings[5]
			, (android.widget.RelativeLayout) bindings[2]
			, (android.widget.RelativeLayout) bindings[3]
			, (android.widget.ImageView) bindings[11]
			, (android.widget.FrameLayout) bindings[10]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.Button) bindings[8]
			);
		// Clears the root view's tag before setRootTag records this binding on root.
		this.coordinatorLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x40 is the single bit 1 << 6; any nonzero value keeps hasPendingBindings true
				// until executeBindings resets it.
				mDirtyFlags = 0x40L;
		}
		// Schedules a later executeBindings pass.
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
		// Dispatches on the BR id: a null value is stored as null, a non-String value throws
		// ClassCastException, and an unknown id returns false with nothing stored.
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
		// Zeroes the flags under the same lock that invalidateAll and hasPendingBindings use; no
		// view is updated here.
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
