/*
 * Holds the IDs of two animation resources, zoom_out_enter and zoom_out_exit, both under the
 * 0x7f04 prefix.
 */
package com.ixrara.school.activities;

/**
 * 动画
 */
public final class R$anim {
	public static final int zoom_out_enter = 0x7f040000;
	public static final int zoom_out_exit = 0x7f040001;
}
