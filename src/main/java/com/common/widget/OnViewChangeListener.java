/*
 * Declares one callback, OnViewChange, that receives a single int argument.
 */
package com.common.widget;

public interface OnViewChangeListener {

	void OnViewChange(int view);
}
