/*
 * Prints one person's transaction list on a Woosim printer from rows of an Adapter that must be a
 * CursorAdapter. printContent stores the printer manager and starts the inherited
 * runRepGeneration; the overrides print the person's name, then each row's shortened text and
 * signed amount, then debit, credit and balance totals, then a footer. The running sums are fields
 * reset at the start of generateBody, so a second print of the same object starts from zero.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import androidx.cursoradapter.widget.CursorAdapter;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.woosim.prnLib.BidiStringBreaker;
import ilia.anrdAcunt.woosim.prnLib.IPrintToWoosim;
import ilia.anrdAcunt.woosim.prnLib.WoosimPrnMng;
import ilia.anrdAcunt.woosim.prnLib.WoosimWordMng;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StrPross;

public class WoosimPrnPersonTran6Cm extends RepGenerator implements IPrintToWoosim {

	private static final int CMaxPaperChars = 24;

	private final WoosimWordMng paperMng;
	private WoosimPrnMng mPrnMng;
	private final Adapter adap;

	private final Person person;
	private final boolean mDetailTran;
	/**
	 * total is the net of all amounts; sumDebit collects positive amounts and sumCredit the zero
	 * and negative ones.
	 */
	private double total =0;
	private double sumDebit=0;
	private double sumCredit =0;


	protected int maxPaperChars;

	protected WoosimPrnPersonTran6Cm(Context context, String id, Adapter adap,
			boolean htmlDetail, int maxPaperChars) throws Exception {
		super(context);
		this.maxPaperChars = maxPaperChars;
		paperMng = new WoosimWordMng(maxPaperChars);
		this.adap = adap;
		mDetailTran = htmlDetail;

		// A failed person lookup propagates out of the constructor.
		person = Person.createPerson(id);
	}

	public WoosimPrnPersonTran6Cm(Context context, String id,
			Adapter adap, boolean htmlDetail) throws Exception {
		this(context, id, adap, htmlDetail, CMaxPaperChars);
	}


	@Override
	public void printContent(WoosimPrnMng mPrnMng) {
		this.mPrnMng = mPrnMng;
		this.runRepGeneration();
	}

	@Override
	public void printEnded(WoosimPrnMng mPrnMng) {
		if(mPrnMng.printSucc())
			PrefMng.saveDeviceAddr(contx,mPrnMng.getDeviceAddr());		
	}


	@Override
	protected void initializeRepCreation() throws Exception {
	}


	@Override
	protected void generateHeader() throws Exception {
		String title = ActPref.getRepHeader(contx);
		if(title.length()!=0)mPrnMng.printStr(paperMng.autoWrap(title),2,1);
		title =contx.getString(R.string.personTrans_Woosim)+": ";
		mPrnMng.printStr(title);
		mPrnMng.printStr(paperMng.autoTrim(person.getFullName()),1,1);

	}

	@Override
	protected void generateBody() throws Exception {
		// The cast throws ClassCastException unless adap is a CursorAdapter.
		DetailPrnHlp dpHlp = new DetailPrnHlp(contx, ((CursorAdapter) adap).getCursor());
		total = 0;
		sumDebit =0;
		sumCredit =0;
		
		mPrnMng.printStr(paperMng.getHorizontalUnderline(), 1, 1);

		// Rows are visited from last to first, so paper order is the reverse of adapter order.
		for (int cur = adap.getCount() - 1; cur >=0; cur--) {
			Cursor crsr = (Cursor) adap.getItem(cur);

			// Column 4 holds the kind, 3 the text and 2 the signed amount.
			String transKind = Integer.toString(crsr.getInt(4));
			String tranData = simpleYear(crsr.getString(3));

			double sum = crsr.getDouble(2);
			total+=sum;

			if (mDetailTran) {
				// For kinds 1, 2, 17 and 18 the text is reformatted by simpleNO before any detail
				// lines are added.
				if (transKind.equals("2") || transKind.equals("1")
						|| transKind.equals("17") || transKind.equals("18"))
					tranData = simpleNO(tranData);

				String dpString = dpHlp.getDetailStr(crsr);
				if (!dpString.isEmpty())
					tranData += "\n" + dpString;

			}

			mPrnMng.printStr(paperMng.autoWordWrap(tranData));
			// Positive amounts get a plus sign and count as debit; zero and negative amounts count
			// as credit.
			if(sum>0){
				mPrnMng.printStr("+"+StrPross.addSeparatorsWoosim(sum),1,0);
				sumDebit+=sum;
			}else {
				mPrnMng.printStr(StrPross.addSeparatorsWoosim(sum), 1, 0);
				sumCredit += sum;
			}
			mPrnMng.printStr(paperMng.getHorizontalUnderline(), 1, 1);
		}
		mPrnMng.printStr(StrPross.addSeparatorsWoosim(sumDebit)+" "+contx.getString(R.string.briefDebit),1,0);
		// sumCredit is zero or negative, so it is negated to print as a positive credit.
		mPrnMng.printStr(StrPross.addSeparatorsWoosim(-sumCredit)+" "+contx.getString(R.string.briefCredit),1,0);
		mPrnMng.printStr(briefBalance(total, contx),1,0);

	}

	/**
	 * Keeps the first five characters, drops the sixth, makes the token from index 6 up to the
	 * next space readable, and keeps the rest. For "abcde 1234567 rest" the result is "abcde ", a
	 * bidi break, readableNO("1234567"), " rest". If no space follows, the text is shorter than
	 * six characters or any step throws, the string is returned unchanged.
	 */
	private String simpleNO(String str){
		try{
			String tStr1 = str.substring(0,5);

			String tStr2 = str.substring(6,str.indexOf(" ", 6));

			tStr2 = StrPross.readableNO(tStr2);

			String tStr3 = str.substring(str.indexOf(" ",6)+1);

			str=tStr1+" "+BidiStringBreaker.getForceBreaker()+tStr2+" "+tStr3;

		}catch(Exception e){
			//Leave Tran as is
		}
		return str;
	}

	/**
	 * Cuts the century from every yyyy/MM/dd match, so 1234/56/78 becomes 34/56/78; the
	 * replacement holds only digits and slashes, so appendReplacement sees no group references.
	 */
	public static String simpleYear(String dateIn) {
		StringBuffer sb = new StringBuffer();
		Matcher yearMatch = Pattern
				.compile("([0-9]{4})/([0-9]{2})/([0-9]{2})").matcher(dateIn);
		while (yearMatch.find())
			yearMatch.appendReplacement(sb, yearMatch.group(0).substring(2, 10));
		yearMatch.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Positive totals carry the debit label, negative ones print their magnitude with the credit
	 * label, and zero prints as " 0" with no label.
	 */
	public static String briefBalance(double total, Context contx) {
		if (total > 0)
			return contx.getString(R.string.personBalance) + 	StrPross.addSeparatorsWoosim(total) +
					" " + contx.getString(R.string.briefDebit);
		if (total < 0)
			return contx.getString(R.string.personBalance) + StrPross.addSeparatorsWoosim(-total) +
					" " + contx.getString(R.string.briefCredit);
		return contx.getString(R.string.personBalance) + " 0";
	}
	
	@Override
	protected void generateFooter() throws Exception {
		String title = ActPref.getRepFooter(contx);
		if(title.length()!=0)mPrnMng.printStr(paperMng.autoWrap(title),1,1);

		String footerStr = contx.getString(R.string.app_name);
		mPrnMng.printStr(footerStr,  true,false,1, 1);

		mPrnMng.printNewLine();
		
	}

	@Override
	protected void doOnPostAction() {
		this.printEnded(mPrnMng);
	}

	@Override
	protected void finalizeRepCration() throws Exception {
		
	}

}
