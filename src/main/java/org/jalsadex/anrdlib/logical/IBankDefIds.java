/*
 * Integer ids 1 to 28 for bank definitions, including CBNK_Default at 1 and CBNK_UserDefined at
 * 16. CBANKCOUNT equals the highest id, so the ids run without gaps from 1. Adding an entry means
 * using the next id and raising the count to match.
 */
package org.jalsadex.anrdlib.logical;

public interface IBankDefIds {
    int CBNK_Default = 1;
    int CBNK_Shahr = 2;
    int CBNK_Ansar = 3;
    int CBNK_MehreEghtesad = 4;
    int CBNK_Dey = 5;
    int CBNK_GharzolHasanehMehrIran = 6;
    int CBNK_HekmateIranian = 7;
    int CBNK_IranZamin = 8;
    int CBNK_EghtesadNovin = 9;
    int CBNK_IranVenezuela = 10;
    int CBNK_Saman = 11;
    int CBNK_Sarmayeh = 12;
    int CBNK_Sina = 13;
    int CBNK_Melli = 14;
    int CBNK_Mellat = 15;
    int CBNK_UserDefined = 16;
    int CBNK_Maskan = 17;
    int CBNK_Sepah = 18;
    int CBNK_Saderat = 19;
    int CBNK_Keshavarzi = 20;
    int CBNK_Tejarat = 21;
    int CBNK_Passargad = 22;
    int CBNK_Parsian = 23;
    int CBNK_PostBank = 24;
    int CBNK_Ayandeh = 25;
    int CBNK_SanaatVaMadan = 26;
    int CBNK_Gardeshgari = 27;
    int CBNK_Refah = 28;
    int CBANKCOUNT = 28;
}
