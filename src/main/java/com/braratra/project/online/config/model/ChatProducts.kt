/*
 * Groups purchasable SkuModel entries into coin, VIP and subscription-VIP lists.
 */
package com.braratra.project.online.config.model

import java.io.Serializable

data class ChatProducts(
    val Coins: List<SkuModel>,
    val VIP: List<SkuModel>,
    val SUB_VIP: List<SkuModel>
): Serializable
