/*
 * Extends the base inventory list with buy-price and sell-price columns. The base class adds the
 * first four cells of the header and of each row, and this class appends two more. Its totals
 * print the total buy value and then the total sell value after the base count total. Both values
 * are accumulated by the base printRow.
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

public class PDFCreatorLstInven3A4 
     extends PDFCreatorLstInvenA4
  {

   
   public PDFCreatorLstInven3A4(Context cxt,Adapter adp) 
     {super(cxt, adp);}
   
   
   /**
    * Six widths: four inherited cells, then buy price, then sell price.
    */
   @Override
      protected PdfPTable createTable() throws Exception 
        {return ITextFactory.createTable(6,new float[]{0.17f,0.17f,0.15f,0.15f,0.31f,0.05f},5);}
   
   @Override
      protected void generateTblHeader(PdfPTable tbl) throws Exception 
        {super.generateTblHeader(tbl);

         // Buy comes before sell here, matching the order of columns 6 and 7 in printRow.
         ITextFactory.addGrayCellBox(tbl, 
				 				contx.getString(R.string.strBuyPrice),
				 				fntBody,Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
				 				contx.getString(R.string.strSellPrice),
				 				fntBody,Element.ALIGN_CENTER);
         
        }

   @Override
      protected void printRow(Cursor csr, PdfPTable tbl) throws Exception 
        {super.printRow(csr, tbl);
    	 // Column 6 is the unit buy price and column 7 the unit sell price, the same columns the
    	 // base class uses for its totals.
    	 ITextFactory.addWhiteCellBox(tbl, 
				 				StrPross.addSeparators(csr.getDouble(6)),
				 				fntBody,Element.ALIGN_RIGHT);
         
         ITextFactory.addWhiteCellBox(tbl, 
 				 				StrPross.addSeparators(csr.getDouble(7)),
 				 				fntBody,Element.ALIGN_RIGHT);
        }
      // end of printRow(Cursor,PdfPTable)
      

   @Override
      protected void addTotals() throws Exception 
        {super.addTotals();
         
         // With one row of count 3, buy 10 and sell 12, totalBuy is 30 and totalSell is 36,
         // printed in that order.
         String msg=contx.getString(R.string.strTotalBuy)+
        				": "+
        				StrProssPrv.addSeparatorsCurr(totalBuy);
         
         ITextFactory.addParagraph(doc, msg, fntBody,Element.ALIGN_RIGHT);
         
         msg=contx.getString(R.string.strTotalSell)+
 				": "+
 				StrProssPrv.addSeparatorsCurr(totalSell);
    
          ITextFactory.addParagraph(doc, msg, fntBody,Element.ALIGN_RIGHT);
       }
      // end of addTotals()

 }
