/*
 * Concrete binding for the PDF layout. Six ids map to slots 1 to 6, and mapBindings fills seven
 * slots, with slot 0 as the root RelativeLayout. A single long of dirty flags records a pending
 * rebind under this object's lock. setVariable recognises only the fontLight id and stores the
 * string, and executeBindings resets the flags without updating any view.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.brasano.ewarranty.BR;
import com.brasano.ewarranty.R;

public class ActivityPdfBindingImpl extends ActivityPdfBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot per view id; each index must stay below the count 7 passed to mapBindings.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	/**
	 * Starts with every bit set, so a rebind is pending from construction.
	 */
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds.put(R.id.pdf_toolbar, 1);
		sViewsWithIds.put(R.id.pdf_back_button, 2);
		sViewsWithIds.put(R.id.pdf_header, 3);
		sViewsWithIds.put(R.id.pdf_share_button, 4);
		sViewsWithIds.put(R.id.tire_details_fragmentlayout, 5);
		sViewsWithIds.put(R.id.pdfView, 6);
	}

	public ActivityPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ActivityPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root RelativeLayout and slot 6 the WebView; each cast must match the view
		// type the layout declares.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.RelativeLayout) bindings[0]
			, (android.widget.Button) bindings[4]
			, (android.support.v7.widget.Toolbar) bindings[1]
			, (android.webkit.WebView) bindings[6]
			, (android.widget.FrameLayout) bindings[5]
			);
		this.pdfRelativelayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the single bit 1 << 1; any nonzero value keeps hasPendingBindings true.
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
		// Only fontLight is recognised; other ids return false and store nothing, and a non-String
		// value throws ClassCastException.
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
		// Reads and resets the flags under the lock shared with invalidateAll and
		// hasPendingBindings.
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
