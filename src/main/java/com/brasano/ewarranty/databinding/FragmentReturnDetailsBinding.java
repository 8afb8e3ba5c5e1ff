/*
 * Gives typed access to the views of fragment_return_details (two buttons, the CoordinatorLayout
 * container, a title and a toolbar). It also holds six nullable String variables: fontLight,
 * fontRegular, fontBold, fontSemiBold, fontBlack and fontIcon. Each variable has an abstract
 * setter, implemented by the concrete subclass, and a getter that returns the stored field, which
 * is null until set. Instances come from the static inflate and bind factories, which pass the
 * layout id to ViewDataBinding.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class FragmentReturnDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelActionReturnDetails;
    @NonNull
    public final Button newReturnTireInfo;
    /**
     * This container is also the layout's root view; the subclass assigns it from slot 0.
     */
    @NonNull
    public final CoordinatorLayout returnDetailsContainer;
    @NonNull
    public final TextView returnDetailsTitle;
    @NonNull
    public final Toolbar returnDetailsToolbar;
    /**
     * The six font fields are independent, so setting one leaves the others unchanged. Each is
     * written only by its own subclass setter and read by its matching getter.
     */
    @Bindable
    protected String mFontLight;
    @Bindable
    protected String mFontRegular;
    @Bindable
    protected String mFontBold;
    @Bindable
    protected String mFontSemiBold;
    @Bindable
    protected String mFontBlack;
    @Bindable
    protected String mFontIcon;

    /**
     * Stores views the subclass has already resolved; the subclass must pass them in this
     * parameter order.
     */
    protected FragmentReturnDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelActionReturnDetails, Button newReturnTireInfo,
        CoordinatorLayout returnDetailsContainer, TextView returnDetailsTitle,
        Toolbar returnDetailsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelActionReturnDetails = cancelActionReturnDetails;
        this.newReturnTireInfo = newReturnTireInfo;
        this.returnDetailsContainer = returnDetailsContainer;
        this.returnDetailsTitle = returnDetailsTitle;
        this.returnDetailsToolbar = returnDetailsToolbar;
    }

    /**
     * Like the five setters that follow, it is implemented by the concrete binding and stores only
     * its own field.
     */
    public abstract void setFontLight(@Nullable String fontLight);

    @Nullable
    public String getFontLight() {
        return mFontLight;
    }

    public abstract void setFontRegular(@Nullable String fontRegular);

    /**
     * Returns null until setFontRegular or setVariable with the fontRegular id has run.
     */
    @Nullable
    public String getFontRegular() {
        return mFontRegular;
    }

    public abstract void setFontBold(@Nullable String fontBold);

    @Nullable
    public String getFontBold() {
        return mFontBold;
    }

    public abstract void setFontSemiBold(@Nullable String fontSemiBold);

    @Nullable
    public String getFontSemiBold() {
        return mFontSemiBold;
    }

    public abstract void setFontBlack(@Nullable String fontBlack);

    @Nullable
    public String getFontBlack() {
        return mFontBlack;
    }

    public abstract void setFontIcon(@Nullable String fontIcon);

    @Nullable
    public String getFontIcon() {
        return mFontIcon;
    }

    @NonNull
    public static FragmentReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects the layout to inflate and the binding built for it.
        return ViewDataBinding.<FragmentReturnDetailsBinding>inflateInternal(inflater, R.layout.fragment_return_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReturnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the root comes back detached and the caller
        // attaches it.
        return ViewDataBinding.<FragmentReturnDetailsBinding>inflateInternal(inflater, R.layout.fragment_return_details, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentReturnDetailsBinding bind(@NonNull View view) {
        // The view must be the root of fragment_return_details.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentReturnDetailsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the base type that ViewDataBinding.bind returns.
        return (FragmentReturnDetailsBinding)bind(bindingComponent, view, R.layout.fragment_return_details);
    }
}
