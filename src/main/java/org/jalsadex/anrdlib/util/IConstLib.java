/*
 * The preferences file name and key suffixes that LangMngLib prefixes with the package name.
 */
package org.jalsadex.anrdlib.util;

public interface IConstLib {
    String CPrefName = "org.jalsadex.anrdlib.libPref";
    String CLangDefined = ".CLangDefined";
    String CAppLang = ".CAppLang";
}
