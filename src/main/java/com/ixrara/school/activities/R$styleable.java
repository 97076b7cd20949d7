package com.ixrara.school.activities;

/**
 * 样式集合
 */
public final class R$styleable {
	/**
	 * Attributes that can be used with a DecimalEditText.
	 * <p>Includes the following attributes:</p>
	 * <table>
	 * <colgroup align="left" />
	 * <colgroup align="left" />
	 * <tr><th>Attribute</th><th>Description</th></tr>
	 * <tr><td><code>{@link #DecimalEditText_android_text com.ixrara.school.activities:android_text}</code></td><td></td></tr>
	 * <tr><td><code>{@link #DecimalEditText_android_maxLength com.ixrara.school.activities:android_maxLength}</code></td><td></td></tr>
	 * <tr><td><code>{@link #DecimalEditText_max_num com.ixrara.school.activities:max_num}</code></td><td>
	 *     最大数字</td></tr>
	 * <tr><td><code>{@link #DecimalEditText_min_num com.ixrara.school.activities:min_num}</code></td><td>
	 *     最小数字</td></tr>
	 * <tr><td><code>{@link #DecimalEditText_can_empty com.ixrara.school.activities:can_empty}</code></td><td>
	 *  是否能为空</td></tr>
	 *  </table>
	 * @see #DecimalEditText_android_text
	 * @see #DecimalEditText_android_maxLength
	 * @see #DecimalEditText_max_num
	 * @see #DecimalEditText_min_num
	 * @see #DecimalEditText_can_empty
	 */
	public static final int[] DecimalEditText = {
		0x0101014f, 0x01010160, 0x7f010000, 0x7f010001, 0x7f010002
	};
	
	/**
	  * <p>This symbol is the offset where the {@link android.R.attr#text}
	  * attribute's value can be found in the {@link #DecimalEditText} array.
	  */
	public static final int DecimalEditText_android_text = 0;
	/**
	  * <p>This symbol is the offset where the
	  * {@link android.R.attr#maxLength}
	  * attribute's value can be found in the
	  * {@link #DecimalEditText} array.
	  */
	public static final int DecimalEditText_android_maxLength = 1;
	/**
	  * <p>This symbol is the offset where the max_num
	  * attribute's value can be found in the
	  * {@link #DecimalEditText} array.
	  */
	public static final int DecimalEditText_max_num = 2;
	/**
	  * <p>This symbol is the offset where the min_num
	  * attribute's value can be found in the
	  * {@link #DecimalEditText} array.
	  */
	public static final int DecimalEditText_min_num = 3;
	/**
	  * <p>This symbol is the offset where the can_empty
	  * attribute's value can be found in the
	  * {@link #DecimalEditText} array.
	  */
	public static final int DecimalEditText_can_empty = 4;
	  
}
