/*
 * Reports a rejected placement as a VungleException with reason INVALID_PLACEMENT_ID; unlike its
 * siblings, the id is required.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class InvalidPlacementException(placementId: String) :
    VungleException(
        Sdk.SDKError.Reason.INVALID_PLACEMENT_ID,
        "Placement '$placementId' is invalid",
        null)
