package ilia.anrdAcunt.reportingFilters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpDlgAct;
import ilia.anrdAcunt.util.Tools;

/**
 * Base of the sort/filter dialogs. The layout must hold spnFields, spnSortDir, btnOK and btnCancel.
 * The sort field (index in getArrSortFields) and the sort direction (index in ArrSortDir: 0
 * ascending, 1 descending) are read from the incoming intent and handed back by getFilterIntent
 * under the subclass's two keys.
 */
public abstract class ActFilterAbs extends HlpDlgAct implements View.OnClickListener {

   protected abstract String getOrderByFieldKey();

   protected abstract String getSortDirKey();

   protected abstract int getArrSortFields();

   protected abstract int getLayout();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(getLayout());
      loadTitle();

      Spinner spnFields = Tools.fillSpinner(R.id.spnFields,
                                            getResources().getStringArray(getArrSortFields()), this);
      spnFields.setSelection(getIntent().getIntExtra(getOrderByFieldKey(), 0));

      Spinner spnSortDir = Tools.fillSpinner(R.id.spnSortDir,
                                             getResources().getStringArray(R.array.ArrSortDir), this);
      spnSortDir.setSelection(getIntent().getIntExtra(getSortDirKey(), 0));

      findViewById(R.id.btnOK).setOnClickListener(this);
      findViewById(R.id.btnCancel).setOnClickListener(this);
   }

   /**
    * A new result intent holding the chosen sort field and direction; subclasses add their own
    * extras before setResult.
    */
   protected Intent getFilterIntent() {
      Intent data = new Intent();
      data.putExtra(getOrderByFieldKey(),
                    ((Spinner) findViewById(R.id.spnFields)).getSelectedItemPosition());
      data.putExtra(getSortDirKey(),
                    ((Spinner) findViewById(R.id.spnSortDir)).getSelectedItemPosition());
      return data;
   }
}
