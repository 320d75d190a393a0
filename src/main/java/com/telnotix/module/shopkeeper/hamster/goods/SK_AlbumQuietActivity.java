/*
 * Shows a goods item's picture album as a grid and lets the merchant add pictures by cropping an
 * image and uploading it. Goods detail is requested by the id passed in the intent, on create and
 * again on every resume. Each detail response rebuilds the pictures and albumItems lists, which
 * the grid adapter shares by reference. Picked or captured images come back through
 * onActivityResult, pass through the system crop activity, and the cropped file is uploaded to the
 * gallery. A successful upload decodes that file into the selected slot and requests detail again.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.EditPictureDialog;
import com.telnotix.module.shopkeeper.component.request.GalleryRequest;
import com.telnotix.module.shopkeeper.component.request.GoodsRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.AlbumImageAdapter;
import com.telnotix.module.shopkeeper.hamster.model.AlbumItem;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.hamster.model.PICTURE;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.utils.UriUtils;
import com.meltarix.android.fydj.R;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看相册
 */
public class SK_AlbumQuietActivity extends BaseActivity implements ResponseListener {
    @BindView(R.id.goodsbasicinfo_topview)
    TelnoTixTopView goodsbasicinfoTopview;
    @BindView(R.id.albumGridView)
    GridView albumGridView;

    ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * The list handed to the adapter; it is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing it after notifyDataSetChanged.
     */
    ArrayList<AlbumItem> albumItems = new ArrayList<AlbumItem>();
    /**
     * Pictures from the latest detail response; its size decides how many grid slots are built.
     */
    ArrayList<PICTURE> pictures = new ArrayList<PICTURE>();
    private Bitmap placeholderBitmap;
    /**
     * Number of grid slots built from the last detail response: the picture count, plus one empty
     * slot while fewer than six pictures exist.
     */
    private int picCount;
    EditPictureDialog photoDialog;
    /**
     * Slot that the crop output file name and the decoded upload bitmap are tied to.
     */
    int selectedIndex;

    /**
     * File the crop activity writes to; request 3 reads the image from here.
     */
    private Uri cropUri;
    /**
     * Path of the last cropped file, set when the crop returns and read again when the upload
     * succeeds.
     */
    private String imagePath;

    private AlbumItem currentItem;

