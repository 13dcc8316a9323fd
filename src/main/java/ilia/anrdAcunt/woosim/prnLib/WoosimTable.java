/*
 * Builds a page-mode print job for a bordered text table in an in-memory byte buffer. It takes
 * positions and rules from WoosimCanvasMng and text bytes from the active character mapper. Call
 * openTable first, then addHeader and addRow once per row, then closeTable, and finally read
 * getBuffer. tableHeight grows by one padded line per row and fixes where the next rule and text
 * go, and closeTable uses the final height for the vertical rules.
 */
package ilia.anrdAcunt.woosim.prnLib;

import android.content.Context;

import com.woosim.printer.WoosimCmd;

import ilia.anrdAcunt.export.WoosimPrnFactory;
import ilia.anrdAcunt.util.PrefMng;

import java.io.ByteArrayOutputStream;

public class WoosimTable {
    private static final int CCellLeftRightMargin = 3;
    private static final int CCellTopBottomMargin = 5;
    private static final int CThinkness = 2;

    private WoosimCanvasMng canvasMng;
    private int charHeight;
    private int tableWidth;
    private int leftMargin;
    private int topMargin;
    private int lineHeight;
    private int rowsCount;
    private int tableHeight;
    private int[] colsWidth;
    private boolean[] isLeftAlign;
    private WoosimWordMng[] colMng;
    private int[] colsLeft;
    private Context contx;
    private ByteArrayOutputStream buffer2;

    /**
     * Splits tableWidth by a fraction per column, truncating to whole dots. For example, 576 with
     * {0.5f, 0.25f, 0.25f} gives widths {288, 144, 144} and left offsets {0, 288, 432}.
     * isLeftAlign and sentenceAutoTrim are indexed by column, so each needs an entry for every
     * column a row supplies.
     */
    public WoosimTable(float[] widthInPercnt, boolean[] isLeftAlign, boolean[] sentenceAutoTrim, int tableWidth, int leftMargin,
                       int topMargin, int lineHeight, Context contx) {
        this.contx = contx;
        canvasMng = new WoosimCanvasMng();
        charHeight = 16;
        this.rowsCount = 0;
        this.tableHeight = 0;
        this.lineHeight = lineHeight;
        this.tableWidth = tableWidth;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.isLeftAlign = isLeftAlign;
        this.colsWidth = new int[widthInPercnt.length];
        for (int i = 0; i < widthInPercnt.length; i++) {
            colsWidth[i] = (int) (this.tableWidth * widthInPercnt[i]);
        }
        colsLeft = new int[colsWidth.length];
        for (int i = 0; i < colsLeft.length; i++) {
            colsLeft[i] = 0;
            for (int j = 0; j < i; j++) {
                colsLeft[i] += colsWidth[j];
            }
        }
        // An auto-trim column gets a word manager limited to its width over 16 dots, for example
        // 288 / 16 = 18 characters; other columns stay null and print untrimmed.
        colMng = new WoosimWordMng[sentenceAutoTrim.length];
        for (int i = 0; i < colMng.length; i++) {
            // 16 dots per character
            if (sentenceAutoTrim[i])
                colMng[i] = new WoosimWordMng((int) Math.floor(colsWidth[i] / 16));
            else colMng[i] = null;
        }

    }

    /**
     * Must run before any other table call, since it creates the buffer. Its rowsCount argument
     * only sizes the print area and leaves the row counter field unchanged.
     */
    public void openTable(final int rowsCount) {
        buffer2 = new ByteArrayOutputStream(4096);
        byte[] bcmdSetTextStyle = WoosimCmd.setTextStyle (true, false, false, 1, 1);
        byte[] bcmdSetCodeTable   = WoosimCmd.setCodeTable( 3, PrefMng.getWoosimCodeTbl(contx), 0);
        byte[] bcmdEnterPgMode = WoosimCmd.setPageMode();

        buffer2.write(bcmdEnterPgMode, 0, bcmdEnterPgMode.length);
        buffer2.write(bcmdSetCodeTable, 0, bcmdSetCodeTable.length);
        buffer2.write(bcmdSetTextStyle, 0, bcmdSetTextStyle.length);
        byte[] bcmdField = canvasMng.setArea(leftMargin, topMargin,tableWidth + 6, rowsCount * getLineHeight() + topMargin + 6);
        buffer2.write(bcmdField, 0, bcmdField.length);
    }

