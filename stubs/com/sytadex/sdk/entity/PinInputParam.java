// Stand-in for the AliTed terminal SDK's PIN-entry parameters (com.sytadex.sdk.entity): no caller reads
// or sets a field of them.
package com.sytadex.sdk.entity;

public class PinInputParam {
}
