/*
 * Exports a person balance list to an A4 PDF with row number, name, balance, mobile and phone
 * numbers. Each row's balance is split by sign: negatives add to a credit sum and the rest to a
 * debt sum. After the table, the debt sum, the credit sum shown as a positive value, and the net
 * balance labelled debit or credit are printed.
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

public class PDFCreatorLstPersonsA4 
     extends PDFCreatorLstA4
  {
   /**
    * total_debt collects balances that are zero or positive; total_credit collects negative ones
    * and so stays at or below zero.
    */
   private double total_debt=0;
   private double total_credit=0;

   
   public PDFCreatorLstPersonsA4(Context cxt,Adapter adp) 
     {super(cxt, adp);}

   
   @Override
      protected String getPDFFileName_Only() 
        {return contx.getString(R.string.pdf_persons_lst);}
   
   
   /**
    * Five relative widths matching the five header cells and the five cells added in printRow.
    */
   @Override
      protected PdfPTable createTable() throws Exception 
        {return ITextFactory.createTable(5,
              new float[]{0.3f,0.15f,0.2f,0.3f,0.05f},5);}
   
   @Override
      protected void generateTblHeader(PdfPTable tbl) throws Exception 
        {ITextFactory.addGrayCellBox(tbl, 
         						contx.getString(R.string.exportRow),
         						fntBody, Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
         						contx.getString(R.string.html_fullname),
         						fntBody,Element.ALIGN_CENTER);
         
         ITextFactory.addGrayCellBox(tbl, 
				 				 contx.getString(R.string.personBalance),
				 				 fntBody,Element.ALIGN_CENTER);

         ITextFactory.addGrayCellBox(tbl, 
 				 				 contx.getString(R.string.strMobile),
 				 				 fntBody,Element.ALIGN_CENTER);

         ITextFactory.addGrayCellBox(tbl, 
				 				 contx.getString(R.string.tels),
			 				     fntBody,Element.ALIGN_CENTER);
         
        }
   
   @Override
      protected void printRow(Cursor csr, PdfPTable tbl) throws Exception 
        {ITextFactory.addWhiteCellBox(tbl, 
         						Integer.toString(rowNO),
         						fntBody, Element.ALIGN_LEFT);

         ITextFactory.addWhiteCellBox(tbl, 
         						csr.getString(1),//fullname
         						fntBody, Element.ALIGN_LEFT);
         
         ITextFactory.addWhiteCellBox(tbl, 
         						 StrPross.addSeparators(csr.getDouble(2)),//balance
         						 fntBody,Element.ALIGN_RIGHT);
         
         // A balance of 0 goes to total_debt, because only values below zero count as credit.
         addBalance(csr.getDouble(2));
         
         ITextFactory.addWhiteCellBox(tbl, 
 						 csr.getString(3),//mobile
 						 fntBody,Element.ALIGN_RIGHT);
         ITextFactory.addWhiteCellBox(tbl, 
				 		 csr.getString(4),//tels
				 		 fntBody,Element.ALIGN_RIGHT);
        }
      // end of printRow(Cursor,PdfPTable)
      
   private void addBalance(double balance)
     {if (balance<0) total_credit+=balance;    	
      else total_debt+=balance;
     }
   
   @Override
      protected void addTotals() throws Exception 
        {String msg=StrProssPrv.addSeparatorsCurr(total_debt)+
        				" "+
        				contx.getString(R.string.debit);
        				
         ITextFactory.addParagraph(doc, msg, fntBody, Element.ALIGN_RIGHT);
         
         // The credit sum is negated so it prints as a positive amount next to the credit label.
         msg=StrProssPrv.addSeparatorsCurr(-total_credit)+
				" "+
				contx.getString(R.string.credit);
         ITextFactory.addParagraph(doc, msg, fntBody, Element.ALIGN_RIGHT);
         
         // With balances 500, -200 and -450, debt is 500 and credit is -650, so the net is -150
         // and prints as 150 credit; a net of 0 prints as debit.
         double totalBalance=total_debt+total_credit;
         if (totalBalance<0)
        	 msg=contx.getString(R.string.personBalance)+ 
        	 ": " + StrProssPrv.addSeparatorsCurr(-totalBalance)+
     				" "+
     				contx.getString(R.string.credit);
         else
        	 msg=contx.getString(R.string.personBalance)+ 
        	 ": " + StrProssPrv.addSeparatorsCurr(totalBalance)+
     				" "+
     				contx.getString(R.string.debit);
         // The net balance is the last paragraph, below the separate debt and credit lines.
         ITextFactory.addParagraph(doc, msg, fntBody, Element.ALIGN_RIGHT);
        }
      // end of addTotals()
   
   @Override
      protected String getShareBody() 
        {return "Sorat Hesabe Ashkhas. Hesabdari Jalsadex.";}

   @Override
      protected String getShareSubject() 
        {return "Sorat Hesabe Ashkhas";}

   
   @Override
      protected void generateHeader() throws Exception 
        {super.generateHeader();
    	 ITextFactory.addParagraph(doc,
         				contx.getString(R.string.strPersonsLst), 
         						fntHeader,Element.ALIGN_CENTER);
        }
      // end of generateHeader()   

  }
