/*
 * Robolectric tests for the removed-tyre screens of a warranty claim. They add, edit and delete
 * tyres, check the rows and photo files stored for each, keep an unsaved tyre across activity
 * recreation, check the alerts shown when leaving a tyre form, and check that a claim type with no
 * reasons offers none. The claims list opens ReturnDetailsFragment, which lists the tyres. Each
 * new or tapped row opens RemovedTireInformationFragment, and its back button returns to the list.
 * The static helpers find form fields by their label text and act on them. SubmitClaimTest reuses
 * them, together with the MediaStore shadow, which lets photos written by takePhoto1 be decoded.
 */
package com.brasano.ewarranty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasano.ewarranty.activity.WarrantyClaimActivity;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.EWarrantyClaimTypeDao;
import com.brasano.ewarranty.bean.dao.RemovedTireResponseDao;
import com.brasano.ewarranty.bean.response.RemovedTireResponse;
import com.brasano.ewarranty.bean.response.WCReturnReasonResponse;
import com.brasano.ewarranty.fragments.RemovedTireInformationFragment;
import com.brasano.ewarranty.fragments.ReturnDetailsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Registering the shadow for every test here makes the app's MediaStore.getBitmap calls read the
 * JPEG bytes that takePhoto1 writes.
 */
@Config(shadows = RemovedTiresTest.DeviceMediaStore.class)
public class RemovedTiresTest extends AppTest {

    /** MediaStore reads the picture behind the uri as the device does (Robolectric's answers any uri, even a missing file). */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            // A uri with no file makes openInputStream throw FileNotFoundException, an
            // IOException, so the app sees a failure just as it would on a device. The
            // try-with-resources block closes the stream even when decoding fails.
            try (InputStream in = cr.openInputStream(uri)) {
                // decodeStream returns null when the bytes are not an image, so a missing
                // thumbnail shows up as a null bitmap rather than an exception.
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Advances the paused main looper by 100 ms and runs every task due in that window. This lets
     * posted callbacks, such as spinner selection and RecyclerView layout, take effect before the
     * next lookup.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The form row (label and field) with this label. */
    static View row(View root, String label) {
        // findViewById returns the first field_label anywhere under root. root counts as the row
        // only when that label's grandparent is root itself. For a form container holding many
        // rows, the first label's grandparent is that label's own row, so the search goes on into
        // the children.
        TextView l = root.findViewById(R.id.field_label);
        if (l != null && l.getParent().getParent() == root && label.equals(l.getText().toString()))
            return root;
        // Depth-first search that returns the first matching row. It returns null when no row has
        // that label.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View r = row(((ViewGroup) root).getChildAt(i), label);
                if (r != null)
                    return r;
            }
        return null;
    }

    static View field(View root, String label) {
        View r = row(root, label);
        assertNotNull("no row " + label, r);
        // The editable control is the first child of the row's field_container. The assertion
        // names the missing label so a failure is readable.
        return ((ViewGroup) r.findViewById(R.id.field_container)).getChildAt(0);
    }

