/*
 * ListView with a pull-to-refresh header and a "load more" footer. Touch moves drive a header
 * state machine, NORMAL → PULL → RELEASE → REFRESHING, by changing the header's top padding; that
 * padding starts at minus the header's height so the header is hidden. Releasing in RELEASE calls
 * the OnRefreshListener, and the caller ends the refresh with onRefreshComplete. Pull handling
 * runs only when a refresh listener is set and onScroll has reported position 0 as the first
 * visible item. Footer clicks go to a LoadMoreClickListener, and setLoadMoreEnd switches the
 * footer between its see-more and all-loaded texts.
 */
package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrara.school.R;

import java.util.Date;

public class ListViewRefresh extends ListView implements AbsListView.OnScrollListener {

	private Context context;
	private View loadingLayout;
	// 执行刷新的回调
	private OnRefreshListener refreshListener;
	/**
	 * True from the first down or move at the top of the list until up or cancel. startY is
	 * recorded only while this is false, so it marks where the drag began.
	 */
	private boolean pulling = false;
	private int startY = 0;
	/**
	 * Starts at -1, so no pull can begin until onScroll has reported a position.
	 */
	private int firstVisibleItem = -1;
	private int moveY = 0;
	private static final int STATE_NORMAL = 0; // 初始状态
	private static final int STATE_PULL = 1; // 下拉状态

	private static final int STATE_RELEASE = 2; // 松开刷新
	private static final int STATE_REFRESHING = 3; // 正在刷新动画

	int headerState = STATE_NORMAL;

	private RotateAnimation rotateUp;
	private RotateAnimation rotateDown;
	/**
	 * Set when a drag moves back from RELEASE to PULL, so that PULL plays rotateDown once to turn
	 * the arrow back.
	 */
	private boolean arrowFlipPending = false;

	private View headerView;
	private int headerHeight;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	static final int LOAD_MORE_STATE_NORMAL = 0; // 加载更多初始状态
	static final int LOAD_MORE_STATE_LOADING = 1; // 正在加载状态
	static final int LOAD_MORE_STATE_LOAD_ALL = 2; // 已全部加载状态
	int footerState = LOAD_MORE_STATE_NORMAL;
	OnLoadMoreListener loadMoreListener;
	private View footerView;
	private View loadMoreView;
	private TextView loadMoreText;

