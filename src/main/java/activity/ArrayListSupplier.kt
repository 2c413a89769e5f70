/*
 * Supplies a fresh, empty ArrayList of strings on every invocation.
 */
package activity

internal object ArrayListSupplier : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> = ArrayList()
}
