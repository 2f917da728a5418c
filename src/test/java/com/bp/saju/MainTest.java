/*
 * Tests Main, the web screen that Intro hands off to. The tests cover the start URL built from the
 * stored 'personal' value, the progress bar and banner while a page loads, the routing of page
 * links by scheme, and the two-press back exit. follow drives Main's WebViewClient as a page
 * would, and ScreensTest shares it to reach Today.
 */
package com.bp.saju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Main's start page with sp left open; the stored value is appended after sp=, so a stored
	 * 1990 gives ...&sp=1990.
	 */
	private static final String START = "https://content.example/index_total.asp?c=2&d=3&version=1.00.32&sp=";

	/** Lets Main's WebView route the link as a page would ask it to, and gives the screen it opened. */
	static Intent follow(Main main, String link) {
		WebView webView = Phone.webView(main);
		// True means Main handled the link itself instead of letting the WebView load it.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
		// Runs the tasks due on the main looper, so a screen started from a posted task is also
		// recorded before the intent is read.
		Phone.wait(Duration.ZERO);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void startPageLoadsWithStoredValueAndShowsProgressWhileLoading() {
		// commit writes at once, so the value is in place before Main is started.
		RuntimeEnvironment.getApplication().getSharedPreferences("information", Context.MODE_PRIVATE).edit().putString("personal", "1990").commit();
		Main main = Phone.start(Main.class);
		WebView webView = Phone.webView(main);
		assertEquals(START + "1990", Phone.loadedUrl(main));
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		View progress = main.findViewById(R.id.pb_progressbar);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// The client is called by hand, since Robolectric's WebView loads no page and fires no
		// callbacks.
		client.onPageStarted(webView, START, null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		client.onPageFinished(webView, START);
		assertEquals(View.GONE, progress.getVisibility());
		assertNotNull(((AdView) main.findViewById(R.id.adView)).getLastRequest());
	}

	@Test
	public void linksRouteByScheme() {
		Main main = Phone.start(Main.class);
		Intent browser = follow(main, "app://content.example/store");
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://content.example/store", browser.getDataString());
		Intent sub = follow(main, "sub://content.example/today.asp?a=1&tit=%EC%98%A4%EB%8A%98");
		assertEquals(Today.class.getName(), sub.getComponent().getClassName());
		assertEquals("https://content.example/today.asp?a=1&tit=%EC%98%A4%EB%8A%98", sub.getStringExtra("url"));
		assertEquals("오늘", sub.getStringExtra("title"));
		Intent afterAd = follow(main, "adv://content.example/luck.asp?a=1&tit=Daily%20Luck");
		assertEquals(Today.class.getName(), afterAd.getComponent().getClassName());
		assertEquals("https://content.example/luck.asp?a=1&tit=Daily%20Luck", afterAd.getStringExtra("url"));
		assertEquals("Daily Luck", afterAd.getStringExtra("title"));
		WebView webView = Phone.webView(main);
		// An ordinary https link returns false, so the WebView loads it in place.
		assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://content.example/next.asp"));
	}

	@Test
	public void titleIsAfterTheLastTitMarkOrDefaults() {
		Main main = Phone.start(Main.class);
		// With two tit parameters the last one wins, and '+' decodes to a space: tit=b+c gives 'b
		// c'.
		assertEquals("b c", follow(main, "sub://content.example/x.asp?tit=a&tit=b+c").getStringExtra("title"));
		// Without tit the title defaults to 운세, for sub and adv links alike.
		assertEquals("운세", follow(main, "sub://content.example/x.asp?a=1").getStringExtra("title"));
		assertEquals("운세", follow(main, "adv://content.example/x.asp?a=1").getStringExtra("title"));
	}

	@Test
	public void backPressWarnsOnceAndCountsAsFirstAgainAfterTwoSeconds() {
		Main main = Phone.start(Main.class);
		// The first press only warns with a toast and sets mFlag.
		main.onBackPressed();
		assertEquals("'뒤로' 버튼을 한번 더 누르시면 종료됩니다", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		// At 1999 ms mFlag still holds; after one more millisecond two seconds have passed, so the
		// next press warns again and the toast count rises to 2.
		Phone.wait(Duration.ofMillis(1999));
		assertTrue(main.mFlag);
		Phone.wait(Duration.ofMillis(1));
		main.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
