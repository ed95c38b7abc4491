package app.click

import android.view.View

/**
 * Sets a SingleClickListener that runs block at most once per interval (ms, kept under tag 1123461123).
 */
@JvmOverloads
fun View.singleClick(interval: Long = 1000L, block: (View) -> Unit) {
    setTag(1123461123, interval)
    setOnClickListener(SingleClickListener(this, block))
}
