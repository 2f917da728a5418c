/*
 * Shows a web page in a WebView inside an activity, with the page URL and a title taken from the
 * launching intent. onCreate checks the active network first. With no Wi-Fi, WiMAX or mobile
 * connection it shows a dialog that ends the process; otherwise initWebView sizes the view,
 * appends a value stored in the information preferences as the sp query parameter, and loads the
 * page. Page scripts reach the activity through the HybridApp bridge, whose calls are posted to
 * the UI-thread handler. One call closes the screen; the other saves a new value to the same
 * preference, sets result 101 and closes, but only while the current page is on the start URL's
 * host.
 */
package com.bp.saju;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bp.saju.util.Utils;

public class baseinfo extends Activity {

	/**
	 * Preferences file "information": initWebView reads its "personal" entry and callSave rewrites
	 * it.
	 */
	public SharedPreferences sp;
	
	com.bp.saju.util.MyProgressDialog progressDialog;
	ConnectivityManager cm;
	NetworkInfo activeNetwork = null;
	/**
	 * onCreate sets at most one of these three flags, by the active network's type. A null network
	 * or any other type leaves all of them false, which leads to the exit dialog.
	 */
	boolean isInternetWiMax = false;
	boolean isInternetWiFi = false;
	boolean isInternetMobile = false;

	/**
	 * Screen measures from Utils, read once in onCreate; the width and height later size the
	 * WebView.
	 */
	int iDpi = 0, iDpiWidth = 0, iDpiHeight = 0;
	
	/**
	 * Title and body for DialogSimple, so they must be set before it is called.
	 */
	String strMessageTitle = "";
	String strMessageContent = "";
	/**
	 * Start URL from the intent. initWebView appends the sp parameter to it, and isOnStartHost
	 * compares the current page against its host and scheme.
	 */
	String strURL = "", strTitle = "";
	String strSharedPre = "";
	
	WebView webView;
	TextView tTitle;
	
	private ProgressBar pb_progressbar;
	View view;

	/**
	 * Created with the activity on the main thread. Runnables posted here from the JavaScript
	 * bridge, which the WebView calls on another thread, therefore run on the UI thread.
	 */
	private Handler handler = new Handler() {  

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		iDpi = new Utils().getDpi(getWindowManager());
		iDpiWidth = new Utils().getDpiWidth(getWindowManager());
		iDpiHeight = new Utils().getDpiHeight(getWindowManager());

		System.out.println("iDpi=" + iDpi);
		System.out.println("iDpiWidth=" + iDpiWidth);
		System.out.println("iDpiHeight=" + iDpiHeight);

		setContentView(R.layout.baseinfo);

		// The launching intent must carry extras, since url and title are read from them.
		strURL = getIntent().getExtras().getString("url");
		strTitle = getIntent().getExtras().getString("title");
		
		tTitle = (TextView) findViewById(R.id.txtviewTitle);
		tTitle.setText(strTitle);
		
		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		activeNetwork = cm.getActiveNetworkInfo();

		if (activeNetwork == null) {
			isInternetWiMax = false;
			isInternetMobile = false;
			isInternetWiFi = false;
		} else {
			switch (activeNetwork.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				isInternetWiFi = true;
				break;
			case ConnectivityManager.TYPE_WIMAX:
				isInternetWiMax = true;
				break;
			case ConnectivityManager.TYPE_MOBILE:
				isInternetMobile = true;
				break;
			}
		}

		pb_progressbar = (ProgressBar) findViewById(R.id.pb_progressbar);

		// With no flag set the WebView is never initialized; the page loads only on the else
		// branch.
		if (!isInternetWiFi && !isInternetMobile && !isInternetWiMax) {
			strMessageTitle = "확인";
			strMessageContent = "네트워크를 사용할 수 없습니다.\r\n확인 후 다시 이용해 주세요.";
			DialogSimple();
		} else {
			initWebView();
		}

	}

