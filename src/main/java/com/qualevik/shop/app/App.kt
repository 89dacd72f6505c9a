/*
 * Application start-up: builds the app-wide objects once per process and sets LoadSir's default
 * states. The WeChat API, appViewModel and the event ViewModel are lateinit, so reading any of
 * them before onCreate has run throws.
 */
package com.qualevik.shop.app

import android.app.Application
import com.kingja.loadsir.core.LoadSir
import com.qualevik.shop.app.loadcallback.EmptyCallback
import com.qualevik.shop.app.loadcallback.ErrorCallback
import com.qualevik.shop.app.loadcallback.LoadingCallback
import com.qualevik.shop.app.widget.UpgradeManager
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
        // Making loading the default is why views handed to initLoadService start in their loading
        // state.
        LoadSir.beginBuilder().addCallback(LoadingCallback()).addCallback(EmptyCallback())
            .addCallback(ErrorCallback()).setDefaultCallback(LoadingCallback::class.java).commit()
        UpgradeManager.configure(this)
    }

    companion object {
        lateinit var wxapi: IWXAPI
    }
}

/** App-wide state: the signed-in user. */
lateinit var appViewModel: AppViewModel
    private set

/**
 * Private, so other files reach it only through getEventViewModel.
 */
private lateinit var events: EventViewModel

/** App-wide one-shot events between screens. */
fun getEventViewModel(): EventViewModel = events
