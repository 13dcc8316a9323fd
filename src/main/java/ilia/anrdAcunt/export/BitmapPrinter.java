/*
 * Draws text, lines, boxes and images from top to bottom onto a white ARGB bitmap 384 pixels wide,
 * tracking the next baseline in y. Every vertical move goes through forwardY, which adds another
 * 5000 pixels of height when y reaches the bottom, and finishPrinting crops the bitmap to the used
 * height at the end. Both steps copy into a new bitmap, retarget canvas and recycle the old one,
 * so getBmp must be read after drawing ends. Left and right alignment are swapped unless the app
 * language is right-to-left.
 */
package ilia.anrdAcunt.export;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import ilia.anrdAcunt.util.AppJalsadex;
import ilia.anrdAcunt.util.PrefMng;

import java.util.ArrayList;

import org.jalsadex.anrdlib.multiLang.LangMngLib;

public class BitmapPrinter {
    private static final String SAMPLE_TEXT = "ABC" + "سلام" + "123" + "测试";
    private static final int pageInitHeight = 5000;
    /**
     * This width drives both line wrapping and the margin positions.
     */
    private static final int pageWidth = 384;
    private static final int LINE_SPACING = 10;

    public static final float MARGIN_RIGHT = 20;
    public static final float MARGIN_LEFT = 20;

    public static final Paint.Align ALIGN_LEFT = Paint.Align.LEFT;
    public static final Paint.Align ALIGN_RIGHT = Paint.Align.RIGHT;
    public static final Paint.Align ALIGN_CENTER = Paint.Align.CENTER;

    private Bitmap bmp;
    private final Canvas canvas;
    private float y;
    private final Paint paint;
    private float rectStartY;

