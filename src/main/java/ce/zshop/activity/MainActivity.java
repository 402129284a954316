/*
 * Hosts one WebView whose chrome client reads and changes this activity's fields to drive the
 * progress bar, the history panel and a one-time history clear. File uploads go through here: the
 * page's callback is stored, a content chooser is started, and its result is handed back to that
 * callback.
 */
package ce.zshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class MainActivity extends Activity
{
	static final String TAG = "MainActivity";
	WebView webview;
	View rl_history, rl_splash, progressBar_show;
	Handler handler = new Handler();
	boolean isClearHistroy, isShowTabMenu;
	ValueCallback<Uri> uploadMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		webview = new WebView(this);
		rl_history = new View(this);
		rl_splash = new View(this);
		progressBar_show = new ProgressBar(this);
		// The splash starts gone, so progress updates below 100 can show the bar.
		rl_splash.setVisibility(View.GONE);
		progressBar_show.setVisibility(View.GONE);
		setContentView(webview);
		addContentView(progressBar_show, webview.getLayoutParams());
		webview.setWebChromeClient(new MainChromeClient(this));
	}

	void openFileChooserImpl(ValueCallback<Uri> uploadMsg)
	{
		uploadMessage = uploadMsg;
		// Any file type is allowed, and request code 1 is not checked when the result comes back.
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled or failed pick delivers null to the page's callback instead of a Uri.
		uploadMessage.onReceiveValue(resultCode == RESULT_OK ? data.getData() : null);
	}
}
