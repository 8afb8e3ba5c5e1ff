/*
 * Binds TireDetailFragment's draftClaimBackButton field to the required draft_claim_back_button
 * view when ButterKnife.bind runs, failing if that view is missing, and sets the field back to
 * null on unbind.
 */
package com.brasano.ewarranty.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.brasano.ewarranty.R;

public class TireDetailFragment$$ViewBinder<T extends TireDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.draft_claim_back_button, "field 'draftClaimBackButton'");
    target.draftClaimBackButton = finder.castView(view, R.id.draft_claim_back_button, "field 'draftClaimBackButton'");
  }

  @Override public void unbind(T target) {
    target.draftClaimBackButton = null;
  }
}
