/*
 * Prints an inventory list as an A4 PDF with row number, item name and two quantity columns, each
 * followed by its unit. printRow also accumulates the total count, buy value and sell value from
 * rows with a positive first count. addTotals here prints only the count total. The buy and sell
 * totals are protected so that the two subclasses can print them after calling this addTotals.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

/**
* List Inventory Printing---common functionality for
*        {@link PDFCreatorLstInven2A4} and 
*        {@link PDFCreatorLstInven3A4}
*/
public class PDFCreatorLstInvenA4 
     extends PDFCreatorLstA4
  {
   /**
    * Only this class prints totalCount. totalBuy and totalSell are left to the subclasses.
    */
   private double totalCount=0;
   protected double totalBuy=0;
   protected double totalSell=0;

   
   public PDFCreatorLstInvenA4(Context cxt,Adapter adp) 
     {super(cxt, adp);}
   
   
   @Override
      protected String getPDFFileName_Only() 
        {return contx.getString(R.string.pdf_inven);}
   
   
   /**
    * Four widths for row number, item name and the two quantity cells.
    */
   @Override
      protected PdfPTable createTable() throws Exception 
        {return ITextFactory.createTable(4,new float[]{0.25f,0.25f,0.45f,0.05f},5);}
   
   @Override
      protected void generateTblHeader(PdfPTable tbl) throws Exception 
        {ITextFactory.addGrayCellBox(tbl, 
				 				contx.getString(R.string.exportRow),
				 				fntBody, Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
				 				contx.getString(R.string.rowArticleName),
				 				fntBody, Element.ALIGN_CENTER);
	
         // The same count label is used for both quantity headers, with "1" and "2" appended to
         // tell them apart.
         ITextFactory.addGrayCellBox(tbl, 
				 				contx.getString(R.string.rowCount)+"1",
				 				fntBody,Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
					 				contx.getString(R.string.rowCount)+"2",
					 				fntBody,Element.ALIGN_CENTER);
         
        }

   @Override
      protected void printRow(Cursor csr, PdfPTable tbl) throws Exception 
        {String item_name=csr.getString(1);
    	 String cnt1=csr.getString(2);
    	 // Only a positive first count adds to the totals. For example, count 3 with buy 10 and
    	 // sell 12 adds 3, 30 and 36, while a count of 0 or -2 adds nothing.
    	 if (csr.getDouble(2) > 0)
    	 	{totalCount+=csr.getDouble(2);
    	 	 totalBuy+= csr.getDouble(2)*csr.getDouble(6);
    	 	 totalSell+=csr.getDouble(2)*csr.getDouble(7);
    	 	 }
    	 // The unit from column 3 follows the count text in the cell.
    	 cnt1+=" "+csr.getString(3);
    	 
    	 // The second count is found by the column name "c2" rather than by position; its unit
    	 // comes from column 4.
    	 String cnt2=csr.getString(csr.getColumnIndex("c2"));
    	 cnt2=cnt2+" "+csr.getString(4);
    	 
    	 ITextFactory.addWhiteCellBox(tbl, 
				 				Integer.toString(rowNO),
				 				fntBody, Element.ALIGN_LEFT);

    	 ITextFactory.addWhiteCellBox(tbl, 
				 				item_name,
				 				fntBody, Element.ALIGN_LEFT);

         ITextFactory.addWhiteCellBox(tbl, 
				 				cnt1,
				 				fntBody,Element.ALIGN_LEFT);

         ITextFactory.addWhiteCellBox(tbl, 
				 				cnt2,
				 				fntBody,Element.ALIGN_LEFT);
        }
      // end of printRow(Cursor,PdfPTable)
      

   @Override
      protected void addTotals() throws Exception 
        {String msg=contx.getString(R.string.strInvenTotal1)+
				": "+
				StrPross.readableNO(totalCount);
    
   		 // Printed right-aligned below the table; subclasses add their price totals after this
   		 // paragraph.
   		 ITextFactory.addParagraph(doc, msg, fntBody, Element.ALIGN_RIGHT);
       }
      // end of addTotals()

   @Override
      protected String getShareBody() 
        {return contx.getString(R.string.pdf_inven);}

   @Override
      protected String getShareSubject() 
        {return contx.getString(R.string.pdf_inven);}

   
   @Override
      protected void generateHeader() throws Exception 
        {super.generateHeader();
    	 ITextFactory.addParagraph(doc,
         				contx.getString(R.string.strInvenPriceLst), 
         						fntHeader,Element.ALIGN_CENTER);
        }
      // end of generateHeader()   

 }
