// Stand-in for the AliTed terminal SDK's terminal info (com.sytadex.sdk.entity): no caller reads a
// field of it.
package com.sytadex.sdk.entity;

public class DeviceInfo {
}
