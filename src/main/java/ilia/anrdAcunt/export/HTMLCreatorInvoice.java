/*
 * Writes one invoice as an HTML file in the app storage directory. createHTML stores the document
 * in accDoc, which getFilePath needs for the file name, and flips the sign of the remaining
 * balance for some document kinds. It then writes the base class opening part, then either a
 * summary table (when there are no articles) or an article table with totals, then payment lines
 * and balances, and finally the closing part. Every helper writes through the inherited stream
 * fos, so each one must run between the open and the close in createHTML. Errors of any kind are
 * shown in a dialog, not thrown.
 */
package ilia.anrdAcunt.export;

import android.content.Context;

import ilia.anrdAcunt.cons.AnrdAcuntConst;
import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.AppJalsadex;
import ilia.anrdAcunt.util.DirectoryMng;
import ilia.anrdAcunt.util.MessDlgPrv;
import ilia.anrdAcunt.util.PrefMng;
import ilia.anrdAcunt.util.StrProssPrv;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.jalsadex.anrdlib.dateUtil.DateFactory;
import org.jalsadex.anrdlib.dateUtil.DateMng;
import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.logical.Person;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.StrPross;

public class HTMLCreatorInvoice extends HTMLCreator
{
	/**
	 * Separator placed between label and value in every "label: value" line.
	 */
	private static final String C_Collon = ": ";

	/**
	 * Set by createHTML before the file is opened; getFilePath reads it, so a call made before
	 * createHTML gives a name without a document number.
	 */
	private AccDoc accDoc;

	public HTMLCreatorInvoice(Person pPerson)
	{
		super(pPerson);
	}
	/**
	 * The name is the document number, then "_" and the person id, then ".html", appended after
	 * the invoice prefix. For example, document number 25 and person id 7 give prefix +
	 * "25_7.html". When both are null the name is just prefix + ".html".
	 */
	public String getFilePath()
	{
		String s = "";

		if (accDoc != null)
			s = accDoc.getDocNum();
		if (person != null)
			s += "_" + person.getId();
		s += ".html";
		
		return DirectoryMng.getStorageDir("jalsadex") +
			AnrdAcuntConst.HTMLFileInvoice + s;
	}

	/**
	 * Returns header unchanged only when both preferences are empty. Otherwise it puts the header
	 * in 16pt bold and the subheader in 12pt bold before header, each run through addBrTag; an
	 * empty one of the two still gets its empty div.
	 */
	protected String getHeader(final String header, final Context ctx)
	{
		final String szInvoiceHeader = ActPref.getInvoiceHeader(ctx);
		final String szInvoiceSubHeader = ActPref.getInvoiceSubHeader(ctx);

		if ((szInvoiceHeader.length() == 0) && (szInvoiceSubHeader.length() == 0))
			return header;

		final StringBuilder html = new StringBuilder();
		html.append("<div style = 'font:16pt tahoma;font-weight:bold;'>")
			.append(addBrTag(szInvoiceHeader))
			.append("</div>");
		html.append("<div style = 'font:12pt tahoma;font-weight:bold;'>")
			.append(addBrTag(szInvoiceSubHeader))
			.append("</div>");
		html.append(addBrTag(header));
		return html.toString();
	}

	protected String getBodyStyle()
	{
		// Text direction comes from the RTL flag of the application context, not from a passed-in
		// context.
		return "body{direction:" +
				(LangMngLib.isRTL(AppJalsadex.getContext()).booleanValue() ? "rtl" : "ltr") +
				";margin:0;padding:0;font: 16pt times;font-weight:bold;background-color:#ffffff;}";
	}

