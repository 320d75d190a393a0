// Stand-in for the Umeng push SDK's UmengMessageHandler (no registry serves the SDK): receives
// the messages PushAgent.deliverMessage hands over. A custom message goes on to
// dealWithCustomMessage; a notification message is not drawn by the stand-in.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

	public void handleMessage(Context context, UMessage msg) {
		if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
			dealWithCustomMessage(context, msg);
		}
	}

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}
}
