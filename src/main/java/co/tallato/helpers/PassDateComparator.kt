/*
 * Orders passes by expiration, earliest first.
 */
package co.tallato.helpers

import co.tallato.sdk.Pass
import java.util.Calendar
import java.util.Comparator

class PassDateComparator : Comparator<Pass> {

    override fun compare(lhs: Pass?, rhs: Pass?): Int {
        val lhsExpiration = lhs?.expiration
        val rhsExpiration = rhs?.expiration

        // When exactly one expiration is missing, a null pass sorts first; otherwise the pass
        // without an expiration sorts last.
        if ((lhsExpiration == null) xor (rhsExpiration == null)) {
            return when {
                lhs == null -> -1
                rhs == null -> 1
                lhsExpiration == null -> 1
                else -> -1
            }
        }

        // Two missing expirations, including two null passes, compare equal.
        if (lhsExpiration == null && rhsExpiration == null) {
            return 0
        }

        if (lhsExpiration!!.before(rhsExpiration)) {
            return -1
        }
        return if (lhsExpiration.after(rhsExpiration)) 1 else 0
    }
}
