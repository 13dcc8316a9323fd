/*
 * Lists payment documents of one kind from the Payments table that fall between date1 and date2
 * and match the typed search words, with a total below the list. getDocKind, getCoeffStr,
 * getCoeffDouble, showNewDialog and retrieveTitle select the kind. This class uses kind "11" and
 * shows amounts negated, and subclasses override these hooks. getCursor and getTotal both build on
 * getWhereClause, so the list and its total use the same filter. A tap opens the edit dialog. A
 * long press offers edit or delete through choiceAction and delEdit, and a confirmed delete ends
 * in yesAction.
 */
package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import ilia.anrdAcunt.commands_jalsadex.IntentFactory;
import ilia.anrdAcunt.export.PDFCreator;
import ilia.anrdAcunt.export.PDFCreatorExpIncm;
import ilia.anrdAcunt.reportChart.ActReports2;
import ilia.anrdAcunt.util.FloatMnuFactory;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.Tools;

import org.jalsadex.anrdlib.db.CursorMoney;
import org.jalsadex.anrdlib.db.DBConn;
import org.jalsadex.anrdlib.logical.AccDocFactory;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;
import org.jalsadex.anrdlib.util.XMLStrReader;

public class ActExpIncm2 extends ActReports2
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.repExpneses);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_act_expincm, menu);
        MenuItem item = menu.findItem(R.id.mnuNewExIn);
        // The title comes from retrieveTitle, so a subclass shows its own "new" label on the same
        // menu item.
        item.setTitle(retrieveTitle());
        return true;
    }

    /**
     * getCoeffStr is placed directly before the column name, so for expenses the SQL reads
     * "-docAmount as docAmount": a stored 500 is listed as -500. The summary column joins date and
     * both descriptions with spaces.
     */
    protected Cursor getCursor()
    {
        SQLiteDatabase db = DBConn.getReadableDB();

        // 2 is the index of the docAmount column
        return new CursorMoney(db.rawQuery("select _id, inDate || ' ' || docDesc || ' ' || docDesc2 as summary, "
                + getCoeffStr()
                + "docAmount as docAmount, docKind, personId, invoiceId from Payments "
                + getWhereClause()
                + " order by inDate desc", null), 2);
    }

    protected String getWhereClause()
    {
        EditText editText = findViewById(R.id.inputSearch);
        String searchText = editText.getText().toString();

        // getDocKind is inserted unquoted, so it must be a plain number string such as "11".
        String whereStr = " where docKind = " + getDocKind() +
                " and inDate between " + StrPross.Qoute(date1) + " and " + StrPross.Qoute(date2);

        if (!searchText.isEmpty())
        {
            // Each space-separated word adds its own AND group, so a row must match every word,
            // each in at least one of the three columns. For example, "rent 1402" gives two
            // groups. sqlEscapeString quotes the pattern and escapes any quote inside it.
            String[] keywords = searchText.split(" ");
            for (String keyword : keywords)
            {
                String pattern = DatabaseUtils.sqlEscapeString("%" + keyword + "%");
                whereStr = whereStr + " and (docDesc like " + pattern +
                        " or docDesc2 like " + pattern +
                        " or inDate like " + pattern +
                        ")";
            }
        }

        return whereStr;
    }

    protected void createAdap(Cursor cursor)
    {
        adap = new SimpleCursorAdapter(this,
                R.layout.item2, cursor,
                new String[] {
                        "summary",
                        "docAmount"
                }, new int[] {
                R.id.rowData,
                R.id.rowMoney
        });

    }

    /**
     * Sums docAmount over the same where clause as the list, then multiplies by getCoeffDouble so
     * the total has the same sign as the rows shown. For example, expenses of 200 and 300 give a
     * total of -500.
     */
    protected String getTotal()
    {
        String where = getWhereClause();

        SQLiteDatabase db = DBConn.getReadableDB();

        // try-with-resources closes the cursor on both return paths.
        try (Cursor cursor = db.rawQuery("select sum(docAmount) from Payments " + where, null))
        {
            // If there is no result row, the total text is followed by 0.
            if (!cursor.moveToFirst()) return getString(R.string.total) + "0";
            return getString(R.string.total) + " " + StrPross.addSeparators(cursor.getDouble(0) * getCoeffDouble())
                    + ActPref.getSpcCurrency(this);
        }

    }

    protected void handleLvClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        editDoc(Long.toString(l), i);
    }

    /**
     * Reads personId and invoiceId from the adapter row at position i, not from docId. A null
     * value is sent as the string "null", so every extra carries a string. The target dialog class
     * depends on Tools.isExpenseApp.
     */
    private void editDoc(String docId, int i)
    {
        Cursor cursor = ((Cursor) adap.getItem(i));
        int index = cursor.getColumnIndex("personId");
        String personId = cursor.getString(index);
        personId = (personId == null) ? "null" : personId;
        index = cursor.getColumnIndex("invoiceId");
        String invoiceId = cursor.getString(index);
        invoiceId = (invoiceId == null) ? "null" : invoiceId;
        Intent intent = new Intent(this, Tools.isExpenseApp() ? ActDlgExpIncmEXPAPP.class : ActDlgExpIncm.class);
        intent.putExtra("1", "EDIT");
        intent.putExtra("2", personId);
        intent.putExtra("3", invoiceId);
        intent.putExtra("5", docId);

        startActivity(intent);
    }

    protected boolean handleLvLongClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Message kind 2 and the row id travel with the dialog and come back in choiceAction.
        MessDlgPrv.choiceMess(this,
                2, Long.toString(l), i,
                FloatMnuFactory.createEditDel(this), this);
        return true;
    }

    protected boolean refreshNeeded()
    {
        return UIRefresher.isActExpIncmLst();
    }

    protected void cancelRefresh()
    {
        UIRefresher.setActExpIncmLst(false);
    }

    /**
     * mesKind is not checked, so any confirmation routed here deletes the document. On failure the
     * error text is shown and the list is not refreshed.
     */
    @Override
    public void yesAction(int mesKind, String docId, int i)
    {
        try
        {
            AccDocFactory.createAccDoc(docId).deleteDoc();
            refreshInfo();
        }
        catch (Exception ex)
        {
            MessDlgPrv.simpleMess(this, StrPross.readableErr(ex, this));
        }
    }

    @Override
    public void choiceAction(int mesKind, int choice, String longClickId, int i)
    {
        if (mesKind == 2) delEdit(choice, longClickId, i);
    }

    private void delEdit(int choice, String longClickId, int i)
    {
        // Choice 0 edits and choice 1 asks for confirmation with kind -1. Any other choice does
        // nothing.
        switch (choice)
        {
            case 0:
                editDoc(longClickId, i);
                break;
            case 1:
                MessDlgPrv.yesNoDlg(this, -1, longClickId, i, this);
                break;
        }
    }

    @Override
    public void noAction(int mesKind, String messID, int i)
    {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemInd = item.getItemId();

        if (itemInd == R.id.mnuNewExIn)
        {
            showNewDialog();
            return true;
        }
        else if (itemInd == R.id.mnuPdf)
        {
            // Declared outside the try so the catch can report its error code. "Code:::NULL" means
            // the constructor itself threw.
            PDFCreator pdfCreator = null;
            try
            {
                pdfCreator = new PDFCreatorExpIncm(this, adap, getTitle().toString());
                pdfCreator.runRepGeneration();
            }
            catch (Exception ex)
            {
                String errCode = (pdfCreator == null) ? "Code:::NULL" : pdfCreator.getErrorCode();
                MessDlg.simpleMess(this, StrPross.readableErr(ex, this) + "\n" + errCode);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void showNewDialog()
    {
        IntentFactory.showIssueExpense(this);
    }

    protected String retrieveTitle()
    {
        return XMLStrReader.getStr(R.string.newExpense, this);
    }

    /**
     * The three hooks below must agree: kind "11" pairs the SQL prefix "-" with the factor -1, so
     * the list and the total agree in sign.
     */
    protected String getDocKind()
    {
        return "11";
    }

    protected String getCoeffStr()
    {
        return "-";
    }

    protected double getCoeffDouble()
    {
        return -1D;
    }
}
