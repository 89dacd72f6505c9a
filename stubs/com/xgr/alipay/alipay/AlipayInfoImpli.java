// Stand-in for EasyPay's Alipay channel (com.xgr.alipay, not served): the Alipay order, whose
// order info no stand-in reads.
package com.xgr.alipay.alipay;

public class AlipayInfoImpli {
    public void setOrderInfo(String orderInfo) {
    }
}
