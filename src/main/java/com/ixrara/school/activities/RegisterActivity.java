/*
 * Runs a two-step phone registration: step one checks an SMS code, and step two sets a password
 * and creates the account. getCodeClick starts a 90-second countdown on the code button and asks
 * the server to send a code. It stores the returned code in authCode and its token in preferences.
 * nextClick compares the typed code with authCode and, on a match, swaps the first layout for the
 * second. registerClick checks the two passwords and registers the phone, returning it to the
 * caller; a broadcast receiver can fill the code field automatically.
 */
package com.ixrara.school.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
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

public class RegisterActivity extends ViewInjector {
	@ViewInject(id = R.id.tv_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.tv_right)
	private TextView tvRight;
	@ViewInject(id = R.id.rl_first_step)
	private RelativeLayout rl1;
	@ViewInject(id = R.id.rl_second_step)
	private RelativeLayout rl2;
	@ViewInject(id = R.id.et_auth, click = "getCodeClick")
	Button btnGetCode;
	@ViewInject(id = R.id.btn_next, click = "nextClick")
	private Button btnNext;
	@ViewInject(id = R.id.btn_register, click = "registerClick")
	private Button btnRegister;
	@ViewInject(id = R.id.et_phone)
	EditText etPhone;
	@ViewInject(id = R.id.et_authcode)
	EditText etAuthCode;
	@ViewInject(id = R.id.et_psw1)
	private EditText etPsw1;
	@ViewInject(id = R.id.et_psw2)
	private EditText etPsw2;
	@ViewInject(id = R.id.tv_agreement, click = "agreementClick")
	private TextView tvAgreement;

	/**
	 * Code returned by the verify-code request; it is null until that request succeeds, so
	 * nextClick rejects every entry before then.
	 */
	String authCode;

	/**
	 * Latest countdown, kept so onDestroy can cancel it and stop ticks on a destroyed screen.
	 */
	private TimeCount timeCount;

