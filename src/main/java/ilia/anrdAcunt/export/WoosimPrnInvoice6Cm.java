/*
 * Prints an invoice as plain text lines on a Woosim printer, wrapping text to maxPaperChars
 * characters per line (24 unless a subclass passes another width). printContent stores the printer
 * manager and starts the inherited runRepGeneration, and the header, body and footer overrides all
 * write through that shared mPrnMng, formatting text with paperMng. The body prints either an
 * itemised article list with totals or, when there are no articles, a one-amount summary. The
 * footer lists payments and the amount still open, and can also print the person's balance before
 * and after this invoice. mPrnMng is null until printContent runs, so the generate methods depend
 * on being reached through it.
 */
package ilia.anrdAcunt.export;

import android.content.Context;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.ActPrefAdvancePrn;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.StrProssPrv;
import ilia.anrdAcunt.woosim.prnLib.BidiStringBreaker;
import ilia.anrdAcunt.woosim.prnLib.IPrintToWoosim;
import ilia.anrdAcunt.woosim.prnLib.WoosimPrnMng;
import ilia.anrdAcunt.woosim.prnLib.WoosimWordMng;

import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StrPross;

public class WoosimPrnInvoice6Cm extends RepGenerator implements IPrintToWoosim {
	/**
	 * Line width in characters used by the public constructor.
	 */
	private static final int CMaxPaperChars = 24;

	private String strInvoiceKind;
	protected ArrayList<Article> articles;
	protected AccDoc ad;
	protected int maxPaperChars;
	protected WoosimWordMng paperMng;
	protected WoosimPrnMng mPrnMng;
	protected Person person;
	/**
	 * Stored with its sign already adjusted by correctRemain.
	 */
	private double oldInvRemain;
	/**
	 * Documents tied to this invoice; kinds 9 and 10 are totalled apart from the others in
	 * generatePayments.
	 */
	private ArrayList<AccDoc> payments;

	protected WoosimPrnInvoice6Cm(Context context, AccDoc ad,
								  ArrayList<Article> articles, String strInvoiceKind,
								  double oldInvRemain, ArrayList<AccDoc> payments,
								  int maxPaperChars) {
		super(context);
		this.maxPaperChars = maxPaperChars;
		this.paperMng = new WoosimWordMng(maxPaperChars);
		this.ad = ad;
		this.articles = articles;
		this.strInvoiceKind = strInvoiceKind;
		// correctRemain reads ad.getDocKind(), so ad has to be assigned before this line.
		this.oldInvRemain = correctRemain(oldInvRemain);
		this.payments=payments;
		// A failed lookup leaves person null instead of failing construction.
		try {
			person = Person.createPerson(ad.getPersonId());
		} catch (Exception e) {
			person = null;
		}
	}

	public WoosimPrnInvoice6Cm(Context context, AccDoc ad,
							   ArrayList<Article> articles, String strInvoiceKind,
							   double oldInvRemain, ArrayList<AccDoc> payments) {
		this(context, ad, articles, strInvoiceKind, oldInvRemain, payments,
				WoosimPrnInvoice6Cm.CMaxPaperChars);
	}

	/**
	 * Negates the value for document kinds "2" and "17" and returns any other kind unchanged, e.g.
	 * 500 becomes -500 for kind "17". It is applied both to the stored old remainder and to
	 * remainders computed later.
	 */
	private double correctRemain(double oldInvRemain){
		if(ad.getDocKind().equals("2") || ad.getDocKind().equals("17"))
			oldInvRemain *= -1;
		return oldInvRemain;
	}

	@Override
	public void printContent(WoosimPrnMng mPrnMng) {
		this.mPrnMng = mPrnMng;
		this.runRepGeneration();
	}

	@Override
	public void printEnded(WoosimPrnMng mPrnMng) {
		// The printer address is saved only when the print succeeded.
		if (mPrnMng.printSucc())
			PrefMng.saveDeviceAddr(contx, mPrnMng.getDeviceAddr());

	}

	@Override
	protected void initializeRepCreation() throws Exception {

	}

