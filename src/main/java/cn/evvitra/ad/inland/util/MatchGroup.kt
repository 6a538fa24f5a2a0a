package cn.evvitra.ad.inland.util

/**
 * Data class, so two groups are equal when both value and range are equal.
 */
data class MatchGroup(
   /**
    * The substring matched by this group
    */
   val value: String,
   /**
    * A range that matches this group within a larger string
    */
   val range: TextRange
)
