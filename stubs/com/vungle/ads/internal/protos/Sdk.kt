// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package com.vungle.ads.internal.protos

class Sdk {
    class SDKError {
        enum class Reason { AD_NOT_LOADED, API_FAILED_STATUS_CODE, BANNER_VIEW_INVALID_SIZE, INVALID_PLACEMENT_ID }
    }
}
