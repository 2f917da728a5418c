package com.bp.saju;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import content.example.ContentServer;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Start example, not a test: mvn test -Dtest=Launch [-Dnotices=FOLDER]. Starts the app as a phone
 * does and prints each screen it reaches. With -Dnotices, the content-server stand-in serves the
 * update notices in FOLDER.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		String notices = System.getProperty("notices", "");
		HttpServer server = notices.isEmpty() ? null : ContentServer.start(new File(notices));
		Activity intro = Phone.launchThroughFetch();
		System.out.println("screen: " + intro.getClass().getSimpleName());
		Phone.wait(Duration.ofSeconds(1));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
				Button button = dialog.getButton(which);
				if (button != null && button.getVisibility() == Button.VISIBLE) {
					System.out.println("button: " + button.getText());
				}
			}
		}
		for (Activity next = Phone.next(intro); next != null; next = Phone.next(next)) {
			System.out.println("screen: " + next.getClass().getSimpleName() + " " + Phone.loadedUrl(next));
		}
		if (server != null) {
			server.stop(0);
		}
	}
}
