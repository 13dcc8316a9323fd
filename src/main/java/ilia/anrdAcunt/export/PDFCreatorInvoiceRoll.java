/*
 * Adapts the A4 invoice to a narrow roll page by overriding only the page, the table and the rows.
 * The table has three columns and no header row. Each article fills three lines: the numbered name
 * across the full width, then quantity with unit beside the price and discount, then VAT beside
 * the total. Everything else (header, footer, payments, totals) comes unchanged from
 * PDFCreatorInvoiceA4.
 */
package ilia.anrdAcunt.export;

import android.content.Context;

import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import java.util.ArrayList;

import org.jalsadex.anrdlib.logical.AccDoc;
import org.jalsadex.anrdlib.logical.Article;
import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorInvoiceRoll extends PDFCreatorInvoiceA4 {

	public PDFCreatorInvoiceRoll(AccDoc ad, ArrayList<Article> articles, String strInvoiceKind, Context context,
			double oldInvRemain, ArrayList<AccDoc> payments) {
		super(ad, articles, strInvoiceKind, context,oldInvRemain,payments);
	}

	@Override
	protected void createDocPage() {
		// Unlike the A4 version, this sets no errorCode step and does not vary margins by article
		// count.
		doc = ITextFactory.createRoll9Doc(20, 20, 20, 10);
	}

	@Override
	protected PdfPTable createTable() throws Exception {
		return ITextFactory.createTable(3, new float[]{.4f,.35f,.25f}, 5.0F);
	}

	@Override
	protected double generateTblRows(PdfPTable table) throws Exception {
		double grandTotal = 0;
		int i = 1;
		int discountCell;
		int priceCell;
		//amount and price cell borders depend on layout direction
		if (LangMngLib.isRTL(contx)) {
			discountCell = 8;
			priceCell = 4;
		} else {
			discountCell = 4;
			priceCell = 8;
		}


		for (int j = 0; j <= articles.size()-2; j++) {
			Article art = articles.get(j);
			grandTotal += art.getAmount();
			// The span values on each line (3; 1 and 2; 2 and 1) each add up to the table's three
			// columns, so every article takes three full lines.
			ITextFactory.addWhiteCell(table, Integer.toString(i++) + " " + art.getName() + getRowDesc(art), fntBody, 0, 13, 3, 0.0F);
			ITextFactory.addWhiteCell(table,StrPross.readableNO(art.getAmount()) + " " + art.getUnit(), fntBody, 0, discountCell, 1, 3.5f );
			String strDiscount = getStrRowDiscount(art);
			ITextFactory.addWhiteCell(table,StrPross.addSeparators(art.getUnitPrice()) + strDiscount ,fntBody, 2, priceCell, 2, 3.5f );
				
			String strVAT = "";
			// The VAT text appears when VAT is enabled or the article carries VAT. Otherwise an
			// empty cell is still added so the row layout stays aligned.
			if (ActPref.isVATEnabled(contx) || art.getVATVal() != 0.0) {
				strVAT = contx.getString(R.string.rowVAT_Minimal2) + ": " + StrPross.addSeparators(art.getVATVal());
			}
			ITextFactory.addWhiteCell(table, strVAT, fntBody, 0, discountCell | 2, 2, 3.5f);
			ITextFactory.addWhiteCell(table,StrPross.addSeparators(art.getTotalSum()),fntBody, 2, priceCell, 1, 3.5f );

		}

		int j = articles.size()-1;
		Article art = articles.get(j);
		grandTotal += art.getAmount();
		ITextFactory.addWhiteCell(table, Integer.toString(i++) + " " + art.getName() + getRowDesc(art), fntBody, 0, 13, 3, 0.0F);
		ITextFactory.addWhiteCell(table,StrPross.readableNO(art.getAmount()) + " " + art.getUnit(), fntBody, 0, discountCell, 1, 3.5f);
		String strDiscount = getStrRowDiscount(art);
		ITextFactory.addWhiteCell(table,StrPross.addSeparators(art.getUnitPrice()) + strDiscount ,fntBody, 2, priceCell, 2, 3.5f );

		String strVAT = "";
		if (ActPref.isVATEnabled(contx) || art.getVATVal() != 0.0) {
			strVAT = contx.getString(R.string.rowVAT_Minimal2) + ": " + StrPross.addSeparators(art.getVATVal());
		}
		ITextFactory.addWhiteCell(table, strVAT, fntBody, 0, discountCell | 2, 2, 3.5f);
		ITextFactory.addWhiteCell(table,StrPross.addSeparators(art.getTotalSum()),fntBody, 2, priceCell | 2, 1, 3.5f );

	
		return grandTotal;
	}

	/**
	 * Appends the discount to the price cell, since the roll layout has no separate discount
	 * column.
	 */
	private String getStrRowDiscount(Article art) {
		if (isRowDiscountActive) {
			if (isRowDiscountPercent)
				return " " + contx.getString(R.string.strDiscountAcronym) + ": "
						+ StrPross.readableNO(art.getDiscountPercent()) + "%";
			else
				return " " + contx.getString(R.string.strDiscountAcronym) + ": "
					+ StrPross.addSeparators(art.getDiscountAmount());
		} else
			return "";
	}

	@Override
	protected void generateTblHeader(PdfPTable table) throws Exception {

	}

}
