/*
 * Holds the constants shared by the request classes. These are the intent extra keys that tell the
 * receiving payment app which operation is wanted, the request codes each request passes to
 * startActivityForResult, and the version string sent along with requests. The values form a
 * contract with the receiving app, so changing one changes what that app sees.
 */
package ir.solvelix.externalpayment;

public class Library {
    /**
     * Sent under the "version" extra by search and transaction requests.
     */
    static final String VERSION = "0.1.4";

    /**
     * Intent extra keys. Most mark the operation with a boolean true; the print-data key carries
     * PNG bytes and the image-path key carries a file path string.
     */
    public static final String PRINT_DATA_STRING = "printData";
    public static final String PRINT_FROM_OTHER_APP_STRING = "printFromOtherApp";
    public static final String PRINT_IMAGE_PATH_FROM_OTHER_APP_STRING = "printImagePathFromOtherApp";
    public static final String PRINT_BIG_FROM_OTHER_APP_STRING = "printBigFromOtherApp";
    public static final String CHECK_UPDATE_FROM_OTHER_APP_STRING = "checkUpdateFromOtherApp";
    public static final String ASAN_KHARID_OTHER_APP_STRING = "asankharidFromOtherApp";
    public static final String MEDICAL_ASAN_KHARID_OTHER_APP_STRING = "medicalasankharidFromOtherApp";
    public static final String START_FROM_OTHER_APP_STRING = "startFromOtherApp";
    public static final String REPORT_FROM_OTHER_APP_STRING = "reportFromOtherApp";
    public static final String ISACO_FROM_OTHER_APP_STRING = "isacoFromOtherApp";
    public static final String ICC_FROM_OTHER_APP_STRING = "iccFromOtherApp";
    public static final String TASHIM_FROM_OTHER_APP_STRING = "tashimFromOtherApp";
    public static final String SEARCH_FROM_OTHER_APP_STRING = "searchFromOtherApp";
    public static final String SWIPE_CARD_FROM_OTHER_APP_STRING = "swipeCardFromOtherApp";
    public static final String SWIPE_CARD_FROM_OTHER_APP_HASHEDPAN_STRING = "swipeCardFromOtherApphashedpan";
    public static final String ISACO_REFUND_FROM_OTHER_APP_STRING = "isacoRefundFromOtherApp";
    public static final String ISACO_BALANCE_FROM_OTHER_APP_STRING = "isacoBalanceFromOtherApp";
    public static final String BILL_FROM_OTHER_APP_STRING = "billFromOtherApp";

    /**
     * Request codes for startActivityForResult, which come back with the result so the caller can
     * tell which request it answers. Some are shared: both plain purchase types use 1010, both
     * ISACO purchase types use 10110, and image-path and big-bitmap printing both use 1050.
     */
    public static final int PURCHASE_REQUEST_CODE = 1010;
    public static final int PRINT_REQUEST_CODE = 1020;
    public static final int SEARCH_REQUEST_CODE = 1030;
    public static final int CHECK_UPDATE_REQUEST_CODE = 1040;
    public static final int PRINT_BIG_BITMAP_REQUEST_CODE = 1050;
    public static final int REPORT_REQUEST_CODE = 1060;
    public static final int ASAN_KHARID_REQUEST_CODE = 1070;
    public static final int MEDICAL_ASAN_KHARID_REQUEST_CODE = 1080;
    public static final int ISACO_REQUEST_CODE = 10110;
    public static final int ISACO_REFUND_REQUEST_CODE = 10120;
    public static final int ISACO_BALANCE_REQUEST_CODE = 10130;
    public static final int ICC_REQUEST_CODE = 10131;
    public static final int TASHIM_REQUEST_CODE = 10132;
    public static final int BILL_REQUEST_CODE = 1090;
    public static final int SWIPE_CARD_REQUEST_CODE = 10100;
    public static final int SWIPE_CARD_FORPAN_REQUEST_CODE = 10101;
}
