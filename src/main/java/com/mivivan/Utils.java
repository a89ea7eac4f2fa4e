package com.mivivan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Utils {

	/**
	 * GETs the url off the main thread, then sends the handler a message ("what" given) whose data
	 * holds the reply text under "value"; a failed request replies with its error.
	 */
	public static void getReturnData(final Handler handler, final String url, final int what) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String reply;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// An HTTP error status throws here too, so it becomes an "error: " reply like
					// a dropped connection.
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
					}
					in.close();
					// Decoded only once the whole body is in, so a UTF-8 character split across
					// two 1024-byte reads stays whole.
					reply = out.toString("UTF-8");
				} catch (IOException e) {
					reply = "error: " + e;
				}
				// Sent on success and failure alike, so the handler always gets one message.
				Message msg = handler.obtainMessage(what);
				Bundle data = new Bundle();
				data.putString("value", reply);
				msg.setData(data);
				handler.sendMessage(msg);
			}
		}).start();
	}
}
