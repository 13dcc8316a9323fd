/*
 * Gives the expense and income entry dialog its own look and store action. After the parent's
 * setup, a docKind of "11" tints the action bar and status bar dark yellow. The Store menu item is
 * checked against the demo limit before storeExpense saves through the default bank. arrangeUI
 * hides the pay-status text after the parent has built the layout.
 */
package ilia.anrdAcunt.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ilia.anrdAcunt.buyExtras.buyFeature.LocalPurchaseMng;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;

import java.util.Objects;

import org.jalsadex.anrdlib.logical.Bank;
import org.jalsadex.anrdlib.util.StrPross;

public class ActDlgExpIncmEXPAPP extends ActDlgExpIncm
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //set action bar color for expense documents
        if (docKind.equals("11"))
        {
            ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.colorYellowDark));
            // requireNonNull makes a missing action bar throw NullPointerException here instead of
            // failing later.
            Objects.requireNonNull(getSupportActionBar()).setBackgroundDrawable(colorDrawable);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorYellowDark));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.store)
        {
            // Returning true consumes the menu event, so nothing is stored once the demo limit has
            // been passed.
            if (LocalPurchaseMng.isDemoLimitPassed(this)) return true;
            else
            {
                storeExpense();
                return  true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void storeExpense()
    {
        // The two defaults read from Bank are passed to SelectOrInsertBank, and its result is
        // handed to storeViaBank.
        String expenseAmnt = Bank.getDefBankEXPAPP(this);
        String bankId = Bank.getDefBankAccEXPAPP(this);
        try
        {
            storeViaBank(Bank.SelectOrInsertBank(expenseAmnt, bankId, this));
            // This runs only if storing did not throw, and it marks a new record only when newChg
            // is "NEW".
            FragPgStart.newRecordInserted = newChg.equals("NEW");
        }
        catch (Exception e)
        {
            MessDlgPrv.simpleMess(this, StrPross.readableErr(e, this));
        }
        // This sits outside the try, so it is called even when storing failed and the error
        // message was shown.
        PrefMng.saveExpenseInserted(this);
    }

    @Override
    protected void arrangeUI()
    {
        super.arrangeUI();
        TextView textView = findViewById(R.id.txtPayStatus);
        textView.setVisibility(View.GONE);
    }
}
