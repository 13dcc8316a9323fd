// Stand-in for the hybrid POS SDK's message dialog (com.lanmedor.sdk.hybrid.api.MessageDialog): a
// dialog showing the message with one button that runs the given click listener.
package com.lanmedor.sdk.hybrid.api;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageDialog extends Dialog {
    public <T> MessageDialog(Context context, String message, View.OnClickListener onClick, int icon, T extra) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(message);
        box.addView(text);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (onClick != null)
                onClick.onClick(v);
        });
        box.addView(ok);
        setContentView(box);
    }
}
