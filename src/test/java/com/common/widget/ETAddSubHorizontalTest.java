/*
 * Exercises the count picker found in the inflated product layout. iv_1 raises the value, iv_2
 * lowers it, a listener counts the changes, and typed text passes through the filter that
 * setMaxAbsoluteValue or setMaxTimeValue installs. By default the value wraps between 00 and 23
 * with two-digit padding; a stock limit with wrapping off clamps instead.
 */
package com.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.ixrara.school.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The count picker of the shop, product and cart screens, inflated from the product layout. */
@RunWith(RobolectricTestRunner.class)
public class ETAddSubHorizontalTest {
	private ETAddSubHorizontal picker;
	private EditText field;
	private int changes;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		picker = (ETAddSubHorizontal) LayoutInflater.from(activity).inflate(R.layout.shopinfo_activity, null)
				.findViewById(R.id.et_shopinfo_activity_count);
		field = (EditText) picker.findViewById(R.id.et);
		picker.setOnAddSubListener(() -> changes++);
	}

	private void press(int id, int times) {
		for (int i = 0; i < times; i++) {
			picker.findViewById(id).performClick();
		}
	}

	@Test
	public void stockLimitStopsAtBothEndsWithoutWrapping() {
		// As the product screen sets it up for a stock of 3.
		picker.setMaxAbsoluteValue(3);
		picker.setEditTextValue("1");
		picker.setIsCirculation(false);
		// The value goes 1 to 2 to 3, and the third press stays at 3; four presses down reach 0
		// and the last stays there, yet the listener fired for all seven.
		press(R.id.iv_1, 3);
		assertEquals("3", picker.getResult());
		press(R.id.iv_2, 4);
		assertEquals("0", picker.getResult());
		assertEquals(7, changes);
		field.setText("");
		// With an empty field a press changes nothing and does not call the listener.
		press(R.id.iv_1, 1);
		assertEquals("", picker.getResult());
		assertEquals(7, changes);
	}

	@Test
	public void wrapsAroundAndPadsByDefault() {
		assertEquals("01", picker.getResult());
		// From 01, one press down gives 00 and the next wraps to 23.
		press(R.id.iv_2, 2);
		assertEquals("23", picker.getResult());
		press(R.id.iv_1, 1);
		assertEquals("00", picker.getResult());
		picker.setEditTextValue("7");
		assertEquals("07", picker.getResult());
		picker.setEditTextValue("x");
		// Text that is not a number reads as an unpadded 0.
		assertEquals("0", picker.getResult());
		picker.setMaxAbsoluteValue(3);
		picker.setEditTextValue("3");
		// Wrapping is still on here, so with limit 3 the value goes from 3 to 0 and back to 3,
		// without padding.
		press(R.id.iv_1, 1);
		assertEquals("0", picker.getResult());
		press(R.id.iv_2, 1);
		assertEquals("3", picker.getResult());
	}

	@Test
	public void typedTextKeepsToDigitsLengthAndLimit() {
		// NumberInputFilter as setMaxAbsoluteValue installs it: 2 digits, below 16.
		picker.setMaxAbsoluteValue(15);
		Editable text = field.getText();
		text.clear();
		text.append("1");
		text.append("5");
		assertEquals("15", field.getText().toString());
		// A third digit and the value 16 are both rejected, which leaves 15.
		text.append("0");
		text.replace(0, 2, "16");
		assertEquals("15", field.getText().toString());
		text.replace(0, 2, "9");
		text.append("a");
		text.insert(0, "-");
		assertEquals("9", field.getText().toString());
		// 00 fits both the two digits and the limit; the appended 7 would make three digits.
		text.replace(0, 1, "00");
		text.append("7");
		assertEquals("00", field.getText().toString());
		// setMaxTimeValue keeps two characters for a one-digit limit, so padded values fit.
		picker.setMaxTimeValue(9);
		text.replace(0, text.length(), "09");
		// 10 is above the limit 9, so the text stays 09.
		text.replace(0, 2, "10");
		assertEquals("09", field.getText().toString());
	}
}
