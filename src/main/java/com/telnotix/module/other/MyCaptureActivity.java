/*
 * Scans codes with the camera through the zxing-based parent activity and routes each decoded
 * text. Goods links open goods detail, category links open the shop list, and texts containing
 * "qrcode=EC" open a login page in a web view. Anything else opens as a plain web page. Every scan
 * is also added to the scan history with a type label, and initTopView runs after setContentView
 * because it looks up the top bar in that layout.
 */
package com.telnotix.module.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;

import cn.itguy.zxingportrait.CaptureActivity;
import cn.itguy.zxingportrait.view.ViewfinderView;

import com.telnotix.base.model.StringTriple;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.goods.GoodsDetailActivity;
import com.telnotix.module.other.adapter.ScanHistory;
import com.telnotix.module.shops.ShopsListActivity;
import com.meltarix.android.fydj.R;
import com.google.zxing.Result;

public class MyCaptureActivity extends CaptureActivity {

    private ScanHistory scanHistory;
    /**
     * Compared against the lowercased scan text, so both prefixes must stay lower case to match.
     */
    private final String goodsUrlPrefix = "https://www.shop.example/goods.php?id=";
    private final String categoryUrlPrefix = "https://www.shop.example/category.php?id=";

    protected final int backIcon = R.drawable.header_back_arrow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_capture);
        initTopView();
    }

    public void initTopView() {
        TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.capture_topview);
        topView.setTitleType(TelnoTixTopView.TitleType.TEXT);
        topView.setTitleText(R.string.function_qrcode);
        topView.setLeftBackImage(backIcon, new MyCaptureBackListener(this));

        topView.setRightType(11);
        topView.setRightText(R.string.sweep_history, new MyCaptureHistoryListener(this));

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
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        beepManager.playBeepSoundAndVibrate();
        String text = result.getText();
        // The lowercased copy is used only for the prefix tests; the original text is what gets
        // opened and stored.
        handleScanResult(text.toLowerCase(), text);
    }

    @Override
    public void finish() {
        // The animation is set before super.finish, so every exit path, including the back key,
        // slides out.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        super.finish();
    }

    /**
     * 监听手机Back按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            // After finish, the key still goes on to the parent handler.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleScanResult(String lowerCaseText, String text) {
        // First holds the type label and second the raw scanned text; the triple goes into history
        // after whichever screen is opened.
        StringTriple triple = new StringTriple();
        triple.setSecond(text);
        // indexOf returning 0 means the text starts with the prefix.
        if (lowerCaseText.indexOf(goodsUrlPrefix) == 0) {
            triple.setFirst("商品详情");
            openGoodsDetail(text);
        } else if (lowerCaseText.indexOf(categoryUrlPrefix) == 0) {
            triple.setFirst("商品列表");
            openCategoryList(text);
        } else {
            triple.setFirst("链接");
            // This test runs on the original text, so it is case-sensitive.
            if (text.contains("qrcode=EC")) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", text);
                intent.putExtra("title", "扫码登录");
                startActivity(intent);
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else {
                openWebPage(text);
            }
        }
        scanHistory.add(triple);
    }

    public void openGoodsDetail(String text) {
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        // Removes the prefix to leave the id: the goods prefix followed by 42 gives goods_id "42".
        intent.putExtra("goods_id", text.replace(goodsUrlPrefix, ""));
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void openCategoryList(String text) {
        Intent intent = new Intent(this, ShopsListActivity.class);
        // Removes the category prefix the same way to leave category_id.
        intent.putExtra("category_id", text.replace(categoryUrlPrefix, ""));
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public void openWebPage(String text) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", text);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
