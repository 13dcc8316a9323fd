// Stand-in for the obfuscated zxing class `l` (com.google.zxing.common) that the scanner modules
// pass where a zxing Binarizer is expected. zxing's HybridBinarizer is final, so `l` hands the
// work to one.
package com.google.zxing.common;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;

public class l extends Binarizer {
    private final HybridBinarizer binarizer;

    public l(LuminanceSource source) {
        super(source);
        binarizer = new HybridBinarizer(source);
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        return binarizer.getBlackRow(y, row);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        return binarizer.getBlackMatrix();
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new l(source);
    }
}
