/*
 * Holds one flat set of settings values (numbers, flags, texts, lists, a map and nested setting
 * groups) in a single Kotlin data class, so the whole set can be passed around and stored through
 * Java serialization as one object. Most properties are read-only once built. The var properties
 * can be reassigned later by any code holding the instance, so readers may see values that differ
 * from those given at construction.
 */
package com.braratra.project.online.config.model

import java.io.Serializable

/**
 * Parameters with defaults sit between required ones, so a caller that wants a default must use
 * named arguments rather than positional ones. As a data class, equals, hashCode and copy cover
 * every constructor property, including the vars, so reassigning one changes the hash of an
 * instance already held in a hash-based collection. Java serialization writes every property, so
 * the list and map elements and the nested setting types must also be Serializable, or writing
 * fails with NotSerializableException.
 */
data class ConfigData(
    val adMobSwitch: List<AdMobSwitch>,
    val availableNum: Int,
    val newPullMsgIntervalSec: Int,
    val specialProductLimitSeconds: Long,
    val rateButtonBundleId: String,
    val terms: String,
    val autoNextSeconds: Int,
    val coinsWhenLogin: Int,
    val fetchIntervals: Int,
    val rateUsAfterNHours: Long,            //可控制应用评分弹窗显示的频率
    val rateUsAfterSlideNum: Int,           //可控制应用评分弹窗显示的频率
    val showStopConnectSeconds: Int,        //秒 ，视频接通后多长时间展示挂断
    val coinsList: String,
    val needUpdate: Boolean,
    val coinsGetIntervalHours: Int,
    val girlOpenMomentsNum: Int,
    val girlsChangeCost: Int,
    val rateButtonShow: Boolean,
    val clickToProfileInShow: Boolean,
    val getPermissionWhenInit: Boolean,
    val maxLikeTimesPerDay: Int,
    val pullMsgInterval: String,
    val vipExpireTime: Long,
    val countForAd: Int,
    val pullMsgDetailInterval: Int,
    val lockVideoMsgFreeSeconds: Int,
    val costConfig: CostConfig,
    val videoCallChangeCost: Int,
    val videoCallWindowSeconds: Int,
    val appMessageShowSeconds: Int,
    val videoCallFreeSeconds: Int,
    val roomIdIntervalSec: Int,
    val limitVideoPlaySeconds: Int,
    val zegoRoomId: String,
    val chatGirlCallFreeSeconds: Int,
    val coinsPerVideoCall: Int,
    val chatProducts: ChatProducts,
    val countForSpecial: Int,
    val videoCallLimitSeconds: Int,
    val videoCallPullInterval: Int = 3,
    val indexTabList: List<String>,
    val switchOn: Boolean,
    val showAppMsgWhenMatch: Boolean,
    val showBuyButtonDesc: Boolean,
    val payAlertWindowList: List<String>,
    val girlAreaList: List<String>,
    val matchTabList: List<String>,
    val chatListWhenVideoCall: List<String>,
    val closeCountForSpecial: Int,
    val videoChatFreeTimes: Int,
    val pullMatchInterval: Int,
    val messageLoadMinutes: Int,
    val pullCoinsUserMatchInterval: Int,
    val showAppMsgSeconds: Int,
    val payButtonShowRedSwitch: Boolean,
    val ifSendFailed: Boolean,
    val showTabList: ArrayList<String>,
    val activeChatMsgList: List<String>,
    val showPayZegoWindow: Boolean,
    val showPayZegoWindowCoins: Int = 600,
    val delayVideoCallCoinsSeconds: Int = 3,
    val giftStartShowSec: Int = 30,
    val giftStartShowDesc: String,
    var chatRankListShowSwitch: Boolean? = null,
    var callFailedDesc: String? = null,      //视频接通失败后展示的文案
    val femaleShowVerifySec: Int = 3600,
    val needVipOfVcHistory: Boolean = false,
    val showSignWindow: Boolean = false,
    val showSignEntrance: Boolean = false,
    var rankTabTypeList: List<String>? = null,
    var shenceHost: String? = null,
    var tk: String? = null,
    val showLoginBtn: Boolean? = null,
    val lovePriviledgeList: Map<String, ArrayList<String>>? = null,
    var rankTypeList: ArrayList<String>? = null,
    var hurryRechargeTips: String? = null,
    var sensitiveWordList: ArrayList<String>? = null,
    var managerDownloadUrl: String? = null,
    var statusFeedPhotoDesc: String? = null,
    var lastLoginType: String? = null,
    var hasLogin: Boolean? = null,
    var showLoginStartPage: Boolean? = null,
    var maxPriceShowLen: Int? = null,// 商品前端限制显示账单的总金额长度 int
    var adTimingSwitch: List<AdTimingSwitch>
) : Serializable
