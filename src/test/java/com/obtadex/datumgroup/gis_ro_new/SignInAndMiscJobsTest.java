/*
 * Robolectric tests for the drawer's account, QR, help and about entries, and for starting
 * MainActivity from a view intent. Most tests pick a drawer or footer item by its numeric
 * identifier through menuNavigation. They then check the fragment on top, the latest toast or
 * dialog, the "secret" shared preferences or the next activity the shadow recorded. The scan
 * helper runs QrScannActivity and feeds a barcode straight into the processor held by its
 * detector, so MainActivity's link handling is reached without a camera.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.PdfActivity;
import com.obtadex.datumgroup.gis_ro_new.activity.QrScannActivity;
import com.obtadex.datumgroup.gis_ro_new.fragment.AboutSystemFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AgreementFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.AuthorizationFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.ObjectViewFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.TutorialFragment;
import com.obtadex.datumgroup.gis_ro_new.main.TechnicalSupportFragment;
import com.obtadex.datumgroup.gis_ro_new.map.MyMapView;
import com.obtadex.datumgroup.gis_ro_new.model.DrawerItem;
import com.obtadex.datumgroup.gis_ro_new.util.PrefsUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign in and out, QR codes, deep links, manual, tutorial, privacy policy, support, about. */
@RunWith(RobolectricTestRunner.class)
public class SignInAndMiscJobsTest {

