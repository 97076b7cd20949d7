/*
 * Signs the user in with a phone number and password, then opens the main screen. The register and
 * forgot-password screens are started for a result, and either can hand back a phone number that
 * onActivityResult puts into the phone field. A successful login stores "isLogin", "username",
 * "uid" and "token" in preferences. GuideActivity reads "isLogin", and onCreate uses "username" to
 * prefill the phone field.
 */
package com.ixrara.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.ixrara.school.bean.TokenResponseBeanAnalysis;
import com.ixrara.school.util.ResponseErrorHandler;

public class LoginActivity extends ViewInjector {
	@ViewInject(id = R.id.tv_ry_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_ry_right, click = "registerClick")
	private TextView tvRight;
	@ViewInject(id = R.id.tv_ry_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.tv_login_forget, click = "forgetClick")
	private TextView tvForget;
	@ViewInject(id = R.id.btn_login, click = "loginClick")
	private Button btnLogin;

	@ViewInject(id = R.id.et_login_phone)
	EditText etPhone;
	@ViewInject(id = R.id.et_login_psw)
	private EditText etPsw;

	private String phone;

	private void initView() {

	}

	public void backClick(View v) {
		this.finish();
	}

	public void forgetClick(View v) {
		// Request code 2 marks the reset screen and 1 (in registerClick) the register screen, but
		// onActivityResult handles both the same way.
		startActivityForResult(new Intent(getApplicationContext(), ForgetPswActivity.class), 2);
	}

	public void loginClick(View v) {
		if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etPsw.getText().toString())) {
			// 密码或手机号为空
			ToastUtils.showToast(getApplicationContext(), R.string.hint_user_null);
		} else {

			StoreApi.getInstance(getApplicationContext()).login(etPhone.getText().toString(),
					etPsw.getText().toString(), new HttpResponseHandler<String>() {

						@Override
						public void onFailure(Throwable error, int errorNo, String strMsg) {
							super.onFailure(error, errorNo, strMsg);
							LogUtils.info("loginerror", strMsg);
							ResponseErrorHandler.handleError(LoginActivity.this, strMsg);
						}

						@Override
						public void onSuccess(String res) {
							super.onSuccess(res);
							LogUtils.info("login", "success");
							// 登录成功 保存用户数据
							PreferenceUtils.putBoolean(LoginActivity.this, "isLogin", true);
							TokenResponseBeanAnalysis analysis = (TokenResponseBeanAnalysis) JsonUtils.fromJson(res, TokenResponseBeanAnalysis.class);
							// The stored username is the phone number as typed; the uid and token
							// come from the parsed TokenResponseBeanAnalysis.
							PreferenceUtils.putString(LoginActivity.this, "username", etPhone.getText().toString());
							PreferenceUtils.putInt(LoginActivity.this, "uid", analysis.getUid());
							PreferenceUtils.putString(LoginActivity.this, "token", analysis.getToken());
							startActivity(new Intent(getApplicationContext(), MainActivity.class));
							// Login is finished after MainActivity is opened, so Back from the
							// main screen does not return to it.
							finish();
						}

					});

		}

	}

	public void registerClick(View v) {
		startActivityForResult(new Intent(getApplicationContext(), RegisterActivity.class), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned intent is used regardless of request or result code. A missing or empty
		// "phone" extra clears the field to "".
		if (data != null)
			etPhone.setText(TextUtils.isEmpty(data.getStringExtra("phone")) ? "" : data.getStringExtra("phone"));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_login);
		tvTitle.setText(R.string.text_user_login);
		tvRight.setText(R.string.text_user_register);
		// Prefills the phone number saved by the last successful login.
		etPhone.setText(PreferenceUtils.getString(this, "username"));
		initView();
	}
}
