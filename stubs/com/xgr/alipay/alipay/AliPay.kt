// Stand-in for EasyPay's Alipay channel (com.xgr.alipay, not served).
package com.xgr.alipay.alipay

import com.xgr.easypay.IPayStrategy

class AliPay : IPayStrategy<AlipayInfoImpli>
