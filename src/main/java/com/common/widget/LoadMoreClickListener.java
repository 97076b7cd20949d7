package com.common.widget;

import android.view.View;

/**
 * Footer click handler of ListViewRefresh.
 */
class LoadMoreClickListener implements android.view.View.OnClickListener {

	LoadMoreClickListener(ListViewRefresh listView) {
		owner = listView;
	}

	@Override
	public void onClick(View view) {
		// Only a footer in its normal "see more" state asks for more; it shows the loading state
		// until setLoadMoreEnd.
		if (owner.footerState == ListViewRefresh.LOAD_MORE_STATE_NORMAL && owner.loadMoreListener != null) {
			// The loading state is set before the callback, so clicks made meanwhile are ignored.
			owner.setFooterState(ListViewRefresh.LOAD_MORE_STATE_LOADING);
			owner.loadMoreListener.OnLoadMore();
		}
	}

	final ListViewRefresh owner;
}
