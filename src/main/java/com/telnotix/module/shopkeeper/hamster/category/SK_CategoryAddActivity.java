/*
 * Screen for creating a category or editing one, with edit mode chosen by a nonzero category id
 * from the intent. For an edit it fetches the detail through the request object, merchant or
 * regular by account type, and fills the form in onResponse; for a new one it fills the form
 * straight from the passed detail. Clicks start sub-screens for image capture, parent choice and
 * goods moving, and onActivityResult routes their results by request code back into the form
 * state. Save validates name and parent, then sends add or update, and a successful reply sets
 * RESULT_OK and closes the screen.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.EditPictureDialog;
import com.telnotix.module.shopkeeper.component.request.CategoryRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity2;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.CATEGORY_DETAIL;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.UriUtils;
import com.meltarix.android.fydj.R;

import java.io.File;

public class SK_CategoryAddActivity extends BaseActivity2 implements ResponseListener{
	@BindView(R.id.goodscategory_topview)
	TelnoTixTopView goodscategoryTopview;
	@BindView(R.id.et_category_name)
	EditText etCategoryName;
	@BindView(R.id.iv_category_main)
	ImageView ivCategoryMain;
	@BindView(R.id.tv_category_parent)
	TextView tvCategoryParent;
	@BindView(R.id.tv_category_goods_num)
	TextView tvCategoryGoodsNum;
	@BindView(R.id.ll_category_goods_part)
	LinearLayout llCategoryGoodsPart;
	@BindView(R.id.tv_category_parent_title)
	TextView tvCategoryParentTitle;
	@BindView(R.id.cb_category_set_parent_top)
	CheckBox cbCategorySetParentTop;

	/**
	 * Nonzero means edit mode: it picks the title, the initial detail request, whether the goods
	 * row shows and whether save calls update or add.
	 */
	private int categoryId;
	/**
	 * Replaced by the "category" intent extra in readIntent, so it is null if the caller did
	 * not pass one.
	 */
	private CATEGORY_DETAIL categoryDetail = new CATEGORY_DETAIL();
	/**
	 * Parent chain handed to and returned from the parent picker; seeded from the loaded detail's
	 * category list in onResponse.
	 */
	private CATEGORY_DETAIL parentDetail = new CATEGORY_DETAIL();

	private String inputName;
	private CategoryRequest categoryRequest;

	/**
	 * Id of the last entry in the parent chain, set by showCategory or the picker result; 0 means
	 * no parent, which validate rejects unless parentTop is set.
	 */
	private int parentId;

	/**
	 * Path of the cropped image, null until a crop completes; sent with save under the
	 * category_image field.
	 */
	private String imagePath;
	EditPictureDialog photoDialog;
	/**
	 * Crop target, set in startCrop before the crop screen starts so the code 3 result can read it
	 * back.
	 */
	private Uri cropOutputUri;
	/**
	 * True while the top-level checkbox is checked; the parent picker is then blocked and validate
	 * accepts parentId 0.
	 */
	boolean parentTop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_category_add);
		ButterKnife.bind(this);

		initTopView();

		categoryRequest = new CategoryRequest(this);
		// Registered before any request is sent so every reply reaches onResponse.
		categoryRequest.addListener(this);

		// categoryId is already set here, so readIntent must have run before onCreate reaches
		// this line.
		if (categoryId != 0) {
			if (CartCountNotifier.accountType == 1) {
				categoryRequest.requestMerchantCategoryDetail(categoryId);
			} else {
				categoryRequest.requestCategoryDetail(categoryId);
			}
		} else {
			// A new category needs no detail request, so the form is filled at once from the
			// passed detail.
			showCategory();
		}
	}

	/**
	 * 展示分类信息
	 */
	private void showCategory() {
		// 图片
		if (!TextUtils.isEmpty(categoryDetail.getCategory_image())) {
			ImageLoader2.getInstance().displayImage(ivCategoryMain, categoryDetail.getCategory_image());
		}
		// 分类名
		if (!TextUtils.isEmpty(categoryDetail.getCategory_name())) {
			etCategoryName.setText(categoryDetail.getCategory_name());
		}
		// 父级分类
		StringBuilder sb = new StringBuilder();
		// Joins chain names with '>' and takes the last entry's id as the parent; e.g. entries
		// A(3) and B(7) give text A>B and parentId 7. An empty chain leaves the text empty and
		// parentId unchanged.
		for (int i = 0; i < categoryDetail.getCategory().size(); i++) {
			sb.append(categoryDetail.getCategory().get(i).getCat_name());
			if (i != categoryDetail.getCategory().size() - 1) {
				sb.append(">");
			} else {
				parentId = categoryDetail.getCategory().get(i).getCat_id();
			}
		}
		tvCategoryParent.setText(sb.toString());
		// 商品数量
		if (categoryId != 0) {
			llCategoryGoodsPart.setVisibility(View.VISIBLE);
			String goodsNum = resources.getString(R.string.sk_category_move_goods_num)
					.replace("#replace#", categoryDetail.getGoods_count());
			tvCategoryGoodsNum.setText(goodsNum);
		} else {
			llCategoryGoodsPart.setVisibility(View.GONE);
		}
		// 设为一级分类
		cbCategorySetParentTop.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					tvCategoryParentTitle.setVisibility(View.INVISIBLE);
					tvCategoryParent.setText("");
					parentTop = true;
				} else {
					tvCategoryParentTitle.setVisibility(View.VISIBLE);
					parentTop = false;
				}
			}
		});
	}

	@OnClick({R.id.iv_category_main, R.id.ll_category_parent, R.id.ll_category_goods, R.id.btn_category_save})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_category_main:
			// Request code 2 is the camera and 1 the gallery; both results go through startCrop.
			// The camera writes to category_image.jpg on external storage, the same file the code
			// 2 result reads back.
			photoDialog = new EditPictureDialog(this);
			photoDialog.takePhotoText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					photoDialog.dismiss();
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "category_image.jpg")));
					intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
					startActivityForResult(intent, 2);
				}
			});
			photoDialog.fromPhotosText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					photoDialog.dismiss();
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
					photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
					startActivityForResult(photoPickerIntent, 1);
				}
			});
			photoDialog.show();
			break;
		case R.id.ll_category_parent:
			// Ignored while parentTop is set. The current chain goes to the picker, which returns
			// the chosen chain under the same 'category' key for code 1002.
			if (!parentTop) {
				// 更改所属的一级分类
				Intent intentParent = new Intent(this, SK_CategoryParentActivity.class);
				intentParent.putExtra("category", parentDetail);
				startActivityForResult(intentParent, 1002);
			}
			break;
		case R.id.ll_category_goods:
			// 移动商品
			Intent intentGood = new Intent(this, SK_CategoryMoveGoodsActivity.class);
			// A RESULT_OK for code 1001 reloads the detail so the goods count refreshes.
			intentGood.putExtra("category_id", categoryDetail.getCategory_id());
			intentGood.putExtra("category_name", categoryDetail.getCategory_name());
			startActivityForResult(intentGood, 1001);
			break;
		case R.id.btn_category_save:
			// 保存
			inputName = etCategoryName.getText().toString();
			// Each of the four calls sends the fixed value 1 and the field name category_image;
			// imagePath stays null when no image was cropped.
			if (validate()) {
				if (categoryId != 0) {
					if (CartCountNotifier.accountType == 1) {
						categoryRequest.updateMerchantCategory(categoryId, inputName, parentId, 1, parentTop, "category_image", imagePath);
					}else{
						categoryRequest.updateCategory(categoryId, inputName, parentId, 1, parentTop, "category_image", imagePath);
					}
				}else{
					if (CartCountNotifier.accountType == 1) {
						categoryRequest.addMerchantCategory(inputName, parentId, 1, parentTop, "category_image", imagePath);
					}else{
						categoryRequest.addCategory(inputName, parentId, 1, parentTop, "category_image", imagePath);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 根据路径加载图片
	 * 
	 * @param path
	 */
	private void loadImage(String path) {
		int width = 600;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Sample size takes the larger per-axis ratio when either exceeds 1; e.g. ratios 3 and 2
		// give inSampleSize 3, while ratios 1 and 1 leave the default.
		int scwidth = (int) Math.ceil(options.outWidth / width);
		int scheight = (int) Math.ceil(options.outHeight / width);
		if (scwidth > 1 || scheight > 1) {
			if (scwidth >= scheight) {
				options.inSampleSize = scwidth;
			} else {
				options.inSampleSize = scheight;
			}
		}
		options.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeFile(path, options);
		ivCategoryMain.setImageBitmap(bmp);
	}

	@Override
	public void readIntent() {
		Intent data = getIntent();
		categoryId = data.getIntExtra("category_id", 0);
		categoryDetail = (CATEGORY_DETAIL) data.getSerializableExtra("category");
	}

	@Override
	public void initTopView() {
		super.initTopView();
		goodscategoryTopview.setLeftBackImage(R.drawable.header_back_arrow, new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		if (categoryId != 0) {
			goodscategoryTopview.setTitleText(R.string.sk_category_edit_title);
		}else{
			goodscategoryTopview.setTitleText(R.string.sk_category_add_title);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// Gallery result: a missing intent ends handling, otherwise the picked URI goes to
				// the crop screen.
				if (data == null) {
					return;
				}
				Uri uri = data.getData();
				startCrop(uri);
			}
			break;
		case 2:
			if (resultCode == RESULT_OK) {
				// The camera result carries no data, so the photo is read from the fixed file
				// passed as EXTRA_OUTPUT.
				Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/category_image.jpg"));
				startCrop(uri);
			}
			break;
		case 3:
			if (resultCode == RESULT_OK) {
				if (cropOutputUri == null) {
					return;
				}
				// 获取到路径
				imagePath = UriUtils.getPath(this, cropOutputUri);
				loadImage(imagePath);
			}
			break;
		case 1001:
			if (resultCode == RESULT_OK) {
				// 重新加载分类详情
				if (CartCountNotifier.accountType == 1) {
					categoryRequest.requestMerchantCategoryDetail(categoryId);
				} else {
					categoryRequest.requestCategoryDetail(categoryId);
				}
			}
			break;
		case 1002:
			if (resultCode == RESULT_OK && data != null) {
				parentDetail = (CATEGORY_DETAIL) data.getSerializableExtra("category");
				// A null or empty chain keeps the previous text and parentId; otherwise the same
				// join as showCategory sets both, e.g. a lone X(2) gives text X and parentId 2.
				if (parentDetail != null && parentDetail.getCategory() != null && parentDetail.getCategory().size() > 0) {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < parentDetail.getCategory().size(); i++) {
						sb.append(parentDetail.getCategory().get(i).getCat_name());
						if (i != parentDetail.getCategory().size() - 1) {
							sb.append(">");
						} else {
							parentId = parentDetail.getCategory().get(i).getCat_id();
						}
					}
					tvCategoryParent.setText(sb.toString());
				}
			}
			break;
		default:
			break;
		}
	}

	public void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("outputX", 300);// 输出图片大小
		intent.putExtra("outputY", 300);
		// Crop output overwrites the same category_image.jpg the camera used, and is kept for the
		// code 3 result.
		cropOutputUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/category_image.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, 3);
	}

	/**
	 * 验证信息
	 */
	private boolean validate() {
		// The name is checked first, so its message wins. Example: a name given, parentId 0 and
		// parentTop false fails with the missing-parent message.
		if (TextUtils.isEmpty(inputName)) {
			new MessageToast(this, resources.getString(R.string.sk_category_name)).show();
			return false;
		}
		if (parentId == 0 && !parentTop) {
			new MessageToast(this, resources.getString(R.string.sk_category_parent_null)).show();
			return false;
		}
		return true;
	}

	@Override
	public void onResponse(String path, String response, ApiResult result) {
		// Merchant and regular paths share handling. A detail reply replaces the form data with
		// the request's parsed detail and seeds parentDetail with its chain before redrawing.
		switch (path) {
		case "admin/merchant/goods/category/detail":
		case "admin/goods/category/detail":
			if (result.getSucceed() == 1) {
				categoryDetail = categoryRequest.categoryDetail;
				parentDetail.setCategory(categoryDetail.getCategory());
				showCategory();
			} else {
				new MessageToast(this, result.getErrorDesc()).show();
			}
			break;
		case "admin/merchant/goods/category/add":
		case "admin/goods/category/add":
			// Success on add or update returns RESULT_OK so the list screen reloads; a failure
			// shows the server's error text and keeps the form open.
			if (result.getSucceed() == 1) {
				new MessageToast(this, R.string.sk_category_add_success).show();
				setResult(RESULT_OK);
				finish();
			} else {
				new MessageToast(this, result.getErrorDesc()).show();
			}
			break;
		case "admin/merchant/goods/category/update":
		case "admin/goods/category/update":
			if (result.getSucceed() == 1) {
				new MessageToast(this, R.string.sk_category_edit_success).show();
				setResult(RESULT_OK);
				finish();
			} else {
				new MessageToast(this, result.getErrorDesc()).show();
			}
			break;
		default:
			break;
		}
	}
}
