package com.brasano.ewarranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.STDAO;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.response.UserResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyInfoTest extends AppTest {

    @Test
    public void dealerSwitchesDealerAndPicksAssociate() {
        MainMenuActivity menu = login("dealer1", "tyres123");
        View screen = openMyInfo(menu);
        assertEquals("0611001 Main Street Tire", picker(screen, R.string.dealer).getText().toString());
        assertTrue(textOf(screen).contains(address("120 Main Street", "Greenville", "29601") + "Associate Dealer Information"));
        choose(screen, R.string.associate_dlr, "westside", "0721002 Westside Lube and Tire");
        assertEquals("0721002", prefs().getValue("associate_st", null));
        assertTrue(textOf(screen).contains("0721002\n" + address("9 White Horse Road", "Greenville", "29611")));

        choose(screen, R.string.dealer, "east", "0611002 Main Street Tire East");
        assertEquals("0611002", prefs().getValue("dealer_st", null));
        assertEquals("Spartanburg", prefs().getValue("dealer_city", null));
        assertEquals("29302", prefs().getValue("dealer_zip", null));
        assertEquals("", prefs().getValue("associate_st", null));
        assertEquals(menu.getString(R.string.select_one), picker(screen, R.string.associate_dlr).getText().toString());
        assertTrue(textOf(screen).contains(address("300 East Main Street", "Spartanburg", "29302") + "Associate Dealer Information"));
        assertEquals("0611002", new UserResponseDAO(menu, false).getUserResponseData().getShipToNumberOverride());

        choose(screen, R.string.associate_dlr, "hub", "0721003 Hub City Auto Care");
        assertEquals("0721003", prefs().getValue("associate_st", null));
        assertTrue(textOf(screen).contains("0721003\n" + address("77 Reidville Road", "Spartanburg", "29301")));
    }

    @Test
    public void omdShipToAndZipKeptOnPause() {
        MainMenuActivity menu = login("omd1", "omd12345");
        View screen = openMyInfo(menu);
        EditText shipTo = picker(screen, R.string.ship_to);
        EditText zip = picker(screen, R.string.zip_postal);
        assertTrue(shipTo.isEnabled() && zip.isEnabled());
        shipTo.setText("0600004");
        zip.setText("29650");
        MainMenuTest.pick(menu, 1);
        assertEquals("0600004", prefs().getValue("omd_ship_to", null));
        assertEquals("29650", prefs().getValue("omd_zip", null));

        screen = openMyInfo(menu);
        assertEquals("0600004", picker(screen, R.string.ship_to).getText().toString());
        assertEquals("29650", picker(screen, R.string.zip_postal).getText().toString());
    }

    @Test
    public void associatesOfADealerWithoutListOrOfAnUnknownDealerAreEmpty() {
        UserResponse user = (UserResponse) eWarrantyApplicationController.getFromJSON(
                "{\"userId\":\"dealer9\",\"btUserSTList\":[{\"id\":\"0611001\",\"stNumber\":\"0611001\","
                        + "\"asscSTList\":[{\"stNumber\":\"0721001\"}]},{\"id\":\"0600004\",\"stNumber\":\"0600004\"}]}",
                UserResponse.class);
        new UserResponseDAO(RuntimeEnvironment.getApplication(), true).save(user);
        STDAO stdao = new STDAO(RuntimeEnvironment.getApplication(), false);
        assertEquals(0, stdao.getAssociateDealers("0600004").size());
        assertEquals("0721001", stdao.getAssociateDealers("0611001").get(0).getStNumber());
        assertEquals(0, stdao.getAssociateDealers("0699999").size());
    }

    private static String address(String street, String city, String zip) {
        return "Address\n" + street + "\nCity\n" + city + "\nState/Province\nSC\nZip/Postal\n" + zip + "\n";
    }

    private static View openMyInfo(MainMenuActivity menu) {
        MainMenuTest.pick(menu, 3);
        return menu.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static EditText picker(View screen, int label) {
        return (EditText) RegisterTest.row(screen, screen.getContext().getString(label));
    }

    /** Taps the picker, searches its list and taps the one entry found. */
    private static void choose(View screen, int label, String search, String entry) {
        click(picker(screen, label));
        AlertDialog list = lastAlert();
        ((EditText) list.findViewById(R.id.search_field)).setText(search);
        ListView found = list.findViewById(R.id.selection_list);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals(entry, found.getAdapter().getItem(0));
        shadowOf(found).performItemClick(0);
        idle();
    }
}
