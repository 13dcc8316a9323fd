/*
 * The bank page of the main screen, shown as a grid of buttons that open transfer, incoming and
 * outgoing cheque reports, bank list, cash report and bank SMS screens through IntentFactory. The
 * two cheque reports and the bank list are started for a result with request codes 1, 2 and 200.
 * onActivityResult sends an OK result with one of these codes to the matching IntentFactory
 * handler. The bank SMS button shows a "new" icon while PrefMng reports unseen bank SMS, and this
 * is refreshed on create and on each resume. The international market hides the cheque buttons and
 * removes the SMS button.
 */
package ilia.anrdAcunt.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.fragment.app.Fragment;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public class FragPgBank extends Fragment implements View.OnClickListener {
    /**
     * Request codes must stay distinct, because onActivityResult uses them to pick the handler.
     */
    private static final int CRepChequeIn = 1;
    private static final int CRepChequeOut = 2;
    private static final int CActResBankId = 200;

    /**
     * Set in onCreateView. onResume depends on it having run first.
     */
    private View rootView;

    public static FragPgBank newInstance() {
        return new FragPgBank();
    }

    public void onResume() {
        super.onResume();
        mangeBankSMSBadge((Button) rootView.findViewById(R.id.btnBankSMS));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pg_bank, container, false);

        rootView.findViewById(R.id.btnTransfer).setOnClickListener(this);
        rootView.findViewById(R.id.btnStatusChequeIn).setOnClickListener(this);
        rootView.findViewById(R.id.btnStatusChequeOut).setOnClickListener(this);
        rootView.findViewById(R.id.btnBankLst).setOnClickListener(this);
        rootView.findViewById(R.id.btnCashRep).setOnClickListener(this);
        Button btnBankSMS = (Button) rootView.findViewById(R.id.btnBankSMS);
        btnBankSMS.setOnClickListener(this);
        mangeBankSMSBadge(btnBankSMS);

        if (Tools.isInternationalMarket()) {
            GridLayout grd = (GridLayout) rootView.findViewById(R.id.grd);

            rootView.findViewById(R.id.btnStatusChequeIn).setVisibility(View.GONE);
            rootView.findViewById(R.id.btnStatusChequeOut).setVisibility(View.GONE);
            // Removing the button from the hierarchy makes later lookups return null, which
            // mangeBankSMSBadge treats as nothing to update.
            grd.removeView(rootView.findViewById(R.id.btnBankSMS));
        }

        return rootView;
    }

    private void mangeBankSMSBadge(Button btn) {
        if (btn == null)
            return;

        // The "new" icon is chosen again on every call, so the badge goes back to normal once the
        // preference reports no new SMS.
        if (PrefMng.hasNewBankSMS(getActivity()))
            btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bank_sms_new, 0, 0);
        else
            btn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bank_sms, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnTransfer) {
            IntentFactory.showTransfer(getActivity());

        } else if (v.getId() == R.id.btnStatusChequeIn) {
            IntentFactory.showChequeInRep(getActivity(), this, CRepChequeIn);

        } else if (v.getId() == R.id.btnStatusChequeOut) {
            IntentFactory.showChequeOutRep(getActivity(), this, CRepChequeOut);

        } else if (v.getId() == R.id.btnBankLst) {
            showBankLst();

        } else if (v.getId() == R.id.btnCashRep) {
            showCashRep();

        } else if (v.getId() == R.id.btnBankSMS) {
            IntentFactory.showBankSMS(getActivity());
        }
    }

    private void showCashRep() {
        try {
            // A failure while opening the cash report is shown to the user as a readable message
            // instead of being thrown.
            IntentFactory.showCashRepAct(getActivity(), this);
        } catch (Exception e) {
            MessDlg.simpleMess(getActivity(), StrPross.readableErr(e, getActivity()));
        }
    }

    private void showBankLst() {
        IntentFactory.showBanksLst(getActivity(), this, CActResBankId);
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // A canceled result for any of these codes, or an unknown code, falls through to super.
        if (reqCode == CRepChequeIn && resCode == Activity.RESULT_OK) {
            IntentFactory.showChequeInRep_ActRes(getActivity(), data);
            return;

        } else if (reqCode == CRepChequeOut && resCode == Activity.RESULT_OK) {
            IntentFactory.showChequeOutRep_ActRes(getActivity(), data);
            return;

        } else if (reqCode == CActResBankId && resCode == Activity.RESULT_OK) {
            try {
                // Errors raised while handling the chosen bank are shown as a message, as for the
                // cash report.
                IntentFactory.showBanksLst_ActRes(getActivity(), this, data);
            } catch (Exception e) {
                MessDlg.simpleMess(getActivity(), StrPross.readableErr(e, getActivity()));
            }
            return;
        }

        super.onActivityResult(reqCode, resCode, data);
    }

}
