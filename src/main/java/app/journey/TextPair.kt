/*
 * Holds two nullable strings where getName returns second and toString returns first; equality and
 * hashing use both, so pairs differing in either field are unequal.
 */
package app.journey

import app.data.Named

class TextPair(@JvmField var first: String?, @JvmField var second: String?) : Named {
    override fun getName(): String? {
        return second
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextPair) return false
        return (first == other.first && second == other.second)
    }

    override fun hashCode(): Int {
        // A null field counts as 0 and the two are combined with a factor of 31, keeping hashCode
        // consistent with equals.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    /**
     * The display text is first, or empty when null, while getName returns second.
     */
    override fun toString(): String {
        return first ?: ""
    }
}
