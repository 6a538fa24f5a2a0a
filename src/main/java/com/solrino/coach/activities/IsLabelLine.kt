package com.solrino.coach.activities

// Skips blank lines and lines commented out with '#'.
internal val isLabelLine: (String) -> Boolean = { line ->
    line.isNotEmpty() && !line.startsWith("#")
}
