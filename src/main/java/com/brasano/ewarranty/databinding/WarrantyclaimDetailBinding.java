/*
 * Gives the warrantyclaim_detail layout a typed handle on each of its seven views plus a bindable
 * mFontLight string. Instances come from the static factories: inflate builds the views and the
 * binding together, and bind attaches to views that already exist. The plain overloads pass
 * DataBindingUtil's default component to deprecated overloads that accept it as an Object. The
 * Impl subclass resolves the views and implements setFontLight.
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

public abstract class WarrantyclaimDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView draftClaim;

  @NonNull
  public final LinearLayout draftClaimContainer;

  @NonNull
  public final FrameLayout draftClaimContainerFramelayout;

  @NonNull
  public final CoordinatorLayout draftClaimCoordinatelayout;

  @NonNull
  public final Toolbar draftClaimToolbar;

  @NonNull
  public final Button tiredetailsbutton;

  @NonNull
  public final Button warrantyClaimBackButton;

  @Bindable
  protected String mFontLight;

  /**
   * The subclass passes views in this order, taken from non-sequential slots; for example,
   * draftClaim comes first but is read from bindings[3], so adding a view means editing both
   * places.
   */
  protected WarrantyclaimDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView draftClaim, LinearLayout draftClaimContainer,
      FrameLayout draftClaimContainerFramelayout, CoordinatorLayout draftClaimCoordinatelayout,
      Toolbar draftClaimToolbar, Button tiredetailsbutton, Button warrantyClaimBackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftClaim = draftClaim;
    this.draftClaimContainer = draftClaimContainer;
    this.draftClaimContainerFramelayout = draftClaimContainerFramelayout;
    this.draftClaimCoordinatelayout = draftClaimCoordinatelayout;
    this.draftClaimToolbar = draftClaimToolbar;
    this.tiredetailsbutton = tiredetailsbutton;
    this.warrantyClaimBackButton = warrantyClaimBackButton;
  }

  /**
   * getFontLight returns mFontLight as stored, so an implementation must assign that field.
   */
  public abstract void setFontLight(@Nullable String FontLight);

  @Nullable
  public String getFontLight() {
    return mFontLight;
  }

  /**
   * If attachToRoot is false, root only lends layout parameters and the new tree stays unattached.
   */
  @NonNull
  public static WarrantyclaimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static WarrantyclaimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of two places naming R.layout.warrantyclaim_detail, alongside the parentless overload.
    return ViewDataBinding.<WarrantyclaimDetailBinding>inflateInternal(inflater, R.layout.warrantyclaim_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WarrantyclaimDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static WarrantyclaimDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters.
    return ViewDataBinding.<WarrantyclaimDetailBinding>inflateInternal(inflater, R.layout.warrantyclaim_detail, null, false, component);
  }

  /**
   * Wraps views already inflated from warrantyclaim_detail instead of inflating a new tree.
   */
  public static WarrantyclaimDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static WarrantyclaimDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views from warrantyclaim_detail, the layout id passed alongside.
    return (WarrantyclaimDetailBinding)bind(component, view, R.layout.warrantyclaim_detail);
  }
}
