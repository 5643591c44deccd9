/*
 * Opens the privacy policy screen from the intent MainActivity really sends. It checks that the
 * screen loads SharedData.privacyPolicyUrl with JavaScript on, keeps a web link inside the
 * WebView, and hands a mailto link to an ACTION_VIEW intent. It also checks that a load error
 * shows as a toast and that Back returns to MainActivity.
 */
package bratelio.videoringtone.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import bratelio.videoringtone.R;
import unnamed.SharedData;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	@Test
	public void showsPolicyKeepsWebLinksAndHandsOthersOn() throws Exception {
		MainActivity main = MainActivityTest.launch();
		main.findViewById(R.id.btnPrivacyPolicy).performClick();
		WebActivity activity = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

		ShadowWebView web = shadowOf(activity.webView);
		assertEquals(SharedData.privacyPolicyUrl, web.getLastLoadedUrl());
		assertTrue(activity.webView.getSettings().getJavaScriptEnabled());

		WebViewClient client = web.getWebViewClient();
		// A return of false means the WebView loads the link itself, so no activity is started.
		assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://example.com/terms"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:help@example.com"));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("mailto:help@example.com", view.getDataString());
		// With checkActivities on, Robolectric throws when no activity resolves an intent. The
		// client must still report the mailto link as handled.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(activity.webView, "mailto:help@example.com"));

		// Error code -2 is WebViewClient.ERROR_HOST_LOOKUP; its description must become the toast
		// text.
		client.onReceivedError(activity.webView, -2, "Host not found", "https://example.com");
		assertEquals("Host not found", ShadowToast.getTextOfLatestToast());

		activity.onBackPressed();
		MainActivityTest.assertBackToMain(activity);
	}
}
