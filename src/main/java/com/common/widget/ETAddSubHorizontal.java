/*
 * Number stepper made of an EditText between increment and decrement image buttons, inflated into
 * this layout in onFinishInflate. The range, padding mode and wrap-around flag are package-visible
 * fields that the click listeners read to step the value, and the listeners then notify an
 * optional OnAddSubListener. setMaxAbsoluteValue and setMaxTimeValue use editText, so they only
 * work after inflation has run.
 */
package com.common.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrara.school.R;

public class ETAddSubHorizontal extends LinearLayout {

	// 默认显示范围值[0-23]
	int maxValue = 23;
	/**
	 * The value the increment wraps back to when circulation is on.
	 */
	int minValue = 0;
	// 显示值是否为普通数字，否则小于10时补0：01,02,03.....
	private boolean plainNumbers = false;
	// 是否能轮播
	boolean circulation = true;

	public ETAddSubHorizontal(Context context, AttributeSet attributeset) {
		super(context, attributeset);
	}

	/**
	 * Unless plainNumbers is set, values below 10 get a leading zero: 5 becomes "05", while 12
	 * stays "12".
	 */
	final String formatValue(int value) {
		String text = "0";
		try {
			if (plainNumbers)
				text = String.valueOf(value);
			else
				text = value >= 10 ? String.valueOf(value) : ("0" + String.valueOf(value));
		} catch (Exception exception) {
		}
		return text;
	}

	public void initViews() {
		editText = (EditText) findViewById(R.id.et);
		addButton = (ImageView) findViewById(R.id.iv_1);
		subButton = (ImageView) findViewById(R.id.iv_2);
		editText.setText("01");
	}

	public void bindListeners() {
		addButton.setOnClickListener(new IncrementClickListener(this));
		subButton.setOnClickListener(new DecrementClickListener(this));
	}

	public String getResult() {
		return editText.getText().toString();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children must be inflated first, because initViews looks them up by id and
		// bindListeners needs the buttons it finds.
		LayoutInflater.from(getContext()).inflate(R.layout.et_add_sub_horizontal,
				this);
		initViews();
		bindListeners();
	}

	public void setEditTextBgColor(int backgroundColor) {
		editText.setBackgroundColor(backgroundColor);
	}

	public void setEditTextBgResource(int backgroundResource) {
		editText.setBackgroundResource(backgroundResource);
	}

	public void setEditTextValue(String value) {
		try {
			// Text such as "ab" makes Integer.valueOf throw, and the field then shows "0". The
			// value is not checked against maxValue, so "99" is shown as "99".
			int selectValue = Integer.valueOf(value);
			String selectResult = formatValue(selectValue);
			editText.setText(selectResult);
		} catch (Exception e) {
			editText.setText("0");
		}
	}

	/**
	 * 是否能轮播
	 * 
	 * @param circulation
	 */
	public void setIsCirculation(boolean circulation) {
		this.circulation = circulation;
	}

	/**
	 * Switches to unpadded numbers and limits the width to the digit count of max, so 100 allows 3
	 * characters.
	 */
	public void setMaxAbsoluteValue(int max) {
		// Unlike setMaxTimeValue, this leaves values unpadded, so 7 shows as "7".
		maxValue = max;
		plainNumbers = true;
		int digits = String.valueOf(max).length();
		editText.setMaxEms(digits);
		editText.setFilters(new InputFilter[] {
			new NumberInputFilter(digits, max + 1)
		});
	}

	public void setMaxTimeValue(int max) {
		maxValue = max;
		plainNumbers = false;
		int digits;
		// A one-digit maximum still gets a width of 2 so padded values like "09" fit: max 9 gives
		// 2, max 23 gives 2, max 100 gives 3.
		if (String.valueOf(max).length() == 1)
			digits = 2;
		else
			digits = String.valueOf(max).length();
		editText.setMaxEms(digits);
		editText.setFilters(new InputFilter[] {
			new NumberInputFilter(digits, max + 1)
		});
	}

	public void setOnAddSubListener(OnAddSubListener addSubListener) {
		listener = addSubListener;
	}

	/**
	 * Package-visible so the click listeners can read and rewrite the value.
	 */
	EditText editText;
	private ImageView addButton;
	private ImageView subButton;
	OnAddSubListener listener;
}
