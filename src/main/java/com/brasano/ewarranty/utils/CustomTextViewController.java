/*
 * Form element that shows the fixed custom_element layout with no label, value or validation:
 * refresh and setError are empty, so changes to the form model and error messages never reach this
 * view.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.github.dkharrat.nexusdialog.FormElementController;
import com.brasano.ewarranty.R;

public class CustomTextViewController extends FormElementController {

    public CustomTextViewController(Context context, String name) {
        super(context, name);
    }

    @Override
    protected View createView() {

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        return layoutInflater.inflate(R.layout.custom_element,null);

    }

    @Override
    public void refresh() {

    }

    @Override
    public void setError(String message) {

    }

}
