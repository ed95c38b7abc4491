package com.braratra.project.online.config

import com.braratra.project.online.config.model.ConfigModel

/**
 * The last config fetched from the backend; null until one arrives.
 */
object Config {
    @JvmField
    @Volatile
    var model: ConfigModel? = null
}