	@Override
	protected void generateHeader() throws Exception {
		String logoFile = ActPref.getLogoFile(contx);
		// The logo is printed only when a logo file is configured, sized to the paper width from
		// paperMng.
		if (logoFile.length() != 0)
			mPrnMng.printBitmap(logoFile, paperMng.getWidth());
		String title = ActPref.getInvoiceHeader(contx);
		if (title.length() != 0)
			mPrnMng.printStr(paperMng.autoWrap(title), 2, 1);
		title = ActPref.getInvoiceSubHeader(contx);
		if (title.length() != 0)
			mPrnMng.printStr(paperMng.autoWrap(title), 1, 1);

		String str = strInvoiceKind;

		mPrnMng.printStr(str, 1, 1);

		str = contx.getString(R.string.strNumInvoice) + ": " + ad.getDocNum();

		mPrnMng.printStr(str);

		str = contx.getResources().getString(R.string.html_date) + ": "
				+ DateFactory.createDate(ad.getInDate(), contx).toAlphaForm();

		mPrnMng.printStr(str);

		// getInTime must be at least four characters, hour digits then minute digits; "0930"
		// prints as "09: 30", and a shorter value throws StringIndexOutOfBoundsException.
		str = contx.getResources().getString(R.string.wTime) + ": "
				+ ad.getInTime().substring(0, 2) + ": "
				+ ad.getInTime().substring(2, 4);

		mPrnMng.printStr(str);
	}

	@Override
	protected void generateBody() throws Exception {
		// An empty article list selects the summary layout.
		if (articles.size() == 0)
			noArticleRep();
		else
			hasArticleRep();
	}

	protected void hasArticleRep() {
		boolean thereIsRowDiscount = ActPref.isRowDiscountActive(contx);

		int artidNo = 1;
		boolean rowDiscountInPercent = PrefMng.getRowDiscountType(contx)==1;

		String wStr = contx.getString(R.string.wPersonName) + ": " + person.getFullName();

		mPrnMng.printStr(paperMng.autoTrim(wStr));
		printAddrTels();

		mPrnMng.printStr(paperMng.getHorizontalUnderline(), 1, 1);

		double totalSed = 0;

		for (Article art : articles) {
			// Row number, a dash, a forced bidi break so the number stays apart from right-to-left
			// names, then the name and row description, wrapped at word boundaries.
			mPrnMng.printStr(paperMng.autoWordWrap(Integer.toString(artidNo++)
					+ "-" + BidiStringBreaker.getForceBreaker()+art.getName()+getRowDesc(art)));

			// Adds each article's getAmount, the figure printed with its unit below, not a money
			// value; the result is printed as strTotalAmount after the loop.
			totalSed += art.getAmount();
			//End Of Name

			wStr = StrPross.readableNO(art.getAmount()) +
					art.getUnit() + StrPross.addSeparatorsWoosim(art.getUnitPrice());

			mPrnMng.printStr(wStr);

			String wDiscount = "";
			// The discount shows as a percent when the preference value is 1, otherwise as an
			// amount.
			if (thereIsRowDiscount) {
				if (rowDiscountInPercent)
					wDiscount += contx.getString(R.string.discount)+": "+StrPross.readableNO(art.getDiscountPercent())+"% ";
				else
					wDiscount += contx.getString(R.string.discount)+": "+
							StrPross.addSeparatorsWoosim(art.getDiscountAmount())+" ";
			}
			// VAT is added only when non-zero, and the line is printed only if discount or VAT
			// text was built.
			if(art.getVATVal()!=0)
				wDiscount += contx.getString(R.string.rowVAT_Minimal2)+": "+
						StrPross.addSeparatorsWoosim(art.getVATVal());
			if(wDiscount.length()!=0)
				mPrnMng.printStr(wDiscount);

			wStr = StrPross.addSeparatorsWoosim(art.getTotalSum());
			mPrnMng.printStr(wStr, 1, 0);

			mPrnMng.printStr(paperMng.getHorizontalUnderline(), 1, 1);

		}

		wStr = contx.getString(R.string.strTotalAmount) + ": " + StrPross.readableNO(totalSed);
		mPrnMng.printStr(wStr, 1, 0);

		// amount
		double wTotal = Article.calcSum(articles);
		//Have dis means rowDis
		double isThereDis = Article.calcDiscountSum(articles);
		// isThereDis is a sum, not a flag; the pre-discount figure is wTotal + isThereDis, so a
		// total of 900 with 100 of row discounts prints 1000.
		if (isThereDis != 0) {

			wStr = contx.getString(R.string.strWNoDiscount) +
					": " + StrPross.addSeparatorsWoosim(wTotal + isThereDis);

			mPrnMng.printStr(wStr, 1, 0);

			wStr = contx.getString(R.string.strWRowDiscount) + ": "
					+ StrPross.addSeparatorsWoosim(isThereDis);

			mPrnMng.printStr(wStr, 1, 0);
		}

		wStr = contx.getString(R.string.total) + ": "
				+ StrPross.addSeparatorsWoosim(wTotal);
		mPrnMng.printStr(wStr, 1, 0);

		// Descriptions are printed only when non-empty here, whereas noArticleRep always prints
		// both labels.
		if (ad.getDocDesc().length() != 0) {
			wStr = contx.getString(R.string.sharh) + ": " + ad.getDocDesc();
			mPrnMng.printStr(paperMng.autoWrap(wStr));
		}
		if (ad.getDocDesc2().length() != 0) {
			wStr = contx.getString(R.string.desc) + ": " + ad.getDocDesc2();
			mPrnMng.printStr(paperMng.autoWrap(wStr));
		}

	}

