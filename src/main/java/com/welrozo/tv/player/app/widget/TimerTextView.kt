package com.welrozo.tv.player.app.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A "get code" button: startCountDown shows the seconds left of 60 and disables it until then. */
class TimerTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null
    private var originalText: CharSequence? = null

    fun startCountDown() {
        timer?.cancel()
        if (originalText == null) originalText = text
        isEnabled = false
        timer = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() = resetTimer()
        }.start()
    }

    /** Stops the countdown, restores the original text and enables the button. */
    fun resetTimer() {
        timer?.cancel()
        timer = null
        originalText?.let { text = it }
        originalText = null
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