	public ListViewRefresh(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	public ListViewRefresh(Context context,
			AttributeSet attributeSet) {
		super(context, attributeSet);
		initViews(context);
		this.context = context;
	}

	/**
	 * An unknown state returns without changing headerState.
	 */
	private void setHeaderState(int state) {
		switch (state) {
		case STATE_NORMAL:
			// NORMAL only resets the arrow. Visibility and tip text are set again by PULL, the
			// only state handleMove enters from NORMAL.
			this.arrowImage.clearAnimation();
			this.arrowImage.setImageResource(R.drawable.listview_refresh_arrow);
			break;
		case STATE_PULL:
			this.progressBar.setVisibility(View.GONE);
			this.arrowImage.setVisibility(View.VISIBLE);
			this.tipsTextView.setText(R.string.subch_pulldown_ref);
			this.arrowImage.clearAnimation();
			if (this.arrowFlipPending) {
				this.arrowFlipPending = false;
				this.arrowImage.clearAnimation();
				this.arrowImage.startAnimation(this.rotateDown);
			}
			break;
		case STATE_RELEASE:
			this.progressBar.setVisibility(View.GONE);
			this.arrowImage.setVisibility(View.VISIBLE);
			this.tipsTextView.setText(R.string.subch_loosen_getmore);
			this.arrowImage.clearAnimation();
			// rotateUp keeps the arrow pointing up for as long as the header stays in RELEASE.
			this.arrowImage.startAnimation(this.rotateUp);
			break;
		case STATE_REFRESHING:
			this.progressBar.setVisibility(View.VISIBLE);
			this.arrowImage.clearAnimation();
			this.arrowImage.setVisibility(View.GONE);
			this.tipsTextView.setText(R.string.subch_loading);
			break;
		default:
			return;
		}

		this.headerState = state;
	}

	/**
	 * 初始化Listview
	 */
	private void initViews(Context context) {
		initHeaderView(context);
		initFooterView(context);
		setOnScrollListener(this);
	}

	/**
	 * 测量加载View视图
	 * 
	 * @param view
	 */
	private void measureView(View view) {
		// The header is inflated without a parent and has no layout params, so match-parent width
		// and wrap-content height are assumed.
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams == null)
			layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		// The width is measured against an unspecified parent. A positive height is exact;
		// otherwise the view takes its natural height.
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
		int height = layoutParams.height;
		int heightSpec;
		if (height > 0)
			heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		else
			heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, heightSpec);
	}

	/**
	 * 设置底部View状态
	 * 
	 * @param state
	 */
	void setFooterState(int state) {
		// An unknown state changes no views, but it is still stored in footerState, unlike in
		// setHeaderState.
		switch (state) {
		case LOAD_MORE_STATE_NORMAL:
			loadingLayout.setVisibility(View.GONE);
			loadMoreText.setVisibility(View.VISIBLE);
			loadMoreText.setText(R.string.subch_see_more);
			break;
		case LOAD_MORE_STATE_LOADING:
			loadingLayout.setVisibility(View.VISIBLE);
			loadMoreText.setVisibility(View.GONE);
			break;
		case LOAD_MORE_STATE_LOAD_ALL:
			loadingLayout.setVisibility(View.GONE);
			loadMoreText.setVisibility(View.VISIBLE);
			loadMoreText.setText(R.string.subch_data_load_beover);
			break;
		}
		footerState = state;
	}

	/**
	 * 初始化头部视图
	 * 
	 * @param context
	 */
	private void initHeaderView(Context context) {
		this.headerView = LayoutInflater.from(context).inflate(
				R.layout.activity_listview_head, null);
		this.arrowImage = ((ImageView) this.headerView
				.findViewById(R.id.head_arrowImageView));
		this.arrowImage.setMinimumWidth(60);
		this.progressBar = ((ProgressBar) this.headerView
				.findViewById(R.id.head_progressBar));
		this.tipsTextView = ((TextView) this.headerView
				.findViewById(R.id.head_tipsTextView));
		this.lastUpdatedTextView = ((TextView) this.headerView
				.findViewById(R.id.head_lastUpdatedTextView));
		measureView(this.headerView);
		// The height must be measured before the header is in the list. A top padding of minus
		// that height pushes the whole header above the list's top edge, so it stays hidden until
		// dragged.
		this.headerHeight = this.headerView.getMeasuredHeight();
		this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
		this.headerView.invalidate();
		// Passing false for isSelectable keeps the header from being selected or clicked as a list
		// row.
		addHeaderView(this.headerView, null, false);

		// The arrow rotates around its own centre, and fillAfter keeps it flipped after the
		// animation ends.
		this.rotateUp = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		this.rotateUp.setInterpolator(new LinearInterpolator());
		this.rotateUp.setDuration(250L);
		this.rotateUp.setFillAfter(true);

		// rotateDown runs from -180 back to 0, undoing rotateUp, and takes 200 ms instead of 250
		// ms.
		this.rotateDown = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		this.rotateDown.setInterpolator(new LinearInterpolator());
		this.rotateDown.setDuration(200L);
		this.rotateDown.setFillAfter(true);
	}

	/**
	 * 处理按下
	 * 
	 * @param event
	 */
	private void handleDown(MotionEvent event) {
		// A drag can only start when the first visible position is 0, which is the header row
		// itself because header views count as list positions.
		if ((!this.pulling) && (this.firstVisibleItem == 0)) {
			this.startY = ((int) event.getY());
			this.pulling = true;
		}
	}

	/**
	 * 初始化底部View
	 * 
	 * @param context
	 */
	private void initFooterView(Context context) {
		this.footerView = LayoutInflater.from(context).inflate(
				R.layout.activity_listview_loadmore, null);
		this.loadMoreView = this.footerView
				.findViewById(R.id.load_more_view);
		this.loadMoreText = ((TextView) this.footerView
				.findViewById(R.id.load_more_tv));
		this.loadingLayout = this.footerView
				.findViewById(R.id.loading_layout);

		this.loadMoreView.setOnClickListener(new LoadMoreClickListener(this));
		addFooter();
	}

	/**
	 * 处理滑动
	 * 
	 * @param event
	 */
	private void handleMove(MotionEvent event) {
		this.moveY = ((int) event.getY());
		// The start check is repeated here because a drag can begin mid-list and reach the top
		// while moving, with no new down event. In that case startY is the first move position
		// seen at the top.
		if ((!this.pulling) && (this.firstVisibleItem == 0)) {
			this.startY = ((int) event.getY());
			this.pulling = true;
		}
		// During a refresh the header stays fully shown and moves are ignored.
		if ((!this.pulling) || (this.headerState == STATE_REFRESHING))
			return;
		// Halving the drag makes the header follow at half the finger speed, so a 120 px drag
		// reveals 60 px.
		int offset = (this.moveY - this.startY) / 2;
		switch (this.headerState) {
		case STATE_NORMAL:
			if (offset > 0) {
				// The top padding is offset - headerHeight, so when offset equals headerHeight the
				// padding is 0 and the header is fully shown.
				this.headerView.setPadding(0, offset - this.headerHeight, 0, 0);
				setHeaderState(STATE_PULL);
			}
			break;

		case STATE_PULL:
			// Keeps the list scrolled to its first row while the header padding changes.
			setSelection(0);
			this.headerView.setPadding(0, offset - this.headerHeight, 0, 0);
			// With headerHeight 80: an offset of -5 goes back to NORMAL, 90 enters RELEASE, and
			// anything from 0 to 80 stays in PULL.
			if (offset < 0) {
				setHeaderState(STATE_NORMAL);
			} else if (offset > this.headerHeight) {
				setHeaderState(STATE_RELEASE);
			}
			break;

		case STATE_RELEASE:
			setSelection(0);
			this.headerView.setPadding(0, offset - this.headerHeight, 0, 0);
			// Offsets above headerHeight stay in RELEASE and negative ones go to NORMAL. Offsets
			// from 0 to headerHeight return to PULL with the arrow flip flagged.
			if ((offset < 0) || (offset > this.headerHeight)) {
				if (offset < 0) {
					setHeaderState(STATE_NORMAL);
				}
			} else {
				this.arrowFlipPending = true;
				setHeaderState(STATE_PULL);
			}
			break;
		}

	}

	/**
	 * 刷新
	 */
	private void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.OnRefresh();
		}
	}

	public void removeFooter() {
		removeFooterView(footerView);
	}

	public void handleUp(MotionEvent event) {
		// Lifting the finger, or a cancelled touch, ends the gesture, but a refresh already in
		// progress is left untouched.
		this.pulling = false;
		this.arrowFlipPending = false;
		if (this.headerState != STATE_REFRESHING)
			switch (this.headerState) {
			case STATE_NORMAL:
				break;
			case STATE_PULL:
				// Releasing before passing headerHeight hides the header again without refreshing.
				this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
				setHeaderState(STATE_NORMAL);
				break;
			case STATE_RELEASE:
				// A padding of 0 shows the header at exactly its measured height while refreshing.
				this.headerView.setPadding(0, 0, 0, 0);
				setHeaderState(STATE_REFRESHING);
				notifyRefresh();
				break;
			}

	}

	/**
	 * Ends a refresh started by a release or by startRefreshing. Until this is called, the header
	 * stays in REFRESHING and ignores pulls. With withoutTime true only the label is shown;
	 * otherwise the current time, formatted by Date.toLocaleString, is appended.
	 */
	public void onRefreshComplete(boolean withoutTime) {
		if (withoutTime)
			this.lastUpdatedTextView.setText(R.string.subch_last_ref_time);
		else {
			String time = new Date().toLocaleString();
			this.lastUpdatedTextView.setText(this.context.getString(R.string.subch_last_ref_time) + time);
		}
		this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
		setHeaderState(STATE_NORMAL);
	}

	public void addFooter() {
		// The check counts all footers, so repeated calls add this footer only once, and any other
		// footer also stops it from being added.
		if (getFooterViewsCount() == 0) {
			addFooterView(this.footerView);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Stores the first visible position that handleDown and handleMove compare with 0.
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	public void setLoadMoreEnd(boolean isEnd) {
		if (isEnd) {
			setFooterState(LOAD_MORE_STATE_LOAD_ALL);
		} else {
			setFooterState(LOAD_MORE_STATE_NORMAL);
		}
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void startRefreshing() {
		// Shows the header and notifies the listener without a touch. This works from any state,
		// and calling it during a refresh notifies the listener again.
		this.headerView.setPadding(0, 0, 0, 0);
		setHeaderState(STATE_REFRESHING);
		notifyRefresh();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Without a refresh listener, pull handling is skipped entirely.
		if (this.refreshListener != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				handleDown(event);
				break;
			case MotionEvent.ACTION_MOVE:
				handleMove(event);
				break;
				
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				handleUp(event);
				break;
			}
		}
		// The ListView's own touch handling always runs as well, so scrolling and clicks keep
		// working during a pull.
		return super.onTouchEvent(event);
	}
}
