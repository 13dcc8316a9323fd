// Stand-in for the terminal's magnetic stripe reader (com.calsadex.sdk.device.card): a listen
// reports a swipe at once, and the tracks are those a test hands it in tracks.
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

public class MagneticStripeCardReader extends Device {
    public byte[][] tracks = new byte[3][];
    private int status = 242;

    public int open() {
        status = 1;
        return 0;
    }

    public void close() {
        status = 242;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void listenForCard(int timeoutMs, MagneticStripeCardListener listener) {
        listener.onNotify(0);
    }

    public byte[] getTrackData(int index) {
        return tracks[index];
    }
}
