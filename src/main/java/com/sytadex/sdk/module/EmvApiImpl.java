/*
 * Forwards EMV kernel setup and transaction control to a remote service. Most methods are
 * synchronous calls that manage AID and CAPK tables, terminal parameters (as an object or as a TLV
 * string) and the kernel version. getTransactionController first asks the service whether a
 * transaction is already running. If none is, it starts an asynchronous controller session, whose
 * callback routes named events to an EmvTransactionListener. Every event passes the listener the
 * same EmvControllerModule that the method returns, and the caller drives the flow through it.
 * onSelectApplication also parses the service's packed AID list into EmvAidSelInfo objects.
 */
package com.sytadex.sdk.module;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.EmvTransactionListener;
import com.sytadex.sdk.api.IEmvApi;
import com.sytadex.sdk.api.IEmvTransactionController;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.EmvAidSelInfo;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.entity.TerminalParams;
import com.sytadex.sdk.utils.AidlDataUtils;
import com.sytadex.sdk.utils.SdkLog;
import com.sytadex.sdk.utils.StringUtils;

import unnamed.ApiCallbacks;
import unnamed.RemoteApi;

public class EmvApiImpl implements IEmvApi {
    private static final String moduleName = AidlDataKey.Module.EMVAPI;
    private static final String interfaceName = IEmvApi.class.getCanonicalName();
    private static volatile IEmvApi instance;

    /**
     * Created once in the constructor and shared by every transaction session, so each
     * getTransactionController call returns this same object and every listener callback receives
     * it.
     */
    private EmvControllerModule transaction = null;

    private final SdkServiceConnector serviceManager;

    private EmvApiImpl() {
        serviceManager = SdkServiceConnector.getInstance(null);
        transaction = new EmvControllerModule();
    }
    
    /**
     * Parses the packed list "count-app|app|...", in which each app is six comma-separated fields:
     * hex AID, hex label, hex preferred name, decimal priority, and byte values for enable and
     * iss. Returns null for an empty string, a string without a '-' separator, or a count that is
     * zero or negative. A count that is not a number makes parseInt throw NumberFormatException.
     */
    private EmvAidSelInfo[] conventString2EmvAidSelInfos(String aidsString) {
		EmvAidSelInfo[] aids = null;
		if (!TextUtils.isEmpty(aidsString)) {
			String segs[] = aidsString.split("-");
			// A string with no '-' splits into one segment, so it is treated as having no
			// applications.
			if(segs.length > 1) {
				int appCount = Integer.parseInt(segs[0]);
				if (appCount > 0) {
					String[] appSegs = segs[1].split("\\|");
					if (appSegs.length > 0) {
						// The count is capped by the number of segments actually present. For
						// example, "3-x|y" gives min(3, 2) = 2 entries, while "1-x|y" keeps only
						// the first.
						int count = Math.min(appCount, appSegs.length);
						aids = new EmvAidSelInfo[count];
						for (int i = 0; i < count; i++) {
							String[] params = appSegs[i].split(",");
							aids[i] = new EmvAidSelInfo();
							// An app segment with fewer than six fields still takes its slot in
							// the array, but as an EmvAidSelInfo with nothing set.
							if (params.length >= 6) {
								aids[i].setAid(StringUtils.hexToByteArray(params[0]));
								aids[i].setLabel(StringUtils.hexToByteArray(params[1]));
								aids[i].setPreferredName(StringUtils.hexToByteArray(params[2]));
								aids[i].setPriority(Integer.parseInt(params[3]));
								aids[i].setEnable(Byte.parseByte(params[4]));
								aids[i].setIss(Byte.parseByte(params[5]));
							}
						}
					}
				}
			}
		}
		return aids;
	}

    /**
     * Lazily creates the single instance with double-checked locking on the volatile field.
     */
    public static IEmvApi getInstance() {
        if (instance == null) {
            synchronized (EmvApiImpl.class) {
                if (instance == null) {
                    instance = new EmvApiImpl();
                }
            }
        }
        return instance;
    }

