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
import android.os.Message;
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
import android.widget.Toast;

import com.bp.saju.util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.net.URLDecoder;

public class Main extends Activity {
	private AdView adView;
	private ProgressBar pb_progressbar;
	Intent intent;
	ConnectivityManager cm;
	NetworkInfo activeNetwork = null;
	boolean isInternetWiMax = false;
	boolean isInternetWiFi = false;
	boolean isInternetMobile = false;
	String strMessageTitle = "";
	String strMessageContent = "";
	String strinitURL = "", strConnURL = "", strTitle = "", strURL = "", strSharedPre = "";
	int iDpi, iDpiWidth, iDpiHeight, iADHeightSize;
	InterstitialAd interstitialAd;
	WebView webView;
	public SharedPreferences sp;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		iDpi = new Utils().getDpi(getWindowManager());
		iDpiWidth = new Utils().getDpiWidth(getWindowManager());
		iDpiHeight = new Utils().getDpiHeight(getWindowManager());
		System.out.println("iDpi=" + iDpi);
		System.out.println("iDpiWidth=" + iDpiWidth);
		System.out.println("iDpiHeight=" + iDpiHeight);
		// Space kept for the banner, in pixels, shrinks as density rises: a 420 dpi screen
		// reserves 320. Above 640 dpi no branch matches and the field keeps its default 0, so the
		// WebView takes the full height.
		if (iDpi <= 160) {
			this.iADHeightSize = 450;
		} else if (iDpi <= 240) {
			this.iADHeightSize = 400;
		} else if (iDpi <= 320) {
			this.iADHeightSize = 350;
		} else if (iDpi <= 420) {
			this.iADHeightSize = 320;
		} else if (iDpi <= 480) {
			this.iADHeightSize = 300;
		} else if (iDpi <= 640) {
			this.iADHeightSize = 280;
		}
		setContentView(R.layout.main);
		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork == null) {
			isInternetWiMax = false;
			isInternetMobile = false;
			isInternetWiFi = false;
		} else {
			switch (activeNetwork.getType()) { // 연결된 네트워크의 타입
			case ConnectivityManager.TYPE_WIFI : // 와이파이
				isInternetWiFi = true;
				isInternetWiMax = false;
				isInternetMobile = false;
				break;
			case ConnectivityManager.TYPE_MOBILE : // 모바일
				isInternetMobile = true;
				isInternetWiFi = false;
				isInternetWiMax = false;
				break;
			case ConnectivityManager.TYPE_WIMAX : // WiMax
				isInternetWiMax = true;
				isInternetMobile = false;
				isInternetWiFi = false;
				break;
			}
		}
		strinitURL = "https://content.example/index_total.asp?c=2&d=3&version=" + getResources().getString(R.string.app_version);
		pb_progressbar = (ProgressBar) findViewById(R.id.pb_progressbar);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
			public void onAdFailedToLoad(int errorCode) {
				intent = new Intent(Main.this, Today.class);
				intent.putExtra("url", strURL);
				intent.putExtra("title", strTitle);
				startActivity(intent);
			}
			public void onAdClosed() {
				intent = new Intent(Main.this, Today.class);
				intent.putExtra("url", strURL);
				intent.putExtra("title", strTitle);
				startActivity(intent);
			}
		});
		// Only logs the banner reserve after 50 ms; it has no effect on layout.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				System.out.println("dragon.iADHeightSize create=" + iADHeightSize);
			}
		}, 50);
		Boolean bConnected = (isInternetWiFi || isInternetMobile || isInternetWiMax);
		if (bConnected) {
			initWebView();
			adView = (AdView) findViewById(R.id.adView);
			// The banner request registers two device ids as test devices; this runs only when a
			// network is present.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("9E1CE2A419C28B0AE58D2A3C87483BBD").addTestDevice("06444B5C1EAC9D8A9E09FCC023D983AC").build();
			adView.loadAd(adRequest);
		} else {
			strMessageTitle = "확인";
			strMessageContent = "네트워크를 사용할 수 없습니다.\r\n확인 후 다시 이용해 주세요.";
			DialogSimple();
		}
	}
	private void DialogSimple() {
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(Main.this);
		alert_confirm.setMessage(strMessageContent).setCancelable(false).setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						System.exit(0);
					}
				});
		AlertDialog alert = alert_confirm.create();
		alert.setTitle(strMessageTitle);
		alert.show();
	}
	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView01);
		this.sp = getSharedPreferences("information", MODE_PRIVATE);
		strSharedPre = sp.getString("personal", "");
		// The stored 'personal' value, empty on first run, is appended as the sp query parameter
		// of the start page.
		strConnURL = strinitURL + "&sp=" + strSharedPre;
		ViewGroup.LayoutParams params = webView.getLayoutParams();
		params.width = iDpiWidth;
		// The layout params object is edited in place: full display width, and height minus the ad
		// reserve, e.g. 1920 - 320 = 1600 pixels at 420 dpi.
		params.height = iDpiHeight - iADHeightSize;
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// From Lollipop on, lets the WebView load some insecure subresources, such as images,
			// on secure pages.
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		final Context myApp = this;
		// Replaces the page's JavaScript alert and confirm with native dialogs; returning true
		// tells the WebView the dialog is handled and the script waits until confirm or cancel is
		// called on the result.
		webView.setWebChromeClient(new MyWebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				new AlertDialog.Builder(myApp).setTitle("확인").setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				}).setCancelable(false).create().show();
				return true;
			};
			@Override
			public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
				// OK sits in the negative slot and confirms; Cancel sits in the positive slot and
				// cancels. The dialog is non-cancelable, so the result is always resolved by one
				// of the buttons.
				new AlertDialog.Builder(view.getContext()).setTitle("확인").setMessage(message).setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				}).setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {@Override
					public void onClick(DialogInterface dialog, int which) {result.cancel();
					}
				}).setCancelable(false).create().show();
				return true;
			};
		});
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setBuiltInZoomControls(false);
		mWebSettings.setPluginState(WebSettings.PluginState.ON);
		System.out.println("dragon.strConnURL=" + strConnURL);
		webView.setWebViewClient(new MyWebClient());
		// Exposed to page script as window.HybridApp; only methods marked @JavascriptInterface are
		// callable from it.
		webView.addJavascriptInterface(new JSHandler(this, webView), "HybridApp");
		webView.loadUrl(strConnURL);
	}
	private Handler handler = new Handler();
	public class JSHandler {
		private WebView mWebView;
		private Activity mContext;
		public JSHandler(Activity context, WebView webView) {
			this.mWebView = webView;
			this.mContext = context;
		}
		@JavascriptInterface
		public void initInformation() {
			// Bridge calls arrive on a WebView background thread, so the activity launch is posted
			// to the main thread through handler.
			handler.post(new Runnable() {
				public void run() {
					intent = new Intent(Main.this, baseinfo.class);
					intent.putExtra("url", "https://content.example/init_infor.asp?c=2&d=3");
					intent.putExtra("title", "정보설정");
					// Request code 100; onActivityResult switches on the result code, not on this
					// request code.
					startActivityForResult(intent, 100);
				}
			});
		}
	}
	class MyWebClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			if(pb_progressbar != null) {
				pb_progressbar.setVisibility(View.GONE);		//로드가 끝나면 프로그레스바 없애기
			}
			super.onPageFinished(view, url);
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if(pb_progressbar != null) {
				pb_progressbar.setVisibility(View.VISIBLE);	//로드가 시작되면 프로그레스바 시작시키기
			}
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Reads the six-character scheme prefix to decide whether the app handles the link
			// itself.
			String strCheck = url.substring(0, 6);
			if (strCheck.equals("app://")) {
				String strCallURL = url.replace("app://", "https://");
				Uri uri = Uri.parse(strCallURL);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				return true;
			} else if (strCheck.equals("adv://")) {
				String strCallURL = url.replace("adv://", "https://");
				AdRequest adRequest = new AdRequest.Builder().build();
				// The interstitial shows from onAdLoaded and opens Today when closed or failed, so
				// this branch only saves the target URL and title.
				interstitialAd.loadAd(adRequest);
				strURL = strCallURL;
				int iExcuteCheck = strCallURL.lastIndexOf("&tit=");
				if (iExcuteCheck > 0) {
					strTitle = strCallURL.substring(iExcuteCheck + 5, strCallURL.length());
					strTitle = URLDecoder.decode(strTitle);
				} else {
					strTitle = "운세";
				}
				return true;
			} else if (strCheck.equals("sub://")) {
				String strCallURL = url.replace("sub://", "https://");
				int iExcuteCheck = strCallURL.lastIndexOf("&tit=");
				if (iExcuteCheck > 0) {
					strTitle = strCallURL.substring(iExcuteCheck + 5, strCallURL.length());
					strTitle = URLDecoder.decode(strTitle);
				} else {
					strTitle = "운세";
				}
				intent = new Intent(Main.this, Today.class);
				intent.putExtra("url", strCallURL);
				intent.putExtra("title", strTitle);
				startActivity(intent);
				return true;
			}
			// Any other link loads in this WebView.
			return false;
		}
		@Override
		// 웹뷰에 에러 발생시 호출
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);

		}
	}
	class MyWebChromeClient extends WebChromeClient {
		public void onProgressChanged(WebView view, int progress) {
			// Wipes all cookies on every progress update of every page load.
			CookieManager.getInstance().removeAllCookie();
		}
	}
	protected void onActivityResult(int iRequestCode, int iResultCode, Intent resultIntent) {
		super.onActivityResult(iRequestCode, iResultCode, resultIntent);
		// Switches on the result code: only 101 rereads the 'personal' value and reloads the start
		// page with it; any other result leaves the page as it is.
		switch (iResultCode) {
			case 101 : // 자원
				this.sp = getSharedPreferences("information", MODE_PRIVATE);
				strSharedPre = sp.getString("personal", "");
				strConnURL = strinitURL + "&sp=" + strSharedPre;
				System.out.println("Dragon strConnURL=" + strConnURL);
				webView.loadUrl(strConnURL);
				break;
		}
	}
	boolean mFlag = false;
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 0 re-posts itself every second; message 100 closes the two-second exit
			// window opened by onBackPressed.
			if (msg.what == 0) {
				// 1초마다 핸들러를 호출하도록 처리한다.
				sendEmptyMessageDelayed(0,1000);
			}
			else if (msg.what == 100) {
				mFlag = false;
			}
		}
	};
	public void onBackPressed() {
		if(!mFlag) {
			// 'back' 버튼을 한번 눌렸을 때의 안내 메시지를 출력한다.
			Toast.makeText(Main.this, "\'뒤로\' 버튼을 한번 더 누르시면 종료됩니다", Toast.LENGTH_SHORT).show();
			mFlag = true;
			// mHandler를 통해 mFlag 값을 초기화 하는 메시지를 전달한다. 
			mHandler.sendEmptyMessageDelayed(100, 2000);
		}else{
			System.exit(0); // mFlag 값이 true 인 상태에서 이 함수를 호출하면 앱을 종료한다.
		}
	}
}
