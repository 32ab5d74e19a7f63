/*
 * Contract for building styled text, where every method returns a SpannableStringBuilder. The
 * range methods take the original text with start and end offsets. The append methods each take
 * the text to add. The replace methods take a source text, a target string and a replacement.
 * clearText takes no argument.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public interface TextStyler {
    /**
     * Takes an extra int span flag in addition to the range.
     */
    SpannableStringBuilder setSpanRange(CharSequence originalText, int start, int end, int spanFlag);
    SpannableStringBuilder subSequenceSpan(CharSequence originalText, int start, int end);
    SpannableStringBuilder replaceRange(CharSequence originalText, int start, int end);

    SpannableStringBuilder appendText(CharSequence text);
    /**
     * Varargs form that takes any number of parts.
     */
    SpannableStringBuilder appendAll(CharSequence... parts);
    SpannableStringBuilder appendLine(CharSequence text);
    SpannableStringBuilder appendBold(CharSequence text);
    SpannableStringBuilder appendItalic(CharSequence text);
    SpannableStringBuilder appendUnderline(CharSequence text);
    SpannableStringBuilder appendStrike(CharSequence text);
    SpannableStringBuilder appendSuperscript(CharSequence text);
    SpannableStringBuilder appendSubscript(CharSequence text);
    /**
     * The only append method with a second argument, an int level.
     */
    SpannableStringBuilder appendIndent(CharSequence text, int level);
    SpannableStringBuilder appendQuote(CharSequence text);
    SpannableStringBuilder appendNumber(CharSequence text);
    SpannableStringBuilder appendColor(CharSequence text);
    SpannableStringBuilder appendLink(CharSequence text);
    SpannableStringBuilder appendImage(CharSequence text);
    SpannableStringBuilder appendHtml(String html);
    SpannableStringBuilder replaceFirst(CharSequence source, String target, String replacement);
    SpannableStringBuilder replaceAll(CharSequence source, String target, String replacement);
    SpannableStringBuilder clearText();
}
