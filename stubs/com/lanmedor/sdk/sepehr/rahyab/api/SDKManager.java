// Stand-in for the Sepehr rahyab payment SDK's entry point (com.lanmedor.sdk.sepehr.rahyab.api),
// which the terminal vendor supplies. The app only names the class (SZPaymentFactory), so it
// declares nothing.
package com.lanmedor.sdk.sepehr.rahyab.api;

public class SDKManager {
}
