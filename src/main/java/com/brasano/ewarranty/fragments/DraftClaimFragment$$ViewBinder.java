/*
 * Binds three views of a DraftClaimFragment for ButterKnife. bind looks up each required view by
 * resource id in the source and casts it into the matching target field. unbind sets the same
 * three fields back to null. The quoted description names the field in any lookup failure message.
 */
package com.brasano.ewarranty.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brasano.ewarranty.R;

public class DraftClaimFragment$$ViewBinder<T extends com.brasano.ewarranty.fragments.DraftClaimFragment>
        implements ViewBinder<T> {

    /**
     * Each id is looked up with findRequiredView before castView, so a missing view stops binding
     * before its field is assigned.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.warranty_claim_back_button, "field 'warrantyClaimBackButton'");
        target.warrantyClaimBackButton = finder.castView(view, R.id.warranty_claim_back_button, "field 'warrantyClaimBackButton'");
        view = finder.findRequiredView(source, R.id.tiredetailsbutton, "field 'tiredetailsbutton'");
        target.tiredetailsbutton = finder.castView(view, R.id.tiredetailsbutton, "field 'tiredetailsbutton'");
        view = finder.findRequiredView(source, R.id.draft_claim_draft_fragment, "field 'draft_claim'");
        target.draft_claim = finder.castView(view, R.id.draft_claim_draft_fragment, "field 'draft_claim'");
    }

    @Override public void unbind(T target) {

        target.warrantyClaimBackButton = null;
        target.tiredetailsbutton = null;
        target.draft_claim = null;
    }
}
