/*
 * A form value field that shows the string given at construction rather than the model value, with
 * a click listener and optional centred or left alignment in a fixed blue colour.
 * setTextViewCenter and setTextLeft only set flags that the next refresh applies once and then
 * clears; if both are set, left runs last and its gravity wins. setContentValue, clearValue and
 * getValue act on the shown text directly, so a later refresh puts valueContent back.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.dkharrat.nexusdialog.controllers.ValueController;
import com.brasano.ewarranty.R;

public class ValueControllerWithSetValue extends ValueController{

    String valueContent;
    /**
     * Keeps the view made by createFieldView; the other methods look the TextView up again through
     * getView.
     */
    TextView textView;
    View.OnClickListener listener;
    boolean center = false;
    boolean left = false;

    public ValueControllerWithSetValue(Context context, String name, String label, String valueContent, View.OnClickListener listener) {
        super(context, name, label);
        this.valueContent = valueContent;
        this.listener = listener;
    }

    @Override
    protected View createFieldView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());

        TextView textView = (TextView) mInflater.inflate(R.layout.value_field, null);
        refresh(textView);
        this.textView = textView;
        return textView;
    }

    private TextView getTextView() {
        return (TextView) getView().findViewById(R.id.value_text);
    }

    public TextView getTextViewfromValueController()
    {
        return (TextView) getView().findViewById(R.id.value_text);
    }

    /**
     * Text is reset to valueContent on every refresh; e.g. after setContentValue("A"), a refresh
     * shows valueContent again.
     */
    private void refresh(TextView textView) {
        getModel().getValue(getName());
        textView.setText(valueContent);
        textView.setOnClickListener(listener);
        textView.setPaddingRelative(0,0,15,0);
        // Flag is cleared once applied, so centring takes effect on one refresh only.
        if(center) {
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#4286f4"));
            center = false;
        }
        if(left) {
            textView.setPaddingRelative(0,0,15,0);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(Color.parseColor("#4286f4"));
            left = false;
        }
    }

    @Override
    public void refresh() {
        refresh(getTextView());
    }

    public void setContentValue(String value)
    {
        getTextView().setText(value);
    }

    public void setTextViewCenter(boolean textViewCenter)
    {
        this.center = textViewCenter;
    }

    public void clearValue()
    {
        // Shows the same ">" arrow as ValueControllerWithArrow; getValue then returns ">".
        getTextView().setText(">");
    }

    public String getValue()
    {
        // Returns what is shown: valueContent, text from setContentValue, or ">" after clearValue,
        // not the model value.
        return getTextView().getText().toString();
    }

    public void setTextLeft(boolean textLeft)
    {
        this.left = textLeft;
    }
}
