package com.brasano.ewarranty.utils;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.dkharrat.nexusdialog.FormController;
import com.github.dkharrat.nexusdialog.controllers.LabeledFieldController;
import com.github.dkharrat.nexusdialog.validations.InputValidator;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.general.handler.SearchListenerInterface;

import java.util.List;
import java.util.Set;

/**
 * A form controller for a Spinner View.
 */
public class SelectionControllerCustomer extends LabeledFieldController {
    /**
     * Generated once per controller so getSpinner() can find this spinner by id inside the
     * inflated layout.
     */
    private final int spinnerId = FormController.generateViewId();
    private final String prompt;
    private final List<?> values;
    private List<String> items;
    private String labelText = "";
    Context currentCtx;
    ArrayAdapter<String> spinnerAdapter;
    private TextView errorView;
    View view;
    TextView label;
    FrameLayout container;
    List<String> plantNames;
    Spinner spinnerView;
    private SearchListenerInterface listner;
    /**
     * Initialize an {@link SelectionControllerCustomer} for a Spinner using a {@link Set} of {@link InputValidator}s.
     *
     * @param context      the {@link Context} used to create the views
     * @param name         the model name
     * @param label        the label that describes the content
     * @param validations  the {@link Set} of {@link InputValidator}s applied to the model member
     * @param prompt       the text to display when the values haven't been selected
     * @param items        the items to display in the selection control
     * @param values       the values associated with the selection options, this must have the same size as items
     */
    public SelectionControllerCustomer(Context context, String name, String label, Set<InputValidator> validations, String prompt, List<String> items, List<?> values) {
        super(context, name, label, validations);
        this.prompt = prompt;
        this.items = items;
        this.values = values;
        this.labelText = label;
    }

    /**
     * Initialize an {@link SelectionControllerCustomer} for a Spinner using a required flag.
     *
     * @param context      the {@link Context} used to create the views
     * @param name         the model name
     * @param label        the label that describes the content
     * @param required     whether the editText field is required during data validation
     * @param prompt       the text to display when the values haven't been selected
     * @param items        the items to display in the selection control
     * @param values       the values associated with the selection options, this must have the same size as items
     */
    public SelectionControllerCustomer(Context context, String name, String label, boolean required, String prompt, List<String> items, List<?> values) {
        super(context, name, label, required);
        this.prompt = prompt;
        this.items = items;
        this.values = values;
        this.labelText = label;
    }

    /**
     * Initialize an {@link SelectionControllerCustomer} for a Spinner using a {@link Set} of {@link InputValidator}s.
     *
     * @param context      the {@link Context} used to create the views
     * @param name         the model name
     * @param label        the label that describes the content
     * @param validations  the {@link Set} of {@link InputValidator}s applied to the model member
     * @param prompt       the text to display when the values haven't been selected
     * @param values       the items to display in the selection control
     * @param isValue      whether the items are also used as the actual values of the selection options
     */
    public SelectionControllerCustomer(Context context, String name, String label, Set<InputValidator> validations, String prompt, List<String> values, boolean isValue) {
        // With isValue false, values is null and the model receives the raw spinner position
        // instead of an item.
        this(context, name, label, validations, prompt, values, isValue ? values : null);
    }

    /**
     * Initialize an {@link SelectionControllerCustomer} for a Spinner using a required flag.
     *
     * @param context      the {@link Context} used to create the views
     * @param name         the model name
     * @param label        the label that describes the content
     * @param required     whether the editText field is required during data validation
     * @param prompt       the text to display when the values haven't been selected
     * @param items        the items to display in the selection control
     * @param isValue      whether the items are also used as the actual values of the selection options
     */
    public SelectionControllerCustomer(Context context, String name, String label, boolean required, String prompt, List<String> items, boolean isValue) {
        this(context, name, label, required, prompt, items, isValue ? items : null);
    }

