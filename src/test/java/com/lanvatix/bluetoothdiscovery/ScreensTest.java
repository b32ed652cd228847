/*
 * Robolectric tests that open the app's launcher activity and check its version text, the intent
 * each button starts, the fallbacks used when no app can handle an intent, and the action bar of
 * TestActivity. JUnit builds a new instance for each test method, so every test gets its own
 * freshly set-up activity from the field initializers.
 */
package com.lanvatix.bluetoothdiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The test expects this launch intent to point at AboutUsActivity, so building the activity
	 * from it also covers the launcher entry.
	 */
	private final Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
			.getLaunchIntentForPackage("com.lanvatix.bluetoothdiscovery");
	/**
	 * setup() moves the activity through create, start and resume, so its views exist before any
	 * lookup.
	 */
	private final Activity about = Robolectric.buildActivity(AboutUsActivity.class, launcher).setup().get();

	private String text(int id) {
		return ((TextView) about.findViewById(id)).getText().toString();
	}

	private Intent click(int id) {
		about.findViewById(id).performClick();
		// Returns the most recently recorded started intent, or null if the click started nothing,
		// which would then fail in the caller.
		return shadowOf(about).getNextStartedActivity();
	}

	@Test
	public void aboutOpensFromTheLauncherWithTheVersion() {
		assertEquals(AboutUsActivity.class.getName(), launcher.getComponent().getClassName());
		assertEquals("1.0", text(R.id.version_text_id));
	}

	@Test
	public void eachButtonStartsItsIntent() {
		// Each row holds the view id, the button label, the expected action and the expected data
		// string.
		Object[][] rows = {
				{R.id.email_id, "Email us", Intent.ACTION_SENDTO, "mailto:support@mail.example"},
				{R.id.play_id, "Rate on Play", Intent.ACTION_VIEW, "market://details?id=com.lanvatix.bluetoothdiscovery"},
				{R.id.our_work_id, "Our work", Intent.ACTION_VIEW, "market://search?q=pub:example-dev"},
				{R.id.our_fbpage_id, "Our page", Intent.ACTION_VIEW, "https://social.example/pages/example-dev"},
				{R.id.pp_id, "Privacy policy", Intent.ACTION_VIEW, "https://apps.example/privacypolicy/bluetoothdiscovery"}};
		for (Object[] row : rows) {
			assertEquals(row[1], text((Integer) row[0]));
			Intent intent = click((Integer) row[0]);
			assertEquals(row[2], intent.getAction());
			assertEquals(row[3], intent.getDataString());
		}
		assertEquals("Bluetooth Discovery : 1.0", click(R.id.email_id).getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void buttonsCopeWithoutTheirApps() {
		// With activity checking on, starting an intent nothing resolves fails, and the test
		// expects the email button to show a toast instead.
		shadowOf(about.getApplication()).checkActivities(true);
		click(R.id.email_id);
		assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
		int[] ids = {R.id.play_id, R.id.our_work_id};
		String[] pages = {"http://play.google.com/store/apps/details?id=com.lanvatix.bluetoothdiscovery",
				"http://play.google.com/store/search?q=pub:example-dev"};
		for (int i = 0; i < ids.length; i++) {
			// Only the web page is registered, so the market intent still fails and the started
			// intent must be this fallback.
			shadowOf(about.getPackageManager()).addResolveInfoForIntent(
					new Intent(Intent.ACTION_VIEW, Uri.parse(pages[i])), new ResolveInfo());
			assertEquals(pages[i], click(ids[i]).getDataString());
		}
	}

	@Test
	public void testActivityOpensWithItsActionBar() {
		TestActivity activity = Robolectric.setupActivity(TestActivity.class);
		assertTrue(activity.getSupportActionBar().isShowing());
		assertEquals("Bluetooth Discovery", activity.getSupportActionBar().getTitle());
	}
}
