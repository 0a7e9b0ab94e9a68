/*
 * Implements one function object whose behaviour is chosen by caseIndex, so a single class serves
 * as the callback for unrelated tasks: LiveData updates, building and naming serial descriptor
 * elements, dialogs and pager setup in fragments, navigation, database wiring and shop purchases.
 * Each branch casts captured and p1 to the types it expects, so if caseIndex, the captured object
 * and the argument do not match, the branch fails with ClassCastException. Branches that only have
 * side effects return Unit, and the others return a string or whatever the delegated call returns.
 * Every index outside 0 to 20 falls through to the shop purchase branch.
 */
package app.ui.adapter

import app.bible.core.Bookmark
import app.bible.core.ChapterPageCallback
import app.bible.core.Choice
import app.bible.core.ShareClickListener
import app.bible.core.Verse
import app.bible.core.VerseOfDay
import app.calls.PendingCall
import app.coroutines.BillingLauncher
import app.database.Config
import app.database.DatabaseHolder
import app.database.DatabaseOpener
import app.descriptors.Descriptor
import app.descriptors.EnumDescriptor
import app.descriptors.SerialBuilder
import app.descriptors.SerialKinds
import app.encoding.NodeVisitor
import app.generated.ContextualDescriptor
import app.generated.PairSerializer
import app.generated.StringDescriptors
import app.handlers.Handler
import app.helpers.SerialDescriptors
import app.levels.ChapterPagerAdapter
import app.levels.LevelRepository
import app.nav.WrongAnswerCallback
import app.navstate.ObserverHolder
import app.polymorphic.DescriptorHolder
import app.reflect.TypeProjection
import app.reflect.Variance
import app.session.Session
import app.session.SessionContext
import app.sqlite.Database
import app.trivia.shop.ShopPurchaseJob
import app.trivia.ShopViewModel
import app.tree.Node
import app.util.BundleUtils
import app.util.Globals

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Typeface
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import com.obtarel.haitianbible.BookmarkFragment
import com.obtarel.haitianbible.Quiz.LevelChooserFragment
import com.obtarel.haitianbible.R
import com.obtarel.haitianbible.SearchFragment
import com.obtarel.haitianbible.VersesFragment
import com.obtarel.haitianbible.WelcomeFragment

import kotlin.jvm.internal.B_2
import kotlin.jvm.internal.Ref

