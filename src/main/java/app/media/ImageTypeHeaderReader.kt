/*
 * The reset sits in a finally block, so even a parser that throws leaves the stream at its mark
 * for the next parser. The caller must have marked the stream, or reset fails.
 */
package app.media

import parser.ImageParser
import parser.ImageParserFinder
import pool.ImageTypeReader
import java.io.InputStream

/**
 * Asks a parser for the orientation, then puts the stream back at its mark.
 */
class ImageTypeHeaderReader(val kind: Int, private val input: InputStream, private val reader: ImageTypeReader) : ImageParserFinder {

    override fun find(parser: ImageParser): Int {
        try {
            return parser.getOrientation(input, reader)
        } finally {
            input.reset()
        }
    }
}
