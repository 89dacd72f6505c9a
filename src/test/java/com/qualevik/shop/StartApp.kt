/*
 * Prints and draws the first screen the app shows after launch, for a look without a device. It
 * waits until the main pager has a page and no spinner shows, so the first lists have loaded, then
 * lists the visible texts and renders the decor view into a PNG. NATIVE graphics mode makes
 * Robolectric draw real pixels, and the qualifiers fix the screen at 360 by 640 dp at xxhdpi,
 * three pixels per dp.
 */
package com.qualevik.shop

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the app as Android starts it (App, then MainActivity) against the stand-in
 * server; prints the texts of the screen it shows and draws it to target/start.png.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        println("Stand-in server: ${server.url}")
        launch()
        waitUntil { page != null && !busy() }
        println("Screen: ${screen.javaClass.simpleName}, page ${page?.javaClass?.simpleName}")
        texts().forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        // The quality argument has no effect on PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
    }
}
