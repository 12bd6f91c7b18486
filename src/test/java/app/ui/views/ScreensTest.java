/*
 * Robolectric tests of the screens, with native graphics so written bitmaps keep real pixels for
 * color checks. Helpers start an activity through its whole lifecycle, reach the root view given
 * to setContentView, and write one-color PNGs. The publish test serves a temporary folder through
 * PlayServer on a free port; the language tests write language_info.json to the emulated external
 * storage. Tests that tap twice sleep INTERVAL in between, because ClickGuard is shared by all
 * screens.
 */
package app.ui.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.*;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.besome.sketch.competition.CompetitionDetailActivity;
import com.besome.sketch.language.MySharedLanguageActivity;
import com.besome.sketch.publish.*;
import com.besome.sketch.publish.publishsteps.PublishPreviewDetailActivity;
import com.besome.sketch.tools.ImportProjectActivity;
import com.besome.sketch.tutorial.TutorialShowAllActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import playserver.PlayServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * A fresh folder per test, deleted afterwards; it holds the Play data and the file to import.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void resetClickGuard() {
        // lastClick is static and lives on between tests in one JVM, so without this a tap in one
        // test could swallow the first tap of the next.
        ClickGuard.lastClick = -ClickGuard.INTERVAL;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, resume and makes the window visible, so dialogs shown in
        // onCreate are already showing when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static ViewGroup content(Activity activity) {
        // android.R.id.content is the frame that setContentView fills; its first child is the
        // screen's own root layout.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void write(File file, int color) throws Exception {
        // An 8x8 image in one color, so pixel (0,0) stands for the whole image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
    }

    static int color(ImageView view) {
        // Assumes the ImageView holds a BitmapDrawable; one pixel is enough since every test image
        // is one color.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void publishShowsEachListingAndOpensItsDetail() throws Exception {
        // Lays data out as ROOT/app/LANG, as PlayServer reads it: en has a listing, an icon, a
        // feature graphic and two screenshots, de has only the listing, and fr has nothing.
        File en = this.folder.newFolder("app", "en");
        Files.write(new File(en, "listing.json").toPath(), "{\"title\":\"Notes\",\"shortDescription\":\"Short\"}".getBytes());
        write(new File(en, "icon/a.png"), Color.RED);
        write(new File(en, "featureGraphic/a.png"), Color.BLUE);
        write(new File(en, "phoneScreenshots/a.png"), Color.RED);
        write(new File(en, "phoneScreenshots/b.png"), Color.RED);
        Files.copy(new File(en, "listing.json").toPath(), new File(this.folder.newFolder("app", "de"), "listing.json").toPath());
        // Port 0 lets the system pick a free port, which getAddress reads back for root_url.
        HttpServer server = PlayServer.start(this.folder.getRoot(), 0);
        PublishActivity activity = start(PublishActivity.class, new Intent().putExtra("root_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .putExtra("languages", "en,fr,de").putExtra("package_name", "app").putExtra("edit_id", "1").putExtra("release_note", "Fixes"));
        // The wait must come before the server stops, or the previews' requests would find no
        // server.
        Launch.settle();
        server.stop(0);
        ViewGroup column = (ViewGroup) content(activity).getChildAt(0);
        ListingPreviewView view = (ListingPreviewView) column.getChildAt(0);
        assertEquals("Notes", view.titleView.getText().toString());
        assertEquals("Short", view.descriptionView.getText().toString());
        assertEquals(Color.RED, color(view.iconView));
        assertEquals(Color.BLUE, color(view.featureImageView));
        // a.png and b.png give two image views, sorted by name.
        assertEquals(2, view.screenshotList.getChildCount());
        assertNotNull(((ImageView) view.screenshotList.getChildAt(1)).getDrawable());
        // fr is not in the folder: its load fails and its preview keeps the inflated defaults.
        ListingPreviewView failed = (ListingPreviewView) column.getChildAt(1);
        // Both the loaded and the failed preview must have closed their progress dialog after
        // loading ends.
        assertFalse(view.progressDialog.isShowing() || failed.progressDialog.isShowing());
        assertEquals("", failed.titleView.getText().toString());
        assertNull(failed.iconView.getDrawable());
        // Tapping a preview whose load failed must not throw.
        failed.actionButton.performClick();
        // de has a listing and no images.
        assertEquals("Notes", ((ListingPreviewView) column.getChildAt(2)).titleView.getText().toString());
        view.actionButton.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("Fixes", detail.getStringExtra("release_note"));
        // Four rows means all four detail keys were put on the intent, even those the listing
        // lacks.
        assertEquals(4, content(start(PublishPreviewDetailActivity.class, detail)).getChildCount());
        // An empty release note must leave the extra out; the sleep lets ClickGuard pass the
        // second tap.
        view.releaseNote = "";
        SystemClock.sleep(ClickGuard.INTERVAL);
        view.actionButton.performClick();
        assertFalse(shadowOf(activity).getNextStartedActivity().hasExtra("release_note"));
    }

    Intent chooseLanguage(String info, int choice) throws Exception {
        // Written before the screen starts, so the selection read finds this content.
        Files.write(new File(Environment.getExternalStorageDirectory(), "language_info.json").toPath(), info.getBytes());
        HashMap<String, String> german = new HashMap<>(Map.of("name", "Deutsch"));
        // One shared language, so choice 0 is Deutsch and choice 1 is New language.
        MySharedLanguageActivity activity = start(MySharedLanguageActivity.class, new Intent().putExtra("languages", new ArrayList<>(List.of(german))));
        content(activity).getChildAt(choice).performClick();
        // The tap's confirm dialog is the latest shown; pressing OK must close it whatever the
        // outcome.
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        dialog.button.performClick();
        assertFalse(dialog.isShowing());
        // null when the screen never set a result, as with a language file that is not valid.
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void chosenLanguageGoesBackToTheCaller() throws Exception {
        String valid = "{\"valid\":true,\"version\":\"1.2\",\"locale\":\"de\"}";
        // With a valid file both choices finish; the shared choice also returns its map, the new
        // one does not.
        Intent selected = chooseLanguage(valid, 0);
        assertEquals("1.2", selected.getStringExtra("version"));
        assertEquals("de", selected.getStringExtra("locale"));
        assertEquals("Deutsch", ((HashMap) selected.getSerializableExtra("language")).get("name"));
        // Without this sleep ClickGuard would swallow the second run's taps.
        SystemClock.sleep(ClickGuard.INTERVAL);
        Intent created = chooseLanguage(valid, 1);
        assertEquals("de", created.getStringExtra("locale"));
        assertFalse(created.hasExtra("language"));
    }

    @Test
    public void languageFileNotValidShowsMessage() throws Exception {
        // "valid":false must give no result and only the toast.
        assertNull(chooseLanguage("{\"valid\":false,\"locale\":\"de\"}", 1));
        assertEquals("The language file is not valid.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionPromptClosesAndRequestsStorage() {
        // Robolectric does not grant permissions by default, so the prompt is showing after start.
        MySharedLanguageActivity activity = start(MySharedLanguageActivity.class, new Intent());
        AppDialog prompt = MySharedLanguageActivity.getPermissionPrompt(activity);
        prompt.button.performClick();
        assertFalse(prompt.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The prompt's listener must ask for two permissions under request code 403.
        assertEquals(403, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
    }

    @Test
    public void importCopiesTheProjectFileOrSaysThereIsNone() throws Exception {
        // With no data URI, Import only shows a toast and the screen stays open.
        ImportProjectActivity none = start(ImportProjectActivity.class, new Intent());
        content(none).getChildAt(1).performClick();
        assertEquals("No project file", ShadowToast.getTextOfLatestToast());
        assertFalse(none.isFinishing());
        File file = this.folder.newFile("one.proj");
        Files.write(file.toPath(), "project one".getBytes());
        ImportProjectActivity activity = start(ImportProjectActivity.class, new Intent().setData(Uri.fromFile(file)));
        content(activity).getChildAt(1).performClick();
        // The copy keeps the source name one.proj under files/projects.
        assertEquals("project one", new String(Files.readAllBytes(new File(activity.getFilesDir(), "projects/one.proj").toPath())));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIgnoresAQuickSecondTap() {
        // Two screens share ClickGuard: Back on the second within INTERVAL of the first is
        // ignored, and after the sleep it goes through.
        ImportProjectActivity first = start(ImportProjectActivity.class, new Intent());
        ImportProjectActivity second = start(ImportProjectActivity.class, new Intent());
        content(first).getChildAt(0).performClick();
        content(second).getChildAt(0).performClick();
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        SystemClock.sleep(ClickGuard.INTERVAL);
        content(second).getChildAt(0).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void competitionButtonOpensItsPageOnEveryTap() {
        CompetitionDetailActivity activity = start(CompetitionDetailActivity.class, new Intent().putExtra("url", "https://example.org/c"));
        // Two taps with no sleep must both start the view intent, showing this button is not
        // throttled.
        for (int i = 0; i < 2; i++) {
            content(activity).getChildAt(1).performClick();
            assertEquals("https://example.org/c", shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void finalStepDialogCloses() {
        // The dialog is shown from onCreate, so it is the latest once setup returns.
        start(OneFinalStepActivity.class, new Intent());
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        dialog.button.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tutorialShowsLoadedAdAndNothingAfterAnError() {
        // The stub NativeAd reports a load at once, so start already shows the Close dialog.
        TutorialShowAllActivity activity = start(TutorialShowAllActivity.class, new Intent());
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        dialog.button.performClick();
        assertFalse(dialog.isShowing());
        activity.adData.clear();
        // An error with a null ad and a null error must leave the map empty and show no new
        // dialog.
        new TutorialNativeAdListener(activity, activity.adData, null).onError(null, null);
        assertTrue(activity.adData.isEmpty());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
