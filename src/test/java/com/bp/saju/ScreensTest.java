/*
 * Checks behaviour that Main, Today and baseinfo share. Without a network, each screen loads
 * nothing and offers only a way to end. Page alerts and confirms become native dialogs, and
 * cookies are cleared when progress is reported. Today shows its title and page and sends app
 * links outside. webScreens gathers the three intents just as Main sends them, so each screen
 * starts with the extras it really receives.
 */
package com.bp.saju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private static final String SUB_PAGE = "https://content.example/today.asp?a=1&tit=%EC%98%A4%EB%8A%98";

	/** The intents for Main, then for Today and baseinfo as Main sends them. */
	private static Intent[] webScreens() {
		// webScreens reuses MainTest.follow and SettingsTest.openSettings, so these tests depend
		// on the routing those helpers check.
		Main main = Phone.start(Main.class);
		return new Intent[] { new Intent(main, Main.class), MainTest.follow(main, SUB_PAGE.replace("https://", "sub://")),
				SettingsTest.openSettings(main).intent };
	}

	/**
	 * The no-network dialog cannot be cancelled and carries a single 확인 button, so accepting it is
	 * the only way on.
	 */
	private static void assertOnlyOffersToEnd() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("네트워크를 사용할 수 없습니다."));
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("확인", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void withoutNetworkEachScreenOnlyOffersToEnd() {
		// The intents are gathered first, while a network is still reported.
		Intent[] intents = webScreens();
		ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		// A null active network is how the screens see that there is no connection.
		shadowOf(network).setActiveNetworkInfo(null);
		// Intro shows the dialog instead of starting its fetch, so no spinner is ever made.
		assertNull(((Intro) Phone.launch()).progressDialog);
		assertOnlyOffersToEnd();
		for (Intent intent : intents) {
			// Each screen is started from its own intent and loads no URL.
			assertNull(Phone.loadedUrl(Phone.start(intent)));
			assertOnlyOffersToEnd();
		}
	}

	@Test
	public void pageAlertsAndConfirmsBecomeNativeDialogsAndCookiesAreCleared() {
		for (Intent intent : webScreens()) {
			Activity screen = Phone.start(intent);
			WebView webView = Phone.webView(screen);
			WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
			List<Boolean> answers = new ArrayList<Boolean>();
			// A true return tells the WebView that the screen shows the alert itself; the JsResult
			// receiver records the answer of each confirm.
			assertTrue(chrome.onJsAlert(webView, SUB_PAGE, "알림", new JsResult(r -> answers.add(r.getResult()))));
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			// The alert is titled 확인 and shows the page's message as its text.
			assertEquals("확인", shadowOf(alert).getTitle());
			assertEquals("알림", shadowOf(alert).getMessage());
			Phone.press(alert, AlertDialog.BUTTON_POSITIVE);
			assertTrue(chrome.onJsConfirm(webView, SUB_PAGE, "진행?", new JsResult(r -> answers.add(r.getResult()))));
			AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			// The confirm dialog puts OK on the negative button and Cancel on the positive one, so
			// pressing negative confirms.
			assertEquals(screen.getString(android.R.string.ok), confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
			Phone.press(confirm, AlertDialog.BUTTON_NEGATIVE);
			JsResult declined = new JsResult(r -> answers.add(r.getResult()));
			chrome.onJsConfirm(webView, SUB_PAGE, "진행?", declined);
			AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(screen.getString(android.R.string.cancel), cancel.getButton(AlertDialog.BUTTON_POSITIVE).getText());
			Phone.press(cancel, AlertDialog.BUTTON_POSITIVE);
			// Robolectric's JsResult records a cancel instead of telling the receiver.
			assertTrue(shadowOf(declined).wasCancelled());
			// Two trues, one from the alert's button and one from the confirm's OK; the cancel
			// adds nothing to the list.
			assertEquals(List.of(true, true), answers);
			CookieManager.getInstance().setCookie("https://content.example", "id=1");
			// A progress report of 10 is enough to clear the cookie set just before.
			chrome.onProgressChanged(webView, 10);
			assertNull(CookieManager.getInstance().getCookie("https://content.example"));
		}
	}

	@Test
	public void subPageShowsItsTitleAndPageAndKeepsAppLinksOutside() {
		Activity today = Phone.start(webScreens()[1]);
		// The title comes from the intent's title extra, which Main decoded from the tit
		// parameter.
		assertEquals("오늘", ((TextView) today.findViewById(R.id.txtviewTitle)).getText().toString());
		assertEquals(SUB_PAGE, Phone.loadedUrl(today));
		assertNotNull(((AdView) today.findViewById(R.id.adView)).getLastRequest());
		WebView webView = Phone.webView(today);
		// Today allows mixed content in compatibility mode.
		assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
		WebViewClient client = shadowOf(webView).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(webView, "app://content.example/store"));
		Intent browser = shadowOf(today).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://content.example/store", browser.getDataString());
		assertFalse(client.shouldOverrideUrlLoading(webView, "https://content.example/next.asp"));
	}
}
