package com.common.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Keeps the field a number of at most maxLength digits and below upperBound; an edit that would
 * break either rule is dropped, and an empty field is allowed.
 */
class NumberInputFilter implements InputFilter {

	/**
	 * Example: maxLength 3, upperBound 100. Typing 9 after "99" gives "999", which is at least
	 * 100, so it is dropped.
	 */
	NumberInputFilter(int maxLength, int upperBound) {
		this.maxLength = maxLength;
		this.upperBound = upperBound;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// The text the field would hold after the edit: source replaces dest's [dstart, dend).
		String result = new StringBuilder()
				.append(dest, 0, dstart)
				.append(source, start, end)
				.append(dest, dend, dest.length())
				.toString();
		// Deleting everything is allowed; no number is checked.
		if (result.length() == 0)
			return null;
		// isDigitsOnly also rejects a minus sign or a decimal point.
		if (result.length() > maxLength || !TextUtils.isDigitsOnly(result)
				|| Long.parseLong(result) >= upperBound)
			// Keeps the replaced part of dest, so the field stays as it was.
			return dest.subSequence(dstart, dend);
		return null;
	}

	private final int maxLength;
	private final int upperBound;
}
