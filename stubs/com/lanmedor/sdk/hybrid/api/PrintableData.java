// Stand-in for the hybrid POS SDK's printable page (com.lanmedor.sdk.hybrid.api), missing from the
// SDK copy in src/main/java: the page is drawn as a View and printed as its image.
package com.lanmedor.sdk.hybrid.api;

import android.content.Context;
import android.view.View;

public interface PrintableData {
    View toView(Context context);
}
