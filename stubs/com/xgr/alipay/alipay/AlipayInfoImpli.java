// Stand-in for EasyPay's Alipay channel (com.xgr.alipay, not served): the Alipay order.
package com.xgr.alipay.alipay;

public class AlipayInfoImpli {
    public String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
