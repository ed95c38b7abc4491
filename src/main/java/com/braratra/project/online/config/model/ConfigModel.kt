/*
 * Wraps a ConfigData payload with code, msg and url; categories starts as null and can be
 * reassigned.
 */
package com.braratra.project.online.config.model

import java.io.Serializable

data class ConfigModel(
    val data: ConfigData,
    val code: Int,
    val msg: String,
    val url: String,
    var categories: ArrayList<GameCategory>? = null
): Serializable
