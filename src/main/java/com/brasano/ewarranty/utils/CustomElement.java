/*
 * Form field for a nexusdialog form whose input area is a thumbnail layout with an image, a video
 * view and a clickable region, in place of an editable control. The base class shows the inflated
 * layout beside the label. Callers reach its parts through the getters, each of which looks the
 * view up by id on every call.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.github.dkharrat.nexusdialog.controllers.LabeledFieldController;
import com.brasano.ewarranty.R;

public class CustomElement extends LabeledFieldController {

    RelativeLayout relativeLayout;

    /**
     * The false argument marks the field as not required.
     */
    public CustomElement(Context context, String name, String label) {
        super(context, name, label,false);

    }


    @Override
    protected View createFieldView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        return layoutInflater.inflate(R.layout.customer_thumnail_controller,null);
    }



    @Override
    public void refresh() {
        relativeLayout =  (RelativeLayout)getImageView().findViewById(R.id.click_test);

    }

    public RelativeLayout getClickableLayout(){
        return (RelativeLayout)getView().findViewById(R.id.click_test);
    }

    public ImageView getImageView(){
        return (ImageView)getView().findViewById(R.id.thumbnail);
    }

    public VideoView getVideoView(){
        return (VideoView) getView().findViewById(R.id.video_view);
    }

}
