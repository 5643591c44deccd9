package bratelio.videoringtone.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bratelio.videoringtone.R;

import unnamed.SharedData;

public class WebActivity extends AppCompatActivity{

	public WebView webView;

	@Override
	public void onBackPressed() {
		// Back always starts MainActivity and finishes this one, rather than returning to the
		// previous screen.
		startActivity(new Intent(WebActivity.this,MainActivity.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);


		webView = findViewById(R.id.wvPrivacyPolicy);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);


		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only http and https links load inside this WebView; returning false lets it load
				// them. Any other scheme is passed to whichever app handles ACTION_VIEW for it, and
				// ignored when no app does.
				if((url.startsWith("http:") || url.startsWith("https:"))) {
					return false;
				}

				// Otherwise allow the OS to handle it
				else {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// No app handles this scheme, so the link is ignored.
					}
					return true;
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
			}
		});

		webView.loadUrl(SharedData.privacyPolicyUrl);
	}

	@Override
	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}
}