	/**
	 * Starts on step one with step two hidden.
	 */
	private void initView() {
		rl1.setVisibility(View.VISIBLE);
		rl2.setVisibility(View.GONE);
		// ORs the underline flag into the existing paint flags so any flags already set are kept.
		tvAgreement.getPaint().setFlags(tvAgreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

	public void agreementClick(View view) {
		startActivity(new Intent(RegisterActivity.this,
				RegisterAgreementActivity.class));
	}

	public void backClick(View view) {
		finish();
	}

	public void getCodeClick(View view) {
		if (TextUtils.isEmpty(etPhone.getText().toString())) {
			ToastUtils.showToast(getApplicationContext(),
					R.string.input_phone_hint1);
		} else {

			// 90000 ms with 1000 ms ticks gives about 90 one-second updates; the countdown starts
			// before the request, so the button stays locked for the full period even if the
			// request fails.
			timeCount = new TimeCount(90000, 1000);
			timeCount.start();

			// 判断通过。然后进行网络请求
			StoreApi.getInstance(getApplicationContext()).getRegisterVerifyCode(
					etPhone.getText().toString(),
					new HttpResponseHandler<String>() {

						@Override
						public void onFailure(Throwable error, int statusCode,
								String response) {
							super.onFailure(error, statusCode, response);
							LogUtils.info("smscodeerror", response);
							ResponseErrorHandler.handleError(
									RegisterActivity.this, response);
						}

						@Override
						public void onSuccess(String response) {
							super.onSuccess(response);
							LogUtils.info("smscode", response);
							SMSBeanAnalysis sBeanAnalysis = (SMSBeanAnalysis) JsonUtils
									.fromJson(response, SMSBeanAnalysis.class);
							// Both values are kept: authCode for the local check in nextClick, and
							// the token under "regvcodetoken" in preferences.
							authCode = sBeanAnalysis.getCode();
							PreferenceUtils.putString(RegisterActivity.this,
									"regvcodetoken", sBeanAnalysis.getToken());
						}

					});
		}
	}

	/**
	 * Countdown that locks the code button and shows the seconds left, then restores the button
	 * when time runs out.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores the button's label, green background and clickability once the time has run
			// out.
			btnGetCode.setText(R.string.input_authcode);
			btnGetCode.setBackgroundResource(R.drawable.bg_n_btn_green_small);
			btnGetCode.setClickable(true);

		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			btnGetCode.setClickable(false);
			btnGetCode.setBackgroundResource(R.drawable.bg_n_btn_hui_small);
			// Shows whole seconds by integer division, so 89400 ms left shows "89秒".
			btnGetCode.setText(millisUntilFinished / 1000 + "秒");

		}
	}

	/**
	 * Checks run in order: phone present, code present, then code equal to authCode. Only the last
	 * success moves to step two, so the register button is reachable only after a matching code.
	 */
	public void nextClick(View view) {
		if (TextUtils.isEmpty(etPhone.getText().toString())) {
			ToastUtils.showToast(getApplicationContext(),
					R.string.input_phone_hint);
		} else {
			if (TextUtils.isEmpty(etAuthCode.getText().toString())) {
				ToastUtils.showToast(getApplicationContext(),
						R.string.input_authcode_hint);
			} else {
				// Exact, case-sensitive string match against the code the server returned.
				if (etAuthCode.getText().toString().equals(authCode)) {
					rl1.setVisibility(View.GONE);
					rl2.setVisibility(View.VISIBLE);
				} else {
					ToastUtils.showToast(getApplicationContext(),
							R.string.input_authcode_hint1);
				}
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		Drawable drawable = getResources().getDrawable(R.drawable.etc_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tvLeft.setCompoundDrawables(drawable, null, null, null);
		tvTitle.setText(R.string.menu_register);

		// Registered here and unregistered in onDestroy; these calls must stay paired, because
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		smsReceives = new SMSReceives();
		IntentFilter filter = new IntentFilter();
		filter.addAction("smsrec");
		RegisterActivity.this.registerReceiver(smsReceives, filter);

		initView();
	}

	private SMSReceives smsReceives;

	/**
	 * Listens for the "smsrec" broadcast. When its "smsnumber" extra equals the one fixed string
	 * compared below, it copies authCode into the code field so the user need not type it.
	 */
	class SMSReceives extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String smscode = intent.getStringExtra("smsnumber");
			if (smscode != null) {
				if (smscode.equals("10600000000000000000")) {
				etAuthCode.setText(authCode);
			}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RegisterActivity.this.unregisterReceiver(smsReceives);
		if (timeCount != null) {
			timeCount.cancel();
		}
	}

	public void registerClick(View view) {
		// Validation order: first password, second password, then equality; a failure at any step
		// shows its own hint and sends nothing.
		if (TextUtils.isEmpty(etPsw1.getText().toString())) {
			ToastUtils.showToast(getApplicationContext(),
					R.string.input_psw_hint);
		} else {
			if (TextUtils.isEmpty(etPsw2.getText().toString())) {
				ToastUtils.showToast(getApplicationContext(),
						R.string.input_psw_hint1);
			} else {
				if (!etPsw1.getText().toString()
						.equals(etPsw2.getText().toString())) {
					ToastUtils.showToast(getApplicationContext(),
							R.string.input_psw_hint2);
				} else {
					// Registers with the phone from step one and the first password, which equals
					// the second after the check above.
					StoreApi.getInstance(getApplicationContext()).register(
							etPhone.getText().toString(),
							etPsw1.getText().toString(),
							new HttpResponseHandler<String>() {

								@Override
								public void onFailure(Throwable error, int statusCode,
										String response) {
									super.onFailure(error, statusCode, response);
									LogUtils.info("RegisterActivityError", response);
									ResponseErrorHandler.handleError(
											RegisterActivity.this, response);
								}

								@Override
								public void onSuccess(String response) {
									super.onSuccess(response);
									LogUtils.info("RegisterActivity", response);
									ToastUtils.showToast(
											RegisterActivity.this
													.getApplicationContext(),
											R.string.register_success);
									// Returns RESULT_OK with the phone under "phone" so the caller
									// can prefill it.
									setResult(
											RESULT_OK,
											new Intent()
													.putExtra(
															"phone",
															etPhone.getText()
																	.toString()));
									finish();
								}

							});
				}

			}

		}

	}
}
