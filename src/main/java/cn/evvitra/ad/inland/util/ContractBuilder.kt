@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.evvitra.ad.inland.util

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.internal.ContractsDsl

/**
 * The file-level Suppress is what lets this use kotlin.internal.ContractsDsl. Callers must opt in
 * to ExperimentalContracts.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
interface ContractBuilder {
    /**
     * Describes a function that returns normally.
     */
    @ContractsDsl fun returns(): ReturnsEffect

    /**
     * Describes a function that returns a value equal to [value].
     */
    @ContractsDsl fun returns(value: Any?): ReturnsEffect

    /**
     * Describes a function that returns a value of any type except null.
     */
    @ContractsDsl fun returnsNotNull(): ReturnsNotNullEffect

    /**
     * Describes how many times and where the [block] function could be called.
     * [kind] defaults to [InvocationKind.UNKNOWN].
     */
    @ContractsDsl fun <R> callsInPlace(block: () -> R, kind: InvocationKind = InvocationKind.UNKNOWN): CallsInPlaceEffect
}
