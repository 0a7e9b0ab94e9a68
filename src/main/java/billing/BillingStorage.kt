package billing

import android.content.Context
import android.content.SharedPreferences
import app.books.ProviderSwitch

/** The purchase tokens already delivered, in "billing_prefs". */
class BillingStorage(val context: Context) {
    @Suppress("UNCHECKED_CAST")
    val prefs: SharedPreferences by lazy(ProviderSwitch(this, 21) as () -> SharedPreferences)

    /** Remembers token; false when it was remembered before. */
    @Synchronized
    fun remember(token: String): Boolean {
        if (prefs.getBoolean(token, false)) return false
        prefs.edit().putBoolean(token, true).apply()
        return true
    }
}
