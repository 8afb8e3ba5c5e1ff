/*
 * Holds non-null references to the views of the fragment_tire_detail layout and a bindable
 * mFontLight string. It offers inflate factories that create both the view tree and the binding,
 * and bind factories that wrap an existing tree. The non-deprecated overloads add
 * DataBindingUtil's default component and forward to overloads taking it as an Object. The Impl
 * subclass supplies all eight views through the protected constructor and implements setFontLight.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class FragmentTireDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button draftClaimBackButton;

  @NonNull
  public final LinearLayout tireDetailContainer;

  @NonNull
  public final CoordinatorLayout tireDetailCoordinatelayout;

  @NonNull
  public final ScrollView tireDetailScrollView;

  @NonNull
  public final FrameLayout tireDetailsFragmentlayout;

  @NonNull
  public final TextView tireDetailsHeader;

  @NonNull
  public final Toolbar tireDetailsToolbar;

  @NonNull
  public final Button uploadButton;

  @Bindable
  protected String mFontLight;

  /**
   * Parameters come in this fixed order while the subclass picks them from slots numbered
   * differently; for example, draftClaimBackButton is first here but comes from bindings[2], so
   * both lists must stay in step.
   */
  protected FragmentTireDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button draftClaimBackButton, LinearLayout tireDetailContainer,
      CoordinatorLayout tireDetailCoordinatelayout, ScrollView tireDetailScrollView,
      FrameLayout tireDetailsFragmentlayout, TextView tireDetailsHeader, Toolbar tireDetailsToolbar,
      Button uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draftClaimBackButton = draftClaimBackButton;
    this.tireDetailContainer = tireDetailContainer;
    this.tireDetailCoordinatelayout = tireDetailCoordinatelayout;
    this.tireDetailScrollView = tireDetailScrollView;
    this.tireDetailsFragmentlayout = tireDetailsFragmentlayout;
    this.tireDetailsHeader = tireDetailsHeader;
    this.tireDetailsToolbar = tireDetailsToolbar;
    this.uploadButton = uploadButton;
  }

  /**
   * The subclass must write mFontLight, because getFontLight returns that field unchanged.
   */
  public abstract void setFontLight(@Nullable String FontLight);

  @Nullable
  public String getFontLight() {
    return mFontLight;
  }

  /**
   * attachToRoot true adds the new tree under root; false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentTireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One of two calls naming R.layout.fragment_tire_detail; the other is the parentless overload.
    return ViewDataBinding.<FragmentTireDetailBinding>inflateInternal(inflater, R.layout.fragment_tire_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTireDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentTireDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout parameters.
    return ViewDataBinding.<FragmentTireDetailBinding>inflateInternal(inflater, R.layout.fragment_tire_detail, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_tire_detail, this returns its binding rather than
   * inflating again.
   */
  public static FragmentTireDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentTireDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from fragment_tire_detail, the id passed here.
    return (FragmentTireDetailBinding)bind(component, view, R.layout.fragment_tire_detail);
  }
}
