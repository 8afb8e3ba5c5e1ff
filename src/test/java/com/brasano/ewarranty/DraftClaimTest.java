/*
 * Drives the draft claim form of the claims screen as a user does, finding each field through the
 * text of its label. Tests fill, save and reopen a new draft, enter make and model offline through
 * the lookup dialog, keep fleet edits across a pause and resume, and open a server-locked claim
 * read-only. The claims activity's controller is kept in a field so tests can pause, stop and
 * resume it. A VIN scan is played by feeding a drawn bar code to the scanner's camera.
 */
package com.brasano.ewarranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.activity.ScanBarcodeActivity;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.bean.dao.WCResponseDao;
import com.brasano.ewarranty.bean.response.WCResponse;
import com.brasano.ewarranty.fragments.DraftClaimFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The draft claim form: a new claim filled, scanned, saved, listed and reopened; offline entry; fleet defaults; read-only claims. */
public class DraftClaimTest extends AppTest {
    static final String VIN = "1HGCM82633A004352";

    /**
     * Set by openClaims. scanVin and the resume test drive the list activity's lifecycle through
     * it.
     */
    ActivityController<WarrantyClaimActivity> claims;

    @Test
    public void newClaimIsFilledSavedListedAndReopened() {
        WarrantyClaimActivity list = openClaims(login("dealer1", "tyres123"));
        click(list.findViewById(R.id.new_warranty));
        View root = list.getWindow().getDecorView();
        type(root, "First Name", "Carla");
        type(root, "Last Name", "Consumer");
        type(root, "Address", "12 Elm Street");
        type(root, "City", "Greenville");
        // States are chosen by their full names, while the saved claim holds the two-letter code.
        choose(root, "State/Province", "South Carolina");
        type(root, "Zip/Postal Code", "29601");
        type(root, "Phone Number 1", "8645550199");
        type(root, "Email Address", "carla@example.com");
        // This must come before choosing the year; see awaitUnsetYearLookup.
        awaitUnsetYearLookup((Spinner) field(root, "Make"));
        choose(root, "Year", "2020");
        // Makes arrive from a lookup after the year changes, so the test waits for the list to
        // fill.
        waitUntil("the makes of 2020", () -> items(root, "Make").contains("Toyota"));
        choose(root, "Make", "Toyota");
        choose(root, "Model", "Camry");
        scanVin(list, VIN);
        assertEquals(VIN, text(root, "VIN"));

        // Going back from the form saves the draft.
        click(list.findViewById(R.id.warranty_claim_back_button));
        WCResponse saved = lastSaved(list);
        // All fields are joined with | so one assertion shows every mismatch at once.
        assertEquals("Carla|Consumer|12 Elm Street|Greenville|SC|29601|8645550199|carla@example.com|2020|Toyota|Camry|" + VIN,
                String.join("|", saved.getOwnerFirstName(), saved.getOwnerLastName(), saved.getOwnerAddress(), saved.getOwnerCity(),
                        saved.getOwnerStateCode(), saved.getOwnerZipCode(), saved.getOwnerHomePhone(), saved.getOwnerEmail(),
                        saved.getVehicleYear(), saved.getVehicleMake(), saved.getVehicleModel(), saved.getVinNumber()));
        RecyclerView rows = list.findViewById(R.id.warranty_claim_recycler);
        // Child 1 of the list is expected to be the new draft, shown as an offline claim on
        // ship-to 0611001.
        View newest = rows.getChildAt(1);
        assertTrue(textOf(newest).contains("Offline Claim") && textOf(newest).contains("0611001"));
        // Reopening waits for the form's make lookup. Then the saved values must come back, with
        // the state shown by its full name and the model as the selected item.
        click(newest.findViewById(R.id.claim_surface_view));
        waitUntil("the makes of 2015", () -> items(root, "Make").contains("Ford"));
        assertEquals("Carla", text(root, "First Name"));
        assertEquals("South Carolina", selected(root, "State/Province"));
        assertEquals("Camry", selected(root, "Model"));
        assertEquals(VIN, text(root, "VIN"));
    }

