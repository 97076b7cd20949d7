/*
 * Horizontal pager. Children are laid out side by side at their measured widths, and the view
 * scrolls by whole pages of its own width. A Scroller animates page changes, with computeScroll
 * applying each step. Touch moves scroll the view directly, and on release it snaps to a page
 * chosen by fling velocity or by the nearest offset. currentScreen holds the page index, each
 * measure pass scrolls back to it, and OnViewChangeListener is told of page changes.
 * setIsScroll(false) stops dragging and makes snaps jump without animation.
 */
package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class ScrollLayout extends ViewGroup {
    
	/**
	 * 默认第一画面
	 */
	private int defaultScreen = 0;
	
	/**
	 * 当前页
	 */
    private int currentScreen;
    
    /**
     * Shared by intercept and touch handling: both record the down position, and onTouchEvent
     * updates them after each applied move.
     */
    private float lastX;
    private float lastY;

    private Scroller scroller;
    
    private static final int TOUCHTYPE_NONE = 0;
    private static final int TOUCHTYPE_SCROLL = 1;
    /**
     * Becomes TOUCHTYPE_SCROLL once a horizontal drag passes touchSlop or an animation was running
     * at down. While set, onInterceptTouchEvent takes the gesture from the children.
     */
    private int touchState = TOUCHTYPE_NONE;
   
    private boolean scrollEnabled = true;
    
    private OnViewChangeListener listener;
    private VelocityTracker velocityTracker;

	private int touchSlop;
	

    public ScrollLayout(Context context,AttributeSet attrs){
    	this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        currentScreen = defaultScreen;
        // Minimum movement in pixels, scaled for the device, before a move counts as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    
    /**
     * 根据当前滚动位置计算并滚动到最近的页面
     */
    public void snapToDestination() {
        int screenWidth = getWidth();
        // Adding half a page before integer division rounds to the nearest page: with a width of
        // 480, scrollX 250 gives (250+240)/480 = 1, and scrollX 200 gives 0.
        int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
        snapToScreen(destScreen);
    }
    
    public void snapToScreen(int whichScreen) {
    	//禁用滑动事件
 	   if(!scrollEnabled){
 		   setToScreen(whichScreen);
 	   }else{
         //让当前页为下一个页面，那么页面就会重绘制，调用computeScroll（）
         smoothScrollTo(whichScreen);
 	   }
    }
    
    public void setOnViewChangeListener(OnViewChangeListener viewChangeListener) {
    	listener = viewChangeListener;
    }
    
    /**
     * Clamps the target to 0..childCount-1 and animates from the current scrollX. The duration in
     * ms equals the distance in pixels, so 480 px takes 480 ms. If the view already sits at the
     * target, nothing happens and the listener is not called.
     */
    public void smoothScrollTo(int whichScreen) {
        // set toScreen
        int toScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        //如果当前滚动位置不在目标页
        if (getScrollX() != (toScreen * getWidth())) {
            // 移动的距离
            int distance = toScreen * getWidth() - getScrollX();
            //该方法用于实现滚动效果
            scroller.startScroll(getScrollX(), 0, distance, 0, Math.abs(distance) * 1);
            //将当前页设为下一页
            currentScreen = toScreen;
            //请求重绘制，该方法执行后会调用本view的computeScroll()方法，
            //而在computeScroll()中的scrollTo()又会调用本view的ondraw()方法,这样一直循环，
            invalidate(); 
            // The listener sees the new page as soon as the animation starts, not when it ends.
            if (listener != null) {
			   listener.OnViewChange(currentScreen);
		    }
        }
    }
    
    /**
     * 滚动到指定位置
     */
    @Override
    public void computeScroll() {
    	// While the animation runs, each draw moves to the scroller's current position and posts
    	// another redraw, until computeScrollOffset returns false.
    	if(scroller.computeScrollOffset()) {
    		scrollTo(scroller.getCurrX(), scroller.getCurrY());//调用scrollTo
    		postInvalidate();
    	}
    }
    
    public int getCurScreen() {
        return currentScreen;
    }
    
    /*
     * 该方法主要是进行事件是否拦截的处理，当前屏幕拖动事件touchState为TOUCHTYPE_SCROLL时进行拦截。
     * 如果滑动幅度够大，即水平移动距离大于touchSlop，进行拦截。返回true
     */
	@Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!scrollEnabled) {
			return super.onTouchEvent(event);
		}
		final int action = event.getAction();
		//move 事件且当前的touchstate已经不再是touch_none
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCHTYPE_NONE)) {
            // Once a drag has been detected, later moves are intercepted without rechecking
            // distance.
            return true;
        }
        final float x = event.getX();
        final float y = event.getY();    
        switch (action) {
	        // A down during a running animation is intercepted at once, so the user can catch the
	        // page mid-scroll.
	        case MotionEvent.ACTION_DOWN: {
	            lastX = x;
	            lastY = y;
	            //若滚动动画尚未结束，则设置touchState为滑动状态
	            touchState = scroller.isFinished() ? TOUCHTYPE_NONE : TOUCHTYPE_SCROLL;
	            break;
	        }
        
	        case MotionEvent.ACTION_MOVE:
	            // Only horizontal distance is checked, so vertical motion alone never takes the
	            // gesture from the children.
	            int xDiff = (int) Math.abs(lastX - x);
	            //如果滑动幅度够大，即移动距离大于某个值，进行拦截。返回true
	            if (xDiff > touchSlop) {
	            	touchState = TOUCHTYPE_SCROLL;
	            }
	            break;
	        case MotionEvent.ACTION_CANCEL:
	        case MotionEvent.ACTION_UP:
	            touchState = TOUCHTYPE_NONE;
	            break;
        } 
        // Returning true sends the rest of the gesture to onTouchEvent.
        return touchState != TOUCHTYPE_NONE;
    }
	
	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // GONE children take no space. Because every child is measured at the full width, page i
        // starts at i times the width.
        int childLeft = 0;
        final int childCount = getChildCount();
        for (int i=0; i<childCount; i++) {
        	final View childView = getChildAt(i);
        	//如果可视，
            if (childView.getVisibility() != View.GONE) {
            	//获取子view的宽度
                final int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, 0, childLeft+childWidth, childView.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }
    
    /*
     * 该方法主要是用来确定各个子view在父view上的尺寸，并指定显示第几页。
     */
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each child gets this view's own exact specs, so every page is as large as the view. The
		// final scrollTo restores the current page's offset after a width change.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    int width = MeasureSpec.getSize(widthMeasureSpec);
	    //宽度必须为EXACTLY模式
	    if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
	      throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");

  	    int heightMode=MeasureSpec.getMode(heightMeasureSpec);
  	    
      if (heightMode!= MeasureSpec.EXACTLY)
	      throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");

	    int count = getChildCount();
	  
	    //对子View进行测绘
	    for (int i = 0; i < count; i++) {
	      getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
	    }
	    //表现出的是某一页
	    scrollTo(this.currentScreen * width, 0);
  }
    
	/**捕获滑动
	 * 
	 * 当手指在屏幕上滑动的时候，会不断触发onTouchEvent（）事件
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
    	boolean result = false;
    	// When scrolling is off, returning false lets events pass on untouched.
    	if (!scrollEnabled) {
    		return result;
		}
    	// The tracker is obtained at the first event and released on up or cancel, so each gesture
    	// starts with fresh velocities.
    	if (velocityTracker == null) {
    		velocityTracker = VelocityTracker.obtain();
        }
    	//同时将每次事件添加到velocitytracker中，
        velocityTracker.addMovement(event);
       
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();     
        switch (action) {
	        case MotionEvent.ACTION_DOWN: {
	            // Touching during an animation stops it where it is, and the drag continues from
	            // that offset.
	            if (!scroller.isFinished()){
	            	//abortAnimation()用来终止动画
	                scroller.abortAnimation();
	            }
	            lastX = x;
	            lastY = y;
	            break;
	        }
	        case MotionEvent.ACTION_MOVE:
	            // deltaX is positive when the finger moves left, which scrolls toward the next
	            // page.
	            int deltaX = (int) (lastX - x);
	            int deltaY = (int) (lastY - y);
	            // A move with under 200 px horizontal and over 10 px vertical change is skipped
	            // without updating lastX and lastY. Its horizontal part is therefore added to the
	            // next applied move.
	            if((Math.abs(deltaX) < 200) && Math.abs(deltaY) > 10)
	            break;
	            lastX = x;
	            lastY = y;
	            //这里才是具体的滑动事件
	            scrollBy(deltaX, 0);
	            break;
	            
	        case MotionEvent.ACTION_UP:
	            final VelocityTracker velocityTracker = this.velocityTracker;
	            //计算每秒的速度
	            velocityTracker.computeCurrentVelocity(1000);
	            //计算在X轴上的速率
	            int velocityX = (int)velocityTracker.getXVelocity();
	            // Above 600 px/s, a rightward fling shows the previous page and a leftward one the
	            // next, with bounds checks at the first and last pages. Slower releases go to the
	            // nearest page.
	            if (velocityX > 600 && currentScreen > 0) {
	                // Fling enough to move left
				    snapToScreen(currentScreen - 1);
					
				} else if (velocityX < -600 && currentScreen < (getChildCount() - 1)) {
					// Fling enough to move right
					snapToScreen(currentScreen + 1);				
				} else {
					//根据滑动后页面的偏移，判断自动滑向哪一页。
					  snapToDestination();
				}
			    if (this.velocityTracker != null) {
				    this.velocityTracker.recycle();
				    this.velocityTracker = null;
			    }			
	             touchState = TOUCHTYPE_NONE;
	            break;
	        case MotionEvent.ACTION_CANCEL:
	            // A cancelled drag snaps to the nearest page and drops its tracked movements.
	            snapToDestination();
	            this.velocityTracker.recycle();
	            this.velocityTracker = null;
	            touchState = TOUCHTYPE_NONE;
	            break;
        }
        // Every event is consumed while scrolling is on, so the rest of the gesture keeps arriving
        // here.
        result = true;
        return result;
    }
	
	/**
	 * 设置是否可以滚动
	 * @param isScroll true:可滚动;false：不可滚动;
	 */
	public void setIsScroll(boolean isScroll){
		scrollEnabled = isScroll;
	}
	
	/**
	 * 设置到指定的屏幕
	 * @param whichScreen
	 */
	public void setToScreen(int whichScreen) {
		// With 3 children, 5 becomes 2, and with no children any value becomes 0. The view jumps
		// without animation and always notifies the listener, even when the page is unchanged.
		whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
		currentScreen = whichScreen;
		scrollTo(whichScreen * getWidth(), 0);
		if (listener != null) {
			listener.OnViewChange(currentScreen);
		}
	}
}
