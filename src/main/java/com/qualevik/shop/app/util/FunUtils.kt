/*
 * Helpers for a shop app that render QR codes, sign request parameters, run ApiResponse calls in
 * coroutines, upload files and fetch tokens over OkHttp, pick images, show confirm dialogs and
 * toasts, mask card and phone numbers, parse URLs, share links and queue voice announcements. The
 * functions share no state except the two top-level formatters and the lock taken by speak.
 * Results come back off the main thread: OkHttp delivers callbacks on its own threads and
 * launchApiRequest runs on GlobalScope's default dispatcher. Callers must therefore switch to the
 * UI thread before touching views in those callbacks.
 */
package com.qualevik.shop.app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.android.qzs.voiceannouncementlibrary.VoiceAnnouncer
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.qualevik.shop.R
import com.qualevik.shop.app.network.serverUrl
import com.qualevik.shop.app.widget.GlideImageEngine
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.UrlEntity
import com.qualevik.shop.data.model.bean.WechatToken
import com.google.gson.Gson
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.io.File
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

// Builds the QR code on a worker thread and shows it in targetImageView
fun showQrCode(
    fragmentActivity: FragmentActivity,
    content: String,
    targetImageView: ImageView,
    logoUrl: String = "",
    showLogo: Boolean = true
) {
    // The bitmap work runs on this plain thread, and only setImageBitmap is posted back, because
    // views may be touched only on the UI thread; with a logo URL, Glide's load is posted too.
    val assistThread = Thread {
        // ic_empty is what gets shown until a branch below assigns a QR bitmap to tempBitmap.
        var tempBitmap = BitmapFactory.decodeResource(fragmentActivity.resources, R.mipmap.ic_empty)
        // An empty logoUrl uses the bundled ic_person drawable as the logo; otherwise the logo is
        // loaded from logoUrl.
        if (logoUrl.isEmpty()) {
            tempBitmap =
                BitmapFactory.decodeResource(fragmentActivity.resources, R.mipmap.ic_person)
            // QR options: one module of margin, black modules on a white background.
            val options =
                HmsBuildBitmapOption.Creator().setBitmapMargin(1).setBitmapColor(
                    fragmentActivity.resources.getColor(
                        R.color.black
                    )
                )
                    .setBitmapBackgroundColor(fragmentActivity.resources.getColor(R.color.white))
            if (showLogo) {
                options.setQRLogoBitmap(tempBitmap)
            }
            // Renders content as a 600 by 600 QR bitmap; it replaces tempBitmap, so the post below
            // shows the code and not ic_empty.
            tempBitmap = ScanUtil.buildBitmap(
                content,
                HmsScanBase.QRCODE_SCAN_TYPE,
                600,
                600,
                options.create()
            )
        } else fragmentActivity.runOnUiThread {
            // In this branch the QR code is built inside onResourceReady, when Glide delivers the
            // loaded logo bitmap, and shown there; Glide is started on the UI thread.
            Glide.with(fragmentActivity).asBitmap()
                .load(logoUrl)
                .dontAnimate()
                .error(R.mipmap.ic_person)
                .into(object : SimpleTarget<Bitmap>() {
                    // Glide calls this on the main thread, so the bitmap can be set on the view
                    // directly here.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // These are the same options as the other branch, but the downloaded
                        // bitmap is the logo.
                        val options =
                            HmsBuildBitmapOption.Creator().setBitmapMargin(1)
                                .setBitmapColor(
                                    fragmentActivity.resources.getColor(
                                        R.color.black
                                    )
                                )
                                .setBitmapBackgroundColor(fragmentActivity.resources.getColor(R.color.white))
                        if (showLogo) {
                            options.setQRLogoBitmap(resource)
                        }
                        tempBitmap = ScanUtil.buildBitmap(
                            content,
                            HmsScanBase.QRCODE_SCAN_TYPE,
                            600,
                            600,
                            options.create()
                        )
                        targetImageView.setImageBitmap(tempBitmap)
                    }
                })
        }
        // In the logo-URL branch tempBitmap still holds ic_empty here, and onResourceReady sets
        // the QR image by itself.
        fragmentActivity.runOnUiThread {
            targetImageView.setImageBitmap(tempBitmap)
        }
    }
    // The function returns at once, and the image appears only after the thread finishes.
    assistThread.start()
}

