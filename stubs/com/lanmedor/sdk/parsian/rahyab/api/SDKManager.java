// Stand-in for the Parsian (PEC) rahyab payment SDK's entry point
// (com.lanmedor.sdk.parsian.rahyab.api), which the terminal vendor supplies. The app only names the
// class (SZPaymentFactory), so it declares nothing.
package com.lanmedor.sdk.parsian.rahyab.api;

public class SDKManager {
}
