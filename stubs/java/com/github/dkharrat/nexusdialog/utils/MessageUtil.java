// Stand-in for NexusDialog 0.4.x (com.github.dkharrat.nexusdialog.utils), written from the app's
// calls: builds the progress dialog shown while a field loads its data.
package com.github.dkharrat.nexusdialog.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class MessageUtil {

    public static ProgressDialog newProgressIndicator(String message, Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(message);
        return dialog;
    }
}
