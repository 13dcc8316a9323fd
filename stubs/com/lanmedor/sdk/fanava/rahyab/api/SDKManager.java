// Stand-in for the Fanava rahyab payment SDK's entry point (com.lanmedor.sdk.fanava.rahyab.api),
// which the terminal vendor supplies. The app only names the class (SZPaymentFactory), so it
// declares nothing.
package com.lanmedor.sdk.fanava.rahyab.api;

public class SDKManager {
}
