package app.util

import android.content.Context

/**
 * The application context, published by App.attachBaseContext for code that has no context of its own.
 */
object AppContextHolder {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun getContext(): Context = context!!
}
