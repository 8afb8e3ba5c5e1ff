/*
 * Binds the add button of RemovedTireInformationFragment's layout to the fragment's add field, and
 * clears that field on unbind.
 */
package com.brasano.ewarranty.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.brasano.ewarranty.R;

public class RemovedTireInformationFragment$$ViewBinder<T extends RemovedTireInformationFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field is required, so a layout without this button ID fails at bind, and the error
        // names field 'add'.
        view = finder.findRequiredView(source, R.id.add_button_removed_tire, "field 'add'");
        target.add = finder.castView(view, R.id.add_button_removed_tire, "field 'add'");
    }

    @Override public void unbind(T target) {
        target.add = null;
    }
}
