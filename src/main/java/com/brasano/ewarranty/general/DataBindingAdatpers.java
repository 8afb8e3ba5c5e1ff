/*
 * Static helpers that each make one call on the view they are given: set an image resource, set a
 * tag object, or set the typeface that CommonUtil.getTypeface returns for a font string.
 */
package com.brasano.ewarranty.general;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasano.ewarranty.utils.CommonUtil;

public class DataBindingAdatpers {

    public static void setImageResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * The font string goes to CommonUtil unchanged, and the three overloads differ only in view
     * type.
     */
    public static void setFont(TextView textView, String  font) {
        textView.setTypeface(CommonUtil.getTypeface(font));
    }

    public static void setFont(EditText editText, String  font) {
        editText.setTypeface(CommonUtil.getTypeface(font));
    }

    public static void setFont(Button button, String  font) {
        button.setTypeface(CommonUtil.getTypeface(font));
    }

    public static void setObjectTag(View view, Object object) {
        view.setTag(object);
    }
}
