/*
 * Lays out a list of words as TextViews scattered over this FrameLayout and fades them in. Callers
 * add words with feedKeyword, set the shared click listener, then call go2Show, which discards
 * every child and builds one view per word. The listener is attached only when a view is created,
 * so it must be set before go2Show. rubKeywords empties the list but leaves the shown views in
 * place until the next go2Show.
 */
package com.zenrovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**关键词效果:随机位置、字号显示一组词,带渐显动画*/
public class KeywordsFlow extends FrameLayout {

	/**
	 * Fixed ARGB values; each word takes one of them at random.
	 */
	private static final int[] COLORS = { 0xFF333333, 0xFF1E5A8C, 0xFF8C3A1E, 0xFF2E7D32, 0xFF5D4037, 0xFF4A148C };

	private final List<String> keywords = new ArrayList<String>();
	private final Random random = new Random();
	/**
	 * Fade-in length in milliseconds; it is read inside go2Show, so a change applies from the next
	 * go2Show on.
	 */
	private long duration = 800;
	private View.OnClickListener itemClick;

	public KeywordsFlow(Context context) {
		super(context);
	}

	public KeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setOnItemClickListener(View.OnClickListener l) {
		itemClick = l;
	}

	public boolean feedKeyword(String keyword) {
		// Returns false only for null; duplicates are kept and shown as separate words.
		return keyword != null && keywords.add(keyword);
	}

	public void rubKeywords() {
		keywords.clear();
	}

	/**清除旧词,把新词放到随机位置并在 duration 内渐显*/
	public boolean go2Show(int animType) {
		// Old words are removed even when the list is empty and false is returned.
		removeAllViews();
		int size = keywords.size();
		if (size == 0) {
			return false;
		}
		int w = getWidth(), h = getHeight();
		for (int i = 0; i < size; i++) {
			TextView tv = new TextView(getContext());
			tv.setText(keywords.get(i));
			// nextInt(11) yields 0..10, so sizes run from 14 to 24 sp.
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + random.nextInt(11));
			tv.setTextColor(COLORS[random.nextInt(COLORS.length)]);
			tv.setOnClickListener(itemClick);
			// Measured at natural size before adding, so the margins below can keep the word
			// inside the view.
			tv.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Before the first layout, width and height are 0, so the words are stacked at the
			// left edge, one measured height apart.
			if (w > 0 && h > 0) {
				lp.leftMargin = random.nextInt(Math.max(1, w - tv.getMeasuredWidth()));
				// 按行分带,减少重叠
				int band = h / size;
				// Each word gets its own row band: h=900 with 9 words gives band=100, so word 3
				// lands at 300..399, then is pulled up to h minus its height if it would run past
				// the bottom.
				lp.topMargin = Math.min(band * i + random.nextInt(Math.max(1, band)), Math.max(0, h - tv.getMeasuredHeight()));
			} else {
				lp.topMargin = i * tv.getMeasuredHeight();
			}
			addView(tv, lp);
			AlphaAnimation anim = new AlphaAnimation(0f, 1f);
			anim.setDuration(duration);
			tv.startAnimation(anim);
		}
		return true;
	}
}
