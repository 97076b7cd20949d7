/*
 * Holds the single menu resource ID, 0x7f0a0000, named main like the unrelated R$layout.main.
 */
package com.ixrara.school.activities;

/**
 * 菜单
 */
public final class R$menu {
	public static final int main = 0x7f0a0000;
}
