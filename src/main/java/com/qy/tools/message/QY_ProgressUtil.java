/*
 * Shows and hides indeterminate progress dialogs for the caller.
 */
package com.qy.tools.message;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class QY_ProgressUtil {

	/**
	 * 显示可取消的进度框
	 */
	public static ProgressDialog showByString(Activity activity, String msg, DialogInterface.OnCancelListener listener) {
		// Indeterminate and cancelable, so the back key cancels the dialog and runs the listener.
		return ProgressDialog.show(activity, null, msg, true, true, listener);
	}

	/**
	 * dialog可以为null
	 */
	public static void dismiss(ProgressDialog dialog) {
		// Only a dialog still showing is dismissed, so a second call does nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
