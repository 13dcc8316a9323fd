/*
 * Hook that AliTedPosMng.printBitmap runs after printing returns without error.
 */
package ilia.anrdAcunt.export;

public interface BitmapAfterPrint
{
	void afterUrovoPrint();
}
