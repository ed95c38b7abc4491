package com.braratra.project.online.config.model

import java.io.Serializable

/**
 * 商品信息
 *
 * id:商品sku id
 * title：商品标题
 * num：对应币num
 * desc：描述
 * discount：折扣
 * mostHot：是否置顶
 * imageUrl:角标
 * price：商品金额
 * oriPrice：商品原始金额
 * lubiPrice;商品金额对应币
 * oriLubiPrice:商品原始币
 * ifDefault:是否默认选择项
 * ifSubScribe:是否订阅项
 * ifSpecial:是否特价项
 * type：商品类型
 * extraCoins：额外布鲁币
 * expireTime：失效时间
 * goodsId:商品id
 * createTime:创建时间
 * updateTime：修改时间
 */
data class SkuModel(
    val bestOffer: Boolean,
    val createTime: Long,
    val desc: String,
    val discount: Int,
    val realDiscount: Int,
    val goodsId: String,
    val id: Int,
    val imageUrl: String,
    val mostHot: Boolean,
    val num: Int,
    val price: Double,
    val oriPrice: Double,
    val lubiPrice: Double,
    val oriLubiPrice: Double,
    var gpPrice: String? = null,
    val status: String,
    val title: String,
    val type: String,
    val updateTime: Long,
    val ifDefault: Boolean,
    val ifSubScribe: Boolean,
    val extraCoins: Int,
    var ifSpecial: Boolean,
    var expireTime: Long,
    val ppExtraCoins: Int

) : Serializable
