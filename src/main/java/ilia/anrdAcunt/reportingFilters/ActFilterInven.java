/*
 * The inventory report's filter screen. The base ActFilterAbs builds the sorting controls from the
 * keys, sort-field array and layout that this class returns. This class adds a report-columns
 * spinner and an "only available" check box, and both are seeded from the launching intent's
 * extras. When OK is pressed, their values are added to the base filter intent and returned as the
 * result. If the save box is ticked, that same intent is also stored through PrefMngFilters.
 * Cancel closes the screen without setting a result.
 */
package ilia.anrdAcunt.reportingFilters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMngFilters;
import ilia.anrdAcunt.util.Tools;

public class ActFilterInven extends ActFilterAbs {

   /**
    * These intent extra keys are handed to the base class through getOrderByFieldKey and
    * getSortDirKey, so the caller must use the same constants.
    */
   public static final String COrderByField = "ActFilterInven.COrderByFields";
   public static final String CSortDir = "ActFilterInven.CSortDir";

   public static final String COnlyAvailables = "ActFilterInven.COnlyAvailables";

   public static final String CRepCols = "ActFilterInven.CRepCols";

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
      return R.array.ArrInvSortFields;
   }

   @Override
   protected int getLayout() {
      return R.layout.activity_act_filt_inv;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      Spinner spnRepCols=Tools.fillSpinner(R.id.spnRepCols
                                      ,getResources().getStringArray(R.array.ArrInvRepCols),this);
      // If the extra is missing, the spinner falls back to position 0, the first entry of
      // ArrInvRepCols.
      spnRepCols.setSelection(getIntent().getIntExtra(CRepCols,0));

      ((CheckBox)findViewById(R.id.chkAvailabls)).setChecked(
                                       getIntent().getBooleanExtra(COnlyAvailables,false));

   }

   @Override
   public void onClick(View v) {
      if(v.getId()==R.id.btnOK) {

         // This is a position, not a value, so it only has meaning against the order of
         // ArrInvRepCols.
         int indRC = ((Spinner)findViewById(R.id.spnRepCols)).getSelectedItemPosition();

         Intent data=getFilterIntent();
         data.putExtra(COnlyAvailables,((CheckBox)findViewById(R.id.chkAvailabls)).isChecked());
         data.putExtra(CRepCols,indRC);
         setResult(RESULT_OK,data);
         // The save runs after both extras have been added, so the stored filter matches exactly
         // what goes back to the caller.
         if(((CheckBox)findViewById(R.id.chkSaveFilter)).isChecked()){
            PrefMngFilters.saveInventory(this,data);
         }
         finish();
      } else if(v.getId()==R.id.btnCancel) {
         finish();
      }
   }


}
