/*
 * Entry screen for the demo data transfer: one button opens ActDemoTransDemo to start the
 * transfer, the other closes this screen.
 */
package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ilia.anrdAcunt.util.HlpAppCompat;

public class ActDemoTransMain extends HlpAppCompat
{
	
@Override
public void onCreate(Bundle savedInstanceState)
{
    super.onCreate(savedInstanceState);
    //load UI
    setContentView(R.layout.activity_act_trans_data_main);
    
    //handle UI
    findViewById(R.id.btnTransData).setOnClickListener
    								(view->startActivity(
		    								new Intent(ActDemoTransMain.this,
		    										ActDemoTransDemo.class)));
    findViewById(R.id.btnGotoApp)
	    .setOnClickListener(view->finish());
}
}
