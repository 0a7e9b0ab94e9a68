package app.books

import M5.l_2
import O5.Z_2
import O5.c0_2
import T0.I_2
import U0.q_2
import android.app.job.JobScheduler
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.activity.m_2
import androidx.lifecycle.i_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.u_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.y0_2
import androidx.navigation.fragment.NavHostFragment
import billing.BillingManager
import billing.BillingStorage
import com.android.billingclient.api.BillingClient
import com.obtarel.haitianbible.BibleApplication
import com.obtarel.haitianbible.BookmarkFragment
import com.obtarel.haitianbible.Quiz.LevelChooserFragment
import com.obtarel.haitianbible.Quiz.ScoreFragment
import com.obtarel.haitianbible.SearchFragment
import com.obtarel.haitianbible.VersesFragment
import i0.A_2
import i0.B_2
import java.io.File
import java.util.HashSet
import java.util.concurrent.Callable
import kotlin.jvm.internal.z_2
import v5.n_2
import viewmodel.BibleViewModelFactory

// One class for many small initializers and deferred tasks; `kind` picks which one runs.
class ProviderSwitch(@JvmField val arg: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = arg as BookListFragment
                // requireContext throws while the fragment is detached.
                val repository = (fragment.requireContext().applicationContext as BibleApplication).repository
                BookListViewModelFactory(repository, 0)
            }
            1 -> {
                val owner = arg as C0.g_2
                owner.lifecycle.a(C0.b_2(owner, 0))
                Unit
            }
            2 -> {
                val util = arg as G0.i_2
                val databaseName = util.o
                // The file goes under noBackupFilesDir only when a name is set and q is true. A
                // null name is passed as is, which SQLiteOpenHelper treats as an in-memory
                // database.
                val helper: SQLiteOpenHelper = if (databaseName != null && util.q) {
                    val dbFile = File(util.n.noBackupFilesDir, databaseName)
                    G0.h_2(util.n, dbFile.absolutePath, u1.g_2(1), util.p, util.r)
                } else {
                    G0.h_2(util.n, util.o, u1.g_2(1), util.p, util.r)
                }
                // The write-ahead logging flag is applied to whichever helper was built before it
                // is returned.
                helper.setWriteAheadLoggingEnabled(util.t)
                helper
            }
            3 -> {
                val serializer = arg as K5.e_2
                val descriptor = o6.b_2.f("kotlinx.serialization.Polymorphic", M5.c_2.r, arrayOf(), B1.e_2(serializer, 2))
                M5.b_2(descriptor, serializer.a)
            }
            4 -> {
                val list = arg as ArrayList<*>
                (list.get(0) as n_2).c()
            }
            5 -> {
                val delegate = arg as M5.h_2
                c0_2.e(delegate, delegate.k)
            }
            6 -> o6.b_2.f("kotlin.Unit", l_2.u, arrayOf(), B1.e_2(arg as Z_2, 4))
            7 -> {
                val continuation = arg as U0.n_2
                val workManager = continuation.c
                val visited = HashSet<String>()
                visited.addAll(continuation.g)
                val prerequisiteIds = U0.n_2.Y(continuation)
                // A continuation that depends on one of its own ids forms a cycle.
                var hasCycles = false
                for (id in visited) {
                    if (prerequisiteIds.contains(id)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) {
                    visited.removeAll(continuation.g)
                }
                // A cycle throws before any database step, so nothing is written for it.
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val database = workManager.c
                database.c()
                // s runs only when both calls return, and o always runs in finally, so a throw
                // leaves the steps without s.
                val needsScheduling = try {
                    d1.g_2.b(database, workManager.b, continuation)
                    val scheduled = d1.b_2.a(continuation)
                    database.s()
                    scheduled
                } finally {
                    database.o()
                }
                // Schedulers are run only when d1.b_2.a reports true.
                if (needsScheduling) {
                    U0.h_2.b(workManager.b, workManager.c, workManager.e)
                }
                Unit
            }
            8 -> {
                val workManager = arg as q_2
                val workDatabase = workManager.c
                val context = workManager.a_5
                // On API 34 and above the X0.a_2 jobs are cancelled first, and the JobScheduler
                // jobs are still cancelled after that on every version.
                if (Build.VERSION.SDK_INT >= 34) {
                    X0.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val jobs = X0.d_2.f(context, jobScheduler)
                // A null or empty job list skips cancelling and goes straight to clearing the
                // stored rows.
                if (jobs != null && !jobs.isEmpty()) {
                    val iterator = jobs.iterator()
                    while (iterator.hasNext()) {
                        X0.d_2.b(jobScheduler, iterator.next().id)
                    }
                }
                val dao = workDatabase.z()
                val database = dao.a_5
                database.b()
                val statement = dao.m.a()
                // The statement goes back to dao.m in the outer finally even when executing it
                // throws.
                try {
                    database.c()
                    try {
                        statement.l()
                        // s runs only when l returns, while o always runs, so a throw leaves the
                        // clearing without s.
                        database.s()
                    } finally {
                        database.o()
                    }
                } finally {
                    dao.m.h(statement)
                }
                // Rescheduling runs only after the rows are cleared, so nothing removed above is
                // scheduled again.
                U0.h_2.b(workManager.b, workDatabase, workManager.e)
                Unit
            }
            9 -> z_2.e(arg as Array<Any?>)
            10 -> {
                (arg as m_2).reportFullyDrawn()
                // This branch returns null, not Unit.
                null
            }
            11 -> {
                (arg as i_2).m = null
                Unit
            }
            12 -> l0_2.f(arg as y0_2)
            13 -> {
                val entry = (arg as i0.l_2).u
                // Both checks throw before the handle is created, so an entry that is not yet
                // added or is already destroyed never gets one.
                if (!entry.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entry.j.d == u_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                (t0_2.f(entry.a, entry.m.value as v0_2).a(l0.b_2::class) as l0.b_2).b
            }
            14 -> {
                val fragment = arg as BookmarkFragment
                // The fragment must be attached, because a null activity makes the application
                // cast throw.
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            15 -> {
                val fragment = arg as SearchFragment
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            16 -> {
                val fragment = arg as VersesFragment
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            17 -> {
                val fragment = arg as LevelChooserFragment
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            18 -> {
                val fragment = arg as ScoreFragment
                BibleViewModelFactory(fragment.requireContext(), (fragment.activity?.application as BibleApplication).database.bibleDao())
            }
            19 -> {
                val host = arg as NavHostFragment
                val context = host.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = A_2(context)
                val controllerImpl = navController.b
                val lifecycleObserver = controllerImpl.q
                val navigatorProvider = controllerImpl.r
                // Moving the observer from the old owner to the new one keeps it on one lifecycle
                // at a time, and the same host is never added twice.
                if (host != controllerImpl.m) {
                    controllerImpl.m?.lifecycle?.b(lifecycleObserver)
                    controllerImpl.m = host
                    host.lifecycle.a(lifecycleObserver)
                }
                val viewModelStore = host.viewModelStore
                // The store may change only while f is empty. Changing it afterwards throws, so it
                // must be set before the graph.
                if (controllerImpl.n != c1.f_2.c0(viewModelStore)) {
                    if (!controllerImpl.f.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controllerImpl.n = c1.f_2.c0(viewModelStore)
                }
                navigatorProvider.a(k0.d_2(host.requireContext(), host.childFragmentManager))
                // Without an id of its own the host falls back to a fixed container id.
                navigatorProvider.a(k0.h_2(host.requireContext(), host.childFragmentManager, host.id.let { if (it == 0 || it == -1) 2131362319 else it }))
                // Saved state is read before the provider for the same key is registered below.
                val savedNavState = host.savedStateRegistry.a("android-support-nav:fragment:navControllerState")
                if (savedNavState != null) {
                    // The class loader is set before any nested bundle or parcelable is read.
                    savedNavState.classLoader = context.classLoader
                    val b = controllerImpl.l
                    controllerImpl.d = if (savedNavState.containsKey("android-support-nav:controller:navigatorState"))
                        savedNavState.getBundle("android-support-nav:controller:navigatorState") ?: h6.d_2.C("android-support-nav:controller:navigatorState")
                    else null
                    controllerImpl.e = if (savedNavState.containsKey("android-support-nav:controller:backStack"))
                        h1.a_2.y(savedNavState, "android-support-nav:controller:backStack").toTypedArray()
                    else null
                    // b is cleared so only the restored entries remain in it.
                    b.clear()
                    if (savedNavState.containsKey("android-support-nav:controller:backStackDestIds") && savedNavState.containsKey("android-support-nav:controller:backStackIds")) {
                        val destIds = savedNavState.getIntArray("android-support-nav:controller:backStackDestIds") ?: h6.d_2.C("android-support-nav:controller:backStackDestIds")
                        val backStackUuids = savedNavState.getStringArrayList("android-support-nav:controller:backStackIds") ?: h6.d_2.C("android-support-nav:controller:backStackIds")
                        var index = 0
                        // Ids and entries are paired by position, so a uuid list shorter than
                        // destIds throws at the index. An empty string stands for no entry.
                        for (id in destIds) {
                            val backStackUuid = backStackUuids[index++]
                            controllerImpl.k.put(id, (if (backStackUuid != "") backStackUuid else null))
                        }
                    }
                    if (savedNavState.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackIds = savedNavState.getStringArrayList("android-support-nav:controller:backStackStates") ?: h6.d_2.C("android-support-nav:controller:backStackStates")
                        for (entryId in backStackIds) {
                            val backStackKey = "android-support-nav:controller:backStackStates:$entryId"
                            // Ids listed without a stored state key are skipped.
                            if (savedNavState.containsKey(backStackKey)) {
                                val states = h1.a_2.y(savedNavState, "android-support-nav:controller:backStackStates:$entryId")
                                val list = a5.h_2(states.size)
                                for (state in states) {
                                    list.addLast(i0.m_2(state))
                                }
                                b.put(entryId, list)
                            }
                        }
                    }
                    val deepLinkHandled = savedNavState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Null when the key is missing from the saved state.
                    val handled: Boolean? = if (!deepLinkHandled && savedNavState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else deepLinkHandled
                    // A missing key and a stored false both leave e false.
                    navController.e = handled == true
                }
                host.savedStateRegistry.c("android-support-nav:fragment:navControllerState", androidx.activity.d_2(navController, 2))
                val savedGraphState = host.savedStateRegistry.a("android-support-nav:fragment:graphId")
                if (savedGraphState != null) {
                    host.p = savedGraphState.getInt("android-support-nav:fragment:graphId")
                }
                host.savedStateRegistry.c("android-support-nav:fragment:graphId", androidx.activity.d_2(host, 3))
                // A graph id from saved state wins over the arguments. Zero from both means no
                // graph is set.
                val graphId = host.p
                val inflater = navController.h
                if (graphId != 0) {
                    controllerImpl.q((inflater.value as B_2).b(graphId), null)
                } else {
                    val args = host.arguments
                    // Missing arguments or a missing key give 0, and then no graph is set.
                    val id = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (id != 0) {
                        controllerImpl.q((inflater.value as B_2).b(id), startArgs)
                    }
                }
                navController
            }
            20 -> i0.u_2(arg as String, null, null)
            // Mode 0 is Context.MODE_PRIVATE.
            21 -> (arg as BillingStorage).context.getSharedPreferences("billing_prefs", 0)
            22 -> {
                val manager = arg as BillingManager
                BillingClient.newBuilder(manager.context).setListener(manager.purchasesUpdatedListener)
                    .enablePendingPurchases(manager.pendingPurchasesParams).build()
            }
            23 -> {
                (arg as Runnable).run()
            }
            24 -> {
                (arg as Callable<*>).call()
            }
            25 -> (arg as I_2).e()
            // The argument is returned unchanged.
            26 -> arg
            else -> (arg as c1.v_2).a(":memory:")
        }
    }
}
