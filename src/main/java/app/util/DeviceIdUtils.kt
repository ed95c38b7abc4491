/*
 * Builds a device identifier once, when the object is first used, and caches it in default
 * preferences under "SDfw". On a cache miss it takes ANDROID_ID, or a dashless random UUID when
 * that is null or empty. It prefixes the package name and MD5-hashes the result into 32 hex
 * characters. The value is then saved both under that key and in the "spUtils" store under
 * USER_ORIGIN_UDID.
 */
package app.util

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * 设备id工具
 *
 */
object DeviceIdUtils {
    
    lateinit var deviceId: String

    init {
        // An empty result, which is the default when the key is absent, is the only case that
        // triggers the rebuild below.
        deviceId = "${StatusBarUtils.getPreferences()!!.getString("SDfw", "")}"
        if (TextUtils.isEmpty(deviceId)) {
            val context: Context = AppContextHolder.getContext()
            val tm: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            var id: String? = null

            //通过 ANDROID_ID 获取
            if (TextUtils.isEmpty(id)) id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            //获取不到时使用随机 UUID
            if (id == null || id.isEmpty()) id = UUID.randomUUID().toString().replace("-", "")
            try {
                var str:String? = "${context.packageName}${id}";
                if(str != null) {
                    val digest: MessageDigest
                    digest = try {
                        MessageDigest.getInstance("MD5")  //指定摘要算法MD5
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e.message)
                    }
                    digest.update(str.toByteArray(Charsets.UTF_8)) //更新要被摘要的字节
                    val digBytes = digest.digest() //16位长度
                    // %032x left-pads with zeros, so a digest with leading zero bytes still gives
                    // 32 characters, and BigInteger(1, …) reads the bytes as positive.
                    str = String.format("%032x", BigInteger(1, digBytes)) //32位十六进制
                }
                id = str
                StatusBarUtils.putString("SDfw", id)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            deviceId = "${id}"

            // If the derived id equals this fixed digest, it is replaced by the MD5 of a fresh
            // random UUID, or by the current time in milliseconds if hashing throws.
            if(deviceId == "0f607264fc6318a92b9e13c65db7cd3c") {
                val str: String = UUID.randomUUID().toString().replace("-", "");
                deviceId = try {
                    val digest: MessageDigest
                    digest = try {
                        MessageDigest.getInstance("MD5")  //指定摘要算法MD5
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e.message)
                    }
                    digest.update(str.toByteArray(Charsets.UTF_8)) //更新要被摘要的字节
                    val digBytes = digest.digest() //16位长度
                    String.format("%032x", BigInteger(1, digBytes)) //32位十六进制
                } catch (e: Exception) {
                    e.printStackTrace()
                    (System.currentTimeMillis()).toString()
                }
            }

            //存储获取的设备唯一标识
            val spUtilsMap = SpUtils.spUtilsMap
            // Creates and registers the "spUtils" store on first use, so later lookups in the
            // shared map reuse that instance.
            var spUtils = spUtilsMap["spUtils"]
            if (spUtils == null) {
                spUtils = SpUtils("spUtils", 0)
                spUtilsMap["spUtils"] = spUtils
            }
            spUtils.sp!!.edit().putString("USER_ORIGIN_UDID", deviceId).apply()
            StatusBarUtils.putString("SDfw", deviceId)
        }
    }
}