    public BitmapPrinter() {
        bmp = Bitmap.createBitmap(pageWidth, pageInitHeight, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        canvas = new Canvas(bmp);
        y = 0;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(24);
        paint.setStrokeWidth(3);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * The size drawn is size + 2. The face is loaded from the FontMng.CBNaz file on each call,
     * then styled italic or bold; any other style value keeps it regular.
     */
    public void setFont(float size, int FontType) {
        paint.setTextSize(size + 2);
        Typeface tfa = Typeface.createFromFile(FontMng.CBNaz);
        if (FontType == Typeface.ITALIC)
            tfa = Typeface.create(tfa, Typeface.ITALIC);
        else if (FontType == Typeface.BOLD)
            tfa = Typeface.create(tfa, Typeface.BOLD);

        paint.setTypeface(tfa);
    }

    /**
     * Must be paired with rectangleEnd, which takes the box top from rectStartY.
     */
    public void rectangleBegin() {
        forwardY(LINE_SPACING);
        rectStartY = y;
    }

    public void rectangleEnd() {
        rectangleEnd(0);
    }

    /**
     * Draws the frame 5 pixels outside each margin (x from 15 to 369), from the begin point down
     * to 10 pixels below the last content. It then switches paint back to fill for text and skips
     * marginBottom.
     */
    public void rectangleEnd(float marginBottom) {
        paint.setStyle(Paint.Style.STROKE);
        forwardY(LINE_SPACING);
        int startX = (int) (MARGIN_LEFT - 5);
        int endX = (int) (pageWidth - MARGIN_RIGHT + 5);
        canvas.drawRect(startX, rectStartY, endX, y, paint);
        paint.setStyle(Paint.Style.FILL);
        forwardY(marginBottom);
    }

    /**
     * Wraps text into lines narrower than 339 pixels (384 minus both margins minus 5), breaking
     * after the last space in the current line where possible. A word with no earlier space is cut
     * at the limit. A newline ends a line without being drawn, so consecutive newlines give empty
     * lines that still advance y. All lines share one x and one height, measured on the whole text
     * rather than on each line.
     */
    public void printText(String text, Paint.Align rawAlign) {
        Paint.Align align = getLocalAlign(rawAlign);
        float x = calcXPOS(text, align);
        String lineStr = "";
        ArrayList<String> al = new ArrayList<>();
        int lastLnNdx = 0;
        for (int i = 0; i < text.length(); i++) {
            lineStr = text.substring(lastLnNdx, i + 1);
            if (paint.measureText(lineStr) >= pageWidth - MARGIN_RIGHT - MARGIN_LEFT - 5) {
                //break the line at the last space, if the word would be cut
                if (i + 1 < text.length() && text.charAt(i) != ' ' && text.charAt(i + 1) != ' ') {
                    int j;

                    for (j = i; j >= lastLnNdx; j--)
                        if (text.charAt(j) == ' ') break;

                    // j == lastLnNdx means the only space is at the start of the line, so breaking
                    // there gains nothing and the hard cut at i is kept.
                    if (j > lastLnNdx) {
                        lineStr = text.substring(lastLnNdx, j + 1);
                        i = j;
                    }
                }
                al.add(lineStr);
                lastLnNdx = i + 1;
            } else if (text.charAt(i) == '\n' ||
                    text.substring(i, i + 1).equals(getSysLineSeparator())) {
                al.add(lineStr.substring(0, lineStr.length() - 1));
                lastLnNdx = i + 1;
            }
        }
        if (lastLnNdx < text.length()) {
            lineStr = text.substring(lastLnNdx);
            al.add(lineStr);
        }

        for (String str : al) {
            forwardY(calcTextHeight(text));
            canvas.drawText(str, x, y, paint);
        }
    }

    /**
     * Center stays as it is, and so does everything in an RTL context. Otherwise LEFT and RIGHT
     * are exchanged, so printRight places text on the side where reading starts in both
     * directions.
     */
    private Paint.Align getLocalAlign(Paint.Align align) {
        if (align == ALIGN_CENTER)
            return align;
        else if (LangMngLib.isRTL(AppJalsadex.getContext()))
            return align;
        else if (align == ALIGN_LEFT)
            return ALIGN_RIGHT;
        else
            return ALIGN_LEFT;
    }

    public void printRight(String text) {
        printText(text, ALIGN_RIGHT);
    }

    public void printLeft(String text) {
        printText(text, ALIGN_LEFT);
    }

    public void printCenter(String text) {
        printText(text, ALIGN_CENTER);
    }

    public void printHorLine() {
        forwardY(LINE_SPACING);
        canvas.drawLine(MARGIN_LEFT - 5, y, pageWidth - MARGIN_RIGHT + 5, y, paint);
    }

    /**
     * Measures up to but not including the last character, then adds LINE_SPACING.
     */
    private float calcTextHeight(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length() - 1, bounds);
        return bounds.height() + LINE_SPACING;
    }

    /**
     * Also sets paint's alignment, so the returned x is the anchor point: 20 for left, 192 for
     * center, 364 for right.
     */
    private float calcXPOS(String text, Paint.Align align) {
        paint.setTextAlign(align);
        if (align == ALIGN_LEFT)
            return MARGIN_LEFT;
        else if (align == ALIGN_CENTER)
            return pageWidth / 2;
        else
            return pageWidth - MARGIN_RIGHT;
    }

    public Bitmap getBmp() {
        return bmp;
    }

    public void printPhoto(Bitmap bmp1) {
        float posX;

        forwardY(30);
        // Centers the image on the 384-pixel width, with 30-pixel gaps above and below it.
        posX = (384 - bmp1.getWidth()) / 2.0F;
        canvas.drawBitmap(bmp1, posX, y, null);
        forwardY(bmp1.getHeight() + 30);
    }

    public void finishPrinting() {
        // For example, y = 800 gives 870, or 770 on POS types 8 and 9. Cropping happens only when
        // the new height is more than 10 pixels shorter than the current bitmap.
        int newHeight = (int)(y+LINE_SPACING+60);
        if (PrefMng.getPOSType()==8 || PrefMng.getPOSType()==9)
            newHeight -= 100;
        if (newHeight < bmp.getHeight() - 10) {
            Bitmap bmpNew;
            bmpNew = Bitmap.createBitmap(pageWidth, newHeight, Bitmap.Config.ARGB_8888);
            bmpNew.eraseColor(Color.WHITE);

            // Drawing the old bitmap at 0,0 onto the shorter one keeps only its top newHeight
            // rows.
            canvas.setBitmap(bmpNew);
            canvas.drawBitmap(bmp, 0, 0, null);

            bmp.recycle();
            bmp = bmpNew;
        }
    }

    public void forwardY(float val){
        y += val;
        // The bitmap grows by pageInitHeight once per call.
        if (y >= bmp.getHeight()) enlargeBmp();
    }

    private void enlargeBmp() {
        Bitmap bmpNew;
        // The old content is copied to the top of the taller blank bitmap, and later drawing
        // continues on it through the same canvas.
        bmpNew = Bitmap.createBitmap(pageWidth, bmp.getHeight()+pageInitHeight, Bitmap.Config.ARGB_8888);
        bmpNew.eraseColor(Color.WHITE);

        canvas.setBitmap(bmpNew);
        canvas.drawBitmap(bmp, 0, 0, null);

        bmp.recycle();
        bmp = bmpNew;
    }

    private String getSysLineSeparator() {
        return System.getProperty("line.separator");
    }
}
