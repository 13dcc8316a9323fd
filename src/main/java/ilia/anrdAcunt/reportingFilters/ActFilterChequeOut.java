package ilia.anrdAcunt.reportingFilters;

import android.content.Intent;
import android.view.View;

import ilia.anrdAcunt.ui.databinding.ActivityActFiltChequeOutBinding;
import ilia.anrdAcunt.util.PrefMngFilters;

/**
 * Issued-cheques filter. Same screen as the received-cheques filter, but an issued cheque is only
 * not cashed or cashed in bank, so the cash-box and spent boxes are hidden and the keys use the
 * prefix "ActFilterChequeOut." that ActReportChequeOut and PrefMngFilters read.
 */
public class ActFilterChequeOut extends ActFilterCheque {

   @Override
   protected void setLayout() {
      ActivityActFiltChequeOutBinding binding =
                              ActivityActFiltChequeOutBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      chkNotCashed = binding.chkNotCashed;
      chkCashedInBank = binding.chkCashedInBank;
      chkCashedInCashBox = binding.chkCashedInCashBox;
      chkSpent = binding.chkSpent;
      chkChequeDate = binding.chkChequeDate;
      chkSaveFilter = binding.chkSaveFilter;
      txtChequeDate = binding.txtChequeDate;
      binding.btnOK.setOnClickListener(this);
      binding.btnCancel.setOnClickListener(this);

      chkCashedInCashBox.setVisibility(View.GONE);
      chkSpent.setVisibility(View.GONE);
   }

   @Override
   protected String getKeyPrefix() {
      return "ActFilterChequeOut.";
   }

   @Override
   protected void putStatusFlags(Intent data) {
      data.putExtra(key(CNotCashed), chkNotCashed.isChecked());
      data.putExtra(key(CChkCashedInBank), chkCashedInBank.isChecked());
   }

   @Override
   protected void saveFilter(Intent data) {
      PrefMngFilters.saveChequeOutFilter(this, data);
   }
}
