/*
 * Left, center and right alignment, with the int codes 0, 1 and 2 returned by getAlign.
 */
package com.sytadex.sdk.constant;

public enum Alignment{
	/**
	 * 居左
	 */
	LEFT(0),
	/**
	 * 居中
	 */
	CENTER(1),
	/**
	 * 居右
	 */
	RIGHT(2);

	int align;
	Alignment(int align) {
		this.align = align;
	}

	public int getAlign() {
		return align;
	}
}