    private AlbumImageAdapter adapter;
    private GalleryRequest galleryUploader;
    private GoodsRequest goodsDetailRequest;
    private GOODSDETAIL goodsDetail;
    String goodsId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_album_quiet);
        // Views must be bound before initTopView and the adapter setup below use them.
        ButterKnife.bind(this);

        //初始化占位图标
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sk_img_albuimg);
        //传递值
        goodsId = getIntent().getStringExtra("goods_id");

        initTopView();
        // Listeners are added before the first request is sent so its response reaches onResponse.
        // Together with onResume, this start sends two detail requests; that does no harm because
        // each response clears the lists before refilling them.
        goodsDetailRequest = new GoodsRequest(this);
        goodsDetailRequest.addListener(this);
        galleryUploader = new GalleryRequest(this);
        galleryUploader.addListener(this);
        goodsDetailRequest.requestGoodsDetailByToken(goodsId);

        AppLogger.info("fromPhotos==" + bitmaps.size());
        AppLogger.info("fromPhotos==" + albumItems.size());
        //设置适配器
        adapter = new AlbumImageAdapter(this,albumItems);
        albumGridView.setAdapter(adapter);
        albumGridView.setOnItemClickListener(new AlbumQuietItemClickListener(this));

    }

    /**
     * Sets the back arrow, the title and an edit action on the top bar; the literal title set
     * after the resource title is the one shown.
     */
    @Override
    public void initTopView() {
        super.initTopView();
        goodsbasicinfoTopview.setLeftBackImage(R.drawable.header_back_arrow,new AlbumQuietFinishClickListener(this));
        goodsbasicinfoTopview.setTitleText(R.string.sk_goodsdetail_preview);
        goodsbasicinfoTopview.setRightType(11);
        goodsbasicinfoTopview.setTitleText("相册");
        goodsbasicinfoTopview.setRightText("编辑", new AlbumQuietOpenAlbumListener(this));

    }

    /**
     * Back is consumed and reports RESULT_OK so the caller reloads; other keys reach the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Routes three request codes in sequence. Code 1 carries a picked image's Uri in data, and
     * code 2 means a camera image was written to the fixed file goods_image.jpg on external
     * storage. Both are passed to cropImage, whose result comes back as code 3 and is uploaded.
     * Results other than RESULT_OK, and code 1 with null data, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                AppLogger.info("fromPhotos==" + 11);
                if (resultCode == RESULT_OK) {
                    AppLogger.info("fromPhotos==" + 10);
                    if (data != null) {
                        AppLogger.info("fromPhotos==" + 1);
                        Uri uri = data.getData();
                        cropImage(uri);
                        AppLogger.info("fromPhotos==" + 2);
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/goods_image.jpg")));
                    return;
                }
                break;
            // Request 3 is the crop result; the image is read from cropUri, not from data, which
            // may be null.
            case 3:
                AppLogger.info("fromPhotos==" + 5);
                if (resultCode == RESULT_OK) {
                    AppLogger.info("fromPhotos==" + 6);
                    if (cropUri != null) {
                        ArrayList<String> images = new ArrayList<String>();
                        AppLogger.info("fromPhotos==" + 7);
                        imagePath = UriUtils.getPath(this, cropUri);
                        images.add(imagePath);
                        galleryUploader.addGallery(goodsId,images);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the system crop activity on uri for a square 150 by 150 JPEG. The output file is
     * named after selectedIndex, e.g. slot 2 writes goods_image2.jpg, so slots don't share one
     * file. The result returns under request code 3.
     */
    private void cropImage(Uri uri) {
        AppLogger.info("fromPhotos==" + 3);
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，1：1
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 3);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);

        cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/goods_image" + selectedIndex + ".jpg");
        intent.putExtra("output", cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, 3);
        AppLogger.info("fromPhotos==" + 4);
    }

    /**
     * Decodes the file at path and stores the bitmap on the albumItems entry whose index equals
     * selectedIndex; if selectedIndex is outside the list, no item changes.
     */
    private void loadSampledBitmap(String path) {
        //加载尺寸较大图
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int width = (int) Math.ceil(options.outWidth / 600);
        int height = (int) Math.ceil(options.outHeight / 600);
        // The larger of the two ratios becomes inSampleSize only when one exceeds 1; otherwise the
        // decoder's default is used.
        if (width > 1 || height > 1) {
            if (width >= height) {
                options.inSampleSize = width;
            } else {
                options.inSampleSize = height;
            }
        }
        options.inJustDecodeBounds = false;
        Bitmap backgroundBitmap = BitmapFactory.decodeFile(path, options);
        AppLogger.info("fromPhotos=33=" + albumItems.size());

        for (int i = 0; i < albumItems.size(); i++) {
            if (i == selectedIndex) {
                albumItems.get(i).setBitmap(backgroundBitmap);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Detail is requested on each resume, so the grid is rebuilt from the server every time
        // the screen comes back to the foreground.
        goodsDetailRequest.requestGoodsDetailByToken(goodsId);
    }

    @Override
    public void onResponse(String apiPath, String responseContent, ApiResult result) {
        switch (apiPath) {
            /**
             * 添加相册
             */
            case "admin/goods/gallery/add":
                // On a successful upload the cropped file is shown in its slot at once and detail
                // is requested again. That response rebuilds every slot from the server with the
                // placeholder bitmap.
                if (result.getSucceed() == 1) {
                    //加载尺寸较大图
                    loadSampledBitmap(imagePath);
                    adapter.notifyDataSetChanged();

                    goodsDetailRequest.requestGoodsDetailByToken(goodsId);

                }
                break;
            /**
             * 删除相册
             */
            case "admin/goods/gallery/delete":
                if (result.getSucceed() == 1) {
                    // Sets RESULT_OK for the caller; the lists themselves are not changed here,
                    // only refreshed.
                    setResult(RESULT_OK);
                    adapter.notifyDataSetChanged();
                }
                break;
            case "admin/goods/detail":
                if (result.getSucceed() == 1) {
                    goodsDetail = goodsDetailRequest.goodsDetail;
                    // Both lists are cleared first so repeated detail responses, such as those
                    // from onCreate and onResume, don't append duplicates.
                    pictures.clear();
                    albumItems.clear();
                    pictures.addAll(goodsDetail.getPictures());
                    AppLogger.info("albumArr==" + pictures.size());

                    // For example, 4 pictures give 5 slots, the last with an empty thumb as the
                    // place to add one; 6 or more pictures give exactly that many slots, so no add
                    // slot appears.
                    if (pictures.size() < 6) {
                        picCount = pictures.size() + 1;
                    } else {
                        picCount = pictures.size();
                    }

                    for (int j = 0; j < picCount; j++) {
                        currentItem = new AlbumItem();
                        // Every slot starts with the placeholder bitmap and an empty path; only
                        // the thumb differs between picture slots and the add slot.
                        currentItem.setBitmap(placeholderBitmap);
                        currentItem.setPath("");
                        if (j < pictures.size()) {
                            currentItem.setThumb(pictures.get(j).getThumb());
                        } else {
                            currentItem.setThumb("");
                        }
                        albumItems.add(j, currentItem);
                    }
                } else {
                    new MessageToast(this, result.getErrorDesc()).show();
                }
                // Runs after success and failure alike; on failure the lists are untouched, so the
                // grid shows what it held before.
                adapter.notifyDataSetChanged();
                break;
        }
    }

}
