/*
 * Robolectric tests that take a new claim from draft to submission. They fill in the owner and
 * vehicle, add removed tyres, pick a purchase date 40 days back, accept the terms and choose
 * Submit from the upload sheet. The first test checks the success alert, the Accepted row in the
 * list, the removal of the local draft, its tyres and its photos, and the claim details the server
 * stores. The other two tests check the refusal when only the dealer accepts the terms, and an
 * account whose reply carries messages, so the claim is kept locally. It uses RemovedTiresTest's
 * helpers and its MediaStore shadow.
 */
package com.brasano.ewarranty;

import static com.brasano.ewarranty.RemovedTiresTest.byText;
import static com.brasano.ewarranty.RemovedTiresTest.describeTire;
import static com.brasano.ewarranty.RemovedTiresTest.field;
import static com.brasano.ewarranty.RemovedTiresTest.fill;
import static com.brasano.ewarranty.RemovedTiresTest.mediaOf;
import static com.brasano.ewarranty.RemovedTiresTest.openRemovedTires;
import static com.brasano.ewarranty.RemovedTiresTest.screen;
import static com.brasano.ewarranty.RemovedTiresTest.select;
import static com.brasano.ewarranty.RemovedTiresTest.settle;
import static com.brasano.ewarranty.RemovedTiresTest.takePhoto1;
import static com.brasano.ewarranty.RemovedTiresTest.top;
import static com.brasano.ewarranty.RemovedTiresTest.uuidOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.bean.dao.RemovedTireResponseDao;
import com.brasano.ewarranty.bean.dao.WCListItemDao;
import com.brasano.ewarranty.bean.dao.WCResponseDao;
import com.brasano.ewarranty.bean.response.WCResponse;
import com.brasano.ewarranty.fragments.TireDetailFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * The same shadow lets the photo taken in the first test be decoded when the claim is submitted.
 */
@Config(shadows = RemovedTiresTest.DeviceMediaStore.class)
public class SubmitClaimTest extends AppTest {
    // Made in week 10 of last year: within the warranty age and before the claim date.
    static final String MADE = String.format("10%02d", LocalDate.now().minusYears(1).getYear() % 100);

    /** A new claim from the claims list with the owner and vehicle filled, on its tyre details. */
    static WarrantyClaimActivity newFilledClaim(String user, String password) {
        WarrantyClaimActivity list = start(WarrantyClaimActivity.class, new Intent(login(user, password), WarrantyClaimActivity.class));
        click(list.findViewById(R.id.new_warranty));
        View draft = screen(list);
        Spinner make = (Spinner) field(draft, "Make");
        // The makes spinner is handed to DraftClaimTest's helper before any year is picked.
        DraftClaimTest.awaitUnsetYearLookup(make);
        fill(draft, "First Name", "Casey");
        fill(draft, "Last Name", "Driver");
        select(draft, "Year", "2019");
        // Waits until the makes list holds more than one item, so that Honda can be selected once
        // the chosen year's makes have arrived.
        waitUntil("the makes of 2019", () -> make.getAdapter().getCount() > 1);
        select(draft, "Make", "Honda");
        select(draft, "Model", "Civic");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(list.findViewById(R.id.tiredetailsbutton));
        return list;
    }

    static void addTire(WarrantyClaimActivity list, String type, String reason, String dot, String area, String tread, boolean photo) {
        click(list.findViewById(R.id.new_return_tire_info));
        // Every tyre added here has a mileage of 12000 and a Left Front wheel position.
        describeTire(screen(list), type, reason, dot, "12000", "Left Front", area, tread);
        if (photo)
            takePhoto1(list);
        click(list.findViewById(R.id.removed_tire_back_button));
    }

