/*
 * Extends the base inventory list with a sell-price column. The base class adds the first four
 * header cells and row cells, and this class appends one more to each. Its totals add the total
 * sell value after the base count total.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.StrProssPrv;

import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorLstInven2A4 
     extends PDFCreatorLstInvenA4
  {

   
   public PDFCreatorLstInven2A4(Context cxt,Adapter adp) 
     {super(cxt, adp);}
   
   
   /**
    * Five widths: the four inherited cells plus the appended sell-price cell.
    */
   @Override
      protected PdfPTable createTable() throws Exception 
        {return ITextFactory.createTable(5,new float[]{0.25f,0.15f,0.15f,0.4f,0.05f},5);}
   
   @Override
      protected void generateTblHeader(PdfPTable tbl) throws Exception 
        {super.generateTblHeader(tbl);

         ITextFactory.addGrayCellBox(tbl, 
				 				contx.getString(R.string.strSellPrice),
				 				fntBody,Element.ALIGN_CENTER);
        }

   @Override
      protected void printRow(Cursor csr, PdfPTable tbl) throws Exception 
        {super.printRow(csr, tbl);
    	 // Column 7 is the unit sell price, the same value the base printRow multiplies by the
    	 // count for totalSell.
    	 ITextFactory.addWhiteCellBox(tbl, 
				 				StrPross.addSeparators(csr.getDouble(7)),
				 				fntBody,Element.ALIGN_RIGHT);
        }
      // end of printRow(Cursor,PdfPTable)
      

   @Override
      protected void addTotals() throws Exception 
        {super.addTotals();
         
         // totalSell grows only for rows whose count is positive, in the base printRow. This line
         // follows the base count total.
         String msg=contx.getString(R.string.strTotalSell)+
				": "+
				StrProssPrv.addSeparatorsCurr(totalSell);
    
          ITextFactory.addParagraph(doc, msg, fntBody,Element.ALIGN_RIGHT);
       }
      // end of addTotals()

 }
