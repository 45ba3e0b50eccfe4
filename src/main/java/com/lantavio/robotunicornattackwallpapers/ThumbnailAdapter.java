/*
 * Supplies a Gallery with one ImageView for each drawable resource id in the given list. Each view
 * wraps the image's width, fills the gallery's height and is drawn over the background that the
 * constructor reads once from the theme's galleryItemBackground attribute.
 */
package com.lantavio.robotunicornattackwallpapers;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The gallery's adapter: one ImageView per drawable id in imageIds, on the theme's gallery item
 * background.
 */
public class ThumbnailAdapter extends BaseAdapter {

	private final Context mContext;
	/**
	 * Held by reference, not copied, so the caller's list decides what getCount and getView
	 * report.
	 */
	private final ArrayList<Integer> mImageIds;
	private final int mGalleryItemBackground;

	public ThumbnailAdapter(Context context, WallpaperActivity activity, ArrayList<Integer> imageIds) {
		mContext = context;
		mImageIds = imageIds;
		TypedArray a = context.obtainStyledAttributes(R.styleable.GalleryTheme);
		// Falls back to 0 when the theme lacks the attribute; setBackgroundResource(0) then leaves
		// the item without a background.
		mGalleryItemBackground = a.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 0);
		// Only the resource id is kept, so the TypedArray can be recycled straight away.
		a.recycle();
	}

	public int getCount() {
		return mImageIds.size();
	}

	public Object getItem(int position) {
		return mImageIds.get(position);
	}

	/**
	 * The id is the position, not the drawable id that getItem returns.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mImageIds.get(position));
		imageView.setAdjustViewBounds(true);
		// With adjustViewBounds set, filling the parent's height lets the image's aspect ratio
		// decide the item's width.
		imageView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
		imageView.setBackgroundResource(mGalleryItemBackground);
		return imageView;
	}
}
