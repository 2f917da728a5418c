package com.bp.saju.util;

import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen measures of the default display, read by the screens to size their WebView.
 */
public class Utils {
	private DisplayMetrics getMetrics(WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public int getDpi(WindowManager windowManager) {
		return getMetrics(windowManager).densityDpi;
	}

	public int getDpiWidth(WindowManager windowManager) {
		return getMetrics(windowManager).widthPixels;
	}

	public int getDpiHeight(WindowManager windowManager) {
		return getMetrics(windowManager).heightPixels;
	}
}
