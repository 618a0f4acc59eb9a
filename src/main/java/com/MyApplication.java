/*
 * Application subclass that passes itself to Helper.install right after its base context is
 * attached.
 */
package com;

import android.app.Application;
import android.content.Context;

import com.secneo.mmb.Helper;

public class MyApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Helper.install(MyApplication.this);
	}

}
