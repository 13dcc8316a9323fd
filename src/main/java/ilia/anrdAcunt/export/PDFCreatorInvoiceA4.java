/*
 * Builds an A4 PDF invoice with iText from an accounting document, its article rows and its
 * payment documents, then reports the saved file in a Toast. initializeRepCreation must run first
 * because it creates doc, loads person and opens the writer. generateHeader must run before
 * generateBody and generateFooter because it creates fntBody, which they use. The body prints an
 * article table, or just the text fields when there are no articles, and the footer lists payments
 * and optional balances. Each step stores a progress number in errorCode, so getErrorCode reports
 * the last step reached when something throws.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.widget.Toast;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.ActPrefAdvance;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.StrProssPrv;

import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.util.StdTime;
import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorInvoiceA4 extends PDFCreator {

	protected Document doc;
	protected PdfWriter writer;
	private String strInvoiceKind;
	/**
	 * Progress marker overwritten before each risky step and appended to the base error code by
	 * getErrorCode.
	 */
	private int errorCode = 1;
	private Person person;
	protected ArrayList<Article> articles;
	private AccDoc ad;
	protected Font fntBody;
	protected final boolean isVATEnabled;
	protected boolean isRowDiscountActive;
	protected boolean isRowDiscountPercent;
	/**
	 * Previous unpaid remainder of this invoice, already sign-corrected by correctRemain so
	 * balance arithmetic can subtract it directly.
	 */
	private double oldInvRemain;
	private ArrayList<AccDoc> payments;
	public PDFCreatorInvoiceA4(AccDoc ad,ArrayList<Article>articles,String strInvoiceKind,Context context,
			double oldInvRemain,ArrayList<AccDoc>payments) {
		super(context);
		this.ad = ad;
		isRowDiscountActive = ActPref.isRowDiscountActive(context);
		isRowDiscountPercent = PrefMng.getRowDiscountType(context) == 1;
		isVATEnabled = ActPref.isVATEnabled(context);
		this.articles = articles;
		this.strInvoiceKind = strInvoiceKind;
		errorCode = 4;
		this.oldInvRemain=correctRemain(oldInvRemain);
		this.payments = payments;
		errorCode = 6;
	}
	
	/**
	 * Flips the sign of a remainder when the document kind is "2" or "17" and leaves it as is
	 * otherwise, so a remainder of 500 on kind "2" becomes -500.
	 */
	private double correctRemain(double oldInvRemain) {
		if (ad.getDocKind().equals("2") ||
				ad.getDocKind().equals("17"))
			return oldInvRemain *-1;
		return oldInvRemain;
	}

	@Override
	protected void finalizeRepCration() throws Exception{
		errorCode = 71;
		// The PDF is closed before the Toast is shown, so the file named in the message has
		// already been finished.
		doc.close();
		errorCode = 72;
		Toast.makeText(contx, contx.getString(R.string.exportDone) + "\n" + getGeneratedFile(),
				Toast.LENGTH_LONG).show();
	}

	@Override
	protected void initializeRepCreation() throws Exception {
		errorCode = 7;
		createDocPage();
		errorCode = 13;
		// Person is loaded before the writer is created because getGeneratedFile builds the file
		// name from person.getId().
		person = Person.createPerson(ad.getPersonId());
		errorCode = 14;
		writer = ITextFactory.getWriterInstance(doc,getGeneratedFile());

		errorCode = 15;
		doc.open();
		errorCode = 16;
	}

	/**
	 * Takes the person's balance, removes this invoice's old remainder and adds its new one.
	 * Payments are negated for kinds "1" and "18". For example, with balance 1000, oldInvRemain
	 * 200, amount 300, payments 100 and kind "1": payable is -100, rem is 400 and the result is
	 * 1000 - 200 + 400 = 1200.
	 */
	private double getTotalBalance() {
		double payable = AccDoc.calcSum(payments);
		
		if(ad.getDocKind().equals("1") ||
				ad.getDocKind().equals("18"))
			payable = payable*-1;
		
		double rem = StrPross.parseDouble(ad.getDocAmount()) - payable;
		
		rem = correctRemain(rem);
		
		
		return person.getBalance() - oldInvRemain + rem;
	}

	/**
	 * Balance before this invoice, with its old remainder taken out.
	 */
	private double getOldBalance() {
		return person.getBalance() - oldInvRemain;
	}

	@Override
	protected void generateFooter() throws Exception {
		errorCode = 62;
		generatePayments();
		//payment footer
		errorCode = 63;
		if (ActPrefAdvance.getPrintOldBalance(contx)) {
			errorCode = 631;
			String strOldBalance = StrProssPrv.crdDebStr(getOldBalance(), contx, true);
			errorCode = 64;
			ITextFactory.addParagraph(doc,
					contx.getString(R.string.pastBalance) + " " + strOldBalance,
					fntBody, 1);
			errorCode = 65;
			String strTotalBalance;
			strTotalBalance = StrProssPrv.crdDebStr(getTotalBalance(), contx, true);
			errorCode = 66;
			ITextFactory.addParagraph(doc,
					contx.getString(R.string.personTotalBalance) + " " + strTotalBalance, fntBody,
					1);

		}
		//footer
		errorCode = 67;
		Font font = ITextFactory.createFont(FontMng.CArialBD, 12.0F);
		errorCode = 68;
		String strFooter = ActPref.getInvoiceFooter(contx);
		errorCode = 69;
		if (strFooter.length() != 0)
			ITextFactory.addParagraph(doc, strFooter, font, 1);
		errorCode = 70;
	}

	//only add payment other than cash + remain
	private void generatePayments() throws Exception {
		
		String[] payStr = contx.getResources().getStringArray(R.array.kindsLstBrief);
		
		int alignMode =0;
		// Cash and payable lines use alignment 2 beside an article table and 0 otherwise. The
		// other payment lines always use 0.
		if (articles.size()== 0)
			alignMode =0;
		else
			alignMode =2;
		double docAmount = StrPross.parseDouble(ad.getDocAmount());
		
		//first calc how much cash paid
		
		double cashPaid = AccDoc.calcSum(payments, "10") * -1;
		cashPaid += AccDoc.calcSum(payments,"9");
		
		if (cashPaid!=0){
			ITextFactory.addParagraph(doc, payStr[10]
					+": "+StrPross.addSeparators(cashPaid),fntBody,alignMode);
			
			
			//payable
			ITextFactory.addParagraph(doc, contx.getString(R.string.strPayable)+": "+
			StrProssPrv.addSeparatorsCurr(docAmount - cashPaid),fntBody,alignMode);
		}
		

		double payAmount = 0;

		// This loop variable shadows the ad field, so inside the loop ad is the payment, and after
		// the loop correctRemain again reads the invoice's kind.
		for (AccDoc ad : payments) {
			// Integer.parseInt throws NumberFormatException if a payment kind is not numeric,
			// which aborts the footer.
			final int paymentKind = Integer.parseInt(ad.getDocKind());

			if (paymentKind==9 || paymentKind==10)
				continue;
			
			String payStrFromLst;
			if (paymentKind == 3 || paymentKind == 4)
				payStrFromLst =
						ad.getDocAmount()
								+ " " + payStr[paymentKind]
								+ " " + ad.getDocDesc3();
			else if (paymentKind == 5
					|| paymentKind == 6
					|| paymentKind == 7
					|| paymentKind == 8
					)
			{
				DateMng date = DateFactory.createDate(ad.getDocDate(),
						contx);
				payStrFromLst =
						ad.getDocAmount()
								+ " " + payStr[paymentKind]
								+ " " + date.get6DigitForm()
								+ " " + ad.getDocDesc();
			}
			else
				payStrFromLst =
							ad.getDocAmount()
							+ " " + payStr[paymentKind]
							+ " " + ad.getDocDesc()
							+ " " + ad.getDocDesc2();

			ITextFactory.addParagraph(doc,payStrFromLst,fntBody,0);


			payAmount += StrPross.parseDouble(ad.getDocAmount());
		}

		// Unpaid part of the invoice. For example, 1000 - 250 cash - 400 other payments = 350,
		// printed only when nonzero and with its sign flipped for kinds "2" and "17".
		double remInv = docAmount - cashPaid  - payAmount;
		if (remInv!=0) {
			remInv = correctRemain(remInv);
			ITextFactory.addParagraph(doc,
					StrProssPrv.crdDebStr(remInv, contx, true), fntBody, 0);
		}
	}

	@Override
	protected void generateBody() throws Exception {
		errorCode = 37;

		if (articles.size() == 0)
			noArticlePDF();
		else {
			hasArticlePDF();
		}

	}

	@Override
	protected void generateHeader() throws Exception {
		errorCode = 17;
		String strLogoFile = ActPref.getLogoFile(contx);
		errorCode = 18;
		if (strLogoFile.length() != 0) {
			errorCode = 19;
			System.out.println("***"+strLogoFile);
			ITextFactory.addImage(doc, strLogoFile);
			errorCode = 20;
		}
		errorCode = 21;
		Font font = ITextFactory.createFont(FontMng.CArialBD, 14.0F);
		errorCode = 22;
		String strHeader = ActPref.getInvoiceHeader(contx);
		errorCode = 23;
		if (strHeader.length() != 0)
			ITextFactory.addParagraph(doc, strHeader, font, 1);
		//sub header start
		errorCode = 231;
		fntBody = ITextFactory.createFont(FontMng.CBNaz, 12.0F);
		errorCode = 232;
		String strSubHeader = ActPref.getInvoiceSubHeader(contx);
		errorCode = 233;
		if (strSubHeader.length() > 0)
			ITextFactory.addParagraph(doc,strSubHeader,
					fntBody,1);
		//sub header end
		//invoice kind
		errorCode = 24;
		font = ITextFactory.createFont(FontMng.CArialBD, 12.0F);

		errorCode = 25;
		ITextFactory.addParagraph(doc, strInvoiceKind,font,1);

		//invoice ID
		//invoice Date
		errorCode = 27;
		PdfPTable table = ITextFactory.createTable(2, new float[]{.5f, .5f}, 5.0F);
		errorCode = 28;
		Paragraph paragraph = ITextFactory.createParagraph(contx.getString(R.string.strNumInvoice) + ": " + ad.getDocNum(), fntBody, Paragraph.ALIGN_LEFT);
		errorCode = 29;
		PdfPCell cell = ITextFactory.createCell(paragraph,Rectangle.NO_BORDER,0,Paragraph.ALIGN_LEFT);
		errorCode = 30;
		table.addCell(cell);
		errorCode = 31;
		DateMng date = DateFactory.createDate(ad.getInDate(), contx);
		errorCode = 32;
		paragraph = ITextFactory.createParagraph(contx.getString(R.string.html_date) + ": " + date.toAlphaForm() +
				" " + StdTime.getReadableTime(ad.getInTime()), fntBody, Paragraph.ALIGN_RIGHT);
		errorCode = 33;
		cell = ITextFactory.createCell(paragraph, Rectangle.NO_BORDER, 0, Paragraph.ALIGN_RIGHT);
		errorCode = 34;
		table.addCell(cell);
		errorCode = 35;
		doc.add(table);
		errorCode = 36;
	}

	/**
	 * Invoices without articles get larger first and third margin values (70 instead of 28).
	 */
	protected void createDocPage() {
		errorCode = 8;
		if (articles.size() == 0) {
			errorCode = 9;
			doc = ITextFactory.createA4Doc(70, 20, 70, 10);
			errorCode = 10;
		}else {
			errorCode = 11;
			doc = ITextFactory.createA4Doc(28, 20, 28, 10);
			errorCode = 12;
		}
			
	}

	protected void hasArticlePDF() throws Exception {
		errorCode = 52;
		String strPersonName = contx.getString(R.string.html_fullname)
				+ ": " + person.getFullName();
		errorCode = 53;
		ITextFactory.addParagraph(doc,strPersonName,
				fntBody,0);

		errorCode = 54;
		printAddrTels();

		PdfPTable table = createTable();

		errorCode = 55;
		generateTblHeader(table);

		errorCode = 56;
		double invTotal = generateTblRows(table);

		errorCode = 57;
		doc.add(table);
		errorCode = 58;
		
		// invTotal is the sum of article quantities from generateTblRows, not money. For example,
		// rows with counts 2 and 3 print 5.
		ITextFactory.addParagraph(doc, contx.getString(R.string.strTotalAmount)
				+": "+StrPross.readableNO(invTotal), fntBody, 2);

		//now show total again with discount
		double totalWODisc = Article.calcSum(articles);
		
		double totalDiscount = Article.calcDiscountSum(articles);
		String strTotalWODisc = "";
		
		// If calcSum is 900 and the discount sum is 100, this prints 1000 as the pre-discount
		// total and 100 as the discount, then 900 as the invoice total.
		if (totalDiscount!=0)
			strTotalWODisc =
					contx.getString(R.string.totalWithoutDiscount) + ": "
							+ StrPross.addSeparators(totalWODisc + totalDiscount)
							+ "\n" + contx.getString(R.string.strTotalDiscount) + ": "
							+ StrPross.addSeparators(totalDiscount) + "   ";
					
		
		ITextFactory.addParagraph(doc, strTotalWODisc + contx.getString(R.string.html_invoiceTotal)
				+": "+StrPross.addSeparators(totalWODisc),fntBody,2);
		
		
		errorCode = 59;
		// Unlike noArticlePDF, the description lines are skipped here when empty.
		if (ad.getDocDesc().length() != 0) {
			String strSharh = contx.getString(R.string.sharh)
					+ ": " + ad.getDocDesc();
			ITextFactory.addParagraph(doc, strSharh, fntBody,0);
		}
		errorCode = 60;
		if (ad.getDocDesc2().length() != 0) {
			String strDesc2 = contx.getString(R.string.desc_add_inv)
					+ ": " + ad.getDocDesc2();
			ITextFactory.addParagraph(doc, strDesc2, fntBody , 0);
		}

		errorCode = 61;
	}

	/**
	 * Prints one combined address and telephone line only when the advanced preference allows it
	 * and at least one of the fields has text.
	 */
	protected void printAddrTels() throws Exception {
		if (ActPrefAdvance.getPrintAddr(contx)) {
			errorCode = 1541;
			String strAddr="";
			if (person.getAddr()!=null && person.getAddr().length()>0)
				strAddr = contx.getString(R.string.addr)
						+ ": " + person.getAddr() + " ";
			errorCode = 1542;
			if ((person.getMobilePhone()!=null && person.getMobilePhone().length()>0)
					||
					(person.getTels()!=null && person.getTels().length()>0))
				strAddr += contx.getString(R.string.tel)
						+ ": "
						+ person.getMobilePhone() + " " + person.getTels();
			errorCode = 1543;
			if (strAddr.length() > 0) {
				ITextFactory.addParagraph(doc, strAddr, fntBody,0);
			}
			errorCode = 1544;
		}
		errorCode = 1545;
	}

	/**
	 * The column count must equal the cells per row added by generateTblHeader and
	 * generateTblRows. That is 6 base columns, plus one for row discount and one for VAT, giving
	 * 6, 7 or 8. A percent discount narrows the discount column to 0.08 and widens the description
	 * column by 0.02.
	 */
	protected PdfPTable createTable() throws Exception {
		PdfPTable table;
		if (!isRowDiscountActive){
			if (!isVATEnabled) {
				table = ITextFactory.createTable(6, new float[]{0.17f, .15f, .1f, .1f, .4f, 0.08f}, 5.0F);
			} else {
				table = ITextFactory.createTable(7, new float[]{0.17f, .1f, 0.15f, .1f, .1f, .32f, 0.06f}, 5.0F);
			}
		}else{
			float descriptionCol = .3f;
			float discountCol = .1f;

			if (isRowDiscountPercent) {
				descriptionCol = .32f;
				discountCol = 0.08f;
			}
			
			if (!isVATEnabled)
				table = ITextFactory.createTable(7, new float[]{0.17f, discountCol, 0.15f, .1f, .1f, descriptionCol, 0.08f}, 5.0F);
			else
				table = ITextFactory.createTable(8, new float[]{.17f, .1f, discountCol,  .14f, 0.07f  , 0.07f  , descriptionCol-.01f,  0.06f}, 5.0F);
		}
		return table;
	}

	/**
	 * Adds cells in the order row number, name, count, unit, price, optional discount, optional
	 * VAT, total, matching the header. It returns the sum of article quantities.
	 */
	protected double generateTblRows(PdfPTable table) throws Exception {
		double grandTotal = 0;
		int i=1;
		for (Article art : articles) {
			grandTotal += art.getAmount();
			ITextFactory.addWhiteCellBox(table, Integer.toString(i++),fntBody,0);
			ITextFactory.addWhiteCellBox(table,art.getName()+getRowDesc(art),fntBody,0);
			ITextFactory.addWhiteCellBox(table,StrPross.readableNO(art.getAmount()),fntBody,2);
			ITextFactory.addWhiteCellBox(table,art.getUnit(),fntBody,1);
			ITextFactory.addWhiteCellBox(table,StrPross.addSeparators(art.getUnitPrice()),fntBody,2);
			if (isRowDiscountActive) {
				if (isRowDiscountPercent)
					ITextFactory.addWhiteCellBox(table,StrPross.readableNO(art.getDiscountPercent()) + "%",fntBody,2);
				else
					ITextFactory.addWhiteCellBox(table,StrPross.addSeparators(art.getDiscountAmount()),fntBody,2);
			}
			if (isVATEnabled)
				ITextFactory.addWhiteCellBox(table,StrPross.addSeparators(art.getVATVal()),fntBody,2);
			ITextFactory.addWhiteCellBox(table,StrPross.addSeparators(art.getTotalSum()),fntBody,2);
		}
		return grandTotal;
	}

	protected void generateTblHeader(PdfPTable table) throws Exception {
		ITextFactory.addGrayCellBox(table,contx.getString(R.string.exportRow),fntBody,1);
		ITextFactory.addGrayCellBox(table,contx.getString(R.string.rowArticleName),fntBody,1);
		ITextFactory.addGrayCellBox(table,contx.getString(R.string.rowCount),fntBody,1);
		ITextFactory.addGrayCellBox(table,contx.getString(R.string.rowUnit),fntBody,1);
		ITextFactory.addGrayCellBox(table,contx.getString(R.string.rowPrice),fntBody,1);
		if (isRowDiscountActive)
			ITextFactory.addGrayCellBox(table,contx.getString(R.string.discount),fntBody,1);
		if (isVATEnabled)
			ITextFactory.addGrayCellBox(table,contx.getString(R.string.rowVAT_Minimal2),fntBody,1);
		ITextFactory.addGrayCellBox(table,contx.getString(R.string.exportTotalPrice),fntBody,1);
	}

	/**
	 * Prints the document's text fields and amount between two separator lines. The description
	 * and second description are printed even when empty.
	 */
	protected void noArticlePDF() throws Exception {
		errorCode = 38;
		ITextFactory.addParagraph(doc," ",fntBody,0);
		
		errorCode = 39;
		LineSeparator ls = new LineSeparator();
		errorCode = 40;
		doc.add(ls);
		errorCode = 41;
		String strPersonName = contx.getString(R.string.html_fullname)
				+ ": " + person.getFullName();
		errorCode = 42;
		ITextFactory.addParagraph(doc,strPersonName,fntBody,0);
		errorCode = 43;
		printAddrTels();


		String strSharh = contx.getString(R.string.sharh)
				+ ": " + ad.getDocDesc();
		errorCode = 44;
		ITextFactory.addParagraph(doc, strSharh,fntBody,0);
		errorCode = 45;


		String strInvTotal = contx.getString(R.string.html_invoiceTotal)
				+ ": " + ad.getDocAmount() + " "
				+ ActPref.getCurrency(contx);
		errorCode = 46;
		ITextFactory.addParagraph(doc, strInvTotal,fntBody,0);
		errorCode = 47;


		String strDesc2 = contx.getString(R.string.desc_add_inv)
				+ ": " + ad.getDocDesc2();
		errorCode = 48;
		ITextFactory.addParagraph(doc, strDesc2,fntBody,0);


		
		errorCode = 49;
		ITextFactory.addParagraph(doc," ",fntBody,0);

		
		errorCode = 50;
		doc.add(ls);
		errorCode = 51;
	}

	@Override
	protected String getShareBody(){
		return contx.getString(R.string.emailBodyInvShare);
	}

	@Override
	protected String getShareSubject(){
		return "*** "+contx.getString(R.string.emailSubjectInvShare) + " " + ad.getDocNum() + " ***";
	}

	@Override
	protected String getShareEmail(){
		return person.getEmail();
	}

	@Override
	protected String getGeneratedFile(){
		// Depends on person, so this is only valid after initializeRepCreation has loaded it.
		return CInvoiceFile2 + ad.getDocNum() + "_" + person.getId() + ".pdf";
	}
	
	@Override
	public String getErrorCode() {
		return super.getErrorCode() + "-" + errorCode;
	}

}
