package com.sytadex.sdk.api;

import com.sytadex.sdk.entity.DeviceInfo;
import com.sytadex.sdk.entity.SdkResult;

/**
 * Device calls. Read any returned data only after checking that the result code is
 * SdkResult.Success.
 */
public interface IDeviceApi {

    /**
     *获取设备基本信息
     * @return SdkResult<DeviceInfo> result,当result.getCode() == SdkResult.Success时可用
     */

     SdkResult<DeviceInfo> getDeviceInfo();

    /**
     * 开关Wifi
     * @return SdkResult result
     */
    SdkResult toggleWifi(boolean open);

    /**
     * 开关Gprs
     */
    SdkResult toggleGprs(boolean open);


    /**
     * 安装应用安装
     * @param apkPath 安装包路径
     * @param packageName 安装包包名
     * @param isFactory 是否为厂商认证程序
     * @param listener 安装状态监听
     * @return SdkResult result
     */
    SdkResult installApp(final String apkPath, final String packageName,final boolean isFactory, final InstallListener listener);


    /**
     * Check the result code before using the returned bytes.
     */
    SdkResult<byte[]> getSpRandom(int length);

    SdkResult<String> getSpTime();

}
