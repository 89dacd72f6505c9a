/*
 * Shows one web page in a WebView, taking the title bar text and the URL from intent extras.
 * initView reads the views from the binding, sets the title, configures and loads the WebView,
 * then wires the back button. Every navigation is intercepted: http and https links load in the
 * same WebView, and any other scheme is handed to the system with ACTION_VIEW. A progress bar
 * follows loading, and the activity's resume, pause and destroy steps are passed on to the
 * WebView.
 */
package com.qualevik.shop.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseActivity
import com.qualevik.shop.databinding.FragmentWebBinding
import com.qualevik.shop.viewmodel.WebViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class WebActivity : BaseActivity<WebViewModel, FragmentWebBinding>() {

    /**
     * Assigned in initView; the lifecycle overrides reach it inside try blocks, so an access
     * before assignment is caught and printed.
     */
    private lateinit var safeWeb: WebView
    private lateinit var progressBar: ProgressBar

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_WEB_URL = "web_url"
    }

    override fun layoutId(): Int {
        return R.layout.fragment_web
    }

    override fun initView(savedInstanceState: Bundle?) {
        safeWeb = mDatabind.webView
        progressBar = mDatabind.progressBar
        intent?.apply {
            mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getStringExtra(EXTRA_TITLE)
            // EXTRA_WEB_URL is required: without it the !! throws before the WebView is set up.
            initWebView(getStringExtra(EXTRA_WEB_URL)!!)
        }
        initBackListener()
    }

    /**
     * 返回点击事件
     */
    private fun initBackListener() {
        mDatabind.flBack.clickNoRepeat {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webUrl: String) {
        val mWebSettings = safeWeb.settings
        //自适应屏幕
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.builtInZoomControls = true
        mWebSettings.javaScriptEnabled = true
        mWebSettings.useWideViewPort = true
        mWebSettings.setSupportZoom(true)
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
        mWebSettings.cacheMode = WebSettings.LOAD_DEFAULT
        mWebSettings.setGeolocationEnabled(true)
        // 打开本地DOM存储
        mWebSettings.domStorageEnabled = true
        // 启用数据库
        mWebSettings.databaseEnabled = true
        //设置是否允许音视频自动播放
        mWebSettings.mediaPlaybackRequiresUserGesture = false
        // https页面不加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //https页面拒绝http混合内容
            mWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // 解决获取焦点问题
        safeWeb.requestFocus()
        // 解决滚动条问题
        safeWeb.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // 载入网页
        safeWeb.loadUrl(webUrl)
        // 使用当前WebView处理跳转
        safeWeb.webViewClient = object : PageFinishedWebViewClient() {
            // Always returns true, so the WebView never follows a link on its own. A link such as
            // tel: goes to startActivity, and if that throws, for example when no app handles it,
            // the exception is printed and the navigation is dropped.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url)
                        return true
                    }
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }

        // Progress starts at 0, and clearCache(true) then empties the WebView cache, including its
        // files on disk.
        progressBar.progress = 0
        safeWeb.clearCache(true)
        safeWeb.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int
            ) {
                // For example, 40 shows the bar at 40 and 100 hides it; any exception here is
                // swallowed without output.
                try {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = newProgress
                    // 如果加载完毕，进度条消失
                    if (newProgress == 100) {
                        progressBar.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onResume() { // 开启视频或者音频播放
        try {
            safeWeb.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    override fun onPause() { // 关闭视频或者音频播放
        try {
            safeWeb.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onDestroy() { // 主要是调用视频播放和H5播放的释放方法
        // Pauses and then destroys the WebView, both before super.onDestroy.
        try {
            safeWeb.onPause()
            safeWeb.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Only forwards onPageFinished to the default client; it is open so that the anonymous client
     * in initWebView can extend it and override link handling.
     */
    open class PageFinishedWebViewClient : WebViewClient() {
        override fun onPageFinished(
            webView: WebView,
            url: String
        ) {
            super.onPageFinished(webView, url)
        }

    }
}
