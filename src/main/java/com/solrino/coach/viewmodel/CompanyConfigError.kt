/*
 * Discards any throwable passed to it, so failures go unreported.
 */
package com.solrino.coach.viewmodel

object CompanyConfigError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // ignore
    }

}
