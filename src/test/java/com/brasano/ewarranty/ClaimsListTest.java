/*
 * End-to-end tests of the claims list against the B2B server that the build starts. Submitted
 * claims are created by posting straight to the server's create endpoint in the shape the app
 * sends, while drafts are written directly into the app's local tables. The list is then opened
 * through the app and its rows are found by their text. A random tag in each reference number
 * keeps one run's records apart from others on the shared server. Search, refresh, deletion,
 * reopening and re-submission are checked on screen and in the local store or on the server.
 */
package com.brasano.ewarranty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.bean.dao.RemovedTireListItemDao;
import com.brasano.ewarranty.bean.dao.WCListItemDao;
import com.brasano.ewarranty.bean.dao.WCResponseDao;
import com.brasano.ewarranty.bean.model.JSONBodyObject;
import com.brasano.ewarranty.bean.model.WCListItem;
import com.brasano.ewarranty.bean.response.WCResponse;
import com.daimajia.swipe.SwipeLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class ClaimsListTest extends AppTest {
    /**
     * Month/day/year with a fixed US locale, the date form used in the claim JSON. For example,
     * the fifth day of the third month formats as 03/05 followed by the four-digit year.
     */
    static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    @Test
    public void claimsListFromTheDrawer() throws Exception {
        MainMenuActivity menu = login("dealer1", "tyres123");
        // Records tagged with tag must survive the search below, and those tagged with other must
        // be filtered out.
        String tag = tag(), other = tag();
        // The S, D and R suffixes mark submitted, draft and refreshed records, so each can be
        // found by its own text. Size code X3 gives a claim that comes back accepted, and ZZ one
        // that stays open.
        String shown = submit(menu, UUID.randomUUID().toString(), tag + "S", "Smith", "X3");
        // The open claim's uuid is kept so the same claim can be sent again later and looked up
        // locally by it.
        String openUuid = UUID.randomUUID().toString();
        String open = submit(menu, openUuid, other + "S", "Jones", "ZZ");
        String draft = storeDraft(menu, tag + "D", "Mar 02, 2026");
        storeDraft(menu, other + "D", "Mar 03, 2026");

        ListView drawer = menu.findViewById(R.id.master_list);
        // Position 1 of the drawer starts the claims list. Its intent is picked up and used to
        // start the activity.
        drawer.performItemClick(null, 1, 1);
        WarrantyClaimActivity list = start(WarrantyClaimActivity.class, nextStarted(menu));
        // Submitted claims come from the server, so the test waits until both appear as rows.
        waitUntil("the submitted claims", () -> row(list, shown) != null && row(list, open) != null);
        String all = textOf(list.findViewById(R.id.warranty_claim_recycler));
        // Both section headings are shown, one for drafts and one for the user's submitted claims.
        assertTrue(all.contains(list.getString(R.string.draft_claims)) && all.contains(list.getString(R.string.my_warranty_claim)));
        // Drafts show the offline-claim label in place of a claim number, as storeDraft stored it.
        assertTrue(textOf(row(list, tag + "D")).contains(list.getString(R.string.offline_claim)));
        assertTrue(textOf(row(list, shown)).contains("Accepted") && textOf(row(list, shown)).contains("0611001"));
        assertNotNull(row(list, other + "D"));

        // This claim is created after the list has loaded, so it can only appear through the
        // refresh.
        String later = submit(menu, UUID.randomUUID().toString(), tag + "R", "Smith", "X3");
        SwipeRefreshLayout pull = list.findViewById(R.id.swipeRefreshLayout);
        // No swipe gesture is played. Instead, the layout's private refresh listener is called
        // directly, as a pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        waitUntil("the refreshed list", () -> row(list, later) != null);

        // Typing in the search field filters rows by text. tag matches the first draft and the
        // shown claim, while other's draft and the open claim drop out.
        type(list.getWindow().getDecorView(), R.id.claim_search, tag);
        assertNotNull(row(list, tag + "D"));
        assertNotNull(row(list, shown));
        assertNull(row(list, other + "D"));
        assertNull(row(list, open));

        View draftRow = row(list, tag + "D");
        RecyclerView recycler = list.findViewById(R.id.warranty_claim_recycler);
        // The draft's adapter position before deletion, compared below with the positions the
        // adapter reports.
        int shownAt = recycler.getChildAdapterPosition(draftRow);
        // One-element arrays let the observer's anonymous class record start positions. -1 means
        // no notification was received.
        int[] removedAt = {-1}, changedAt = {-1};
        recycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                removedAt[0] = start;
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                changedAt[0] = start;
            }
        });
        // Deleting a draft must notify a removal at its position and a change starting there. It
        // must also remove both its list item and its claim from the local tables, looked up by
        // the offline uuid that storeDraft returned.
        swipeAndDelete(draftRow);
        assertEquals(shownAt, removedAt[0]);
        assertEquals(shownAt, changedAt[0]);
        assertNull(row(list, tag + "D"));
        assertNull(new WCListItemDao(list, false).findWCListItembasedonOfflineUUID(draft));
        assertNull(new WCResponseDao(list, false).getWCResponse(draft));

        // Deleting a submitted claim goes to the server, so the test waits for the alert of the
        // number followed by the deleted text. Afterwards the server answers 400 when asked for
        // the claim's details.
        swipeAndDelete(row(list, shown));
        waitUntil("the deleted alert", () -> alertWith(shown + " " + list.getString(R.string.deleted)) != null);
        assertNull(row(list, shown));
        assertEquals("400", api(list, "tcarWarrantyClaim/claimDetail", new JSONObject().put("claimNumber", shown)).getString("respCode"));

        // Clearing the search brings back the rows it hid.
        type(list.getWindow().getDecorView(), R.id.claim_search, "");
        assertNotNull(row(list, other + "D"));
        assertTrue(openClaim(list, open).contains("Jones"));
        // Back leaves the claim form and returns to the list.
        click(list.findViewById(R.id.warranty_claim_back_button));
        // Sending again with the same uuid and reference but a new last name acts as an edit of
        // the open claim. Reopening must show the new name and not the old one.
        submit(list, openUuid, other + "S", "Brown", "ZZ");
        String again = openClaim(list, open);
        assertTrue(again.contains("Brown") && !again.contains("Jones"));
        // Reopening stored the claim locally under its online uuid. The local copy must hold the
        // new last name, the invoice number from submit, and exactly one removed-tyre row for that
        // uuid.
        assertEquals("Brown", new WCResponseDao(list, false).getWCResponseBasedOnOnlineUuid(openUuid).getOwnerLastName());
        assertEquals("INV1", new WCResponseDao(list, false).getWCResponseBasedOnOnlineUuid(openUuid).getWorkOrdNumber());
        assertEquals(1, new RemovedTireListItemDao(list, false).getRemovedTireListItem(openUuid).size());
        // The first back closes the form, and the cancel action then finishes the list screen
        // itself.
        click(list.findViewById(R.id.warranty_claim_back_button));
        click(list.findViewById(R.id.cancel_action_warranty_claim));
        assertTrue(list.isFinishing());
    }

    @Test
    public void draftDatesShowAsStoredAndSubmittedDatesAreReformatted() throws Exception {
        MainMenuActivity menu = login("dealer1", "tyres123");
        String tag = tag();
        String number = submit(menu, UUID.randomUUID().toString(), tag + "S", "Smith", "X3");
        storeDraft(menu, tag + "D", "Jan 05, 2026");
        WarrantyClaimActivity list = start(WarrantyClaimActivity.class, null);
        waitUntil("the submitted claim", () -> row(list, number) != null);
        // The submitted claim went out as yesterday in MM/dd/yyyy and must be shown reformatted as
        // MMM dd, yyyy in the default locale. The draft's date text must be shown exactly as
        // stored.
        String day = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()));
        assertTrue(textOf(row(list, number)).contains(day));
        assertTrue(textOf(row(list, tag + "D")).contains("Jan 05, 2026"));
    }

    @Test
    public void serverNoticeShowsInAnAlert() throws Exception {
        MainMenuActivity menu = login("dealer1", "tyres123");
        // A ZZ size code leaves the claim open. The server is expected to send a notice about it,
        // which the list shows in an alert when opened.
        String number = submit(menu, UUID.randomUUID().toString(), tag(), "Smith", "ZZ");
        WarrantyClaimActivity list = start(WarrantyClaimActivity.class, null);
        AlertDialog alert = waitFor("the notification", () -> alertWith("Claim " + number + " needs more information"));
        assertTrue(textOf(alert).contains(list.getString(R.string.notification)));
    }

    @Test
    public void fleetClaimWithoutPurchaseDateOpensWithoutOne() throws Exception {
        // The fleet user uploads the claim's images first, then creates the claim under the same
        // uuid with an empty purchase date.
        MainMenuActivity menu = login("fleet1", "fleet123");
        String uuid = UUID.randomUUID().toString();
        // The multipart fields are the app's common body plus uuid, ship-to number and lines. The
        // uuid doubles as the multipart boundary.
        JSONObject fields = JSONBodyObject.getJsonBody(menu).put("uuid", uuid).put("stNumber", "0613001").put("lines", "1:2");
        StringBuilder form = new StringBuilder();
        // Each field becomes one part: a boundary line, a Content-Disposition header naming it, a
        // blank line, the value, then CRLF.
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            form.append("--").append(uuid).append("\r\nContent-Disposition: form-data; name=\"").append(key).append("\"\r\n\r\n")
                    .append(fields.get(key)).append("\r\n");
        }
        // Two file parts named 1_image_1.jpg and 1_image_2.jpg, each with a JPEG content type and
        // the short text photo as its body.
        for (int i = 1; i <= 2; i++) {
            form.append("--").append(uuid).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"1_image_").append(i)
                    .append(".jpg\"\r\nContent-Type: image/jpeg\r\n\r\nphoto\r\n");
        }
        // The closing boundary is the boundary with two extra dashes at its end.
        JSONObject stored = post("tcarWarrantyClaimImageUpload", "multipart/form-data; boundary=" + uuid,
                form.append("--").append(uuid).append("--\r\n").toString());
        // The reply serves as the assertion message, so a failure shows what the server answered.
        assertEquals(stored.toString(), "200", stored.getString("respCode"));
        // The DOT number is built as in submit, with size code X3. Its last part is the previous
        // year's last two digits, zero-padded; a year ending in 10 gives 09.
        String made = "B7X3ABC10" + String.format("%02d", (LocalDate.now().getYear() - 1) % 100);
        JSONObject line = new JSONObject().put("lineNumber", "1").put("tireCondCode", "60").put("axleNbrPosType", "1L").put("claimType", "6")
                .put("dotTireNumber", made).put("treadDepthRemain", "8").put("tireUsage", "").put("removalArea", "");
        // The purchase date is sent empty, which is the case under test.
        JSONObject claim = new JSONObject().put("dlrST", "0613001").put("claimDate", LocalDate.now().minusDays(1).format(MDY))
                .put("purchaseDate", "").put("ownerFirstName", "Pat").put("dlrSignInd", "Y").put("dtlList", new JSONArray().put(line));
        JSONObject reply = api(menu, "tcarWarrantyClaim/create", new JSONObject().put("uuid", uuid).put("userIsAnAssociate", "N")
                .put("userIsAnOMD", "N").put("warrantyClaim", claim));
        assertFalse(reply.toString(), reply.getString("respCode").startsWith("4"));
        String number = reply.getJSONObject("warrantyClaim").getString("claimNumber");

        WarrantyClaimActivity list = start(WarrantyClaimActivity.class, null);
        waitUntil("the fleet claim", () -> row(list, number) != null);
        // Opening the claim stores it locally, and its purchase date must stay empty rather than
        // being filled in.
        openClaim(list, number);
        assertEquals("", new WCResponseDao(list, false).getWCResponseBasedOnOnlineUuid(uuid).getPurchaseDate());
    }

    static String tag() {
        // Q followed by six digits from 100000 to 999999. Tags therefore have equal length and
        // differ between runs with high likelihood.
        return "Q" + (100000 + new Random().nextInt(900000));
    }

    /** Taps a submitted claim in the list and returns the text of the claim form it opens. */
    static String openClaim(WarrantyClaimActivity list, String number) {
        // Tapping the row's surface opens the claim form fragment.
        click(row(list, number).findViewById(R.id.claim_surface_view));
        return waitFor("the claim form", () -> {
            Fragment f = list.getSupportFragmentManager().findFragmentByTag("draftClaimFragment");
            // The form counts as ready only when the fragment is resumed and its text holds the
            // owner first name that every claim here is sent with, which shows the server's data
            // is filled in. Until then, null keeps waitFor polling.
            return f != null && f.isResumed() && textOf(f.getView()).contains("Pat") ? textOf(f.getView()) : null;
        });
    }

    static void swipeAndDelete(View row) {
        ((SwipeLayout) row).open(false);
        click(row.findViewById(R.id.delete_draft_claim));
    }

    /** The claim list's rows, all laid out, or the first whose text contains the given text. */
    static View row(WarrantyClaimActivity list, String text) {
        RecyclerView rv = list.findViewById(R.id.warranty_claim_recycler);
        // Measuring and laying out at a fixed 720 by 200000 pixels makes the recycler lay out a
        // child for each row that fits in that height, far more than a screen holds. Rows below
        // the first screen can then be searched.
        int tall = 200000;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(tall, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, tall);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Returns the first child whose shown text contains the given text, or null when none
            // does.
            if (textOf(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    static AlertDialog alertWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Checks dialogs from oldest to newest and skips any already dismissed.
            if (d instanceof AlertDialog && d.isShowing() && textOf(d).contains(text)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** A draft as the app keeps it: its list item and its claim, stored for the logged-in user. */
    static String storeDraft(Context context, String reference, String claimDate) {
        WCListItem item = new WCListItem();
        item.location = "local";
        // The user_id preference ties the draft to whoever logged in. Without a login it is empty.
        item.offlineUser = prefs().getValue("user_id", "");
        item.setOfflineUuid(UUID.randomUUID().toString());
        // The claim number and status carry the offline-claim and save labels instead of server
        // values.
        item.setClaimNumber(context.getString(R.string.offline_claim));
        item.setClaimStatus(context.getString(R.string.save));
        item.setDlrST("0611001");
        item.setCustRefNumber(reference);
        item.setClaimDate(claimDate);
        // The list item and the claim are stored in two tables and share the same offline uuid.
        new WCListItemDao(context, true).save(item);
        WCResponse claim = new WCResponse();
        claim.setOfflineUuid(item.getOfflineUuid());
        claim.setDlrST("0611001");
        claim.setCustRefNumber(reference);
        claim.setClaimDate(claimDate);
        new WCResponseDao(context, true).save(claim);
        // The offline uuid is returned so a test can check both tables after the draft is deleted.
        return item.getOfflineUuid();
    }

    /**
     * Submits a one-tyre claim on ship-to 0611001 as TireDetailFragment sends it and returns its
     * number. A DOT size code missing from the catalogue (e.g. ZZ) leaves the claim open.
     */
    static String submit(Context context, String uuid, String reference, String lastName, String sizeCode) throws Exception {
        // The claim date is yesterday and the purchase date is thirty days before it, both written
        // as MM/dd/yyyy.
        LocalDate day = LocalDate.now().minusDays(1);
        // One tyre line, whose DOT number puts the size code between B7 and ABC10 and ends with
        // the previous year's last two digits. With X3 and a yesterday in a year ending in 10, it
        // reads B7X3ABC1009.
        JSONObject line = new JSONObject().put("lineNumber", "1").put("tireCondCode", "20").put("axleNbrPosType", "LF")
                .put("claimType", "2").put("dotTireNumber", "B7" + sizeCode + "ABC10" + String.format("%02d", (day.getYear() - 1) % 100))
                .put("treadDepthRemain", "10").put("tireUsage", "5000").put("removalArea", "").put("retreadCount", "");
        JSONObject claim = new JSONObject().put("dlrST", "0611001").put("dlrBT", "0500001000").put("assocDlrNumber", "")
                .put("dlrSTZipCode", "29601").put("claimDate", day.format(MDY)).put("vehicleYear", "2015").put("vehicleMake", "Ford")
                .put("vehicleModel", "F-150").put("vinNumber", "").put("purchaseDate", day.minusDays(30).format(MDY)).put("installedMspn", "")
                .put("custRefNumber", reference).put("retInvNumber", "INV1").put("retailPrice", "150.00").put("authNumber", "")
                .put("ownerAddress", "1 Elm Street").put("ownerCity", "Greenville").put("ownerStateCode", "SC").put("ownerZipCode", "29601")
                .put("ownerEmail", "").put("ownerFirstName", "Pat").put("ownerLastName", lastName).put("ownerHomePhone", "")
                .put("originallyObtained", "Y").put("cnsmrSignInd", "Y").put("dlrSignInd", "Y").put("equipmentType", "")
                .put("equipmentNumber", "").put("dtlList", new JSONArray().put(line)).put("installedTires", new JSONArray())
                .put("claimCreatedByAssociate", "N");
        // The wrapper fields: uuid, the associate and OMD flags set to N, and the claim itself.
        JSONObject body = new JSONObject().put("uuid", uuid).put("userIsAnAssociate", "N").put("userIsAnOMD", "N").put("warrantyClaim", claim);
        JSONObject reply = api(context, "tcarWarrantyClaim/create", body);
        // A respCode starting with 4 fails the test, with the whole reply as the message.
        assertFalse(reply.toString(), reply.getString("respCode").startsWith("4"));
        return reply.getJSONObject("warrantyClaim").getString("claimNumber");
    }

    /** Posts to the B2B API with the app's common request body (user, password, device) plus the given fields. */
    static JSONObject api(Context context, String path, JSONObject fields) throws Exception {
        JSONObject body = JSONBodyObject.getJsonBody(context);
        // userId is dropped from the common body before the given fields are merged in.
        body.remove("userId");
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A field given here replaces a common field of the same name.
            body.put(key, fields.get(key));
        }
        // API paths sit under api/ below the server's base address.
        return post("api/" + path, "application/json; charset=utf-8", body.toString());
    }

    /** Posts a body to the B2B server and returns its JSON reply. */
    static JSONObject post(String path, String contentType, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://prod.api.tirewarranty.example/b2bAPI/" + path).openConnection();
        // setDoOutput makes the connection send a request body, so the request goes out as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An HTTP error status makes getInputStream throw, which fails the test instead of parsing
        // an error body.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        // The reply must be a JSON object; anything else throws JSONException.
        return new JSONObject(bytes.toString("UTF-8"));
    }
}
