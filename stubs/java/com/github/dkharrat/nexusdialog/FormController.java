// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog), written from the app's calls:
// holds the sections of a form and lays them and their elements out as siblings in a container.
package com.github.dkharrat.nexusdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.github.dkharrat.nexusdialog.controllers.FormSectionController;

import java.util.ArrayList;
import java.util.List;

public class FormController {
    private final List<FormSectionController> sections = new ArrayList<>();
    private final FormModel model = new FormModel(this);

    public FormController(Context context) {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public void addSection(FormSectionController section) {
        sections.add(section);
    }

    public List<FormSectionController> getSections() {
        return sections;
    }

    public FormSectionController getSection(String name) {
        for (FormSectionController section : sections) {
            if (section.getName().equals(name)) {
                return section;
            }
        }
        return null;
    }

    public FormElementController getElement(String name) {
        for (FormSectionController section : sections) {
            FormElementController element = section.getElement(name);
            if (element != null) {
                return element;
            }
        }
        return null;
    }

    public void recreateViews(ViewGroup container) {
        container.removeAllViews();
        for (FormSectionController section : sections) {
            addView(container, section);
            for (FormElementController element : section.getElements()) {
                addView(container, element);
            }
        }
    }

    private void addView(ViewGroup container, FormElementController element) {
        element.setModel(model);
        container.addView(element.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
