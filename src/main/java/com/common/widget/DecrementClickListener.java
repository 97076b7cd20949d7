package com.common.widget;

import android.text.TextUtils;
import android.view.View;

/**
 * Click handler that lowers the number in owner's editText by one.
 */
class DecrementClickListener implements android.view.View.OnClickListener {

	DecrementClickListener(ETAddSubHorizontal horizontal) {
		owner = horizontal;
	}

	@Override
	public void onClick(View view) {
		// An empty field is left as it is, and no listener fires.
		if (TextUtils.isEmpty(owner.editText.getText().toString()))
			return;

		int value = Integer.valueOf(owner.editText.getText().toString());

		// With circulation on, the value wraps from minValue round to maxValue. Without it, the
		// value stops at minValue, and the listener still fires.
		if (owner.circulation) {
			if (value > owner.minValue) {
				value --;
			} else {
				value = owner.maxValue;
			}
		} else{
			if (value > owner.minValue) {
				value --;
			}
		}

		// The text is rewritten even when the value did not change.
		owner.editText.setText(owner.formatValue(value));
		if (owner.listener != null) {
			owner.listener.OnClickListener();
		}
	}

	final ETAddSubHorizontal owner;
}
