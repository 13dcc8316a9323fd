package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.ArithmeticType;
import com.sytadex.sdk.constant.CipherMode;
import com.sytadex.sdk.constant.KeyType;
import com.sytadex.sdk.constant.MacAlgorithm;
import com.sytadex.sdk.entity.PinInputParam;
import com.sytadex.sdk.entity.SdkResult;

/**
 * PIN pad key and crypto calls. A master key sits at mkIndex. PIN, MAC and data keys are written
 * as ciphertext against that master key's index. For DUKPT, call increaseKsn before getDukptKsn.
 * startPinInput is asynchronous: results arrive only through PinInputListener, and cancelPinInput
 * ends the entry. encrypt and decrypt accept only DES, AES or SM4, and data must already be padded
 * to a 16-byte multiple, so 20 bytes becomes 32. getMac accepts only DES or AES, with ANSI X9.23
 * padding. clearAllKey erases every stored key.
 */
public interface IPEDApi {

    /**
     * 写入主密钥的ASCII码形式
     * @param mkIndex 主密钥索引
     * @param mk 主密钥
     * @return result
     */
    SdkResult writeTMKTextKey(int mkIndex,byte[] mk);

    /**
     * 写入主密钥的二进制形式
     * @param mkIndex 主密钥索引
     * @param mkType , 密钥类型 参考 KeyType
     * @param mk 主密钥
     * @return result
     */
    SdkResult writeKeyTR31(int mkIndex, KeyType mkType, byte[] mk);

    /**
     * 写入PIN密钥
     * @param mkIndex 对应主密钥索引
     * @param pikVersion 密钥版本
     * @param pik 密钥密文
     * @return result
     */
    SdkResult writePIKKey(int mkIndex,int pikVersion, ArithmeticType pdkType, byte[] pik);

    /**
     * 写入MAC密钥
     * @param mkIndex 对应主密钥索引
     * @param macVersion 密钥版本
     * @param mac MAC密钥密文
     * @return result
     */
    SdkResult writeMAKKey(int mkIndex,int macVersion, ArithmeticType pdkType, byte[] mac);

    /**
     * 写入数据加密密钥
     * @param mkIndex 对应主密钥索引
     * @param tdkVersion 密钥版本
     * @param tdk 数据加密密钥密文
     * @return result
     */
    SdkResult writeTDKKey(int mkIndex,int tdkVersion, ArithmeticType tdkType, byte[] tdk);

    /**
     * 开始DUKPT密钥填充
     * @param mkIndex 主密钥索引, 注入DUKPT密钥时主密钥退化一级即可 如: 1-- 0
     * @param initialKey 密钥明文
     * @param initialKSN 注入密钥的ksn号
     * @return result
     */
    SdkResult writeDukptKey(int mkIndex, ArithmeticType tdkType,byte[] initialKey, byte[] initialKSN);

    /**
     *  启动PIN键盘输入 此方法是异步方法 若要获取输入结果请注意监听PinInputListener
     * @param pinInputParam PIN输入框参数，支持RGB565和RGB32类型，可使用软件动态计算agbValue
     * @param pinInputListener  PIN按键事件监听器
     * @return result
     */
    SdkResult startPinInput(PinInputParam pinInputParam, PinInputListener pinInputListener) ;

    /**
     * 取消本次PIN输入
     * @return result
     */
    SdkResult cancelPinInput();

    /**
     * 若使用DUKPT密钥时 在获取KSN前需要调用此方法计数
     * @param tdkIndex 密钥索引
     * @param tdkType 密钥类型
     * @return result
     */
    SdkResult increaseKsn(int tdkIndex, KeyType tdkType);

    /**
     * 获取KSN KSN为DUKPT密钥特有标识 DUKPT密钥使用唯一KSN加密解密
     * @param tdkIndex 对应密钥类型下的索引
     * @param tdkType 密钥类型参考KeyType
     * @return SdkResult<byte[]> result KSN数据
     */
    SdkResult<byte[]> getDukptKsn(int tdkIndex, KeyType tdkType);

    /**
     *
     * @param dataKeyIndex 密钥索引
     * @param keyType 密钥类型
     * @param cipherMode 模式参考CipherMode
     * @param arithmeticType 算法,加解密算法仅可支持DES，AES，SM4
     * @param data 加密数据 需要16字节填充
     * @return SdkResult<byte[]> result 加密数据
     */
    SdkResult<byte[]> encrypt(int dataKeyIndex, KeyType keyType, CipherMode cipherMode, ArithmeticType arithmeticType, byte[] data);

    /**
     *
     * @param dataKeyIndex 密钥索引
     * @param keyType 密钥类型
     * @param cipherMode 模式参考CipherMode
     * @param arithmeticType 算法,加解密算法仅可支持DES，AES，SM4
     * @param data 解密数据 需要16字节填充
     * @return SdkResult<byte[]> result 解密数据
     */
    SdkResult<byte[]> decrypt(int dataKeyIndex, KeyType keyType, CipherMode cipherMode, ArithmeticType arithmeticType, byte[] data);

    /**
     * 清除所有密钥
     * @return result
     */
    SdkResult clearAllKey();

    /**
     * 获取MAC
     * @param macKeyIndex 密钥索引
     * @param macKeyType 密钥类型
     * @param arithmeticType 密钥算法,密钥算法仅可支持DES和AES
     * @param macAlgorithm MAC算法
     * @param data 待计算MAC的数据 使用ANSI_X9.23填充
     * @return SdkResult<byte[]> result 数据MAC值
     */
    SdkResult<byte[]> getMac(int macKeyIndex, KeyType macKeyType, ArithmeticType arithmeticType, MacAlgorithm macAlgorithm, byte[] data);
}
