/*
 * Ignores any error thrown while collecting user info; the handler body is empty.
 */
package com.solrino.coach.viewmodel

object CollectionUserInfoError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {

    }
}
