package com.brasano.ewarranty.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.db.EWarrantyDBHelper;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.PreferenceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Home screen with welcome message, date, version and copyright.
 */
public class HomeFragment extends Fragment {

    TextView welcomeMessage;
    TextView date;
    TextView copyright;
    Button mainMenu;
    TextView title;
    TextView version;
    String copyrightMessageCA = "Copyright © 2016, Example Tyre Corp. All rights reserved.";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_fragement, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are found through the activity, so these ids can come from this fragment's layout
        // or from the activity's toolbar.
        welcomeMessage = (TextView) getActivity().findViewById(R.id.welcome);
        date = (TextView) getActivity().findViewById(R.id.date);
        title = (TextView) getActivity().findViewById(R.id.title_toolbar);
        version = (TextView) getActivity().findViewById(R.id.version);
        // The version number is a literal appended to the resource label, not read from the
        // installed package.
        version.setText(getString(R.string.version_no) + " 0.1.1");

        copyright = (TextView) getActivity().findViewById(R.id.copyright_home);

        UserResponseDAO userResponseDAO = new UserResponseDAO(getContext(), false);

        String userCountry = userResponseDAO.getUserResponseData() != null
                ? userResponseDAO.getUserResponseData().getUserCountry() : null;
        if (userCountry != null && userCountry.equals("CA")) {
            // Lower-cased language, "_" and upper-cased country. English in Canada gives "en_CA"
            // and sets the text, while French in Canada gives "fr_CA" and leaves the layout text.
            String current = Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase();
            if (current.equals("en_CA") ) {
                copyright.setText(copyrightMessageCA);
            }
        }

        title.setText(getString(R.string.home));
        mainMenu = (Button) getActivity().findViewById(R.id.main_menu);
        // drawerLayout is a static field read again at click time. When it is null, the menu
        // button is hidden instead of wired.
        if (MainMenuActivity.drawerLayout == null)
            mainMenu.setVisibility(View.GONE);
        else
            mainMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainMenuActivity.drawerLayout.openDrawer(GravityCompat.START);
                }
            });

        if (userResponseDAO.getUserResponseData() != null) {
            if (userResponseDAO.getUserResponseData().getUserName() != null) {
                welcomeMessage.setText(getString(R.string.welcome) + userResponseDAO.getUserResponseData().getUserName());
            }
        }

        // Full month name, two-digit day and four-digit year. The month name follows the device's
        // default locale.
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");

        Date currentDate = new Date();

        date.setText(dateFormat.format(currentDate));


        // The flag is shared with the database helper. It is cleared first, so the reset and
        // restart run once per setting rather than on every view creation.
        if(EWarrantyDBHelper.databaseupdate) {

            EWarrantyDBHelper.databaseupdate=false;

            PreferenceManager preferenceManager = CommonUtil.getPerferencesInstance(getActivity());

            // authorization_header and the first password write store empty strings, and the rest
            // store null. password is written null again below, so it ends null.
            preferenceManager.setHeadVal("headVal", null);
            preferenceManager.setValue("authorization_header", "");
            preferenceManager.setValue("password", "");
            preferenceManager.setValue("associate_st", null);
            preferenceManager.setValue("dealer_st", null);
            preferenceManager.setValue("access_level", null);
            preferenceManager.setValue("user_st", null);
            preferenceManager.setValue("user_is_an_associate", null);
            preferenceManager.setValue("user_is_omd", null);
            preferenceManager.setValue("user_id", null);
            preferenceManager.setValue("user_type", null);
            preferenceManager.setValue("password", null);
            preferenceManager.setValue("dealer_first_name", null);
            preferenceManager.setValue("dealer_last_name", null);
            preferenceManager.setValue("dealer_address", null);
            preferenceManager.setValue("dealer_phone", null);
            preferenceManager.setValue("dealer_city", null);
            preferenceManager.setValue("dealer_state", null);
            preferenceManager.setValue("dealer_zip", null);

            // The launch intent is null when the package has no launcher entry. The preferences
            // are then still cleared, but no restart happens.
            Intent intent = getActivity().getBaseContext().getPackageManager().
                    getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
            if (intent != null) {
                // CLEAR_TASK together with NEW_TASK removes the current task's activities, so the
                // relaunched activity starts alone in a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
