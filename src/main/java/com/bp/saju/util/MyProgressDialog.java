package com.bp.saju.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bp.saju.R;

/**
 * Dialog in the NewDialog style whose only content is a spinning ProgressBar at wrap-content size.
 * The shorter static show overloads fill in defaults (not indeterminate, not cancelable, no cancel
 * listener) and funnel into the six-argument form, which builds, shows and returns the dialog; the
 * seven-argument form repeats that body. The message, indeterminate and findColor arguments are
 * accepted but not read, so only the title reaches the dialog.
 */
public class MyProgressDialog extends Dialog {
	boolean flag = false;

	// constructor
	public MyProgressDialog(Context context) {
		super(context, R.style.NewDialog);
	}

	public static synchronized MyProgressDialog show(Context context,
			CharSequence title, CharSequence message) {
		return show(context, title, message, false);
	}

	public static synchronized MyProgressDialog show(Context context,
			CharSequence title, CharSequence message, boolean indeterminate) {
		return show(context, title, message, indeterminate, false, null);
	}

	public static synchronized MyProgressDialog show(Context context,
			CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable) {
		return show(context, title, message, indeterminate, cancelable, null);
	}

	public static synchronized MyProgressDialog show(Context context,
			CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

		// A new dialog is created on each call; the caller keeps the returned instance and must
		// dismiss it, as Intro does in onPostExecute.
		MyProgressDialog dialog = new MyProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		// A null listener is allowed; cancelling then just closes the dialog.
		dialog.setOnCancelListener(cancelListener);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// 애니메이션 이미지 생성
		ProgressBar proBar = new ProgressBar(context);

		// 레이어 다이얼로그 세팅
		dialog.addContentView(proBar, params);
		dialog.show();
		return dialog;
	}

	public static synchronized MyProgressDialog show(Context context,
			CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener,
			boolean findColor) {

		MyProgressDialog dialog = new MyProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// 애니메이션 이미지 생성
		ProgressBar proBar = new ProgressBar(context);

		// 레이어 다이얼로그 세팅
		dialog.addContentView(proBar, params);
		dialog.show();
		return dialog;
	}
}
