package base

import androidx.fragment.app.Fragment

/** Creates a fragment through its no-argument constructor. */
object FragmentFactory {
    @JvmStatic
    fun <T : Fragment> newClassInstance(clazz: Class<T>): T = clazz.getDeclaredConstructor().newInstance()
}
