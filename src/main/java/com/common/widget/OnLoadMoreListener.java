/*
 * Callback that LoadMoreClickListener fires after switching the footer to its loading state.
 */
package com.common.widget;

public interface OnLoadMoreListener {

	void OnLoadMore();
}
