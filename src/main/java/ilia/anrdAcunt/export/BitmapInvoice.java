/*
 * Lays out one invoice on the printer canvas prn from BitmapOutput, in three boxed sections. The
 * header holds the logo, titles, number, date, customer and address. The body holds article rows
 * or a plain amount, and the footer holds totals, payments, optional balances and closing text.
 * hasArticleInv accumulates totalAmount, which generateFooter prints, so the body must be
 * generated before the footer. Balance figures pass through correctRemain.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.Toast;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.ActPrefAdvancePrn;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.ImageGallaryMng;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.StrProssPrv;

import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.util.StrPross;

public class BitmapInvoice extends BitmapOutput
{
	/**
	 * Remainder of this invoice, sign-corrected by correctRemain in the constructor; it is
	 * subtracted from the person's balance to give the old balance.
	 */
	private final double oldInvRemain;
	private final String strInvoiceKind;
	private final ArrayList<Article> articles;
	private final ArrayList<AccDoc> payments;
	/**
	 * Local instance of the document.
	 */
	private AccDoc ad;

	public BitmapInvoice(Context context, AccDoc inAD, ArrayList<Article> articls,
			ArrayList<AccDoc> kartable, String strInvKind, double oldInvRemain, int printStatus,
			BitmapAfterPrint bitmapAfterPrintTask)
	{
		super(context, printStatus, bitmapAfterPrintTask, inAD.getPersonId());
		this.ad = inAD;
		this.articles = articls;
		this.payments = kartable;
		this.strInvoiceKind = strInvKind;
		// ad must be assigned first, since correctRemain reads its document kind.
		this.oldInvRemain = correctRemain(oldInvRemain);
	}

	@Override
	protected void generateHeader() throws Exception
	{
		this.prn.rectangleBegin();
		this.printLogo();
		String invHeader = ActPref.getInvoiceHeader(this.contx);
		// A non-empty header prints at size 32 bold, then the font returns to 24 normal for the
		// lines after it.
		if (invHeader.length() > 0)
		{
			this.prn.setFont(32, Typeface.BOLD);
			this.prn.printCenter(invHeader);
			this.prn.setFont(24, Typeface.NORMAL);
		}
		String invoiceSubHeader = ActPref.getInvoiceSubHeader(this.contx);
		if (invoiceSubHeader.length() > 0)
			this.prn.printCenter(invoiceSubHeader);
		this.prn.printCenter(this.strInvoiceKind);
		this.prn.printRight(this.contx.getString(R.string.exportNum) + ": " + this.ad.getDocNum());
		DateMng date = DateFactory.createDate(this.ad.getInDate(), this.contx);
		// inTime is read as hhmm from its first four characters, so "143005" prints as 14:30; a
		// shorter value throws StringIndexOutOfBoundsException.
		String time = this.ad.getInTime().substring(0, 2) + ":" + this.ad.getInTime().substring(2, 4);
		this.prn.printRight(this.contx.getString(R.string.html_date) + ": " + date.toAlphaForm() + " " + time);
		this.prn.printRight(this.contx.getString(R.string.html_fullname) + ": " + this.person.getFullName());
		this.printAddrTel();
		this.printDesc();
		this.prn.rectangleEnd(20);
	}

	private void printDesc()
	{
		if (this.ad.getDocDesc().length() != 0)
		{
			String strSharh1 = this.contx.getString(R.string.sharh) + ": " + this.ad.getDocDesc();
			this.prn.printRight(strSharh1);
		}
		if (this.ad.getDocDesc2().length() != 0)
		{
			String strSharh2 = this.contx.getString(R.string.desc) + ": " + this.ad.getDocDesc2();
			this.prn.printRight(strSharh2);
		}
	}

	private void printAddrTel()
	{
		if (ActPrefAdvancePrn.getPrintAddr(this.contx))
		{
			String addrTelStr = "";
			if (this.person.getAddr() != null && this.person.getAddr().length() > 0)
				addrTelStr = this.contx.getString(R.string.addr) + ": " + this.person.getAddr() + " ";
			// && binds tighter than ||, so the tel part is added when either the mobile or the tel
			// field is non-empty, and then both are printed.
			if (this.person.getMobilePhone() != null && this.person.getMobilePhone().length() > 0
					|| this.person.getTels() != null && this.person.getTels().length() > 0)
				addrTelStr += this.contx.getString(R.string.tel) + ": " + this.person.getMobilePhone() + " "
						+ this.person.getTels();
			if (addrTelStr.length() > 0)
				this.prn.printRight(addrTelStr);
		}
	}

	private void printLogo()
	{
		String picFileName = ActPref.getLogoFile(this.contx);
		// An empty logo preference prints no logo; a file that fails to load shows a toast, and
		// the invoice goes on without the logo.
		if (picFileName.length() == 0)
			return;
		Bitmap photo = ImageGallaryMng.getBitmap(picFileName);
		if (photo == null)
		{
			Toast.makeText(this.contx, R.string.strWoosimPicLoadError, Toast.LENGTH_LONG).show();
			return;
		}

		this.prn.printPhoto(photo);
	}

	/**
	 * Sum of the quantities printed before each row's unit, e.g. rows of 2 and 3.5 give 5.5; only
	 * hasArticleInv adds to it.
	 */
	private double totalAmount = 0;

	@Override
	protected void generateBody() throws Exception
	{
		this.prn.rectangleBegin();
		if (this.articles.size() == 0)
			this.noArticleInv();
		else
			this.hasArticleInv();
		this.prn.rectangleEnd(20);
	}

	private void hasArticleInv()
	{
		boolean isRowDiscountActive = ActPref.isRowDiscountActive(this.contx);
		int rowDiscountType = PrefMng.getRowDiscountType(this.contx);
		// Discount type 1 prints each row discount as a percent and any other type as an amount;
		// when row discounts are off, nothing is printed.
		boolean isRowDiscountPercent = rowDiscountType == 1;
		int rowRowNum = 0;
		for (Article rowArticle : this.articles)
		{
			rowRowNum++;
			this.totalAmount += rowArticle.getAmount();
			this.prn.printRight(rowRowNum + "- " + rowArticle.getName() + getRowDesc(rowArticle));
			String rowSum = StrPross.readableNO(rowArticle.getAmount()) + " " + rowArticle.getUnit() + " " + StrPross.addSeparators(rowArticle.getUnitPrice());
			if (isRowDiscountActive)
				if (isRowDiscountPercent)
					rowSum += " " + this.contx.getString(R.string.strDiscountAcronym) + ": "
							+ StrPross.readableNO(rowArticle.getDiscountPercent()) + "%";
				else
					rowSum += " " + this.contx.getString(R.string.strDiscountAcronym) + ": "
							+ StrPross.addSeparators(rowArticle.getDiscountAmount());
			this.prn.printRight(rowSum);
			// The VAT line appears only for rows with a nonzero VAT value.
			if (rowArticle.getVATVal() != 0)
			{
				String strVAT = this.contx.getString(R.string.rowVAT_Minimal2) + ": " + StrPross.addSeparators(rowArticle
						.getVATVal());
				this.prn.printRight(strVAT);
			}
			String total = StrPross.addSeparators(rowArticle.getTotalSum());
			this.prn.printRight(this.contx.getString(R.string.html_invoiceTotal) + ": " + total);
			if (rowRowNum != this.articles.size())//we are not printing a line after last row
				this.prn.printHorLine();
		}
	}

	private void noArticleInv()
	{
		// Used when there are no article rows: both description lines print even when empty, and
		// the document amount prints as stored, followed by the currency.
		String strSharh1 = this.contx.getString(R.string.sharh) + ": " + this.ad.getDocDesc();
		this.prn.printRight(strSharh1);
		String total = this.contx.getString(R.string.html_invoiceTotal) + ": " + this.ad.getDocAmount() + " "
				+ ActPref.getCurrency(this.contx);
		this.prn.printRight(total);
		String strSharh2 = this.contx.getString(R.string.desc) + ": " + this.ad.getDocDesc2();
		this.prn.printRight(strSharh2);
	}

	private double getOldBalance()
	{
		// Person balance with this invoice's remainder taken out, e.g. balance 5000 and
		// oldInvRemain -600 give 5600.
		return this.person.getBalance() - this.oldInvRemain;
	}

	@Override
	protected void generateFooter() throws Exception
	{
		this.prn.rectangleBegin();
		this.prn.printRight(this.contx.getString(R.string.strTotalAmount) + ": "
				+ StrPross.readableNO(this.totalAmount));
		// Without articles the bill total is the document amount. The two discount lines appear
		// only when the discount sum is nonzero, and the pre-discount figure is billSum plus
		// discountSum, e.g. 900 and 100 give 1000.
		double billSum = this.articles.size() == 0 ? StrPross.parseDouble(this.ad.getDocAmount())
				: Article.calcSum(articles);
		double discountSum = Article.calcDiscountSum(articles);
		if (discountSum != 0)
		{
			String strWithoutDiscount = this.contx.getString(R.string.strWNoDiscount) + ": "
					+ StrPross.addSeparators(billSum + discountSum);
			this.prn.printRight(strWithoutDiscount);
			String strRowDiscount = this.contx.getString(R.string.strWRowDiscount) + ": "
					+ StrPross.addSeparators(discountSum);
			this.prn.printRight(strRowDiscount);
		}
		String total = this.contx.getString(R.string.total) + ": "
				+ StrPross.addSeparators(billSum);
		this.prn.printRight(total);
		this.generatePayments();
		this.prn.rectangleEnd(20);
		// Old and total balance print in bold only when that preference is on; the font is set
		// back to 24 normal either way.
		if (ActPrefAdvancePrn.getPrintOldBalance(this.contx))
		{
			this.prn.setFont(24, Typeface.BOLD);
			String oldBalanceSummary = this.contx.getString(R.string.pastBalance) + ": ";
			this.prn.printRight(oldBalanceSummary);
			String oldBalanceVal = StrProssPrv.crdDebStr(this.getOldBalance(), this.contx, false);
			this.prn.printLeft(oldBalanceVal);
			String netBalanceSummary = this.contx.getString(R.string.personTotalBalance) + ": ";
			this.prn.printRight(netBalanceSummary);
			String netBalanceVal = StrProssPrv.crdDebStr(this.getTotalBalance(), this.contx, false);
			this.prn.printLeft(netBalanceVal);
		}
		this.prn.setFont(24, Typeface.NORMAL);
		String invoiceFooter = ActPref.getInvoiceFooter(this.contx);
		if (invoiceFooter.length() != 0)
			this.prn.printCenter(" \n" + invoiceFooter);
		this.prn.setFont(20, Typeface.ITALIC);
		this.prn.printCenter(" \n" + this.contx.getString(R.string.app_name) + "\n\n\n\n");
	}

	private void generatePayments() throws Exception
	{
		// payMethodStr is indexed by the numeric document kind, so it needs an entry for every
		// kind that occurs, and at least index 10 for the prepayment label.
		String[] payMethodStr = this.contx.getResources().getStringArray(R.array.kindsLstBrief);
		double docAmount = StrPross.parseDouble(this.ad.getDocAmount());

		// Prepayment is calcSum for kind "9" minus calcSum for kind "10"; if these are 300 and
		// 100, prepayment is 200 and a 1000 document shows 800 payable.
		double prepayment = AccDoc.calcSum(this.payments, "10") * -1;
		prepayment += AccDoc.calcSum(this.payments, "9");
		if (prepayment != 0)
		{
			String strPrevPayment = payMethodStr[10] + ": " + StrPross.addSeparators(prepayment);
			this.prn.printRight(strPrevPayment);
			String strPayable = this.contx.getString(R.string.strPayable) + ": " + StrPross.addSeparators(docAmount - prepayment);
			this.prn.printRight(strPayable);
		}
		double sumPayments = 0;
		for (AccDoc aPayment : this.payments)// new line for each kart
		{
			int kind = Integer.parseInt(aPayment.getDocKind());
			// Kinds 9 and 10 are already in the prepayment, so they are neither listed nor added
			// to sumPayments. A kind that is not an integer throws NumberFormatException out of
			// this method.
			if (kind == 9 || kind == 10) continue;
			String paymentStr;
			// Kinds 3 and 4 print amount and name, kinds 5 to 8 add the compact document date and
			// first description, and other kinds add both descriptions.
			if (kind == 3 || kind == 4)
				paymentStr = aPayment.getDocAmount() + " " + payMethodStr[kind];
			else if (kind == 5 || kind == 6 || kind == 7 || kind == 8)
			{
				DateMng aDate = DateFactory.createDate(aPayment.getDocDate(), this.contx);
				paymentStr = aPayment.getDocAmount() + " "
						+ payMethodStr[kind] + " " + aDate.getCompact() + " " + aPayment.getDocDesc();
			}
			else
				paymentStr = aPayment.getDocAmount() + " " + payMethodStr[kind] + " " + aPayment.getDocDesc()
						+ " " + aPayment.getDocDesc2();
			this.prn.printRight(paymentStr);
			sumPayments += StrPross.parseDouble(aPayment.getDocAmount());
		}
		// Continuing the example, other payments of 500 leave 1000 - 200 - 500 = 300, printed
		// through correctRemain and crdDebStr; a zero remainder prints nothing.
		double remainedPayment = docAmount - prepayment - sumPayments;
		if (remainedPayment != 0)
		{
			String strRemainedPayment = StrProssPrv.crdDebStr(this.correctRemain(remainedPayment), this.contx, false);
			this.prn.printRight(strRemainedPayment);
		}
	}

	@Override
	protected void finalizeRepCration() throws Exception
	{
		this.prn.finishPrinting();
	}

	@Override
	protected String getFileName()
	{
		// The name depends only on the person id, so every invoice for one person gets the same
		// file name.
		return APP_DIR + "Faktor_" + this.person.getId() + ".jpg";
	}

	@Override
	protected String getShareBody()
	{
		return this.contx.getString(R.string.emailBodyInvShare);
	}

	@Override
	protected String getShareSubject()
	{
		return "*** " + this.contx.getString(R.string.emailSubjectInvShare)
				+ " " + this.ad.getDocNum() + " ***";
	}

	/**
	 * this routine changes remain from - format of the database format to the
	 * standard print format. Standard print format : + = BedakAmount , - =
	 * BestankaAmount Database format: * Invoice in Database: + = BedeAmount , -
	 * = BestankAmount * Invoice Out: - = BestankAmount, + = btdekAmount
	 */
	private double correctRemain(double acunt)
	{
		if (this.ad.getDocKind().equals("2") || this.ad.getDocKind().equals("17"))
			acunt *= -1;
		return acunt;
	}

	/**
	 * @return : equvalent of person total balance if all out-documents (out
	 *         invoice) are paid.
	 */
	private double getTotalBalance()
	{
		// For kind "2", docAmount 1000 and payments 400 give 600, which is flipped to -600; with
		// balance 5000 and oldInvRemain -600 the result is 5000 + 600 - 600 = 5000. For kinds "1"
		// and "18" the payment sum is negated before it is subtracted.
		double payments = AccDoc.calcSum(this.payments);
		if (this.ad.getDocKind().equals("1") || this.ad.getDocKind().equals("18"))
			payments *= -1;
		double invRemain = this.correctRemain(StrPross.parseDouble(this.ad
				.getDocAmount())
				- payments);
		return this.person.getBalance() - this.oldInvRemain + invRemain;
	}

}
