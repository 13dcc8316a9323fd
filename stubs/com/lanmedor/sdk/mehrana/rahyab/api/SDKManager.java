// Stand-in for the PEC Mehrana rahyab payment SDK's entry point
// (com.lanmedor.sdk.mehrana.rahyab.api), which the terminal vendor supplies. The app only names the
// class (SZPaymentFactory), so it declares nothing.
package com.lanmedor.sdk.mehrana.rahyab.api;

public class SDKManager {
}
