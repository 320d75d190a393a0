/*
 * Hosts a rich-text editor fragment for a goods description, with cancel and done buttons in the
 * top bar handled by EditorFinishClickListener and EditorSaveClickListener. The fragment is
 * captured in onAttachFragment, and its c() callback loads the intent's content, goods id and
 * draft flag into it. Media picked with request 1111 are uploaded through GoodsRequest and
 * inserted by their returned URL once "admin/shop/attach/add" succeeds. mediaId and mediaFile
 * carry the pending item from the pick to the upload answer. A successful
 * "admin/goods/update/desc" answer closes the page with RESULT_OK.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.DragEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.GoodsRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.utils.UriUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.wordpress.android.editor.EditorFragmentAbstract;
import org.wordpress.android.editor.ImageSettingsDialogFragment;
import org.wordpress.android.util.AppLog;
import org.wordpress.android.util.helpers.a;

/**
 * 商品图文详情编辑页面
 */
public class SK_GoodsEditorActivity extends AppCompatActivity implements ResponseListener,
        EditorFragmentAbstract.a,EditorFragmentAbstract.b {

    EditorFragmentAbstract editorFragment;

    /**
     * Set on each successful pick to the current time in milliseconds as text. A new pick replaces
     * it, so only the latest item is tracked.
     */
    private String mediaId;//用于标记媒体文件
    /**
     * Built for each pick from mediaId and from whether the URI contains "video", then handed to
     * the editor fragment on insertion.
     */
    private a mediaFile;//用于标识媒体文件
    Map<String, String> extraParams;

    /**
     * Its attachUrl is read in onResponse after an upload succeeds.
     */
    GoodsRequest imageUploader;//图片上传
    /**
     * Null until c() reads the "goods_id" extra. Uploads send this value, so they need c() to have
     * run first.
     */
    String goodsId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_new_editor);
        // This activity receives the uploader's answers in onResponse.
        imageUploader = new GoodsRequest(this);
        imageUploader.addListener(this);

        initTopView();

        extraParams = new HashMap<>();
    }

    private void initTopView() {
        TelnoTixTopView topView = (TelnoTixTopView) findViewById(R.id.goodseditor_topview);
        topView.setLeftType(3);
        topView.setRightType(11);
        topView.setTitleText(R.string.sk_goodsdetail_preview_desc_title);
        topView.setLeftText(R.string.share_cancel, new EditorFinishClickListener(this));
        topView.setRightText(R.string.sk_done, new EditorSaveClickListener(this));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the last attached fragment of the editor type. editorFragment stays null until
        // then, and the code below calls it directly.
        if (fragment instanceof EditorFragmentAbstract)
            editorFragment = (EditorFragmentAbstract) fragment;
    }

    @Override
    public void finish() {
        // The exit animation is set right after super.finish, and the soft keyboard is hidden when
        // some view still has focus.
        super.finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // 隐藏软键盘
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onBackPressed() {
        // While the "image-settings" dialog fragment is visible, back goes to it instead of
        // leaving the page.
        Fragment fragment = getFragmentManager().findFragmentByTag("image-settings");
        if (fragment != null && fragment.isVisible()) {
            ((ImageSettingsDialogFragment) fragment).a();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The requested menu is never filled; opening it starts a picker at once. setAction
        // replaces ACTION_PICK, so the chooser runs ACTION_GET_CONTENT for images with request
        // 1111, which is the upload path.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), 1111);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean handled = false;
        // Only item id 0 is handled, using the same picker and request code. Other ids return
        // false.
        Intent intent = new Intent(Intent.ACTION_PICK);
        switch (item.getItemId()) {
            case 0:
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "请选择图片"), 1111);
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * Only a successful result with a URI is handled. Request 1111 uploads the file first, while 1112 and 1113
     * insert the local URI directly.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data && null != data.getData()) {
            Uri uri = data.getData();
            mediaFile = new a();
            mediaId = String.valueOf(System.currentTimeMillis());
            mediaFile.a(mediaId);
            // The flag passed here is true when the URI text contains "video".
            mediaFile.b(uri.toString().contains("video"));
            // The file path is needed only by the upload in case 1111.
            String rawPath = UriUtils.getPath(this, uri);
            switch (requestCode) {
                // 选择图片后上传
                case 1111:
                    imageUploader.uploadAttach("goods_image",goodsId,"upload_file",rawPath);
                    break;
                case 1112:
                    editorFragment.a(mediaFile,uri.toString(),null);
                    // Only a fragment of type w also gets the URL through insertImageUrl. Case
                    // 1113 does the same through insertVideoUrl.
                    if(editorFragment instanceof org.wordpress.android.editor.w){
                        insertImageUrl(mediaId, uri.toString());
                    }
                    break;
                case 1113:
                    editorFragment.a(mediaFile,uri.toString(),null);
                    if(editorFragment instanceof org.wordpress.android.editor.w){
                        insertVideoUrl(mediaId, uri.toString());
                    }
                    break;
            }
        }

    }

    /**
     * Apart from c() and the trackable-event callback, these interface callbacks down to
     * a(DragEvent) have empty bodies or return an empty string. The editor's calls to them
     * therefore have no effect here.
     */
    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void a(String value) {
    }

    @Override
    public void a(String key, boolean flag) {

    }

    @Override
    public String b(String key) {
        return "";
    }

    @Override
    public void c() {

        editorFragment.b(true);
        editorFragment.e("600");
        editorFragment.c(true);
        // Content comes from "CONTENT_PARAM", and the draft flag comes from "DRAFT_PARAM", which
        // defaults to true when absent.
        String content = getIntent().getStringExtra("CONTENT_PARAM");
        AppLogger.error("===content==="+content);
        goodsId = getIntent().getStringExtra("goods_id");
        boolean isDraft = getIntent().getBooleanExtra("DRAFT_PARAM", true);
        editorFragment.b(content);
        editorFragment.d(isDraft);
    }

    @Override
    public void a(a media) {

    }

    @Override
    public void a(EditorFragmentAbstract.TrackableEvent event) {
        AppLog.a(AppLog.T.EDITOR,"Trackable event: " + event);
    }


    @Override
    public void a(long value) {
    }

    /**
     * Each of these three helpers starts a new thread with the tag and URL. uploadAttachment runs
     * after a finished upload; insertImageUrl and insertVideoUrl run for local picks.
     */
    private void uploadAttachment(String tag, String url) {
        new EditorUploadProgressThread(this,tag,url).start();
    }

    private void insertImageUrl(String tag, String url) {
        new EditorUploadFailureThread(this,tag,url).start();
    }

    private void insertVideoUrl(String tag, String url) {
        new EditorUploadDelayedThread(this,tag,url).start();
    }

    @Override
    public void a(ArrayList<Uri> arrayList) {
    }

    @Override
    public void a(DragEvent event) {
    }

    @Override
    public void onResponse(String apiName, String rawResult, ApiResult parseResult) {
        switch (apiName){
            case "admin/shop/attach/add":
                // On success, the uploaded URL, not the local one, goes into the editor together
                // with the mediaFile and mediaId of the latest pick.
                if (parseResult.getSucceed() == 1){
                    //图片上传成功
                    editorFragment.a(mediaFile,imageUploader.attachUrl,null);
                    if (editorFragment instanceof org.wordpress.android.editor.w){
                        this.uploadAttachment(mediaId,imageUploader.attachUrl);
                    }
                }else {
                    new MessageToast(this,parseResult.getErrorDesc()).show();
                }
                break;
            case "admin/goods/update/desc":
                // The description was saved: a toast confirms it, the caller gets RESULT_OK, and
                // the page closes.
                if (parseResult.getSucceed()==1){
                    new MessageToast(this,"设置图文详情成功").show();
                    setResult(RESULT_OK);
                    finish();
                }else {
                    new MessageToast(this,parseResult.getErrorDesc()).show();
                }
                break;
        }
    }
}
