// Stand-in for the payment app of the NewLand terminals (ir.sep.android.sytadex): it pays the
// request it is started with and answers with a reference number (RefNum) and the
// request's own ResNum.
package ir.sep.android.sytadex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ThirdPartyActivity extends Activity {
    private static long refNum = 100000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("State", 0).putExtra("RefNum", Long.toString(++refNum))
                .putExtra("ResNum", getIntent().getStringExtra("ResNum")));
        finish();
    }
}