// Signature: sorted keys with their values, followed by the secret, hashed with SHA-1
fun signParams(paramsMap: HashMap<String, String>): String {
    val appSecret = "YOUR_APP_SECRET"
    // This writes appid into the caller's map, so it is signed along with the other entries and
    // stays in the map afterwards.
    paramsMap["appid"] = "YOUR_APP_ID"
    val list = ArrayList<String>(paramsMap.keys)
    // Keys are sorted in natural String order, by char code. For {b=2, a=1} the input is a1, then
    // appid and its value, then b2, then the secret.
    list.sort()
    val stringBuilder = StringBuilder()
    val length = list.size
    if (length > 0) {
        var i = 0
        do {
            // Key and value are joined with no separator between them or between pairs.
            stringBuilder.append(list[i]).append(paramsMap[list[i]])
            i++
        } while (i < length)
    }
    stringBuilder.append(appSecret)
    // Returns the SHA-1 digest of the joined string as a hex string.
    return EncryptUtils.encryptSHA1ToString(stringBuilder.toString())
}


/**
 * GlobalScope ties the work to no lifecycle, so the returned Job is the only way to cancel it.
 * Only it.data reaches callback, even if it is null, and no other ApiResponse field is checked
 * here. An exception thrown by callback is not passed to error, because onSuccess runs outside
 * runCatching.
 */
fun <T> launchApiRequest(
    block: suspend () -> ApiResponse<T>,
    callback: (response: T?) -> Unit,
    error: (exception: Throwable) -> Unit
): Job {
    return GlobalScope.launch {
        runCatching {
            block()
        }.onSuccess {
            callback(it.data)
        }.onFailure {
            error(it)
        }
    }
}


/**
 * The list form: a null or empty list goes to emptyBlock, and so does a failed request.
 */
fun <T> launchApiRequest(
    requestBlock: suspend () -> ApiResponse<MutableList<T>>,
    successBlock: (MutableList<T>) -> Unit,
    emptyBlock: () -> Unit
): Job = launchApiRequest(block = requestBlock, callback = {
    if (it.isNullOrEmpty()) emptyBlock() else successBlock(it)
}, error = { emptyBlock() })

/**
 * Posts file as a multipart form part named "file", always labelled image/png. url is appended to
 * the fixed api path before it goes through serverUrl. Each call builds a new OkHttpClient.
 * uploadSuccess gets any response, whatever its status code, and runs on an OkHttp thread.
 */
fun uploadFile(
    file: File,
    url: String,
    uploadSuccess: (r: Response) -> Unit,
    uploadFail: (e: Exception) -> Unit
) {
    val fileName = file.name
    val mediaType = MediaType.parse("image/png")
    val body = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("file", fileName, RequestBody.create(mediaType, file))
        .build()
    val request = Request.Builder()
        .url(serverUrl("https://www.shop.example/api/$url"))
        .post(body)
        .build()

    OkHttpClient().newCall(request).enqueue(
        object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                uploadFail.invoke(e)
            }

            override fun onResponse(call: Call, response: Response) {
                uploadSuccess.invoke(response)
            }
        }
    )
}

/**
 * Picks one image, crops it to a square inside a circular dimmed mask and outputs it at 160 by 160
 * with quality 80.
 */
fun pickCroppedImage(fragment: Fragment, callback: (List<LocalMedia>) -> Unit) {
    PictureSelector.create(fragment)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideImageEngine.getInstance())
        .isEnableCrop(true)
        .circleDimmedLayer(true)
        .showCropFrame(false)
        .showCropGrid(false)
        .setCropDimmedColor(ColorUtils.getColor(R.color.border_gray))
        .cutOutQuality(80)
        .cropImageWideHigh(160, 160)
        .selectionMode(PictureConfig.SINGLE)
        .isDragFrame(true)
        .withAspectRatio(1, 1)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                callback(result)
            }

            // Cancelling never calls callback, so the caller gets no signal.
            override fun onCancel() {

            }
        })
}

/**
 * Picks one image, allows cropping without a fixed aspect ratio, and compresses the result at
 * quality 80.
 */
fun pickImages(fragment: Fragment, callback: (List<LocalMedia>) -> Unit) {
    PictureSelector.create(fragment)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideImageEngine.getInstance())
        .isEnableCrop(true)
        .isCompress(true)
        .compressQuality(80)
        .showCropGrid(false)
        .showCropFrame(true)
        .isDragFrame(true)
        .selectionMode(PictureConfig.SINGLE)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>) {
                callback(result)
            }

            override fun onCancel() {

            }
        })
}

