// Stand-in for the Umeng social SDK's com.umeng.socialize.utils.BitmapUtils (no registry serves
// the SDK); the app only constructs it, so it has no members.
package com.umeng.socialize.utils;

public class BitmapUtils {
}
