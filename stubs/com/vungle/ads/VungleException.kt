// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk

open class VungleException(val reason: Sdk.SDKError.Reason, message: String, cause: Throwable?) :
    Exception(message, cause)
