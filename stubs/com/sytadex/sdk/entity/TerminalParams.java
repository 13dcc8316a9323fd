// Stand-in for the AliTed terminal SDK's EMV terminal parameters (com.sytadex.sdk.entity): no caller
// reads or sets a field of them.
package com.sytadex.sdk.entity;

public class TerminalParams {
}
