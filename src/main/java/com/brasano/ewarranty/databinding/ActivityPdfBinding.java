/*
 * Exposes the views of the PDF layout together with one nullable font string. Those views are a
 * back and a share button, a header TextView, a Toolbar, a RelativeLayout, a FrameLayout and a
 * WebView. Static factories inflate R.layout.activity_pdf or bind a view already inflated from it.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the ones that take
 * it, which call inflateInternal or the base bind. The font value is written only through the
 * abstract setter and read back by getFontLight.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasano.ewarranty.R;

public abstract class ActivityPdfBinding extends ViewDataBinding {
  /**
   * View references set once by the constructor from the arguments a subclass passes.
   */
  @NonNull
  public final Button pdfBackButton;

  @NonNull
  public final TextView pdfHeader;

  @NonNull
  public final RelativeLayout pdfRelativelayout;

  @NonNull
  public final Button pdfShareButton;

  @NonNull
  public final Toolbar pdfToolbar;

  @NonNull
  public final WebView pdfView;

  @NonNull
  public final FrameLayout tireDetailsFragmentlayout;

  /**
   * Bindable font name; null until setFontLight stores a value.
   */
  @Bindable
  protected String mFontLight;

  /**
   * Fields are filled in argument order; pdfBackButton and pdfShareButton share a type, so
   * swapping those two arguments still compiles.
   */
  protected ActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button pdfBackButton, TextView pdfHeader, RelativeLayout pdfRelativelayout,
      Button pdfShareButton, Toolbar pdfToolbar, WebView pdfView,
      FrameLayout tireDetailsFragmentlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfBackButton = pdfBackButton;
    this.pdfHeader = pdfHeader;
    this.pdfRelativelayout = pdfRelativelayout;
    this.pdfShareButton = pdfShareButton;
    this.pdfToolbar = pdfToolbar;
    this.pdfView = pdfView;
    this.tireDetailsFragmentlayout = tireDetailsFragmentlayout;
  }

  public abstract void setFontLight(@Nullable String fontLight);

  @Nullable
  public String getFontLight() {
    return mFontLight;
  }

  /**
   * A non-null root with attachToRoot true adds the layout to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfBinding>inflateInternal(inflater, R.layout.activity_pdf, null, false, component);
  }

  /**
   * Wraps an already inflated activity_pdf view using the default component.
   */
  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns ViewDataBinding.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
