/*
 * Groups status bar styling with a lazily created default SharedPreferences handle.
 * setStatusBarColor2 darkens the color through blendColor, paints the status bar with it, and
 * makes ViewGroup children of the content view fit system windows. setDarkStatusBar tries two
 * vendor reflective flags, ignoring failures, then applies the platform light-status-bar flag on
 * API 23+. The preference helpers go through getPreferences, which reads AppContextHolder's
 * context on first call.
 */
package app.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * 调整状态栏颜色
 */
object StatusBarUtils {
    /**
     * 将状态栏的背景颜色与标题栏的背景颜色保持一致
     *
     * @param activity
     * @param statusColor 标题栏（toolbar）的背景颜色
     * @param alpha       对颜色的加深程度，0~255，0表示不加深
     */
    @JvmStatic
    fun setStatusBarColor2(activity: Activity, statusColor: Int, alpha: Int) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = blendColor(statusColor, alpha)
        // 内容预留状态栏
        val content = activity.findViewById<View>(android.R.id.content)
        val count = (content as ViewGroup).childCount
        for (i in 0 until count) {
            val child = content.getChildAt(i)
            // Only ViewGroup children get fitsSystemWindows and clipToPadding, so their content is
            // padded below the status bar.
            if (child !is ViewGroup) {
                continue
            }
            child.setFitsSystemWindows(true)
            child.setClipToPadding(true)
        }
    }

    /**
     * 按比例加深颜色，结果始终不透明
     *
     * @param color 颜色值
     * @param alpha 对color的加深程度[0,255]
     */
    @JvmStatic
    fun blendColor(color: Int, alpha: Int): Int {
        // Alpha 0 returns the color unchanged, keeping its own alpha byte, unlike the
        // always-opaque result below.
        if (alpha == 0) return color
        // Example: 0xFF336699 with alpha 51 gives factor 0.8, so r = 51*0.8+0.5 → 41, g =
        // 102*0.8+0.5 → 82, b = 153*0.8+0.5 → 122, returned as 0xFF29527A.
        val bottomImageAlpha = 1 - alpha / 255.0f
        var r = ((color shr 16 and 0xff) * bottomImageAlpha + 0.5).toInt()
        var g = ((color shr 8 and 0xff) * bottomImageAlpha + 0.5).toInt()
        var b = ((color and 0xff) * bottomImageAlpha + 0.5).toInt()
        return b or (r shl 16) or 0xff000000.toInt() or (g shl 8)
    }

    /**
     * 设置深色的状态栏
     *
     * 依次尝试小米、魅族的方式，Android 6.0 (API 23) 以上再通过系统 API 设置深色状态栏
     */
    @JvmStatic
    @TargetApi(Build.VERSION_CODES.M)
    fun setDarkStatusBar(activity: Activity) {
        // 小米设置状态栏字体颜色
        val cls: Class<*> = activity.window.javaClass
        try {
            // Each reflective lookup throws when its class, field or method is absent, and the
            // empty catch lets the next approach run.
            val clz: Class<*> = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = clz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag = field.getInt(clz)
            val getExtraFlagsMethod: Method = cls.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            getExtraFlagsMethod.invoke(activity.window, darkModeFlag, darkModeFlag)
        } catch (e: java.lang.Exception) {
        }

        // 魅族设置状态栏字体颜色
        try {
            val lp = activity.window.attributes
            val darkFlag: Field = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags: Field = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.setAccessible(true)
            meizuFlags.setAccessible(true)
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            // ORs the dark-icon bit into the existing flags so the other bits are kept, then
            // reassigns the attributes so the window applies them.
            value = value or bit
            meizuFlags.setInt(lp, value)
            activity.window.attributes = lp
        } catch (e: java.lang.Exception) {
        }
        // android6.0后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This replaces every other system UI visibility flag, so content is also laid out
            // under the status bar.
            activity.window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    @JvmField
    var preferences: SharedPreferences? = null

    /**
     * 获取SharedPreference
     */
    @Synchronized
    fun getPreferences(): SharedPreferences? {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getContext())
        }
        return preferences
    }

    /**
     * 根据key和value保存String值
     * @param key
     * @param value
     */
    @SuppressLint("CommitPrefEdits")
    fun putString(key: String?, value: String?) {
        val preferences: SharedPreferences = getPreferences()!!
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * 根据key和默认值获取boolean值
     * @param key
     * @param defaultValue
     * @return
     */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return try {
            // The value is read as a string, so the default is passed as text and parsed back, and
            // any exception, such as a non-string value under the key, yields defaultValue.
            val value: String = java.lang.Boolean.toString(defaultValue)
            val preferences: SharedPreferences = getPreferences()!!
            java.lang.Boolean.parseBoolean(preferences.getString(key, value))
        } catch (e: Exception) {
            defaultValue
        }
    }
}
