/*
 * Declares the typed binding for layout child_removed_tire_info: fifteen final view references,
 * six @Bindable font strings with getters, and abstract font setters for the concrete subclass.
 * Every static inflate and bind overload resolves to ViewDataBinding with this layout id, and
 * those without a component argument fetch DataBindingUtil's default component.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.brasano.ewarranty.R;

/**
 * Base binding for child_removed_tire_info, one swipeable removed-tire row: the delete button
 * under the surface, the label and value views of the row, plus the six bindable font strings.
 */
public abstract class ChildRemovedTireInfoBinding extends ViewDataBinding {
  /**
   * View fields, like the constructor parameters, run in alphabetical order, not slot order; the
   * subclass fills arrowIcon from bindings[3] and delete from bindings[1].
   */
  @NonNull
  public final TextView arrowIcon;

  @NonNull
  public final TextView claimTypeHeaderTextviewValue;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView dotValue;

  @NonNull
  public final TextView mspnValue;

  @NonNull
  public final TextView percentChargeTextview;

  @NonNull
  public final TextView percentChargeTextviewValue;

  @NonNull
  public final TextView priceChargeTextview;

  @NonNull
  public final TextView priceChargeTextviewValue;

  @NonNull
  public final TextView reasonRemovalTextviewValue;

  @NonNull
  public final TextView remainingTreadDepthTextviewValue;

  @NonNull
  public final LinearLayout returnDetailsSurfaceView;

  @NonNull
  public final RelativeLayout shipSurfaceView;

  /**
   * The subclass passes bindings[0], the root, here, so swipe is the same object as getRoot().
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView wheelPositionTextviewValue;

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
   * Parameter order must match the subclass's super call argument by argument; eleven of the
   * fifteen are TextViews, so swapping two of them would still compile but bind the wrong views.
   */
  protected ChildRemovedTireInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arrowIcon, TextView claimTypeHeaderTextviewValue, Button delete, TextView dotValue,
      TextView mspnValue, TextView percentChargeTextview, TextView percentChargeTextviewValue,
      TextView priceChargeTextview, TextView priceChargeTextviewValue,
      TextView reasonRemovalTextviewValue, TextView remainingTreadDepthTextviewValue,
      LinearLayout returnDetailsSurfaceView, RelativeLayout shipSurfaceView, SwipeLayout swipe,
      TextView wheelPositionTextviewValue) {
    // _localFieldCount is the number of observable fields tracked; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.claimTypeHeaderTextviewValue = claimTypeHeaderTextviewValue;
    this.delete = delete;
    this.dotValue = dotValue;
    this.mspnValue = mspnValue;
    this.percentChargeTextview = percentChargeTextview;
    this.percentChargeTextviewValue = percentChargeTextviewValue;
    this.priceChargeTextview = priceChargeTextview;
    this.priceChargeTextviewValue = priceChargeTextviewValue;
    this.reasonRemovalTextviewValue = reasonRemovalTextviewValue;
    this.remainingTreadDepthTextviewValue = remainingTreadDepthTextviewValue;
    this.returnDetailsSurfaceView = returnDetailsSurfaceView;
    this.shipSurfaceView = shipSurfaceView;
    this.swipe = swipe;
    this.wheelPositionTextviewValue = wheelPositionTextviewValue;
  }

  /**
   * Abstract so the concrete subclass decides what a font change does; the getter only returns the
   * stored field.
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
  public static ChildRemovedTireInfoBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ChildRemovedTireInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated row to root; false lets root supply only layout
    // parameters, the usual choice when a list adapter creates the row.
    return ViewDataBinding.<ChildRemovedTireInfoBinding>inflateInternal(inflater, R.layout.child_removed_tire_info, root, attachToRoot, component);
  }

  @NonNull
  public static ChildRemovedTireInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ChildRemovedTireInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: no layout parameters come from a parent and nothing is attached.
    return ViewDataBinding.<ChildRemovedTireInfoBinding>inflateInternal(inflater, R.layout.child_removed_tire_info, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout.
   */
  public static ChildRemovedTireInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChildRemovedTireInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by layout id; the returned binding is cast to this type.
    return (ChildRemovedTireInfoBinding)bind(component, view, R.layout.child_removed_tire_info);
  }
}
