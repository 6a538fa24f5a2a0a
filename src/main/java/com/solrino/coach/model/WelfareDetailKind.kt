/*
 * Five detail kinds, separate from the seven WelfareTaskId values.
 */
package com.solrino.coach.model

enum class WelfareDetailKind { INVITE, SAFE, SHARE, REVIEW, INFO }
