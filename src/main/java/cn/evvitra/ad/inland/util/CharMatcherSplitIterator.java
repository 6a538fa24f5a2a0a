/*
 * Splits text at single characters that the strategy's matcher accepts. separatorStart scans
 * forward for the next matching character, and separatorEnd puts the separator's end one past it,
 * so each separator is one character wide.
 */
package cn.evvitra.ad.inland.util;

public final class CharMatcherSplitIterator extends SplitIteratorBase {
  // Returns the first position at or after start whose character matches, or -1.
  @Override
  public final int separatorStart(int start) {
    CharPredicate matcher = strategy.matcher;
    CharSequence charSequence = this.text;
    int length = charSequence.length();
    IndexChecks.checkPositionIndex(start, length, "index");
    for (int index = start; index < length; index++) {
      if (matcher.matches(charSequence.charAt(index))) {
        return index;
      }
    }
    return -1;
  }

  @Override
  public final int separatorEnd(int separatorPosition) {
    // For a match at index 4, the next piece starts at 5.
    return separatorPosition + 1;
  }

  public final CharMatcherStrategy strategy;

  public CharMatcherSplitIterator(CharMatcherStrategy strategy, TextSplitter splitter, CharSequence charSequence) {
    super(splitter, charSequence);
    this.strategy = strategy;
  }
}
