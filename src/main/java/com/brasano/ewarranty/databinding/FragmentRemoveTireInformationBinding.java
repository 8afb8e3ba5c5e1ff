/*
 * Gives typed access to the views of fragment_remove_tire_information (two buttons, a text view, a
 * content view and a toolbar) and holds a nullable fontLight String variable. The static inflate
 * and bind factories pass that layout id to ViewDataBinding, which builds the concrete subclass.
 * That subclass resolves the views and implements setFontLight, and getFontLight returns the last
 * stored value, or null if none was set.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class FragmentRemoveTireInformationBinding extends ViewDataBinding {
    @NonNull
    public final Button addButtonRemovedTire;
    @NonNull
    public final TextView draftClaim;
    @NonNull
    public final Button removedTireBackButton;
    /**
     * Typed only as View, so a caller must cast it before using any narrower API.
     */
    @NonNull
    public final View removedTireInformationContent;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Written only by the subclass setter and read by getFontLight.
     */
    @Bindable
    protected String mFontLight;

    /**
     * Stores views the subclass has already resolved; the subclass's argument order must match
     * these parameters.
     */
    protected FragmentRemoveTireInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addButtonRemovedTire, TextView draftClaim, Button removedTireBackButton,
        View removedTireInformationContent, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButtonRemovedTire = addButtonRemovedTire;
        this.draftClaim = draftClaim;
        this.removedTireBackButton = removedTireBackButton;
        this.removedTireInformationContent = removedTireInformationContent;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the concrete binding; getFontLight reads the same field.
     */
    public abstract void setFontLight(@Nullable String fontLight);

    @Nullable
    public String getFontLight() {
        return mFontLight;
    }

    @NonNull
    public static FragmentRemoveTireInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component set for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRemoveTireInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects both the layout to inflate and the binding type built for it.
        return ViewDataBinding.<FragmentRemoveTireInformationBinding>inflateInternal(inflater, R.layout.fragment_remove_tire_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRemoveTireInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRemoveTireInformationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the caller must attach the returned root
        // itself.
        return ViewDataBinding.<FragmentRemoveTireInformationBinding>inflateInternal(inflater, R.layout.fragment_remove_tire_information, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentRemoveTireInformationBinding bind(@NonNull View view) {
        // The view must be the root of fragment_remove_tire_information.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRemoveTireInformationBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the base type that ViewDataBinding.bind returns.
        return (FragmentRemoveTireInformationBinding)bind(bindingComponent, view, R.layout.fragment_remove_tire_information);
    }
}
