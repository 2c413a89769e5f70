/*
 * Function value that closes a given fragment's progress dialog and returns Unit.
 */
package fragment

internal val DismissProgressLambda = { fragment: SimulateAssetFragment ->
    fragment.dismissProgressDialog()
    Unit
}
