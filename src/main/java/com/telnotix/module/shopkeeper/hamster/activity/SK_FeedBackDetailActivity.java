/*
 * Shows one customer conversation and sends replies through the shared AppSession instance, which
 * reports back to onResponse. onCreate registers this screen as its listener and loads the
 * messages for the intent's feedback_id, type and order_id. A successful reply posts a
 * feedback_refresh event, clears the box and loads the messages again. Each successful messages
 * response rebuilds the list from feedbackSession.messages.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.AppSession;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One customer conversation ("feedback_id" and "type", or "order_id" with type "orders"): the
 * messages, and a box to reply. A reply reloads the messages and tells the service list to refresh.
 */
public class SK_FeedBackDetailActivity extends BaseActivity implements ResponseListener, View.OnClickListener {

    private AppSession feedbackSession;
    private String feedbackId, type, orderId;
    private EditText replyEdit;
    /**
     * The adapter is built over this list, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the ListView.
     */
    private final ArrayList<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Override
    public void readIntent() {
        feedbackId = getIntent().getStringExtra("feedback_id");
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_feedback_detail);
        ((TextView) findViewById(R.id.top_view_text)).setText(R.string.sk_servicefragment_title);
        findViewById(R.id.top_view_back).setOnClickListener(this);
        findViewById(R.id.btn_feedback_send).setOnClickListener(this);
        replyEdit = (EditText) findViewById(R.id.et_feedback_reply);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_feedback_messages)).setAdapter(adapter);

        feedbackSession = AppSession.getInstance();
        feedbackSession.addListener(this);
        feedbackSession.loadMessages(feedbackId, type, orderId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_view_back) {
            finish();
        } else if (v.getId() == R.id.btn_feedback_send) {
            String content = replyEdit.getText().toString().trim();
            // Blank or whitespace-only replies are not sent.
            if (!TextUtils.isEmpty(content)) {
                feedbackSession.reply(feedbackId, type, orderId, content);
            }
        }
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // A failed messages load matches neither branch and leaves the list as it was.
        if (path == "admin/feedback/messages" && result.getSucceed() == 1) {
            rows.clear();
            for (FeedBackMessage message : feedbackSession.messages) {
                // Each row reads as the sender name, two spaces and the time, with the content on
                // a second line.
                rows.add(message.getUserName() + "  " + message.getTime() + "\n" + message.getContent());
            }
            adapter.notifyDataSetChanged();
        } else if (path == "admin/feedback/reply") {
            if (result.getSucceed() == 1) {
                // The service list shows the reply on the row it was opened from.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                // The payload is the reply text, "=", then the time as yyyy-MM-dd HH:mm:ss, and
                // the row position comes from the "position" extra (0 if missing). The text is
                // read from the box again, so it must be posted before the box is cleared below.
                EventBus.getDefault().post(new MessageEvent("feedback_refresh", getIntent().getIntExtra("position", 0),
                        replyEdit.getText().toString().trim() + "=" + time));
                replyEdit.setText("");
                // Reloading brings the new reply into the list through the messages branch above.
                feedbackSession.loadMessages(feedbackId, type, orderId);
            } else {
                showMessage(result.getErrorDesc());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        feedbackSession.onDetach();
    }
}
