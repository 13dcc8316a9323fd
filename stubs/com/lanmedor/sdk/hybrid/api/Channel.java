// Stand-in for the hybrid POS SDK's channel to the host payment app
// (com.lanmedor.sdk.hybrid.api.Channel): it keeps the callbacks it is given; no host app sends.
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;

public class Channel {
    public DataCallback success, command, failure;

    public Channel(Context context) {
    }

    public void startListening(DataCallback success, DataCallback command, DataCallback failure) {
        this.success = success;
        this.command = command;
        this.failure = failure;
    }
}
