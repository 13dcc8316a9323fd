// Stand-in for the Centerm K9 terminal's printer-state callback (AIDL), which that terminal's SDK
// supplies. The code only passes it through to the printer, so no callback method is declared.
package com.centerm.sytadex.aidl.printer;

public interface AidlPrinterStateChangeListener {
}
