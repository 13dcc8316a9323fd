/*
 * Holds one date in the Persian calendar as separate day, month and year fields, and does day
 * arithmetic, validation and weekday naming on it. Some constructors convert a Gregorian yyyyMMdd
 * string through convertDate, using today's date when none is given. Others take Persian parts or
 * a Persian date string and check them with validateInfo. addDays and subDays roll the day across
 * month and year ends using getMonthDuration, which reads the stored month and year, so those
 * fields must be updated before each length lookup. Error messages come from Android string
 * resources fetched through contx.
 */
package org.jalsadex.anrdlib.dateUtil;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jalsadex.anrdlib.R;
import org.jalsadex.anrdlib.util.ExceptionAnrdAcunt;

class PersianDateMng extends DateMng {

    /**
     * Persian day, month (1-12) and year of this date. They are set by the constructors,
     * convertDate, the day arithmetic and setDay.
     */
    private int d;
    private int m;
    private int y;
    /**
     * Makes validateInfo demand a four-digit year.
     */
    private static final boolean COnly4Digit = true;
    /**
     * Values for the yearDigitNo argument; the constructor that takes only a context passes
     * CFourDigitYear.
     */
    public static final int CTwoDigitYear = 1;
    public static final int CFourDigitYear = 2;

    //-----------------------------------------------------
    public PersianDateMng(Context context) {
        // Defaults to CFourDigitYear; with no date given, the current Gregorian date is converted.
        this(context, PersianDateMng.CFourDigitYear);
    }

    //-----------------------------------------------------
    public PersianDateMng(Context context, int yearDigitNo) {
        super(context);

        Date currentDateU = new Date();

        // Locale.ENGLISH keeps the output in ASCII digits, which the fixed-position substring and
        // parseInt steps in convertDate expect.
        SimpleDateFormat smf = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        String curntDate = smf.format(currentDateU);

        convertDate(yearDigitNo, curntDate);
    }

    //-----------------------------------------------------
    public PersianDateMng(Context context, int yearDigitNo, String gregDate) {
        super(context);

        // No validateInfo call follows, so the converted fields are stored as computed.
        convertDate(yearDigitNo, gregDate);
    }

