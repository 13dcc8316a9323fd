/*
 * Voice-command help screen whose checkbox mirrors a stored preference. The value is loaded in
 * onCreate and written back in onPause, so it is saved whenever the screen leaves the foreground,
 * including after OK, which only finishes.
 */
package ilia.anrdAcunt.commands_jalsadex;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import ilia.anrdAcunt.ui.R;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.PrefMng;

public class ActVoiceCmdHlp extends HlpAppCompat implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_voice_cmd_hlp);
        findViewById(R.id.btnOK).setOnClickListener( this);
        CheckBox chk = (CheckBox)findViewById(R.id.chkDoNotShow);
        chk.setChecked( PrefMng.isShowVoiceCmdHlp(this));
    }

    @Override
    protected void onPause() {
        CheckBox chk = (CheckBox)findViewById(R.id.chkDoNotShow);
        // Saved before super.onPause so the value is stored on every pause, not only on OK.
        PrefMng.setShowVoiceCmdHlp( this, chk.isChecked());
        super.onPause();
    }

    @Override
    public void onClick(View view) {
                if(view.getId() == R.id.btnOK){
                    finish();
                }
            }
}
