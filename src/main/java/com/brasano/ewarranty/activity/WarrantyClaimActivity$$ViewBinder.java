/*
 * Wires a WarrantyClaimActivity to its inflated layout. bind looks up each view through the
 * Finder, stores the recycler and the select and ship buttons into the target's fields, and sends
 * clicks on four views and text edits in the search field to the activity's handler methods.
 * unbind nulls the three stored fields; the listeners stay on the views.
 */
package com.brasano.ewarranty.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasano.ewarranty.R;

public class WarrantyClaimActivity$$ViewBinder<T extends WarrantyClaimActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source; the quoted string only names the
   * field or method for that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.warranty_claim_recycler, "field 'warranty_claim_recycler'");
    target.warranty_claim_recycler = finder.castView(view, R.id.warranty_claim_recycler, "field 'warranty_claim_recycler'");
    view = finder.findRequiredView(source, R.id.warranty_claim_select, "field 'selectButton' and method 'selectDraftClaim'");
    target.selectButton = finder.castView(view, R.id.warranty_claim_select, "field 'selectButton'");
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap does not toggle selection mode on and straight back off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDraftClaim();
      }
    });
    view = finder.findRequiredView(source, R.id.warranty_claim_ship, "field 'shipButton' and method 'shipDraftClaim'");
    target.shipButton = finder.castView(view, R.id.warranty_claim_ship, "field 'shipButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shipDraftClaim();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_action_warranty_claim, "method 'dismissActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dismissActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.new_warranty, "method 'navitateToDraftClaim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navitateToDraftClaim();
      }
    });
    // The view is cast to TextView, so claim_search must be one. Only onTextChanged is forwarded;
    // the before and after callbacks are left empty.
    view = finder.findRequiredView(source, R.id.claim_search, "method 'onSearchViewTextChanged'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
  }

  /**
   * Only the three stored fields are cleared here; click and text listeners set in bind stay
   * attached to their views.
   */
  @Override public void unbind(T target) {
    target.warranty_claim_recycler = null;
    target.selectButton = null;
    target.shipButton = null;
  }
}
