// Stand-in for the AliTed terminal SDK's EMV transaction start parameters (com.sytadex.sdk.entity):
// no caller reads or sets a field of them.
package com.sytadex.sdk.entity;

public class TransactionParameter {
}
