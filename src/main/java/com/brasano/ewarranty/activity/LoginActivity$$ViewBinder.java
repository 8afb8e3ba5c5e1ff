/*
 * Wires LoginActivity's annotated fields to views found in a layout source, hooks two click
 * handlers, and clears those fields again on unbind. bind looks up each required view by id and
 * casts it into the matching target field. For the login and register buttons it also attaches
 * debounced listeners that call onClick and registerUser. unbind nulls the same five fields and
 * leaves the listeners in place.
 */
package com.brasano.ewarranty.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasano.ewarranty.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // so every one of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.edit_text_username, "field 'editTextUsername'");
        target.editTextUsername = finder.castView(view, R.id.edit_text_username, "field 'editTextUsername'");
        view = finder.findRequiredView(source, R.id.edit_text_password, "field 'editTextPassword'");
        target.editTextPassword = finder.castView(view, R.id.edit_text_password, "field 'editTextPassword'");
        view = finder.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = finder.castView(view, R.id.btn_Login, "field 'btnLogin'");
        // DebouncingOnClickListener ignores further clicks until the one it just passed on has
        // been handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        view = finder.findRequiredView(source, R.id.register_open_market_user, "field 'registerButton' and method 'registerUser'");
        target.registerButton = finder.castView(view, R.id.register_open_market_user, "field 'registerButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.registerUser();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editTextUsername = null;
        target.editTextPassword = null;
        target.btnLogin = null;
        target.coordinatorLayout = null;
        target.registerButton = null;
    }
}
