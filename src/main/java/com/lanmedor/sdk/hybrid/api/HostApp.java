/*
 * Host applications that SDKManager.init can detect, plus UNKNOWN.
 */
package com.lanmedor.sdk.hybrid.api;

public enum HostApp {
  FANAVA, IKC, PEC, NAVACO, SEP, SEPEHR, PEC_MEHRANA, UNKNOWN
}
