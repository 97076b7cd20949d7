/*
 * Fades the splash layout from 20% to full opacity over 3000 ms, then routes once by two stored
 * flags. On first run it opens the guide and clears isFirst; otherwise it opens the main screen if
 * isLogin is set, or the login screen if not. Each route finishes the splash, so Back does not
 * return to it.
 */
package com.ixrara.school.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AlphaAnimation;

import com.common.util.PreferenceUtils;
import com.ixrara.school.R;

public class SplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.splash_activity, null);
		setContentView(view);

		AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
		alphaAnimation.setDuration(3000);
		view.startAnimation(alphaAnimation);

		alphaAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// isFirst defaults to true, so a fresh install shows the guide; it is set to false
				// after forwarding, so later launches skip it. The first-run branch does not check
				// isLogin.
				if (PreferenceUtils.getBoolean(SplashActivity.this, "isFirst", true)) {
					// 向导界面
					forward();
					PreferenceUtils.putBoolean(SplashActivity.this, "isFirst", false);
				} else if (PreferenceUtils.getBoolean(SplashActivity.this, "isLogin",
						false)) {
					// 首页
					startMain();
				} else {
					// 登录界面
					startLogin();
				}

			}

		});

	}

	/**
	 * finish() removes the splash from the back stack once the guide is started.
	 */
	final void forward() {
		startActivity(new Intent(this, GuideActivity.class));
		finish();
	}

	public void startMain() {
		Intent main = new Intent(this, MainActivity.class);
		startActivity(main);
		finish();
	}

	public void startLogin() {
		Intent login = new Intent(this, LoginActivity.class);
		startActivity(login);
		finish();
	}
}
