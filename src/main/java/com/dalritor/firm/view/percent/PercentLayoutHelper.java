/*
 * Turns percentage sizes from layout XML into pixel widths and heights for a parent's children.
 * getPercentLayoutInfo parses the two attributes once, when a child's layout params are built,
 * into PercentVal values holding a fraction and a base. adjustChildren runs before each measure
 * and overwrites the child's width or height with the fraction times that base. Only children
 * whose params implement PercentLayoutParams are changed, and a null value leaves that dimension
 * as written.
 */
package com.dalritor.firm.view.percent;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.dalritor.firm.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 百分比布局：测量前按百分比改写子 View 的宽高。
 * 百分比写作 "30%"、"30%w"、"30%h"、"30%sw"、"30%sh"（父宽、父高、屏宽、屏高），不写基准时宽按父宽、高按父高。
 */
public class PercentLayoutHelper {
	/**
	 * The pattern takes digits, an optional decimal part, '%', and then an optional base.
	 * "12.5%sw" gives groups "12.5" and "sw", while "50" or "-5%" do not match.
	 */
	private static final Pattern PERCENT = Pattern.compile("^(\\d+(?:\\.\\d+)?)%(w|h|sw|sh)?$");

	private final ViewGroup host;

	public PercentLayoutHelper(ViewGroup host) {
		this.host = host;
	}

	/** 带百分比信息的 LayoutParams */
	public interface PercentLayoutParams {
		PercentLayoutInfo getPercentLayoutInfo();
	}

	/** 在父布局测量前调用 */
	public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		// Sizes are taken from the specs whatever their mode, so an UNSPECIFIED spec of size 0
		// makes parent-based percentages 0.
		int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		DisplayMetrics dm = host.getResources().getDisplayMetrics();
		for (int i = 0; i < host.getChildCount(); i++) {
			ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
			if (!(params instanceof PercentLayoutParams)) {
				continue;
			}
			PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
			// The info must not be null here. The layout params create an empty one on demand.
			if (info.widthPercent != null) {
				// width is overwritten in place, so after the first pass the original match_parent
				// or wrap_content value for that dimension is gone.
				params.width = info.widthPercent.size(parentWidth, parentHeight, dm);
			}
			if (info.heightPercent != null) {
				params.height = info.heightPercent.size(parentWidth, parentHeight, dm);
			}
		}
	}

	/** 读取 XML 中的 layout_widthPercent / layout_heightPercent */
	public static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
		PercentLayoutInfo info = new PercentLayoutInfo();
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
		// A width value with no base suffix is taken against the parent width, and a height value
		// against the parent height.
		info.widthPercent = parse(array.getString(R.styleable.PercentLayout_Layout_layout_widthPercent), true);
		info.heightPercent = parse(array.getString(R.styleable.PercentLayout_Layout_layout_heightPercent), false);
		// The TypedArray is recycled after reading so it can be reused.
		array.recycle();
		return info;
	}

	private static PercentLayoutInfo.PercentVal parse(String value, boolean isWidth) {
		if (value == null) {
			return null;
		}
		Matcher matcher = PERCENT.matcher(value.trim());
		if (!matcher.matches()) {
			// A malformed value throws while the layout params are built, which happens during
			// inflation.
			throw new IllegalArgumentException("bad percent: " + value);
		}
		// The percentage becomes a fraction, so "30%" is stored as 0.3.
		float percent = Float.parseFloat(matcher.group(1)) / 100f;
		String base = matcher.group(2);
		PercentLayoutInfo.BASEMODE mode;
		if ("w".equals(base)) {
			mode = PercentLayoutInfo.BASEMODE.BASE_WIDTH;
		} else if ("h".equals(base)) {
			mode = PercentLayoutInfo.BASEMODE.BASE_HEIGHT;
		} else if ("sw".equals(base)) {
			mode = PercentLayoutInfo.BASEMODE.BASE_SCREEN_WIDTH;
		} else if ("sh".equals(base)) {
			mode = PercentLayoutInfo.BASEMODE.BASE_SCREEN_HEIGHT;
		} else {
			// With no suffix, group 2 is null and the base follows the dimension being parsed.
			mode = isWidth ? PercentLayoutInfo.BASEMODE.BASE_WIDTH : PercentLayoutInfo.BASEMODE.BASE_HEIGHT;
		}
		return new PercentLayoutInfo.PercentVal(percent, mode);
	}

	/** 一个子 View 的百分比信息，为 null 的项不改写 */
	public static class PercentLayoutInfo {
		public PercentVal widthPercent;
		public PercentVal heightPercent;

		/** 百分比的基准 */
		public enum BASEMODE {
			BASE_WIDTH, BASE_HEIGHT, BASE_SCREEN_WIDTH, BASE_SCREEN_HEIGHT
		}

		/** percent 是小数，0.3 即 30% */
		public static class PercentVal {
			public float percent;
			public BASEMODE basemode;

			public PercentVal(float percent, BASEMODE basemode) {
				this.percent = percent;
				this.basemode = basemode;
			}

			int size(int parentWidth, int parentHeight, DisplayMetrics dm) {
				switch (basemode) {
				case BASE_HEIGHT:
					// The result is truncated toward zero: 0.3 of a 801 px parent gives 240.
					return (int) (percent * parentHeight);
				case BASE_SCREEN_WIDTH:
					return (int) (percent * dm.widthPixels);
				case BASE_SCREEN_HEIGHT:
					return (int) (percent * dm.heightPixels);
				// The default case covers BASE_WIDTH, so width is also the fallback base.
				default:
					return (int) (percent * parentWidth);
				}
			}
		}
	}
}
