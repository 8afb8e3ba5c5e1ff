package com.brasano.ewarranty.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brasano.ewarranty.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.edit_text_username, "field 'editTextUsername'");
        target.editTextUsername = (EditText) finder.castView(view, R.id.edit_text_username, "field 'editTextUsername'");
        view = (View) finder.findRequiredView(source, R.id.edit_text_password, "field 'editTextPassword'");
        target.editTextPassword = (EditText) finder.castView(view, R.id.edit_text_password, "field 'editTextPassword'");
        view = (View) finder.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = (Button) finder.castView(view, R.id.btn_Login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        target.coordinatorLayout = (CoordinatorLayout) finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        view = (View) finder.findRequiredView(source, R.id.register_open_market_user, "field 'registerButton' and method 'registerUser'");
        target.registerButton = (Button) finder.castView(view, R.id.register_open_market_user, "field 'registerButton'");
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
