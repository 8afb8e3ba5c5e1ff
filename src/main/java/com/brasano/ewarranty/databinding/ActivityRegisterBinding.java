/*
 * Exposes the views of the register layout, which are two buttons, a title TextView, a Toolbar and
 * a LinearLayout, plus one nullable font string. Static factories inflate
 * R.layout.activity_register or bind a view already inflated from it, and overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The root view has no field of its own
 * here; it reaches the base class only as the constructor's root argument.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * View references assigned once by the constructor.
   */
  @NonNull
  public final Button cancelAction;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout workorderHead;

  /**
   * Bindable font name; null until a setter stores one.
   */
  @Bindable
  protected String mFontLight;

  /**
   * cancelAction and done are both Buttons, so passing them in the wrong order compiles but swaps
   * the fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelAction, Button done, TextView registerTitle, Toolbar toolbar,
      LinearLayout workorderHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.done = done;
    this.registerTitle = registerTitle;
    this.toolbar = toolbar;
    this.workorderHead = workorderHead;
  }

  public abstract void setFontLight(@Nullable String fontLight);

  @Nullable
  public String getFontLight() {
    return mFontLight;
  }

  /**
   * With attachToRoot true the layout is added to a non-null root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Wraps an already inflated activity_register view with the default component.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
