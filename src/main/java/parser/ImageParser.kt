/*
 * Reports an image's type or orientation from a stream. ImageTypeHeaderReader calls getOrientation
 * and resets the stream after it.
 */
package parser

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import pool.ImageTypeReader
import java.io.IOException
import java.io.InputStream

interface ImageParser {

    @Throws(IOException::class)
    fun getType(input: InputStream): ImageType

    @Throws(IOException::class)
    fun getOrientation(input: InputStream, reader: ImageTypeReader): Int
}
