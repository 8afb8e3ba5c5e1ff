/*
 * Hosts the signed-in main screen: a toolbar, an optional navigation drawer holding the master
 * fragment, and detail and home fragments. onCreate adds the fragments, asks for storage
 * permission and wires the drawer when the layout has one. MasterFragment reports item taps
 * through onMasterItemClicked, which passes the position to the DetailFragment found by tag and
 * closes the drawer. Back presses do nothing on this screen.
 */
package com.brasano.ewarranty.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.brasano.ewarranty.R;
import com.brasano.ewarranty.fragments.DetailFragment;
import com.brasano.ewarranty.fragments.HomeFragment;
import com.brasano.ewarranty.fragments.MasterFragment;
import com.brasano.ewarranty.fragments.MyInfoFragement;

public class MainMenuActivity extends AppCompatActivity implements MasterFragment.Callbacks, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so it holds the value assigned by the most recent onCreate; it is null when the
     * layout has no main_menu_drawer_layout.
     */
    public static DrawerLayout drawerLayout;
    /**
     * Fragment tags let onMasterItemClicked find the detail fragment again after it has been
     * added.
     */
    private static final String TAG_MASTER_FRAGMENT = "TAG_MASTER_FRAGMENT";
    private static final String TAG_DETAIL_FRAGMENT = "TAG_DETAIL_FRAGMENT";
    HomeFragment homeFragment;
    MyInfoFragement myInfoFragement;

    MainMenuActivity homeActivityContext;

    /**
     * Both are created during construction, and a transaction can be committed only once, so
     * fragmentTransaction serves only the home-fragment commit in onCreate.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

    /**
     * The method initialized the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        if (!isScreenLarge()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        homeActivityContext = this;
        // Asks for storage permission at startup; the user's answer is not awaited.
        checkStoragePermission();
        drawerLayout = (DrawerLayout) findViewById(R.id.main_menu_drawer_layout);
        // Drawer wiring runs only when the layout contains the drawer; the navigation listener
        // accepts every selection without acting on it.
        if (drawerLayout != null) {
            NavigationView leftMenuContainer = (NavigationView) findViewById(R.id.master_fragment_container);

        /*
        * Setup the DrawerLayout and NavigationView
        */
            leftMenuContainer.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem menuItem) {

                    return true;
                }
            });
        }

        DetailFragment detailFragment = DetailFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        // Detail and master fragments are added only on a fresh start; after recreation the
        // fragment manager restores them, and adding them again would stack duplicates.
        if (savedInstanceState == null)
            fm.beginTransaction().add(R.id.detail_fragment_container, detailFragment, TAG_DETAIL_FRAGMENT).commit();

        // The home fragment is placed whenever the back stack is empty, including after
        // recreation, replacing whatever the container holds.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            homeFragment = new HomeFragment();
            fragmentTransaction.replace(R.id.container, homeFragment);
            fragmentTransaction.commit();
        }

        MasterFragment masterFragment = MasterFragment.newInstance();
        if (savedInstanceState == null)
            fm.beginTransaction().add(R.id.master_fragment_container, masterFragment, TAG_MASTER_FRAGMENT).commit();
    }

    // Back navigation is disabled on the main menu
    @Override
    public void onBackPressed() {

    }

    /**
     * The method is called when ever an item is selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home button opens the drawer from the start edge.
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMasterItemClicked(int position) {
        // The detail fragment must already be added under TAG_DETAIL_FRAGMENT; onCreate adds it on
        // first start.
        DetailFragment detailFragment = (DetailFragment) getSupportFragmentManager().findFragmentByTag(TAG_DETAIL_FRAGMENT);
        detailFragment.onMasterItemClicked(position);
        if (drawerLayout != null) {
            // Close the navigation drawer
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Check whether the screen Size is x-large or large
     *
     * @return returns whether the screen size is large or x-large
     */
    public boolean isScreenLarge() {
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }

    public boolean checkStoragePermission()
    {

        int permissionCheck= ActivityCompat.checkSelfPermission(MainMenuActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // If permission is not held, requests it with request code 201; the answer comes back
        // asynchronously.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions( (MainMenuActivity.this),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                201);

        } else {
            return true;
        }

        // Returns true in both branches, so the return value does not tell whether the permission
        // is held.
        return true;
    }

}
