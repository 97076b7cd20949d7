/*
 * Displays the registration user agreement, a bundled HTML page, in a WebView below a title bar
 * whose back button closes the screen.
 */
package com.ixrara.school.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.ixrara.school.R;

public class RegisterAgreementActivity extends ViewInjector {
	@ViewInject(id = R.id.tv_left, click = "backClick")
	private TextView tvLeft;
	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(id = R.id.wv_operation)
	private WebView wvOperation;

	private void setListener() {
		// Loads the page from the app's assets folder, so it shows without any network request.
		wvOperation.loadUrl("file:///android_asset/register_user_agreement.html");
	}

	public void backClick(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		Drawable drawable = getResources().getDrawable(R.drawable.etc_back);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		tvLeft.setCompoundDrawables(drawable, null, null, null);
		tvTitle.setText(R.string.menu_register_agreement);

		setListener();
	}
}
