/*
 * The one-byte buffer the superclass allocates is swapped for a pooled array of at least 65536
 * bytes. close grabs buf first, because BufferedInputStream.close nulls it, and then returns the
 * array to the pool.
 */
package stream

import pool.ImageTypeReader
import java.io.BufferedInputStream
import java.io.InputStream

/**
 * A buffered stream whose buffer is taken from the pool and given back on close.
 */
class RecyclableBufferedInputStream(input: InputStream, private val pool: ImageTypeReader) : BufferedInputStream(input, 1) {

    init {
        buf = pool.get(65536)
    }

    override fun close() {
        val buffer = buf
        super.close()
        if (buffer != null) {
            pool.put(buffer)
        }
    }
}
