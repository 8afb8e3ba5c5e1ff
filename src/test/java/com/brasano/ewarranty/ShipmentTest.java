/*
 * Robolectric tests for shipping submitted claims from the claims list. The first test enters
 * select mode, is refused for a draft, and toggles rows by tapping. It then builds a shipment
 * whose form is prefilled with the count and weight, submits it, and opens the pack-list and
 * barcode PDFs from the confirmation screen. After Done, the shipped rows are gone and the server
 * reports status "SH". The second test expects the server to refuse the shipment and checks that
 * its message is shown and nothing changes. Claims are submitted through ClaimsListTest helpers,
 * and a per-test tag, typed into the search box, keeps only this test's rows in the list.
 */
package com.brasano.ewarranty;

import static com.brasano.ewarranty.ClaimsListTest.alertWith;
import static com.brasano.ewarranty.ClaimsListTest.api;
import static com.brasano.ewarranty.ClaimsListTest.row;
import static com.brasano.ewarranty.ClaimsListTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.activity.PDFActivity;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ShipmentTest extends AppTest {

    @Test
    public void selectedClaimsAreBuiltSubmittedAndConfirmed() throws Exception {
        MainMenuActivity menu = login("dealer1", "tyres123");
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The tag prefixes every claim's owner value here, so searching for it shows only this
        // test's claims.
        String tag = ClaimsListTest.tag();
        // submit returns the claim number, which the list rows show and row() searches for.
        String first = submit(menu, UUID.randomUUID().toString(), tag + "A", "Smith", "X3");
        String second = submit(menu, UUID.randomUUID().toString(), tag + "B", "Smith", "X3");
        ClaimsListTest.storeDraft(menu, tag + "D", "Dec 01, 2026");
        WarrantyClaimActivity list = openList(tag, first, second);

        View select = list.findViewById(R.id.warranty_claim_select);
        click(select);
        // Entering select mode turns the select button white. It returns to colorPrimary once Ship
        // is pressed.
        assertEquals(Color.WHITE, colour(select));
        tap(list, tag + "D");
        // Tapping a draft in select mode must show the draft-cannot-be-shipped alert.
        assertNotNull(alertWith(list.getString(R.string.draft_claim_cannot_be_shipped)));
        tap(list, first);
        tap(list, second);
        // Taps toggle selection. first is selected, second is selected by the first tap, cleared
        // by the second tap (white background), and selected again by the third (gray).
        tap(list, second);
        assertEquals(Color.WHITE, colour(row(list, second).findViewById(R.id.shipment_list_layouts)));
        tap(list, second);
        assertEquals(list.getColor(R.color.colorBGGray), colour(row(list, second).findViewById(R.id.shipment_list_layouts)));

        click(list.findViewById(R.id.warranty_claim_ship));
        Fragment shipment = resumed(list, "shipmentFragment");
        assertEquals(list.getColor(R.color.colorPrimary), colour(select));
        // Fields are collected depth-first, so their order follows the layout: index 0 holds the
        // claim count "2" and index 1 the prefilled weight.
        List<EditText> fields = editTexts(shipment.getView().findViewById(R.id.shipment_container), new ArrayList<>());
        assertEquals("2", fields.get(0).getText().toString());
        assertEquals("49.6", fields.get(1).getText().toString());
        assertTrue(textOf(shipment.getView()).contains("(lbs)"));
        fields.get(3).setText("BOL-" + tag);
        fields.get(4).setText("Yellow paint");
        // Fields 3 and 4 are filled before submitting. The test leaves field 2 as it is.
        click(shipment.getView().findViewById(R.id.submit_shipment));

        resumed(list, "shipmentConfirmFragment");
        click(list.findViewById(R.id.shipment_confirm_packlist_button));
        // nextStarted returns the activities started in order, so each click is followed by its
        // own read.
        Intent packList = nextStarted(list);
        click(list.findViewById(R.id.shipment_confirm_tire_barcode_button));
        Intent barCodes = nextStarted(list);
        assertEquals(PDFActivity.class.getName(), packList.getComponent().getClassName());
        assertEquals(PDFActivity.class.getName(), barCodes.getComponent().getClassName());
        String link = packList.getStringExtra("loadUrl");
        assertTrue(link, link.matches("https://.*/SH\\d+-packlist\\.pdf"));
        // Both PDFs share one shipment link that differs only in its suffix.
        assertEquals(link.replace("-packlist", "-barcode"), barCodes.getStringExtra("loadUrl"));

        click(list.findViewById(R.id.done_shipment_confirm));
        assertNull(row(list, first));
        assertNull(row(list, second));
        // The draft was never selected, so it stays in the list.
        assertNotNull(row(list, tag + "D"));
        for (String number : new String[]{first, second}) {
            JSONObject claim = api(list, "tcarWarrantyClaim/claimDetail", new JSONObject().put("claimNumber", number));
            // The server must report each shipped claim with claimStatus "SH".
            assertEquals("SH", claim.getJSONObject("warrantyClaim").getString("claimStatus"));
        }
    }

    @Test
    public void refusedBuildShowsTheServersMessage() throws Exception {
        MainMenuActivity menu = login("dealer1", "tyres123");
        String tag = ClaimsListTest.tag();
        // This claim differs from the first test's only by its last argument, and the test expects
        // the server to refuse to ship it.
        String open = submit(menu, UUID.randomUUID().toString(), tag + "A", "Smith", "ZZ");
        // The same claim number is passed twice because openList waits for two rows and this test
        // has only one claim.
        WarrantyClaimActivity list = openList(tag, open, open);
        click(list.findViewById(R.id.warranty_claim_select));
        tap(list, open);
        click(list.findViewById(R.id.warranty_claim_ship));
        waitUntil("the refusal", () -> alertWith("Claim " + open + " (Open - information needed) cannot be shipped yet.") != null);
        // After the refusal, no shipment form is added, the row stays, and Ship remains enabled.
        assertNull(list.getSupportFragmentManager().findFragmentByTag("shipmentFragment"));
        assertNotNull(row(list, open));
        assertTrue(list.findViewById(R.id.warranty_claim_ship).isEnabled());
    }

    static WarrantyClaimActivity openList(String tag, String first, String second) {
        // Opened with a null Intent, so the list starts without any extras.
        WarrantyClaimActivity list = start(WarrantyClaimActivity.class, null);
        waitUntil("the submitted claims", () -> row(list, first) != null && row(list, second) != null);
        // The tag is typed into the search field so the list holds only this test's claims.
        type(list.getWindow().getDecorView(), R.id.claim_search, tag);
        return list;
    }

    static void tap(WarrantyClaimActivity list, String text) {
        click(row(list, text).findViewById(R.id.claim_surface_view));
    }

    static Fragment resumed(WarrantyClaimActivity list, String tag) {
        // Polls until a fragment with this tag both exists and is resumed, then returns it.
        return waitFor(tag, () -> {
            Fragment f = list.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() ? f : null;
        });
    }

    static int colour(View view) {
        // Throws ClassCastException if the background is anything other than a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static List<EditText> editTexts(View view, List<EditText> found) {
        // Appends to the list passed in and does not look inside an EditText's own children.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
