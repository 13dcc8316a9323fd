/*
 * Shows a fixed information screen about printing receipts on a pocket printer, filling its title
 * and version line when it is created, and opens the related help page when btnMoreInfo is tapped.
 */
package ilia.anrdAcunt.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ilia.anrdAcunt.ui.databinding.ActivityActPocketPrnBinding;
import ilia.anrdAcunt.util.HlpAppCompat;

import org.jalsadex.anrdlib.util.ToolsLib;
import org.jalsadex.anrdlib.util.XMLStrReader;

/**
 * Information on printing invoices with a Bluetooth pocket printer, opened from the start page.
 * The button opens the pocket-printer help page.
 */
public class ActPocketPrn extends HlpAppCompat implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityActPocketPrnBinding binding = ActivityActPocketPrnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.strPocketPrn);
        showActionBar();
        binding.txtTitle.setText(getTitle());
        // The version line is the localized strVer label, one space, then the version name that
        // ToolsLib reports for the installed app.
        binding.txtVer.setText(XMLStrReader.getStr(R.string.strVer, this) + " "
                + ToolsLib.getVersionName(this));
        binding.btnMoreInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // ACTION_VIEW on a web Uri lets the system choose a browser app to open the help page.
        if (v.getId() == R.id.btnMoreInfo)
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://help.vendor.example/h_pocket_prn.html")));
    }
}
