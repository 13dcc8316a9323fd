// Stand-in for the payment app of the I80 terminals (com.sbd.pos): started in mode "api", it pays
// the amount of the request and answers result 0 with a reference number (rrn).
package com.sbd.pos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
    private static long rrn = 400000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("result", 0).putExtra("rrn", Long.toString(++rrn))
                .putExtra("amount", getIntent().getStringExtra("amount")));
        finish();
    }
}
