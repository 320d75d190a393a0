/*
 * Form for creating or editing a goods item's name, price, stock and main picture. Existing goods
 * and category ids arrive through the intent in readIntent and prefill the form. The picture comes
 * from a picked or captured image that is cropped and previewed, and its path is submitted with
 * the form. The preview button validates the fields and sends an add when there is no goods id,
 * otherwise an update. A successful add opens SK_GoodsPreviewActivity with the returned goods; a
 * successful update returns RESULT_OK.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.EditPictureDialog;
import com.telnotix.module.shopkeeper.component.request.GoodsEditController;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity2;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.util.PriceUtil;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.UriUtils;
import com.meltarix.android.fydj.R;

import java.io.File;

/**
 * 基础商品详情
 */
public class SK_GoodsBasicInfoActivity extends BaseActivity2 implements ResponseListener {

    @BindView(R.id.goodsbasicinfo_topview)
    TelnoTixTopView goodsbasicinfoTopview;
    @BindView(R.id.et_goods_basicinfo_name)
    EditText etGoodsBasicinfoName;
    //预览
    @BindView(R.id.iv_goods_preview_main)
    ImageView ivGoodsPreviewMain;
    @BindView(R.id.et_goods_basicinfo_price)
    EditText etGoodsBasicinfoPrice;
    @BindView(R.id.et_goods_basicinfo_stock)
    EditText etGoodsBasicinfoStock;

    /**
     * Set only in readIntent; when it is null or has no goods id, submitting makes an add.
     */
    private GOODSDETAIL goodsDetail;

    /**
     * goodsName and goodsPrice are copied from the fields on each submit click, before
     * validateInput reads them.
     */
    private String goodsName;
    private String goodsPrice;
    /**
     * Sent with add and update; taken from the intent and replaced by the goods item's own values
     * when the form is prefilled.
     */
    private String categoryId;
    private String merchantCategoryId;

    private GoodsEditController submitRequest;

    /**
     * Path of the cropped picture; it stays null until a crop completes and is passed to add or
     * update as is.
     */
    private String imagePath;