    /**
     * The AID strings are sent unchanged under the key "aids". Their format is parsed by the
     * service, not by this class.
     */
    @Override
    public SdkResult addAidParam(String[] params) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.ADDAIDPARAM, AidlDataUtils.createBundleStringArray("aids", params));
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The CAPK strings are sent unchanged under the key "capks".
     */
    @Override
    public SdkResult addCapkParam(String[] param) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.ADDCAPKPARAM, AidlDataUtils.createBundleStringArray("capks", param));
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Clears the AID table on the service side. No arguments are sent, and only the status comes
     * back.
     */
    @Override
    public SdkResult clearAid() {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.CLEARAID, null);
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Clears the CAPK table on the service side, in the same way as clearAid.
     */
    @Override
    public SdkResult clearCapk() {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.CLEARCAPK, null);
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * The version is read as string data from the reply.
     */
    @Override
    public SdkResult<String> getKernelVersion() {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.GETKERNELVERSION, null);
                return AidlDataUtils.response2SdkResultOfStringData(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Returns the terminal parameters as a parsed TerminalParams object. getTermParamTlv below
     * returns the same kind of settings as a raw TLV string.
     */
    @Override
    public SdkResult<TerminalParams> getTermParam() {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.GETTERMPARAM, null);
                return AidlDataUtils.response2SdkResultOfTerminalParams(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult<String> getTermParamTlv() {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.GETTERMPARAMTLV, null);
                return AidlDataUtils.response2SdkResultOfStringData(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Returns BUSY if the service reports a running transaction and ERROR if that check itself
     * fails. Otherwise it starts a controller session and returns the shared controller at once,
     * without waiting for any event.
     */
    @Override
    public SdkResult<IEmvTransactionController> getTransactionController(final EmvTransactionListener listener) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                // The busy check runs synchronously before anything is started, so a second
                // session is not created while one is active on the service.
                SdkResult<Boolean> checkTransactionBusyResult = AidlDataUtils.response2SdkResultOfBooleanData(remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.ISTRANSACTIONRUNNING, null));
                if(checkTransactionBusyResult.isSuccess()) {
                    if(checkTransactionBusyResult.getData()) {
                        return SdkResult.error(SdkResultCode.BUSY);
                    }

                    // The reply Bundle from this dispatch is not examined. Whether the session
                    // started is only visible through later listener events such as onError.
                    remoteApi.dispatchAsyncApi(moduleName, AidlDataKey.EmvApi.CREATETRANSACTIONCONTROLLER, null, new ApiCallbacks.ResponseCallback() {
                        @Override
                        public void onCallback(Bundle callback) throws RemoteException {
                            // The "callback" string picks the event. Names that are not listed are
                            // ignored, and almost every branch does nothing when the listener is
                            // null.
                            String event = callback.getString("callback");
                            if ("onOnlineProcess".equals(event)) {
                                // The "pin" bytes from the event are passed to the listener as
                                // they are. Bundle.getByteArray gives null when the key is absent.
                                byte[] pin = callback.getByteArray("pin");
                                if (listener != null) {
                                    listener.onOnlineProcess(EmvApiImpl.this.transaction, pin);
                                }
                            } else if ("onRFOnlineProcess".equals(event)) {
                                byte[] pin = callback.getByteArray("pin");
                                if (listener != null) {
                                    listener.onRFOnlineProcess(EmvApiImpl.this.transaction, pin);
                                }
                            } else if ("onSelectApplication".equals(event)) {
                                String aidsString = callback.getString("aids");
                                // The packed AID list is decoded before the listener check, so it
                                // is parsed even when nobody listens.
                                EmvAidSelInfo[] aids = EmvApiImpl.this.conventString2EmvAidSelInfos(aidsString);
                                if (listener != null) {
                                    // When the list cannot be parsed, application 0 is chosen on
                                    // the controller directly and the listener is not asked. This
                                    // only happens when a listener is set.
                                    if (aids == null) {
                                        EmvApiImpl.this.transaction.setApplicationSelection(0);
                                    } else {
                                        String[] names = new String[aids.length];
                                        for (int i = 0; i < aids.length; i++) {
                                            SdkLog.d(interfaceName, "conventString2EmvAidSelInfos 2, aids[" + i + "]:" + aids[i]);
                                            // Each name is built from the preferred-name bytes
                                            // with the platform default charset. The names array
                                            // keeps the same order as the parsed AIDs, so an index
                                            // chosen by the listener matches the service's list.
                                            names[i] = new String(aids[i].getPreferredName());
                                        }
                                        listener.onSelectApplication(EmvApiImpl.this.transaction, names);
                                    }
                                }
                            } else if ("onInputAmount".equals(event)) {
                                // amount input is not passed on to the listener
                            } else if ("onGetPan".equals(event)) {
                                if (listener != null) {
                                    String pan = callback.getString("pan");
                                    listener.onGetPan(EmvApiImpl.this.transaction, pan);
                                }
                            } else if ("onShowMessage".equals(event)) {
                                if (listener != null) {
                                    byte[] title = callback.getByteArray("title");
                                    byte[] content = callback.getByteArray("content");
                                    boolean needConfirm = callback.getBoolean("needConfirm");
                                    // Title and content are decoded with the platform default
                                    // charset before they reach the listener.
                                    String titleText = new String(title);
                                    String contentText = new String(content);
                                    listener.onShowMessage(EmvApiImpl.this.transaction, titleText, contentText, needConfirm);
                                }
                            } else if ("onWaveCardSecondTime".equals(event)) {
                                if (listener != null) {
                                    listener.onWaveCardSecondTime(EmvApiImpl.this.transaction);
                                }
                            } else if ("onCompleteSimpleProcess".equals(event)) {
                                if (listener != null) {
                                    listener.onCompleteSimpleProcess(EmvApiImpl.this.transaction);
                                }
                            } else if ("onAccept".equals(event)) {
                                if (listener != null) {
                                    listener.onAccept(EmvApiImpl.this.transaction);
                                }
                            } else if ("onError".equals(event)) {
                                if (listener != null) {
                                    // The error code is read from the callback Bundle with the
                                    // same helper used for synchronous replies.
                                    listener.onError(EmvApiImpl.this.transaction, AidlDataUtils.getResponseCode(callback));
                                }
                            } else if ("onFinish".equals(event)) {
                                if (listener != null) {
                                    listener.onFinish(EmvApiImpl.this.transaction);
                                }
                            }
                        }
                    });
                    // The caller gets the controller while the session may still be starting.
                    // Events for this session are delivered to the listener passed in this call.
                    return SdkResult.success(transaction);
                } else {
                    return SdkResult.error(SdkResultCode.ERROR);
                }
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult removeAid(String param) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.REMOVEAID, AidlDataUtils.createBundleString("aid", param));
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult setTermParam(TerminalParams termParams) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                // The TerminalParams object is flattened into a Bundle by AidlDataUtils before it
                // is sent.
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.SETTERMPARAM, AidlDataUtils.createBundleFromTerminalParams(termParams));
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult setTermParamTlv(String termParamTlv) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                // The TLV text is sent unchanged under the key "param".
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.SETTERMPARAMTLV, AidlDataUtils.createBundleString("param", termParamTlv));
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult removeCapk(String rid, int index) {
        RemoteApi remoteApi = serviceManager.getRemoteApi();
        if(remoteApi != null) {
            try {
                // A CAPK is identified by its RID string together with its integer index, and both
                // go in the same request.
                Bundle request = AidlDataUtils.createBundleString("rid", rid);
                request.putInt("index", index);
                Bundle response = remoteApi.dispatchSyncApi(moduleName, AidlDataKey.EmvApi.REMOVECAPK, request);
                return AidlDataUtils.response2SdkResult(response);
            } catch (RemoteException e) {
                e.printStackTrace();;
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }
}