	/**
	 * Prints nothing unless the address-printing preference is on; the tel label is added when
	 * either the mobile or the other phone field is non-empty, and both are then printed together.
	 */
	protected void printAddrTels(){
		String wStr;
		if(ActPrefAdvancePrn.getPrintAddr(contx)) {
			wStr="";
			if(person.getAddr()!=null && person.getAddr().length()>0)
				wStr += contx.getString(R.string.addr) + ": " + person.getAddr()+" ";
			if ((person.getMobilePhone() != null && person.getMobilePhone().length() > 0)
					|| (person.getTels() != null && person.getTels().length() > 0))
				wStr += contx.getString(R.string.tel) + ": " + person.getMobilePhone()
						+ " " + person.getTels();
			if (wStr.length() > 0)
				mPrnMng.printStr(paperMng.autoWordWrap(wStr));
		}

	}

	private void noArticleRep() {

		String wStr;

		mPrnMng.printStr(paperMng.getHorizontalUnderline(), 1, 1);

		//Name
		wStr = contx.getString(R.string.wPersonName) + ": " + person.getFullName();
		mPrnMng.printStr(paperMng.autoTrim(wStr));
		printAddrTels();


		wStr = contx.getString(R.string.sharh) + ": " + ad.getDocDesc();
		mPrnMng.printStr(paperMng.autoWrap(wStr));

		wStr = contx.getString(R.string.html_invoiceTotal) + ": " + ad.getDocAmountWoosim()+" "+ ActPref.getCurrency(contx);
		// If label and amount fit on one paper line they print together; otherwise the label
		// prints alone and the amount goes on the next line.
		if(paperMng.isFittable(wStr)) {
			mPrnMng.printStr(wStr);
		}else {
			wStr = contx.getString(R.string.html_invoiceTotal) + ": ";
			mPrnMng.printStr(wStr);
			wStr = ad.getDocAmountWoosim() + " "+ ActPref.getCurrency(contx);
			mPrnMng.printStr(wStr, 1, 0);
		}

		wStr = contx.getString(R.string.desc) + ": " + ad.getDocDesc2();
		mPrnMng.printStr(paperMng.autoWrap(wStr));

		// End

		mPrnMng.printStr(paperMng.getHorizontalUnderline(), 1, 1);
	}

	/**
	 * Sums the payments, flipping the sign for kinds "1" and "18", takes them from the document
	 * amount, sign-adjusts that remainder with correctRemain, then swaps it in for the old
	 * remainder. Example with no flips: balance 1000, oldInvRemain 300, amount 500, payments 200
	 * gives 1000 - 300 + 300 = 1000.
	 */
	private double getTotalBalance(){
		double invPayment = AccDoc.calcSum(payments);
		if(ad.getDocKind().equals("1") || ad.getDocKind().equals("18"))
			invPayment *= -1;
		double thisRemain = StrPross.parseDouble(ad.getDocAmount())-invPayment;
		thisRemain = correctRemain(thisRemain);
		double total = person.getBalance() - oldInvRemain + thisRemain;
		return total;
	}

