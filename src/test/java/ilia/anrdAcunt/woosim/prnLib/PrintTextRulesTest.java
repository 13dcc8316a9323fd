package ilia.anrdAcunt.woosim.prnLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules pocket printing rests on: fitting text to the paper, shaping Persian, keeping a row number first. */
@RunWith(RobolectricTestRunner.class)
public class PrintTextRulesTest {

    private static String text(List<Integer> codes) {
        StringBuilder sb = new StringBuilder();
        for (int c : codes)
            sb.append((char) c);
        return sb.toString();
    }

    @Test
    public void wordMngTrimsWrapsAndWordWrapsToTheLineWidth() {
        WoosimWordMng paper = new WoosimWordMng(10);
        assertEquals("Pen and pe", paper.autoTrim("Pen and pencil"));
        assertTrue(paper.isFittable("Pen and pe"));
        assertFalse(paper.isFittable("Pen and pen"));
        assertEquals("Pen and pe\nncil", paper.autoWrap("Pen and pencil"));
        assertEquals("Pen and\npencil", paper.autoWordWrap("Pen and pencil"));
        assertEquals("Pen\npencilshar\npener", paper.autoWordWrap("Pen pencilsharpener"));
        assertEquals("----------", paper.getHorizontalUnderline());
    }

    @Test
    public void persianIsShapedByItsNeighboursAndPrintedRightToLeft() {
        // "salam": initial seen, medial lam, final alef, then an isolated meem (alef joins no
        // further); printed from the left, so last letter first. Persian digits print as ASCII.
        assertEquals(Arrays.asList(0xF4, 0x91, 0xF3, 0xA8),
                new WCharMapperRongtaDef().getCodes("\u0633\u0644\u0627\u0645"));
        assertEquals("120", text(new WCharMapperRongtaDef().getCodes("\u06F1\u06F2\u06F0")));
    }

    @Test
    public void breakerPrintsNothingAndPutsTheRowNumberWhereARightToLeftLineStarts() {
        WCharMapperCT42 mapper = new WCharMapperCT42();
        assertEquals("1-Pen", text(mapper.getCodes("1-Pen")));
        assertEquals("Pen-1", text(mapper.getCodes("1-" + BidiStringBreaker.getForceBreaker() + "Pen")));
    }
}
