package com.qualevik.shop.app

import android.app.Application
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        appViewModel = AppViewModel()
        events = EventViewModel()
    }

    companion object {
        lateinit var wxapi: IWXAPI
    }
}

/** App-wide state: the signed-in user. */
lateinit var appViewModel: AppViewModel
    private set

private lateinit var events: EventViewModel

/** App-wide one-shot events between screens. */
fun getEventViewModel(): EventViewModel = events
