package com.obtarel.haitianbible

/** A row of daily_verses; day is "MM-dd". */
data class DailyVerses(val id: Int, val day: String, val reference: String, val verse: String, val inspiration: String, val prayer: String)
