/*
 * Declares one callback with no arguments, OnRefresh, for implementers to supply.
 */
package com.common.widget;

public interface OnRefreshListener {

	void OnRefresh();
}
