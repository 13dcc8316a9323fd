package ilia.anrdAcunt.woosim.prnLib;

/**
 * A document printed on a pocket printer. WoosimPrnMng calls printContent once the printer is
 * connected; the document calls printEnded when all its output is written.
 */
public interface IPrintToWoosim {
    void printContent(WoosimPrnMng prnMng);

    void printEnded(WoosimPrnMng prnMng);
}
