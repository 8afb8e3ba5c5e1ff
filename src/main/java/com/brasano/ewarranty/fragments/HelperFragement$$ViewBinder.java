/*
 * Copies five views from the fragment's layout into HelperFragement's package-private fields, and
 * clears them again on unbind. ButterKnife.bind calls bind with the inflated root as source.
 */
package com.brasano.ewarranty.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasano.ewarranty.R;

// Butter Knife view binder for HelperFragement.
public class HelperFragement$$ViewBinder<T extends HelperFragement> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when an id is absent from the source.
   * castView checks the found view against the field's type. A missing id stops binding at that
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tire_details_back_button, "field 'tireDetailsBackButton'");
    target.tireDetailsBackButton = finder.castView(view, R.id.tire_details_back_button, "field 'tireDetailsBackButton'");
    view = finder.findRequiredView(source, R.id.text_view_container, "field 'text_view_container'");
    target.text_view_container = finder.castView(view, R.id.text_view_container, "field 'text_view_container'");
    view = finder.findRequiredView(source, R.id.pdf_webview_container, "field 'pdf_webview_container'");
    target.pdf_webview_container = finder.castView(view, R.id.pdf_webview_container, "field 'pdf_webview_container'");
    view = finder.findRequiredView(source, R.id.pdf_webview, "field 'pdf_webview'");
    target.pdf_webview = finder.castView(view, R.id.pdf_webview, "field 'pdf_webview'");
    view = finder.findRequiredView(source, R.id.helper_fragment_title, "field 'helper_fragment_title'");
    target.helper_fragment_title = finder.castView(view, R.id.helper_fragment_title, "field 'helper_fragment_title'");
  }

  /**
   * Nulls every bound field so the fragment no longer holds its views once unbind is called.
   */
  @Override public void unbind(T target) {
    target.tireDetailsBackButton = null;
    target.text_view_container = null;
    target.pdf_webview_container = null;
    target.pdf_webview = null;
    target.helper_fragment_title = null;
  }
}
