/*
 * Carries a lateinit Country; reading mCountry before assigning it throws.
 */
package event

import picker.Country

class FindPasswordActivityEvent {
    lateinit var mCountry: Country
}
