/*
 * Adds operators to the RxJava stream types that tell a LoadingDelegate when loading begins and
 * ends. Each calls beginLoading when a subscriber subscribes. Completable and Single end loading
 * through doFinally. Maybe ends it through its success, error or completion callbacks. Observable
 * and Flowable end it at the first item or terminal event, whichever comes first.
 */
package nl.zalnefen.android.base.ui.loading

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * doFinally covers completion, error and disposal, so loading ends once in every case.
 */
fun Completable.loadOn(loadingDelegate: LoadingDelegate): Completable =
        this
                .doOnSubscribe { loadingDelegate.beginLoading() }
                .doFinally { loadingDelegate.endLoading() }


/**
 * Works like the Completable version: loading begins on subscribe and ends once through doFinally,
 * whether the Single succeeds, fails or is disposed.
 */
fun <R> Single<R>.loadOn(loadingDelegate: LoadingDelegate): Single<R> =
        this
                .doOnSubscribe { loadingDelegate.beginLoading() }
                .doFinally { loadingDelegate.endLoading() }

/**
 * A Maybe emits exactly one of success, error or completion, so endLoading runs once when it
 * terminates; a subscription disposed before that never reaches these callbacks.
 */
fun <R> Maybe<R>.loadOn(loadingDelegate: LoadingDelegate): Maybe<R> =
        this
                .doOnSubscribe { loadingDelegate.beginLoading() }
                .doOnSuccess { loadingDelegate.endLoading() }
                .doOnError { loadingDelegate.endLoading() }
                .doOnComplete { loadingDelegate.endLoading() }

/**
 * Shows loading only until the first event. For example, items A and B followed by completion call
 * endLoading once, at A; an empty stream ends loading at completion.
 */
fun <R> Observable<R>.loadUntilFirstOn(loadingDelegate: LoadingDelegate): Observable<R> {
    // Created once per subscription, so every subscriber to the returned stream has its own flag.
    return Observable.defer<R> {
        var done = false
        this
                .doOnSubscribe { loadingDelegate.beginLoading() }
                .doOnNext {
                    if (!done) {
                        loadingDelegate.endLoading()
                    }
                    // The flag is set after the check, so only the first event of any kind ends
                    // loading.
                    done = true
                }
                .doOnError {
                    if (!done) {
                        loadingDelegate.endLoading()
                    }
                    done = true
                }
                .doOnComplete {
                    if (!done) {
                        loadingDelegate.endLoading()
                    }
                    done = true
                }
    }
}

/**
 * Flowable counterpart of the Observable version, with the same per-subscription flag from defer
 * and the same first-event rule.
 */
fun <R> Flowable<R>.loadUntilFirstOn(loadingDelegate: LoadingDelegate): Flowable<R> {
    return Flowable.defer<R> {
        var done = false
        this
                .doOnSubscribe { loadingDelegate.beginLoading() }
                .doOnNext {
                    if (!done) {
                        loadingDelegate.endLoading()
                    }
                    done = true
                }
                .doOnError {
                    if (!done) {
                        loadingDelegate.endLoading()
                    }
                    done = true
                }
                .doOnComplete {
                    if (!done) {
                        loadingDelegate.endLoading()
                    }
                    done = true
                }
    }
}
