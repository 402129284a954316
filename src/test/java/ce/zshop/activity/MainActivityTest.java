/*
 * Runs MainActivity under Robolectric and checks two paths through the chrome client it installs.
 * It checks that progress shows the bar and completion hides it. It also checks that a chooser
 * result given to the activity reaches the upload callback.
 */
package ce.zshop.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * JUnit builds a new instance per test, so each test gets a fresh activity and client.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);
	MainChromeClient client = (MainChromeClient) activity.webview.getWebChromeClient();

	@Test
	public void progressShowsAndHidesBar()
	{
		client.onProgressChanged(activity.webview, 50);
		// Progress 50 shows the bar because setup leaves the splash gone.
		assertTrue(activity.progressBar_show.isShown());
		client.onProgressChanged(activity.webview, 100);
		assertFalse(activity.progressBar_show.isShown());
	}

	@Test
	public void pickedFileReachesPage()
	{
		Uri[] got = new Uri[1];
		client.openFileChooser(uri -> got[0] = uri);
		// Returns RESULT_OK with Uri.EMPTY for the chooser intent the client started, so the
		// stored callback should receive exactly that Uri.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), MainActivity.RESULT_OK, new Intent().setData(Uri.EMPTY));
		assertEquals(Uri.EMPTY, got[0]);
	}
}
