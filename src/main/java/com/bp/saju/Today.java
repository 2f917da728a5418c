package com.bp.saju;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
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

import com.bp.saju.util.MyProgressDialog;
import com.bp.saju.util.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Today extends Activity {
	View view;
	private AdView adView;
	ConnectivityManager cm;
	NetworkInfo activeNetwork = null;

	boolean isInternetWiMax = false;
	boolean isInternetWiFi = false;
	boolean isInternetMobile = false;

	String strMessageTitle = "";
	String strMessageContent = "";

	/**
	 * Height subtracted from iDpiHeight to size the WebView, chosen in onCreate from the density
	 * bracket; a density above 640 matches no branch and leaves it at 0.
	 */
	int iADHeightSize;
	int iDpi;
	int iDpiWidth;
	int iDpiHeight;

	String strURL = "";
	WebView webView;
	String strTitle ="";
	TextView tTitle;
	private ProgressBar pb_progressbar;

	MyProgressDialog progressDialog;

	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		iDpi = new Utils().getDpi( getWindowManager() );
		iDpiWidth = new Utils().getDpiWidth( getWindowManager() );
		iDpiHeight = new Utils().getDpiHeight( getWindowManager() );

		System.out.println("iDpi="+iDpi);
		System.out.println("iDpiWidth="+iDpiWidth);
		System.out.println("iDpiHeight="+iDpiHeight);

		// The first matching upper bound wins: iDpi 320 fails the 160 and 240 checks and matches
		// 320, so 530 is reserved, and with iDpiHeight 1920 initWebView makes the WebView 1390
		// high.
		if (iDpi <= 160) {
			iADHeightSize = 580;
		} else if (iDpi <= 240) {
			iADHeightSize = 550;
		} else if (iDpi <= 320) {
			iADHeightSize = 530;
		} else if (iDpi <= 420) {
			iADHeightSize = 510;
		} else if (iDpi <= 480) {
			iADHeightSize = 490;
		} else if (iDpi <= 640) {
			iADHeightSize = 450;
		}

		setContentView(R.layout.today);

		// Both extras are read straight from the launching intent, so the caller must put "url"
		// and "title" in it.
		strURL = getIntent().getExtras().getString("url");
		strTitle = getIntent().getExtras().getString("title");
		tTitle = (TextView)findViewById(R.id.txtviewTitle);
		tTitle.setText(strTitle);
		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		activeNetwork = cm.getActiveNetworkInfo();

		// At most one flag ends up true; a network type other than WiMAX, mobile or Wi-Fi matches
		// no case, all three stay false, and the offline dialog is shown below.
		if (activeNetwork == null) {
			isInternetWiMax = false;
			isInternetMobile = false;
			isInternetWiFi = false;
		} else { // NetworkInfo 객체가 null 아니면 네트워크 상태가 접속된 상태
			switch (activeNetwork.getType()) {
			case ConnectivityManager.TYPE_WIMAX:
				isInternetWiMax = true;
				isInternetWiFi = false;
				isInternetMobile = false;
				break;
			case ConnectivityManager.TYPE_MOBILE:
				isInternetMobile = true;
				isInternetWiFi = false;
				isInternetWiMax = false;
				break;
			case ConnectivityManager.TYPE_WIFI:
				isInternetWiFi = true;
				isInternetWiMax = false;
				isInternetMobile = false;
				break;
			}
		}
		// Looked up before initWebView because MyWebClient's page callbacks show and hide this
		// bar; they also tolerate null.
		pb_progressbar = (ProgressBar)findViewById(R.id.pb_progressbar);

		if( isInternetWiFi || isInternetMobile || isInternetWiMax )
		{
			initWebView();	

			// 광고 
			adView = (AdView) this.findViewById(R.id.adView);
			// Requests from the two listed devices are served test ads instead of live ones.
			final AdRequest adRequest = new AdRequest.Builder()
												.addTestDevice("9E1CE2A419C28B0AE58D2A3C87483BBD")
												.addTestDevice("06444B5C1EAC9D8A9E09FCC023D983AC")
												.build();
			adView.loadAd(adRequest);

		}else{
			strMessageTitle = "확인";
			strMessageContent = "네트워크를 사용할 수 없습니다.\r\n확인 후 다시 이용해 주세요.";
			DialogSimple(); 
		}
		 
	}
 
	/**
	 * Shows strMessageTitle and strMessageContent, so both must be set before the call; the dialog
	 * cannot be cancelled, and its only button calls System.exit(0), ending the whole process.
	 */
	private void DialogSimple(){
	  AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
	  alt_bld.setMessage(strMessageContent).setCancelable(
	    false).setPositiveButton("확인",
	    new DialogInterface.OnClickListener() {
	     public void onClick(DialogInterface dialog, int id) {
	      // Action for 'Yes' Button
	     System.exit(0);
	      
	     }
	    });

	  AlertDialog alert = alt_bld.create();
	  // Title for AlertDialog
	  alert.setTitle(strMessageTitle);
	  alert.show();
	}
	
	  
	private void initWebView(){
		webView = (WebView)findViewById(R.id.webView01);
		ViewGroup.LayoutParams params = webView.getLayoutParams();
		// The WebView spans the full width, and its height is the screen height minus the ad
		// reserve worked out in onCreate.
		params.width = iDpiWidth;
		params.height = (iDpiHeight-iADHeightSize);
		System.out.println("iDpiHeight-iADHeightSize="+iDpiHeight);
		System.out.println("iDpiHeight-iADHeightSize="+iADHeightSize);
		webView.setLayoutParams(params);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// On Lollipop and later, compatibility mode lets an https page still load some http
		// resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// Kept so the anonymous chrome client can use the activity as the context for its alert
		// dialog.
		final Today myApp = this;
		webView.setWebChromeClient(new MyWebChromeClient(){
			// Returning true tells the WebView the alert is handled here; the page's script stays
			// blocked until result.confirm() runs from the button, and the non-cancelable dialog
			// can only close through that button.
			@Override
		    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
		    {
		        new AlertDialog.Builder(myApp)
		        .setTitle("확인")
		        .setMessage(message)
		        .setPositiveButton(android.R.string.ok,
		                new AlertDialog.OnClickListener()
		                {
		                    public void onClick(DialogInterface dialog, int which)
		                    {
		                        result.confirm();
		                    }
		                })
		        .setCancelable(false)
		        .create()
		        .show();
		 
		        return true;
		    };
		     
		    // The button labelled OK confirms and the one labelled Cancel cancels, whatever their
		    // negative or positive slot, so the page's confirm() gets true or false to match the
		    // labels.
		    @Override
		    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result)
		    {
		        new AlertDialog.Builder(view.getContext())
		        .setTitle("확인")
		        .setMessage(message)
		        .setNegativeButton(android.R.string.ok,
		                new DialogInterface.OnClickListener()
		                {
		                    public void onClick(DialogInterface dialog, int which)
		                    {
		                        result.confirm();
		                    }
		                })
		        .setPositiveButton(android.R.string.cancel,
		                new DialogInterface.OnClickListener()
		                {
		                    public void onClick(DialogInterface dialog, int which)
		                    {
		                        result.cancel();
		                    }
		                })
		        .setCancelable(false)
		        .create()
		        .show();
		 
		        return true;
		    };

		}); 
		webView.setWebViewClient(new MyWebClient()); 
		
		webView.loadUrl(strURL); 
		
        WebSettings set = webView.getSettings(); 
        // Turning JavaScript on lets the page's alert and confirm calls reach the chrome client
        // set above.
        set.setJavaScriptEnabled(true); 
        set.setBuiltInZoomControls(false);
        set.setPluginState(WebSettings.PluginState.ON);
	}  
 
    
    class MyWebClient extends WebViewClient{ 
        
        @Override 
        public void onPageStarted(WebView view, String url, Bitmap favicon) {   
        	if( pb_progressbar != null ){
        		pb_progressbar.setVisibility(View.VISIBLE);
        	}
        	
            super.onPageStarted(view, url, favicon);   
        } 
         
        @Override 
        public boolean shouldOverrideUrlLoading(WebView view, String url) {  
        	boolean isLoading = false;
			 
			// app:// links are opened outside the WebView as https://
			if (url.startsWith("app://")) {
			  String strCallURL = url.replace("app://", "https://");
			  Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(strCallURL));
			  startActivity(i);
			  isLoading = true;
			 }

        	return isLoading;
        } 
        
        @Override 
        public void onPageFinished(WebView view, String url) {  
        	// Hides the bar that onPageStarted showed.
        	if( pb_progressbar != null ){
        		pb_progressbar.setVisibility(View.GONE);
        	}
        	
            super.onPageFinished(view, url);   
             
        }
        
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        	 
        	super.onReceivedError(view, request, error);
        	    
        }
    } 
    
    class MyWebChromeClient extends WebChromeClient{ 
    	   
        @Override 
        public void onProgressChanged(WebView view, int newProgress) { 
        	// Each progress report clears every cookie in the app-wide CookieManager, even while a
        	// page is still loading.
        	CookieManager.getInstance().removeAllCookie(); 
        }
      
    }
      
	  /**
	   * Each click stores the latestlayout view in the view field.
	   */
	  View.OnClickListener button = new View.OnClickListener() {
			@Override 
			public void onClick(View v) {
				   view = (RelativeLayout) findViewById(R.id.latestlayout);
							
				  v.getId();
				
			}
		};
}
