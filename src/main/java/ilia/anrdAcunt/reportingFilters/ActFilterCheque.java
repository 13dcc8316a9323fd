package ilia.anrdAcunt.reportingFilters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import ilia.anrdAcunt.reportChart.ActReports2;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.ui.databinding.ActivityActFiltChequeBinding;
import ilia.anrdAcunt.util.HlpDlgAct;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMngFilters;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.util.IFeedback;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Received-cheques filter. OK returns the status flags, the cheque-date flag and the date range
 * (Date1, Date2) that ActReportChequeIn reads; the flags are saved through PrefMngFilters only when
 * "save filter" is ticked. The incoming extras preset the boxes, so a saved filter, the report's
 * current filter or the not-cashed-only preset of TransCommands (paying with a received cheque)
 * opens as given.
 */
public class ActFilterCheque extends HlpDlgAct implements View.OnClickListener, IFeedback {

   /**
    * Key names; the full key is getKeyPrefix() plus the name. The incoming-cheque keys keep the
    * prefix "ActChequeFilter." that ActReportChequeIn, TransCommands and PrefMngFilters use.
    */
   protected static final String CNotCashed = "CNotCashed";
   protected static final String CChkCashedInBank = "CChkCashedInBank";
   protected static final String CChkCashedInCashBox = "CChkCashedInCashBox";
   protected static final String CChkSpent = "CChkSpent";
   protected static final String CChkChequeDate = "CChkChequeDate";

   private static final int CSelDate = 1;

   protected CheckBox chkNotCashed, chkCashedInBank, chkCashedInCashBox, chkSpent, chkChequeDate,
                      chkSaveFilter;
   protected TextView txtChequeDate;
   private String date1, date2;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setLayout();
      setTitle(R.string.strFilter);
      loadTitle();

      Intent in = getIntent();
      // Defaults are those of PrefMngFilters: only not-cashed cheques, limited by date.
      chkNotCashed.setChecked(in.getBooleanExtra(key(CNotCashed), true));
      chkCashedInBank.setChecked(in.getBooleanExtra(key(CChkCashedInBank), false));
      chkCashedInCashBox.setChecked(in.getBooleanExtra(key(CChkCashedInCashBox), false));
      chkSpent.setChecked(in.getBooleanExtra(key(CChkSpent), false));
      chkChequeDate.setChecked(in.getBooleanExtra(key(CChkChequeDate), true));

      // The report hands its current range in; otherwise the range of the report date menu.
      date1 = in.getStringExtra(ActReports2.CDate1);
      date2 = in.getStringExtra(ActReports2.CDate2);
      if (date1 == null || date2 == null) {
         DateMng d1 = DateFactory.createDate(this);
         d1.subDays(30);
         DateMng d2 = DateFactory.createDate(this);
         d2.addDays(5);
         date1 = d1.toString();
         date2 = d2.toString();
      }
      showDates();

      txtChequeDate.setOnClickListener(this);
   }

   /**
    * Inflates the layout, keeps its views and wires the buttons.
    */
   protected void setLayout() {
      ActivityActFiltChequeBinding binding = ActivityActFiltChequeBinding.inflate(getLayoutInflater());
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
   }

   protected String getKeyPrefix() {
      return "ActChequeFilter.";
   }

   protected String key(String name) {
      return getKeyPrefix() + name;
   }

   /**
    * Puts the status flags of this filter into the result.
    */
   protected void putStatusFlags(Intent data) {
      data.putExtra(key(CNotCashed), chkNotCashed.isChecked());
      data.putExtra(key(CChkCashedInBank), chkCashedInBank.isChecked());
      data.putExtra(key(CChkCashedInCashBox), chkCashedInCashBox.isChecked());
      data.putExtra(key(CChkSpent), chkSpent.isChecked());
   }

   protected void saveFilter(Intent data) {
      PrefMngFilters.saveChequeFilter(this, data);
   }

   private void showDates() {
      txtChequeDate.setText(XMLStrReader.getStr(R.string.strDateFrom, this) + " " + date1 + "  "
                            + XMLStrReader.getStr(R.string.strTo, this) + " " + date2);
   }

   @Override
   public void onClick(View v) {
      if (v.getId() == R.id.btnOK) {
         Intent data = new Intent();
         putStatusFlags(data);
         data.putExtra(key(CChkChequeDate), chkChequeDate.isChecked());
         data.putExtra(ActReports2.CDate1, date1);
         data.putExtra(ActReports2.CDate2, date2);
         setResult(RESULT_OK, data);
         if (chkSaveFilter.isChecked()) {
            saveFilter(data);
         }
         finish();
      } else if (v.getId() == R.id.btnCancel) {
         finish();
      } else if (v.getId() == R.id.txtChequeDate) {
         DateMng d1, d2;
         try {
            d1 = DateFactory.createDate(date1, this);
            d2 = DateFactory.createDate(date2, this);
         } catch (Exception e) {
            d1 = DateFactory.createDate(this);
            d2 = DateFactory.createDate(this);
         }
         MessDlgPrv.inputDateDlg(this, CSelDate, 0, getTitle().toString(),
                                 XMLStrReader.getStr(R.string.strDateFrom, this),
                                 XMLStrReader.getStr(R.string.strTo, this),
                                 d1, d2, this, null);
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == MessDlgPrv.CPICK_DATE_RANGE && resultCode == RESULT_OK) {
         MessDlgPrv.callDatesSelected(data, this);
      } else {
         super.onActivityResult(requestCode, resultCode, data);
      }
   }

   @Override
   public void datesSelected(int id, int pos, String dat1, String dat2) {
      if (id == CSelDate && dat1 != null && dat2 != null) {
         date1 = dat1;
         date2 = dat2;
         showDates();
         // Picking a range means filtering by it.
         chkChequeDate.setChecked(true);
      }
   }

   @Override
   public void choiceAction(int id, int choice, String userData, int pos) {
   }

   @Override
   public void yesAction(int id, String userData, int pos) {
   }

   @Override
   public void noAction(int id, String userData, int pos) {
   }
}
