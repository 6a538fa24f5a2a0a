/*
 * Adds RxJava3 threading shortcuts for Single, Observable and Flowable. hdIO runs subscription
 * work on the IO scheduler, and toMain delivers downstream on the Android main thread. zmSchedule
 * applies both.
 */
package cn.evvitra.ad.inland.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @Description RxJava3
 */
// ============================================================
// Single 扩展
// ============================================================

/**
 * 异步订阅（IO 线程）
 */
fun <T : Any> Single<T>.hdIO(): Single<T> {
    // Only the subscribeOn nearest the source sets the subscription thread, so this call has no
    // effect when another subscribeOn already sits upstream.
    return subscribeOn(Schedulers.io())
}

/**
 * 在主线程观察
 */
fun <T : Any> Single<T>.toMain(): Single<T> {
    // Switches threads only for operators and subscribers placed after this call, while earlier
    // operators keep their own thread.
    return observeOn(AndroidSchedulers.mainThread())
}

/**
 * IO 线程订阅，主线程观察
 */
fun <T : Any> Single<T>.zmSchedule(): Single<T> {
    // Work done at subscription runs on IO and results arrive on the main thread, so a subscriber
    // here may touch views.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}


// ============================================================
// Observable 扩展
// ============================================================

/**
 * IO 线程订阅，主线程观察
 */
fun <T : Any> Observable<T>.zmSchedule(): Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * 异步订阅（IO 线程）
 */
fun <T : Any> Observable<T>.hdIO(): Observable<T> {
    return subscribeOn(Schedulers.io())
}

/**
 * 在主线程观察
 */
fun <T : Any> Observable<T>.toMain(): Observable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}


// ============================================================
// Flowable 扩展
// ============================================================

/**
 * IO 线程订阅，主线程观察
 */
fun <T : Any> Flowable<T>.zmSchedule(): Flowable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * 异步订阅（IO 线程）
 */
fun <T : Any> Flowable<T>.hdIO(): Flowable<T> {
    return subscribeOn(Schedulers.io())
}

/**
 * 在主线程观察
 */
fun <T : Any> Flowable<T>.toMain(): Flowable<T> {
    return observeOn(AndroidSchedulers.mainThread())
}
