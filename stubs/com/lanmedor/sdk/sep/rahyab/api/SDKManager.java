// Stand-in for the SEP rahyab payment SDK's entry point (com.lanmedor.sdk.sep.rahyab.api), which
// the terminal vendor supplies. The app only names the class (SZPaymentFactory), so it declares
// nothing.
package com.lanmedor.sdk.sep.rahyab.api;

public class SDKManager {
}
