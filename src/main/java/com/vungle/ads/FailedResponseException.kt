/*
 * Reports an unsuccessful API response as a VungleException with reason API_FAILED_STATUS_CODE and
 * no cause.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

class FailedResponseException(offendingElementId: String? = null) :
    VungleException(
        Sdk.SDKError.Reason.API_FAILED_STATUS_CODE,
        "Failed to get a successful response: $offendingElementId",
        null)