	/**
	 * Person balance with this invoice's stored remainder taken back out.
	 */
	private double getOldBalance(){
		double total = person.getBalance() - oldInvRemain;
		return total;
	}


	@Override
	protected void generateFooter() throws Exception {
		// Payments are printed before the optional balances and the footer text.
		generatePayments();
		mPrnMng.printNewLine();

		if(ActPrefAdvancePrn.getPrintOldBalance(contx)){
			String str = contx.getString(R.string.pastBalance)+": ";
			mPrnMng.printStr(str);
			double oldBalance = getOldBalance();
			str = StrProssPrv.crdDebStrWoosim(oldBalance, contx,false);
			mPrnMng.printStr(str,1,0);

			str = contx.getString(R.string.personTotalBalance)+": ";
			mPrnMng.printStr(str);
			str=StrProssPrv.crdDebStrWoosim(getTotalBalance(), contx,false);
			mPrnMng.printStr(str,1,0);

			mPrnMng.printNewLine();
		}

		String title = ActPref.getInvoiceFooter(contx);
		if (title.length() != 0)
			mPrnMng.printStr(paperMng.autoWrap(title), 1, 1);

		String footerStr = contx.getString(R.string.app_name);
		mPrnMng.printStr(footerStr, true, false, 1, 1);

		mPrnMng.printNewLine();

	}

	/**
	 * Kind 10 amounts count negative and kind 9 positive toward sanadPayment, which is printed
	 * with the payable rest when non-zero. Every other payment gets its own line, and the final
	 * remainder is sign-adjusted by correctRemain. Example: amount 1000, one kind-9 doc of 200 and
	 * one kind-3 doc of 300 print payable 800 and remain 500.
	 */
	private void generatePayments() throws Exception {
		String[]transKind = contx.getResources().getStringArray(R.array.kindsLstBrief);
		double totalAmount = StrPross.parseDouble(ad.getDocAmount());
		double sanadPayment = AccDoc.calcSum(payments, "10")*-1;
		sanadPayment += AccDoc.calcSum(payments,"9");
		if(sanadPayment != 0) {
			String wStr1 = transKind[10]+ " "+ StrPross.addSeparatorsWoosim(sanadPayment);
			mPrnMng.printStr(paperMng.autoWordWrap(wStr1));
			wStr1 = contx.getString(R.string.strPayable) + " " + StrPross.addSeparatorsWoosim(totalAmount - sanadPayment);
			mPrnMng.printStr(paperMng.autoWordWrap(wStr1));
		}

		double docPayment = 0;
		String wStr;
		for (AccDoc doc : payments) {
			// Each kind must parse as an integer and index kindsLstBrief, or NumberFormatException
			// or ArrayIndexOutOfBoundsException ends the footer.
			int transKindInt = Integer.parseInt(doc.getDocKind());
			if (transKindInt == 9 || transKindInt == 10)
				continue;
			if (transKindInt == 3 || transKindInt == 4)
				wStr = doc.getDocAmountWoosim() + " "+ transKind[transKindInt];
			else if (transKindInt == 5 || transKindInt == 6 || transKindInt == 7 || transKindInt == 8) {
				DateMng wMng = DateFactory.createDate(doc.getDocDate(), contx);
				wStr = doc.getDocAmountWoosim() + " "
						+ transKind[transKindInt] + " " + wMng.getCompact()
						+ " " + doc.getDocDesc();
			} else
				wStr = doc.getDocAmountWoosim() + " " + transKind[transKindInt] +
						" " + doc.getDocDesc() + " " + doc.getDocDesc2();
			mPrnMng.printStr(paperMng.autoTrim(wStr));
			docPayment+=StrPross.parseDouble(doc.getDocAmount());
		}
		double remain = totalAmount - sanadPayment - docPayment;
		if(remain!=0){
			wStr=StrProssPrv.crdDebStrWoosim(correctRemain(remain), contx, false);
			mPrnMng.printStr(paperMng.autoTrim(wStr));
		}


	}

	@Override
	protected void doOnPostAction() {
		// Runs printEnded so a successful print stores the device address.
		this.printEnded(mPrnMng);
	}

	@Override
	protected void finalizeRepCration() throws Exception {

	}

}
