/*
 * Holds fixed string literals in static nested classes, one class per device area (PED keys, LEDs,
 * EMV, device, card reading, serial port, scanner, printer), plus module names, result keys and a
 * log key. Nothing is computed. Many values repeat the method names of IPEDApi, IEmvApi, ILedApi
 * and IDeviceApi, so it is the literal, not the constant's identifier, that lines up with those
 * methods.
 */
package com.sytadex.sdk.constant;

public class AidlDataKey {
    /**
     * The private constructor keeps the outer class from being instantiated, so only its static
     * nested holders are read.
     */
    private AidlDataKey(){}
    /**
     * Values that have an IPEDApi counterpart spell that method's name exactly, for example
     * writePIKKey and getDukptKsn.
     */
    public static class PEDApi{
        public static String WRITETMKTEXTKEY = "writeTMKTextKey";
        public static String WRITEKEYTR31 = "writeKeyTR31";
        public static String WRITETMKKEY = "writeTMKKey";
        public static String WRITEPIKKEY = "writePIKKey";
        /**
         * The value keeps the MAK spelling of IPEDApi.writeMAKKey although the constant says MAC,
         * so any match must be made on the value.
         */
        public static String WRITEMACKEY = "writeMAKKey";
        public static String WRITETDKKEY = "writeTDKKey";
        public static String WRITEDUKPTKEY = "writeDukptKey";
        public static String STARTPININPUT = "startPinInput";
        public static String CANCELPININPUT = "cancelPinInput";
        public static String INCREASEKSN = "increaseKsn";
        public static String GETDUKPTKSN = "getDukptKsn";
        public static String ENCRYPT = "encrypt";
        /**
         * The constant is called DECRYPTION, but it holds "decrypt", the name of the IPEDApi
         * method.
         */
        public static String DECRYPTION = "decrypt";
        public static String CLEARALLKEY = "clearAllKey";
        public static String GETMAC = "getMac";
        public static String RSAENCRYPT = "rsaEncrypt";
        public static String RSADECRYPT = "rsaDecrypt";
        public static String WRITERSACERTIFICATE="writeRSACertificate";
        public static String READRSACERTIFICATE="readRSACertificate";
        public static String GETECCKEYPAIR="getECCKeyPair";
        public static String DECRYPTECC = "decryptECC";
        public static String ENCRYPTECC = "encryptECC";
        public static String INITDUKPTAES = "initDukptAes";
    }
    public static class LedApi{
        /**
         * This value equals the ILedApi method name operateLed.
         */
        public static String OPERATELED = "operateLed";
        public static String BLINKLIGHT = "blinkLight";
    }
    public static class EmvController{
        public static String START = "start";
        public static String CANCELTRANSACTION = "cancelTransaction";
        public static String SETINPUTAMOUNT = "setInputAmount";
        public static String SETONLINERESPONSEDATA = "setonlineResponseData";
        public static String CONFIRMMESSAGE = "confirmMessage";
        public static String RECEIVEDPAN = "receivedPan";
        public static String GETEMVDATA = "getEmvData";
        public static String SETAPPLICATIONSELECTION = "setApplicationSelection";
        public static String WAVECARDSECONDTIME = "waveCardSecondTime";
    }

    /**
     * Most values here equal IEmvApi method names, such as addAidParam, removeCapk and
     * setTermParamTlv, so renaming one of those methods means editing the matching literal.
     */
    public static class EmvApi{
        public static String ADDAIDPARAM = "addAidParam";
        public static String CLEARAID = "clearAids";
        public static String REMOVEAID = "removeAid";
        public static String ADDCAPKPARAM = "addCapkParam";
        public static String CLEARCAPK = "clearCapk";
        public static String REMOVECAPK = "removeCapk";
        public static String GETKERNELVERSION = "getKernelVersion";
        public static String SETTERMPARAM = "setTermParam";
        public static String GETTERMPARAM = "getTermParam";
        public static String SETTERMPARAMTLV = "setTermParamTlv";
        public static String GETTERMPARAMTLV = "getTermParamTlv";
        public static String CREATETRANSACTIONCONTROLLER = "createTransactionController";
        public static String ISTRANSACTIONRUNNING = "isTransactionRunning";
    }

