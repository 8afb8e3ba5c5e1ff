// Stand-in for ActionSheet (com.baoyz.actionsheet), written from the app's calls: a support
// Fragment that lays a dimmed overlay over the activity's window with a bottom list of buttons,
// the other buttons in order and then the cancel button.
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionSheet extends Fragment {
    private String cancelButtonTitle;
    private String[] otherButtonTitles;
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    private View sheetView;
    private boolean dismissed;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        // The overlay and its panel appear at once with no slide or fade animation, unlike the
        // library's sheet.
        FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x88000000);
        overlay.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss(true);
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        for (int i = 0; i < otherButtonTitles.length; i++) {
            final int index = i;
            panel.addView(newButton(context, otherButtonTitles[i], v -> {
                listener.onOtherButtonClick(this, index);
                dismiss(false);
            }));
        }
        panel.addView(newButton(context, cancelButtonTitle, v -> dismiss(true)));
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        sheetView = overlay;
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(overlay);
        return null;
    }

    private static Button newButton(Context context, String title, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(title);
        button.setOnClickListener(onClick);
        return button;
    }

    public void dismiss() {
        dismiss(false);
    }

    private void dismiss(boolean isCancel) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        // The listener is called without a null check; the library skips the call when no listener
        // was set.
        listener.onDismiss(this, isCancel);
    }

    public static class Builder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private String cancelButtonTitle;
        private String[] otherButtonTitles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(int resId) {
            cancelButtonTitle = context.getString(resId);
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            sheet.cancelButtonTitle = cancelButtonTitle;
            sheet.otherButtonTitles = otherButtonTitles;
            sheet.cancelableOnTouchOutside = cancelableOnTouchOutside;
            sheet.listener = listener;
            // The sheet is added and committed at once, with no back-stack entry; the library's
            // show adds a back-stack entry and commits asynchronously.
            fragmentManager.beginTransaction().add(sheet, "actionSheet").commitNowAllowingStateLoss();
            return sheet;
        }
    }
}
