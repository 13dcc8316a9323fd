/*
 * Holds one global mutable flag, shared through a static field.
 */
package org.jalsadex.anrdlib.multiLang;

public class LangObserver2 {
	public static boolean update_act_pref;
}
