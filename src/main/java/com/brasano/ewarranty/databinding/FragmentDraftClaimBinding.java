/*
 * Declares the typed binding for the draft claim screen: four view references handed in by a
 * subclass constructor, and six font name strings read through getters and written through
 * abstract setters. Every static factory ends in one of two calls that use
 * R.layout.fragment_draft_claim: inflateInternal to create a new view tree, or bind to wrap an
 * existing one. When no component is passed, the default binding component is used.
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
import android.widget.TextView;

import com.brasano.ewarranty.R;

/**
 * Base binding for fragment_draft_claim: the back and tire details buttons, the claim title and
 * the container the claim form is built into, plus the six bindable font strings.
 */
public abstract class FragmentDraftClaimBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout draftClaimContainer;

  @NonNull
  public final TextView draftClaimDraftFragment;

  @NonNull
  public final Button tiredetailsbutton;

  @NonNull
  public final Button warrantyClaimBackButton;

  /**
   * The six font fields are protected so the subclass setters can write them; the getters here
   * only read them back, so each returns null until its setter has run.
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
   * The subclass looks up the four views by id and passes them in; they are stored once here and
   * never reassigned.
   */
  protected FragmentDraftClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout draftClaimContainer, TextView draftClaimDraftFragment, Button tiredetailsbutton,
      Button warrantyClaimBackButton) {
    // _localFieldCount goes straight to ViewDataBinding; the concrete binding passes 0, as it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.draftClaimContainer = draftClaimContainer;
    this.draftClaimDraftFragment = draftClaimDraftFragment;
    this.tiredetailsbutton = tiredetailsbutton;
    this.warrantyClaimBackButton = warrantyClaimBackButton;
  }

  /**
   * Abstract so the concrete binding decides what a change does; FragmentDraftClaimBindingImpl
   * only stores the value, so nothing on screen changes.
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
   * Convenience form: the default binding component is looked up here and the call goes on to the
   * four-argument inflate.
   */
  @NonNull
  public static FragmentDraftClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDraftClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_draft_claim under root, attaching it only when
    // attachToRoot is true, and returns the binding of the new view tree.
    return ViewDataBinding.<FragmentDraftClaimBinding>inflateInternal(inflater, R.layout.fragment_draft_claim, root, attachToRoot, component);
  }

  /**
   * With no parent the layout is inflated detached, as the next overload passes a null root and
   * false for attach.
   */
  @NonNull
  public static FragmentDraftClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDraftClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDraftClaimBinding>inflateInternal(inflater, R.layout.fragment_draft_claim, null, false, component);
  }

  /**
   * For a view already inflated from fragment_draft_claim; no new view is created.
   */
  public static FragmentDraftClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDraftClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentDraftClaimBinding)bind(component, view, R.layout.fragment_draft_claim);
  }
}
