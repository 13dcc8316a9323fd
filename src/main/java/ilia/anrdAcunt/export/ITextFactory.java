/*
 * Static helpers that build iText PDF documents for exports: page setup, writers, embedded fonts,
 * and tables and cells whose run direction follows the app's RTL setting. Text passes through
 * createParagraph, which pairs the caller's font with a cached fallback font so characters the
 * first font lacks still render. addParagraph and the addCell family then put that paragraph into
 * a cell of a table made by createTable. The two fallback base fonts are static state shared by
 * every call.
 */
package ilia.anrdAcunt.export;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.FontSelector;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import ilia.anrdAcunt.util.AppJalsadex;
import ilia.anrdAcunt.util.ImageGallaryMng;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;

import org.jalsadex.anrdlib.multiLang.LangMngLib;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;
import org.jalsadex.anrdlib.util.ToolsLib;

public class ITextFactory {

    /**
     * Parameters arrive as right, top, left, bottom, but setMargins takes left, right, top,
     * bottom, so they are reordered here and in the other page factories.
     */
    public static Document createA4Doc(float right, float top, float left, float bottom) {
        Document ret = new Document();
        ret.setPageSize(PageSize.A4);
        ret.setMargins(left, right, top, bottom);
        return ret;
    }

    /**
     * 256 by 596 points is about 90 by 210 mm at 72 points per inch.
     */
    public static Document createRoll9Doc(float right, float top, float left, float bottom) {
        Document ret = new Document();
        ret.setPageSize(new Rectangle(256, 596));
        ret.setMargins(left, right, top, bottom);
        return ret;
    }

    /**
     * 843 by 596 points is roughly A4 with width and height swapped, so the page is landscape.
     */
    public static Document createA4Landscape(float right, float top, float left, float bottom) {
        Document ret = new Document();
        ret.setPageSize(new Rectangle(843, 596));
        ret.setMargins(left, right, top, bottom);
        return ret;
    }

    /**
     * An unwritable path throws here, before any writer exists.
     */
    public static PdfWriter getWriterInstance(Document doc, String fileName) throws Exception {
        return PdfWriter.getInstance(doc, new FileOutputStream(fileName));
    }

