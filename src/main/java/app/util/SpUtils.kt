package app.util

import android.content.SharedPreferences

/**
 * One SharedPreferences file by name; spUtilsMap shares the instances by that name.
 */
class SpUtils(name: String, mode: Int) {
    @JvmField
    val sp: SharedPreferences? = AppContextHolder.getContext().getSharedPreferences(name, mode)

    companion object {
        @JvmField
        val spUtilsMap = HashMap<String, SpUtils>()
    }
}
