/*
 * Pushes each non-null User into the stats screen's overview and progress cards.
 */
package app.trivia.coroutines

import com.obtarel.haitianbible.trivia.ui.screens.StatsFragment
import model.User

class StatsUserCollector(
    private val fragment: StatsFragment
) : suspend (User?) -> Unit {

    override suspend operator fun invoke(user: User?) {
        // A null user leaves both cards as they were, and binding!! throws if the view is gone.
        user?.let {
            fragment.binding!!.overviewCard.setUser(it)
            fragment.binding!!.progressCard.setUser(it)
        }
    }
}
