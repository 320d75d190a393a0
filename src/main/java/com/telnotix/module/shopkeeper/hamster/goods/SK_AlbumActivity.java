/*
 * Lets the user edit a goods item's picture album. On create and on every resume it requests the
 * goods detail for the goods_id extra, and the detail response rebuilds pictureItems, the list
 * that the drag grid's AlbumAdapter shows. Grid taps, drags, the submit button and the delete
 * button are handled by separate listener classes given this activity. A replacement picture comes
 * from a gallery pick (request 1) or the fixed file goods_image.jpg (request 2), both passed to a
 * crop intent (request 3), whose output is decoded into the slot at currentIndex. onResponse
 * dispatches on each reply's API path.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ShopkeeperEditPictureDialog;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.component.request.GalleryRequest;
import com.telnotix.module.shopkeeper.component.request.GoodsRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.DragGridView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.adapter.AlbumAdapter;
import com.telnotix.module.shopkeeper.hamster.model.AlbumItem;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.hamster.model.PICTURE;
import com.telnotix.utils.UriUtils;
import com.meltarix.android.fydj.R;

import java.io.File;
import java.util.ArrayList;

public class SK_AlbumActivity extends BaseActivity implements ResponseListener {
    @BindView(R.id.goodsbasicinfo_topview)
    TelnoTixTopView goodsbasicinfoTopview;
    private DragGridView dragGridView;
    private Bitmap placeholderBitmap;
    private AlbumItem currentPicture;
    AlbumAdapter albumAdapter;
    @BindView(R.id.sk_album_bianji)
    LinearLayout sk_album_bianji;
    @BindView(R.id.sk_album_delete)
    ImageView sk_album_delete;

    ShopkeeperEditPictureDialog photoHelper;

    @BindView(R.id.sk_album_img)
    ImageButton sk_album_img;
    @BindView(R.id.sk_sumu)
    TextView sk_sumu;

    /**
     * Crop output location, chosen in startCrop and read back when the crop result (request 3)
     * arrives.
     */
    private Uri outputUri;
    private String imageFilePath;
    private Bitmap bitmap = null;
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Backs the AlbumAdapter. It is cleared and refilled in place so the adapter keeps seeing the
     * same list object, and its indexes match grid positions.
     */
    ArrayList<AlbumItem> pictureItems = new ArrayList<>();
    GalleryRequest topPresenter;
    boolean isDefault = false;
    /**
     * Slot being replaced, set by the last grid tap; it also names the crop output file.
     */
    int currentIndex;
    private GOODSDETAIL goodsDetail;
    private GoodsRequest goodsPresenter;
    /**
     * Server picture models copied from the latest goods detail; pictureItems is rebuilt from
     * them, one item per picture.
     */
    private ArrayList<PICTURE> pictures = new ArrayList<>();
    /**
     * Goods id from the goods_id extra, used for every detail request.
     */
    String goodsId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_album);
        // Must run after setContentView, since it finds the @BindView fields by id in the inflated
        // layout, and before initTopView, which uses goodsbasicinfoTopview.
        ButterKnife.bind(this);
        Resources r = getResources();
        placeholderBitmap = BitmapFactory.decodeResource(r, R.drawable.sk_img_albuimg);
        goodsId = getIntent().getStringExtra("goods_id");
        AppLogger.info("albumArr==" + pictures.size());
        initTopView();
        goodsPresenter = new GoodsRequest(this);
        goodsPresenter.addListener(this);
        topPresenter = new GalleryRequest(this);
        topPresenter.addListener(this);
        // The first detail request; onResume, which runs after onCreate, requests it again.
        goodsPresenter.requestGoodsDetailByToken(goodsId);
        dragGridView = (DragGridView) findViewById(R.id.dragGridView);
        AppLogger.info("fromPhotos==" + bitmaps.size());
        AppLogger.info("fromPhotos==" + pictureItems.size());
        // The adapter gets the pictureItems list itself, so later changes to it show after
        // notifyDataSetChanged.
        albumAdapter = new AlbumAdapter(SK_AlbumActivity.this, pictureItems);
        dragGridView.setAdapter(albumAdapter);
        dragGridView.setOnChangeListener(new AlbumDragListener(this));
        dragGridView.setOnItemClickListener(new AlbumItemClickListener(this));
        sk_album_bianji.setOnClickListener(new AlbumSubmitClickListener(this));
        sk_album_delete.setOnClickListener(new AlbumDeleteClickListener(this));
    }

    @Override
    public void initTopView() {
        super.initTopView();
        goodsbasicinfoTopview.setLeftType(3);
        // The left button finishes without calling setResult, so the caller gets RESULT_CANCELED;
        // the right button returns RESULT_OK with an empty intent.
        goodsbasicinfoTopview.setLeftText("取消", new OnClickListener() {
            @Override
            public void onClick(View v) {
                SK_AlbumActivity.this.finish();
            }
        });
        goodsbasicinfoTopview.setTitleText("编辑相册");
        goodsbasicinfoTopview.setRightType(11);
        goodsbasicinfoTopview.setRightText("完成", new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                SK_AlbumActivity.this.setResult(RESULT_OK, it);
                SK_AlbumActivity.this.finish();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns a picked image URI in data, 2 uses the fixed goods_image.jpg
        // file, and 3 is the crop started by startCrop.
        switch (requestCode) {
            case 1:
                AppLogger.info("fromPhotos==11");
                if (resultCode == RESULT_OK) {
                    AppLogger.info("fromPhotos==10");
                    if (data != null) {
                        AppLogger.info("fromPhotos==1");
                        startCrop(data.getData());
                        AppLogger.info("fromPhotos==2");
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    startCrop(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/goods_image.jpg")));
                }
                break;
            case 3:
                AppLogger.info("fromPhotos==5");
                if (resultCode == RESULT_OK) {
                    AppLogger.info("fromPhotos==6");
                    if (data != null) {
                        AppLogger.info("fromPhotos==7");
                        // The cropped image is read from the outputUri set in startCrop, not from
                        // data; data only has to be non-null.
                        imageFilePath = UriUtils.getPath(SK_AlbumActivity.this, outputUri);
                        AppLogger.info("imageFilePath==" + imageFilePath.toString());
                        // The new path and decoded bitmap go into the slot at currentIndex; for
                        // example, index 2 reads goods_image2.jpg.
                        pictureItems.get(currentIndex).setPath(imageFilePath);
                        setPictureBitmap(imageFilePath);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void startCrop(Uri uri) {
        AppLogger.info("fromPhotos==3");
        // Builds the crop intent for uri; its result comes back to onActivityResult with request
        // code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX and aspectY both set to 3 give a square crop, scaled to 150 by 150 pixels.
        intent.putExtra("aspectX", 3);//设置宽高比例
        intent.putExtra("aspectY", 3);
        intent.putExtra("outputX", 150);//设置输出大小
        intent.putExtra("outputY", 150);
        // The output file name carries currentIndex (index 0 gives goods_image0.jpg at the
        // external storage root), so currentIndex must be set before the crop starts.
        outputUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/goods_image" + currentIndex + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//输出图片格式
        startActivityForResult(intent, 3);
        AppLogger.info("fromPhotos==4");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the detail on each return to this screen, which rebuilds pictureItems from the
        // server list.
        goodsPresenter.requestGoodsDetailByToken(goodsId);
    }

    private void setPictureBitmap(String path) {
        // Two-pass decode: the first pass with inJustDecodeBounds only reads the image size, and
        // the second decodes pixels with inSampleSize set to the larger of the two ceil(side /
        // 600) ratios.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        //按 600 像素计算采样比例
        int outWidth = (int) Math.ceil(options.outWidth / 600.0);
        int outHeight = (int) Math.ceil(options.outHeight / 600.0);
        // For example, 1800 by 1200 gives ceil(3.0)=3 and ceil(2.0)=2, so inSampleSize is 3; an
        // image 600 pixels or less on both sides keeps the default and decodes at full size.
        if (outWidth > 1 || outHeight > 1) {
            if (outWidth >= outHeight) {
                options.inSampleSize = outWidth;
            } else {
                options.inSampleSize = outHeight;
            }
        }

        options.inJustDecodeBounds = false;
        Bitmap bitma = BitmapFactory.decodeFile(path, options);

        AppLogger.info("fromPhotos=33=" + pictureItems.size());
        // Only the entry at currentIndex gets the bitmap and thumb "1"; if currentIndex is outside
        // the list, nothing here changes.
        for (int i = 0; i < pictureItems.size(); i++) {
            if (i == currentIndex) {
                pictureItems.get(i).setBitmap(bitma);
                pictureItems.get(i).setThumb("1");
            }
        }

    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Each reply is handled by its API path; paths not listed are ignored.
        switch (path) {
            case "admin/goods/detail":
                if (result.getSucceed() == 1) {
                    goodsDetail = goodsPresenter.goodsDetail;

                    // Both lists are cleared before the refill, so a repeated detail reply
                    // (onCreate plus onResume) does not duplicate pictures.
                    pictures.clear();
                    pictureItems.clear();
                    pictures.addAll(goodsDetail.getPictures());

                    // Each picture becomes an AlbumItem with an empty path, the current isDefault
                    // flag, its image id and its thumb; add(i, ...) on the emptied list appends
                    // them in order.
                    for (int i = 0; i < pictures.size(); i++) {
                        currentPicture = new AlbumItem();
                        currentPicture.setPath("");
                        currentPicture.setDefault(isDefault);
                        currentPicture.setId(pictures.get(i).getImg_id());
                        if (i < pictures.size()) {
                            currentPicture.setThumb(pictures.get(i).getThumb());
                        } else {
                            currentPicture.setThumb("");
                        }
                        pictureItems.add(i, currentPicture);
                    }
                } else {
                    // On failure the lists keep their previous content; the adapter refresh below
                    // runs in both cases.
                    new MessageToast(this,result.getErrorDesc()).show();
                }

                albumAdapter.notifyDataSetChanged();
                break;
            case "admin/goods/gallery/add":
                if (result.getSucceed() == 1) {
                    // A successful gallery add returns RESULT_OK and closes the screen.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case "admin/goods/gallery/sort":
                // Sort success shows a centered toast and closes without setting a result; failure
                // shows the server error and stays open.
                if (result.getSucceed() == 1) {
                    MessageToast dialog = new MessageToast(SK_AlbumActivity.this, "保存成功");
                    dialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    dialog.show();
                    finish();
                } else {
                    MessageToast dialog = new MessageToast(SK_AlbumActivity.this, result.getErrorDesc());
                    dialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    dialog.show();
                }
                break;

            case "admin/goods/gallery/delete/batch":
                if (result.getSucceed()==1){
                    MessageToast dialog = new MessageToast(SK_AlbumActivity.this, "删除成功");
                    dialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    dialog.show();
                    // After a batch delete the photoHelper dialog is dismissed and the detail is
                    // refetched, so the grid drops the removed pictures through the detail branch
                    // above.
                    photoHelper.dismiss();
                    goodsPresenter.requestGoodsDetailByToken(goodsId);
                }else {
                    MessageToast dialog = new MessageToast(SK_AlbumActivity.this, result.getErrorDesc());
                    dialog.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    dialog.show();
                }
                break;

            case "admin/goods/gallery/delete":
                if (result.getSucceed() == 1) {
                    // A single delete marks the result OK and redraws the grid without refetching.
                    setResult(RESULT_OK);
                    albumAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
