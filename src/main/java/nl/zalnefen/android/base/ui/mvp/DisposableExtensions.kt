/*
 * Lets a Disposable be handed to a presenter, fragment or activity, which collects it through
 * addDisposable.
 */
package nl.zalnefen.android.base.ui.mvp

import io.reactivex.disposables.Disposable

fun Disposable.disposeOn(presenter: BasePresenter<*>) = presenter.addDisposable(this)

fun Disposable.disposeOn(fragment: BaseFragment<*, *>) = fragment.addDisposable(this)

fun Disposable.disposeOn(activity: BaseActivity<*, *>) = activity.addDisposable(this)
