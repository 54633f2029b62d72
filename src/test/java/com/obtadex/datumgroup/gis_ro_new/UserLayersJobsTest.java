/*
 * Drives two signed-in scenarios through the app under Robolectric with native graphics. One
 * browses the user layer groups, puts a group's layers on the map, and opens a layer's card and a
 * cluster list. The other fills in and uploads the new-layer dialog, then reads the stored layer
 * back from the server. Shared helpers do the navigation: userGroups opens the groups screen,
 * shownGroups waits for its list, and open taps a group into its layer list. The nested shadow
 * lets MediaStore decode the pictures that image writes and pick hands to the dialog.
 */
package com.obtadex.datumgroup.gis_ro_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obtadex.datumgroup.gis_ro_new.activity.MainActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemUserLayersGroupBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ClusterUserLayersListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayerFragmentDialog;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersGroupFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.UserLayersListFragment;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.GroupTabsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Browsing user layers and creating one (signed in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = UserLayersJobsTest.MediaStoreImages.class)
public class UserLayersJobsTest {

    /** Robolectric's own MediaStore shadow hands back a blank bitmap for every picture; this one decodes the picture. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        /**
         * Decodes the picture read through the resolver; the try closes the stream, and data
         * BitmapFactory can't decode comes back as null rather than as an exception.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri uri) throws IOException {
            try (InputStream in = cr.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    public void userLayersListGroupsMarkersAndPhotoCard() {
        AppRun.storeSignIn();
        MainActivity a = AppRun.start().get();
        RecyclerView groups = userGroups(a);
        assertNotNull(AppRun.tapTarget(groups, "problems"));
        // No provider is enabled and no fix is delivered in this test, so the add button is
        // expected to answer with the location toast.
        AppRun.top(a).getView().findViewById(R.id.add_user_layer).performClick();
        assertEquals(a.getString(R.string.location_not_detected), ShadowToast.getTextOfLatestToast());
        // the group's checkbox puts its layers (published or the user's own) on the map as photo markers
        View photoReports = AppRun.tapTarget(groups, "photo_reports");
        ((ListItemUserLayersGroupBinding) DataBindingUtil.getBinding(photoReports)).groupSelect.performClick();
        // Exactly one marker is expected, and it is the same layer that is opened from the list
        // below.
        assertTrue(AppRun.until(() -> a.mapToolsFragment.mapView.userLayersFolder.getItems().size() == 1));
        Marker m = (Marker) a.mapToolsFragment.mapView.userLayersFolder.getItems().get(0);
        assertEquals("Новая детская площадка", m.getTitle());
        assertEquals(48.512, m.getPosition().getLatitude(), 1e-6);
        // another user's unpublished layer is not listed
        RecyclerView problems = open(a, groups, "problems");
        // Waiting for the progress view to go makes the null check mean something: before loading
        // ends, a missing row would pass even if the layer were listed.
        assertTrue(AppRun.until(() -> AppRun.top(a).getView().findViewById(R.id.loading_progress).getVisibility() == View.GONE));
        assertNull(AppRun.tapTarget(problems, "Яма на дороге"));
        // The groups list is looked up again through shownGroups rather than reused, as the
        // screen's view may have been rebuilt.
        a.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView list = open(a, shownGroups(a), "photo_reports");
        assertTrue(AppRun.until(() -> AppRun.tapTarget(list, "Новая детская площадка") != null));
        AppRun.tapTarget(list, "Новая детская площадка").performClick();
        // The fragment can be on top before its view exists, so a non-null getView() is awaited
        // too.
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof UserLayersFragment && AppRun.top(a).getView() != null));
        View card = AppRun.top(a).getView();
        assertEquals("Площадка у школы №1", text(card, R.id.description));
        assertEquals("2024.05.02", text(card, R.id.date));
        // a cluster that can't be split lists its layers by id, and a row opens the layer
        a.mapToolsFragment.repository.showFragment(ClusterUserLayersListFragment.newInstance(
                new ArrayList<>(List.of(m.getId())), new ArrayList<>(List.of(m.getTitle()))));
        // Ids and titles go in as two parallel one-item lists taken from m; the wait also covers
        // the row being bound.
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof ClusterUserLayersListFragment
                && AppRun.tapTarget(AppRun.top(a).getView().findViewById(R.id.list), m.getTitle()) != null));
        AppRun.tapTarget(AppRun.top(a).getView().findViewById(R.id.list), m.getTitle()).performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof UserLayersFragment));
    }

    @Test
    public void createUserLayerChecksFormAndUploadsPhotos() throws Exception {
        AppRun.storeSignIn();
        // The fix delivered after start is the point the upload stores, which the server check
        // finds as 48.47.
        AppRun.locationProviders(true);
        MainActivity a = AppRun.start().get();
        // the device's first fix after start
        AppRun.deliverFix(AppRun.fix(48.47, 39.47));
        // Tapping add before the point is known would give the location toast, as in the first
        // test.
        assertTrue(AppRun.until(() -> a.mapToolsFragment.repository.getLocationPoint() != null));
        open(a, userGroups(a), "problems");
        AppRun.top(a).getView().findViewById(R.id.add_user_layer).performClick();
        // dialog(a) is null until the fragment is added, and getDialog() is null until its dialog
        // exists, so both are awaited before the cast.
        assertTrue(AppRun.until(() -> dialog(a) != null && dialog(a).getDialog() != null));
        UserLayerFragmentDialog d = dialog(a);
        AlertDialog ad = (AlertDialog) d.getDialog();
        assertTrue(AppRun.until(() -> ((android.widget.Spinner) ad.findViewById(R.id.spinner_table_group)).getSelectedItem() != null));
        assertEquals("problems", ((android.widget.Spinner) ad.findViewById(R.id.spinner_table_group)).getSelectedItem());
        View upload = ad.getButton(AlertDialog.BUTTON_POSITIVE);
        // Each upload click reports one missing part, in the order photos, title, description, as
        // the following toasts show.
        upload.performClick();
        assertEquals(a.getString(R.string.one_more_photo), ShadowToast.getTextOfLatestToast());
        // a.png and b.png are separate files with the same red pixels, so the second pick is
        // refused as a duplicate; the blue c.png then makes two photos.
        Uri photo = image(a, "a.png", Color.RED), same = image(a, "b.png", Color.RED);
        pick(d, photo);
        pick(d, same);
        assertEquals(a.getString(R.string.photo_is_already_exist), ShadowToast.getTextOfLatestToast());
        pick(d, image(a, "c.png", Color.BLUE));
        assertEquals(2, ((RecyclerView) ad.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        upload.performClick();
        assertEquals(a.getString(R.string.input_name), ShadowToast.getTextOfLatestToast());
        ((EditText) ad.findViewById(R.id.edit_title)).setText("Сломанная скамейка");
        upload.performClick();
        assertEquals(a.getString(R.string.input_description), ShadowToast.getTextOfLatestToast());
        ((EditText) ad.findViewById(R.id.edit_description)).setText("Парк у реки");
        upload.performClick();
        assertTrue(AppRun.until(() -> a.getString(R.string.user_layer_upload_success).equals(ShadowToast.getTextOfLatestToast())));
        // Reads the layer list straight from the server; the filters are percent-encoded JSON. The
        // list must hold the title, one photo name ending _0.jpg and one ending _1.jpg for the two
        // accepted pictures, and the fix's latitude; stored is also the failure message.
        String stored = get(AppRun.server().gisUrl() + "photo_layer/list/?filter=%7B%22table_group%22:22%7D&filter_or=%7B%22user%22:1000001%7D");
        assertTrue(stored, stored.contains("Сломанная скамейка") && stored.contains("_0.jpg") && stored.contains("_1.jpg") && stored.contains("48.47"));
        // the new layer is in its group
        a.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView again = open(a, shownGroups(a), "problems");
        assertTrue(AppRun.until(() -> AppRun.tapTarget(again, "Сломанная скамейка") != null));
    }

    // ---- helpers ----

    /** Drawer "Layers" → the "User layers" tab. */
    private static RecyclerView userGroups(MainActivity a) {
        // After the drawer selection, waits for the tabs fragment's view and then for the user
        // layers tile, since tapTarget gives null for a row not yet bound.
        a.menuNavigation.setSelection(4, true);
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof GroupTabsFragment && AppRun.top(a).getView() != null));
        RecyclerView grid = AppRun.top(a).getView().findViewById(R.id.grid);
        assertTrue(AppRun.until(() -> AppRun.tapTarget(grid, "Пользовательские слои") != null));
        AppRun.tapTarget(grid, "Пользовательские слои").performClick();
        return shownGroups(a);
    }

    /** The user layer groups screen, its groups loaded. */
    private static RecyclerView shownGroups(MainActivity a) {
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof UserLayersGroupFragment && AppRun.top(a).getView() != null));
        RecyclerView groups = AppRun.top(a).getView().findViewById(R.id.list);
        assertTrue(AppRun.until(() -> AppRun.tapTarget(groups, "photo_reports") != null));
        return groups;
    }

    /** Taps a group's name: its layer list. */
    private static RecyclerView open(MainActivity a, RecyclerView groups, String group) {
        // Does not wait for the row: callers pass a list from shownGroups, which has waited for
        // loading, and a missing group throws NullPointerException here.
        AppRun.tapTarget(groups, group).performClick();
        assertTrue(AppRun.until(() -> AppRun.top(a) instanceof UserLayersListFragment && AppRun.top(a).getView() != null));
        return AppRun.top(a).getView().findViewById(R.id.list);
    }

    private static UserLayerFragmentDialog dialog(MainActivity a) {
        // findFragmentByTag gives null while no fragment has this tag, which lets callers poll
        // this method.
        return (UserLayerFragmentDialog) a.getSupportFragmentManager().findFragmentByTag("userLayerTag");
    }

    /** What the gallery app returns for a chosen picture. */
    private static void pick(UserLayerFragmentDialog d, Uri uri) {
        // Delivers the uri as a RESULT_OK result for request code 1, then calls AppRun.settle()
        // before the caller checks anything.
        d.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(uri));
        AppRun.settle();
    }

    /** A small picture on the device, one colour. */
    private static Uri image(Context c, String name, int color) throws Exception {
        // Saves a one-colour 20 by 20 bitmap as PNG in the app's files directory; PNG is lossless,
        // so the quality value changes nothing and the colour survives exactly.
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(c.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    private static String get(String url) throws Exception {
        try (java.io.InputStream in = new URL(url).openStream()) {
            // Decodes the whole response as UTF-8, which the Cyrillic titles searched for need.
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
