/*
 * Pages through a list of ImageViews that the caller builds in advance. The view at each position
 * is added to the pager when its page is created and removed when it is destroyed. Clicks on a
 * page are forwarded to the BackShowImageClick set through setonClick. The page count comes from
 * imageResId.length, so imageViews needs at least that many entries.
 */
package com.ixrara.school.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import java.util.List;

public class AdveritesAdapter extends PagerAdapter {

	/**
	 * Receives the clicked page's ImageView.
	 */
	public interface BackShowImageClick {
		void onClickButton(View v);
	}

	List<ImageView> imageViews;
	int[] imageResId;
	Context context;

	/**
	 * Null until setonClick is called; a page's click handler reads it only at click time.
	 */
	BackShowImageClick baImageClick;

	public AdveritesAdapter(List<ImageView> imageViews, int[] imageResId,
			Context context) {
		super();
		this.baImageClick = null;
		this.imageViews = imageViews;
		this.imageResId = imageResId;
		this.context = context;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public int getCount() {
		// Counts the id array, not the view list.
		return imageResId.length;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(imageViews.get(position));
		imageViews.get(position).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				baImageClick.onClickButton(v);
			}
		});
		return imageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are matched by identity because instantiateItem returns the page view itself.
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// No pager state is saved, so restoreState gets nothing to restore.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}

	public void setonClick(BackShowImageClick baImageClick) {
		this.baImageClick = baImageClick;
	}

}
