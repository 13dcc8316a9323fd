package com.sytadex.sdk.api;

import com.sytadex.sdk.constant.LedColor;
import com.sytadex.sdk.constant.LedState;
import com.sytadex.sdk.entity.SdkResult;

/**
 * operateLed applies one state to every colour in the array. openTime and closeTime are the lit
 * and dark parts of one blink cycle.
 */
public interface ILedApi {
    /**
     * 设置LED灯颜色、状态
     *
     * @param colors LED灯列表
     * @param state  需要设置的LED灯状态
     * @return result result
     */
    SdkResult operateLed(LedColor[] colors, LedState state);

    /**
     * 设置LED灯闪烁
     *
     * @param colors LED灯列表
     * @param openTime 闪烁周期内点亮时间
     * @param closeTime 闪烁周期内熄灭时间
     * @return result result
     */
    SdkResult blinkLed(LedColor[] colors, int openTime, int closeTime);
}