fun AppCompatActivity.showConfirmDialog(message: String = "确定退出登录？",
                                        confirm: () -> Unit) {

    // A finishing activity gets no dialog, so nothing is shown on a window that is going away.
    if (!this.isFinishing) {
        // lateinit is needed because the click listeners refer to dialog inside its own
        // initializer. The listeners only fire after show, and by then dialog has been assigned.
        lateinit var dialog: MaterialDialog
        dialog = MaterialDialog(this).apply {
            cancelable(true)
            cancelOnTouchOutside(true)
            cornerRadius(12f)
            customView(R.layout.layout_alert).apply {
                val view = this.getCustomView()
                view.findViewById<TextView>(R.id.alertTitle).text = message
                view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    dialog.dismiss()
                }
                view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                    // The dialog is dismissed before confirm runs, so confirm may start new UI or
                    // finish the activity.
                    dialog.dismiss()
                    confirm.invoke()
                }
            }.lifecycleOwner(this@showConfirmDialog).show()
        }
    }
}

fun Fragment.showFragmentConfirmDialog(message: String = "确定退出登录？",
                                       confirm: () -> Unit) {
    val hostActivity = this.activity
    // A detached fragment has no activity, and then the call does nothing.
    if (hostActivity != null && !hostActivity.isFinishing) {
        lateinit var dialog: MaterialDialog
        dialog = MaterialDialog(hostActivity).apply {
            cancelable(true)
            cancelOnTouchOutside(true)
            cornerRadius(12f)
            customView(R.layout.layout_alert).apply {
                val view = this.getCustomView()
                view.findViewById<TextView>(R.id.alertTitle).text = message
                view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                    dialog.dismiss()
                }
                view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                    dialog.dismiss()
                    confirm.invoke()
                }
            }.lifecycleOwner(this@showFragmentConfirmDialog).show()
        }
    }
}

/**
 * SimpleDateFormat keeps mutable state and is shared here, so concurrent use from several threads
 * is not supported. It uses the default locale.
 */
val chineseDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")

/**
 * DOWN truncates toward zero: 12.349 becomes "12.34" and -1.239 becomes "-1.23". It is a shared
 * DecimalFormat, so the same threading limit applies.
 */
val moneyFormat: DecimalFormat = DecimalFormat("0.00").apply {
    roundingMode = RoundingMode.DOWN
}

/**
 * Only exactly 11 characters are masked, so "12345678901" becomes "123****8901". Any other length
 * returns "".
 */
fun maskPhone(phone: String): String {
    var result = ""
    if (phone.isNotEmpty() && phone.length == 11) {
        result = "${phone.substring(0, 3)}****${phone.substring(7, 11)}"
    }
    return result
}

/**
 * Only exactly 18 characters are masked, keeping the first and last two: "123456789012345678"
 * becomes "12**************78".
 */
fun maskIdCard(cardNum: String): String {
    var result = ""
    if (cardNum.isNotEmpty() && cardNum.length == 18) {
        result = "${cardNum.substring(0, 2)}**************${cardNum.substring(16, 18)}"
    }
    return result
}

/**
 * Spaces are removed first. Sixteen digits give "1234 **** **** 3456". Longer cards up to 19
 * digits get one extra star per digit beyond 16, so 19 digits give "1234 **** **** *** 6789". An
 * empty string or 20 or more digits returns "".
 */
fun maskBankCard(cardNum: String): String {
    var result = ""
    val cardDigits = cardNum.replace(" ", "")
    if (cardDigits.isNotEmpty() && cardDigits.length == 16) {
        result = "${cardDigits.substring(0, 4)} **** **** " +
                "${cardDigits.substring(12, 16)}"
    } else if (cardDigits.isNotEmpty() && cardDigits.length <= 19) {
        val lastIndex = cardDigits.lastIndex
        val sb = StringBuilder(" **** **** ")
        val x = lastIndex + 1 - 16
        if (x > 0) {
            for (i in 1..x) {
                sb.append("*")
            }
        }
        result = "${cardDigits.substring(0, 4)}${sb} " +
                "${cardDigits.substring(lastIndex - 3, lastIndex + 1)}"
    }
    return result
}

/**
 * Both branches return the last four digits after spaces are removed, so "1234 5678 9012 3456"
 * gives "3456". An empty string or 20 or more digits returns "".
 */
