// Stand-in for the terminal's contactless card reader (com.calsadex.sdk.device.card): a listen
// reports a card present at once; the card is the type, uid and Mifare blocks a test hands it.
package com.calsadex.sdk.device.card;

import com.calsadex.sdk.device.Device;

import java.util.HashMap;
import java.util.Map;

public class ContactlessCardReader extends Device {
    public int cardType = 2;
    public final CardInfo cardInfo = new CardInfo();
    public final Map<Integer, byte[]> blocks = new HashMap<>();
    private int status = 242;

    public interface onContactlessListener {
        void onNotify(int opResult, int code);
    }

    public static class CardInfo {
        public byte[] uid = new byte[4];
    }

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

    public void listenForCard(int timeoutMs, onContactlessListener listener) {
        listener.onNotify(0, 0);
    }

    public int powerOn(byte[] atrBuf) {
        return 0;
    }

    public int getCardType() {
        return cardType;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public int readMifare(int block, int len, byte[] out) {
        byte[] b = blocks.get(block);
        if (b != null)
            System.arraycopy(b, 0, out, 0, Math.min(b.length, out.length));
        return 0;
    }

    public int writeMifare(int block, int len, byte[] data) {
        blocks.put(block, data.clone());
        return 0;
    }

    public int verifyPinMifare(int block, int keyType, byte[] key) {
        return 0;
    }
}
