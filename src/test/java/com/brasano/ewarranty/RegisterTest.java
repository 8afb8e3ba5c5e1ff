package com.brasano.ewarranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasano.ewarranty.activity.LoginActivity;
import com.brasano.ewarranty.activity.RegisterActivity;

import org.junit.Test;

public class RegisterTest extends AppTest {

    @Test
    public void newUserRegistersAndLogsIn() {
        RegisterActivity register = openRegister();
        View root = register.getWindow().getDecorView();
        EditText userId = field(root, R.string.register_user_id);
        // The user id field starts out holding the "OMD_" prefix, and typed text is added after
        // it.
        assertEquals("OMD_", userId.getText().toString());
        userId.append("rita7");
        // The password field must carry the password variation bit so its input is masked.
        assertTrue((field(root, R.string.register_password).getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
        fill(root, "Secret99", "Rita", "29650");
        click(register.findViewById(R.id.done));

        waitUntil("the registration reply", () -> lastAlert() != null);
        AlertDialog done = lastAlert();
        assertTrue(textOf(done).contains(register.getString(R.string.RG_REGISTRATION)));
        // The dealer name in the reply belongs to ship-to 0600004, which fill() enters on every
        // form.
        assertTrue(textOf(done).contains("User id OMD_rita7 is registered with dealer Upstate Tire Center (0600004)"));
        click(done.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the success reply closes the registration screen.
        assertTrue(register.isFinishing());

        login("OMD_rita7", "Secret99");
        assertEquals("OMD_rita7", prefs().getValue("user_id", null));
        assertEquals("Y", prefs().getValue("user_is_omd", null));
        assertEquals("0600004", prefs().getValue("omd_ship_to", null));
    }

    @Test
    public void rejectedFormShowsServerMessagesAndStays() {
        RegisterActivity register = openRegister();
        View root = register.getWindow().getDecorView();
        EditText userId = field(root, R.string.register_user_id);
        // Replacing the whole text is refused: the field still holds only "OMD_" afterwards, so
        // the prefix can't be removed.
        userId.setText("rita8");
        assertEquals("OMD_", userId.getText().toString());
        userId.append("rita8");
        // An empty first name and a dealer zip that doesn't match the ship-to each produce a
        // server message.
        fill(root, "Secret99", "", "11111");
        click(register.findViewById(R.id.done));

        waitUntil("the validation errors", () -> lastAlert() != null);
        String shown = textOf(lastAlert());
        assertTrue(shown.contains(register.getString(R.string.VALIDATION_ERRORS_TITLE)));
        assertTrue(shown.contains("First name is required."));
        assertTrue(shown.contains("Dealer ship-to 0600004 with zip code 11111 is not a known dealer."));
        click(lastAlert().getButton(AlertDialog.BUTTON_POSITIVE));
        // After a rejection the form stays open and keeps what was typed.
        assertFalse(register.isFinishing());
        assertEquals("OMD_rita8", userId.getText().toString());

        click(register.findViewById(R.id.cancel_action));
        assertTrue(register.isFinishing());
    }

    private RegisterActivity openRegister() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.register_open_market_user));
        return start(RegisterActivity.class, nextStarted(login));
    }

    private static void fill(View root, String password, String firstName, String dealerZip) {
        field(root, R.string.register_password).setText(password);
        field(root, R.string.register_first_name).setText(firstName);
        field(root, R.string.register_last_name).setText("Register");
        field(root, R.string.open_market_username).setText("Rita Tires");
        field(root, R.string.register_email_address).setText("rita@example.com");
        field(root, R.string.register_address).setText("1 Oak Lane");
        field(root, R.string.register_city).setText("Greer");
        // Position 0 is never selected; only the items after it are compared by their text.
        Spinner state = (Spinner) row(root, root.getContext().getString(R.string.register_state));
        for (int i = 1; i < state.getCount(); i++)
            if ("South Carolina".equals(state.getItemAtPosition(i)))
                state.setSelection(i);
        // The home zip is always 29650; only the dealer zip changes between tests.
        field(root, R.string.register_zip).setText("29650");
        field(root, R.string.phone_no).setText("8645550199");
        field(root, R.string.register_dealer_ship_to).setText("0600004");
        field(root, R.string.register_dealer_zip).setText(dealerZip);
    }

    private static EditText field(View root, int label) {
        return (EditText) row(root, root.getContext().getString(label));
    }

    /** The input view of the form row with the given label. */
    static View row(View v, String label) {
        // Depth-first search for a label view with exactly this text; the input is the first child
        // of the field container beside it. The first match wins, and null means no such label.
        if (v.getId() == R.id.field_label && label.equals(((TextView) v).getText().toString()))
            return ((ViewGroup) ((View) v.getParent()).findViewById(R.id.field_container)).getChildAt(0);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), label);
                if (found != null)
                    return found;
            }
        return null;
    }
}