fun getCardLastFour(cardNum: String): String {
    var result = ""
    val cardDigits = cardNum.replace(" ", "")
    if (cardDigits.isNotEmpty() && cardDigits.length == 16) {
        result = cardDigits.substring(12, 16)
    } else if (cardDigits.isNotEmpty() && cardDigits.length <= 19) {
        val lastIndex = cardDigits.lastIndex
        result = "${cardDigits.substring(lastIndex - 3, lastIndex + 1)}"

    }
    return result
}

// 解析URL字符串到UrlEntity
fun parseUrl(url: String?): UrlEntity {
    val result = UrlEntity()
    // Null or empty input returns a new UrlEntity with no field set by this function.
    if (url == null || url.isEmpty()) {
        return result
    }
    // Only the text before the first '?' and between the first and second '?' is used.
    // "a/b?x=1&y=2" gives baseUrl "a/b" and params {x=1, y=2}.
    val split = url.split("?")
    result.baseUrl = split[0]
    // Without a query part, params is left as UrlEntity sets it.
    if (split.size == 1) {
        return result
    }
    val params = split[1].split("&")
    result.params = HashMap()
    for (p in params) {
        // "x=1=2" keeps only "1" for x. A trailing "?" yields one entry with an empty key and an
        // empty value.
        val keyValue = p.split("=")
        // Values are not URL-decoded, a key without "=" gets "", and a repeated key keeps its last
        // value.
        result.params!![keyValue[0]] = keyValue.getOrElse(1) { "" }
    }
    return result
}

/**
 * Sends a GET to serverUrl(url) and parses the body as a WechatToken using WechatTokenTypeToken.
 * Both callbacks run on an OkHttp thread.
 */
fun fetchWechatToken(
    url: String,
    success: (wechatToken: WechatToken) -> Unit,
    errorAction: () -> Unit
) {
    val request: Request = Request.Builder()
        .url(serverUrl(url))
        .build()
    OkHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            errorAction.invoke()
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()
            // Malformed JSON or a failed body read is caught and reported through errorAction. A
            // response with an error status but parseable JSON still reaches success.
            try {
                val wechatToken: WechatToken = Gson().fromJson<WechatToken>(
                    body?.string(),
                    WechatTokenTypeToken().type
                )
                success.invoke(wechatToken)
            } catch (e: Exception) {
                e.printStackTrace()
                errorAction.invoke()
            }
        }
    })
}

/**
 * Shares linkUrl as a web card with a title, a thumbnail from the logo resource and a description,
 * to a single platform. No share callback is set, so the outcome is not reported.
 */
fun shareLink(activity: FragmentActivity,
              linkUrl: String,
              media:SHARE_MEDIA = SHARE_MEDIA.WEIXIN,
              logo: Int = R.mipmap.app_logo,
              shareTitle:String="邀请好友一起赚钱",
              description: String = "消费支付回馈50%，商家收款回馈30%") {
    val umImg =
        UMImage(activity, logo)
    val web = UMWeb(linkUrl)
    web.setTitle(shareTitle)
    web.setThumb(umImg)
    web.setDescription(description)
    ShareAction(activity)
        .withMedia(web)
        .setPlatform(media)
        .share()

}

// Retries every 100 ms on a new thread until the announcer is free, then announces str
@Synchronized
fun speak(context: Context, str: String) {
    if (VoiceAnnouncer.with(context).isPlaying()) {
        val thread: Thread = object : Thread() {
            override fun run() {
                super.run()
                try {
                    sleep(100)
                    speak(context, str)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    } else {
        VoiceAnnouncer.with(context).play(str, true)
    }
}

fun showToastResource(textResId: Int,
                      gravity: Int = Gravity.CENTER,
                      bgColor:Int= ColorUtils.getColor(R.color.loading_black),
                      textColor: Int = ColorUtils.getColor(R.color.white)){
    // The y offset is fixed at 100 pixels whatever the gravity. The default colours are resolved
    // again on every call.
    ToastUtils.make().setGravity(gravity, 0, 100).setBgColor(bgColor)
        .setTextColor(textColor).show(textResId)
}

fun showToast(text: String?,
              gravity: Int = Gravity.CENTER,
              bgColor: Int= ColorUtils.getColor(R.color.loading_black),
              textColor: Int = ColorUtils.getColor(R.color.white)){
    ToastUtils.make().setGravity(gravity, 0, 100).setBgColor(bgColor)
        .setTextColor(textColor).show(text)
}
