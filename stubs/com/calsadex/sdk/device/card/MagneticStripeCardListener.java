// Stand-in for the terminal SDK's swipe callback (com.calsadex.sdk.device.card): code 0 = swiped.
package com.calsadex.sdk.device.card;

public interface MagneticStripeCardListener {
    void onNotify(int code);
}
