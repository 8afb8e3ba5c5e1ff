// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog), written from the app's calls:
// the values of one form by element name. A changed value refreshes that element's built view.
package com.github.dkharrat.nexusdialog;

import java.util.HashMap;
import java.util.Map;

public class FormModel {
    private final FormController form;
    private final Map<String, Object> values = new HashMap<>();

    FormModel(FormController form) {
        this.form = form;
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public void setValue(String name, Object value) {
        Object old = values.put(name, value);
        if (old == null ? value == null : old.equals(value)) {
            return;
        }
        FormElementController element = form.getElement(name);
        if (element != null && element.isViewCreated()) {
            element.refresh();
        }
    }
}
