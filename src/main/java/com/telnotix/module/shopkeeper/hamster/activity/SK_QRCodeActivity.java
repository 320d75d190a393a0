/*
 * Shows a shop's name, logo and QR code image. The shop data comes from the "shop_info" intent
 * extra, or, if that extra is absent, from a ShopInfoHandler that reports back to this activity
 * through onResponse. On success, onResponse reads the handler's shopInfo field and binds it; on
 * failure it shows the error in a toast. When the shop has a QR code URL, long-pressing the QR
 * image hands off to SaveQRCodeLongClickListener. loadImage2 fetches an image into the caches for
 * QRCodeImageLoadingListener, and saveBitmap writes a bitmap to disk as a JPEG.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ShopInfoHandler;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.SHOPINFO;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SK_QRCodeActivity extends BaseActivity implements ResponseListener {
    @BindView(R.id.shop_qrcode_topview)
    TelnoTixTopView shopQrcodeTopview;
    @BindView(R.id.iv_shop_logo)
    CircleImage ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_shop_qrcode)
    ImageView ivShopQrcode;

    private ShopInfoHandler shopInfoRequest;
    SHOPINFO shopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_qrcode);
        // This must come after setContentView so the ids resolve, and before bindShopInfo, which
        // uses the bound fields.
        ButterKnife.bind(this);
        // A missing "shop_info" extra triggers a network load; the views stay unbound until
        // onResponse succeeds.
        shopInfo = (SHOPINFO) getIntent().getSerializableExtra("shop_info");
        if (shopInfo == null) {
            // The handler is kept in a field because onResponse later reads the loaded shop data
            // from it.
            shopInfoRequest = new ShopInfoHandler(this);
            shopInfoRequest.addListener(this);
            shopInfoRequest.loadShopInfo(session, shopApi);
        } else {
            bindShopInfo();
        }
    }

    /*绑定商铺信息*/
    private void bindShopInfo() {
        //标题栏
        shopQrcodeTopview.setLeftBackImage(R.drawable.header_back_arrow, new FinishQRCodeClickListener(this));
        // The title bar is set up before the null check, so even with no shop data the back arrow
        // and title still appear.
        shopQrcodeTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        shopQrcodeTopview.setTitleText(R.string.sk_shop_zxing);

        // After a successful load, shopInfo can still be null if the handler's field is null; in
        // that case only the title bar is set up.
        if (shopInfo != null) {
            tvShopName.setText(shopInfo.getSeller_name());
            ImageHelper.getInstance().displayImage2(ivShopLogo, shopInfo.getSeller_logo());
            // The long-press listener is attached only when the QR code URL is neither null nor
            // empty, so a shop without a code gets no long-press action.
            if (!TextUtils.isEmpty(shopInfo.getSeller_qrcode())) {
                ImageHelper.getInstance().displayImage2(ivShopQrcode, shopInfo.getSeller_qrcode());
                ivShopQrcode.setOnLongClickListener(new SaveQRCodeLongClickListener(this));
            }
        }
    }


    public void loadImage2(String imgUrl) {
        // The image is cached both on disk and in memory, and the loaded result is delivered to
        // QRCodeImageLoadingListener together with this activity.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true)
                .cacheInMemory(true).build();
        ImageLoader.getInstance().loadImage(imgUrl, options, new QRCodeImageLoadingListener(this));
    }

    /**
     * Writes the bitmap as the file picName inside the directory path and returns that File. An
     * IOException is only printed, so the File that comes back does not prove the write succeeded.
     */
    File saveBitmap(Bitmap bitmap, String picName, String path) {
        File mImageFile = null;
        try {
            File filePath = new File(path);
            // The result of mkdirs is not checked; if the directory still does not exist, the
            // IOException from createNewFile lands in the catch block.
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            mImageFile = new File(path, picName);
            // An existing file is reused as it is; FileOutputStream truncates it, so its old
            // content is replaced.
            if (!mImageFile.exists()) {
                mImageFile.createNewFile();
            }
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(mImageFile));
            // 100 is the highest JPEG quality setting, so the encoder discards as little detail as
            // possible.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mImageFile;
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Only the "admin/merchant/info" response is handled; any other path is ignored.
        switch (path) {
            case "admin/merchant/info":
                // A succeed value of 1 counts as success; any other value takes the error branch.
                if (result.getSucceed() == 1) {
                    // Shop data is read from the handler's field after success, not from response.
                    shopInfo = shopInfoRequest.shopInfo;
                    bindShopInfo();
                } else {
                    // The server's error description is shown as is in a toast.
                    MessageToast messageDialog = new MessageToast(this, result.getErrorDesc());
                    messageDialog.show();
                }
                break;

            default:
                break;
        }
    }
}
