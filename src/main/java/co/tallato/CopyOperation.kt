/*
 * Holds a from and to pair plus renameTo. The two-argument constructor sets renameTo to from, so
 * without a third argument the target name equals the source.
 */
package co.tallato

/**
 * @ignore
 */
class CopyOperation {
    var from: String
    var to: String
    var renameTo = ""

    constructor(from: String, to: String) {
        this.from = from
        this.to = to
        renameTo = from
    }

    constructor(from: String, to: String, renameTo: String) {
        this.from = from
        this.to = to
        this.renameTo = renameTo
    }
}