    /** Back on the tyre details: purchase date picked 40 days ago, terms accepted, then Submit from the action sheet. */
    static void agreeAndSubmit(WarrantyClaimActivity list, String consumerAgrees) {
        View details = screen(list);
        click(field(details, "Date of Purchase"));
        // reduce keeps the last matching dialog, so the most recently shown date picker is used.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DatePickerDialog).reduce((a, b) -> b).get();
        LocalDate bought = LocalDate.now().minusDays(40);
        // DatePicker months start at zero, so a month value of 3 is passed as 2.
        picker.updateDate(bought.getYear(), bought.getMonthValue() - 1, bought.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        select(details, "Consumer Agrees to Terms", consumerAgrees);
        select(details, "Dealer Agrees to Terms", "Yes");
        click(list.findViewById(R.id.upload_button));
        // Submit is found by its visible text anywhere in the window, since it appears in the
        // sheet opened by the upload button.
        click(byText(list.getWindow().getDecorView(), list.getString(R.string.submit)));
    }

    static String alertText(String what, String part) {
        return waitFor(what, () -> {
            settle();
            // With no alert shown, the text is empty, so polling goes on until an alert contains
            // the expected part.
            String text = lastAlert() == null ? "" : textOf(lastAlert());
            return text.contains(part) ? text : null;
        });
    }

    @Test
    public void submitDraftWithPhotoFromClaimsList() throws Exception {
        WarrantyClaimActivity list = newFilledClaim("dealer1", "tyres123");
        String claim = top(list).getArguments().getString("param1");
        openRemovedTires(list);
        click(list.findViewById(R.id.new_return_tire_info));
        String hazard = uuidOf(list);
        describeTire(screen(list), "7 - Road Hazard", "Impact break", "B7X3ABC" + MADE, "8000", "Right Front", "Tread", "9");
        takePhoto1(list);
        click(list.findViewById(R.id.removed_tire_back_button));
        addTire(list, "1 - Workmanship and Materials", "Bead defect", "B7K9XYZ" + MADE, "Sidewall", "6", false);
        click(list.findViewById(R.id.cancel_action_return_details));
        agreeAndSubmit(list, "Yes");

        // Takes the first "WC" followed by digits from the success alert as the new claim number.
        Matcher number = Pattern.compile("WC\\d+").matcher(alertText("the confirmation", list.getString(R.string.success) + "\nWC"));
        assertTrue(number.find());
        // The list refreshes after the alert, so the test waits for a row showing both the number
        // and "Accepted".
        waitUntil("the submitted claim in the list", () -> {
            settle();
            String shown = textOf(list.getWindow().getDecorView());
            return shown.contains(number.group()) && shown.contains("Accepted");
        });
        assertNull(top(list));
        assertTrue(!textOf(list.getWindow().getDecorView()).contains(list.getString(R.string.offline_claim)));
        // A successful submission removes the local claim, its tyres and the first tyre's photo
        // folder.
        assertNull(new WCListItemDao(list, false).findWCListItembasedonOfflineUUID(claim));
        assertEquals(0, new RemovedTireResponseDao(list, false).getRemovedTireResponseItemsOfflineUuid(claim).size());
        assertEquals(0, mediaOf(hazard).length);

        JSONObject stored = ClaimsListTest.api(list, "tcarWarrantyClaim/claimDetail", new JSONObject().put("claimNumber", number.group())).getJSONObject("warrantyClaim");
        assertEquals("Casey", stored.getString("ownerFirstName"));
        assertEquals("Civic", stored.getString("vehicleModel"));
        JSONArray lines = stored.getJSONArray("dtlList");
        assertEquals(2, lines.length());
        assertEquals("7", lines.getJSONObject(0).getString("claimType"));
        assertEquals("10231", lines.getJSONObject(0).getString("removedMspn"));
        assertEquals("TR", lines.getJSONObject(0).getString("removalArea"));
        assertEquals("10452", lines.getJSONObject(1).getString("removedMspn"));
    }

    @Test
    public void submitAsksForBothTerms() {
        WarrantyClaimActivity list = newFilledClaim("dealer1", "tyres123");
        // Only the consumer refuses, and that is enough to block the submission and keep the tyre
        // details on screen.
        agreeAndSubmit(list, "No");
        alertText("the terms alert", list.getString(R.string.dealer_consumer_terms_must_be_accepted));
        assertTrue(top(list) instanceof TireDetailFragment);
    }

    @Test
    public void replyWithMessagesKeepsClaimAndStoresStatusAndMspnPerLine() {
        // This account's reply carries messages, here one naming the installed MSPN entered below.
        WarrantyClaimActivity list = newFilledClaim("omd1", "omd12345");
        String claim = top(list).getArguments().getString("param1");
        fill(screen(list), "Installed MSPN", "99999");
        openRemovedTires(list);
        addTire(list, "2 - Ride Disturbance", "Vibration", "B7X3ABC" + MADE, null, "10", false);
        addTire(list, "2 - Ride Disturbance", "Noise", "B7K9XYZ" + MADE, null, "11", false);
        click(list.findViewById(R.id.cancel_action_return_details));
        agreeAndSubmit(list, "Yes");

        alertText("the server's messages", "Installed MSPN 99999 is not in the catalogue");
        // The claim stays stored locally with the status, edit flag and claim-form link from the
        // reply.
        WCResponse kept = new WCResponseDao(list, false).getWCResponse(claim);
        assertEquals("OP", kept.getClaimStatus());
        assertEquals("Y", kept.getIsClaimAllowedtoEdit());
        assertTrue(kept.getPrintClaimFormWebLink().endsWith("-claimform.pdf"));
        RemovedTireResponseDao tires = new RemovedTireResponseDao(list, false);
        // The MSPN from the reply is stored on each tyre, looked up by claim uuid and line number.
        assertEquals("10231", tires.getRemovedTireResponseOnTheBasisOfUUIDAndLineNumber(claim, "1").getRemovedMSPN());
        assertEquals("10452", tires.getRemovedTireResponseOnTheBasisOfUUIDAndLineNumber(claim, "2").getRemovedMSPN());
    }
}
