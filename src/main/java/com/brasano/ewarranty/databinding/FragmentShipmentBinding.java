/*
 * Gives typed access to the views of fragment_shipment (cancel and submit buttons, a draft-claim
 * text view, a LinearLayout, the root CoordinatorLayout, a FrameLayout and a toolbar) and holds a
 * nullable fontLight String. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass resolves the views into these
 * final fields and implements setFontLight, and getFontLight returns the last stored value, or
 * null if none was set.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class FragmentShipmentBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelShipment;
    @NonNull
    public final TextView draftClaim;
    @NonNull
    public final LinearLayout shipmentContainer;
    /**
     * This is the layout's root view; the subclass assigns it from slot 0.
     */
    @NonNull
    public final CoordinatorLayout shipmentCoordinatelayout;
    @NonNull
    public final FrameLayout shipmentFragmentlayout;
    @NonNull
    public final Button submitShipment;
    @NonNull
    public final Toolbar tireDetailsToolbar;
    /**
     * Written only by the subclass setter and read by getFontLight.
     */
    @Bindable
    protected String mFontLight;

    /**
     * Stores views the subclass has already resolved; the subclass must pass them in this
     * parameter order.
     */
    protected FragmentShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelShipment, TextView draftClaim, LinearLayout shipmentContainer,
        CoordinatorLayout shipmentCoordinatelayout, FrameLayout shipmentFragmentlayout,
        Button submitShipment, Toolbar tireDetailsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelShipment = cancelShipment;
        this.draftClaim = draftClaim;
        this.shipmentContainer = shipmentContainer;
        this.shipmentCoordinatelayout = shipmentCoordinatelayout;
        this.shipmentFragmentlayout = shipmentFragmentlayout;
        this.submitShipment = submitShipment;
        this.tireDetailsToolbar = tireDetailsToolbar;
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
    public static FragmentShipmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShipmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id selects the layout to inflate and the binding type built for it.
        return ViewDataBinding.<FragmentShipmentBinding>inflateInternal(inflater, R.layout.fragment_shipment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShipmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy.
        return ViewDataBinding.<FragmentShipmentBinding>inflateInternal(inflater, R.layout.fragment_shipment, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentShipmentBinding bind(@NonNull View view) {
        // The view must be the root of fragment_shipment.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShipmentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the base type that ViewDataBinding.bind returns.
        return (FragmentShipmentBinding)bind(bindingComponent, view, R.layout.fragment_shipment);
    }
}
