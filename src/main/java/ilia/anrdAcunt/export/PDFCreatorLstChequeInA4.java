/*
 * Exports a list of incoming cheques to an A4 PDF as an eight-column table. The header row and
 * printRow add cells in the same order. Each row reads cursor columns by fixed position and adds
 * the amount column to a running total. That total is printed after the table with separators and
 * the currency from preferences. The header adds the report title below the optional preference
 * header.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;

import org.jalsadex.anrdlib.util.StrPross;

public class PDFCreatorLstChequeInA4 
     extends PDFCreatorLstA4
  {
   /**
    * Sum of cursor column 7 over every printed row; it is never reset.
    */
   private double total=0;

   
   public PDFCreatorLstChequeInA4(Context cxt,Adapter adp) 
     {super(cxt, adp);}

   
   @Override
      protected String getPDFFileName_Only() 
        {return contx.getString(R.string.pdf_cheque_in);}
   
   
   /**
    * Eight columns whose relative widths add up to 1.0. The header cells and printRow must each
    * add exactly eight cells in this order, or later cells shift into the wrong columns.
    */
   @Override
      protected PdfPTable createTable() throws Exception 
        {return ITextFactory.createTable(8,
              new float[]{0.15f,0.12f,0.16f,
        								0.15f,0.15f,0.11f,
        								0.11f,0.05f},5);}
   
   @Override
      protected void generateTblHeader(PdfPTable tbl) throws Exception 
        {ITextFactory.addGrayCellBox(tbl, 
         						contx.getString(R.string.exportRow),
         						fntBody, Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
         						contx.getString(R.string.exportChequeDate),
         						fntBody, Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
								contx.getString(R.string.exportNum),
								fntBody, Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
								contx.getString(R.string.strBank),
								fntBody,Element.ALIGN_CENTER);

         ITextFactory.addGrayCellBox(tbl, 
 								contx.getString(R.string.html_fullname),
 								fntBody,Element.ALIGN_CENTER);
         ITextFactory.addGrayCellBox(tbl, 
 								contx.getString(R.string.desc),
 								fntBody,Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
 								contx.getString(R.string.strAmount),
 								fntBody,Element.ALIGN_CENTER);    
         
         ITextFactory.addGrayCellBox(tbl, 
				contx.getString(R.string.exportStatus),
				fntBody, Element.ALIGN_CENTER);        
        }
   
   /**
    * Columns are read by fixed position (6, 5, 8, 16, 10, 7, 12), so this depends on the column
    * order of the cursor query that feeds the adapter.
    */
   @Override
      protected void printRow(Cursor csr, PdfPTable tbl) throws Exception 
        {ITextFactory.addWhiteCellBox(tbl, 
         						Integer.toString(rowNO),
         						fntBody, Element.ALIGN_LEFT);

         ITextFactory.addWhiteCellBox(tbl, 
         						csr.getString(6),//def-date
         						fntBody, Element.ALIGN_RIGHT);
         
         ITextFactory.addWhiteCellBox(tbl, 
         						csr.getString(5),//def-num
         						fntBody,Element.ALIGN_RIGHT);


         ITextFactory.addWhiteCellBox(tbl, 
         						csr.getString(8),//bankname
         						fntBody,Element.ALIGN_LEFT);
         
         ITextFactory.addWhiteCellBox(tbl, 
 				 				csr.getString(16),//fullname
 				 				fntBody,Element.ALIGN_LEFT);
         
         ITextFactory.addWhiteCellBox(tbl, 
				 				csr.getString(10),//sharh
				 				fntBody,Element.ALIGN_LEFT);
        
         // The total uses the numeric value while the cell shows the raw string. For example,
         // amounts 1500.5 and 2000 give a total of 3500.5, which gets its separators only in
         // addTotals.
         total+= csr.getDouble(7);
         ITextFactory.addWhiteCellBox(tbl, 
 				 				csr.getString(7),//amount
 				 				fntBody,Element.ALIGN_RIGHT);
         
         ITextFactory.addWhiteCellBox(tbl, 
 				 				csr.getString(12),//status
 				 				fntBody,Element.ALIGN_LEFT);
         }
      // end of printRow(Cursor,PdfPTable)
      

   @Override
      protected void addTotals() throws Exception 
        {String msg=contx.getString(R.string.total)+
        				": "+
        				StrPross.addSeparators(total)+
        				" "+
        				  ActPref.getCurrency(contx);
         
         // Added after the table because generateBody calls addTotals once all rows are in.
         ITextFactory.addParagraph(doc, msg, fntBody, Element.ALIGN_RIGHT);
        }
      // end of addTotals()
   
   @Override
      protected String getShareBody() 
        {return "Liste chekha. Hesabdari Jalsadex.";}

   @Override
      protected String getShareSubject() 
        {return "Liste chekha";}

   
   @Override
      protected void generateHeader() throws Exception 
        {super.generateHeader();
    	 // Added after the inherited preference header, so the cheque report title appears under
    	 // it.
    	 ITextFactory.addParagraph(doc,
         				contx.getString(R.string.repChequeIn), 
         						fntHeader,Element.ALIGN_CENTER);
        }
      // end of generateHeader()   

  }
