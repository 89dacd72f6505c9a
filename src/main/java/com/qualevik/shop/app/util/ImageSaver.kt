/*
 * Captures a view's pixels into a bitmap and writes images into the shared MediaStore gallery,
 * either from a bitmap or by downloading them from a URL. Capture reports through a callback: on
 * API 26 and above PixelCopy delivers it on the main thread, and on older versions the view's
 * drawing cache delivers it synchronously. Saving first inserts a MediaStore row and then streams
 * bytes into it.
 */
package com.qualevik.shop.app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.PixelCopy
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

object ImageSaver {

    fun captureView(window: Window, view: View, callBack: (bitmap: Bitmap?, success: Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The view must already be laid out, because createBitmap throws on a zero width or
            // height.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888, true)
            pixelCopy(window, view, bitmap, PixelCopy.OnPixelCopyFinishedListener { copyResult ->
                onPixelCopyResult(callBack, bitmap, copyResult)
            })
        } else {
            view.isDrawingCacheEnabled = true
            view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            val cache = view.drawingCache
            // Copies the cache so that the returned bitmap stays valid after the cache is
            // destroyed on the next lines.
            val bitmap = if (cache.isRecycled) null else Bitmap.createBitmap(cache)
            view.destroyDrawingCache()
            view.isDrawingCacheEnabled = false
            callBack(bitmap, bitmap != null)
        }
    }

    private fun onPixelCopyResult(callBack: (bitmap: Bitmap?, success: Boolean) -> Unit, bitmap: Bitmap, copyResult: Int) {
        // Any result other than SUCCESS drops the bitmap and reports failure.
        if (copyResult == PixelCopy.SUCCESS) {
            callBack(bitmap, true)
        } else {
            callBack(null, false)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun pixelCopy(window: Window, view: View, dest: Bitmap, listener: PixelCopy.OnPixelCopyFinishedListener) {
        val location = IntArray(2)
        // PixelCopy reads the window surface, so the view's bounds are turned into window
        // coordinates. For example, a 200x100 view at (10, 50) gives Rect(10, 50, 210, 150).
        view.getLocationInWindow(location)
        val rect = Rect(
            location[0], location[1], location[0] + view.width,
            location[1] + view.height
        )
        // The main-looper handler makes the listener, and therefore the callback, run on the main
        // thread.
        PixelCopy.request(window, rect, dest, listener, Handler(Looper.getMainLooper()))
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A null URI means the row could not be created, so the save reports false.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
                ?: return false
            // Writes a JPEG at quality 100; a null output stream returns false.
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return false
            return true
        } else {
            // Before API 29, the older MediaStore helper inserts the row and writes the bitmap in
            // one call.
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "title", "desc")
            return true
        }
    }

    @Throws(IOException::class)
    fun saveImageFromUrl(context: Context, url: String): Boolean {
        // Opens a network connection on the calling thread, so it must not be called on the main
        // thread. A failed download deletes the row it was to fill.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            ?: return false
        // saved stays false on a null stream, a failed download or an escaping exception, so the
        // finally block removes the empty row while any exception still propagates.
        var saved = false
        try {
            saved = context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                downloadToStream(url, outputStream)
            } ?: false
        } finally {
            if (!saved) context.contentResolver.delete(uri, null, null)
        }
        return saved
    }


    @Throws(IOException::class)
    private fun downloadToStream(url: String, os: OutputStream): Boolean {
        val urlConnection = URL(url).openConnection() as HttpURLConnection
        urlConnection.requestMethod = "GET"
        urlConnection.connectTimeout = 5000
        // Only HTTP 200 copies the body; any other status returns false, which makes the caller
        // delete the row.
        if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
            urlConnection.inputStream.use { iRead ->
                val readerByte = ByteArray(2048)
                // Copies in 2 KB chunks until read returns -1 at the end of the stream, then
                // flushes so that all bytes reach the MediaStore stream before it is closed.
                while (true) {
                    val len = iRead.read(readerByte)
                    if (len == -1) {
                        break
                    }
                    os.write(readerByte, 0, len)
                }
                os.flush()
                return true
            }
        }
        urlConnection.disconnect()
        return false
    }
}
