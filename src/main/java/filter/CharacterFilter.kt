package filter

import android.text.InputFilter
import android.text.Spanned

/**
 * An input filter that keeps only the characters its kind allows. Kind 1 (a document number): letters,
 * digits, space and . ( ) @ # / -.
 */
class CharacterFilter(private val kind: Int) : InputFilter {
    private fun allowed(c: Char): Boolean = when (kind) {
        1 -> c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c in " .()@#/-"
        else -> true
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { allowed(it) }
        return if (kept.length == end - start) null else kept
    }
}
