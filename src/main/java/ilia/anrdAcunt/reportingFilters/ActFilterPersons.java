/*
 * The persons report's filter screen. The base ActFilterAbs supplies sorting through the keys,
 * array and layout returned here, and this class adds a report-type spinner seeded from the
 * CRepType extra. When OK is pressed, the spinner position is added to the base filter intent and
 * returned as the result. Unlike the inventory filter, there is no option to save the filter.
 */
package ilia.anrdAcunt.reportingFilters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.Tools;

public class ActFilterPersons extends ActFilterAbs {

   public static final String COrderByField = "ActFilterPersons.COrderByFields";
   public static final String CSortDir = "ActFilterPersons.CSortDir";

   public static final String CRepType="ActFilterPersons.CRepType";


   @Override
   protected String getOrderByFieldKey() {
      return COrderByField;
   }

   @Override
   protected String getSortDirKey() {
      return CSortDir;
   }

   @Override
   protected void loadTitle() {
      setTitle(R.string.strFilter);
      super.loadTitle();
   }

   @Override
   protected int getArrSortFields() {
      return R.array.ArrPersonSortFields;
   }

   @Override
   protected int getLayout() {
      return R.layout.activity_act_filt_persons;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The spinner with id spnBalnceGrp holds the ArrPersonRepType entries, and a missing extra
      // selects position 0.
      Spinner spnRepTyp=Tools.fillSpinner(R.id.spnBalnceGrp
                                         ,getResources().getStringArray(R.array.ArrPersonRepType)
                                         ,this);
      spnRepTyp.setSelection(getIntent().getIntExtra(CRepType,0));
   }

   @Override
   public void onClick(View v) {
      if(v.getId()==R.id.btnOK) {

         Intent data=getFilterIntent();
         // This stores a position index into ArrPersonRepType, so reordering that array changes
         // what saved results mean.
         data.putExtra(CRepType,((Spinner)findViewById(R.id.spnBalnceGrp))
                                              .getSelectedItemPosition());
         setResult(RESULT_OK,data);
         finish();
      } else if(v.getId()==R.id.btnCancel) {
         finish();
      }
   }


}
