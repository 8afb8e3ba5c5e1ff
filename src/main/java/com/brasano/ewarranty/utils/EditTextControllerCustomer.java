/*
 * A form text field that starts with a preset value, aligned right. It keeps a reference to the
 * EditText it creates, so callers can read or clear it later.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.github.dkharrat.nexusdialog.controllers.EditTextController;

/**
 * Edit text controller that shows a preset value, aligned to the right.
 */
public class EditTextControllerCustomer extends EditTextController {

    String fieldValue = "";
    EditText editText;
    boolean isEditable = false;

    public EditTextControllerCustomer(Context context, String fieldName, String label, String value) {
        super(context, fieldName, label);
        this.fieldValue = value;
    }

    @Override
    protected View createFieldView() {
        // This local variable shadows the field of the same name until it is stored below.
        EditText editText = (EditText) super.createFieldView();
        editText.setGravity(Gravity.RIGHT);
        editText.setText(fieldValue);
        // Every branch here makes the field focusable, so neither a null value nor isEditable
        // changes the result.
        if (fieldValue == null) {
            editText.setFocusable(true);
        } else {
            editText.setFocusable(true);
        }
        if (isEditable) {
            editText.setFocusable(true);
        }
        this.editText = editText;
        return editText;
    }

    @Override
    public EditText getEditText() {
        // Returns null until createFieldView has run; clearValue depends on the same reference.
        return this.editText;
    }

    public void clearValue() {
        editText.setText("");
    }

    public void setEditTextFocusable(boolean isEditable) {
        this.isEditable = isEditable;
    }
}
