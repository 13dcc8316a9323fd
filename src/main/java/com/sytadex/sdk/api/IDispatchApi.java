/*
 * Declares dispatch of a named method, with an action id and Bundle parameters, either
 * synchronously or through ApiCallbacks.
 */
package com.sytadex.sdk.api;

import android.os.Bundle;

import unnamed.ApiCallbacks;

public interface IDispatchApi {

    Bundle dispatchAsyncApi(String methodName, String actionId , Bundle param, ApiCallbacks callback);


    Bundle dispatchSyncApi(String methodName, String actionId, Bundle param);
}
