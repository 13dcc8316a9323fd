/*
 * Two-letter language codes, plus a marker meaning "use the system language".
 */
package org.jalsadex.anrdlib.multiLang;

public interface ILangISOCode {
	String English = "en";
	String Arabic = "ar";
	String Farsi = "fa";
	String Germany = "de";
	String French = "fr";
	String SYSTEM_DEFAULT = "SYS_DEF";
}
