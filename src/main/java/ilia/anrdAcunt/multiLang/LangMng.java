/*
 * Holds an empty class, LangMng, that declares no fields or methods.
 */
package ilia.anrdAcunt.multiLang;

public class LangMng {

}
