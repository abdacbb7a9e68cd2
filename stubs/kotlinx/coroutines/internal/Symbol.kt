// Stand-in for kotlinx-coroutines' internal Symbol.
package kotlinx.coroutines.internal

class Symbol(val symbol: String) {
    override fun toString() = "<$symbol>"
}
