/*
 * A form value field that shows a ">" arrow instead of the model value, with a click listener,
 * fixed height and an optional one-time text colour. setColor only records the colour; the next
 * refresh applies it and clears the flag, so a later refresh leaves the colour as it is.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.dkharrat.nexusdialog.controllers.ValueController;
import com.brasano.ewarranty.R;

public class ValueControllerWithArrow extends ValueController {

    /**
     * True only between setColor and the next refresh.
     */
    boolean applycolor = false;
    int color;
    View.OnClickListener listener;
    public ValueControllerWithArrow(Context context, String name, String label, View.OnClickListener listener) {
        super(context, name, label);
        this.listener = listener;
    }

    @Override
    protected View createFieldView() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());

        TextView textView = (TextView) mInflater.inflate(R.layout.value_field, null);
        refresh(textView);

        return textView;
    }

    /**
     * Finds the TextView by its id inside the controller's view; relies on value_field using
     * value_text.
     */
    private TextView getTextView() {
        return (TextView) getView().findViewById(R.id.value_text);
    }

    private void refresh(TextView textView) {
        getModel().getValue(getName());

        textView.setText(">");
        // Padding and height are in pixels, so 15 and 60 are not scaled for screen density.
        textView.setPaddingRelative(0,0,15,0);
        textView.setHeight(60);
        textView.setOnClickListener(listener);
        if(applycolor) {
            textView.setTextColor(color);
            applycolor = false;
        }
    }

    @Override
    public void refresh() {
        refresh(getTextView());
    }


    public void setColor(int textColor) {
        applycolor = true;
        color = textColor;
    }
}
