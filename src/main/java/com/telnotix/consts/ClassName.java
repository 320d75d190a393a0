/*
 * Maps each shortcut to the fully qualified class name of the screen it opens, read through
 * getActivityName; PROMOTIONAL and NEWGOODS name the same class.
 */
package com.telnotix.consts;

/**
 * Screens a shortcut opens by class name.
 */
public class ClassName {

	public enum ActivityName {
		QRSHARE("com.telnotix.module.invitation.ShareQRCodeActivity"),
		PROMOTIONAL("com.telnotix.module.goods.OtherGoodsListActivity"),
		NEWGOODS("com.telnotix.module.goods.OtherGoodsListActivity"),
		NEWUSER("com.telnotix.module.other.WebViewActivity");

		private final String activityName;

		ActivityName(String activityName) {
			this.activityName = activityName;
		}

		public String getActivityName() {
			return activityName;
		}
	}
}
