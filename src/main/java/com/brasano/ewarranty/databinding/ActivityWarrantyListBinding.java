/*
 * Declares the typed binding for layout activity_warranty_list: five final view references, six
 * @Bindable font strings with getters, and abstract setters that the concrete subclass implements.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with this
 * layout id, and the overloads without a component pass DataBindingUtil's default component.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.brasano.ewarranty.R;

/**
 * Base binding for activity_warranty_list, the claims list part of the claims screen: search
 * field, select and ship buttons and the refreshable list, plus the six bindable font strings.
 */
public abstract class ActivityWarrantyListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the subclass found by id; they are final, so a binding
   * always points at the views it was created with.
   */
  @NonNull
  public final EditText claimSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView warrantyClaimRecycler;

  @NonNull
  public final Button warrantyClaimSelect;

  @NonNull
  public final Button warrantyClaimShip;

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
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivityWarrantyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText claimSearch, SwipeRefreshLayout swipeRefreshLayout,
      RecyclerView warrantyClaimRecycler, Button warrantyClaimSelect, Button warrantyClaimShip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimSearch = claimSearch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.warrantyClaimRecycler = warrantyClaimRecycler;
    this.warrantyClaimSelect = warrantyClaimSelect;
    this.warrantyClaimShip = warrantyClaimShip;
  }

  /**
   * Abstract so the concrete subclass decides what a font change does; the getter below only
   * returns the stored field.
   */
  public abstract void setFontLight(@Nullable String fontLight);

  @Nullable
  public String getFontLight() {
    return mFontLight;
  }

  public abstract void setFontRegular(@Nullable String fontRegular);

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
  public static ActivityWarrantyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWarrantyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWarrantyListBinding>inflateInternal(inflater, R.layout.activity_warranty_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarrantyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityWarrantyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters from a parent and no attaching; the caller adds the
    // root view itself.
    return ViewDataBinding.<ActivityWarrantyListBinding>inflateInternal(inflater, R.layout.activity_warranty_list, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout.
   */
  public static ActivityWarrantyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWarrantyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id, and the returned binding is cast to this type.
    return (ActivityWarrantyListBinding)bind(component, view, R.layout.activity_warranty_list);
  }
}
