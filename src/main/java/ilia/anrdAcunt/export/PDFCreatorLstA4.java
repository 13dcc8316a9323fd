/*
 * Builds an A4 PDF list report from the rows of an Android Adapter, with subclasses supplying the
 * table layout, per-row cells, totals and file name. initializeRepCreation creates the page, binds
 * a writer to the output file, opens the document and loads the three fonts. After that,
 * generateHeader and generateFooter add the optional preference text centered. generateBody asks
 * the subclass for an empty table and its header cells, calls printRow once per adapter item, adds
 * the table and then the subclass totals. finalizeRepCration closes the document and shows the
 * output path in a toast.
 */
package ilia.anrdAcunt.export;

import android.content.Context;
import android.database.Cursor;
import android.widget.Adapter;
import android.widget.Toast;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import ilia.anrdAcunt.ui.ActPref;
import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.DirectoryMng;

/**
* Abstract PDF creation class for list reports;
*         subclasses implement the abstract methods
* */
public abstract class PDFCreatorLstA4 extends PDFCreator 
  {
   
   /**
    * The document and fonts stay null until initializeRepCreation runs, so every generate method
    * depends on it having run first.
    */
   protected Document doc;
   protected PdfWriter writer;
   protected Font fntHeader;
   protected Font fntBody;
   protected Font fntFooter;
   
   protected Adapter adap;
   /**
    * Incremented before each printRow call, so the first printed row shows 1. It is never reset,
    * so a second generateBody on the same instance would continue the numbering.
    */
   protected int rowNO; //current Printing row num

   public PDFCreatorLstA4(Context cxt,Adapter adp) 
     {super(cxt);
      adap=adp;
      rowNO=0;
     }

   
   @Override
      protected void initializeRepCreation() throws Exception 
        {createDocPage();
         // The writer is bound to the document before open so that everything added afterwards is
         // written to the generated file.
         writer=ITextFactory.getWriterInstance(doc,getGeneratedFile());
         doc.open();
         
         fntHeader=ITextFactory.createFont(FontMng.CArialBD, 14);
         fntBody =ITextFactory.createFont(FontMng.CBNaz, 12);
         fntFooter=ITextFactory.createFont(FontMng.CArialBD, 12);
        }
      // end of initializeRepCreation();

   
   protected void createDocPage ()
     {doc=ITextFactory.createA4Doc(28, 20, 28, 10);}
   
   @Override
      protected String getShareEmail() {return "";}

   /**
    * The path is the storage directory, then the subclass file name, then ".pdf". It is computed
    * again in finalizeRepCration for the toast, so getPDFFileName_Only must return the same name
    * both times.
    */
   @Override    
      protected String getGeneratedFile()
        {return DirectoryMng.getStorageDir("jalsadex")+
         			getPDFFileName_Only()+
         			".pdf";
        }// end of getGeneratedFile()

   
   @Override
      protected void generateBody() throws Exception
        {PdfPTable tbl=createTable();
         
         // Header cells are added first so they fill the table's first row. The table goes into
         // the document only after all rows are added, and the totals are added after it so they
         // appear below the table.
         generateTblHeader(tbl);
         generateTblRows(tbl);
         doc.add(tbl);
         
         addTotals();
        }
      // end of generateBody();
      
      /**
      *    To refactorize common code from body gen.
      *    Evaluate cursor in printRow(Cursor,PdfPTable)
      */
      private void generateTblRows(PdfPTable tbl) throws Exception
        {if (reversePrinting()) 
           {int rc= adap.getCount();
            // Walks the items from last to first while rowNO still counts up. With three items,
            // indexes 2, 1, 0 are printed as rows 1, 2, 3.
            for (int ix=rc-1;ix>=0;ix--)
              {Cursor csr=(Cursor)adap.getItem(ix);
               rowNO++;
               printRow(csr,tbl);
              }
           }
         else
           {int rc=adap.getCount();
            for (int ix=0;ix<rc;ix++)
              {Cursor csr=(Cursor)adap.getItem(ix);
               rowNO++;
               printRow(csr,tbl);
              }
           }
        }
      // end of generateTblRows(PdfPTable);
   
   
   @Override
      protected void generateHeader() throws Exception
        {String rep_header=ActPref.getRepHeader(contx);
         // An empty preference string adds no paragraph; a null one would throw on length().
         if (rep_header.length() !=0)
           ITextFactory.addParagraph(doc, rep_header, fntHeader,Element.ALIGN_CENTER);
        }
      // end of generateHeader()

   @Override
      protected void generateFooter() throws Exception
        {String rep_footer=ActPref.getRepFooter(contx);
         // The footer follows the same rule as the header: it is added only when the preference
         // text is non-empty.
         if (rep_footer.length() !=0)
           ITextFactory.addParagraph(doc, rep_footer, fntFooter,Element.ALIGN_CENTER);
        }
     // end of generateFooter()

   @Override
      protected void finalizeRepCration() throws Exception
        {doc.close();
         Toast.makeText(contx,contx.getString(R.string.exportDone)+"\n"+
         									getGeneratedFile(),
         								Toast.LENGTH_LONG).show();
        }
     // end of finalizeRepCreation();
   
   
   protected abstract PdfPTable createTable() throws Exception;
   protected abstract void generateTblHeader(PdfPTable tbl) throws Exception;
   protected abstract void printRow(Cursor csr,PdfPTable tbl) throws Exception;
   protected abstract void addTotals() throws Exception;
   protected abstract String getPDFFileName_Only();
   
   /**
    *        if true Printing for rows descending 
    *               (starts from end)
    *        or false ascending 
    *        redefine if neccessary
    * */
   protected boolean reversePrinting() {return false;}

  }
