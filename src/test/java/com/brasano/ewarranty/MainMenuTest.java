package com.brasano.ewarranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brasano.ewarranty.activity.LoginActivity;
import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.fragments.DetailFragment;
import com.brasano.ewarranty.fragments.HomeFragment;
import com.brasano.ewarranty.fragments.MasterFragment;
import com.brasano.ewarranty.fragments.MyInfoFragement;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

public class MainMenuTest extends AppTest {

    @Test
    public void drawerLeadsHomeMyInfoClaimsAndLogout() {
        MainMenuActivity menu = login("fleet1", "fleet123");
        waitUntil("the home greeting", () -> textOf(menu.findViewById(R.id.container)).contains("Welcome, Frank Fleet"));
        String home = textOf(menu.findViewById(R.id.container));
        assertTrue(home.contains(new SimpleDateFormat("MMMM dd, yyyy").format(new Date())));
        assertTrue(home.contains("Version 0.1.1"));
        assertEquals("Home", title(menu));
        assertEquals("Home\nNew Warranty Claims\nMy Info\nLogout\n", textOf(openDrawer(menu)));

        pick(menu, 3);
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyInfoFragement);
        assertEquals("My Info", title(menu));
        pick(menu, 1);
        assertTrue(menu.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals("Home", title(menu));

        pick(menu, 2);
        assertEquals(WarrantyClaimActivity.class.getName(), nextStarted(menu).getComponent().getClassName());

        pick(menu, 4);
        AlertDialog ask = lastAlert();
        assertTrue(textOf(ask).contains(menu.getString(R.string.logout_prompt)));
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("fleet1", prefs().getValue("user_id", null));
        pick(menu, 4);
        click(lastAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(prefs().getValue("user_id", null));
        assertNull(prefs().getValue("dealer_st", null));
        Intent restart = nextStarted(menu);
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void recreatedMenuHoldsOneDrawerAndOneDetail() {
        MainMenuActivity menu = login("dealer1", "tyres123");
        MainMenuActivity again = Robolectric.buildActivity(MainMenuActivity.class, menu.getIntent()).setup().recreate().get();
        idle();
        int masters = 0, details = 0;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            masters += f instanceof MasterFragment ? 1 : 0;
            details += f instanceof DetailFragment ? 1 : 0;
        }
        assertEquals(1, masters);
        assertEquals(1, details);
        assertEquals("Home\nNew Warranty Claims\nMy Info\nLogout\n", textOf(openDrawer(again)));
    }

    private static String title(MainMenuActivity menu) {
        return ((TextView) menu.findViewById(R.id.title_toolbar)).getText().toString();
    }

    /** Taps the menu button and lets the drawer slide in, frame by frame. */
    static ListView openDrawer(MainMenuActivity menu) {
        DrawerLayout drawer = menu.findViewById(R.id.main_menu_drawer_layout);
        click(menu.findViewById(R.id.main_menu));
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return menu.findViewById(R.id.master_list);
    }

    static void pick(MainMenuActivity menu, int item) {
        shadowOf(openDrawer(menu)).performItemClick(item - 1);
        idle();
    }
}