    EditPictureDialog photoDialog;
    private Uri cropUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_goods_basic_info);
        ButterKnife.bind(this);
        initTopView();
        submitRequest = new GoodsEditController(this);
        submitRequest.addListener(this);
        // goodsDetail is only assigned in readIntent, so the form is prefilled only if that has
        // run before this point.
        if (goodsDetail != null) {
            fillForm();
        }
    }

    /**
     * Copies the goods item into the widgets and overrides the category ids read from the intent
     * with the item's own.
     */
    private void fillForm() {
        //商品预览图片加载
        ImageLoader2.getInstance().displayImage(ivGoodsPreviewMain, goodsDetail.getImg().getThumb());
        etGoodsBasicinfoName.setText(goodsDetail.getName());
        String priceN = String.valueOf(PriceUtil.parsePrice(goodsDetail.getShop_price()));
        etGoodsBasicinfoPrice.setText(priceN);
        etGoodsBasicinfoStock.setText(goodsDetail.getStock());
        categoryId = goodsDetail.getCategory_id();
        merchantCategoryId = goodsDetail.getMerchant_category_id();
    }

    /**
     * 表单验证
     */
    private boolean validateInput() {
        // Checks run in order, and the first failure shows its single toast: empty name, name
        // rejected by PriceUtils.isValidName, empty price. Stock is not checked.
        boolean validate = false;
        if (TextUtils.isEmpty(goodsName)) {
            new MessageToast(this, resources.getString(R.string.sk_goods_basic_info_goods_name)).show();
        } else if (!PriceUtils.isValidName(goodsName)) {
            new MessageToast(this, resources.getString(R.string.sk_goods_basic_info_goods_name_format)).show();
        } else if (TextUtils.isEmpty(goodsPrice)) {
            new MessageToast(this, resources.getString(R.string.sk_goods_basic_info_goods_price_tips)).show();
        } else {
            validate = true;
        }
        return validate;
    }

    //获取intent传递过来的值
    @Override
    public void readIntent() {
        // Category ids absent from the intent come back as null and stay so unless fillForm sets
        // them.
        Intent intent = getIntent();
        goodsDetail = (GOODSDETAIL) intent.getSerializableExtra("goods");
        categoryId = intent.getStringExtra("category_id");
        merchantCategoryId = intent.getStringExtra("merchant_category_id");
    }


    @Override
    public void initTopView() {
        super.initTopView();
        goodsbasicinfoTopview.setLeftBackImage(R.drawable.header_back_arrow, new BasicInfoFinishClickListener(this));
        goodsbasicinfoTopview.setTitleText(R.string.sk_goods_basic_info);
    }

    /**
     * Code 1 brings a picked image's Uri and code 2 a camera image in the fixed goods_image.jpg;
     * both go through cropImage, whose result returns as code 3. Anything but RESULT_OK is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        Uri uri = intent.getData();
                        cropImage(uri);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/goods_image.jpg")));
                }
                break;
            // The crop result is read from cropUri, not from the intent, which may be null; the
            // preview shows it while imagePath keeps it for submitting.
            case 3:
                if (resultCode == RESULT_OK) {
                    if (cropUri != null) {

                        imagePath = UriUtils.getPath(this, cropUri);
                        showPreviewImage(imagePath);

                    }
                }
                break;
        }
    }

    /**
     * 调用系统裁剪图片
     */
    public void cropImage(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 3);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        // Square 300 by 300 JPEG output goes to goods_image.jpg, the same file name request 2
        // reads the camera image from, so the crop output replaces that file.
        cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/goods_image.jpg");
        intent.putExtra("output", cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, 3);
    }

    /**
     * Handles only the add and update paths; an error shows the server's description and keeps the
     * form open.
     */
    @Override
    public void onResponse(String apiPath, String responseContent, ApiResult result) {
        switch (apiPath) {
            case "admin/goods/add":
                if (result.getSucceed() == 1) {
                    Intent intent = new Intent(this, SK_GoodsPreviewActivity.class);
                    intent.putExtra("goods", submitRequest.goodsDetail);
                    // finish only marks this activity to close, so the startActivity after it
                    // still opens the preview, and going back from the preview won't return to
                    // this form.
                    finish();
                    startActivity(intent);
                } else {
                    new MessageToast(this, result.getErrorDesc()).show();
                }
                break;
            case "admin/goods/update":
                if (result.getSucceed() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new MessageToast(this, result.getErrorDesc()).show();
                }
                break;
        }
    }

    /**
     * The picture view opens a dialog offering camera or gallery; the preview button reads the
     * fields and submits.
     */
    @OnClick({R.id.iv_goods_preview_main, R.id.btn_goods_basicinfo_preview})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goods_preview_main:
                //选择商品图片
                photoDialog = new EditPictureDialog(this);
                photoDialog.takePhotoText.setOnClickListener(new TakePhotoClickListener(this));
                photoDialog.fromPhotosText.setOnClickListener(new FromPhotosClickListener(this));
                photoDialog.show();
                break;
            case R.id.btn_goods_basicinfo_preview:
                goodsName = etGoodsBasicinfoName.getText().toString();
                goodsPrice = etGoodsBasicinfoPrice.getText().toString();
                String goodsStock = etGoodsBasicinfoStock.getText().toString();
                if (validateInput()) {
                    // An update needs a goods id; with no item, or with an empty id, the form is
                    // submitted as a new item.
                    if (goodsDetail == null || TextUtils.isEmpty(goodsDetail.getGoods_id())) {
                        submitRequest.addGoods(goodsName, categoryId,merchantCategoryId, goodsPrice, goodsStock, "goods_image", imagePath);
                    } else {
                        AppLogger.error("===mcat_id===" + merchantCategoryId);
                        submitRequest.updateGoods(goodsDetail.getGoods_id(), goodsName, categoryId,merchantCategoryId, goodsPrice, goodsStock, "goods_image", imagePath);
                    }
                }
                break;
        }
    }

    /**
     * Decodes the cropped file at path into the preview image; the sampling below applies the
     * larger ratio only when one exceeds 1.
     */
    private void showPreviewImage(String path) {
        //加载尺寸较大图
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int width = (int) Math.ceil(options.outWidth / 600);
        int height = (int) Math.ceil(options.outHeight / 600);
        if (width > 1 || height > 1) {
            if (width >= height) {
                options.inSampleSize = width;
            } else {
                options.inSampleSize = height;
            }
        }
        options.inJustDecodeBounds = false;
        Bitmap backgroundBitmap = BitmapFactory.decodeFile(path, options);
        ivGoodsPreviewMain.setImageBitmap(backgroundBitmap);
    }

}
