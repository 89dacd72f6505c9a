/*
 * Runs a full-screen HMS Scan Kit camera view that decodes codes inside a centered square, and can
 * also decode a picture chosen from the gallery. onCreate builds the RemoteView, wires its light
 * and result callbacks, then adds it to the rim layout, and each activity lifecycle method passes
 * the same step on to it. Both paths end the same way: the first result with a non-empty
 * originalValue is posted to the event view model's scanResult and the activity finishes, so
 * callers read the value from there rather than from an activity result.
 */
package com.qualevik.shop.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.qualevik.shop.R
import com.qualevik.shop.app.getEventViewModel
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import java.io.IOException

/**
 * 扫码界面
 */
class ScanCodeActivity : AppCompatActivity() {
    var backImage: ImageView? = null
    var pickImage: ImageView? = null
    var flushButton: ImageView? = null
    /**
     * Index 0 is set after switching while lightStatus was false, and index 1 after switching
     * while it was true.
     */
    val flashlightIcons = intArrayOf(R.mipmap.flashlight_on,R.mipmap.flashlight_off)
    var rimLayout: FrameLayout? = null
    var remoteView: RemoteView? = null

    /**
     * Pixel size of the display, filled in onCreate and used only to center the scan box.
     */
    var screenWidth = 0
    var screenHeight = 0
    // 扫描框边长，单位 dp
    val scanFrameSize = 240
    /*
    1、使用原生对象
        1.1 初始化
            ①创建布局
            ②按钮点击事件
                - 通过 onActivityResult() 方法接收扫码返回值
        1.2 生命周期
    2、触发扫码操作
        选取相册图片扫码
        从相机获取实时扫码图像数据
     */

    companion object {
        /**
         * Tags the gallery request so that onActivityResult acts only on that result.
         */
        const val REQUEST_CODE_PICK = 0X1113
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)// 记录设备屏幕尺寸，设备屏幕分辨率，通过像素比与DP值计算RemoteView的扫描区域。
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_scan_code)
        rimLayout = findViewById(R.id.rim)
        val dm = resources.displayMetrics
        val density = dm.density
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels

        // Converts the dp side to pixels; for example, 240 dp at density 3.0 gives 720 px.
        val scanFrameSizes = (scanFrameSize * density).toInt()
        // 设置扫描区域，rect：扫描框在屏幕中的位置。距离左边及顶部的距离
        val rect = Rect()
        // Centers the box on the screen: on a 1080 x 2340 display with a 720 px side, left = 540 -
        // 360 = 180, right = 900, top = 1170 - 360 = 810 and bottom = 1530.
        rect.left = screenWidth / 2 - scanFrameSizes / 2
        rect.right = screenWidth / 2 + scanFrameSizes / 2
        rect.top = screenHeight / 2 - scanFrameSizes / 2
        rect.bottom = screenHeight / 2 + scanFrameSizes / 2
        // 初始化RemoteView，绑定生命周期。
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        flushButton = findViewById(R.id.flush_btn)

        // The flash button is made visible only through this callback, and nothing in this class
        // hides it again.
        remoteView?.setOnLightVisibleCallback { visible ->
            onLightVisibleChanged(visible)
        }
        // 订阅扫码识别结果。
        remoteView?.setOnResultCallback { result ->
            handleScanResult(result)
        }

        // Hands the saved state to the RemoteView before it is attached, ahead of the onStart and
        // onResume forwarding.
        remoteView?.onCreate(savedInstanceState)

        val params =  FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        rimLayout?.addView(remoteView, params)
        initBackButton()
        initPickButton()
        initFlushButton()
    }

    private fun onLightVisibleChanged(visible: Boolean) {
        // 判断是否需要打开闪光灯并显示闪光灯开关。
        if (visible) flushButton?.visibility = View.VISIBLE
    }

    /**
     * Null or empty results, or a first entry with a null or empty originalValue, are ignored and
     * the activity stays open; otherwise only result[0] is delivered, even when several codes were
     * found.
     */
    private fun handleScanResult(result: Array<HmsScan>?) {
        // 向调用处回传扫码结果。
        if (result != null && result.size > 0 && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
            getEventViewModel().scanResult.postValue(result[0].originalValue)
            finish()
        }
    }

    private fun initPickButton() {
        pickImage = findViewById(R.id.img_btn)
        pickImage?.setOnClickListener{ view ->
            openImagePicker(view)
        }
    }

    private fun openImagePicker(view: View) {

        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(pickIntent, REQUEST_CODE_PICK)
    }


    private fun initFlushButton() {
        flushButton?.setOnClickListener { v ->
            toggleFlashlight(v)
        }
    }

    /**
     * Reads lightStatus before switching, so the icon matches the state after the switch: a true
     * status sets index 1, and anything else, including a null remoteView, sets index 0.
     */
    private fun toggleFlashlight(v: View?) {
        if ((remoteView != null) && remoteView!!.lightStatus) {
            remoteView?.switchLight()
            flushButton?.setImageResource(flashlightIcons[1])
        } else {
            remoteView?.switchLight()
            flushButton?.setImageResource(flashlightIcons[0])
        }
    }

    private fun initBackButton() {
        backImage = findViewById(R.id.back_img)
        backImage?.setOnClickListener{ v ->
            closeOnBackClick(v)
        }
    }

    private fun closeOnBackClick(v: View) {
        finish()
    }

    override fun onStart() {
        super.onStart()
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }

    /**
     * 相册跳转
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result for any other request code falls through with no effect.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICK) {
            try {
                // An IOException while loading the bitmap is printed and the activity stays open.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver,
                    data?.data
                )
                // 解析图片中码图与条形码。
                val options = HmsScanAnalyzerOptions.Creator()
                    .setPhotoMode(true)
                    .create()
                // Applies the same acceptance test as handleScanResult, so a picture with no
                // readable code leaves the activity open.
                val hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options)
                if (hmsScans != null && hmsScans.isNotEmpty() && hmsScans[0] != null && !TextUtils.isEmpty(
                        hmsScans[0].originalValue
                    )
                ) {
                    getEventViewModel().scanResult.postValue(hmsScans[0].originalValue)
                    finish()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
