/*
 * Inherits the cheque report column positions of VRepChequeOut and adds nothing of its own.
 */
package org.jalsadex.anrdlib.logical;

public class VRepChequeIn extends VRepChequeOut {
}
