/*
 * Connects PDFActivity's pdfView and shareButton fields to the views with ids pdfView and
 * pdf_share_button, and clears both again on unbind.
 */
package com.brasano.ewarranty.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.brasano.ewarranty.R;

public class PDFActivity$$ViewBinder<T extends PDFActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and castView converts each found
   * view to its field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.pdf_share_button, "field 'shareButton'");
    target.shareButton = finder.castView(view, R.id.pdf_share_button, "field 'shareButton'");
  }

  @Override public void unbind(T target) {
    target.pdfView = null;
    target.shareButton = null;
  }
}
