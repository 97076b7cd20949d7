/*
 * Callback that DecrementClickListener fires after each decrement press, including at minValue.
 */
package com.common.widget;

public interface OnAddSubListener {

	void OnClickListener();
}
