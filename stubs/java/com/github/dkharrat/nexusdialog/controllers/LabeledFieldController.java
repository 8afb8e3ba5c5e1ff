// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog.controllers), written from the
// app's calls: an element shown as a label row (form_labeled_element) holding its field view,
// which is built once and cached.
package com.github.dkharrat.nexusdialog.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.dkharrat.nexusdialog.FormElementController;
import com.github.dkharrat.nexusdialog.R;
import com.github.dkharrat.nexusdialog.validations.InputValidator;

import java.util.Set;

public abstract class LabeledFieldController extends FormElementController {
    private final String label;
    private final boolean required;
    private View fieldView;

    public LabeledFieldController(Context context, String name, String label, boolean isRequired) {
        super(context, name);
        this.label = label;
        this.required = isRequired;
    }

    public LabeledFieldController(Context context, String name, String label, Set<InputValidator> validators) {
        // The validators are dropped and the field is never required; the library keeps them,
        // checks input against them and counts a field as required when they include a
        // required-field validator.
        this(context, name, label, false);
    }

    public String getLabel() {
        return label;
    }

    public boolean isRequired() {
        return required;
    }

    protected abstract View createFieldView();

    public View getFieldView() {
        if (fieldView == null) {
            fieldView = createFieldView();
        }
        return fieldView;
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.form_labeled_element, null);
        TextView labelView = view.findViewById(R.id.field_label);
        if (label == null) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setText(label);
        }
        ((ViewGroup) view.findViewById(R.id.field_container)).addView(getFieldView());
        return view;
    }

    @Override
    public void setError(String message) {
        TextView errorView = getView().findViewById(R.id.field_error);
        errorView.setText(message);
        errorView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }
}
