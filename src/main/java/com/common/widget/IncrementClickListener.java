/*
 * Click handler for the increment button. It reads the owner's text and adds one while below
 * maxValue; with circulation on, the value wraps from maxValue to minValue, so 23 becomes 0 in the
 * default range. It then rewrites the formatted text and calls the owner's listener.
 */
package com.common.widget;

import android.text.TextUtils;
import android.view.View;

class IncrementClickListener implements android.view.View.OnClickListener {

	IncrementClickListener(ETAddSubHorizontal horizontal) {
		owner = horizontal;
	}

	@Override
	public void onClick(View view) {
		// Empty text leaves everything unchanged and skips the listener.
		if (TextUtils.isEmpty(owner.editText.getText().toString()))
			return;

		int value = Integer.valueOf(owner.editText.getText().toString());

		if (owner.circulation) {
			if (value < owner.maxValue) {
				value ++;
			} else {
				value = owner.minValue;
			}
		} else{
			// With circulation off, the value stays at maxValue, but the text is still rewritten
			// and the listener is still called.
			if (value < owner.maxValue) {
				value ++;
			}
		}

		owner.editText.setText(owner.formatValue(value));
		if (owner.listener != null) {
			owner.listener.OnClickListener();
		}
	}

	final ETAddSubHorizontal owner;
}
