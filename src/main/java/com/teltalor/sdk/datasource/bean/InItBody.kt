/*
 * Wraps a numeric app id that defaults to 0.
 */
package com.teltalor.sdk.datasource.bean

class InItBody(var appId: Long = 0L)
