/*
 * Finds the done_shipment_confirm button in the given source and stores it on a
 * ShipmentConfirmFragment, failing if the view is missing or can't be cast. unbind clears that
 * field again.
 */
package com.brasano.ewarranty.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.brasano.ewarranty.R;

public class ShipmentConfirmFragment$$ViewBinder<T extends com.brasano.ewarranty.fragments.ShipmentConfirmFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.done_shipment_confirm, "field 'doneShipmentConfirm'");
    target.doneShipmentConfirm = finder.castView(view, R.id.done_shipment_confirm, "field 'doneShipmentConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.doneShipmentConfirm = null;
  }
}