    @Test
    public void signInAsksAgreementThenSignsIn() throws Exception {
        MainActivity a = AppRun.start().get();
        SharedPreferences prefs = a.getSharedPreferences("secret", 0);
        // Drawer item 22 exists only after sign-in: it is absent here and present at the end.
        assertNull(a.menuNavigation.getDrawerItem(22));
        // Footer item 7 opens the sign-in page in AuthorizationFragment; loaded gives that page's
        // URL once it has loaded, and the user parameter is appended to it.
        a.menuNavigation.setStickyFooterSelection(7, true);
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof AuthorizationFragment && AppRun.loaded(a) != null));
        // the stand-in's login page, told which ESIA user signs in, answers with the redirect to redirect_uri
        AppRun.browse(a, AppRun.loaded(a) + "&user=1000003");
        // The redirect brings up the agreement screen, which needs an e-mail address before
        // sign-in completes.
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof AgreementFragment));
        EditText email = AppRun.top(a).getView().findViewById(R.id.email);
        email.setText("petrov@example");
        AppRun.top(a).getView().findViewById(R.id.accept).performClick();
        // "petrov@example" has no top-level domain, so it is refused with a toast and no
        // authorization is stored.
        assertEquals("Указан неверный адрес электронной почты", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsUtil.isAuthorized(prefs));
        // A mixed-case address with a full domain is accepted.
        email.setText("Petrov@Example.com");
        AppRun.top(a).getView().findViewById(R.id.accept).performClick();
        assertTrue(AppRun.until(() -> PrefsUtil.isAuthorized(prefs)));
        AppRun.settle();
        assertEquals(a.getString(R.string.ph_auth_welcome_text, "Пётр Петров"), ShadowToast.getTextOfLatestToast());
        // The stored user id is 8, the app's own id, not the number passed in the sign-in URL.
        assertEquals(Long.valueOf(8), PrefsUtil.getGisRoUserId(prefs));
        assertNotNull(AppRun.find(a.menuNavigation.getStickyFooter(), "Пётр Петров"));
        assertNotNull(a.menuNavigation.getDrawerItem(22));
        assertFalse(AppRun.top(a) instanceof AgreementFragment);
    }

    @Test
    public void signOutClearsLoginAndRestarts() throws Exception {
        MainActivity a = AppRun.start().get();
        SharedPreferences prefs = a.getSharedPreferences("secret", 0);
        // AppRun.signIn signs the activity in first, so footer item 0 now stands for sign-out.
        AppRun.signIn(a, null);
        a.menuNavigation.setStickyFooterSelection(0, true);
        // Sign-out asks for confirmation in an AlertDialog before doing anything.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.confirm_logout), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming finishes the activity, clears the authorization and the user id, and starts a
        // new MainActivity.
        assertTrue(AppRun.until(a::isFinishing));
        assertEquals("До свидания", ShadowToast.getTextOfLatestToast());
        assertFalse(PrefsUtil.isAuthorized(prefs));
        assertNull(PrefsUtil.getGisRoUserId(prefs));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrCodesMoveMapAddLayersAndOpenCards() throws Exception {
        ActivityController<MainActivity> c = AppRun.start();
        MainActivity a = c.get();
        MyMapView map = a.mapToolsFragment.mapView;
        // The query parameters lat, lng, zoom and main_layer move the map and switch the base
        // layer; the dialog's title says a recognised link was found.
        AlertDialog d = scan(c, "https://gisro.example/?lat=48.3&lng=40.1&zoom=12&main_layer=Спутник");
        assertEquals(a.getString(R.string.url_is_found), title(d));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two seconds lets the map's move finish before the centre and zoom are read.
        AppRun.advance(Duration.ofSeconds(2));
        assertEquals(48.3, map.getMapCenter().getLatitude(), 1e-3);
        assertEquals(40.1, map.getMapCenter().getLongitude(), 1e-3);
        assertEquals(12, map.getZoomLevelDouble(), 0.01);
        assertEquals("Спутник", map.getTileProvider().getTileSource().name());

        // layers=7,8 adds both tables, which then show in the legend by their ids.
        scan(c, "https://gisro.example/?lat=48.3&lng=40.1&zoom=9&layers=7,8").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.until(() -> legend(a).contains(7) && legend(a).contains(8)));

        // card and table open the object card with object_id "701" and table_id 7 as its
        // arguments.
        scan(c, "https://gisro.example/?card=701&table=7").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ObjectViewFragment));
        assertEquals("701", AppRun.top(a).getArguments().getString("object_id"));
        assertEquals(7, AppRun.top(a).getArguments().getInt("table_id"));

        // The same link on another host is refused with an error dialog; its negative button
        // closes it.
        d = scan(c, "https://elsewhere.example/?card=701&table=7");
        assertEquals(a.getString(R.string.error), title(d));
        assertEquals(a.getString(R.string.error_object_not_found), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // lat without lng passes the first dialog, but confirming yields the invalid_qr_link toast
        // instead of a move.
        d = scan(c, "https://gisro.example/?lat=48.3&zoom=9");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.until(() -> a.getString(R.string.invalid_qr_link).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void deepLinkOpensObjectCard() {
        // The card link arrives as a view intent at start-up, on a different host from the QR
        // links.
        ActivityController<MainActivity> c = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://map-portal.example/?card=702&table=7")));
        MainActivity a = c.get();
        // the first run's tutorial opens over the card, upright also after a pause
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof TutorialFragment));
        // Pausing and resuming checks that portrait orientation is kept while the tutorial is up.
        c.pause().resume();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        // Closing the tutorial reveals the card for object "702", whose view then fills in the
        // object's name.
        AppRun.top(a).getView().findViewById(R.id.close).performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ObjectViewFragment));
        assertEquals("702", AppRun.top(a).getArguments().getString("object_id"));
        assertTrue(AppRun.until(() -> AppRun.find(AppRun.top(a).getView(), "Гимназия №2") != null));
    }

    @Test
    public void deepLinkWithTextTableOpensNoCard() {
        // table must be numeric: with "abc" no card opens.
        MainActivity a = AppRun.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://map-portal.example/?card=702&table=abc"))).get();
        AppRun.settle();
        assertFalse(AppRun.top(a) instanceof ObjectViewFragment);
    }

    @Test
    public void manualOpensPdfActivityAndKeepsPage() throws Exception {
        MainActivity a = AppRun.start().get();
        // Drawer item 11 starts PdfActivity rather than showing a fragment.
        a.menuNavigation.setSelection(11, true);
        Intent pdf = shadowOf(a).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        // Reads the first four bytes of the bundled manual and expects the "%PDF" header.
        byte[] head = new byte[4];
        assertEquals(4, a.getAssets().open("manual.pdf").read(head));
        assertEquals("%PDF", new String(head, "US-ASCII"));
        // the PDF engine is native (pdfium) and renders nothing on the JVM: the screen and the page kept on leaving
        ActivityController<PdfActivity> p = Robolectric.buildActivity(PdfActivity.class, pdf).setup();
        assertNotNull(p.get().findViewById(R.id.pdfView));
        // Taking PdfActivity through pause, stop and destroy stores the manual_page key in the
        // "secret" preferences.
        p.pause().stop().destroy();
        assertTrue(a.getSharedPreferences("secret", 0).contains(a.getString(R.string.manual_page)));
    }

    @Test
    public void tutorialShowsTenSlides() {
        MainActivity a = AppRun.start().get();
        // On the first run the tutorial opens by itself; drawer item 18 opens it again later.
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof TutorialFragment)); // first run
        AppRun.top(a).getView().findViewById(R.id.close).performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) == null));
        a.menuNavigation.setSelection(18, true);
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof TutorialFragment));
        ViewPager pager = AppRun.top(a).getView().findViewById(R.id.pager);
        assertEquals(10, pager.getAdapter().getCount());
        TextView indicator = AppRun.top(a).getView().findViewById(R.id.slide_indicator);
        // Index 9 is the last of ten slides, shown as 10 of 10 through item_in_total_count.
        pager.setCurrentItem(9);
        assertEquals(a.getString(R.string.item_in_total_count, 10, 10), indicator.getText().toString());
        AppRun.top(a).getView().findViewById(R.id.close).performClick();
        assertTrue(AppRun.until(() -> !(AppRun.top(a) instanceof TutorialFragment)));
    }

    @Test
    public void privacyPolicyAndSupportOpenBrowserOrMail() {
        MainActivity a = AppRun.start().get();
        // Drawer item 21 opens the privacy policy through a view intent for the site URL plus the
        // privacy_politics path.
        a.menuNavigation.setSelection(21, true);
        Intent browser = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals("https://gisro.example/" + a.getString(R.string.privacy_politics), browser.getDataString());
        // checkActivities(true) makes the shadow refuse intents no activity answers, so the second
        // try shows the no_browser toast.
        shadowOf(a.getApplication()).checkActivities(true);
        a.menuNavigation.setSelection(21, true);
        assertEquals(a.getString(R.string.no_browser), ShadowToast.getTextOfLatestToast());

        // Drawer item 23 opens the support page; while no app answers mailto, sending only shows
        // err_no_email_apps.
        a.menuNavigation.setSelection(23, true);
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof TechnicalSupportFragment));
        View send = AppRun.top(a).getView().findViewById(R.id.sendLetter);
        send.performClick();
        assertEquals(a.getString(R.string.err_no_email_apps), ShadowToast.getTextOfLatestToast());
        // Registers an activity filtering ACTION_SENDTO with the mailto scheme and the default
        // category, so the same click now starts the letter.
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName app = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(app, mail);
        send.performClick();
        Intent letter = shadowOf(a).getNextStartedActivity();
        // The data is a bare "mailto:", and the support address travels in EXTRA_EMAIL.
        assertEquals("mailto:", letter.getDataString());
        assertEquals(a.getString(R.string.technical_support_email), letter.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void aboutShowsVersion() {
        MainActivity a = AppRun.start().get();
        // Drawer item 3 opens the about page, which fills ph_app_version with the version name.
        a.menuNavigation.setSelection(3, true);
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof AboutSystemFragment));
        TextView version = AppRun.top(a).getView().findViewById(R.id.applicationVersion);
        assertEquals(a.getString(R.string.ph_app_version, "2.1.4"), version.getText().toString());
    }

    // ---- helpers ----

    /** Drawer QR scanner; the camera (a device) sees a code with this text and its detector hands it to the app's processor. */
    @SuppressWarnings("unchecked")
    private static AlertDialog scan(ActivityController<MainActivity> c, String text) throws Exception {
        MainActivity a = c.get();
        // Drawer item 19 starts QrScannActivity; MainActivity is paused while the scanner runs, as
        // on a real switch between activities.
        a.menuNavigation.setSelection(19, true);
        Intent next = shadowOf(a).getNextStartedActivity();
        c.pause();
        QrScannActivity q = Robolectric.buildActivity(QrScannActivity.class, next).setup().get();
        // The detector sits in a private field, so it is read by reflection.
        Field f = QrScannActivity.class.getDeclaredField("barcodeDetector");
        f.setAccessible(true);
        Detector<Barcode> detector = (Detector<Barcode>) f.get(q);
        Detector.Processor<Barcode> processor = null;
        // The processor is found by field type among Detector's declared fields; if no field
        // matches, processor stays null and the call below throws.
        for (Field pf : Detector.class.getDeclaredFields())
            if (pf.getType() == Detector.Processor.class) {
                pf.setAccessible(true);
                processor = (Detector.Processor<Barcode>) pf.get(detector);
            }
        Barcode code = new Barcode();
        // rawValue and displayValue both carry the scanned text.
        code.rawValue = code.displayValue = text;
        SparseArray<Barcode> seen = new SparseArray<>();
        seen.put(0, code);
        // Hands one detection to the processor as if the camera had seen it, after which the
        // scanner must have finished itself.
        processor.receiveDetections(new Detector.Detections<>(seen, new Frame.Metadata(), true));
        assertTrue(q.isFinishing());
        // Resuming MainActivity and settling lets it handle the scanned text and show its dialog,
        // which is returned for the test to inspect.
        c.resume();
        AppRun.settle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog d) {
        // Reads appcompat's alertTitle id because the dialog is appcompat's AlertDialog.
        return ((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static List<Integer> legend(MainActivity a) {
        List<Integer> ids = new ArrayList<>();
        // Each id is cast to int so the list can be checked against the table ids 7 and 8 as
        // Integer values.
        for (DrawerItem t : a.getLegendAdapter().getItems()) ids.add((int) t.getId());
        return ids;
    }
}
