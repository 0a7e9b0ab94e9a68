/*
 * Checks under Robolectric that the launcher menu reaches every top-level screen through the
 * navigation host. The activity starts on the welcome destination. Each menu item is then clicked
 * in turn, and the test waits until the new primary fragment is resumed before it reads the
 * current destination, because navigation finishes asynchronously. The three book items all land
 * on the same book list, so a final click checks the argument that tells that list which books to
 * show.
 */
package com.obtarel.haitianbible

import androidx.navigation.fragment.NavHostFragment
import app.books.BookListFragment
import app.books.BookType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppShellTest {
    @Test
    fun everyTopLevelScreenOpensFromTheLauncherMenu() {
        assertTrue(RuntimeEnvironment.getApplication() is BibleApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerQuiz) as NavHostFragment
        assertEquals(R.id.welcomeFragment, host.navController.currentDestination!!.id)
        val screens = mapOf(
            R.id.allBooks to R.id.bookListFragment, R.id.oldTestament to R.id.bookListFragment,
            R.id.newTestament to R.id.bookListFragment, R.id.bookmarkFragment to R.id.bookmarkFragment,
            R.id.searchFragment to R.id.searchFragment, R.id.levelChooserFragment to R.id.levelChooserFragment,
            R.id.homeFragment to R.id.homeFragment, R.id.shopFragment to R.id.shopFragment,
            R.id.welcomeFragment to R.id.welcomeFragment,
        )
        // mapOf keeps insertion order, so the items are clicked in the order listed and each click
        // starts from the screen the previous one opened.
        for ((item, destination) in screens) {
            assertTrue(shadowOf(activity).clickMenuItem(item))
            waitUntil { host.childFragmentManager.primaryNavigationFragment?.isResumed == true }
            assertEquals(destination, host.navController.currentDestination!!.id)
        }
        shadowOf(activity).clickMenuItem(R.id.newTestament)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is BookListFragment }
        val books = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(BookType.NEW_TESTAMENT, books.requireArguments().getSerializable("book_type"))
    }
}
