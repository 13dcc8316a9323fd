/*
 * Base activity that adds a second, document date field (edtDocDate) to the date and person
 * handling of HlpActDatePerson. Touching the field opens ActPickDate, seeded with the date in the
 * field. The picked year, month and day come back in onActivityResult and are written into the
 * field. The field's text is saved in the instance state and is restored by restoreDatePersonInfo
 * or restoreDates, which fall back to today's date.
 */
package ilia.anrdAcunt.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.util.MessDlg;
import org.jalsadex.anrdlib.util.StrPross;

public abstract class HlpActDate2Person extends HlpActDatePerson
{
	private static final String CEDT_DOC_DATE_VAL = "HlpActDate2Person.CEDT_DOC_DATE_VAL";

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		EditText edtDocDate = (EditText) findViewById(R.id.edtDocDate);
		outState.putString(CEDT_DOC_DATE_VAL, edtDocDate.getText().toString());
	}

	/**
	 * Parses the field's text through DateFactory and returns its toString form, so input that
	 * cannot be parsed throws instead of being returned as raw text.
	 */
	protected String getEdtDocDateVal() throws Exception
	{

		DateMng date = DateFactory.createDate(((EditText) findViewById(R.id.edtDocDate)).getText().toString(), this);

		return date.toString();
	}

	protected void restoreDatePersonInfo(Bundle savedState, EditText edtDate, EditText edtDocDate)
	{
		super.restoreDatePersonInfo(savedState, edtDate);
		edtDocDate.setText(savedState.getString(CEDT_DOC_DATE_VAL, DateFactory.createDate(this).toString()));
	}

	/**
	 * Restores both date fields, defaulting to today's date
	 */
	protected void restoreDates(Bundle savedState, EditText edtDate, EditText edtDocDate)
	{
		// Reads the first date under the key HlpActDatePerson.CEDTDATEVAL instead of calling the
		// parent's restore.
		edtDate.setText(savedState.getString("HlpActDatePerson.CEDTDATEVAL", DateFactory.createDate(this).toString()));
		edtDocDate.setText(savedState.getString(CEDT_DOC_DATE_VAL, DateFactory.createDate(this).toString()));
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}

	private static final int CREQ_PICK_DOC_DATE = 3002;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only this class's request code is handled here; every other result is passed on to the
		// parent.
		if (requestCode == CREQ_PICK_DOC_DATE && resultCode == RESULT_OK)
		{
			int cselYear = data.getIntExtra("ActPickDate.CSELYEAR", 0);
			int cselMonth = data.getIntExtra("ActPickDate.CSELMONTH", 0);
			int cselDay = data.getIntExtra("ActPickDate.CSELDAY", 0);

			try
			{
				DateMng cDate = DateFactory.createDate(Integer.toString(cselYear), cselMonth, cselDay, this);

				((EditText) findViewById(R.id.edtDocDate)).setText(cDate.toString());
			} catch (Exception e)
			{
				MessDlg.simpleMess(this, StrPross.readableErr(e, this));
			}
		} else
			super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 * Opens the date picker when the document date field is touched
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			if (v.getId() == R.id.edtDocDate)
			{
				Intent iPickDate = new Intent(this, ActPickDate.class);
				EditText edtDate = (EditText) findViewById(R.id.edtDocDate);

				DateMng cDate;
				try
				{
					cDate = DateFactory.createDate(edtDate.getText().toString(), this);

					iPickDate.putExtra("ActPickDate.CSELYEAR", cDate.getY());
					iPickDate.putExtra("ActPickDate.CSELMONTH", cDate.getM());
					iPickDate.putExtra("ActPickDate.CSELDAY", cDate.getD());

					startActivityForResult(iPickDate, CREQ_PICK_DOC_DATE);
				} catch (Exception e)
				{
					MessDlg.simpleMess(this, StrPross.readableErr(e, this));
				}
				// Returning false after starting the picker leaves the touch unconsumed, and the
				// parent's onTouch is not called for this field.
				return false;
			}
		}

		return super.onTouch(v, event);
	}
}
