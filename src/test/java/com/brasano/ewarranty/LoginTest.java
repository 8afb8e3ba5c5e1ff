package com.brasano.ewarranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.brasano.ewarranty.activity.LoginActivity;
import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.response.UserResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppTest {

    @Test
    public void dealerLogsInAndLandsOnHome() {
        MainMenuActivity menu = login("dealer1", "tyres123");
        waitUntil("the home greeting", () -> textOf(menu.getWindow().getDecorView()).contains("Dana"));

        UserResponse stored = new UserResponseDAO(menu, false).getUserResponseData();
        assertEquals("dealer1", prefs().getValue("user_id", null));
        assertEquals("BT", prefs().getValue("access_level", null));
        assertEquals("0611001", prefs().getValue("dealer_st", null));
        assertEquals("0611001", prefs().getValue("user_st", null));
        assertEquals("", prefs().getValue("associate_st", null));
        assertTrue(stored.getUserName().contains("Dana"));
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStoresNothing() {
        LoginActivity login = start(LoginActivity.class, null);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edit_text_username, "dealer1");
        type(root, R.id.edit_text_password, "wrong");
        click(login.findViewById(R.id.btn_Login));
        waitUntil("the error alert", () -> lastAlert() != null);
        AlertDialog first = lastAlert();
        assertTrue(textOf(first).contains(login.getString(R.string.invalid_message)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs().getValue("user_id", null));

        // Back closes the error; the next wrong try shows its error again.
        first.onBackPressed();
        idle();
        click(login.findViewById(R.id.btn_Login));
        waitUntil("the second error alert", () -> lastAlert() != first && lastAlert().isShowing());
        assertTrue(textOf(lastAlert()).contains(login.getString(R.string.invalid_message)));
    }

    @Test
    public void associateAndOmdGetTheirShipTos() {
        login("assoc1", "assoc123");
        assertEquals("0721001", prefs().getValue("associate_st", null));
        assertEquals("0611001", prefs().getValue("dealer_st", null));

        resetProcessState();
        login("omd1", "omd12345");
        assertEquals("0611002", prefs().getValue("user_st", null));
        assertEquals("0611002", prefs().getValue("dealer_st", null));
        assertEquals("0611002", prefs().getValue("omd_ship_to", null));
        assertEquals("", prefs().getValue("associate_st", null));
    }

    @Test
    public void replyWithoutShipToListIsStored() {
        UserResponse user = (UserResponse) eWarrantyApplicationController.getFromJSON(
                "{\"userId\":\"omd2\",\"userIsAnOMD\":\"Y\",\"wdaSTNumber\":\"0611002\"}", UserResponse.class);
        new UserResponseDAO(RuntimeEnvironment.getApplication(), true).save(user);
        assertEquals("omd2", new UserResponseDAO(RuntimeEnvironment.getApplication(), false).getUserResponseData().getUserId());
    }
}
