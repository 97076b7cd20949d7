/*
 * Runs a two-step password reset. The first panel (rl1) takes a phone number and an SMS code:
 * getCodeClick starts a 90-second cooldown on the code button and asks the server for a code,
 * keeping the returned code in authCode and its token in preferences. nextClick checks the typed
 * code against authCode and swaps to the second panel (rl2). There pswClick validates the two
 * password fields and calls restorePassword, and on success the phone number is returned to the
 * caller as the "phone" extra.
 */
package com.ixrara.school.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.http.HttpResponseHandler;
import com.common.util.JsonUtils;
import com.common.util.LogUtils;
import com.common.util.PreferenceUtils;
import com.common.util.ToastUtils;
import com.ixrara.school.R;
import com.ixrara.school.api.StoreApi;
import com.ixrara.school.bean.SMSBeanAnalysis;
import com.ixrara.school.util.ResponseErrorHandler;

public class ForgetPswActivity extends ViewInjector {
	@ViewInject(id = R.id.tv_ry_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_ry_right)
	private TextView tvRight;
	@ViewInject(id = R.id.tv_ry_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.btn_next, click = "nextClick")
	private Button btnNext;
	@ViewInject(id = R.id.btn_psw, click = "pswClick")
	private Button btnPsw;
	@ViewInject(id = R.id.rl_1)
	private RelativeLayout rl1;
	@ViewInject(id = R.id.rl_2)
	private RelativeLayout rl2;

	@ViewInject(id = R.id.et_auth_code)
	private EditText etAuthCode;
	@ViewInject(id = R.id.et_psw_1)
	private EditText etPsw1;
	@ViewInject(id = R.id.et_psw_2)
	private EditText etPsw2;
	@ViewInject(id = R.id.btn_get_code, click = "getCodeClick")
	Button btnGetCode;
	@ViewInject(id = R.id.et_phone)
	EditText etPhone;

	/**
	 * Only the first panel is shown at start; nextClick is the one place that reveals the second.
	 */
	private void initView() {
		rl1.setVisibility(View.VISIBLE);
		rl2.setVisibility(View.GONE);
	}

	public void backClick(View v) {
		this.finish();
	}

	/**
	 * Countdown that locks the get-code button and shows the seconds left, then restores the
	 * button when it ends. It holds the activity, which is why onDestroy cancels it.
	 */
	static class TimeCount extends CountDownTimer {
		/** 具体操作的对象 */
		private final ForgetPswActivity activity;

		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public TimeCount(ForgetPswActivity activity, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		@Override
		public void onFinish() {
			activity.btnGetCode.setText(R.string.text_get_code);
			activity.btnGetCode.setBackgroundResource(R.drawable.btn_main_selector_2);
			activity.btnGetCode.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			activity.btnGetCode.setClickable(false);
			activity.btnGetCode.setBackgroundResource(R.drawable.btn_main_1);
			// Integer division truncates, so 45500 ms left shows as 45秒.
			activity.btnGetCode.setText(millisUntilFinished / 1000 + "秒");
		}

	}

	/**
	 * 验证码
	 */
	String authCode;

	private TimeCount timeCount;

	public void getCodeClick(View v) {
		String phone = etPhone.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			// 手机号为空
			ToastUtils.showToast(getApplicationContext(), R.string.hint_null_phone);
		} else {

			// The timer starts before the request is sent, so the button stays locked for the full
			// 90000 ms even if the request fails.
			timeCount = new TimeCount(this, 90000, 1000);
			timeCount.start();
			StoreApi.getInstance(getApplicationContext()).getPasswordVerifyCode(etPhone.getText().toString(),
					new HttpResponseHandler<String>() {

						@Override
						public void onFailure(Throwable error, int errorNo, String strMsg) {
							super.onFailure(error, errorNo, strMsg);
							LogUtils.info("smscodeerror", strMsg);
							ResponseErrorHandler.handleError(ForgetPswActivity.this, strMsg);
						}

						@Override
						public void onSuccess(String res) {
							super.onSuccess(res);
							LogUtils.info("smscode", "success");
							// The code from the response becomes the value nextClick compares
							// against. Until this callback runs, authCode is null, so every typed
							// code is reported as not matching. The response token is kept under
							// "pwdvcodetoken".
							SMSBeanAnalysis analysis = (SMSBeanAnalysis) JsonUtils.fromJson(res, SMSBeanAnalysis.class);

							authCode = analysis.getCode();
							PreferenceUtils.putString(ForgetPswActivity.this, "pwdvcodetoken", analysis.getToken());
						}
					});

		}
	}

	public void nextClick(View v) {

		String phone = etPhone.getText().toString();
		// This local shadows the field; the match check below uses this.authCode for the server's
		// value.
		String authCode = etAuthCode.getText().toString();
		if (TextUtils.isEmpty(phone)) {
			// 手机号为空
			ToastUtils.showToast(getApplicationContext(), R.string.hint_get_phone_auth_code);
		} else if (TextUtils.isEmpty(authCode)) {
			// 验证码为空
			ToastUtils.showToast(getApplicationContext(), R.string.hint_auth_code);
		} else if (!etAuthCode.getText().toString().equals(this.authCode)) {
			// 验证码不匹配
			ToastUtils.showToast(getApplicationContext(), R.string.hint_auth_code_not_match);
		} else {
			rl1.setVisibility(View.GONE);
			rl2.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_forget_psw);
		Drawable img = getResources().getDrawable(R.drawable.back_white);
		img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
		tvLeft.setCompoundDrawables(img, null, null, null);
		tvTitle.setText(R.string.text_get_psw);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timeCount exists only after a code has been requested, hence the null check. Cancelling
		// keeps onTick and onFinish from touching the button after the activity is gone.
		if (timeCount != null) {
			timeCount.cancel();
		}
	}

	public void pswClick(View v) {
		// Checks run in order: empty password, empty confirmation, then mismatch. The request is
		// sent only when all three pass.
		if (TextUtils.isEmpty(etPsw1.getText().toString())) {
			// 密码为空
			ToastUtils.showToast(getApplicationContext(), R.string.hint_psw_count);
		} else {

			if (TextUtils.isEmpty(etPsw2.getText().toString())) {
				// 确认密码为空
				ToastUtils.showToast(getApplicationContext(), R.string.hint_re_psw_null);
			} else {

				if (!etPsw1.getText().toString().equals(etPsw2.getText().toString())) {
					// 两次密码输入不一致
					ToastUtils.showToast(getApplicationContext(), R.string.hint_psw_no_match);
				} else {

					// Sends the phone number from the first panel together with the new password.
					StoreApi.getInstance(getApplicationContext()).restorePassword(
							etPhone.getText().toString(), etPsw1.getText().toString(),
							new HttpResponseHandler<String>() {

								@Override
								public void onFailure(Throwable error, int errorNo, String strMsg) {
									super.onFailure(error, errorNo, strMsg);
									LogUtils.info("RegisterActivityError", strMsg);
									ResponseErrorHandler.handleError(ForgetPswActivity.this, strMsg);
								}

								@Override
								public void onSuccess(String res) {
									super.onSuccess(res);
									LogUtils.info("RegisterActivity", res);
									ToastUtils.showToast(getApplicationContext(),
											R.string.hint_change_psw_success);
									// LoginActivity.onActivityResult reads this "phone" extra and
									// puts it into its phone field.
									setResult(RESULT_OK,
											new Intent().putExtra("phone", etPhone.getText().toString()));
									finish();
								}

							});

				}
			}
		}
	}

}
