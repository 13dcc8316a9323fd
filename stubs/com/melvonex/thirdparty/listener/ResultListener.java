// Stand-in for the MoreFun third-party library's result listener (com.melvonex.thirdparty), the one
// type of that library missing from src/main/java: the calling Activity implements it and gets the
// payment app's reply bundle.
package com.melvonex.thirdparty.listener;

import android.os.Bundle;

public interface ResultListener {
    void onReceiveResult(Bundle bundle);
}
