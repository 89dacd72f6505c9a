/*
 * A posted Runnable drives the scroll: each run moves 2px and reposts itself 30ms later, about
 * 67px a second, until the end is reached without looping or the view is detached.
 */
package com.qualevik.shop.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that scrolls itself slowly once started; at its end it starts over when looping is on,
 * else it stops. Touch scrolling can be switched off.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var loopEnabled = false
    private var canTouch = true
    private var running = false

    private val step = object : Runnable {
        override fun run() {
            if (!canScrollVertically(1)) {
                if (!loopEnabled) {
                    // Cleared so a later startAutoScroll can start again.
                    running = false
                    return
                }
                // Jumps back to the first item; the next run scrolls on from the top.
                scrollToPosition(0)
            } else scrollBy(0, 2)
            postDelayed(this, 30)
        }
    }

    fun setLoopEnabled(enabled: Boolean) {
        loopEnabled = enabled
    }

    fun setCanTouch(canTouch: Boolean) {
        this.canTouch = canTouch
    }

    fun startAutoScroll() {
        if (running) return
        running = true
        postDelayed(step, 30)
    }

    override fun onDetachedFromWindow() {
        // Pending steps are removed so none runs on a detached view; scrolling stays off after
        // reattaching until startAutoScroll is called again.
        running = false
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent) = canTouch && super.onTouchEvent(e)

    override fun onInterceptTouchEvent(e: MotionEvent) = canTouch && super.onInterceptTouchEvent(e)
}
