/*
 * Holds the same ad settings as AdMobSwitch as a Serializable record, plus a clickAreaType string.
 */
package com.braratra.project.online.config.model

import java.io.Serializable

data class AdTimingSwitch(

    val adNum: Int,

    val app: String,

    val id: Int,

    val ifShow: Boolean,

    val placements: List<String>,

    val platform: String,

    val times: Int,

    val type: String,

    val clickAreaType: String
): Serializable
