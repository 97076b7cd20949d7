/*
 * Builds the home screen: a two-page banner pager with dot indicators, plus four shortcut buttons
 * that each show a function-unopened toast. Between onStart and onStop a single background thread
 * advances the banner every ten seconds. It only changes currentItem and posts a message; the
 * Handler created with the fragment then moves the pager. Manual swipes go through
 * PageChangeListener, which moves the highlighted dot and writes the same index, so the timer
 * continues from the page the user chose.
 */
package com.ixrara.school.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.framework.view.inject.ViewInjector;
import com.framework.view.inject.ViewInject;
import com.common.util.ToastUtils;
import com.ixrara.school.R;
import com.ixrara.school.adapter.AdveritesAdapter;
import com.ixrara.school.adapter.AdveritesAdapter.BackShowImageClick;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 */
public class MainHomeFragment extends Fragment
{
	private View root;

	/**
	 * Besides showing the banners, this pager object is the lock that guards currentItem.
	 */
	@ViewInject(id = R.id.viewpager)
	ViewPager vp_adverties;

	@ViewInject(id = R.id.tv_title)
	private TextView tvTitle;

	@ViewInject(id = R.id.tv_left)
	private TextView tvLeft;

	@ViewInject(id = R.id.tv_miao, click = "miaoClick")
	private TextView tvMiao;

	@ViewInject(id = R.id.tv_qiang, click = "qiangClick")
	private TextView tvQiang;

	@ViewInject(id = R.id.tv_hui, click = "huiClick")
	private TextView tvHui;

	@ViewInject(id = R.id.tv_song, click = "songClick")
	private TextView tvSong;



	@ViewInject(id = R.id.guanggao2, click = "guanggao2Click")
	private ImageView iv_2;

	@ViewInject(id = R.id.tv_right)
	private TextView tvRight;
	private ScheduledExecutorService scheduledExecutorService;

	/**
	 * One ImageView per entry of imageResId; its size is the modulus ScrollTask uses to wrap
	 * around.
	 */
	List<ImageView> imageViews ;// 滑动的图片集合
	private int[] imageResId; // 图片ID
	/**
	 * Indexed by page number, so it needs as many entries as there are images: two dots for two
	 * images here.
	 */
	List<View> dots; // 图片标题正文的那些点
	@ViewInject(id = R.id.v_dot0)
	private View v_dot0;
	@ViewInject(id = R.id.v_dot1)
	private View v_dot1;

	/**
	 * currentItem is written by the scheduler thread and by the page listener, both under the
	 * pager's lock. The view itself is
	 * changed only through the handler.
	 */
	int currentItem = 0; // 当前图片的索引号
	// 切换当前显示的图片
	Handler handler = new Handler()
	{
		// The message carries no data; the target page is always read from currentItem at the
		// moment this runs.
		public void handleMessage(android.os.Message msg)
		{
			vp_adverties.setCurrentItem(currentItem);// 切换当前显示的图片
		};
	};

	private void showAdverties()
	{
		// Adding a banner here also needs a matching dot view in dots, because onPageSelected
		// indexes dots by page.
		imageResId = new int[]
				{
						R.drawable.guanggao1,
						R.drawable.guanggao2,
				};
		imageViews = new ArrayList<ImageView>();
		// 初始化图片资源
		for (int i = 0; i < imageResId.length; i++)
		{
			ImageView imageView = new ImageView(getActivity());
			imageView.setImageResource(imageResId[i]);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageViews.add(imageView);
		}

		dots = new ArrayList<View>();
		dots.add(v_dot0);
		dots.add(v_dot1);
		// 设置填充ViewPager页面的适配器
		AdveritesAdapter ada = new AdveritesAdapter(imageViews, imageResId, getActivity());
		ada.setonClick(new BackShowImageClick(){

			@Override
			public void onClickButton(View v)
			{
				
				
			}
			
		});
		vp_adverties.setAdapter(ada);
		// 设置一个监听器，当ViewPager中的页面改变时调用
		vp_adverties.setOnPageChangeListener(new PageChangeListener());

	}

	class PageChangeListener implements OnPageChangeListener
	{
		/**
		 * Page whose dot is currently highlighted; starts at 0 to match the first page.
		 */
		private int oldPosition = 0;

		// 当滑动状态改变时调用
		public void onPageScrollStateChanged(int position)
		{
		}

		// 当当前页面被滑动时调用
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{

		}

		// 当新的页面被选中时
		public void onPageSelected(int position)
		{

			// 设置图片标题正文的那些点
			// 把上个点设置为默认选中的颜色
			dots.get(oldPosition).setBackgroundResource(
					R.drawable.losefouce);
			// 根据位置得到对应的点，然后把其颜色设置为选中的颜色
			dots.get(position).setBackgroundResource(R.drawable.foucedsliding);
			// Updated only after both dots change, so the next selection clears this page's dot.
			oldPosition = position;
			// Under the same lock as ScrollTask, so a swipe and a timed switch do not race.
			synchronized (vp_adverties) {
				currentItem = position;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		root = inflater.inflate(R.layout.main_home, container, false);// 需要返回的view
		
		ViewInjector.initInjectedView(this, root);
		tvTitle.setText(R.string.home_label_student);

		// Needs the injected pager and dot views, so it runs only after initInjectedView.
		showAdverties();

		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onStart() {
		super.onStart();
		// The first switch comes 1 second after start, then one every 10 seconds. Each start
		// makes a new executor; onStop shuts it down.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// 当Activity显示出来后，每十秒钟切换一次图片显示
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 10, TimeUnit.SECONDS);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Shutting down stops the periodic ScrollTask from running again.
		scheduledExecutorService.shutdown();
	}

	class ScrollTask implements Runnable
	{

		public void run()
		{
			synchronized (vp_adverties)
			{
				// Wraps around: with two images the index goes 0, 1, 0, 1. The message is sent
				// inside the lock, so it follows this write.
				currentItem = (currentItem + 1) % imageViews.size();
				handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
			}
		}

	}

	/**
	 * 点击banner1图片事件
	 * @param v
	 */
	public void guanggao1Click(View v)
	{

	}

	/**
	 * 点击banner2图片事件
	 * @param v
	 */
	public void guanggao2Click(View v)
	{

	}

	/**
	 * 点击banner3图片事件
	 * @param v
	 */
	public void guanggao3Click(View v)
	{

	}

	public void qiangClick(View v)
	{
		// The four shortcut handlers are wired by name in the annotations above, and each shows
		// the same function-unopened toast.
		ToastUtils.showToast(this.getActivity(), R.string.common_toash_function_unopened);
	}

	public void miaoClick(View v)
	{
		ToastUtils.showToast(this.getActivity(), R.string.common_toash_function_unopened);
	}

	public void huiClick(View v)
	{
		ToastUtils.showToast(this.getActivity(), R.string.common_toash_function_unopened);
	}

	public void songClick(View v)
	{
		ToastUtils.showToast(this.getActivity(), R.string.common_toash_function_unopened);
	}
}
