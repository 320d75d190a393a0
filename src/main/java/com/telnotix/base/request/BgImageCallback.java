/*
 * Handles the result of the background image download started by ShopRequest.downloadBgImage. On
 * success it stores the length measured earlier by fetchImageLength under config/bitmap_bg_length;
 * on cancel it shows a toast, and on error it only logs.
 */
package com.telnotix.base.request;

import android.widget.Toast;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.x;

import com.telnotix.utils.DebugLog;
import com.telnotix.utils.SpUtils;

class BgImageCallback implements Callback.CommonCallback<File> {
    final ShopRequest request;
    final int length;

    BgImageCallback(ShopRequest request, int length) {
        this.request = request;
        this.length = length;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        Toast.makeText(x.app(), "cancelled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        DebugLog.info("===============下载logbg图片失败====="+ex.getMessage());
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(File result) {
        // A failed or cancelled download leaves the old value, so the next shop/config reply can
        // see the same mismatch and download again.
        SpUtils.putInt(this.request.context, "config", "bitmap_bg_length",this.length);
        DebugLog.info("===============下载logbg图片成功");
    }
}
