/*
 * Gives typed access to the views of the fragment_helper_fragement layout and holds one nullable
 * String variable, fontLight. Instances come only from the static inflate and bind methods, which
 * pass the layout id to ViewDataBinding; the concrete subclass fills the final view fields from
 * its mapped view array and implements the setter. A caller first obtains a binding, then reads
 * the view fields or sets fontLight. The getter returns whatever the subclass setter last stored,
 * or null if nothing was set.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class FragmentHelperFragementBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout helperFragmentContainer;
    @NonNull
    public final TextView helperFragmentTitle;
    @NonNull
    public final TextView helperTextview;
    @NonNull
    public final WebView pdfWebview;
    @NonNull
    public final ScrollView pdfWebviewContainer;
    @NonNull
    public final ScrollView textViewContainer;
    @NonNull
    public final CoordinatorLayout tireDetailCoordinatelayout;
    @NonNull
    public final Button tireDetailsBackButton;
    @NonNull
    public final Toolbar toolbarHelperFragment;
    /**
     * Backing value for the fontLight variable; only the subclass's setFontLight writes it and
     * getFontLight reads it.
     */
    @Bindable
    protected String mFontLight;

    /**
     * Receives views the subclass has already resolved and stores each one unchanged; the subclass
     * must pass its casted array slots in exactly this parameter order, or views land in the wrong
     * fields.
     */
    protected FragmentHelperFragementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout helperFragmentContainer, TextView helperFragmentTitle, TextView helperTextview,
        WebView pdfWebview, ScrollView pdfWebviewContainer, ScrollView textViewContainer,
        CoordinatorLayout tireDetailCoordinatelayout, Button tireDetailsBackButton,
        Toolbar toolbarHelperFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helperFragmentContainer = helperFragmentContainer;
        this.helperFragmentTitle = helperFragmentTitle;
        this.helperTextview = helperTextview;
        this.pdfWebview = pdfWebview;
        this.pdfWebviewContainer = pdfWebviewContainer;
        this.textViewContainer = textViewContainer;
        this.tireDetailCoordinatelayout = tireDetailCoordinatelayout;
        this.tireDetailsBackButton = tireDetailsBackButton;
        this.toolbarHelperFragment = toolbarHelperFragment;
    }

    /**
     * Implemented by the concrete binding; the stored value is read back through getFontLight.
     */
    public abstract void setFontLight(@Nullable String fontLight);

    @Nullable
    public String getFontLight() {
        return mFontLight;
    }

    @NonNull
    public static FragmentHelperFragementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default binding component, so callers that need a parent and
        // attach flag never have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHelperFragementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which layout to inflate and which binding to build
        // for it.
        return ViewDataBinding.<FragmentHelperFragementBinding>inflateInternal(inflater, R.layout.fragment_helper_fragement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHelperFragementBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHelperFragementBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root comes back detached and
        // the caller must add it to a hierarchy itself.
        return ViewDataBinding.<FragmentHelperFragementBinding>inflateInternal(inflater, R.layout.fragment_helper_fragement, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentHelperFragementBinding bind(@NonNull View view) {
        // The view must be the root of fragment_helper_fragement, because this layout id decides
        // which binding is built for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHelperFragementBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast narrows the base binding type that ViewDataBinding.bind returns.
        return (FragmentHelperFragementBinding)bind(bindingComponent, view, R.layout.fragment_helper_fragement);
    }
}
