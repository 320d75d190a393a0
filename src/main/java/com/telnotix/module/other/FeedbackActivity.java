/*
 * Collects feedback: five views choose a type, and two edit texts hold the message and a contact.
 * Clear, submit and root-touch events go to separate listener classes that receive this activity.
 * The selected type is tracked through the label text: updateTypeView marks the view whose name in
 * the feedback_types array equals that text. onResult reacts only to feedback/create, showing a
 * confirmation dialog on success or a toast with the error description. The activity registers
 * itself with feedbackApi in onCreate and removes itself in onDestroy.
 */
package com.telnotix.module.other;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.TelnoTixTopView;

/**
 * Feedback: a type (message, complain, enquire, customer service, shopping guide), the text and
 * an optional contact; sent with feedback/create.
 */
public class FeedbackActivity extends BaseActivity implements AddressResultListener {
	EditText messageEdit;
	EditText contactEdit;
	TextView typeLabel;
	/**
	 * Indices line up with typeViews: index 0 is the message view, through index 4, the shopping
	 * guide. The array needs at least five entries, or updateTypeView fails.
	 */
	String[] typeNames;
	/**
	 * Starts as "message", the type of the first view, which is the one the label shows at start.
	 */
	String feedbackType = "message";
	ServiceRequest feedbackApi;
	View[] typeViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_feedback);
		topView = (TelnoTixTopView) findViewById(R.id.feedback_topview);
		topView.setTitleText(R.string.feedback_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new FeedbackCloseListener(this));
		typeNames = AppResources.getStringArray(R.array.feedback_types);
		messageEdit = (EditText) findViewById(R.id.feedback_message);
		contactEdit = (EditText) findViewById(R.id.feedback_contact);
		typeLabel = (TextView) findViewById(R.id.feedback_type);
		// Because the label starts with the first name, the updateTypeView call below selects
		// typeViews[0].
		typeLabel.setText(typeNames[0]);
		typeViews = new View[]{findViewById(R.id.feedback_type_message), findViewById(R.id.feedback_type_complain),
				findViewById(R.id.feedback_type_enquire), findViewById(R.id.feedback_type_customer_service),
				findViewById(R.id.feedback_type_shopping_guide)};
		typeViews[0].setOnClickListener(new FeedbackMessageTypeListener(this));
		typeViews[1].setOnClickListener(new FeedbackComplainTypeListener(this));
		typeViews[2].setOnClickListener(new FeedbackEnquireTypeListener(this));
		typeViews[3].setOnClickListener(new FeedbackCustomerServiceTypeListener(this));
		typeViews[4].setOnClickListener(new FeedbackShoppingGuideTypeListener(this));
		findViewById(R.id.feedback_clear).setOnClickListener(new FeedbackClearListener(this));
		findViewById(R.id.feedback_submit).setOnClickListener(new FeedbackSubmitListener(this));
		findViewById(R.id.feedback_root).setOnTouchListener(new FeedbackTouchListener(this));
		// Must run after typeViews has been filled above.
		updateTypeView();
		feedbackApi = new ServiceRequest(this);
		feedbackApi.addResponseListener(this);
	}

	/**
	 * Marks the chosen type.
	 */
	void updateTypeView() {
		for (int i = 0; i < typeViews.length; i++) {
			// Selection compares display text. If two names in the array were equal, both of their
			// views would be shown as selected.
			typeViews[i].setSelected(typeNames[i].equals(typeLabel.getText().toString()));
		}
	}

	void hideKeyboard() {
		hideKeyboard(messageEdit);
		hideKeyboard(contactEdit);
	}

	void clearText(EditText edit) {
		edit.setText("");
	}

	@Override
	public void onResult(String url, String raw, ResultStatus status) {
		// feedbackApi may report other requests too; only feedback/create is handled here.
		if (!url.equals("feedback/create")) {
			return;
		}
		if (status.getSucceed() == 1) {
			MyDialog dialog = new MyDialog(this, AppResources.getString(R.string.feedback_title), AppResources.getString(R.string.feedback_sent));
			dialog.setStyle(1);
			// Style 1 is given only a positive listener, which also receives the dialog.
			dialog.setPositiveListener(new FeedbackDialogConfirmListener(this, dialog));
			dialog.show();
		} else {
			new MessageToast(this, status.getErrorDesc()).show();
		}
	}

	@Override
	protected void onDestroy() {
		// The listener is removed before super.onDestroy so no later result reaches this finished
		// activity.
		feedbackApi.removeListener(this);
		super.onDestroy();
	}
}
