/*
 * Builds a seven-column PDF of inventory transactions, giving each row a date, article, person,
 * kind, quantity and running remainder, then closes with in, out and remainder totals. The
 * constructor resolves the kind labels and the cursor's docKind column once, and printRow reuses
 * both for every row. Remainders are read from the adapter by cursor position, so the cursor rows
 * and the adapter's remainders must line up by position.
 */
package ilia.anrdAcunt.export

import android.content.Context
import android.database.Cursor
import com.lowagie.text.Element
import com.lowagie.text.pdf.PdfPTable
import ilia.anrdAcunt.db.VMobInvenTranWithDate
import ilia.anrdAcunt.reportingAdv.InvenRemainAdap
import ilia.anrdAcunt.ui.R
import org.jalsadex.anrdlib.util.StrPross

class PDFCreatorInvenRemain (private val ctx: Context, adap: InvenRemainAdap
                             ,private val sumIn: Double, private val sumOut: Double): PDFCreatorLstA4(ctx, adap) {
    /**
     * Labels are indexed by each row's integer docKind value, and a docKind outside the array's
     * range makes printRow throw.
     */
    private val arrKindsLst: Array<String>
    private val docKindIx: Int


    init {
        val resArr = ctx.getResources()
        arrKindsLst= resArr.getStringArray(R.array.kindsLstBrief)
        val c = adap.getCursor()
        // The index is resolved once instead of per row; the cursor must carry a docKind column,
        // since getColumnIndex gives -1 when it is absent.
        docKindIx = c.getColumnIndex("docKind")
    }

    override fun getPDFFileName_Only(): String {
        return contx.getString(R.string.pdf_kardex)
    }

    override fun createTable(): PdfPTable? {
        // Seven relative widths, one per header and row cell, summing to 1.0.
        return ITextFactory.createTable(7
                ,floatArrayOf(0.08f, 0.14f, 0.12f, 0.21f, 0.29f, 0.11f, 0.05f)
                ,5f)
    }

    override fun generateTblHeader(tbl: PdfPTable?) {
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.exportRow), fntBody,Element.ALIGN_CENTER)
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.html_date), fntBody,Element.ALIGN_CENTER)
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.rowArticleName), fntBody,Element.ALIGN_CENTER)
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.html_fullname), fntBody,Element.ALIGN_CENTER)
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.exportKind), fntBody,Element.ALIGN_CENTER)
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.rowCount), fntBody,Element.ALIGN_CENTER)
        ITextFactory.addGrayCellBox(tbl, contx.getString(R.string.exportInvenRemain), fntBody,Element.ALIGN_CENTER)
    }

    override fun printRow(c: Cursor?, tbl: PdfPTable?) {
        if (c==null) return
        ITextFactory.addWhiteCellBox(tbl, "" + rowNO, fntBody, Element.ALIGN_LEFT)
        ITextFactory.addWhiteCellBox(tbl, c.getString(VMobInvenTranWithDate.getCInDateIx(c)), fntBody, Element.ALIGN_LEFT)
        ITextFactory.addWhiteCellBox(tbl, c.getString(VMobInvenTranWithDate.getCArticleNameIx(c)), fntBody, Element.ALIGN_LEFT)
        ITextFactory.addWhiteCellBox(tbl, c.getString(VMobInvenTranWithDate.getCPersonNameIx(c)), fntBody, Element.ALIGN_LEFT)
        ITextFactory.addWhiteCellBox(tbl, arrKindsLst[c.getInt(docKindIx)], fntBody, Element.ALIGN_LEFT)
        // Column 5 holds a count that is appended only when it is not 1; for example, 2.5, column
        // 4 text and a count of 3 print as the formatted 2.5, the text, then " (*3)".
        val countVal = c.getInt(5)
        val averStr = if (countVal==1) "" else " (*$countVal)"
        ITextFactory.addWhiteCellBox(tbl, StrPross.readableNO(c.getDouble(3)) + " " + c.getString(4) + averStr, fntBody, Element.ALIGN_RIGHT)
        // The remainder comes from the adapter at this cursor position, not from the cursor.
        ITextFactory.addWhiteCellBox(tbl, StrPross.readableNO((adap as InvenRemainAdap).getRemain(c.position)), fntBody, Element.ALIGN_RIGHT)
    }

    override fun addTotals() {
        // sumOut is printed as its absolute value, and the remainder is the adapter's value at
        // position 0.
        val s = ctx.getString(R.string.invenIn)+": "+StrPross.readableNO(sumIn)+
                "   "+
                ctx.getString(R.string.invenOut)+": "+StrPross.readableNO(Math.abs(sumOut)) +"\n"+
                ctx.getString(R.string.exportInvenRemain)+": " + StrPross.readableNO((adap as InvenRemainAdap).getRemain(0))

        ITextFactory.addParagraph(doc, s, fntBody, Element.ALIGN_RIGHT)
    }

    override fun getShareBody(): String {
        return contx.getString(R.string.pdf_kardex)
    }

    override fun getShareSubject(): String {
        return contx.getString(R.string.pdf_kardex)
    }

    override fun generateHeader() {
        super.generateHeader()
        ITextFactory.addParagraph(doc, ctx.getString(R.string.strInvenRemian)
                , fntHeader, Element.ALIGN_CENTER)
    }

    protected override fun reversePrinting(): Boolean {
        return true
    }

}
