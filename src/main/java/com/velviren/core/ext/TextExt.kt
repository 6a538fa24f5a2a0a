/*
 * Gives nullable strings and numbers short helpers; several names share one check or one
 * formatting, with null counting as not valid for strings and as zero for numbers.
 */
package com.velviren.core.ext

import android.util.Patterns
import cn.evvitra.ad.inland.util.isValidPhone
import java.math.BigDecimal

/**
 * Null gives false; otherwise the whole string must match Android's email pattern.
 */
fun String?.isEmail(): Boolean = this != null && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String?.isValidEmail(): Boolean = isEmail()

/** A mainland mobile number: 11 digits starting 13 to 19. */
fun String?.isPhoneNumber(): Boolean = isValidPhone()

fun String?.isPhone(): Boolean = isValidPhone()

/**
 * True for any non-null string with at least one character, so " " counts as valid.
 */
fun String?.isValid(): Boolean = !isNullOrEmpty()

@JvmName("isValidText")
fun isValid(text: String?): Boolean = text.isValid()

/** The number as plain text without trailing zeros: 12.30 -> "12.3", 12.0 -> "12"; null -> "0". */
fun Number?.toNumberText(): String = BigDecimal((this ?: 0).toString()).stripTrailingZeros().toPlainString()

fun Number?.toDecimalText(): String = toNumberText()

fun Number?.formatText(): String = toNumberText()

fun formatDisplay(number: Number?): String = number.toNumberText()