    static View byText(View v, String text) {
        // isShown requires this view and all its ancestors to be visible, so text in hidden views
        // never matches.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = byText(((ViewGroup) v).getChildAt(i), text);
                if (r != null)
                    return r;
            }
        return null;
    }

    static void select(View root, String label, String item) {
        Spinner s = (Spinner) field(root, label);
        // Items are matched by toString, so bean adapters depend on toString giving the displayed
        // text. The first match wins.
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            Object o = s.getAdapter().getItem(i);
            if (o != null && o.toString().equals(item)) {
                s.setSelection(i);
                // The settle call lets the spinner's posted selection callback run, so any list
                // that depends on this choice is refreshed before the next select.
                settle();
                return;
            }
        }
        // Fails the test with the missing item and its label instead of leaving the old selection
        // in place.
        throw new AssertionError("no " + item + " in " + label);
    }

    static void fill(View root, String label, String text) {
        ((EditText) field(root, label)).setText(text);
    }

    static String shown(View root, String label) {
        View f = field(root, label);
        // A Spinner reports String.valueOf of its selected item, which is "null" when nothing is
        // selected. Any other field must be a TextView.
        return f instanceof Spinner ? String.valueOf(((Spinner) f).getSelectedItem()) : ((TextView) f).getText().toString();
    }

    static Fragment top(WarrantyClaimActivity a) {
        // Fragments are placed in android.R.id.content, so the fragment found there is the current
        // screen. It is null when none is shown, as SubmitClaimTest expects after a submission.
        return a.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    static View screen(WarrantyClaimActivity a) {
        return top(a).getView();
    }

    /** Logs in, opens the claims list, starts a new claim and opens its tyre details. */
    static WarrantyClaimActivity newClaimTireDetails(String user, String password) {
        // The activity returned by login serves as the Context for the Intent that opens the
        // claims list.
        WarrantyClaimActivity list = start(WarrantyClaimActivity.class, new Intent(login(user, password), WarrantyClaimActivity.class));
        click(list.findViewById(R.id.new_warranty));
        // Runs five seconds of main-looper time so the new claim's delayed work finishes before
        // the tyre details button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(list.findViewById(R.id.tiredetailsbutton));
        return list;
    }

    static void openRemovedTires(WarrantyClaimActivity list) {
        // The removed-tire-details row is found by its string resource. Clicking its field must
        // replace the screen with the tyre list.
        click(field(screen(list), list.getString(R.string.removed_tire_details)));
        assertTrue(top(list) instanceof ReturnDetailsFragment);
    }

    /**
     * Claim Type is chosen before Reason for Removal, and each select settles first, so a reason
     * list refreshed by the type is in place. A null area leaves Removal Area untouched, which the
     * tests use for types where it is not chosen or to provoke the required-area alert.
     */
    static void describeTire(View form, String type, String reason, String dot, String miles, String position, String area, String tread) {
        select(form, "Claim Type", type);
        select(form, "Reason for Removal", reason);
        fill(form, "DOT", dot);
        fill(form, "Removed Tire Mileage", miles);
        select(form, "Wheel Position", position);
        if (area != null)
            select(form, "Removal Area", area);
        fill(form, "Remaining Tread Depth", tread);
    }

    /** Opens the photo slots and takes photo 1 with the device's camera app. */
    static void takePhoto1(WarrantyClaimActivity list) {
        Application app = RuntimeEnvironment.getApplication();
        // Granting CAMERA up front means the app goes straight to the capture intent without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Without a ResolveInfo for ACTION_IMAGE_CAPTURE, the package manager would report no
        // camera app to the code under test.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(byText(screen(list), list.getString(R.string.attach_photo)));
        click(row(screen(list), list.getString(R.string.photo_1_dot)).findViewById(R.id.click_test));
        // Picks the second entry of the chooser dialog. The next assertion checks that this entry
        // starts an image-capture intent.
        shadowOf(lastAlert()).clickOnItem(1);
        ShadowActivity.IntentForResult capture = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The app chooses where the photo goes through EXTRA_OUTPUT. The test writes a 64 by 48
        // JPEG at quality 90 to that uri, as a camera app would.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // Wrapped because the helper declares no checked exceptions.
            throw new RuntimeException(e);
        }
        // Returns RESULT_OK with null data, so the app must read the picture from the uri it
        // supplied rather than from the result intent.
        shadowOf(list).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
    }

    static String[] mediaOf(String removedTireUuid) {
        // Each tyre has its own folder, named by its uuid, under the app's external Pictures
        // directory. The tests expect file names like "1_image_1.jpg", led by the tyre's line
        // number.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/" + removedTireUuid);
        return dir.list();
    }

    static String uuidOf(WarrantyClaimActivity list) {
        // The tyre form's "param2" argument holds the tyre uuid used for its photo folder. The
        // cast fails if any other screen is on top.
        return ((RemovedTireInformationFragment) top(list)).getArguments().getString("param2");
    }

    @Test
    public void addEditAndDeleteRemovedTires() {
        WarrantyClaimActivity list = SubmitClaimTest.newFilledClaim("dealer1", "tyres123");
        // The claim screen's "param1" argument is the claim uuid that RemovedTireResponseDao uses
        // to look up the claim's tyres.
        String claim = top(list).getArguments().getString("param1");
        openRemovedTires(list);

        click(list.findViewById(R.id.new_return_tire_info));
        // Remembered so the photo folder can be checked after the other tyres are added and the
        // list is renumbered.
        String hazard = uuidOf(list);
        assertTrue(textOf(screen(list)).contains("Removed Tire Information #1"));
        describeTire(screen(list), "7 - Road Hazard", "Impact break", "B7X3ABC1024", "8000", "Right Front", "Tread", "9");
        takePhoto1(list);
        click(list.findViewById(R.id.removed_tire_back_button));
        assertTrue(top(list) instanceof ReturnDetailsFragment);

        click(list.findViewById(R.id.new_return_tire_info));
        String workmanship = uuidOf(list);
        describeTire(screen(list), "1 - Workmanship and Materials", "Bead defect", "B7X3ABC" + SubmitClaimTest.MADE, "12000", "Left Front", "Sidewall", "6");
        click(list.findViewById(R.id.removed_tire_back_button));
        String rows = textOf(screen(list));
        assertTrue(rows, rows.contains("B7X3ABC1024") && rows.contains("7 - Road Hazard") && rows.contains("Impact break"));
        assertTrue(rows, rows.contains("B7X3ABC" + SubmitClaimTest.MADE) && rows.contains("Left Front") && rows.contains("Bead defect"));
        assertArrayEquals(new String[]{"1_image_1.jpg"}, mediaOf(hazard));

        // Row 1 is the second tyre added, the workmanship one, so reopening it must reload its
        // saved area and reason.
        click(tireRow(list, 1).findViewById(R.id.return_details_surface_view));
        View form = screen(list);
        assertEquals("Sidewall", shown(form, "Removal Area"));
        assertEquals("Bead defect", shown(form, "Reason for Removal"));
        // The tread and wheel-position edits must be saved by the back button, as the reopen that
        // follows checks.
        fill(form, "Remaining Tread Depth", "4");
        select(form, "Wheel Position", "Left Rear");
        click(list.findViewById(R.id.removed_tire_back_button));
        click(tireRow(list, 1).findViewById(R.id.return_details_surface_view));
        form = screen(list);
        assertEquals("Removed Tire Information #2", ((TextView) form.findViewById(R.id.draft_claim)).getText().toString());
        assertEquals("4", shown(form, "Remaining Tread Depth"));
        assertEquals("Left Rear", shown(form, "Wheel Position"));
        assertEquals("Sidewall", shown(form, "Removal Area"));
        click(list.findViewById(R.id.removed_tire_back_button));
        click(list.findViewById(R.id.new_return_tire_info));
        String later = uuidOf(list);
        describeTire(screen(list), "7 - Road Hazard", "Impact break", "B7K9XYZ" + SubmitClaimTest.MADE, "8000", "Right Rear", "Tread", "9");
        takePhoto1(list);
        click(list.findViewById(R.id.removed_tire_back_button));
        assertArrayEquals(new String[]{"3_image_1.jpg"}, mediaOf(later));

        // Deleting row 0 removes the first tyre, so the later tyres must move up one line each.
        click(tireRow(list, 0).findViewById(R.id.delete));
        rows = textOf(screen(list));
        assertTrue(rows, !rows.contains("B7X3ABC1024") && rows.contains("B7X3ABC" + SubmitClaimTest.MADE));
        // A DAO opened with false is used to read what the screens saved for this claim.
        List<RemovedTireResponse> stored = new RemovedTireResponseDao(list, false).getRemovedTireResponseItemsOfflineUuid(claim);
        assertEquals(2, stored.size());
        assertEquals(workmanship, stored.get(0).getRemovedTireUuid());
        assertEquals("1", stored.get(0).getLineNumber());
        // The screen shows "Sidewall" and "Left Rear", but the store holds the short codes "SW"
        // and "LR".
        assertEquals("SW", stored.get(0).getRemovalArea());
        assertEquals("LR", stored.get(0).getWheelPosition());
        assertEquals("4", stored.get(0).getRemainingTreadDepth());
        // The renumbered tyre's form title now reads #1 instead of #2.
        click(tireRow(list, 0).findViewById(R.id.return_details_surface_view));
        assertEquals("Removed Tire Information #1", ((TextView) screen(list).findViewById(R.id.draft_claim)).getText().toString());
        click(list.findViewById(R.id.removed_tire_back_button));

        // The later tyre moved from line 3 to line 2, and its photo with it.
        assertEquals("2", stored.get(1).getLineNumber());
        // The photo file is renamed to match the new line number, from "3_image_1.jpg" to
        // "2_image_1.jpg".
        assertArrayEquals(new String[]{"2_image_1.jpg"}, mediaOf(later));
        click(tireRow(list, 1).findViewById(R.id.return_details_surface_view));
        assertEquals("Removed Tire Information #2", ((TextView) screen(list).findViewById(R.id.draft_claim)).getText().toString());
        click(byText(screen(list), list.getString(R.string.attach_photo)));
        // A non-null thumbnail shows the app found the renamed file and decoded it through
        // DeviceMediaStore.
        assertNotNull(((ImageView) row(screen(list), list.getString(R.string.photo_1_dot)).findViewById(R.id.thumbnail)).getDrawable());
        click(list.findViewById(R.id.removed_tire_back_button));
        assertTrue(top(list) instanceof ReturnDetailsFragment);
        // Leaves the tyre list for the claim's tyre details, where agreeAndSubmit picks the date
        // and terms.
        click(list.findViewById(R.id.cancel_action_return_details));
        SubmitClaimTest.agreeAndSubmit(list, "Yes");
        SubmitClaimTest.alertText("the claim accepted with its media", list.getString(R.string.success) + "\nWC");
    }

    @Test
    public void anotherTyreStaysOnScreenWhenTheActivityIsRecreated() {
        WarrantyClaimActivity list = SubmitClaimTest.newFilledClaim("dealer1", "tyres123");
        String claim = top(list).getArguments().getString("param1");
        openRemovedTires(list);
        click(list.findViewById(R.id.new_return_tire_info));
        String first = uuidOf(list);
        describeTire(screen(list), "2 - Ride Disturbance", "Vibration", "B7X3ABC" + SubmitClaimTest.MADE, "5000", "Left Front", null, "8");
        // This button saves the first tyre and opens a blank form for another. The second form's
        // wheel position is still unsaved when the activity is rebuilt.
        click(list.findViewById(R.id.add_button_removed_tire));
        select(screen(list), "Wheel Position", "Right Front");

        // A configuration change (e.g. the device's language) rebuilds the activity and its screens.
        list.recreate();
        idle();
        // recreate replaces the activity instance. The new one is read from the private controller
        // field of the Robolectric shadow, because list still refers to the destroyed instance.
        list = ReflectionHelpers.<ActivityController<WarrantyClaimActivity>>getField(shadowOf(list), "controller").get();
        View form = screen(list);
        assertEquals("Removed Tire Information #2", ((TextView) form.findViewById(R.id.draft_claim)).getText().toString());
        // The unsaved selection must come back after recreation.
        assertEquals("Right Front", shown(form, "Wheel Position"));
        select(form, "Wheel Position", "Left Rear");
        click(list.findViewById(R.id.removed_tire_back_button));
        List<RemovedTireResponse> stored = new RemovedTireResponseDao(list, false).getRemovedTireResponseItemsOfflineUuid(claim);
        assertEquals(2, stored.size());
        assertEquals(first, stored.get(0).getRemovedTireUuid());
        assertEquals("LF", stored.get(0).getWheelPosition());
        assertTrue(!first.equals(stored.get(1).getRemovedTireUuid()));
        assertEquals("2", stored.get(1).getLineNumber());
        assertEquals("LR", stored.get(1).getWheelPosition());
    }

    @Test
    public void doneAsksForRemovalAreaThenPhoto() {
        WarrantyClaimActivity list = newClaimTireDetails("dealer1", "tyres123");
        openRemovedTires(list);
        click(list.findViewById(R.id.new_return_tire_info));
        // With the area left null, the Road Hazard tyre must first be refused for the missing
        // removal area.
        describeTire(screen(list), "7 - Road Hazard", "Cut or snag", "B7X3ABC1024", "5000", "Spare", null, "8");
        click(list.findViewById(R.id.removed_tire_back_button));
        assertTrue(textOf(lastAlert()).contains(list.getString(R.string.removal_area_is_required)));
        // The alert is dismissed so the next lastAlert check sees only the photo alert.
        lastAlert().dismiss();
        select(screen(list), "Removal Area", "Shoulder");
        click(list.findViewById(R.id.removed_tire_back_button));
        // Once the area is set, the missing photo is reported, and the test then checks that the
        // form is still showing.
        assertTrue(textOf(lastAlert()).contains(list.getString(R.string.photo_video_required)));
        assertTrue(top(list) instanceof RemovedTireInformationFragment);
    }

    /** Row i of the removed-tyre list on screen. */
    static View tireRow(WarrantyClaimActivity list, int i) {
        // The list is settled first so its rows are laid out. findViewHolderForAdapterPosition
        // returns null for an unlaid row, and the test then fails with a NullPointerException.
        settle();
        return ((RecyclerView) screen(list).findViewById(R.id.removed_tire_recycler)).findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void claimTypeWithoutReasonsOffersNone() {
        // Parses a reply holding one claim type with no removal reasons.
        WCReturnReasonResponse reply = (WCReturnReasonResponse) eWarrantyApplicationController.getFromJSON(
                "{\"removalReasonList\":[{\"claimType\":\"9\",\"claimTypeName\":\"9 - Other\"}]}", WCReturnReasonResponse.class);
        // A DAO opened with true saves the parsed list, and a second one opened with false reads
        // it back by the claim type's name.
        new EWarrantyClaimTypeDao(RuntimeEnvironment.getApplication(), true).save(Arrays.asList(reply.getRemovalReasonList()));
        assertEquals(0, new EWarrantyClaimTypeDao(RuntimeEnvironment.getApplication(), false).findReasonsForClaimType("9 - Other").size());
    }
}
