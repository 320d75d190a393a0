/*
 * Share sheet anchored at the bottom of the screen. onCreate keeps the launching Intent, whose
 * extras share_content, share_goods_name, share_goods_url and share_image_url supply what is
 * shared. initViews routes every option's clicks to onClick. Platform options go through share2,
 * which builds an Umeng ShareAction whose ShareResultListener closes the screen after success,
 * error or cancel. The copy option puts text on the clipboard instead.
 */
package com.telnotix.module.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.telnotix.base.BaseActivity;
import com.telnotix.expand.common.MessageToast;
import com.meltarix.android.fydj.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

// 分享

public class ShareActivity extends BaseActivity implements View.OnClickListener
{
	LinearLayout sinaShareButton;
	LinearLayout qqShareButton;
	LinearLayout weixinShareButton;
	LinearLayout circleShareButton;
	LinearLayout smsShareButton;
	LinearLayout emailShareButton;
	LinearLayout cancelButton;
	LinearLayout clipShareButton;

	Intent shareIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share);

		// The window is pinned to the bottom, full width and only as tall as its content, so the
		// screen shows as a sheet over the previous one.
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// Kept for the life of the activity; share2 and the copy option both read their extras
		// from it.
		shareIntent = getIntent();

		initViews();
	}

	void initViews()
	{

		sinaShareButton = (LinearLayout) this.findViewById(R.id.share_sinawb);
		qqShareButton = (LinearLayout) this.findViewById(R.id.share_qqfriend);
		weixinShareButton = (LinearLayout) this.findViewById(R.id.share_weixinitem);
		circleShareButton = (LinearLayout) this.findViewById(R.id.share_circle);
		smsShareButton = (LinearLayout) this.findViewById(R.id.share_smsitem);
		emailShareButton = (LinearLayout) this.findViewById(R.id.share_emailitem);
		clipShareButton = (LinearLayout) this.findViewById(R.id.share_clipitem);
		cancelButton = (LinearLayout) this.findViewById(R.id.share_cancle);

		sinaShareButton.setOnClickListener(this);
		qqShareButton.setOnClickListener(this);
		weixinShareButton.setOnClickListener(this);
		circleShareButton.setOnClickListener(this);
		smsShareButton.setOnClickListener(this);
		emailShareButton.setOnClickListener(this);
		clipShareButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Every close, including those triggered from ShareResultListener, plays the push-up
	 * animation.
	 */
	public void finish()
	{
		super.finish();
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.share_weixinitem:
			// 微信好友
			share2(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.share_circle:
			// 微信朋友圈
			share2(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.share_qqfriend:
			// qq
			share2(SHARE_MEDIA.QQ);
			break;
		case R.id.share_sinawb:
			// sina
			share2(SHARE_MEDIA.SINA);
			break;
		case R.id.share_smsitem:
			// sms
			share2(SHARE_MEDIA.SMS);
			break;
		case R.id.share_emailitem:
			// 邮件
			share2(SHARE_MEDIA.EMAIL);
			break;
		case R.id.share_cancle:
			// 取消
			finish();
			break;
		case R.id.share_clipitem:
			// 复制链接
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// Content and URL are joined with no separator; a missing extra becomes the text null
			// in the copied string.
			ClipData clip = ClipData.newPlainText(null, shareIntent.getStringExtra("share_content") + shareIntent.getStringExtra("share_goods_url"));
			cm.setPrimaryClip(clip);
			MessageToast messageToast = new MessageToast(this, AppResources.getString(R.string.share_clip_tips));
			messageToast.setGravity(Gravity.CENTER, 0, 0);
			messageToast.setDuration(200);
			messageToast.show();
			break;
		default:
			break;
		}
	}

	private void share2(SHARE_MEDIA plat)
	{
		String share_image_url = shareIntent.getStringExtra("share_image_url");
		UMImage image;
		// An empty or missing image URL falls back to the bundled default share image.
		if (!TextUtils.isEmpty(share_image_url))
		{
			image = new UMImage(this, share_image_url);
		} else
		{
			image = new UMImage(this, R.drawable.umeng_share_default);
		}
		// Text, title, target URL and image all come from the launching Intent; the result
		// callbacks decide when the screen closes.
		new ShareAction(this).setPlatform(plat).setCallback(new ShareResultListener(this))
				.withText(shareIntent.getStringExtra("share_content")).withTitle(shareIntent.getStringExtra("share_goods_name"))
				.withTargetUrl(shareIntent.getStringExtra("share_goods_url")).withMedia(image).share();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to UMShareAPI, which platforms that reply through
		// onActivityResult need for their share callbacks to fire.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
