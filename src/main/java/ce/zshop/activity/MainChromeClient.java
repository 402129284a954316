/*
 * Drives the activity's loading UI from WebView progress events and forwards file-upload requests
 * to it. Below 100 it shows the activity's progress bar, unless the splash is visible, and
 * schedules a hide. At 100 it clears history if asked, may hide the history panel, unblocks
 * network images and hides the bar. Each openFileChooser overload hands the page's callback to the
 * activity, which returns the picked Uri later.
 */
package ce.zshop.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ce.framework.core.util.Logger;

class MainChromeClient extends WebChromeClient
{
	final MainActivity mainActivity;

	MainChromeClient(MainActivity activity)
	{
		mainActivity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		super.onProgressChanged(view, newProgress);
		if (newProgress == 100)
		{// 网页加载100%表示载入完成；
			Logger.i(MainActivity.TAG, "progress load finish");
			// Clearing only at 100 keeps the page just loaded as the sole entry; resetting the
			// flag makes it run once.
			if (mainActivity.isClearHistroy)
			{
				mainActivity.webview.clearHistory();
				mainActivity.isClearHistroy = false;
			}
			// The history panel is hidden only when isShowTabMenu is also set; otherwise its
			// visibility is left alone.
			if (mainActivity.rl_history.getVisibility() == View.VISIBLE && mainActivity.isShowTabMenu)
			{
				mainActivity.rl_history.setVisibility(View.GONE);
			}
			// Image loading is re-enabled once the page is complete, so a page loaded with images
			// blocked shows them at the end.
			if (mainActivity.webview.getSettings().getBlockNetworkImage())
			{
				mainActivity.webview.getSettings().setBlockNetworkImage(false);
			}
			mainActivity.progressBar_show.setVisibility(View.GONE);
		}
		else
		{
			// While the splash is showing, or rl_splash is null, the bar stays hidden.
			if (this.mainActivity.rl_splash != null && this.mainActivity.rl_splash.getVisibility() == View.GONE)
			{
				mainActivity.progressBar_show.setVisibility(View.VISIBLE);
				// Each progress update below 100 posts another 5-second timer that hides the bar,
				// so it cannot stay visible if 100 never arrives.
				mainActivity.handler.postDelayed(new Runnable()
				{

					public void run()
					{
						// isShown is false once the 100 branch has hidden the bar, so a late timer
						// then changes nothing.
						if (mainActivity.progressBar_show.isShown())
						{
							mainActivity.progressBar_show.setVisibility(View.GONE);
						}
					}
				}, 5000);
			}
		}
	}


	public void openFileChooser(ValueCallback<Uri> uploadMsg)
	{
		// All three overloads take the same route, so every picked file reaches uploadMsg the same
		// way.
		mainActivity.openFileChooserImpl(uploadMsg);

	}


	/**
	 * acceptType and capture are ignored.
	 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
	{
		mainActivity.openFileChooserImpl(uploadMsg);
	}


	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
	{
		mainActivity.openFileChooserImpl(uploadMsg);
	}
}
