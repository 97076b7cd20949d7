/*
 * Lets the user type feedback text and send it to the server. onCreate sets the layout and the
 * title bar, and the bound send button calls sendClick. sendClick rejects empty text with a toast
 * and otherwise submits it through StoreApi. On success the activity shows a confirmation and
 * closes itself; on failure the message is passed to ResponseErrorHandler.
 */
package com.ixrara.school.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.http.HttpResponseHandler;
import com.common.util.LogUtils;
import com.common.util.ToastUtils;
import com.ixrara.school.R;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.util.ResponseErrorHandler;

public class FeedBackActivity extends ViewInjector {
	@ViewInject(id = R.id.et_feedback_info)
	private EditText etInfo;
	@ViewInject(id = R.id.btn_feedback_send, click = "sendClick")
	private Button btn;

	public void backClick(View v) {
		this.finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_reback);
		// The back icon needs explicit bounds because setCompoundDrawables draws nothing for a
		// drawable whose bounds are unset, so its minimum width and height are used as the bounds.
		Drawable img = getResources().getDrawable(R.drawable.back_white);
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		tvLeft.setCompoundDrawables(img, null, null, null);
		tvTitle.setText(R.string.text_feedback);
	}

	public void sendClick(View v) {
		String text = etInfo.getText().toString();
		// TextUtils.isEmpty is true only for null or zero length, so any input with at least one
		// character, even a single space, is sent.
		if (TextUtils.isEmpty(text)) {
			ToastUtils.showLongToast(getApplicationContext(), R.string.hint_feedback_no_input);
		} else {
			StoreApi.getInstance(getApplicationContext()).submitFeedback(text, new HttpResponseHandler<String>() {

				@Override
				public void onFailure(Throwable error, int errorNo, String strMsg) {
					super.onFailure(error, errorNo, strMsg);
					LogUtils.info("feedback error", strMsg);
					ResponseErrorHandler.handleError(FeedBackActivity.this, strMsg);
				}

				@Override
				public void onSuccess(String res) {
					super.onSuccess(res);
					LogUtils.info("feedback", res);
					ToastUtils.showLongToast(getApplicationContext(), R.string.hint_feedback_success);
					FeedBackActivity.this.finish();
				}

			});
		}
	}

	@ViewInject(id = R.id.tv_ry_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_ry_right)
	private TextView tvRight;
	@ViewInject(id = R.id.tv_ry_title)
	private TextView tvTitle;
}
