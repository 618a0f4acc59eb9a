package com.secneo.mmb;

import android.app.Application;

/**
 * Stand-in for the app packer's loader. The packed build calls install() to unpack its classes
 * before the application starts; here the classes ship plain, so there is nothing to unpack.
 */
public class Helper {

	public static void install(Application application) {
	}
}
