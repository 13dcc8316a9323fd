package com.sytadex.sdk.api;

import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.entity.TerminalParams;

/**
 * EMV parameter store and transaction entry point. Each array element passed to addAidParam or
 * addCapkParam is one TLV string. CAPKs are removed by RID plus key index, and AIDs by the AID
 * string. setTermParam and setTermParamTlv both set terminal parameters, one from an object and
 * one from a TLV string.
 */
public interface IEmvApi {
    /**
     * 清除全部AID参数
     * @return result
     */
    SdkResult clearAid();

    /**
     * 添加AID参数
     * @param aidList AID的TLV字符串列表
     * @return result
     */
    SdkResult addAidParam(String[] aidList);

    /**
     * 删除指定AID
     * @param aid
     * @return result
     */
    SdkResult removeAid(String aid);

    /**
     * 删除所有CAPK参数
     * @return result
     */
    SdkResult clearCapk();

    /**
     * 添加CAPK参数
     * @param capkList CAPK的TLV字符串列表
     * @return result
     */
    SdkResult addCapkParam(String[] capkList);

    /**
     * 删除指定CAPK
     * @param rid
     * @param capkIndex CAPK公钥索引
     * @return result
     */
    SdkResult removeCapk(String rid, int capkIndex);

    /**
     * 获取内核版本
     * @return SdkResult<string>
     */
    SdkResult<String> getKernelVersion();

    /**
     * 设置终端参数
     * @param param 支持配置的终端参数
     * @return result
     */
    SdkResult setTermParam(TerminalParams param);

    /**
     * 获取终端参数
     * @return SdkResult<TerminalParams>
     */
    SdkResult<TerminalParams> getTermParam();

    /**
     * 设置终端参数
     * @param tlv 终端参数tlv串
     * @return result
     */
    SdkResult setTermParamTlv(String tlv);

    /**
     * 获取终端参数
     * @return SdkResult<string> 终端参数tlv串
     */
    SdkResult<String> getTermParamTlv();

    /**
     * 获取交易控制器,启动交易需使用此控制器
     * @param listener EMV流程监听器
     * @return IEmvTransactionController
     */
    SdkResult<IEmvTransactionController> getTransactionController(EmvTransactionListener listener);

}
