/*
 * Sets up app upgrades through Tencent Bugly's Beta module. configure assigns Beta's options, then
 * starts Bugly with a fixed app id and channel. checkUpgrade initializes Beta with the given
 * context and requests an immediate check.
 */
package com.qualevik.shop.app.widget

import android.content.Context
import android.os.Environment
import com.qualevik.shop.R
import com.qualevik.shop.ui.activity.MainActivity
import com.tencent.bugly.Bugly
import com.tencent.bugly.BuglyStrategy
import com.tencent.bugly.beta.Beta

object UpgradeManager {

    const val appId = "YOUR_BUGLY_APP_ID"

    const val channel = "DEBUG"

    /**
     * Every Beta field is assigned before Bugly.init runs last, so the options are already in
     * place at initialization.
     */
    fun configure(context: Context?) {
        //自动初始化
        Beta.autoInit = true
        //是否自动检测更新
        Beta.autoCheckUpgrade = true
        //更新检查周期 10min
        Beta.upgradeCheckPeriod = 10 * 60 * 1000L
        // 延迟初始化 1000ms
        Beta.initDelay = 1000
        //设置通知栏大图标
        Beta.largeIconId = R.mipmap.app_logo
        //设置状态栏小图标
        Beta.smallIconId = R.mipmap.app_logo
        //设置更新弹窗默认展示的banner
        Beta.defaultBannerId = R.mipmap.app_logo
        //设置sd卡的Download为更新资源保存目录；
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // 设置自定义升级对话框UI布局
        Beta.upgradeDialogLayoutId = com.qualevik.shop.R.layout.upgrade_dialog
        // 设置更新弹窗按钮
        Beta.strUpgradeDialogInstallBtn = "立即更新"
        Beta.strUpgradeDialogCancelBtn = ""
        // 设置是否显示弹窗中断提示
        Beta.showInterruptedStrategy = true
        // 开启通知栏更新提示
        Beta.enableNotification = true
        // wifi下自动下载
        Beta.autoDownloadOnWifi = true
        // 在弹窗中显示apk信息
        Beta.canShowApkInfo = true
        // Upgrade dialogs are limited to the listed activities, here only MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        // The strategy carries the DEBUG channel, while init's false argument marks a release
        // build.
        val strategy = BuglyStrategy()
        // 设置app渠道号
        strategy.setAppChannel(channel)
        // 第二个参数是Bugly上面的appId。
        // 第三个参数是一个布尔值，true就是开发状态，false就是发布状态。
        Bugly.init(context, appId, false, strategy)
    }

    /**
     * 检查更新
     */
    fun checkUpgrade(context: Context?) {
        //初始化对象
        Beta.init(context, true)
        //调用此方法检查更新
        Beta.checkUpgrade()
    }

}
