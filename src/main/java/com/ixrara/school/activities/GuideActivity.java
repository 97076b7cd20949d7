/*
 * Shows guide pages in a ScrollLayout with a row of dot images marking the current page, then
 * routes to the main or login screen. OnViewChange from the scroll layout feeds setcurrentPoint,
 * which moves the marked dot. The start image picks the next screen from the stored "isLogin"
 * flag.
 */
package com.ixrara.school.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.util.PreferenceUtils;
import com.common.widget.OnViewChangeListener;
import com.common.widget.ScrollLayout;
import com.ixrara.school.R;

public class GuideActivity extends ViewInjector implements OnViewChangeListener {
	@ViewInject(id = R.id.scroll_guide)
	private ScrollLayout scrollLayout;
	@ViewInject(id = R.id.point_guide)
	private LinearLayout pointLLayout;
	@ViewInject(id = R.id.main_guide)
	private RelativeLayout mainRLayout;
	@ViewInject(id = R.id.iv_guide_start, click = "start")
	private ImageView ivStart;

	private ImageView[] imgs;

	private int count;
	private int currentItem;

	private void setcurrentPoint(int position) {
		// Out-of-range or unchanged positions are ignored. Moving from page 0 to 2 re-enables dot
		// 0, disables dot 2 and sets currentItem to 2; the disabled dot is the marked one.
		if (position < 0 || position > count - 1 || currentItem == position)
			return;
		imgs[currentItem].setEnabled(true);
		imgs[position].setEnabled(false);
		currentItem = position;
	}

	@Override
	public void OnViewChange(int view) {
		setcurrentPoint(view);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_guide);
		// pointLLayout must hold at least as many ImageView children as there are pages, one dot
		// per page.
		count = scrollLayout.getChildCount();
		imgs = new ImageView[count];
		for (int i = 0; i < count; i++) {
			imgs[i] = (ImageView) pointLLayout.getChildAt(i);
			imgs[i].setEnabled(true);
			imgs[i].setTag(i);
		}
		currentItem = 0;
		imgs[currentItem].setEnabled(false);
		scrollLayout.setOnViewChangeListener(this);

	}

	/**
	 * 引导页点击事件
	 */
	public void start(View view) {
		if (PreferenceUtils.getBoolean(this, "isLogin", false)) {
			startMain();
		} else {
			startLogin();
		}

	}

	public void startLogin() {
		startActivity(new Intent(this, LoginActivity.class));
		overridePendingTransition(R.anim.slide_right_in, R.anim.silde_left_out);
		// Finishing removes the guide from the back stack, so Back from the next screen does not
		// return here.
		this.finish();
	}

	public void startMain() {
		startActivity(new Intent(this, MainActivity.class));
		overridePendingTransition(R.anim.slide_right_in, R.anim.silde_left_out);
		this.finish();
	}

}
