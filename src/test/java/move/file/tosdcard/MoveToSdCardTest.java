/*
 * Robolectric tests check the app's screens using the shadow looper and the shadow package
 * manager. They cover launcher timing, a loading screen closed early, the start screen's targets,
 * the app list's filtering, order, row contents and tap intent, and Item ordering when a name is
 * missing. Helpers install fake packages backed by temporary APK files and read back what an
 * activity started, so the tests assert on intents instead of real navigation.
 */
package move.file.tosdcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import move.file.tosdcard.util.Item;

@RunWith(RobolectricTestRunner.class)
public class MoveToSdCardTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Application app = RuntimeEnvironment.getApplication();

	private String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Explicit intents are reported by target class name; intents without a component, such as
		// store links, are reported by their data URI.
		return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
	}

	@Test
	public void launcherShowsLoadingScreenForFiveSecondsThenStartScreen() throws Exception {
		// The launcher activity is resolved from the manifest, not named directly, so the test
		// follows whichever activity is declared as the entry point.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
		long start = SystemClock.uptimeMillis();
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();

		// Setup can advance the clock, so the idle time is measured from the recorded start.
		// Idling to 4999 ms must start nothing, and one more millisecond must start the start
		// screen.
		ShadowLooper.idleMainLooper(start + 4999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
		assertNull(shadowOf(activity).getNextStartedActivity());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(SplashScreenActivity.class.getName(), started(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnLoadingScreenStartsNothingLater() {
		// Destroying the loading screen before its delay runs must leave nothing started, even
		// after five seconds of idling.
		Robolectric.buildActivity(LoadingAppActivity.class).setup().destroy();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void startScreenTilesAndButtonsOpenTheirTargets() {
		Activity activity = Robolectric.setupActivity(SplashScreenActivity.class);
		activity.findViewById(R.id.imgApp3).performClick();
		assertEquals("market://details?id=com.example.app3", started(activity));
		activity.findViewById(R.id.btnStart).performClick();
		assertEquals(AppMoverActivity.class.getName(), started(activity));
		activity.findViewById(R.id.imgGetMore).performClick();
		assertEquals("market://search?q=pub:Example+Publisher", started(activity));
	}

	private String install(String name, String label, int flags) throws Exception {
		File apk = folder.newFile(name + ".apk");
		// 1500 zero bytes give the file a known length of 1500, which the list shows as "1.50 kB".
		Files.write(apk.toPath(), new byte[1500]);
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.versionName = "2.1";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = flags;
		info.applicationInfo.sourceDir = apk.getPath();
		shadowOf(app.getPackageManager()).installPackage(info);
		return apk.getPath();
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void appListShowsUserAppsByNameAndTapOpensTheirSystemPage() throws Exception {
		install("com.example.banana", "Banana", 0);
		String path = install("com.example.apple", "apple", 0);
		install("com.example.system", "Aardvark", ApplicationInfo.FLAG_SYSTEM);

		AppMoverActivity activity = Robolectric.setupActivity(AppMoverActivity.class);
		ListView list = activity.getListView();
		assertEquals(3, list.getCount());
		// Plain String.compareTo would put "Banana" ('B' is 66) before "apple" ('a' is 97). The
		// expected positions therefore pin an order that ignores case.
		assertEquals("Banana", ((Item) list.getItemAtPosition(1)).getName());

		// Passing a null convertView takes the fresh-row path, including the font step.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("apple", text(row, R.id.tvName));
		assertEquals("2.1", text(row, R.id.tvVersion));
		assertEquals("1.50 kB", text(row, R.id.tvSize));
		assertEquals(path, text(row, R.id.tvPath));

		shadowOf(list).performItemClick(0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
		assertEquals("package:com.example.apple", intent.getDataString());
	}

	@Test
	public void itemWithoutNameCannotBeOrdered() {
		// A null name must make compareTo throw IllegalArgumentException instead of sorting the
		// item anywhere.
		Item nameless = new Item(null, null, "p", "1", "1 B", "/p.apk");
		assertThrows(IllegalArgumentException.class, () -> nameless.compareTo(nameless));
	}
}
