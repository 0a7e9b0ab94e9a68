/*
 * Runs the app in one activity whose NavHostFragment in fragmentContainerQuiz holds the navigation
 * graph. A destination listener keeps the title in step with the current screen. The options menu
 * either opens the book list with a BookType argument or navigates straight to a destination by
 * the menu item's id.
 */
package com.obtarel.haitianbible

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.books.BookType

/** Hosts every screen in one navigation graph; the options menu opens the top-level screens. */
class MainActivity : AppCompatActivity() {
    /**
     * Looked up on every use rather than kept, so it always comes from the fragment the manager
     * holds now.
     */
    private val navController
        get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerQuiz) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Each screen's label is the title; the screens that show a book or a chapter set their own.
        navController.addOnDestinationChangedListener { _, destination, _ -> title = destination.label ?: getString(R.string.app_name) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            R.id.allBooks -> navController.navigate(R.id.bookListFragment, bundleOf("book_type" to BookType.ALL_BOOKS))
            R.id.oldTestament -> navController.navigate(R.id.bookListFragment, bundleOf("book_type" to BookType.OLD_TESTAMENT))
            R.id.newTestament -> navController.navigate(R.id.bookListFragment, bundleOf("book_type" to BookType.NEW_TESTAMENT))
            // These menu ids are also destination ids, so the item id goes straight to navigate.
            R.id.welcomeFragment, R.id.bookmarkFragment, R.id.searchFragment, R.id.levelChooserFragment,
            R.id.homeFragment, R.id.shopFragment -> navController.navigate(item.itemId)
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item returns true, so the menu event stops here.
        return true
    }
}
