/*
 * Collects form field validations in order and evaluates them later in run, which reports the hint
 * of the first one that fails. Each check call adds a ParamHolder of value, hint and predicate to
 * one shared list and returns the same builder for chaining. The resource-id overloads turn the id
 * into text through the Context first. The IfNeeded variants add nothing when need() returns
 * false. Values are captured when a check is added, not when run executes.
 */
package com.velviren.core.utils

import android.content.Context
import cn.evvitra.ad.inland.util.CheckResult
import cn.evvitra.ad.inland.util.ParamHolder
import cn.evvitra.ad.inland.util.isValidEmail
import cn.evvitra.ad.inland.util.isValidPhone
import cn.evvitra.ad.inland.util.isValidTaxNum

class FormChecker(val ctx: Context) {
    /**
     * Every check call and run share this list. Entries stay in the order added and are never
     * removed, so calling run twice evaluates the same list again, and a reused builder keeps its
     * earlier checks.
     */
    private val checks = arrayListOf<ParamHolder>()

    companion object {
        // Same as the constructor; it lets a chain start as
        // FormChecker.build(ctx).checkEmpty(...).
        fun build(ctx: Context): FormChecker {
            return FormChecker(ctx)
        }
    }

    fun check(value: String?, hint: String?, check: (String?) -> Boolean): FormChecker {
        checks.add(ParamHolder(value, hint, check))
        return this
    }

    fun check(value: String?, hintRes: Int, check: (String?) -> Boolean): FormChecker {
        // getString runs now, so the hint text is fixed when the check is added, and an unknown
        // resource id throws here rather than in run.
        return check(value, ctx.getString(hintRes), check)
    }

    @Suppress("unused")
    fun checkIfNeeded(value: String?, hint: String?, check: (String?) -> Boolean, need: () -> Boolean): FormChecker {
        // need is called once, immediately, when the check would be added, not again during run.
        if (need()) {
            check(value, hint, check)
        }
        return this
    }

    @Suppress("unused")
    fun checkIfNeeded(value: String?, hintRes: Int, check: (String?) -> Boolean, need: () -> Boolean): FormChecker {
        if (need()) {
            check(value, hintRes, check)
        }
        return this
    }

    /**
     * Built once per instance on first use and shared by every checkEmpty call. It passes any
     * non-null string of length one or more, so a single space passes.
     */
    private val emptyCheck by lazy {
        return@lazy { value: String? ->
            !value.isNullOrEmpty()
        }
    }

    fun checkEmpty(value: String?, hint: String?): FormChecker {
        return check(value, hint, emptyCheck)
    }

    fun checkEmpty(value: String?, hintRes: Int): FormChecker {
        return checkEmpty(value, ctx.getString(hintRes))
    }

    @Suppress("unused")
    fun checkEmptyIfNeeded(value: String?, hint: String?, need: () -> Boolean): FormChecker {
        if (need()) {
            checkEmpty(value, hint)
        }
        return this
    }

    @Suppress("unused")
    fun checkEmptyIfNeeded(value: String?, hintRes: Int, need: () -> Boolean): FormChecker {
        if (need()) {
            checkEmpty(value, hintRes)
        }
        return this
    }

    private val phoneCheck by lazy {
        return@lazy { value: String? ->
            value.isValidPhone()
        }
    }

    fun checkPhone(value: String?, hint: String?): FormChecker {
        return check(value, hint, phoneCheck)
    }

    fun checkPhone(value: String?, hintRes: Int): FormChecker {
        return checkPhone(value, ctx.getString(hintRes))
    }

    @Suppress("unused")
    fun checkPhoneIfNeeded(value: String?, hint: String?, need: () -> Boolean): FormChecker {
        if (need()) {
            checkPhone(value, hint)
        }
        return this
    }

    @Suppress("unused")
    fun checkPhoneIfNeeded(value: String?, hintRes: Int, need: () -> Boolean): FormChecker {
        if (need()) {
            checkPhone(value, hintRes)
        }
        return this
    }

    private val taxNumberCheck by lazy {
        return@lazy { value: String? ->
            isValidTaxNum(value)
        }
    }

    fun checkTaxNum(value: String?, hint: String?): FormChecker {
        return check(value, hint, taxNumberCheck)
    }

    fun checkTaxNum(value: String?, hintRes: Int): FormChecker {
        return checkTaxNum(value, ctx.getString(hintRes))
    }

    @Suppress("unused")
    fun checkTaxNumIfNeeded(value: String?, hint: String?, need: () -> Boolean): FormChecker {
        if (need()) {
            checkTaxNum(value, hint)
        }
        return this
    }

    @Suppress("unused")
    fun checkTaxNumIfNeeded(value: String?, hintRes: Int, need: () -> Boolean): FormChecker {
        if (need()) {
            checkTaxNum(value, hintRes)
        }
        return this
    }

    private val emailCheck by lazy {
        return@lazy { value: String? ->
            isValidEmail(value)
        }
    }

    fun checkEmail(value: String?, hint: String?): FormChecker {
        return check(value, hint, emailCheck)
    }

    fun checkEmail(value: String?, hintRes: Int): FormChecker {
        return checkEmail(value, ctx.getString(hintRes))
    }

    @Suppress("unused")
    fun checkEmailIfNeeded(value: String?, hint: String?, need: () -> Boolean): FormChecker {
        if (need()) {
            checkEmail(value, hint)
        }
        return this
    }

    @Suppress("unused")
    fun checkEmailIfNeeded(value: String?, hintRes: Int, need: () -> Boolean): FormChecker {
        if (need()) {
            checkEmail(value, hintRes)
        }
        return this
    }

    // Stops at the first failing check and reports its hint.
    fun run(): CheckResult {
        // Predicates run in the order they were added, and the loop stops at the first failure, so
        // later predicates are never called. For example, with checkEmpty(name,
        // ...).checkPhone(phone, ...) and an empty name, run reports the name hint and never calls
        // the phone check.
        for (holder in checks) {
            if (!holder.check(holder.value)) {
                // A null hint becomes an empty message, and success is still false.
                return CheckResult(holder.hint ?: "", false)
            }
        }
        // With no checks added, or with all of them passing, the result is success with an empty
        // message.
        return CheckResult("", true)
    }
}
