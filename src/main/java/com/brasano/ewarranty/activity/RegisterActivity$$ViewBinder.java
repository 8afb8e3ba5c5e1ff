/*
 * Wires RegisterActivity's views for ButterKnife. bind finds the cancel button, the form container
 * and the done button in the source and stores the first two in the target's fields. It gives both
 * buttons debouncing click listeners that call cancelActivity and submitRegistration. unbind
 * clears the two stored view fields.
 */
package com.brasano.ewarranty.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasano.ewarranty.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so all three ids must exist.
    view = finder.findRequiredView(source, R.id.cancel_action, "field 'cancelButton' and method 'cancelActivity'");
    target.cancelButton = finder.castView(view, R.id.cancel_action, "field 'cancelButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.cancelActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.register_container, "field 'register_container'");
    target.register_container = finder.castView(view, R.id.register_container, "field 'register_container'");
    view = finder.findRequiredView(source, R.id.done, "method 'submitRegistration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.submitRegistration();
      }
    });
  }

  @Override public void unbind(T target) {
    target.cancelButton = null;
    target.register_container = null;
  }
}
