package com.braratra.project.online.config.model

import java.io.Serializable

/**
 * Serializable with no serialVersionUID, so adding, removing or retyping a field changes the
 * computed UID and earlier serialized copies fail to deserialize; new fields must be serializable
 * too.
 */
data class CostConfig(
    val adNum: Int,
    val matchFreeTimes: Int, // match 免费次数
    val coinsFilterVideoCall: Int, // 每次使用 filter 视频通话 的消耗金币
    val coinsPerVideoCall: Int, // 每次视频通话 的消耗金币
    val coinsPerHistory: Int, // 每次查看历史聊天消息 的消耗金币
    val maxLikeTimesPerDay: Int, // 每日 like 最大次数
    val chatFreeTimes: Int, // 聊天 免费次数
    val spinFreeTimes: Int, // spin 免费次数
    val coinsPerSpin: Int, // 每次 spin 的消耗金币
    val coinsPerAd: Int, // 每次 ad 兑换的金币
    val coinsPerRate: Int, // 每次 rate 兑换的金币
    val coinsPerUnLock: Int, // 每次 unlock 使用的金币
    val coinsPerChat: Int, // 聊天，支付的金币
    val coinsPerWhatsapp: Int, // 获取 whatsapp 时 支付的金币
    val maxHelloMsgPerDay: Int,
    val maxFreeVideoCall: Int,
    val maxFreeTimesPerChat: Int,
    val maxFreeTimesPerCGChat: Int,
    val maxFreeTimesPerRealChat: Int
) : Serializable
