/*
 * Shows an "amount unit = total" summary in txtSelInfo when an article is given, and hides the
 * line when it is null.
 */
package ilia.anrdAcunt.reportingFilters;

import android.view.View;
import android.widget.TextView;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.util.StrPross;

public class InvenAdapGroupPickMng {

   public static void bindView(View view, Article art) {
      TextView txtSelInfo=view.findViewById(R.id.txtSelInfo);
      if(art!=null) {
         txtSelInfo.setVisibility(View.VISIBLE);
         // For example, an amount of 3 in kg with a total of 150000 produces "3 kg = " followed by
         // the total with separators.
         txtSelInfo.setText(StrPross.readableNO(art.getAmount())           +" "+art.getUnit()
                          +" = "+StrPross.addSeparators(art.getTotalSum()));
      } else {
         txtSelInfo.setVisibility(View.GONE);
      }
   }


}