// One callback type for many actions: caseIndex selects the action run on the captured object.
class ActionHandler(val captured: Any, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Always selects case 1, the session-closing branch, and the context argument is not stored.
     */
    constructor(session: Session, context: SessionContext) : this(session, 1)

    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            // Posts the list before setting status to false, so anything reacting to status
            // already finds the new list in mutableData; assigning value directly is the LiveData
            // setValue path, which must run on the main thread.
            0 -> {
                val viewModel = captured as ContentViewModel
                val result = p1 as List<*>
                viewModel.mutableData.value = result
                viewModel.mutableStatus.value = false
                Unit
            }

            // Closes the captured session with a null argument, and p1 is ignored.
            1 -> {
                (captured as Session).close(null)
                Unit
            }

            2 -> {
                val holder = captured as DescriptorHolder
                val builder = p1 as SerialBuilder
                // Element order fixes the indices, so type is element 0 and value is element 1;
                // the value's serial name puts the text returned for holder.kclass inside
                // "kotlinx.serialization.Polymorphic<...>".
                builder.element("type", StringDescriptors.descriptor)
                builder.element(
                    "value",
                    SerialDescriptors.poly(
                        "kotlinx.serialization.Polymorphic<" + (holder.kclass as kotlin.jvm.internal.e_2).f() + ">",
                        SerialKinds.open,
                        emptyArray<Descriptor>()
                    )
                )
                // Annotations are reset to an empty list only after both elements are added.
                builder.annotations = emptyList()
                Unit
            }

            3 -> {
                val descriptor = captured as EnumDescriptor
                val index = p1 as Int
                // Renders one element as "name: serialName", for example index 1 with name "b"
                // gives "b: " followed by that element's serial name; the index must be valid for
                // both names and descriptors.
                descriptor.names[index] + ": " + descriptor.descriptors[index].serialName()
            }

            4 -> {
                // Only clears the builder's annotations; captured is not used in this branch.
                val builder = p1 as SerialBuilder
                builder.annotations = emptyList()
                Unit
            }

            5 -> {
                val descriptor = captured as ContextualDescriptor
                val index = p1 as Int
                // Uses the same "name: serialName" format as case 3, read through the contextual
                // descriptor's element accessors.
                descriptor.elementNames[index] + ": " +
                        descriptor.getElementDescriptor(index).serialName()
            }

            6 -> {
                val serializer = captured as PairSerializer
                val builder = p1 as SerialBuilder
                // Elements are added in the order first, second, third, which gives them indices
                // 0, 1 and 2.
                builder.element("first", serializer.first.descriptor)
                builder.element("second", serializer.second.descriptor)
                builder.element("third", serializer.third.descriptor)
                Unit
            }

            7 -> {
                val visitor = captured as NodeVisitor
                val node = p1 as Node
                // Visits the node under the visitor's first name; if names is empty, first()
                // throws NoSuchElementException.
                visitor.visit(node, visitor.names.first() as String)
                Unit
            }

            8 -> {
                val nodeRef = captured as Ref.ObjectRef<Node>
                // Stores the node in the shared reference, so any code holding the same Ref can
                // read it after this callback runs.
                nodeRef.element = p1 as Node
                Unit
            }

            9 -> {
                val collection = captured as AbstractCollection<*>
                // The identity check prints a placeholder when the collection contains itself,
                // which stops toString from recursing without end.
                if (p1 === collection) "(this Collection)" else p1.toString()
            }

            10 -> {
                val fragment = captured as BookmarkFragment
                val verse = p1 as Verse
                val context = fragment.context
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Delete from Favourites")
                builder.setMessage("Do you want to delete this from favourites?")
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                // The yes button gets a confirm listener that carries this verse and case 1, and
                // NO gets a cancel listener with case 2.
                builder.setPositiveButton(
                    "yes",
                    DeleteConfirmListener(1, fragment, verse)
                )
                builder.setNegativeButton(
                    "NO",
                    DeleteCancelListener(fragment, 2)
                )
                val alert: Dialog = builder.create()
                alert.show()
                Unit
            }

            11 -> {
                val fragment = captured as SearchFragment
                val bookmark = p1 as Bookmark
                val context = fragment.context
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.delete_bookmark_dialog_title)
                builder.setMessage(R.string.delete_book_mark_dialog_message)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                // Builds the same dialog as case 10, but with string resources, the bookmark, and
                // listener cases 2 and 3.
                builder.setPositiveButton(
                    R.string.yes,
                    DeleteConfirmListener(2, fragment, bookmark)
                )
                builder.setNegativeButton(
                    R.string.no,
                    DeleteCancelListener(fragment, 3)
                )
                val alert: Dialog = builder.create()
                alert.show()
                Unit
            }

            12 -> {
                val fragment = captured as VersesFragment
                val chapters = p1 as List<*>
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the chapters arrive.
                val context = fragment.requireContext()
                val bookNumber = fragment.bookNumber
                val viewModel = fragment.viewModel
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val selection = fragment.selection
                val pagerAdapter = ChapterPagerAdapter(
                    context,
                    bookNumber,
                    chapters,
                    fragment,
                    viewModel,
                    viewLifecycleOwner,
                    selection,
                    fragment.chapterNumber,
                    LevelRepository.selectedVerse
                )
                fragment.viewPager.adapter = pagerAdapter
                // Chapters are numbered from 1 and pages from 0, so chapter 3 opens page 2.
                fragment.viewPager.currentItem = fragment.chapterNumber - 1
                // The page change callback gets the same chapters list that the adapter was built
                // from.
                fragment.viewPager.registerOnPageChangeCallback(ChapterPageCallback(fragment, chapters))
                Unit
            }

            13 -> {
                val fragment = captured as WelcomeFragment
                val content = p1 as Triple<*, *, *>
                val inspiration = content.first as String
                val prayer = content.second as String
                val verses = content.third as List<*>
                Log.d("DailyVerse", " Inspiration = ${inspiration}")
                Log.d("DailyVerse", " Prayer = ${prayer}")
                // Every entry writes to the same views, so after the loop only the last verse is
                // shown; an empty list leaves the views and buttons as they were.
                verses.forEach {
                    val verseOfDay = it as VerseOfDay
                    val book = verseOfDay.book
                    val ref = verseOfDay.reference
                    val verse = verseOfDay.verse
                    // The share and copy text includes the reference, while the verse view leaves
                    // it out because referenceText shows it separately.
                    val text = "${book} \n\n ${verse} \n\n ${ref}"

                    (fragment.binding!!.verseText as TextView).text = "${verseOfDay.book} \n\n ${verse}" // book and verse
                    (fragment.binding!!.inspirationText as TextView).text = inspiration
                    (fragment.binding!!.prayerText as TextView).text = prayer
                    (fragment.binding!!.verseText as TextView).typeface = Typeface.createFromAsset(
                        fragment.requireContext().assets,
                        "fonts/CarterOne-Regular.ttf"
                    )
                    (fragment.binding!!.referenceText as TextView).text = ref
                    (fragment.binding!!.shareButton as Button).setOnClickListener(
                        ShareClickListener(fragment, text, 0)
                    )
                    (fragment.binding!!.copyButton as Button).setOnClickListener(
                        ShareClickListener(fragment, text, 1)
                    )
                }
                Unit
            }

            14 -> {
                val fragment = captured as LevelChooserFragment
                val option = p1 as Choice
                // Attaches the activity and records the chosen level name in Globals before
                // navigating; the navigation bundle is empty, so no arguments travel with it.
                LevelRepository.attach(fragment.requireActivity())
                Globals.selectedLevel = option.name
                val bundle = BundleUtils.bundleOf(*emptyArray<Pair<String, Any?>>())
                SerialDescriptors.navController(fragment).navigate(
                    R.id.action_levelChooserFragment_to_quiz_fragment,
                    bundle
                )
                Unit
            }

            15 -> {
                val holder = captured as ObserverHolder
                val entry = p1 as WrongAnswerCallback
                androidx.core.view.l_2(2, holder, entry)
            }

            16 -> {
                val argument = p1 as TypeProjection
                val variance = argument.variance
                val type = argument.type
                // A null variance means a star projection and prints "*"; otherwise the type's
                // text gets its variance prefix, for example OUT over a type printing as String
                // gives "out String".
                if (variance == null) {
                    "*"
                } else {
                    val typeText = (type as? B_2)?.d(true) ?: type.toString()
                    when (variance) {
                        Variance.INVARIANT -> typeText
                        Variance.IN -> "in $typeText"
                        Variance.OUT -> "out $typeText"
                    }
                }
            }

            // Runs the pending call and returns its result, and p1 is ignored.
            17 -> {
                (captured as PendingCall).call()
            }

            18 -> {
                val holder = captured as DatabaseHolder
                // Stores the opened database on the holder, and p1 must be a Database.
                holder.database = p1 as Database
                Unit
            }

            19 -> {
                val opener = captured as DatabaseOpener
                val config = p1 as Config
                // Returns the helper that the opener creates from this config.
                opener.createHelper(config)
            }

            // Passes the integer argument to the handler and returns the handler's result.
            20 -> {
                (captured as Handler).handle(p1 as Int)
            }

            else -> {
                // Every other index, negatives and anything above 20 included, starts a purchase
                // of product index in viewModelScope, so the job is cancelled when the view model
                // is cleared.
                val viewModel = captured as ShopViewModel
                val index = p1 as Int
                BillingLauncher.launch(
                    viewModel.viewModelScope,
                    null,
                    null,
                    ShopPurchaseJob(viewModel, index, null),
                    3
                )
                Unit
            }
        }
}
