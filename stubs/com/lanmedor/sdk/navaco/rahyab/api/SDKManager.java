// Stand-in for the Navaco rahyab payment SDK's entry point (com.lanmedor.sdk.navaco.rahyab.api),
// which the terminal vendor supplies. The app only names the class (SZPaymentFactory), so it
// declares nothing.
package com.lanmedor.sdk.navaco.rahyab.api;

public class SDKManager {
}
