/*
 * Calls the pager adapter's updateOptionals with null, and returns null when the fragment has no
 * adapter.
 */
package fragment

class AdapterResetCoroutine(private val fragment: OptionFragment2) {
    suspend fun invoke(): Unit? {
        val pagerAdapter = fragment.pagerAdapter
        return pagerAdapter?.updateOptionals(null)
    }
}
