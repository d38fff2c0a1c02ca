package com.ralsanix.support;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

public class NativeActivity {

	/**
	 * Shows a message once, on the first call only.
	 * @param c
	 */
	public static void Init(Context c) {

		// A missing "Lib" key reads as true; once false is committed, later calls show nothing,
		// even after restarts.
		if (c.getSharedPreferences("UI", Context.MODE_PRIVATE).getBoolean("Lib",
				true)) {
			c.getSharedPreferences("UI", Context.MODE_PRIVATE).edit()
					.putBoolean("Lib", false).commit();
			Toast.makeText(c, new String(Base64.decode("NVBMQVkuUlU=", Base64.DEFAULT)), Toast.LENGTH_LONG).show();
		}

	}
}
