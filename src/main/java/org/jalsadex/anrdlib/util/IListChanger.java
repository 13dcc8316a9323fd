package org.jalsadex.anrdlib.util;

/**
 * notifyLists takes no argument, so the implementer decides which adapter to refresh.
 */
public interface IListChanger {
	/**
	 * The interface for activities that have list view (only one listview) to
	 * tell adapter attached to listview to refresh or to notify that list has
	 * been changed
	 * 
	 */
	public void notifyLists();
}