    public static Font createFont(String fName, float sz, int style) throws Exception {
        // IDENTITY_H with EMBEDDED uses Unicode identity encoding and embeds the font file, so the
        // text renders even where the reader lacks the font.
        BaseFont bf = BaseFont.createFont(new File(fName).getAbsolutePath(), BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        return new Font(bf, sz, style);
    }

    public static Font createFont(String fName, float sz) throws Exception {
        return createFont(fName, sz, Font.NORMAL);
    }

    /**
     * Putting the paragraph in a borderless, full-width, one-column table applies createTable's
     * run direction to it; 5 points of space come before it.
     */
    public static void addParagraph(Document doc, String txt, Font f, int align) throws Exception {
        Paragraph p = createParagraph(txt, f, align);
        PdfPTable t = createTable(1, new float[] {1}, 5);
        t.addCell(createCell(p,align,0,Rectangle.NO_BORDER));
        doc.add(t);
    }

    /**
     * Both stay null until a paragraph first needs them and are then reused by later calls.
     */
    private static BaseFont chineseBodyBase;
    private static BaseFont chineseHeaderBase;
    public static Paragraph createParagraph(String txt, Font f, int align) throws Exception {
        // Entry [0][3] is the font's full name string. A name such as "Sans Bold" contains "bold"
        // in some case, so it takes the header fallback; otherwise the body fallback is used, in
        // both cases at f's size.
        Font fChin = f.getBaseFont().getFullFontName()[0][3].toLowerCase().contains("bold") ?
                getChineseHeader(f.getSize()) : getChineseBody(f.getSize());
        // FontSelector gives each character the first added font that has its glyph, so f wins
        // wherever it can and fChin only fills the gaps.
        FontSelector fs = new FontSelector();
        fs.addFont(f);
        fs.addFont(fChin);
        Paragraph p = new Paragraph(fs.process(txt));
        p.setAlignment(align);
        return p;
    }

    private static Font getChineseHeader(float sz) throws Exception {
        if (chineseHeaderBase==null) //the base font is created once and reused
            chineseHeaderBase = BaseFont.createFont(new File(FontMng.CChineseHeader).getAbsolutePath(), BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        return new Font(chineseHeaderBase, sz);
    }

    private static Font getChineseBody(float sz) throws Exception {
        if (chineseBodyBase==null) //the base font is created once and reused
            chineseBodyBase = BaseFont.createFont(new File(FontMng.CChinese).getAbsolutePath() , BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        return new Font(chineseBodyBase, sz);
    }

    /**
     * colWidth needs columnCount entries. In RTL mode it is used as given; only the LTR branch
     * runs it through ToolsLib.reverseArray, and setWidths then reads that same array object.
     */
    public static PdfPTable createTable(int columnCount, float[] colWidth, float beforeTableSpace) throws Exception {
        PdfPTable ret = new PdfPTable(columnCount);
        ret.setWidthPercentage(100f);
        ret.setSpacingBefore(beforeTableSpace);
        if (LangMngLib.isRTL(AppJalsadex.getContext())) {
            ret.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        } else {
            ret.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
            ToolsLib.reverseArray(colWidth);
        }
        ret.setWidths(colWidth);
        return ret;
    }

    private static PdfPCell createCell(Paragraph p, int align, int valign, float padBottom, Color c, int border) {
        PdfPCell cell = new PdfPCell(p);
        if (LangMngLib.isRTL(AppJalsadex.getContext())) {
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        } else {
            cell.setRunDirection(PdfWriter.RUN_DIRECTION_LTR);
        }
        cell.setHorizontalAlignment(align);
        cell.setVerticalAlignment(valign);
        cell.setPaddingBottom(padBottom);
        cell.setBackgroundColor(c);
        cell.setBorder(border);
        return cell;
    }

    private static int reverseAlign(int align) {
        if (align==Element.ALIGN_LEFT) return Element.ALIGN_RIGHT;
        if (align==Element.ALIGN_RIGHT) return Element.ALIGN_LEFT;
        return align;
    }

    public static PdfPCell createCell(Paragraph p, int align, float padBottom, int border) {
        return createCell(p, align, Element.ALIGN_TOP, padBottom, Color.WHITE, border);
    }

    public static PdfPCell createCell(Paragraph p, int align, float padBottom, int border, Color c) {
        return createCell(p, align, Element.ALIGN_TOP, padBottom, c, border);
    }

    /**
     * align sets both the paragraph and the cell. addGrayCellBox, for example, gives a light gray
     * fill, four borders, colspan 1 and 5 points of bottom padding.
     */
    public static void addCell(PdfPTable t, String txt, Font f, int align, Color c, int border,
                               int colSpan, float padBottom) throws Exception {
        PdfPCell cell = createCell(createParagraph(txt, f, align),
                align, padBottom, border, c);
        cell.setColspan(colSpan);
        t.addCell(cell);
    }

    public static void addGrayCellBox(PdfPTable t, String txt, Font f, int align) throws Exception {
        addCell(t,txt,f,align, Color.LIGHT_GRAY, Rectangle.RIGHT|Rectangle.LEFT|Rectangle.BOTTOM|Rectangle.TOP, 1,5);
    }

    public static void addWhiteCellBox(PdfPTable t, String txt, Font f, int align) throws Exception {
        addCell(t,txt,f,align,Color.WHITE, Rectangle.RIGHT|Rectangle.LEFT|Rectangle.BOTTOM|Rectangle.TOP, 1,5);
    }

    public static void addWhiteCell(PdfPTable t, String txt, Font f, int align,
                                    int border, int colSpan, float padBottom) throws Exception {
        addCell(t,txt,f,align,Color.WHITE, border, colSpan,padBottom);
    }

    /**
     * An unloadable logo fails with ExceptionAnrdAcunt before iText reads the file. Any Throwable
     * from iText is rethrown as an Exception that keeps only the message.
     */
    public static void addImage(Document doc, String logoFName) throws Exception {
        if (ImageGallaryMng.getBitmap(logoFName)==null) throw new ExceptionAnrdAcunt("Error: Logo loading");
        try {
            Image img = Image.getInstance(logoFName);
            img.tagICC(null); //drops the image's ICC profile
            img.setAlignment(Image.MIDDLE);
            doc.add(img);
        } catch (Throwable e) {
            throw new Exception(e.getMessage());
        }
    }

}
