/*
 * An unchecked exception whose message StrPross.readableErr shows unchanged.
 */
package org.jalsadex.anrdlib.util;

public class ExceptionAnrdAcunt extends RuntimeException{
	public ExceptionAnrdAcunt(String msg){ super(msg);}
}