    @Test
    public void offlineMakeAndModelAreTypedInTheLookupDialog() {
        WarrantyClaimActivity list = openClaims(login("dealer1", "tyres123"));
        // A null active network makes the app see no connection before the form opens.
        shadowOf(list.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(list.findViewById(R.id.new_warranty));
        View root = list.getWindow().getDecorView();
        // Offline, the Make spinner is disabled. Touching its row, two parents above the label,
        // opens a dialog where make and model are typed.
        assertFalse(field(root, "Make").isEnabled());
        View makeRow = (View) findLabel(root, "Make").getParent().getParent();
        // The touch is a single ACTION_DOWN at (1, 1); no up event is sent.
        makeRow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AlertDialog lookup = lastAlert();
        ((EditText) lookup.findViewById(R.id.offline_make)).setText("Rivian");
        ((EditText) lookup.findViewById(R.id.offline_model)).setText("R1T");
        // Confirming fills both spinners with the typed values, and the saved draft keeps them.
        click(lookup.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("Rivian", selected(root, "Make"));
        assertEquals("R1T", selected(root, "Model"));

        click(list.findViewById(R.id.warranty_claim_back_button));
        WCResponse saved = lastSaved(list);
        assertEquals("Rivian R1T", saved.getVehicleMake() + " " + saved.getVehicleModel());
    }

    @Test
    public void fleetClaimKeepsItsEditsAcrossAResume() {
        WarrantyClaimActivity list = openClaims(login("fleet1", "fleet123"));
        click(list.findViewById(R.id.new_warranty));
        View root = list.getWindow().getDecorView();
        // A fleet login pre-fills the owner's name and city before anything is typed.
        assertEquals("Carolina Freight Lines", text(root, "First Name"));
        assertEquals("Columbia", text(root, "City"));
        type(root, "First Name", "Jamie");
        type(root, "Fleet Name", "Ridge Haulers");
        type(root, "Address", "9 Depot Road");
        type(root, "City", "Florence");
        choose(root, "State/Province", "North Carolina");
        type(root, "Zip/Postal Code", "28001");
        type(root, "Phone Number 1", "7045550142");

        // Pausing, stopping, restarting and resuming the activity must not reset the typed fields.
        claims.pause().stop();
        claims.restart().resume();
        idle();
        assertEquals("Jamie|Ridge Haulers|9 Depot Road|Florence|North Carolina|28001|7045550142",
                String.join("|", text(root, "First Name"), text(root, "Fleet Name"), text(root, "Address"), text(root, "City"),
                        selected(root, "State/Province"), text(root, "Zip/Postal Code"), text(root, "Phone Number 1")));
    }

    @Test
    public void claimTheServerLocksOpensReadOnly() throws Exception {
        MainMenuActivity menu = login("dealer1", "tyres123");
        // A claim with size code X3 is submitted directly to the server. This test expects such a
        // claim to open with its form read-only.
        String number = ClaimsListTest.submit(menu, UUID.randomUUID().toString(), "RO-LOCK", "Buyer", "X3");
        WarrantyClaimActivity list = openClaims(menu);
        View root = list.getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.warranty_claim_recycler);
        // Uses this class's row helper, which scrolls to each position, instead of the one in
        // ClaimsListTest.
        View row = waitFor("claim " + number + " in the list", () -> row(rows, number));
        click(row.findViewById(R.id.claim_surface_view));
        waitUntil("the claim form", () -> findLabel(root, "First Name") != null);
        // Each lookup sent unlocks Make and Model until its reply locks them again.
        waitUntil("the makes of 2015, locked", () -> items(root, "Make").contains("Ford") && !field(root, "Make").isEnabled());
        // The header shows the claim number in place of the draft label.
        assertEquals(number, ((TextView) list.findViewById(R.id.draft_claim_draft_fragment)).getText().toString());
        assertEquals("Pat", text(root, "First Name"));
        // Every listed field of the form must be disabled, and the SCAN control must be gone.
        for (String label : new String[]{"Date of Claim", "First Name", "Last Name", "Address", "City", "State/Province", "Zip/Postal Code",
                "Phone Number 1", "Phone Number 2", "Email Address", "Year", "Make", "Model", "VIN"}) {
            assertFalse(label, field(root, label).isEnabled());
        }
        assertNull(findLabel(root, "SCAN"));
    }

    WarrantyClaimActivity openClaims(MainMenuActivity menu) {
        ListView items = menu.findViewById(R.id.master_list);
        // Position 1 of the drawer starts the claims list. The controller is kept so tests can
        // drive its lifecycle.
        items.performItemClick(null, 1, 1);
        claims = Robolectric.buildActivity(WarrantyClaimActivity.class, nextStarted(menu)).setup();
        // Idles so the requests and posts started while the list loads are handled.
        idle();
        return claims.get();
    }

    /** The form looks up the unset year first; its answer must be in before the user's year, or it may land last and reset Make. */
    static void awaitUnsetYearLookup(Spinner make) {
        waitUntil("the lookup of the unset year", () -> {
            RemovedTiresTest.settle();
            // Waits until the Make spinner's selection listener is a class declared inside
            // DraftClaimFragment, the sign used here that the unset year's lookup has been
            // answered.
            return make.getOnItemSelectedListener().getClass().getEnclosingClass() == DraftClaimFragment.class;
        });
    }

    /** Plays the scanner: the camera sees a Code 39 bar code and the scanner's result comes back. */
    void scanVin(WarrantyClaimActivity list, String vin) {
        // Clicking SCAN starts the scanner. Its intent is captured so the scanner can be built
        // from it and its result returned against it.
        click(field(list.getWindow().getDecorView(), "SCAN"));
        Intent scan = nextStarted(list);
        // The list is paused and stopped, as it would be while the scanner covers it.
        claims.pause().stop();
        // Camera permission is granted before the scanner starts, so the scanner can open the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanBarcodeActivity scanner = Robolectric.buildActivity(ScanBarcodeActivity.class, scan).setup().get();
        // The scanner's private camera is read to learn the preview size and to feed it a frame.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The bar code spans the full preview width and a third of its height.
        BitMatrix code = new Code39Writer().encode(vin, BarcodeFormat.CODE_39, size.width, size.height / 3);
        // A YUV 4:2:0 frame holds width × height luma bytes followed by half as many chroma bytes,
        // and 128 is neutral chroma. For a 640 by 480 preview that is 460800 bytes, with the bars
        // on rows 160 to 319.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane is written. Rows of the middle third carry the bars, 0 for
                // black and 255 for white, and all other rows stay white.
                int row = y - size.height / 3;
                boolean black = row >= 0 && row < code.getHeight() && code.get(x, row);
                frame[y * size.width + x] = (byte) (black ? 0 : 255);
            }
        }
        // Hands the frame to the preview callback. A successful decode makes the scanner finish
        // with its result.
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(scanner.isFinishing());
        // Restart, then the result, then resume: the order in which the list comes back from the
        // scanner.
        claims.restart();
        shadowOf(list).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        claims.resume();
        idle();
    }

    /** The list row showing the text, scrolled into view as a user would, or null. */
    static View row(RecyclerView rows, String text) {
        // Scrolling to each position and idling makes the recycler bind that row, so rows beyond
        // the first screen are found. The match returned may be any child currently on screen.
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            rows.scrollToPosition(p);
            idle();
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (textOf(rows.getChildAt(i)).contains(text)) {
                    return rows.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The claim the form saved last (the local store keeps its rows in the order they were added). */
    static WCResponse lastSaved(Context context) {
        // get throws when nothing has been saved.
        List<WCResponse> all = new WCResponseDao(context, false).getWCResponseItems();
        return all.get(all.size() - 1);
    }

    /** The field of the form row whose label reads the given text. */
    static View field(View root, String label) {
        TextView l = findLabel(root, label);
        if (l == null) {
            throw new AssertionError("no form row " + label);
        }
        View row = (View) l.getParent();
        // Rows with a field_label hold their input as the first child of field_container. Any
        // other labelled view, such as the SCAN button, is itself the field.
        if (l.getId() == R.id.field_label) {
            return ((ViewGroup) row.findViewById(R.id.field_container)).getChildAt(0);
        }
        return l;
    }

    static TextView findLabel(View v, String label) {
        // A depth-first search for a shown TextView whose whole text equals the label; hidden rows
        // are skipped.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findLabel(((ViewGroup) v).getChildAt(i), label);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static String text(View root, String label) {
        return ((TextView) field(root, label)).getText().toString();
    }

    static String selected(View root, String label) {
        return String.valueOf(((Spinner) field(root, label)).getSelectedItem());
    }

    static void type(View root, String label, String text) {
        ((EditText) field(root, label)).setText(text);
    }

    static void choose(View root, String label, String item) {
        Spinner spinner = (Spinner) field(root, label);
        // Chooses by text: it takes the item's index in the spinner's current items and fails with
        // a message if the item is absent.
        int i = items(root, label).indexOf(item);
        assertTrue(label + " offers " + item, i >= 0);
        // Idling lets the spinner's selection callbacks run, and these may start the next lookup.
        spinner.setSelection(i);
        idle();
    }

    static List<String> items(View root, String label) {
        Spinner spinner = (Spinner) field(root, label);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            // String.valueOf gives each adapter item's string form, and the text null for a null
            // item.
            list.add(String.valueOf(spinner.getItemAtPosition(i)));
        }
        return list;
    }
}