	protected String getHeaderDiv()
	{
		return "<div style = 'text-align:center;width:100%;font:14pt tahoma;'>";
	}
	/**
	 * remain is reassigned with its corrected sign before any use, so both branches and
	 * generateRemain get the corrected value. alArticle must be non-null because its size chooses
	 * the layout. Opening the FileOutputStream truncates an older file with the same name. The
	 * inner finally closes the stream even when writing fails, and the outer catch shows the
	 * error.
	 */
	public void createHTML(
			final AccDoc pAccDoc,
			final ArrayList<Article> alArticle,
			final String szHeader, final String szFotr,
			final Context ctx,
			ArrayList<AccDoc> alPayment, double remain)
	{
		accDoc = pAccDoc;
		remain = correctRemain(remain, pAccDoc);

		try
		{
			fos = new FileOutputStream(getFilePath());
			try
			{
				buildInitPart(szHeader, ctx);

				if (alArticle.size() == 0)
					noArticleHTML(pAccDoc, ctx, remain, alPayment, alArticle);
				else
					hasArticleHTML(pAccDoc, ctx, alArticle, alPayment, remain);

				buildEndPart(szFotr);
				fos.flush();
			}
			finally { fos.close(); }
		}
		catch (Exception e)
		{
			MessDlgPrv.simpleMess(ctx,  StrPross.readableErr(e, ctx));
		}
	}
	/**
	 * Writes the number, date and person block, the article table and the totals, then the
	 * payments through generatePayments, then both descriptions. The header row and every data row
	 * test the same two preferences, so their columns line up.
	 */
	private void hasArticleHTML(
			final AccDoc pAccDoc,
			final Context ctx,
			final ArrayList<Article> alArticle,
			ArrayList<AccDoc> alPayment, double remain) throws Exception
	{
		// Decides whether the discount column appears in the header and in each row.
		final boolean isUseRowDiscount1 = ActPref.isRowDiscountActive(ctx);
		// discount type 1 means the row discount is given as a percent
		final boolean isPercentDiscount =
				(PrefMng.getRowDiscountType(ctx) == 1);

		String szColumn = "";
		String szBuffer = "";
		Person p;
		double total;

		szBuffer = "<div style = 'text-align:center;width:100%;'>";
		szBuffer += "<div>" + ctx.getString(R.string.strNumInvoice) +
				C_Collon + pAccDoc.getDocNum() + "&nbsp;&nbsp;&nbsp;";
		szBuffer += ctx.getString(R.string.html_date) +
				C_Collon +	pAccDoc.getDocDate() + "</div>\n";

		// The person loaded here is passed on to generatePayments for the balance lines.
		p = Person.createPerson(pAccDoc.getPersonId());
		szBuffer += "<div>" + ctx.getString(R.string.html_fullname) +
				C_Collon +	p.getFullName() + "</div>\n";

		szBuffer += "</div>";
		writeAndNewLine(szBuffer);

		writeAndNewLine("<table align = 'center' style = 'margin-top:5px'>");

		szBuffer = "<tr>";
		szBuffer += "<th>" + ctx.getString(R.string.rowArticleName) + "</th>";
		szBuffer += "<th>" + ctx.getString(R.string.rowCount) + "</th>";
		szBuffer += "<th>" + ctx.getString(R.string.rowUnit) + "</th>";
		szBuffer += "<th>" + ctx.getString(R.string.rowPrice) + "</th>";

		if (isUseRowDiscount1)
			szBuffer += "<th>" + ctx.getString(R.string.discount) + "</th>";

		if (ActPref.isVATEnabled(ctx))
			szBuffer += "<th>" + ctx.getString(R.string.rowVAT_Minimal2) + "</th>";

		szBuffer += "<th>" + ctx.getString(R.string.exportTotalPrice) + "</th>";
		szBuffer += "</tr>";
		writeAndNewLine(szBuffer);

		final String[] arColor = {"<tr>", "<tr class = 'green'>"};
		Article a;
		// bgColor++ % 2 gives 0, 1, 0, 1…, so the first row is plain and the second gets class
		// 'green'.
		int bgColor = 0;
		total = 0d;

		for(int i = 0; i < alArticle.size(); i++)
		{
			a = alArticle.get(i);
			// total adds up getAmount, the value shown under the count column, not the prices; for
			// example, rows of 2 and 3 give 5.
			total += a.getAmount();

			szBuffer = arColor[bgColor++ % 2];
			// The description is added in brackets only when it is non-empty.
			szBuffer += "<td>" + a.getName() +
					((a.getDesc().length() > 0) ? " [" + a.getDesc() + "]" : "") + "</td>";

			szColumn = "<td>" + StrPross.readableNO(a.getAmount()) + "</td>";
			szBuffer += szColumn;

			szColumn = "<td>" + a.getUnit() + "</td>";
			szBuffer += szColumn;

			szColumn = "<td>" + StrPross.addSeparators(a.getUnitPrice()) + "</td>";
			szBuffer += szColumn;

			if (isUseRowDiscount1)
			{
				if (isPercentDiscount)
					szColumn = "<td>" + StrPross.readableNO(a.getDiscountPercent()) + "%</td>";
				else
					szColumn = "<td>" + StrPross.addSeparators(a.getDiscountAmount()) + "</td>";
				szBuffer += szColumn;
			}

			// Read again for every row, so it matches the header only if the preference does not
			// change while writing.
			if (ActPref.isVATEnabled(ctx))
			{
				szColumn = "<td>" + StrPross.addSeparators(a.getVATVal()) + "</td>";
				szBuffer += szColumn;
			}

			szBuffer += "<td>" + StrPross.addSeparators(a.getTotalSum()) + "</td>";
			szBuffer += "</tr>";
			writeAndNewLine(szBuffer);
		}

		writeAndNewLine("</table>");

		szBuffer = "<div style = 'text-align:center;width:100%;'>";
		szBuffer += ctx.getString(R.string.strTotalAmount) +	C_Collon + StrPross.readableNO(total);
		szBuffer += "</div>";
		writeAndNewLine(szBuffer);

		//        *****  Discount
		final double d = Article.calcDiscountSum(alArticle);
		// Discount lines appear only when the sum is nonzero. The total without discount is the
		// parsed document amount plus d; for example, 900 with a discount of 100 shows 1000.
		if (d != 0)
		{
			szBuffer = "<div style = 'text-align:center;width:100%;'>";
			szBuffer += ctx.getString(R.string.totalWithoutDiscount) +	C_Collon +
					StrPross.addSeparators(StrPross.parseDouble(pAccDoc.getDocAmount()) + d);
			szBuffer += "</div>";
		    writeAndNewLine(szBuffer);

			szBuffer = "<div style = 'text-align:center;width:100%;'>";
			szBuffer += ctx.getString(R.string.strTotalDiscount) +	C_Collon +
					StrPross.addSeparators(d);
			szBuffer += "</div>";
		    writeAndNewLine(szBuffer);
		}

		szBuffer = "<div style = 'text-align:center;width:100%;'>";
		// The document amount is written as the stored string, without separators.
		szBuffer += ctx.getString(R.string.html_invoiceTotal) + C_Collon +
				pAccDoc.getDocAmount();
		szBuffer += "</div>";
		writeAndNewLine(szBuffer);

		generatePayments(ctx, pAccDoc, alPayment, p, remain, alArticle);

		szBuffer = "<div style = 'text-align:center;width:100%;'>";
		szBuffer += (ctx.getString(R.string.sharh) + C_Collon) + addBrTag(pAccDoc.getDocDesc());
		szBuffer += "</div>";
		writeAndNewLine(szBuffer);

		szBuffer = "<div style = 'text-align:center;width:100%;'>";
		szBuffer += ctx.getString(R.string.desc_add_inv) +	C_Collon + addBrTag(pAccDoc.getDocDesc2());
		szBuffer += "</div>";
		writeAndNewLine(szBuffer);
	}
	/**
	 * Payments of kinds 9 and 10 are not listed one by one. Instead they are combined into
	 * totalWithoutMali, which is the kind 9 sum minus the kind 10 sum. For example, 50 and 20 give
	 * 30, and the payable line then shows the invoice amount minus 30. Every other payment gets
	 * its own line, and its amount is added to paid.
	 */
	private void generatePayments(final Context ctx,
								  final AccDoc pAccDoc,
								  final ArrayList<AccDoc> alPayment,
								  final Person p,
								  final double remain,
								  final ArrayList<Article> alArticle) throws Exception
	{
		double paid = 0d;
		double totalPaid, totalWithoutMali;
		AccDoc d;
		// The array is indexed directly by the numeric payment kind, so it needs an entry for
		// every kind that appears, including index 10.
		final String[] arPaymentKind =
				ctx.getResources().getStringArray(R.array.kindsLstBrief);

		String szStr;

		final double curInvoiceAmount =
				StrPross.parseDouble(pAccDoc.getDocAmount());

		totalWithoutMali =
				(AccDoc.calcSum(alPayment, "10") * -1) + AccDoc.calcSum(alPayment, "9");
		if (totalWithoutMali != 0)
		{
			szStr = arPaymentKind[10] + C_Collon + StrPross.addSeparators(totalWithoutMali);
			writeAndNewLine(centerDiv(szStr));

			szStr = ctx.getString(R.string.strPayable) + C_Collon +
					StrProssPrv.addSeparatorsCurr(curInvoiceAmount - totalWithoutMali);

			writeAndNewLine(centerDiv(szStr));
		}

		// The rule is drawn only when the article table or the combined line was written above it.
		if ((alArticle.size() != 0) || (totalWithoutMali != 0))
			writeAndNewLine("<hr style = 'width:32%;'/>");

		for (int j = 0; j < alPayment.size(); j++)
		{
			d = alPayment.get(j);
			// A non-numeric kind makes parseInt throw, which ends the file through the catch in
			// createHTML.
			final int kindIx = Integer.parseInt(d.getDocKind());
			if ((kindIx == 9) || (kindIx == 10))
				continue;
			// Kinds 3 and 4 show desc3. Kinds 5 to 8 show the date in 6-digit form and desc. All
			// other kinds show desc and desc2.
			if ((kindIx == 3) || (kindIx == 4))
				szStr = d.getDocAmount() + " " + arPaymentKind[kindIx] + " " + d.getDocDesc3();
			else if ((kindIx == 5) || (kindIx == 6) ||
					(kindIx == 7) || (kindIx == 8))
			{
				final DateMng adate =
						DateFactory.createDate(d.getDocDate(), ctx);
				szStr = d.getDocAmount() + " " + arPaymentKind[kindIx] + " " +
						adate.get6DigitForm() + " " + d.getDocDesc();
			}
			else
				szStr = d.getDocAmount() + " " + arPaymentKind[kindIx] + " " + d.getDocDesc()
								+ " " + d.getDocDesc2();

			writeAndNewLine(centerDiv(szStr));

			paid +=  StrPross.parseDouble(d.getDocAmount());
		}

		// The unpaid rest is the invoice amount minus the combined amount minus paid; for example,
		// 1000 - 30 - 900 = 70. It is written only when nonzero, with its sign corrected first.
		totalPaid = curInvoiceAmount - totalWithoutMali - paid;
		if (totalPaid != 0)
		{
			final String str = StrProssPrv.crdDebStr(
					correctRemain(totalPaid, pAccDoc),
					ctx, true);

			writeAndNewLine(centerDiv(str));
		}

		writeAndNewLine("<hr style = 'width:32%;'/>");

		generateRemain(p, remain, ctx, alPayment, pAccDoc);
	}
	/**
	 * Negates the value for document kinds "2" and "17" and returns it unchanged for all others;
	 * for example, 500 becomes -500 for kind "2". getDocKind must not be null.
	 */
	private double correctRemain(final double remain, AccDoc pAccDoc)
	{
		if ((pAccDoc.getDocKind().equals("2")) ||
			(pAccDoc.getDocKind().equals("17")))
			return remain * -1;
		return remain;
	}

