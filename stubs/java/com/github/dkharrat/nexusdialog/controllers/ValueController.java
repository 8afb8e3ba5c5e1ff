// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog.controllers), written from the
// app's calls: a read-only labelled row; the app's subclasses build and refresh its field view.
package com.github.dkharrat.nexusdialog.controllers;

import android.content.Context;

public abstract class ValueController extends LabeledFieldController {

    public ValueController(Context context, String name, String label) {
        super(context, name, label, false);
    }
}
