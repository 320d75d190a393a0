// Stand-in for the Umeng push SDK's com.umeng.message.PushAgent (no registry serves the SDK).
// There is no push service: register() answers with the device token the run gives as the system
// property "stub.push.token" (a failure without it), and a run or test hands a message in with
// the static deliverMessage (to the registered message handler) or clickNotification (to the
// registered notification click handler).
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

public class PushAgent {

	private static PushAgent instance;

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String registrationId = "";
	private UmengMessageHandler messageHandler;
	private UmengNotificationClickHandler notificationClickHandler;

	private PushAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context);
		}
		return instance;
	}

	/**
	 * Hands a message to the message handler the app registered, as the push service would on
	 * its arrival. Does nothing before the app has registered a handler.
	 */
	public static void deliverMessage(UMessage msg) {
		PushAgent agent = instance;
		if (agent != null && agent.messageHandler != null) {
			agent.messageHandler.handleMessage(agent.context, msg);
		}
	}

	/**
	 * Hands a message to the notification click handler the app registered, as a tap on its
	 * notification would. Does nothing before the app has registered a handler.
	 */
	public static void clickNotification(UMessage msg) {
		PushAgent agent = instance;
		if (agent != null && agent.notificationClickHandler != null) {
			agent.notificationClickHandler.handleMessage(agent.context, msg);
		}
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public void onAppStart() {
	}

	/** The stand-in draws no notifications, so there is nothing to switch. */
	public void setNotificaitonOnForeground(boolean show) {
	}

	public void register(final IUmengRegisterCallback callback) {
		final String token = System.getProperty("stub.push.token");
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (token == null || token.length() == 0) {
					callback.onFailure("-1", "push service not available");
				} else {
					registrationId = token;
					callback.onSuccess(token);
				}
			}
		});
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		notificationClickHandler = handler;
	}
}
