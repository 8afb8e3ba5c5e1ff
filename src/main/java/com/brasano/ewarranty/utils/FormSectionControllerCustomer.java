package com.brasano.ewarranty.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.dkharrat.nexusdialog.controllers.FormSectionController;
import com.brasano.ewarranty.R;

/**
 * Controller that displays a section header of a form. If the section title is empty, it
 * displays a simple separator.
 */
public class FormSectionControllerCustomer extends FormSectionController {

    String title;
    View view;
    int visibility;
    TextView sectionView;
    Context context;

    public FormSectionControllerCustomer(Context context, String title) {
        super(context, title);
        this.context = context;
    }

    /**
     * Set the title of this section
     *
     * @param title of the section
     */
    public void setTitle(String title) {
        // A null or empty title is ignored and the previous title stays.
        if (title != null && !title.equals("")) {
            this.title = title;
            if (sectionView != null) {
                // Updates a view that already exists. Otherwise the new title is used when
                // createView runs.
                sectionView.setText(title);
            }
        }


    }

    /**
     * Get the title of this section, or "Error" when none was set
     */
    @Override
    public String getTitle() {
        // The constructor does not store its title in this field, so this returns "Error" until
        // setTitle is called.
        if (title != null)
            return title;
        else
            return "Error";

    }

    @Override
    protected View createView() {
        View view;
        LayoutInflater inflater = LayoutInflater.from(getContext());

        if (!TextUtils.isEmpty(getTitle())) {
            view = inflater.inflate(R.layout.form_section, null);
            // Clearing the listeners makes the header inert to clicks and long presses.
            view.setOnClickListener(null);
            view.setOnLongClickListener(null);
            view.setLongClickable(false);

            sectionView = (TextView) view.findViewById(R.id.list_item_section_text);
            sectionView.setText(getTitle());
        } else {
            // show a simple separator when no title is specified
            view = inflater.inflate(R.layout.separator, null);
        }
        this.view = view;
        // visibility defaults to 0 (View.VISIBLE). setVisibility only stores the value, so it
        // affects views created afterwards.
        this.view.setVisibility(visibility);
        return view;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

}