    /**
     * Get the Spinner associated with this form model member.
     * @return the Spinner associated with this model member
     */
    public Spinner getSpinner() {
        // Builds the view on first access, so refresh() and clearSpinner() work before the form
        // has been laid out.
        return (Spinner) getCurrentSpinner().findViewById(spinnerId);
    }
    private View getCurrentSpinner() {
        if (spinnerView == null){
            createView();
        }

        return spinnerView;
    }

    @Override
    protected View createFieldView() {
        // Stored in a field because getCurrentSpinner() and setItems() reuse it; setItems() before
        // createFieldView() would throw NullPointerException.
        spinnerView = new Spinner(getContext());
        spinnerView.setId(spinnerId);
        spinnerView.setPrompt(prompt);

        spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The wrapper puts a "nothing selected" row at position 0, which shifts every real item
        // down by one.
        spinnerView.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter, R.layout.nothing_selected, getContext()));

        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder row, so it maps to null; position n maps to
                // values.get(n - 1). Example: three items, position 2 gives values.get(1). Without
                // values the raw position is stored, including 0.
                Object value = (values == null) ? Integer.valueOf(position) : (position == 0) ? null : values.get(position - 1);
                if (selectedItemView != null)
                    ((TextView) selectedItemView).setGravity(Gravity.RIGHT);

                getModel().setValue(getName(), value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                Log.e("item selected", "name");
                getModel().setValue(getName(), null);
            }
        });
        refresh(spinnerView);
        return spinnerView;
    }

    /**
     * Inverse of the listener mapping: a model value equal to values.get(i) selects row i + 1, and
     * no match leaves the placeholder at 0.
     */
    private void refresh(Spinner spinner) {
        Object curValue = getModel().getValue(getName());
        int selectionIndex = 0;
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                // Elements of values must be non-null, since equals() is called on each one.
                if (values.get(i).equals(curValue)) {
                    selectionIndex = i + 1;
                    break;
                }
            }
        } else if (curValue instanceof Integer){  // the values are not set, so we just assume the selected index is set
            selectionIndex = (Integer) curValue;
        }

        spinner.setSelection(selectionIndex);
    }

    @Override
    public void refresh() {
        refresh(getSpinner());
    }

    public void clearSpinner()
    {
        Spinner spinner = getSpinner();
        // Row 0 is the placeholder, so this shows the prompt row; the listener then writes null
        // into the model.
        spinner.setSelection(0);
    }

    public ArrayAdapter<String> getSpinnerAdapter()
    {
        return spinnerAdapter;
    }

    /**
     * Like createFieldView(), the new listener writes the selected value to the model.
     */
    public void setItems(List<String> items, SearchListenerInterface listner)
    {
        this.items = items;
        // values is final and is not replaced, so the new items must still line up with the
        // original values list.
        spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, SelectionControllerCustomer.this.items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerView.setAdapter(new NothingSelectedSpinnerAdapter(spinnerAdapter, R.layout.nothing_selected, getContext()));

        spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                Object value = (values == null) ? Integer.valueOf(position) : (position == 0) ? null : values.get(position - 1);
                if (selectedItemView != null)
                    ((TextView) selectedItemView).setGravity(Gravity.RIGHT);

                getModel().setValue(getName(), value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        refresh(spinnerView);
        this.listner = listner;
    }

    /**
     * Requires createView() to have run; before that the view fields are null.
     */
    public void setVisiblity(int visiblity){
        spinnerView.setVisibility(visiblity);
        label.setVisibility(visiblity);
        container.setVisibility(visiblity);
        view.setVisibility(visiblity);
    }

    @Override
    protected View createView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.form_labeled_element, null);

        errorView = (TextView) view.findViewById(R.id.field_error);
        label = (TextView) view.findViewById(R.id.field_label);
        // Every constructor copies label into labelText, so the label is hidden only when a null
        // label was passed.
        if (this.labelText == null){
            label.setVisibility(View.GONE);
        } else {
            label.setText(this.labelText);
        }
        container = (FrameLayout) view.findViewById(R.id.field_container);
        // getFieldView() triggers createFieldView(), which assigns spinnerView.
        container.addView(getFieldView());

        return view;
    }

    public List<String> getItems() {
        return items;
    }
}