    //-----------------------------------------------------
    // Converts a Gregorian date in yyyyMMdd form into the Persian calendar.
    private void convertDate(int yearDigitNo, String gregDate) {
        // Works out the Persian year, month and day in three separate table lookups keyed by the
        // Gregorian year modulo 4 (y2) and the Gregorian month, then writes all three fields at
        // the end.
        int d, m, y, y2;
        int d2, m2;

        // Fixed positions: the year is chars 0-3, the month 4-5 and the day 6-7, so the input must
        // be exactly in yyyyMMdd order. A shorter string throws StringIndexOutOfBoundsException,
        // and non-digits throw NumberFormatException.
        d = Integer.parseInt(gregDate.substring(6, 8));
        m = Integer.parseInt(gregDate.substring(4, 6));
        y = Integer.parseInt(gregDate.substring(0, 4));

        // d2 starts as the Gregorian day and is shifted later; m2 stays 0 if the month matches no
        // case.
        d2 = d;
        m2 = 0;

        y2 = y % 4;
        // The code treats March 21 as the first Persian day of the year, or March 20 when y2 is 0.
        // Earlier dates get the Gregorian year minus 622 and later ones minus 621. Example:
        // 2023-03-21 gives 1402, while 2023-03-20 gives 1401.
        if (( m>=1 && m<=2 || m==3 && d<=20) && y2!=0) {
            y -= 622;
        } else if ((m>=4 && m<=12 || m==3 && d>=21) && y2!=0) {
            y -= 621;
        } else if ((m>=1 && m<=2 || m==3 && d<=19) && y2==0) {
            y -= 622;
        } else if ((m>=4 && m<=12 || m==3 && d>=20) && y2==0) {
            y -= 621;
        }
        // Each Gregorian month overlaps two Persian months. A day at or past the cutoff for that
        // month and y2 goes to Persian month m+10, and earlier days to m+9, before the wrap below.
        // Example: 2023-03-21 (y2 3) meets the cutoff 21, so m2 = 13.
        switch(y2) {
            case 0:
                switch(m) {
                    case 1:
                        if (d>=21) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 2:
                    case 3:
                    case 4:
                        if (d>=20) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 5:
                    case 6:
                    case 11:
                    case 12:
                        if (d>=21) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        if (d>=22) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                }

                break;
            case 1:
                switch(m) {
                    case 1:
                        if (d>=20) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 2:
                        if (d>=19) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 3:
                    case 4:
                        if (d>=21) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 5:
                    case 6:
                    case 11:
                    case 12:
                        if (d>=22) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        if (d>=23) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                }

                break;
            default:
                switch(m) {
                    case 1:
                    case 3:
                    case 4:
                        if (d>=21) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 2:
                        if (d>=20) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 5:
                    case 6:
                    case 11:
                    case 12:
                        if (d>=22) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        if (d>=23) {
                            m2 = m + 10;
                        } else {
                            m2 = m + 9;
                        }

                        break;
                }

                break;
        }

        // Folds the m+9/m+10 results into 1..12: 13 becomes 1. January 1, 2024 (y2 0, day below
        // cutoff 21) gives m2 = 10 and needs no fold.
        if (m2>12) {
            m2 -= 12;
        }
        // The day is shifted by an offset chosen by y2 and the Gregorian month. When the shifted
        // value would pass the limit tested for that case, the day has crossed into the next
        // Persian month, and a smaller amount is subtracted instead. Example: 2023-03-21 in the
        // default branch gives 21+9 = 30 > 29, so d2 = 21-20 = 1, and the result is 1402/1/1.
        switch (y2) {
            case 0:
                switch(m) {
                    case 1:
                    case 11:
                    case 12:
                        // Example: 2024-01-01 gives 1+10 = 11, which is not above 30, so the
                        // result is 1402/10/11.
                        if (d2+10>30) {
                            d2 -= 20;
                        } else {
                            d2 += 10;
                        }

                        break;
                    case 2:
                        if (d2+11>30) {
                            d2 -= 19;
                        } else {
                            d2 += 11;
                        }

                        break;
                    case 3:
                        if (d2+10>29) {
                            d2 -= 19;
                        } else {
                            d2 += 10;
                        }

                        break;
                    case 4:
                        if (d2+12>31) {
                            d2 -= 19;
                        } else {
                            d2 += 12;
                        }

                        break;
                    case 5:
                    case 6:
                        if (d2+11>31) {
                            d2 -= 20;
                        } else {
                            d2 += 11;
                        }

                        break;
                    case 7:
                    case 8:
                    case 9:
                        if (d2+10>31) {
                            d2 -= 21;
                        } else {
                            d2 += 10;
                        }

                        break;
                    case 10:
                        if (d2+9>30) {
                            d2 -= 21;
                        } else {
                            d2 += 9;
                        }

                        break;
                }

                break;
            case 1:
                switch(m) {
                    case 1:
                        if (d2+11>30) {
                            d2 -= 19;
                        } else {
                            d2 += 11;
                        }

                        break;
                    case 2:
                        if (d2+12>30) {
                            d2 -= 18;
                        } else {
                            d2 += 12;
                        }

                        break;
                    case 3:
                        if (d2+10>30) {
                            d2 -= 20;
                        } else {
                            d2 += 10;
                        }

                        break;
                    case 4:
                        if (d2+11>31) {
                            d2 -= 20;
                        } else {
                            d2 += 11;
                        }

                        break;
                    case 5:
                    case 6:
                        if (d2+10>31) {
                            d2 -= 21;
                        } else {
                            d2 += 10;
                        }

                        break;
                    case 7:
                    case 8:
                    case 9:
                        if (d2+9>31) {
                            d2 -= 22;
                        } else {
                            d2 += 9;
                        }

                        break;
                    case 10:
                        if (d2+8>30) {
                            d2 -= 22;
                        } else {
                            d2 += 8;
                        }

                        break;
                    case 11:
                    case 12:
                        if (d2+9>30) {
                            d2 -= 21;
                        } else {
                            d2 += 9;
                        }

                        break;
                }

                break;
            default:
                switch(m) {
                    case 1:
                        if (d2+10>30) {
                            d2 -= 20;
                        } else {
                            d2 += 10;
                        }

                        break;
                    case 2:
                        if (d2+11>30) {
                            d2 -= 19;
                        } else {
                            d2 += 11;
                        }

                        break;
                    case 3:
                        if (d2+9>29) {
                            d2 -= 20;
                        } else {
                            d2 += 9;
                        }

                        break;
                    case 4:
                        if (d2+11>31) {
                            d2 -= 20;
                        } else {
                            d2 += 11;
                        }

                        break;
                    case 5:
                    case 6:
                        if (d2+10>31) {
                            d2 -= 21;
                        } else {
                            d2 += 10;
                        }

                        break;
                    case 7:
                    case 8:
                    case 9:
                        if (d2+9>31) {
                            d2 -= 22;
                        } else {
                            d2 += 9;
                        }

                        break;
                    case 10:
                        if (d2+8>30) {
                            d2 -= 22;
                        } else {
                            d2 += 8;
                        }

                        break;
                    case 11:
                    case 12:
                        if (d2+9>30) {
                            d2 -= 21;
                        } else {
                            d2 += 9;
                        }

                        break;
                }

                break;
        }

        // The locals d, m and y shadow the fields, so the fields are reached through this, and
        // only here, after all three values are known.
        this.d = d2;
        this.m = m2;
        this.y = y;
    }