    /**
     * Header cells are always right-aligned and never trimmed, whatever the column settings.
     */
    public void addHeader(final String[] cols) {
        byte[] bcmdDrawBox = canvasMng.horizontalLineCmd(leftMargin, topMargin, tableWidth, CThinkness);
        buffer2.write(bcmdDrawBox, 0, bcmdDrawBox.length);
        for (int i = 0; i < cols.length; i++) {
            addTextRightAlign (rowsCount, i, cols[i]);
        }

        tableHeight += getLineHeight();
        rowsCount++;
    }

    /**
     * Draws the rule above this row at the current height before placing cells, and the height
     * grows afterwards so the next row lands below.
     */
    public void addRow(final String[] cols) {
        byte[] bcmdDrawBox = canvasMng.horizontalLineCmd(leftMargin, topMargin + getTableHeight(), tableWidth, CThinkness);
        buffer2.write(bcmdDrawBox, 0, bcmdDrawBox.length);
        for (int i = 0; i < cols.length; i++) {
            addText (rowsCount, i, cols[i]);
        }

        tableHeight += getLineHeight();
        rowsCount++;
    }

    private void addText(int rowNum, int colNum, String colText) {
        WoosimWordMng colManager = colMng[colNum];
        if (colManager != null) {
            colText = colManager.autoTrim(colText);
        }
        // now add it to page mode command
        if (isLeftAlign[colNum])
            addTextLeftAlign(rowNum, colNum, colText);
        else
            addTextRightAlign(rowNum, colNum, colText);
    }

    private void addTextLeftAlign(int rowNum, int colNum, String colText) {
        int posx = leftMargin + colsLeft[colNum] + CCellLeftRightMargin;
        // Centres on the padded line, then rises one character height: with topMargin 10, height 0
        // and lineHeight 20, y = 10 + 0 + 15 - 16 = 9.
        int posy = topMargin + getTableHeight() + getLineHeight() / 2 - charHeight;
        addTextAtPos(colNum, colText, posx, posy);
    }

    private void addTextRightAlign(int rowNum, int colNum, String colText) {
        int posx = leftMargin + colsLeft[colNum] + colsWidth[colNum] - CCellLeftRightMargin;
        posx = canvasMng.getRightAlignPos(colText, posx);
        int posy = topMargin + getTableHeight() + getLineHeight() / 2 - charHeight;
        addTextAtPos(colNum, colText, posx, posy);
    }

    private void addTextAtPos(int colNum, String colText, int posx, int posy) {
        byte[] bcmdSetPosition = canvasMng.moveTo(posx, posy);
        buffer2.write(bcmdSetPosition, 0, bcmdSetPosition.length);
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits of each mapped code.
        for (Integer b : WoosimPrnFactory.getActiveCharMapper(contx).getCodes(colText))
           buffer2.write(b.intValue());
    }

    /**
     * Draws the bottom rule, a left border and a rule at each column's right edge, all spanning
     * the full height, then resets the code table to 0 and prints the page.
     */
    public void closeTable() {
        byte[] bcmdDrawBox = canvasMng.horizontalLineCmd(leftMargin, topMargin + getTableHeight(), tableWidth, CThinkness);
        buffer2.write(bcmdDrawBox, 0, bcmdDrawBox.length);

        bcmdDrawBox = canvasMng.vertiacalLineCmd(leftMargin, topMargin, getTableHeight(), CThinkness);
        buffer2.write(bcmdDrawBox, 0, bcmdDrawBox.length);
        int tmpPosX = leftMargin;
        for (int len : colsWidth) {
            tmpPosX += len;
            bcmdDrawBox = canvasMng.vertiacalLineCmd(tmpPosX, topMargin, getTableHeight(), CThinkness);
            buffer2.write(bcmdDrawBox, 0, bcmdDrawBox.length);
        }

        byte[] bcmdPrint = WoosimCmd.setCodeTable(3,0, 0);
        byte[] bcmdPrintStd   = WoosimCmd.PM_printStdMode();
        buffer2.write(bcmdPrint, 0, bcmdPrint.length);
        buffer2.write(bcmdPrintStd, 0, bcmdPrintStd.length);
    }

    private int getTableHeight() {
        return tableHeight;
    }

    /**
     * Adds 5 dots of padding above and below lineHeight.
     */
    private int getLineHeight() {
        return lineHeight + 2 * CCellTopBottomMargin;
    }

    public ByteArrayOutputStream getBuffer() {
        return buffer2;
    }
}
