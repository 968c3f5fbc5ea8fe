/*
 * Wraps an input stream so that every byte a caller reads is also written to logStream, in order.
 * Closing the wrapper closes both streams.
 */
package app.http

import java.io.FilterInputStream
import java.io.InputStream
import java.io.OutputStream

class LoggingInputStream(inputData: InputStream, val logStream: OutputStream): FilterInputStream(inputData) {

    override fun close() {
        logStream.use { super.close() }
    }

    override fun read(): Int {
        val byte = super.read()
        if(byte >= 0) {
            logStream.write(byte)
        }
        return byte
    }

    override fun read(b: ByteArray): Int {
        return this.read(b, 0, b.size)
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val count = super.read(b, off, len)
        // End of stream (-1) and empty reads write nothing to the log.
        if(count > 0) {
            logStream.write(b, off, count)
        }
        return count
    }
}