    //-----------------------------------------------------
    public PersianDateMng(String datePersian, int monthName, int day
            , Context context) throws Exception {
        super(context);

        // The month and day are taken as given; validateInfo below checks them together with the
        // parsed year.
        this.d = day;
        this.m = monthName;

        // Any parse failure of the year string is replaced by ExceptionAnrdAcunt carrying the
        // localized invalid-year message, so the caller sees one exception type.
        try {
            y = Integer.parseInt(datePersian);
        } catch (Exception e) {
            throw new ExceptionAnrdAcunt(contx.getString(R.string.strNotValidYear));
        }

        validateInfo();
    }

    //-----------------------------------------------------
    public PersianDateMng(String pDate, Context context) throws Exception {
        super(context);

        // An eight-character string is read as year, month and day at positions 0-1, 3-4 and 6-7,
        // skipping one separator after each. Any other length is read as yyyy?MM?dd; for example,
        // "1402/05/17" gives year 1402, month 5, day 17. Parse errors here are not wrapped.
        if (pDate.length()==8) {
            y = Integer.parseInt(pDate.substring(0, 2));
            m = Integer.parseInt(pDate.substring(3, 5));
            d = Integer.parseInt(pDate.substring(6, 8));
        } else {
            y = Integer.parseInt(pDate.substring(0, 4));
            m = Integer.parseInt(pDate.substring(5, 7));
            d = Integer.parseInt(pDate.substring(8, 10));
        }

        validateInfo();
    }

    //-----------------------------------------------------
    @Override
    public void addDays(int pQtyDays) {
        // diff first holds the target day in case it stays within the current month.
        int diff = d + pQtyDays;

        // Each pass uses up the rest of the current month. diff becomes the days left past its
        // last day, which is the landing day in the next month, and pQtyDays keeps the days still
        // to add after day 1. Example: day 25 of month 6 (31 days) plus 10 gives diff 35, then
        // 10-(31-25) = 4 in month 7, which fits, so the result is 7/4.
        while (pQtyDays>0 && diff > getMonthDuration()) {
            diff = pQtyDays - (getMonthDuration()-d);
            pQtyDays = diff - 1;
            d = 1;
            m++;
            // The year is bumped before the next pass, so later length lookups for month 12 use
            // the new year's leap status.
            if (m>12) {
                m = 1;
                y++;
            }
        }

        // When pQtyDays is 0 or negative, the loop is skipped and d simply becomes d plus
        // pQtyDays.
        d = diff;
    }

    //-----------------------------------------------------
    @Override
    public Integer getD() {
        return d;
    }

    //-----------------------------------------------------
    @Override
    public Integer getM() {
        return m;
    }

    //-----------------------------------------------------
    @Override
    public Integer getY() {
        return y;
    }

    //-----------------------------------------------------
    @Override
    protected int getMonthDuration() {
        int res;

        // Months 1-6 have 31 days and months 7-11 have 30. Month 12 has 30 in a leap year and 29
        // otherwise, and any month outside 1-11 falls to this last branch.
        if (m>=1 && m<=6) {
            res = 31;
        } else if (m>=7 && m<=11) {
            res = 30;
        } else {
            if (isLeapYear()==true) {
                res = 30;
            } else {
                res = 29;
            }
        }

        return res;
    }

    //-----------------------------------------------------
    @Override
    protected boolean isLeapYear() {
        // A year counts as leap when it leaves remainder 3 after division by 4, e.g. 1403.
        // getDayName uses the same test when counting extra days.
        return (y % 4 == 3);
    }

