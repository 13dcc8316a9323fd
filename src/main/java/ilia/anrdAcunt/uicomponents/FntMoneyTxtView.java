/*
 * A text view that colours its text by the sign of the number it shows. After each setText the
 * text is parsed with StrPross.parseDouble: negative values get the negative-money colour, zero
 * and positive values get the positive-money colour, and text that fails to parse gets the primary
 * text colour.
 */
package ilia.anrdAcunt.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class FntMoneyTxtView extends AppCompatTextView {

    public FntMoneyTxtView(Context context) {
        super(context);
    }

    public FntMoneyTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FntMoneyTxtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The text is stored before parsing, so a parse failure changes only the colour and never
        // the shown text.
        super.setText(text, type);
        try{
            double m= StrPross.parseDouble(text.toString());
            // Zero is not negative, so "0" gets the positive colour.
            if(m<0)
                setTextColor(ContextCompat.getColor(getContext(),R.color.colorMoneyNeg));
            else
                setTextColor(ContextCompat.getColor(getContext(),R.color.colorMoneyPos));

        }
        catch (Exception e){
            setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
        }
    }
}
