/*
 * Tests baseinfo, the info settings page that Main opens for a result when its page calls
 * initInformation through the HybridApp bridge. A save from the page stores the value under
 * 'personal' and finishes with result 101, after which Main reloads its start page with the new
 * value. A save from a page on another host stores nothing, and neither does a close.
 */
package com.bp.saju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The preferences file where Main and baseinfo keep the 'personal' value.
	 */
	private static SharedPreferences stored() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("information", Context.MODE_PRIVATE);
	}

	/** Main as the page asks it for the info settings, with the request it makes for baseinfo. */
	static ShadowActivity.IntentForResult openSettings(Main main) {
		((Main.JSHandler) shadowOf(Phone.webView(main)).getJavascriptInterface("HybridApp")).initInformation();
		// Runs the tasks due on the main looper, so a start posted by the bridge call is recorded
		// before the request is read.
		Phone.wait(Duration.ZERO);
		return shadowOf(main).getNextStartedActivityForResult();
	}

	/**
	 * The baseinfo page's bridge object, reached under the same name page script uses.
	 */
	private static baseinfo.JSHandler page(baseinfo settings) {
		return (baseinfo.JSHandler) shadowOf(Phone.webView(settings)).getJavascriptInterface("HybridApp");
	}

	@Test
	public void infoSettingsOpenTitledWithStoredValue() {
		stored().edit().putString("personal", "1990").commit();
		ShadowActivity.IntentForResult request = openSettings(Phone.start(Main.class));
		baseinfo settings = (baseinfo) Phone.start(request.intent);
		assertEquals("정보설정", ((TextView) settings.findViewById(R.id.txtviewTitle)).getText().toString());
		assertEquals("https://content.example/init_infor.asp?c=2&d=3&sp=1990", Phone.loadedUrl(settings));
	}

	@Test
	public void saveStoresValueAndMainReloadsWithIt() {
		Main main = Phone.start(Main.class);
		ShadowActivity.IntentForResult request = openSettings(main);
		baseinfo settings = (baseinfo) Phone.start(request.intent);
		// A save from a content.example page stores the value and closes the screen.
		page(settings).callSave("19900101");
		Phone.wait(Duration.ZERO);
		assertEquals("19900101", stored().getString("personal", null));
		assertTrue(settings.isFinishing());
		// 101 is the result code handed back to Main below.
		assertEquals(101, shadowOf(settings).getResultCode());
		// Robolectric does not pass results between activities by itself, so the result is given
		// to Main by hand.
		shadowOf(main).receiveResult(request.intent, 101, null);
		assertEquals("https://content.example/index_total.asp?c=2&d=3&version=1.00.32&sp=19900101", Phone.loadedUrl(main));
	}

	@Test
	public void saveFromAnotherHostAndCloseStoreNothing() {
		Intent request = openSettings(Phone.start(Main.class)).intent;
		baseinfo settings = (baseinfo) Phone.start(request);
		// With the page on another host, the bridge ignores callSave: the screen stays open.
		Phone.webView(settings).loadUrl("https://elsewhere.example/init_infor.asp");
		page(settings).callSave("19900101");
		Phone.wait(Duration.ZERO);
		assertFalse(settings.isFinishing());
		// callClose finishes the screen without storing anything.
		page(settings).callClose();
		Phone.wait(Duration.ZERO);
		assertTrue(settings.isFinishing());
		assertFalse(stored().contains("personal"));
	}
}