    //-----------------------------------------------------
    @Override
    protected void setDay(int day) throws Exception {
        // The day is stored before validateInfo because the check reads the fields; if it throws,
        // d keeps the new value.
        this.d = day;

        validateInfo();
    }

    //-----------------------------------------------------
    @Override
    protected void validateInfo() throws Exception {
        // Month range is checked first, then the day range, then month-specific limits. Month 12's
        // limit depends on isLeapYear for the stored year.
        if (m>12 || m<1) {
            throw new ExceptionAnrdAcunt(contx.getString(R.string.strNotValidMonth));
        }

        if (d>31 || d<1) {
            throw new ExceptionAnrdAcunt(contx.getString(R.string.strNotValidDay));
        }

        if (m>=7 && m<=11 && d>30) {
            throw new ExceptionAnrdAcunt(contx.getString(R.string.strNotValidDay));
        }

        if (m==12) {
            boolean isLeapy = isLeapYear();
            if (isLeapy && d > 30) {
                throw new ExceptionAnrdAcunt(contx.getString(R.string.strNotValidDay));
            } else if (isLeapy==false && d > 29) {
                throw new ExceptionAnrdAcunt(contx.getString(R.string.strNotValidDay));
            }

        }

        // With COnly4Digit true, any year whose decimal text is not four characters long, such as
        // 999 or 10000, is rejected.
        if (COnly4Digit) {
            String strY = Integer.toString(y);
            if (strY.length()!=4) {
                throw new ExceptionAnrdAcunt(contx.getString(R.string.strNotValidYear));
            }
        }
    }

    //-----------------------------------------------------
    @Override
    protected int getMonthDuration(int pMonth) {
        // Same table as getMonthDuration() but for a given month; the leap test still uses the
        // stored year.
        int res;

        if (pMonth>=1 && pMonth<=6) {
            res = 31;
        } else if (pMonth>=7 && pMonth<=11){
            res = 30;
        } else {
            if (isLeapYear()==true) {
                res = 30;
            } else {
                res = 29;
            }
        }

        return res;
    }

    //-----------------------------------------------------
    @Override
    public String getDayName() {
        String result = "";
        // Day names are counted from 1375/1/1, so earlier years give an empty string.
        if (getY()<1375) {
            return result;
        }

        int i;
        int sum = 0;
        // Adds 365 days for each full year from 1375 up to the stored year, plus one for each year
        // with remainder 3 mod 4, matching isLeapYear.
        for (i=1375 ; i<getY() ; ++i) {
            if (i % 4 == 3) {
                ++sum;
            }

            sum += 365;
        }

        // Adds the lengths of the full months before the current one. i stops below getM(), so
        // month 12's leap-dependent length is never summed.
        for (i = 1 ; i< getM() ; ++i) {
            sum += getMonthDuration(i);
        }

        // sum is now the 1-based day count from 1375/1/1, so 1375/1/1 itself gives 1, which maps
        // to wednesday below.
        sum += getD();

        // Each remainder maps to a weekday string resource; remainder 0, for example sum 7, maps
        // to tuesday.
        switch(sum % 7) {
            case 6:
                result = contx.getString(R.string.monday);
                break;
            case 0:
                result = contx.getString(R.string.tuesday);
                break;
            case 1:
                result = contx.getString(R.string.wednesday);
                break;
            case 2:
                result = contx.getString(R.string.thursday);
                break;
            case 3:
                result = contx.getString(R.string.friday);
                break;
            case 4:
                result = contx.getString(R.string.saturday);
                break;
            case 5:
                result = contx.getString(R.string.sunday);
                break;
            default:
                result = "-";
                break;
        }

        return result;
    }

    //-----------------------------------------------------
    @Override
    public void subDays(int pQtyDays) {
        // Subtracting may leave d at 0 or below, meaning the date lies in an earlier month.
        this.d -= pQtyDays;

        // Each pass takes the overshoot below day 1, steps back a month, and counts that overshoot
        // back from the previous month's last day, so day 0 becomes that last day. Example: 7/5
        // minus 10 gives -5, then month 6 and 31-5 = 26.
        for (; this.d<=0 ; ) {
            this.d *= -1;
            this.m--;

            // The month and year are stepped back before getMonthDuration, so month 12's length
            // uses the previous year's leap status.
            if (m==0) {
                m = 12;
                y--;
            }

            this.d = getMonthDuration() - this.d;
        }
    }
}
