/*
 * Four CVM choices (none, PIN, signature and CDCVM), returned by getValue as the codes 0 through
 * 3.
 */
package com.sytadex.sdk.constant;

public enum EmvCvm{
	/**
	 * 免密
	 */
	NO_CVM(0),
	/**
	 * 储蓄卡密码
	 */
	PIN(1),
	/**
	 * 签名
	 */
	SIGN(2),
	/**
	 * 信用卡CDCVM
	 */
	CDCVM(3);
	private int value;
	EmvCvm(int value) {
		this.value = value;
	}
	public int getValue() {
		return value;
	}
}
