/*
 * Declares one argument-less method, refreshInfo, for implementers to reload their shown
 * information.
 */
package org.jalsadex.anrdlib.util;

public interface IRefreshable {
	public void refreshInfo();
}
