package com.common.widget;

import android.view.View;

class LoadMoreClickListener implements android.view.View.OnClickListener {

	LoadMoreClickListener(ListViewRefresh listView) {
		owner = listView;
	}

	@Override
	public void onClick(View view) {
		// Only a footer in its normal "see more" state (0, LOAD_MORE_STATE_NORMAL) asks for more;
		// it shows the loading state (1, LOAD_MORE_STATE_LOADING) until setLoadMoreEnd.
		if (owner.footerState == 0 && owner.loadMoreListener != null) {
			owner.setFooterState(1);
			owner.loadMoreListener.OnLoadMore();
		}
	}

	final ListViewRefresh owner;
}
