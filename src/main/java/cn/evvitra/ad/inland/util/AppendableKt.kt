/*
 * Extension helpers that write text to any Appendable and mostly return it for chaining;
 * appendElement turns one value into text by trying the transform first, then character types,
 * then toString.
 */
package cn.evvitra.ad.inland.util

internal fun Appendable.appendNewline() = append('\n')
internal fun <T : Appendable> T.append(vararg value: CharSequence): T = apply {
    for (i in value) {
        append(i)
    }
}

internal fun <T> Appendable.appendElement(
    o: T,
    transform: ((T) -> CharSequence)?
) {
    when {
        transform != null -> append(transform(o))
        // A null o matches this nullable test, and Appendable writes the text "null" for it.
        o is CharSequence? -> append(o)
        o is Char -> append(o)
        else -> append(o.toString())
    }
}

internal fun <T : Appendable> T.appendRange(
    value: CharSequence, startIndex: Int, endIndex: Int
): T = append(value, startIndex, endIndex) as T

internal fun Appendable.appendCharLine(char: Char): Appendable {
    return append(char).append('\n')
}

internal fun Appendable.appendLine(sequence: CharSequence?): Appendable {
    return append(sequence).append('\n')
}
