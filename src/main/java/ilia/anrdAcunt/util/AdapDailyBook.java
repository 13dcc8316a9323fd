/*
 * A CursorAdapter that draws one daily-book row per cursor row: a colour strip picked by document
 * kind, the date, the summary, the full name and the amount with separators. Column positions are
 * looked up once in the constructor from the first cursor, so any cursor bound later must have the
 * same column layout. For kinds 3, 4 and 16 the summary has the default cash name replaced by a
 * display string.
 */
package ilia.anrdAcunt.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.util.StrPross;

public class AdapDailyBook extends CursorAdapter {

    final private Activity act;
    /**
     * Indexed directly by document kind, so kinds 0 to 18 each get their own colour, and
     * getRowColor falls back to entry 0 for others.
     */
    private final int[] arrColors={
        Color.parseColor("#b98a6e"),
                Color.parseColor("#dbd2fd"),
                Color.parseColor("#e8c833"),
                Color.parseColor("#e86f33"),
                Color.parseColor("#dfa487"),
                Color.parseColor("#ff266e"),
                Color.parseColor("#dc8ea8"),
                Color.parseColor("#ea3535"),
                Color.parseColor("#ff7070"),
                Color.parseColor("#7b23ff"),
                Color.parseColor("#b687fc"),
                Color.parseColor("#979eff"),
                Color.parseColor("#1e2eff"),
                Color.parseColor("#7ba8b5"),
                Color.parseColor("#d6edf3"),
                Color.parseColor("#225b6c"),
                Color.parseColor("#949391"),
                Color.parseColor("#9173ff"),
                Color.parseColor("#fdf5d2")
    };

    private int docKindColIx, docDateIx, summaryIx, fullNameIx, absDocAmountIx;
    /**
     * defCash is the default cash name looked up through Bank, and display_cash is the string
     * resource shown in its place.
     */
    private final String defCash, display_cash;
    public AdapDailyBook(Activity act, Cursor c) {
        // The false flag turns off automatic requery.
        super(act, c, false);
        this.act=act;
        initializeColumnIndx(c);
        defCash = Bank.getDefaultCash(act);
        display_cash = act.getString(R.string.dispaly_buysellDefBank);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_daily_book, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int temp;
        double dtemp;
        String temp2;
        String fullName;

        temp=cursor.getInt(docKindColIx);
        ((TextView)view.findViewById(R.id.txtColor)).setBackgroundColor(getRowColor(temp));

        ((TextView)view.findViewById(R.id.rowDate)).setText(cursor.getString(docDateIx));
        {
            temp2 = cursor.getString(summaryIx);
            int reln = temp;
            // For these kinds every occurrence of the default cash name in the summary is replaced
            // with the display string.
            if (reln == 3 || reln == 4 || reln == 16) {
                temp2 = temp2.replace(defCash, display_cash);
            }
            ((TextView)view.findViewById(R.id.rowDesc)).setText(temp2);
        }
        fullName = cursor.getString(fullNameIx);
        // A row with no name shows "-".
        if (fullName == null) fullName = "-";
        ((TextView)view.findViewById(R.id.rowFullName)).setText(fullName);


        // The amount is shown with separators added by StrPross.addSeparators.
        dtemp=cursor.getDouble(absDocAmountIx);
        ((TextView)view.findViewById(R.id.rowMoney)).setText(StrPross.addSeparators(dtemp));
    }
    private int getRowColor(int docKind){
        int ret;
        try{
            // An out-of-range kind such as 25 or -1 throws, and the catch falls back to the first
            // colour.
            ret=arrColors[docKind];
        }
        catch (Exception e){
            ret=arrColors[0];
        }
        return ret;
    }

    private void initializeColumnIndx(Cursor c){
        // getColumnIndex returns -1 for a column the cursor lacks, and that index is then used for
        // every row.
        docKindColIx=c.getColumnIndex("docKind");
        docDateIx=c.getColumnIndex("inDate");
        summaryIx=c.getColumnIndex("summary");
        fullNameIx=c.getColumnIndex("fullname");
        absDocAmountIx=c.getColumnIndex("absDocAmount");
    }
}