    /**
     * TOGGLEWIFI, TOGGLEGPRS, GETDEVICEINFO, INSTALLAPP, GETSPTIME and GETSPRANDOM hold the exact
     * IDeviceApi method names.
     */
    public static class DeviceApi{
        public static String TOGGLEWIFI = "toggleWifi";
        public static String TOGGLEGPRS = "toggleGprs";
        public static String GETDEVICEINFO = "getDeviceInfo";
        public static String INSTALLAPP = "installApp";
        public static String REBOOT = "reboot";
        public static String SHUTDOWN = "shutdown";
        public static String GETSPTIME  = "getSpTime";
        public static String GETSPRANDOM = "getSpRandom";
    }

    public static class CardReaderApi{
        public static String SEARCHCARD = "searchCard";
        public static String CANCEL = "cancel";
    }

    public static class CardApi{
        public static String MAGSTRIPECARDOPEN = "magStripeCardOpen";
        public static String MAGSTRIPECARDCLOSE = "magStripeCardClose";
        public static String ICCPOWEROFF = "iccPowerOff";
        public static String ICCPOWERON = "iccPowerOn";
        public static String ICCRESET = "iccReset";
        public static String ICCGETSTATUS = "iccGetStatus";
        public static String ICCCOMMAND = "iccCommand";
        public static String PICCCLOSEFIELDSTRENGTH = "piccCloseFieldStrength";
        public static String PICCCOMMAND = "piccCommand";
        public static String PICCFINDCARD = "piccFindCard";
        public static String PICCPOWEROFF = "piccPowerOff";
        public static String PICCOPENFIELDSTRENGTH = "piccOpenFieldStrength";
        public static String PICCPOWERON = "piccPowerOn";
        public static String PICCCHECKSTATE = "piccCheckState";
        public static String M1READBLOCK = "m1ReadBlock";
        public static String M1WRITEBLOCK = "m1writeBlock";
        public static String M1ADDVALUE = "m1AddValue";
        public static String M1DEDUCTVALUE = "m1DeductValue";
        public static String M1AUTHORIZATION = "m1Authorization";
        public static String ENABLESLOTSAM1 = "enableSotSAM1";
    }

    /**
     * Most values equal the simple name of a nested class in this file, for example "PEDApi" and
     * "CardReaderApi".
     */
    public static class Module {
        public static String DEVICEAPI = "DeviceApi";
        public static String PEDAPI = "PEDApi";
        public static String LEDAPI = "LedApi";
        public static String EMVAPI = "EmvApi";
        public static String EMVCTRLAPI = "EmvCtrlApi";
        public static String SDKMANAGER= "SdkManager";
        public static String SERIALPORTAPI = "SerialportApi";
        public static String SCANNERAPI = "ScannerApi";
        public static String PRINTERAPI = "PrinterApi";
        public static String CARDAPI = "CardApi";
        public static String CARDREADERAPI = "CardReaderApi";
    }


    /**
     * CODE and MESSAGE come first, then one key per value kind, named after Java types (int, long,
     * float, double, byte) plus "string" and "bytes".
     */
    public static class Result{
        public static String CODE = "code";
        public static String MESSAGE = "message";
        public static String INT = "int";
        public static String STRING = "string";
        public static String BYTES = "bytes";
        /**
         * BYTE and BYTES differ only by the trailing s, so they are two separate keys.
         */
        public static String BYTE = "byte";
        public static String DOUBLE = "double";
        public static String LONG = "long";
        public static String FLOAT = "float";


    }

    public static class LOG{
        /**
         * This is the only value written in capitals, and string equality is case-sensitive, so a
         * lowercase "setLevel" would not match it.
         */
        public static String SETLEVEL = "SETLEVEL";
    }

    public static class SerialportApi{
        public static String OPEN = "open";
        public static String CLOSE = "close";
        public static String READ = "read";
        public static String WRITE = "write";
        public static String CLEARBUFFER = "clearBuffer";
    }

    public static class ScannerApi {
        public static String STARTSCAN = "startScan";
        public static String STOPSCAN = "stopScan";
        public static String LIGHT = "light";
    }

    public static class PrinterApi{
        public static String STARTPRINT = "startPrint";
        public static String INITPRINTER = "initPrinter";
        public static String CLOSEPRINTER = "closePrinter";
        public static String PAPERFEED = "paperFeed";
        public static String SETGRAYLEVEL = "setGrayLevel";
        public static String GETPRINTERSTATUS = "getPrinterStatus";
    }
}
