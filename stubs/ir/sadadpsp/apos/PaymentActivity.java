// Stand-in for the payment app of the PAX Sadad terminals (ir.sadadpsp.apos, action
// ir.sadadpsp.apos.TXN): it pays the amount of the request it is started with and answers with a
// reference number (rrn).
package ir.sadadpsp.apos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    private static long rrn = 200000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", "succeed").putExtra("rrn", Long.toString(++rrn))
                .putExtra("amount", getIntent().getStringExtra("amount")));
        finish();
    }
}
