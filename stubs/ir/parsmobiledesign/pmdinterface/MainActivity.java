// Stand-in for the payment app of the SZZT terminals (ir.parsmobiledesign.pmdinterface, started by
// its launch intent): for the action Purchase it pays the amount and answers result code 0 with a
// reference number (RRN) and the request's PurchaseID.
package ir.parsmobiledesign.pmdinterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
    private static long rrn = 600000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        setResult(0, new Intent().putExtra("action", request.getStringExtra("action"))
                .putExtra("PurchaseID", request.getStringExtra("PurchaseID")).putExtra("RRN", Long.toString(++rrn)));
        finish();
    }
}
