/*
 * Exports a list of outgoing cheques to an A4 PDF as an eight-column table. The header row and
 * printRow add cells in the same order. Each row reads cursor columns by fixed position and adds
 * the amount column to a running total. That total is printed after the table with separators and
 * the currency from preferences. The header adds the outgoing cheque title below the optional
 * preference header.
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

public class PDFCreatorLstChequeOutA4 
     extends PDFCreatorLstA4
  {
   /**
    * Sum of cursor column 7 across the printed rows; it is kept for the life of the instance.
    */
   private double total=0;

   
   public PDFCreatorLstChequeOutA4(Context cxt,Adapter adp) 
     {super(cxt, adp);}

   
   @Override
      protected String getPDFFileName_Only() 
        {return contx.getString(R.string.pdf_cheque_out);}
   
   
   /**
    * Eight relative column widths adding up to 1.0. The header cells and printRow must each add
    * exactly eight cells, in the same order, to keep the columns aligned.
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
    * Reads cursor columns by fixed index (6, 5, 8, 16, 10, 7, 12), so a change in the query's
    * column order changes what lands in each cell.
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
        
         // The total adds the numeric amount, while the cell prints the cursor's raw string. For
         // example, 700 and 300.25 give 1000.25, which gets separators only in addTotals.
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
         
         // Printed right-aligned under the table, after every row has added to the total.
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
    	 // The outgoing cheque title goes after the inherited preference header paragraph.
    	 ITextFactory.addParagraph(doc,
         				contx.getString(R.string.repChequeOut), 
         						fntHeader,Element.ALIGN_CENTER);
        }
      // end of generateHeader()   

  }
