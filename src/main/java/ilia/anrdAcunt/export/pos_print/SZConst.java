/*
 * Text pieces shared by the print and payment classes that implement this interface.
 */
package ilia.anrdAcunt.export.pos_print;

public interface SZConst {
    String HOR_LINE_SEPARATOR = "\n_______________________\n";
    String COLON = ": ";
}
