/*
 * Launches MainActivity under Robolectric with native graphics, draws its whole window into
 * target/start.png and prints every visible text that isn't blank. It waits up to 5000 for the
 * daily verse to be filled, but runCatching swallows a timeout, so the window is drawn and printed
 * either way.
 */
package com.obtarel.haitianbible

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start: launches the app under Robolectric, draws its window into a PNG and prints the texts on screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    /**
     * Collects texts depth-first in child order; a TextView counts only when its text isn't blank
     * and isShown holds, which also needs its ancestors to be visible.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && view.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        runCatching { waitUntil(5000) { activity.findViewById<TextView>(R.id.verseText).text.isNotEmpty() } }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Window drawn into ${file.absolutePath}")
        texts(root).forEach { println("  $it") }
    }
}