	/**
	 * Subtracts the payment sum from the document amount, negating that sum first for kinds "1"
	 * and "18", then corrects the sign by kind. The result is added to the person balance minus
	 * remain. For example, a balance of 2000, remain of 300, amount of 1000 and payments of 400,
	 * for a kind outside both lists, give 2000 - 300 + 600 = 2300.
	 */
	private double getTotalBalance(
			   ArrayList<AccDoc> ArrayList1_AccDoc, AccDoc pAccDoc,
			   double remain, Person p)
	{
		double ret =
				correctRemain(
						StrPross.parseDouble(pAccDoc.getDocAmount()) -
						(pAccDoc.getDocKind().equals("1") ||
						 pAccDoc.getDocKind().equals("18")
								?
								AccDoc.calcSum(ArrayList1_AccDoc) * -1 :
								AccDoc.calcSum(ArrayList1_AccDoc)),
						pAccDoc);

		return p.getBalance() - remain + ret;
	}
	/**
	 * Writes the past balance (person balance minus amount) and then the total from
	 * getTotalBalance. amount is reused to hold that total.
	 */
	private void generateRemain(Person p, double amount, Context ctx,
								ArrayList<AccDoc> ArrayList1_AccDoc,
								AccDoc pAccDoc) throws Exception
	{
		String szStr;

		szStr = StrProssPrv.crdDebStr(
				p.getBalance() - amount,
				ctx,
				true);
		szStr = ctx.getString(R.string.pastBalance) + " " + szStr;

		writeAndNewLine(centerDiv(szStr));

		amount = getTotalBalance(ArrayList1_AccDoc, pAccDoc, amount, p);

		szStr = StrProssPrv.crdDebStr(amount, ctx, true);
		szStr = ctx.getString(R.string.personTotalBalance) + " " + szStr;
		writeAndNewLine(centerDiv(szStr));
		writeAndNewLine("&nbsp;&nbsp;&nbsp;");
	}