	/**
	 * The dialog is not cancelable, so back and outside taps do nothing. Its one button ends the
	 * whole process through System.exit(0), not just this activity.
	 */
	private void DialogSimple() {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage(strMessageContent).setCancelable(false)
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						System.exit(0);
					}
				});

		AlertDialog alert = alertDialog.create();
		alert.setTitle(strMessageTitle);
		alert.show();
	}

	private void initWebView() {

        webView = (WebView) findViewById(R.id.webView01);

        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // For example, a measured height of 1920 gives a view 1600 pixels tall and as wide as the
        // measured width.
        params.width = iDpiWidth;
        params.height = iDpiHeight-320;
        webView.setLayoutParams(params);

        webView.requestFocus();
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		// Mixed content mode exists only from API 21, so earlier releases skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		sp = getSharedPreferences("information", MODE_PRIVATE);
		// The stored value is empty if callSave never ran. It is joined with &, so the incoming
		// url is expected to have a query string already; for example, ...?id=7 with nothing
		// stored becomes ...?id=7&sp=.
		strSharedPre = sp.getString("personal", "");
		strURL = strURL + "&sp=" + strSharedPre;

        // Kept so the alert dialog inside the anonymous client can use the activity as its
        // context.
        final Activity myApp = this;

        // This anonymous subclass keeps the cookie clearing of MyWebChromeClient and adds native
        // dialogs for script alert and confirm.
        webView.setWebChromeClient(new MyWebChromeClient() {
            public boolean onJsAlert(WebView view, String url,
                                     String message, final JsResult result) { // 알림창 처리화면
                new AlertDialog.Builder(myApp)
                        .setTitle("확인")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        result.confirm();
                                    }
                                }).setCancelable(false).create().show();
                // Returning true tells the WebView the alert is handled here; result.confirm from
                // the button resumes the waiting script.
                return true;
            }

            // 컨펌창
            public boolean onJsConfirm(WebView view, String url,
                                       String message, final JsResult result) { // 선택화면
                // The OK label sits on the negative-slot button and confirms, and the Cancel label
                // sits on the positive slot and cancels. The page's confirm() therefore returns
                // true or false by label, not by slot.
                new AlertDialog.Builder(view.getContext())
                        .setTitle("확인")
                        .setMessage(message)
                        .setNegativeButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        result.confirm();
                                    }
                                })
                        .setPositiveButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        result.cancel();
                                    }
                                }).setCancelable(false).create().show();
                return true;
            }

        });
        webView.setWebViewClient(new MyWebClient());
        // Page scripts call window.HybridApp.callClose() and window.HybridApp.callSave(value)
        // through this bridge.
        webView.addJavascriptInterface(new JSHandler(), "HybridApp");
        webView.loadUrl(strURL);

		WebSettings settings = webView.getSettings();

		// JavaScript must be on for the page to use the bridge and the script dialogs.
		settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
		settings.setPluginState(WebSettings.PluginState.ON);
	}

	private boolean isOnStartHost() {
		if (webView == null || strURL == null) {
			return false;
		}
		String current = webView.getUrl();
		if (current == null) {
			return false;
		}
		Uri start = Uri.parse(strURL);
		Uri page = Uri.parse(current);
		String host = start.getHost();
		String scheme = page.getScheme();
		return host != null && host.equalsIgnoreCase(page.getHost()) && scheme != null
				&& (scheme.equalsIgnoreCase(start.getScheme()) || scheme.equalsIgnoreCase("https"));
	}
	
    class MyWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pb_progressbar != null) {
                pb_progressbar.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pb_progressbar != null) {
                pb_progressbar.setVisibility(View.VISIBLE);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            super.onReceivedError(view, req, rerr);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            boolean bRtn = false;
            String strCheck = url.substring(0, 6);
            if (strCheck.equals("app://")) {
                String strCallURL = url.replace("app://", "https://");

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(strCallURL));
                startActivity(intent);
                bRtn = true;
            }
            return bRtn;
        }

    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // On each progress update, all cookies in the WebView cookie store are removed.
            CookieManager.getInstance().removeAllCookie();
        }
    }


	/**
	 * Methods exposed to page scripts as HybridApp; each posts its work to handler instead of
	 * acting on the bridge thread.
	 */
	public class JSHandler {

		@JavascriptInterface
		public void callClose() {

			handler.post(new Runnable() {
				public void run() {

					// Closes the activity without setting a result.
					baseinfo.this.finish();
				}
			});

		}

/*
 * sp shared name : information
 * */
		@JavascriptInterface
		public void callSave(final String sp_name) {

			handler.post(new Runnable() {
				public void run() {

					// Ignores the call unless the page now shown is on the start host, as judged
					// by isOnStartHost.
					if (!isOnStartHost()) {
						return;
					}

					sp = getSharedPreferences("information", MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();

					// Overwrites any earlier value; the next time this screen opens, initWebView
					// sends it as the sp parameter.
					editor.putString("personal", sp_name);
					editor.apply();

					// Result code 101 tells the caller a value was saved, and finish then returns
					// to it.
					setResult(101);

					finish();
				}
			});

		}

	}

	View.OnClickListener button = new View.OnClickListener() {
		public void onClick(View v) {

			view = (RelativeLayout) findViewById(R.id.latestlayout);
			switch (v.getId()) {

			default:
				break;

			}
		}

	};

}
