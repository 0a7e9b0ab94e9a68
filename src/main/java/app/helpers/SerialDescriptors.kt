package app.helpers

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.descriptors.Descriptor

object SerialDescriptors {
    fun navController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    // Used only by a dead branch of ActionHandler; the stand-in descriptor just carries the name.
    fun poly(name: String, kind: Any, descriptors: Array<Descriptor>): Descriptor = Descriptor(name)
}
