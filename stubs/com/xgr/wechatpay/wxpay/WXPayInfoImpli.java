// Stand-in for EasyPay's WeChat pay channel (com.xgr.wechatpay, not served): the WeChat pay order,
// whose fields no stand-in reads.
package com.xgr.wechatpay.wxpay;

public class WXPayInfoImpli {
    public void setTimestamp(String timestamp) {
    }

    public void setSign(String sign) {
    }

    public void setPrepayId(String prepayId) {
    }

    public void setPartnerid(String partnerid) {
    }

    public void setAppid(String appid) {
    }

    public void setNonceStr(String nonceStr) {
    }

    public void setPackageValue(String packageValue) {
    }
}
