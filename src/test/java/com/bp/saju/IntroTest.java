/*
 * Tests the launch screen Intro against update notices served over HTTP from a temporary folder.
 * Each test writes the notice XML for a site, launches the app through Phone, and then checks
 * either the notice dialog and its buttons or the one-second hand-off to Main. The server is
 * started before each test and stopped after it, and it is what the app's notice fetch reaches; a
 * site with no written file gets a 404. The last test calls UpdateNotifyManager directly to check
 * parsing past a byte order mark and the refusal of missing or broken notices.
 */
package com.bp.saju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import com.bp.saju.datatype.UpdateNotifyManager;
import com.bp.saju.util.MyProgressDialog;
import com.sun.net.httpserver.HttpServer;

import content.example.ContentServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	/**
	 * Each test gets a fresh folder, so notices written by one test never reach the next; the
	 * folder holds one SITE.xml file per site.
	 */
	@Rule
	public TemporaryFolder notices = new TemporaryFolder();
	private HttpServer server;

	/**
	 * ContentServer.start also sends https URL connections in this JVM to the new port, so it must
	 * run before any launch fetches a notice.
	 */
	@Before
	public void serveNotices() throws Exception {
		server = ContentServer.start(notices.getRoot());
	}

	/**
	 * Stops at once, with a delay of 0, so the next test's server binds a new free port.
	 */
	@After
	public void stopServing() {
		server.stop(0);
	}

	/**
	 * Files.write truncates an existing file, so a test can serve several notices for the same
	 * site in turn.
	 */
	private void writeNotice(String site, String xml) throws Exception {
		Files.write(new File(notices.getRoot(), site + ".xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * ALTMSG and APPURL are left out when null, for the tests of notices lacking a message or a
	 * link; type carries the button labels split by '|'.
	 */
	private static String notice(String code, String type, String url, String message) {
		return "<INFO><ALTTITLE>안내</ALTTITLE><APPVER>1.00.33</APPVER><ALTTYPE>" + type + "</ALTTYPE>"
				+ (message == null ? "" : "<ALTMSG>" + message + "</ALTMSG>")
				+ (url == null ? "" : "<APPURL>" + url + "</APPURL>") + "<APPVERCODE>" + code + "</APPVERCODE></INFO>";
	}

	/** Launches the app with the given notice (none when null) served for its site and waits for the fetch. */
	private Activity launchWith(String xml) throws Exception {
		// Without a notice the server answers 404 for site saju, and the tests expect that to lead
		// straight on to Main.
		if (xml != null) {
			writeNotice("saju", xml);
		}
		// Returns only after the spinner has closed, so the fetch is over and any dialog it led to
		// is already showing.
		return Phone.launchThroughFetch();
	}

	/**
	 * peekNextStartedActivity leaves the started intent queued while getNextStartedActivity takes
	 * it, so this proves Main is started only after a further second of looper time, not at once.
	 */
	private static void assertOpensMainOneSecondLater(Activity intro) {
		assertNull(shadowOf(intro).peekNextStartedActivity());
		Phone.wait(Duration.ofSeconds(1));
		Intent main = shadowOf(intro).getNextStartedActivity();
		assertEquals(Main.class.getName(), main.getComponent().getClassName());
	}

	@Test
	public void launchShowsSpinnerWhileFetchingThenOpensMain() throws Exception {
		Activity intro = launchWith(null);
		// The spinner is read from Intro's field because it is a themed MyProgressDialog, which
		// ShadowAlertDialog would not report.
		Dialog spinner = ((Intro) intro).progressDialog;
		assertTrue(spinner instanceof MyProgressDialog);
		assertEquals(R.style.NewDialog, ((ContextThemeWrapper) spinner.getContext()).getThemeResId());
		assertOpensMainOneSecondLater(intro);
		assertTrue(intro.isFinishing());
		assertEquals(R.anim.hold, shadowOf(intro).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fade, shadowOf(intro).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void newerNoticeShowsDialogWhoseFirstButtonOpensTheLink() throws Exception {
		// Code 33 with both a link and a message is the case that shows the dialog; a later test
		// shows that code 32 does not.
		Activity intro = launchWith(notice("33", "업데이트|나중에", "https://content.example/app", "새 버전"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("안내", shadowOf(dialog).getTitle());
		assertEquals("새 버전", shadowOf(dialog).getMessage());
		// Not cancelable, so the back key cannot dismiss the notice without a choice.
		assertFalse(shadowOf(dialog).isCancelable());
		// With labels 업데이트|나중에, the first label goes on the positive button and the second on the
		// negative one.
		assertEquals("나중에", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals("업데이트", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		Phone.press(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent browser = shadowOf(intro).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://content.example/app", browser.getDataString());
		assertTrue(intro.isFinishing());
	}

	@Test
	public void noticeSecondButtonGoesOnToMain() throws Exception {
		Activity intro = launchWith(notice("33", "업데이트|나중에", "https://content.example/app", "새 버전"));
		// The negative button resumes the hand-off to Main with the same one-second delay.
		Phone.press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertOpensMainOneSecondLater(intro);
	}

	@Test
	public void noticeButtonsFollowTheLabelCount() throws Exception {
		// A single label fills only the positive button and leaves the negative one hidden.
		launchWith(notice("33", "업데이트", "https://content.example/app", "새 버전"));
		AlertDialog one = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("업데이트", one.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertFalse(one.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == android.view.View.VISIBLE);
		// The same test launches a second time; getLatestAlertDialog then gives the second
		// launch's dialog. Three labels are not used at all, and the buttons fall back to 예 and
		// 아니오.
		Activity intro = launchWith(notice("33", "가|나|다", "https://content.example/app", "새 버전"));
		AlertDialog three = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("예", three.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("아니오", three.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		Phone.press(three, AlertDialog.BUTTON_NEGATIVE);
		assertOpensMainOneSecondLater(intro);
	}

	@Test
	public void noticeThatIsNotNewerOrLacksLinkOrMessageGoesOnToMain() throws Exception {
		// Each notice misses one condition in turn: code 32, no APPURL, then no ALTMSG.
		assertOpensMainOneSecondLater(launchWith(notice("32", "업데이트|나중에", "https://content.example/app", "새 버전")));
		assertOpensMainOneSecondLater(launchWith(notice("33", "업데이트|나중에", null, "새 버전")));
		assertOpensMainOneSecondLater(launchWith(notice("33", "업데이트|나중에", "https://content.example/app", null)));
		// No dialog was made across all three launches.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void noticeManagerParsesPastBomAndRefusesMissingOrBrokenNotices() throws Exception {
		// The leading U+FEFF byte order mark has to be skipped for the XML to parse.
		writeNotice("bom", "\uFEFF" + notice("33", "a|b", "https://content.example/app", "새 버전"));
		// Any https host reaches ContentServer, so only the site parameter chooses the file.
		UpdateNotifyManager manager = new UpdateNotifyManager("https://content.example/notice.asp?site=bom");
		assertTrue(manager.getInfoFromServer());
		assertEquals("33", manager.getVersionCode());
		assertEquals("새 버전", manager.getMessage());
		// site=none has no file, so the server answers 404 and the fetch reports false.
		assertFalse(new UpdateNotifyManager("https://content.example/notice.asp?site=none").getInfoFromServer());
		// This truncated XML fails to parse, and the fetch reports false.
		writeNotice("broken", "<INFO><ALTMSG>");
		assertFalse(new UpdateNotifyManager("https://content.example/notice.asp?site=broken").getInfoFromServer());
	}
}
