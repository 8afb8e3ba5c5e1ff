// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog), written from the app's calls:
// base of every form element. Its view is built once, on first getView(), and cached.
package com.github.dkharrat.nexusdialog;

import android.content.Context;
import android.view.View;

public abstract class FormElementController {
    private final Context context;
    private final String name;
    private FormModel model;
    private View view;

    protected FormElementController(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public Context getContext() {
        return context;
    }

    public String getName() {
        return name;
    }

    void setModel(FormModel model) {
        this.model = model;
    }

    public FormModel getModel() {
        return model;
    }

    public View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }

    public boolean isViewCreated() {
        return view != null;
    }

    protected abstract View createView();

    public abstract void refresh();

    public abstract void setError(String message);
}
