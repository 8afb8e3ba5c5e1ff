// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog.controllers), written from the
// app's calls: a titled group of elements; its view is the section header (a separator when the
// title is empty). getElements() hands out a copy: the app clears what it gets without meaning to
// empty the section.
package com.github.dkharrat.nexusdialog.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.dkharrat.nexusdialog.FormElementController;
import com.github.dkharrat.nexusdialog.R;

import java.util.ArrayList;
import java.util.List;

public class FormSectionController extends FormElementController {
    private final String title;
    private final List<FormElementController> elements = new ArrayList<>();

    public FormSectionController(Context context, String name, String title) {
        super(context, name);
        this.title = title;
    }

    public FormSectionController(Context context, String title) {
        this(context, title, title);
    }

    public String getTitle() {
        return title;
    }

    public void addElement(FormElementController element) {
        elements.add(element);
    }

    public FormElementController getElement(String name) {
        for (FormElementController element : elements) {
            if (element.getName().equals(name)) {
                return element;
            }
        }
        return null;
    }

    public FormElementController removeElement(String name) {
        FormElementController element = getElement(name);
        elements.remove(element);
        return element;
    }

    public FormElementController removeElement(FormElementController element) {
        return elements.remove(element) ? element : null;
    }

    public List<FormElementController> getElements() {
        return new ArrayList<>(elements);
    }

    @Override
    protected View createView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (TextUtils.isEmpty(getTitle())) {
            return inflater.inflate(R.layout.separator, null);
        }
        View view = inflater.inflate(R.layout.form_section, null);
        ((TextView) view.findViewById(R.id.list_item_section_text)).setText(getTitle());
        return view;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setError(String message) {
    }
}
