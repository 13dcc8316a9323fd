/*
 * Binds inventory cursor rows to item_inven views. It always shows the article name from column 1.
 * When column 11 equals 2, the row is tinted, the service label is shown and the count fields are
 * hidden. Otherwise two count and unit pairs are shown. Subclasses call this bindView first, then
 * add their own fields or swap the layout through newView.
 */
package ilia.anrdAcunt.reportingFilters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class InvenAdap extends CursorAdapter {

   /**
    * Protected so that subclasses can inflate their own row layouts with it.
    */
   protected Activity act;
   /**
    * The service label is resolved once here rather than on every bind.
    */
   private String strSerive;

   public InvenAdap(Activity act, Cursor c) {
      // The false argument turns off automatic requery, so the caller must supply a fresh cursor
      // when the data changes.
      super(act, c, false);
      this.act=act;
      strSerive=act.getString(R.string.strService_Row);
   }

   @Override
   public void bindView(View view, Context context, Cursor cursor) {
      ((TextView)view.findViewById(R.id.rowArticle)).setText(cursor.getString(1));

      // column 11 holds the article type; 2 marks a service article
      if(cursor.getInt(11)==2) {
         // Views are recycled, so each branch sets the background and visibility of every field.
         // Without that, a reused row could keep the hidden counts or tint left over from a
         // service row.
         view.setBackgroundColor(AnrdAcuntConst.clSericeArticle);
         ((TextView)view.findViewById(R.id.rowCount1)).setVisibility(View.GONE);
         ((TextView)view.findViewById(R.id.rowUnit1)).setText(strSerive);
         ((TextView)view.findViewById(R.id.rowCount2)).setVisibility(View.GONE);
         ((TextView)view.findViewById(R.id.rowUnit2)).setVisibility(View.GONE);
      } else {
         view.setBackgroundColor(AnrdAcuntConst.clWhite);

         TextView txtCount=(TextView)view.findViewById(R.id.rowCount1);
         // The first count comes from column 2 and its unit from column 3. The second count is
         // read by the column name c2, and its unit comes from column 4.
         txtCount.setText(StrPross.readableNO( cursor.getString(2)));
         txtCount.setVisibility(View.VISIBLE);
         TextView txtUnit=(TextView)view.findViewById(R.id.rowUnit1);
         txtUnit.setText(cursor.getString(3));
         txtUnit.setVisibility(View.VISIBLE);

         txtCount=(TextView)view.findViewById(R.id.rowCount2);
         txtCount.setText(StrPross.readableNO(
                                  cursor.getString(cursor.getColumnIndex("c2")
                                  )));
         txtCount.setVisibility(View.VISIBLE);
         txtUnit=(TextView)view.findViewById(R.id.rowUnit2);
         txtUnit.setText(cursor.getString(4));
         txtUnit.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      // The row is inflated with no parent, so the parent argument is ignored.
      return act.getLayoutInflater().inflate(R.layout.item_inven,null);
   }

}
