/*
 * A text view that applies the font set by FontMng.applyYekanFont as soon as it is built,
 * whichever constructor creates it.
 */
package ilia.anrdAcunt.export.pos_print;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ilia.anrdAcunt.export.FontMng;

public class FntTxtView extends AppCompatTextView {
    public FntTxtView(Context context) {
        super(context);
        FontMng.applyYekanFont(context, this);
    }

    /**
     * LayoutInflater calls this two-argument constructor for views declared in XML, so the font
     * call here is what styles inflated views.
     */
    public FntTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontMng.applyYekanFont(context, this);
    }

    public FntTxtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontMng.applyYekanFont(context, this);
    }
}
