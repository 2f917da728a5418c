package com.bp.saju;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the phone for the tests and the start example: starts activities as the system does, and
 * runs the main looper while background work goes on.
 */
final class Phone {
	private Phone() {
	}

	/** Starts the launcher activity that the manifest names, through the launcher intent. */
	static Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Launches the app and runs the main looper until Intro's notice fetch has ended. */
	static Intro launchThroughFetch() {
		Intro intro = (Intro) launch();
		Dialog spinner = intro.progressDialog;
		runUntil(() -> !spinner.isShowing());
		return intro;
	}

	/** Starts the activity that the intent names, up to resumed. */
	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static <T extends Activity> T start(Class<T> screen) {
		return screen.cast(start(new Intent(RuntimeEnvironment.getApplication(), screen)));
	}

	/** Starts the activity that this one started last, or gives null when it started none. */
	static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : start(intent);
	}

	/** Runs what is due on the main looper until done holds, waiting up to 20 s for background work. */
	static void runUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Lets the main looper's clock run on. */
	static void wait(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/** Presses one of the dialog's buttons and runs what that posts. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static WebView webView(Activity screen) {
		return (WebView) screen.findViewById(R.id.webView01);
	}

	static String loadedUrl(Activity screen) {
		return shadowOf(webView(screen)).getLastLoadedUrl();
	}
}
