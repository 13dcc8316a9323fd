// Stand-in for the hybrid POS SDK's view renderer (com.lanmedor.sdk.hybrid.api.ViewRenderer): lays
// the view out at the printer's width so it can be captured as a bitmap.
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.view.View;

public class ViewRenderer {
    private final View view;

    public ViewRenderer(View view) {
        this.view = view;
    }

    public View toView(Context context) {
        view.measure(View.MeasureSpec.makeMeasureSpec(384, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
