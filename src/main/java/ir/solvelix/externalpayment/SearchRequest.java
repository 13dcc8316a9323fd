/*
 * Sends a lookup of an earlier transaction to the payment app. The search type is fixed at
 * construction and the setters fill the keys. send() then copies into the intent only the fields
 * that type uses, along with the type's short code and the library version.
 */
package ir.solvelix.externalpayment;

import android.app.Activity;

public class SearchRequest extends BaseRequest {

    /**
     * Keys that are never set stay empty strings and are sent as such.
     */
    private String rrn = "";
    private String stan = "";
    private String paymentId = "";
    private String persianDate = "";
    private SearchType searchType;

    public SearchRequest(Activity activity, SearchType searchType) {
        super(activity);
        this.searchType = searchType;
    }

    @Override
    public boolean send() {
        if (!init()) {
            return false;
        }
        intent.putExtra(Library.SEARCH_FROM_OTHER_APP_STRING, true);
        // A null search type makes this switch throw a NullPointerException.
        switch (searchType) {
            case SEARCH_BY_RRN:
                intent.putExtra("rrn", rrn);
                break;
            case SEARCH_BY_STAN:
                intent.putExtra("stan", stan);
                break;
            case SEARCH_BY_PAYMENT_ID:
                intent.putExtra("payment_id", paymentId);
                intent.putExtra("date", persianDate);
                break;
        }
        intent.putExtra("searchType", searchType.title);
        intent.putExtra("version", Library.VERSION);
        intent.setFlags(0);
        activity.startActivityForResult(intent, Library.SEARCH_REQUEST_CODE);
        return true;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPersianDate(String persianDate) {
        this.persianDate = persianDate;
    }

    /**
     * Each type's title is the short code sent under the "searchType" extra.
     */
    public enum SearchType {
        SEARCH_BY_RRN("sbr"), SEARCH_BY_STAN("sbs"), SEARCH_BY_PAYMENT_ID("sbpi");
        public String title;

        SearchType(String title) {
            this.title = title;
        }
    }
}
