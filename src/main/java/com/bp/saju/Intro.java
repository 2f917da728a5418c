/*
 * Startup screen that checks for a network, asks a server for an update notice, and then either
 * offers a newer build or moves on to Main. onCreate classifies the active network; with none it
 * shows a dialog that ends the process, otherwise it shows a spinner and starts
 * GetNotifyAsyncTask. The task fetches the notice in the background, and onPostExecute hands its
 * fields to showNotice. Every path that neither opens the browser nor exits ends by posting
 * updateResult one second later, which opens Main and finishes this screen.
 */
package com.bp.saju;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;

import com.bp.saju.datatype.UpdateNotifyManager;

public class Intro extends Activity {
	ConnectivityManager cm;
	NetworkInfo activeNetwork = null;
	/**
	 * Set from the active network's type in onCreate; at most one is true, and all stay false when
	 * there is no network.
	 */
	boolean isInternetWiMax = false;
	boolean isInternetWiFi = false;
	boolean isInternetMobile = false;
	String strMessageTitle = "";
	String strMessageContent = "";
	public static final int VISIBLE = View.VISIBLE;
	public static final int INVISIBLE = View.INVISIBLE;
	public static final int GONE = View.GONE;
	com.bp.saju.util.MyProgressDialog progressDialog;
	ProgressDialog dialog;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.intro);
		// Turns off all thread-policy checks for this thread, so disk or network work on the main
		// thread is not flagged or rejected.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork == null) {
			isInternetWiMax = false;
			isInternetMobile = false;
			isInternetWiFi = false;
		} else {
			// Only Wi-Fi, mobile and WiMAX count; any other type, such as TYPE_ETHERNET, matches
			// no case and leaves all three flags false, so the app reports no network.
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
		Boolean bConnected = (isInternetWiFi || isInternetMobile || isInternetWiMax);
		if (bConnected) {
			progressDialog = com.bp.saju.util.MyProgressDialog.show(Intro.this, "", "", true, true, null);
			new GetNotifyAsyncTask().execute();
		} else {
			strMessageTitle = "운세";
			strMessageContent = "네트워크를 사용할 수 없습니다.\r\n확인 후 다시 이용해 주세요.";
			DialogSimple();
		}
	}
	/**
	 * Modal, non-cancelable notice built from strMessageTitle and strMessageContent, which must be
	 * set first; its only button ends the whole process with System.exit(0) rather than finishing
	 * the activity.
	 */
	private void DialogSimple() {
		AlertDialog.Builder alert_confirm = new AlertDialog.Builder(Intro.this);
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
	private class GetNotifyAsyncTask extends AsyncTask<Object, Object, Integer> {
		private UpdateNotifyManager updatenotifymanager;
		@Override
		protected Integer doInBackground(Object... params) {
			// -1 means the fetch failed and 1 that getInfoFromServer reported success;
			// onPostExecute ignores this value and reads the manager's fields either way.
			int nResult = -1;
			String strURL = "https://content.example/notice.asp?site=" + getResources().getString(R.string.site_code) + "&version=" + getResources().getString(R.string.app_version);
			updatenotifymanager = new UpdateNotifyManager(strURL);
			if (updatenotifymanager.getInfoFromServer()) {
				nResult = 1;
			}
			return nResult;
		}
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// Any exception thrown while building the notice, for example a non-numeric version
			// code failing Integer.parseInt in showNotice, falls through to the one-second hop to
			// Main.
			try {
				if (updatenotifymanager != null) {
					showNotice(updatenotifymanager.getVersion(), updatenotifymanager.getLink(), updatenotifymanager.getAltType(), updatenotifymanager.getTitle(), updatenotifymanager.getMessage(), updatenotifymanager.getVersionCode());
				} else {
					new Handler().postDelayed(updateResult, 1000);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				new Handler().postDelayed(updateResult, 1000);
			}
		}
	}
	/**
	 * Arguments are positional: version, link, alert type, title, message, version code; missing
	 * ones default to an empty string or 0.
	 */
	private void showNotice(String... valueParams) {
		if (valueParams == null) {
			return;
		}
		String version = "";
		if (valueParams.length > 0) {
			version = valueParams[0];
		}
		String link = "";
		if (valueParams.length > 1) {
			link = valueParams[1];
		}
		String alt_type = "";
		if (valueParams.length > 2) {
			alt_type = valueParams[2];
		}
		String title = "";
		if (valueParams.length > 3) {
			title = valueParams[3];
		}
		String message = "";
		if (valueParams.length > 4) {
			message = valueParams[4];
		}
		int version_code = 0;
		if (valueParams.length > 5) {
			version_code = Integer.parseInt(valueParams[5]);
		}
		// Without a link or a message there is nothing to offer, so startup just continues to
		// Main.
		if ("".equals(link) || "".equals(message)) {
			new Handler().postDelayed(updateResult, 1000);
			return;
		}
		// Prompts only when the server's code is strictly greater than the local versionCode
		// resource: server 33 against local 32 prompts, while 32 against 32 continues to Main.
		if (version_code > Integer.parseInt(getResources().getString(R.string.versionCode))) {
			final String movelink = link;
			// The alert type holds button labels split on '|': "Update" gives one button,
			// "Update|Later" gives confirm and cancel, and any other count, e.g. "a|b|c", uses the
			// default Korean yes/no labels. An empty alert type splits into one empty string,
			// giving a single blank button.
			String[] alt_str_param = alt_type.split("\\|");
			if (alt_str_param.length == 1) {
				String confirm_btn_title = alt_str_param[0];
				// Single-button form is non-cancelable with no negative button, so the only way
				// out is opening the link, which finishes Intro without starting Main.
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false).setPositiveButton(confirm_btn_title, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialoginterface, int i) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(movelink));
						startActivity(browserIntent);
						finish();
					}
				});
				if ("".equals(title)) {
					builder.show();
				} else {
					builder.setTitle(title).show();
				}
			} else if (alt_str_param.length == 2) {
				String confirm_btn_title = alt_str_param[0];
				String cancel_btn_title = alt_str_param[1];
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false).setPositiveButton(confirm_btn_title, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialoginterface, int i) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(movelink));
						startActivity(browserIntent);
						finish();
					}
				}).setNegativeButton(cancel_btn_title, new DialogInterface.OnClickListener() {
					// Declining the update continues startup exactly as if no update were needed.
					public void onClick(DialogInterface dialoginterface, int i) {
						new Handler().postDelayed(updateResult, 1000);
					}
				});
				if ("".equals(title)) {
					builder.show();
				} else {
					builder.setTitle(title).show();
				}
			} else {
				String confirm_btn_title = "예";
				String cancel_btn_title = "아니오";
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setCancelable(false).setPositiveButton(confirm_btn_title, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialoginterface, int i) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(movelink));
						startActivity(browserIntent);
						finish();
					}
				}).setNegativeButton(cancel_btn_title, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialoginterface, int i) {
						new Handler().postDelayed(updateResult, 1000);
					}
				});
				if ("".equals(title)) {
					builder.show();
				} else {
					builder.setTitle(title).show();
				}
			}
		} else {
			new Handler().postDelayed(updateResult, 1000);
		}
	}
	/**
	 * Starts Main with the hold/fade transition and finishes Intro so Back from Main does not
	 * return here.
	 */
	private Runnable updateResult = new Runnable() {
		public void run() {
			Intent intent = new Intent(Intro.this, Main.class);
			startActivity(intent);
			overridePendingTransition(R.anim.hold, R.anim.fade);
			finish();
		}
	};
}
