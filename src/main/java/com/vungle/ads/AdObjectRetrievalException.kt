/*
 * Reports a failed ad object lookup as a VungleException with reason AD_NOT_LOADED; a null id
 * shows as "null" in the message.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class AdObjectRetrievalException @JvmOverloads constructor(
    offendingElementId: String? = null,
) :
    VungleException(
        Sdk.SDKError.Reason.AD_NOT_LOADED,
        "Failed to retrieve the ad object: $offendingElementId",
        null)
