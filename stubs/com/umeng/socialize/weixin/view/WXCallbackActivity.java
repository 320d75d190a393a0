// Stand-in for the Umeng social SDK's com.umeng.socialize.weixin.view.WXCallbackActivity (no
// registry serves the SDK): the screen the WeChat client calls back after a share or sign-in.
// No WeChat client answers the stand-ins, so a call that does arrive has nothing to deliver and
// the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