	private String centerDiv(String s)
	{
		return "<div style = 'text-align:center;width:100%;'>" + s + "</div>";
	}

	/**
	 * Puts number, date, person, description, total with currency and the extra description into a
	 * single table, then writes the same payment section as the article branch.
	 */
	private void noArticleHTML(AccDoc pAccDoc, Context ctx, double remain,
							   ArrayList<AccDoc> alPayment,
							   ArrayList<Article> alArticle) throws Exception
	{
		String szStr;
		Person p;

		szStr = "<table align = 'center' style = 'margin-top:5px;background-color:#f3eeea'>" +
				"<tr><td>" +	ctx.getString(R.string.strNumInvoice) +
				C_Collon + pAccDoc.getDocNum() +
				"</td><td>" + ctx.getString(R.string.html_date) +
				C_Collon + pAccDoc.getDocDate() +
				"</td></tr>";
		writeAndNewLine(szStr);

		p = Person.createPerson(pAccDoc.getPersonId());
		szStr = "<tr><td colspan = '2'>" + ctx.getString(R.string.html_fullname) +
				C_Collon + p.getFullName() + "</td></tr>\n";
		szStr += "<tr><td colspan = '2'>" +
				ctx.getString(R.string.sharh) +
				C_Collon + addBrTag(pAccDoc.getDocDesc()) + "</td></tr>\n";

		szStr += "<tr><td colspan = '2'>" + ctx.getString(R.string.html_invoiceTotal)
				+ C_Collon +
				pAccDoc.getDocAmount() + " " + ActPref.getCurrency(ctx) +
				"</td></tr>\n";
		szStr += "<tr><td colspan = '2'>" + ctx.getString(R.string.desc_add_inv)
				+ C_Collon +
				addBrTag(pAccDoc.getDocDesc2()) + "</td></tr>\n";

		szStr += "</table>";
		writeAndNewLine(szStr);

		generatePayments(ctx, pAccDoc, alPayment, p, remain, alArticle);
	}
}
