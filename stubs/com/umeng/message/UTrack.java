// Stand-in for the Umeng push SDK's UTrack (no registry serves the SDK): click statistics go to
// the push service, which the stand-in has none of, so tracking records nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

	private static final UTrack INSTANCE = new UTrack();

	public static UTrack getInstance(Context context) {
		return INSTANCE;
	}

	public void trackMsgClick(UMessage msg) {
	}
}
