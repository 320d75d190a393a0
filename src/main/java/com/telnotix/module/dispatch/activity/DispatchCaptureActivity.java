/*
 * Portrait barcode scanner screen. The base capture class delivers each decoded result to
 * handleDecode, which beeps, makes a lower-cased copy of the text and passes both copies to
 * handleScanResult. That method routes on the text's prefix: goods URLs open the goods detail
 * screen, category URLs open the shop list, text containing "qrcode=EC" opens a web view titled
 * for scan login, and anything else goes to the router. Each scan, whatever its route, is also
 * added to the scan history singleton that is fetched while the top bar is built.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;

import cn.itguy.zxingportrait.BaseCaptureActivity;
import cn.itguy.zxingportrait.view.ViewfinderView;

import com.telnotix.base.model.StringTriple;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.telnotix.module.other.WebViewActivity;
import com.telnotix.module.other.adapter.ScanHistory;
import com.telnotix.module.shops.ShopsListActivity;
import com.telnotix.utils.router.ActivityRouter;
import com.meltarix.android.fydj.R;

public class DispatchCaptureActivity extends BaseCaptureActivity {

    /**
     * 商品详情链接前缀
     */
    private final String goodsUrlPrefix = "https://www.shop.example/goods.php?id=";

    /**
     * 商品分类链接前缀
     */
    private final String categoryUrlPrefix = "https://www.shop.example/category.php?id=";
    /**
     * 返回键图标
     */
    protected final int backIconRes = R.drawable.header_back_arrow;
    /**
     * Set in initTopView during onCreate. handleScanResult writes every scan to it, so it has to
     * be assigned before a result can be handled.
     */
    private ScanHistory scanHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dispatch_act_capture);
        // initTopView looks views up by id, so it has to run after setContentView has inflated the
        // layout.
        initTopView();
    }

    /**
     * 头部
     */
    public void initTopView() {
        TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.capture_topview);
        topView.setTitleType(TelnoTixTopView.TitleType.TEXT);
        topView.setTitleText(R.string.dispatch_receive_product);
        topView.setLeftBackImage(backIconRes, new CaptureFinishListener(this));
        topView.setRightType(12);
        topView.setRightImage(R.drawable.dispatch_icon_scan_history, new ScanHistoryClickListener(this));

        scanHistory = ScanHistory.getInstance(this);
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return (ViewfinderView) findViewById(R.id.viewfinder_view);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    @Override
    public void handleDecode(com.google.zxing.Result rawResult, Bitmap barcode, float scaleFactor) {
        beepManager.playBeepSoundAndVibrate();
        final String rawStr = rawResult.getText();
        // The lower-cased copy is used only for matching against the prefixes. The raw text keeps
        // its case for the ids and links that are passed on.
        String sourceStr = rawStr.toLowerCase();
        handleScanResult(sourceStr, rawStr);
    }

    @Override
    public void finish() {
        // The transition is set before super.finish so that the slide-left animation plays when
        // this screen closes.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the slide-left animation, and the event is still passed on to
        // super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理扫描结果
     *
     * @param sourceStr 源字符串（转为小写）
     * @param rawStr    扫描结果
     */
    public void handleScanResult(String sourceStr, String rawStr) {
        StringTriple scanHistoryModel = new StringTriple();
        scanHistoryModel.setSecond(rawStr);
        if (sourceStr.indexOf(goodsUrlPrefix) == 0) {
            scanHistoryModel.setFirst("商品详情");
            openGoodsDetail(rawStr);
        } else if (sourceStr.indexOf(categoryUrlPrefix) == 0) {
            scanHistoryModel.setFirst("商品列表");
            openCategory(rawStr);
        } else {
            // 扫码登录
            scanHistoryModel.setFirst("链接");
            // This check is case-sensitive and runs on the raw text. Login links go straight to
            // WebViewActivity with "url" and "title" extras instead of through the router.
            if (rawStr.contains("qrcode=EC")) {
                Intent intent = new Intent(DispatchCaptureActivity.this, WebViewActivity.class);
                intent.putExtra("url", rawStr);
                intent.putExtra("title", "扫码登录");
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else {
                openLink(rawStr);
            }

        }
        // The history entry holds the label in first and the raw scanned text in second. It is
        // added after the navigation for the scan has been started.
        scanHistory.add(scanHistoryModel);
    }

    /**
     * 打开商品详情（扫描商品二维码后）
     */
    public void openGoodsDetail(String goodsUrl) {
        Intent intent = new Intent(DispatchCaptureActivity.this, GoodsDetailActivity.class);
        // The id is whatever text is left once the prefix is removed. replace strips every
        // occurrence of the prefix, not only the leading one, so "...goods.php?id=42" becomes
        // "42".
        intent.putExtra("goods_id", goodsUrl.replace(goodsUrlPrefix, ""));
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 打开商品分类（扫描分类列表二维码后）
     */
    public void openCategory(String categoryUrl) {
        Intent intent = new Intent(DispatchCaptureActivity.this, ShopsListActivity.class);
        intent.putExtra("category_id", categoryUrl.replace(categoryUrlPrefix, ""));
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 打开自定义链接（扫描二维码后）
     */
    public void openLink(String link) {
        // The link and this activity as context are handed to the ActivityRouter singleton.
        // Nothing further happens here, whatever openUrl returns.
        if (ActivityRouter.getInstance().openUrl(this, link)) {
            return;
        }
    }
}
