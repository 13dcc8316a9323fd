package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.os.Bundle;

import ilia.anrdAcunt.cloudBackup.ActCloudSave;
import ilia.anrdAcunt.ui.databinding.ActivityActBackupOnExitBinding;
import ilia.anrdAcunt.util.HlpAppCompat;
import ilia.anrdAcunt.util.MakeBackup;

/**
 * Offered when the main screen is left with ActPref.getBackupOnExit on: a backup on the phone
 * (MakeBackup, "_Exit" file), shared, or online, or leaving without one.
 */
public class ActBackupOnExit extends HlpAppCompat {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityActBackupOnExitBinding binding = ActivityActBackupOnExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.app_name);

        binding.btnSaveOnPhone.setOnClickListener(v -> new MakeBackup(this).execute());
        binding.btnBackupShare.setOnClickListener(v -> {
            startActivity(new Intent(this, ActSaveSend.class));
            finish();
        });
        binding.btnOnlineBackup.setOnClickListener(v -> {
            if (FragPgSave.validState(this)) {
                startActivity(new Intent(this, ActCloudSave.class));
                finish();
            }
        });
        binding.btnExit.setOnClickListener(v -> finish());
    }
}
