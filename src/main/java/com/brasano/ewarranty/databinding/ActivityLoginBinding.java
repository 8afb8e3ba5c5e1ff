/*
 * Holds typed references to the views of the login layout plus six nullable font-name strings. It
 * also offers static factories that build a binding for R.layout.activity_login or attach one to a
 * view already inflated from it. Each factory overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * calls into ViewDataBinding. The view fields are final and set once by the constructor. The font
 * fields change only through the abstract setters a subclass supplies, so each getter returns the
 * last stored string, or null if none was stored.
 */
package com.brasano.ewarranty.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * View references assigned once in the constructor and never reassigned; a subclass supplies
   * them, so the order of its arguments decides which view lands in which field.
   */
  @NonNull
  public final TextView appSubtitle;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ScrollView container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutInput;

  @NonNull
  public final ImageView loginBgImage;

  @NonNull
  public final FrameLayout michelinLogo;

  @NonNull
  public final ImageView promisePlan;

  @NonNull
  public final Button registerOpenMarketUser;

  /**
   * Font name strings marked as bindable properties; they stay null until the matching setter
   * runs.
   */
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
   * Assigns each argument to its field in parameter order; swapping two arguments of the same type
   * (the two EditTexts, the two Buttons or the two RelativeLayouts) still compiles but wires the
   * wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appSubtitle, Button btnLogin, ScrollView container,
      CoordinatorLayout coordinatorLayout, TextView copyright, EditText editTextPassword,
      EditText editTextUsername, RelativeLayout layout, RelativeLayout layoutInput,
      ImageView loginBgImage, FrameLayout michelinLogo, ImageView promisePlan,
      Button registerOpenMarketUser) {
    // The base class receives the component, the root view and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appSubtitle = appSubtitle;
    this.btnLogin = btnLogin;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.copyright = copyright;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.layout = layout;
    this.layoutInput = layoutInput;
    this.loginBgImage = loginBgImage;
    this.michelinLogo = michelinLogo;
    this.promisePlan = promisePlan;
    this.registerOpenMarketUser = registerOpenMarketUser;
  }

  /**
   * Abstract, so the concrete class decides what else, if anything, happens when a font value is
   * set.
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

  /**
   * With a non-null root and attachToRoot true the inflated layout is added to root; with false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root view is detached and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_login, using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
