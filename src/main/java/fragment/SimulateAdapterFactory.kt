/*
 * Function value that builds a new SimulateCcAdapter with a null argument on each call.
 */
package fragment

import adapter.SimulateCcAdapter

internal val SimulateAdapterFactory = {
    SimulateCcAdapter(null)
}
