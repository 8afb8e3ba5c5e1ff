/*
 * Exposes the views of the warranty claim layout, which are two buttons, a title TextView, a
 * Toolbar, a FrameLayout and the root CoordinatorLayout, along with one nullable font string.
 * Static factories either inflate R.layout.activity_warranty_claim or bind a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to those that take one. The font value changes only through the abstract setter and is
 * read by getFontLight.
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
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class ActivityWarrantyClaimBinding extends ViewDataBinding {
  /**
   * View references assigned once by the constructor; coordinatorLayout is the root view itself.
   */
  @NonNull
  public final Button cancelActionWarrantyClaim;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button newWarranty;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout warrantyClaimHead;

  /**
   * Bindable font name; null until setFontLight stores a value.
   */
  @Bindable
  protected String mFontLight;

  /**
   * Arguments map to fields by position; cancelActionWarrantyClaim and newWarranty are both
   * Buttons, so swapping them still compiles.
   */
  protected ActivityWarrantyClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelActionWarrantyClaim, CoordinatorLayout coordinatorLayout, Button newWarranty,
      TextView registerTitle, Toolbar toolbar, FrameLayout warrantyClaimHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelActionWarrantyClaim = cancelActionWarrantyClaim;
    this.coordinatorLayout = coordinatorLayout;
    this.newWarranty = newWarranty;
    this.registerTitle = registerTitle;
    this.toolbar = toolbar;
    this.warrantyClaimHead = warrantyClaimHead;
  }

  public abstract void setFontLight(@Nullable String fontLight);

  @Nullable
  public String getFontLight() {
    return mFontLight;
  }

  /**
   * A non-null root with attachToRoot true receives the layout; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityWarrantyClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWarrantyClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWarrantyClaimBinding>inflateInternal(inflater, R.layout.activity_warranty_claim, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the returned root is detached.
   */
  @NonNull
  public static ActivityWarrantyClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWarrantyClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWarrantyClaimBinding>inflateInternal(inflater, R.layout.activity_warranty_claim, null, false, component);
  }

  /**
   * Wraps an already inflated activity_warranty_claim view using the default component.
   */
  public static ActivityWarrantyClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWarrantyClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast required because the base bind returns ViewDataBinding.
    return (ActivityWarrantyClaimBinding)bind(component, view, R.layout.activity_warranty_claim);
  }
}
