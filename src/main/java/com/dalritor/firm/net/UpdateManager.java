/*
 * Runs an app update from an UpdateBean. checkAppUpdate reads is_update and, when an update
 * exists, shows a dialog that cannot be cancelled if the update is forced. Confirming starts
 * download, which streams the package on a background thread into the app temp directory. Progress
 * is posted to the main thread through the Handler, and at the end it opens the system installer
 * or shows a failure toast.
 */
package com.dalritor.firm.net;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalritor.firm.R;
import com.dalritor.firm.bean.UpdateBean;
import com.dalritor.firm.utils.CommUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 软件升级：is_update为1时可选更新，为2时强制更新；确认后下载新版安装包并打开安装界面。
 */
public class UpdateManager {
	/**
	 * One shared instance, created with the class. Its Handler is bound to the main looper, so
	 * posted runnables may update views.
	 */
	private static UpdateManager updateManager = new UpdateManager();
	private Handler handler = new Handler(Looper.getMainLooper());

	public static UpdateManager getUpdateManager() {
		return updateManager;
	}

	/**
	 * @param isShowMsg 已是最新版本时是否提示
	 */
	public void checkAppUpdate(final Context context, final UpdateBean update, boolean isShowMsg) {
		// A missing bean, or any is_update other than 1 or 2, means no update. The toast shows
		// only when isShowMsg is true.
		if (update == null || (update.getIs_update() != 1 && update.getIs_update() != 2)) {
			if (isShowMsg) {
				CommUtils.showToast(context, "已是最新版本");
			}
			return;
		}
		boolean forced = update.getIs_update() == 2;
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("发现新版本 " + update.getApp_new_version())
				.setMessage(CommUtils.decode(update.getUpdate_content())).setCancelable(!forced)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download(context, update.getUpdate_url());
					}
				});
		// A forced update has no negative button and cannot be cancelled, so the dialog closes
		// only through the update button.
		if (!forced) {
			builder.setNegativeButton("以后再说", null);
		}
		builder.show();
	}

	private void download(final Context context, final String url) {
		View view = LayoutInflater.from(context).inflate(R.layout.update_progress, null);
		final ProgressBar progress = (ProgressBar) view.findViewById(R.id.update_progress);
		final TextView text = (TextView) view.findViewById(R.id.update_progress_text);
		((TextView) view.findViewById(R.id.update_progress_title)).setText("正在下载新版本");
		final Dialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).show();
		final File apk = new File(CommUtils.getAppTempDir(), "update.apk");
		new Thread() {
			@Override
			public void run() {
				boolean done = false;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// getContentLength returns -1 when the length is unknown, and the total > 0
					// check below then keeps the bar at 0. For example, 4096 of 16384 bytes gives
					// 25.
					final int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(apk);
					byte[] buf = new byte[8192];
					int len, count = 0;
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
						count += len;
						final int percent = total > 0 ? count * 100 / total : 0;
						handler.post(new Runnable() {
							@Override
							public void run() {
								progress.setProgress(percent);
								text.setText(percent + "%");
							}
						});
					}
					out.close();
					in.close();
					done = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local so the main-thread runnable can read the outcome.
				final boolean ok = done;
				handler.post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						if (ok) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
							// NEW_TASK lets the installer start even when context is not an
							// activity.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						} else {
							CommUtils.showToast(context, "下载失败，请稍后重试");
						}
					}
				});
			}
		}.start();
	}
}
