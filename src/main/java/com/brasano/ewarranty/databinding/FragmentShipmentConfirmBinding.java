/*
 * Holds non-null references to the views of the fragment_shipment_confirm layout and one bindable
 * string, mFontLight, and supplies static factories that produce instances. The inflate overloads
 * build the view tree and the binding in one step. The bind overloads wrap a tree that was already
 * inflated from this layout. The short overloads fill in DataBindingUtil's default component and
 * delegate to deprecated overloads that take the component as a plain Object. The Impl subclass
 * creates instances: it passes every view to the protected constructor and implements
 * setFontLight.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class FragmentShipmentConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button doneShipmentConfirm;

  @NonNull
  public final RelativeLayout shipmentConfirmContainer;

  @NonNull
  public final CoordinatorLayout shipmentConfirmCoordinatelayout;

  @NonNull
  public final FrameLayout shipmentConfirmFragmentlayout;

  @NonNull
  public final RelativeLayout shipmentConfirmPacklistButton;

  @NonNull
  public final TextView shipmentConfirmPacklistButtonText;

  @NonNull
  public final TextView shipmentConfirmPacklistMessage;

  @NonNull
  public final TextView shipmentConfirmRequiredAction;

  @NonNull
  public final RelativeLayout shipmentConfirmTireBarcodeButton;

  @NonNull
  public final TextView shipmentConfirmTireBarcodeButtonArrow;

  @NonNull
  public final TextView shipmentConfirmTireBarcodeButtonText;

  @NonNull
  public final TextView shipmentConfirmTireBarcodeMessage;

  @NonNull
  public final TextView shipmentConfirmTitle;

  @NonNull
  public final Toolbar shipmentConfirmToolbar;

  /**
   * Field name kept as it stands; it maps to R.id.textView3, slot 9 in the Impl table.
   */
  @NonNull
  public final TextView textView3;

  @Bindable
  protected String mFontLight;

  /**
   * Views arrive already found and cast by the subclass. This parameter order does not follow the
   * subclass's slot numbers, so when a view is added or removed, this signature, the field list
   * and the subclass's cast list must change together.
   */
  protected FragmentShipmentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneShipmentConfirm, RelativeLayout shipmentConfirmContainer,
      CoordinatorLayout shipmentConfirmCoordinatelayout, FrameLayout shipmentConfirmFragmentlayout,
      RelativeLayout shipmentConfirmPacklistButton, TextView shipmentConfirmPacklistButtonText,
      TextView shipmentConfirmPacklistMessage, TextView shipmentConfirmRequiredAction,
      RelativeLayout shipmentConfirmTireBarcodeButton,
      TextView shipmentConfirmTireBarcodeButtonArrow,
      TextView shipmentConfirmTireBarcodeButtonText, TextView shipmentConfirmTireBarcodeMessage,
      TextView shipmentConfirmTitle, Toolbar shipmentConfirmToolbar, TextView textView3) {
    // _localFieldCount is the number of observable fields the binding will watch; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.doneShipmentConfirm = doneShipmentConfirm;
    this.shipmentConfirmContainer = shipmentConfirmContainer;
    this.shipmentConfirmCoordinatelayout = shipmentConfirmCoordinatelayout;
    this.shipmentConfirmFragmentlayout = shipmentConfirmFragmentlayout;
    this.shipmentConfirmPacklistButton = shipmentConfirmPacklistButton;
    this.shipmentConfirmPacklistButtonText = shipmentConfirmPacklistButtonText;
    this.shipmentConfirmPacklistMessage = shipmentConfirmPacklistMessage;
    this.shipmentConfirmRequiredAction = shipmentConfirmRequiredAction;
    this.shipmentConfirmTireBarcodeButton = shipmentConfirmTireBarcodeButton;
    this.shipmentConfirmTireBarcodeButtonArrow = shipmentConfirmTireBarcodeButtonArrow;
    this.shipmentConfirmTireBarcodeButtonText = shipmentConfirmTireBarcodeButtonText;
    this.shipmentConfirmTireBarcodeMessage = shipmentConfirmTireBarcodeMessage;
    this.shipmentConfirmTitle = shipmentConfirmTitle;
    this.shipmentConfirmToolbar = shipmentConfirmToolbar;
    this.textView3 = textView3;
  }

  /**
   * getFontLight reads mFontLight directly, so an implementation must store into that field for
   * the getter to return the new value.
   */
  public abstract void setFontLight(@Nullable String FontLight);

  @Nullable
  public String getFontLight() {
    return mFontLight;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters for the new view.
   */
  @NonNull
  public static FragmentShipmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentShipmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id appears only here and in the parentless overload below, so retargeting the
    // binding to another layout means editing both calls.
    return ViewDataBinding.<FragmentShipmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_shipment_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShipmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentShipmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree whose root gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentShipmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_shipment_confirm, null, false, component);
  }

  /**
   * Use this when the views already exist, for example a root inflated elsewhere from
   * fragment_shipment_confirm.
   */
  public static FragmentShipmentConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentShipmentConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast relies on the view coming
    // from this layout.
    return (FragmentShipmentConfirmBinding)bind(component, view, R.layout.fragment_shipment_confirm);
  }
}
