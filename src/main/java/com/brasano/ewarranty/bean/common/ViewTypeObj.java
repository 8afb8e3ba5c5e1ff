/*
 * Pairs a view with its widget type so both travel together as one value.
 */
package com.brasano.ewarranty.bean.common;

import android.view.View;

import com.brasano.ewarranty.generic.IConstant;

public class ViewTypeObj {
    public ViewTypeObj(View view, IConstant.WidgetViewType type) {
        super();
        this.cView = view;
        this.viewType = type;
    }
    public View cView;
    public IConstant.WidgetViewType viewType;
}
