/*
 * Connects ShipmentFragment's cancel and submit buttons to their views when ButterKnife.bind runs,
 * and sets both fields back to null on unbind. Both views are required, so binding fails if either
 * id is missing from the source view.
 */
package com.brasano.ewarranty.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasano.ewarranty.R;

public class ShipmentFragment$$ViewBinder<T extends ShipmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_shipment, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel_shipment, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.submit_shipment, "field 'submit' and method 'submitShipment'");
    target.submit = finder.castView(view, R.id.submit_shipment, "field 'submit'");
    // Clicks on submit are debounced before submitShipment is called on the fragment, so rapid
    // repeated taps do not each submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submitShipment();
      }
    });
  }

  @Override public void unbind(T target) {
    target.cancel = null;
    target.submit = null;
  }
}
