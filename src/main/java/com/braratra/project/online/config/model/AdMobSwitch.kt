/*
 * Holds one ad slot's settings as a Serializable record: a show flag, placements, counts and type.
 */
package com.braratra.project.online.config.model

import java.io.Serializable

data class AdMobSwitch(
    val adNum: Int,
    val app: String,
    val id: Int,
    val ifShow: Boolean,
    val placements: List<String>,
    val platform: String,
    val times: Int,
    val type: String
): Serializable
