package app.trivia.coroutines

/** The icon of an achievement; loadStatsProgress maps each key to its drawable. */
enum class AchievementKey { ICON_1, ICON_2, ICON_3, ICON_4, ICON_5, ICON_6, ICON_7, ICON_8, ICON_9, ICON_10, ICON_11 }

/** One entry of MainViewModel.purchasesFlow; progress is the note a locked card shows. */
data class AchievementItem(
    val title: String,
    val icon: AchievementKey,
    val description: String,
    val unlocked: Boolean,
    val progress: String?
)
