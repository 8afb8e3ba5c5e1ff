/*
 * Finds the four views of a ReturnDetailsFragment by resource id in the given source and stores
 * each one, cast to its field's type, on the target. unbind clears the same four fields.
 */
package com.brasano.ewarranty.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasano.ewarranty.R;

public class ReturnDetailsFragment$$ViewBinder<T extends com.brasano.ewarranty.fragments.ReturnDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent. castView fails
    // the same way if the view can't be cast to the field's type.
    view = finder.findRequiredView(source, R.id.cancel_action_return_details, "field 'cancelActionReturnDetails'");
    target.cancelActionReturnDetails = finder.castView(view, R.id.cancel_action_return_details, "field 'cancelActionReturnDetails'");
    view = finder.findRequiredView(source, R.id.new_return_tire_info, "field 'newReturnTireInfo'");
    target.newReturnTireInfo = finder.castView(view, R.id.new_return_tire_info, "field 'newReturnTireInfo'");
    view = finder.findRequiredView(source, R.id.removed_tire_recycler, "field 'removeTireRecyclerView'");
    target.removeTireRecyclerView = finder.castView(view, R.id.removed_tire_recycler, "field 'removeTireRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_return_details_textview, "field 'emptyReturnTireDetails'");
    target.emptyReturnTireDetails = finder.castView(view, R.id.empty_return_details_textview, "field 'emptyReturnTireDetails'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views once they are unbound.
    target.cancelActionReturnDetails = null;
    target.newReturnTireInfo = null;
    target.removeTireRecyclerView = null;
    target.emptyReturnTireDetails = null;
  }
}
