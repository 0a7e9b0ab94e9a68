/*
 * Reports an unusable banner size as a VungleException with reason BANNER_VIEW_INVALID_SIZE,
 * naming the offending element in the message.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class InvalidBannerSizeException(offendingElementId: String? = null) :
    VungleException(
        Sdk.SDKError.Reason.BANNER_VIEW_INVALID_SIZE,
        "Invalidate size for banner ad: $offendingElementId",
        null)
