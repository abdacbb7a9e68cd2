/*
 * Asks one parser for an int answer; ImageTypeHeaderReader answers with an orientation.
 */
package parser

import java.io.IOException

interface ImageParserFinder {

    @Throws(IOException::class)
    fun find(parser: ImageParser): Int
}
