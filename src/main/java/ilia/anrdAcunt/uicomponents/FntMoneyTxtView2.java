/*
 * A text view that colours its text by the sign of the number it shows. After each setText the
 * text is parsed with StrPross.parseDouble: only negative values get the negative-money colour,
 * while zero, positive values and text that fails to parse all get the primary text colour.
 */
package ilia.anrdAcunt.uicomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class FntMoneyTxtView2 extends AppCompatTextView {

    public FntMoneyTxtView2(Context context) {
        super(context);
    }

    public FntMoneyTxtView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FntMoneyTxtView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The text is stored before parsing, so a parse failure changes only the colour.
        super.setText(text, type);
        try{
            double m= StrPross.parseDouble(text.toString());
            if(m<0)
                setTextColor(ContextCompat.getColor(getContext(),R.color.colorMoneyNeg));
            else
                setTextColor(ContextCompat.getColor(getContext(),R.color.primary_text));

        }
        catch (Exception e){
            setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
        }
    }
}
