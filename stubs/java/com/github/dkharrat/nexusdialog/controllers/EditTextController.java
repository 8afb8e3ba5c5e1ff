// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog.controllers), written from the
// app's calls: a labelled EditText whose text is kept in the form model.
package com.github.dkharrat.nexusdialog.controllers;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class EditTextController extends LabeledFieldController {
    private boolean secureEntry;

    public EditTextController(Context context, String name, String label) {
        super(context, name, label, false);
    }

    public void setSecureEntry(boolean secureEntry) {
        this.secureEntry = secureEntry;
    }

    public EditText getEditText() {
        return (EditText) getFieldView();
    }

    @Override
    protected View createFieldView() {
        EditText editText = new EditText(getContext());
        editText.setSingleLine(true);
        if (secureEntry) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        refresh(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getModel().setValue(getName(), s.toString());
            }
        });
        return editText;
    }

    private void refresh(EditText editText) {
        Object value = getModel().getValue(getName());
        String text = value == null ? "" : value.toString();
        if (!text.equals(editText.getText().toString())) {
            editText.setText(text);
        }
    }

    @Override
    public void refresh() {
        refresh(getEditText());
    }
}
