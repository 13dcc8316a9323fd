/*
 * Holds the fields of one request or response and carries them two ways: as a Parcelable for
 * binder transport, and as plain fields that Gson turns into JSON. The Parcel constructor and
 * writeToParcel must visit the fields in exactly the same order and with the same types, because a
 * Parcel carries no field names. CREATOR builds instances through that constructor. Every other
 * member is an unchecked getter or setter, so any string may be null and returnTimeout may be
 * zero.
 */
package com.melvonex.thirdparty.container;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdPartyDTO implements Parcelable {
    /**
     * These fields are package-private and have no Gson annotations, so Gson uses these names as
     * JSON keys. Renaming one changes the JSON that the receiving side sees. Strings that are
     * never set stay null.
     */
    String merchantID, trace, terminalID, serial, maskPan, responseMessage, responseCode, amount, date
            , time, rrn ;

    //  For Print
    boolean printCustomerReceipt;
    boolean printExtraBitmap;
    String extraPrint;

    /**
     * Defaults to 0 when never set, and is written with writeInt as the only int in the parcel.
     */
    int returnTimeout;
    String packageName;
    String sessionID;
    boolean printLogo;




    /**
     * Lets callers build an empty instance and fill it through setters. Gson also uses a
     * no-argument constructor when one exists.
     */
    public ThirdPartyDTO() {
    }


    /**
     * Reads in the order writeToParcel wrote: two boolean bytes, extraPrint, the int timeout,
     * thirteen more strings from packageName to serial, then a final printLogo byte. A new field
     * must go at the same position in both methods; otherwise every later read picks up the wrong
     * value.
     */
    protected ThirdPartyDTO(Parcel in) {
        // Booleans travel as one byte. Any nonzero byte reads as true, and writeToParcel only
        // writes 1 or 0.
        printCustomerReceipt = in.readByte() != 0;
        printExtraBitmap = in.readByte() != 0;
        extraPrint = in.readString();
        returnTimeout = in.readInt();
        packageName = in.readString();
        sessionID = in.readString();
        amount = in.readString();
        responseMessage = in.readString();
        responseCode = in.readString();
        maskPan = in.readString();
        rrn = in.readString();
        trace = in.readString();
        date = in.readString();
        time = in.readString();
        terminalID = in.readString();
        merchantID = in.readString();
        serial = in.readString();
        // printLogo is last in both methods, so it is read after serial even though it is declared
        // after sessionID.
        printLogo = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel. newArray returns an array whose
     * slots start as null.
     */
    public static final Creator<ThirdPartyDTO> CREATOR = new Creator<ThirdPartyDTO>() {
        @Override
        public ThirdPartyDTO createFromParcel(Parcel in) {
            return new ThirdPartyDTO(in);
        }

        @Override
        public ThirdPartyDTO[] newArray(int size) {
            return new ThirdPartyDTO[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, printCustomerReceipt true and printExtraBitmap false are written as bytes 1
        // then 0.
        dest.writeByte((byte) (printCustomerReceipt ? 1 : 0));
        dest.writeByte((byte) (printExtraBitmap ? 1 : 0));
        dest.writeString(extraPrint);
        dest.writeInt(returnTimeout);
        dest.writeString(packageName);
        dest.writeString(sessionID);
        dest.writeString(amount);
        dest.writeString(responseMessage);
        dest.writeString(responseCode);
        dest.writeString(maskPan);
        dest.writeString(rrn);
        dest.writeString(trace);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(terminalID);
        dest.writeString(merchantID);
        dest.writeString(serial);
        dest.writeByte((byte) (printLogo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    public boolean isPrintCustomerReceipt() {
        return printCustomerReceipt;
    }

    public void setPrintCustomerReceipt(boolean printCustomerReceipt) {
        this.printCustomerReceipt = printCustomerReceipt;
    }

    public boolean isPrintExtraBitmap() {
        return printExtraBitmap;
    }

    public void setPrintExtraBitmap(boolean printExtraBitmap) {
        this.printExtraBitmap = printExtraBitmap;
    }

    public String getExtraPrint() {
        return extraPrint;
    }

    public void setExtraPrint(String extraPrint) {
        this.extraPrint = extraPrint;
    }

    public int getReturnTimeout() {
        return returnTimeout;
    }

    public void setReturnTimeout(int returnTimeout) {
        this.returnTimeout = returnTimeout;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getMaskPan() {
        return maskPan;
    }

    public void setMaskPan(String maskPan) {
        this.maskPan = maskPan;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public void setTerminalID(String terminalID) {
        this.terminalID = terminalID;
    }

    public String getMerchantID() {
        return merchantID;
    }

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public boolean isPrintLogo() {
        return printLogo;
    }

    public void setPrintLogo(boolean printLogo) {
        this.printLogo = printLogo;
    }
    @Override
    public String toString() {
        // Lists only the result fields. The print flags, extraPrint, returnTimeout, packageName
        // and sessionID are left out, so logs built from this won't show them. Null fields appear
        // as the text null.
        return "ThirdPartyDTO{" +
                " responseMessage='" + responseMessage + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", amount='" + amount + '\'' +
                ", maskPan='" + maskPan + '\'' +
                ", rrn='" + rrn + '\'' +
                ", trace='" + trace + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", terminalID='" + terminalID + '\'' +
                ", merchantID='" + merchantID + '\'' +
                ", serial='" + serial + '\'' +
                '}';
    }
}
