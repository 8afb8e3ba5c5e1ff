/*
 * Acts on menu selections by id. It either empties the activity's fragment back stack and then
 * shows the home or my-info screen, opens the warranty claim activity, or asks to log out. The
 * activity's support fragment manager is taken in onCreateView. onMasterItemClicked therefore
 * depends on the view having been created, since fragmentManager is null before that.
 */
package com.brasano.ewarranty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brasano.ewarranty.R;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.utils.CustomDialog;

public class DetailFragment extends Fragment {


    private static final String TAG = DetailFragment.class.getSimpleName();

    /**
     * Set in onCreateView from the host activity and shared by every navigation case.
     */
    FragmentManager  fragmentManager ;
    HomeFragment homeFragment ;
    MyInfoFragement myInfoFragement ;

    public static DetailFragment newInstance() {

        return new DetailFragment();

    }

    public DetailFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button mainMenu =  (Button)getActivity().findViewById(R.id.main_menu);

    }


    /**
     * Ids 1 to 4 are the menu entries, and any other id is only logged. Cases 1 to 3 first empty
     * the back stack one entry at a time, so the new screen starts from a clean stack.
     */
    public void onMasterItemClicked( int id ){

        switch (id) {
            case 1:// Home
                // Example: with three entries the loop pops three times and stops when the count
                // reaches zero.
                while (fragmentManager.getBackStackEntryCount() > 0) {
                    try {
                        // A failing pop is only printed and ends the loop, since the stack would
                        // not shrink.
                        fragmentManager.popBackStackImmediate();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        break;
                    }
                }

                // The toolbar title lives in the activity layout, so it is looked up through
                // getActivity.
                TextView title = (TextView) getActivity().findViewById(R.id.toolbar_title);
                title.setText(R.string.home);

                homeFragment = new HomeFragment();
                // After clearing, the stack holds only this "homeFragment" entry, so back removes
                // the home screen.
                fragmentManager.beginTransaction().replace( R.id.container , homeFragment).addToBackStack("homeFragment")
                        .commit();
                break;
            case 2://New Warranty Claims
                // The claim screen is a separate activity. The fragment back stack is still
                // emptied here, so no earlier fragment stays on it.
                Intent intent = new Intent(getActivity(), WarrantyClaimActivity.class);
                startActivity(intent);
                while (fragmentManager.getBackStackEntryCount() > 0) {
                    try {
                        fragmentManager.popBackStackImmediate();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        break;
                    }
                }
                break;
            case 3://My Info
                while (fragmentManager.getBackStackEntryCount() > 0) {
                    try {
                        fragmentManager.popBackStackImmediate();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        break;
                    }
                }
                 myInfoFragement = new MyInfoFragement();
                fragmentManager.beginTransaction().replace( R.id.container , myInfoFragement).addToBackStack("myInfoFragment")
                        .commit();
                // Runs the commit at once, so the my-info fragment is in place before the method
                // returns. The home case instead leaves its commit queued.
                fragmentManager.executePendingTransactions();
                break;
            case 4://logout
                // Logout only opens a confirmation dialog; the back stack is left as it is.
                CustomDialog.showLogoutConfirmationDialog(getActivity());
                break;
            default:
                Log.d(TAG, "unknown master ID");
        }

    }
}
