/*
 * Provides the shared base for MVP activities: Dagger fills the injected members in
 * injectPresenter, and the injected presenter is handed to Mosby through createPresenter. onResume
 * and onPause work in pairs, setting the presenter's user-active flag, registering and
 * unregistering the local notification receiver, and starting and stopping the network check.
 * Fragment navigation replaces whatever is in the container view and adjusts the status bar
 * padding. Back presses go first to a stack of registered handlers, then to MainActivity handling
 * or the platform default. Rx subscriptions are disposed in onDestroy, and location permission and
 * settings results are passed to the location utility.
 */
package nl.zalnefen.livelife.ui.base

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.hannesdorfmann.mosby3.mvp.MvpActivity

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayDeque

import javax.inject.Inject

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.broadcast_receivers.NotificationBroadcastReceiver
import nl.zalnefen.livelife.data.data_wrappers.AnimationPair
import nl.zalnefen.livelife.data.utils.UserLocationUtils
import nl.zalnefen.livelife.ui.menu.MainActivity
import nl.zalnefen.livelife.ui.menu.MenuBaseActivity
import nl.zalnefen.livelife.ui.menu.locations.LocationsListFragment
import nl.zalnefen.livelife.ui.utils.LocationServicesUtils
import nl.zalnefen.livelife.ui.utils.NetworkConnectionChecker
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils
import nl.zalnefen.livelife.ui.utils.StatusBarUtils
import nl.zalnefen.livelife.ui.utils.dialogs.CustomDialog
import nl.zalnefen.livelife.ui.utils.dialogs.DialogFactory
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogDoubleButtonView

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity

import timber.log.Timber

/**
 * Subclasses supply the view and presenter types. Because createPresenter returns the injected
 * mPresenter, injectPresenter must have run before Mosby asks for the presenter.
 */
@EActivity
abstract class BaseActivity<V : BaseView?, P : BasePresenter<V>?> : MvpActivity<V, P>() {

    /**
     * Used by showLeaveAppDialog and showErrorDialog; being lateinit, reading it before injection
     * throws.
     */
    @Inject
    lateinit var dialogFactory: DialogFactory
    /**
     * Declared nullable but dereferenced with !! in onResume and onPause, so injection must have
     * set it before the first resume.
     */
    @set:Inject
    open var networkUtils: NetworkConnectionChecker? = null
    @set:Inject
    open var locationServicesUtils: LocationServicesUtils? = null
    /**
     * Assigned in onCreate; every fragment helper reads it, so calling one before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFragmentManager: FragmentManager
    /**
     * Created on first read with getInstance and cached in the backing field; setting it to null
     * makes the next read fetch it again.
     */
    open var firebaseAnalytics: FirebaseAnalytics? = null
        get() {
            if (field == null) {
                field = FirebaseAnalytics.getInstance(this)
            }
            return field
        }
    /**
     * Created on the first resume and reused on later resumes.
     */
    private var notificationReceiver: NotificationBroadcastReceiver? = null
    @set:Inject
    open var mPresenter: P? = null
    /**
     * Holds the one dialog this activity tracks; null when none is shown.
     */
    private var progressDialog: ProgressDialog? = null
    private val disposables = CompositeDisposable()
    /**
     * Last in, first out: the most recently added handler receives the next back press.
     */
    private val backPressStack = ArrayDeque<OnBackPressHandler>()

    open fun getStatusBarHeight(): Int {
        // getIdentifier returns 0 when the system dimension is missing, and then no padding is
        // used; for example, 24dp at density 3.0 gives 72 px.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    @AfterInject
    open fun injectPresenter() {
        // Fills the @Inject members, including mPresenter, dialogFactory and the two utilities.
        AndroidInjection.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // The receiver is unregistered here, so this activity gets no notification broadcasts
        // while paused.
        toggleIsUserActive(false)
        unregisterBroadcastReceivers()
        networkUtils!!.unsubscribe()
        locationServicesUtils!!.removeAllLocationEmitters(false)
    }

    override fun onResume() {
        super.onResume()
        toggleIsUserActive(true)
        registerBroadcastReceivers()
        // Re-checked on every resume, matching the unsubscribe in onPause.
        networkUtils!!.checkInternetConnection(this)
    }

    @Click(R.id.activity_base_back_button)
    open fun onBackButtonClicked() {
        SoftKeyboardUtils.hideSoftKeyboard(this)
        onBackPressed()
    }

    override fun createPresenter(): P {
        // Throws if injection has not set mPresenter.
        return mPresenter!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFragmentManager = supportFragmentManager
    }

    override fun setTitle(titleId: Int) {
        // The action bar title is preferred; the window title is used only when there is no
        // support action bar.
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(titleId)
        } else {
            super.setTitle(titleId)
        }
    }

    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(title)
        } else {
            super.setTitle(title)
        }
    }

    /**
     * AndroidAnnotations calls this after the layout views are bound, so subclasses do their view
     * setup here.
     */
    @AfterViews
    protected abstract fun onViewsInitialized()
    override fun setContentView(@LayoutRes layoutResID: Int) {
        super.setContentView(layoutResID)
        // Each setContentView overload passes through afterContentView, so a keepScreenOn override
        // works whichever overload a subclass uses.
        afterContentView()
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        super.setContentView(view, params)
        afterContentView()
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        afterContentView()
    }

    protected open fun setFullScreen() {
        val decorView = window.decorView
        // Lays content out behind the status and navigation bars and hides both; IMMERSIVE keeps
        // them hidden while the user interacts, until an edge swipe.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        decorView.systemUiVisibility = uiOptions
    }

    open fun showProgressDialog(title: String, message: String) {
        // A dialog that is showing is dismissed first, so showing twice leaves only one dialog on
        // screen.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                hideProgressDialog()
            }
        }
        progressDialog = ProgressDialog.show(this, title, message)
    }

    open fun hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            // Clearing the reference makes repeated hide calls do nothing.
            progressDialog = null
        }
    }

    open fun showToast(stringId: Int) {
        showToast(getString(stringId), Toast.LENGTH_LONG)
    }

    @JvmOverloads
    open fun showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(this, message, duration).show()
    }

    open fun showGeneralError() {
        showToast(getString(R.string.error_something_wrong_general), Toast.LENGTH_LONG)
    }

    open fun addHandlerToBackStack(handler: OnBackPressHandler) {
        backPressStack.push(handler)
    }

    open fun popHandlerFromBackStack() {
        // Guarded because ArrayDeque.pop throws NoSuchElementException on an empty deque.
        if (!backPressStack.isEmpty())
            backPressStack.pop()
    }

    open fun clearHandlersFromBackStack() {
        backPressStack.clear()
    }

    open fun gotoFragment(fragment: BaseFragment<*, *>, animationPair: AnimationPair?, shouldChangeStatusBar: Boolean) {
        // Skip if a fragment of the requested type is already shown
        val oldFragment = mFragmentManager.findFragmentById(R.id.container)
        // Skips when the current fragment's class is the requested class or a subclass of it; for
        // example, requesting a LocationsListFragment while one is shown does nothing, with no
        // animation and no status bar change.
        if (oldFragment != null && fragment.javaClass.isAssignableFrom(oldFragment.javaClass)) {
            return
        }
        val transaction = mFragmentManager.beginTransaction()
        if (animationPair != null) {
            // Set before replace so the animations apply to this transaction.
            transaction.setCustomAnimations(animationPair.enter, animationPair.exit)
        }
        transaction.replace(R.id.container, fragment)
        // Commits even after state has been saved, but the change can be lost if the activity is
        // later restored.
        transaction.commitAllowingStateLoss()
        // Padding is added only when asked, while the icon colour is set on every swap.
        if (shouldChangeStatusBar) {
            changeStatusBarSpace(true)
        }
        StatusBarUtils.setStatusIconsColor(this, false)
    }

    open fun gotoFragmentWithTag(fragment: BaseFragment<*, *>, tag: String?) {
        val transaction = mFragmentManager.beginTransaction()
        val oldFragment = mFragmentManager.findFragmentById(R.id.container)
        if (oldFragment != null && fragment.javaClass.isAssignableFrom(oldFragment.javaClass)) {
            return
        }
        // The class name becomes the fragment tag, and the transaction is put on the back stack
        // under the given name so that popBackStack can return to it.
        transaction.replace(R.id.container, fragment, fragment.javaClass.name)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
        changeStatusBarSpace(true)
        StatusBarUtils.setStatusIconsColor(this, false)
    }

    open fun popBackStack(name: String?, flags: Int) {
        // With a null name and POP_BACK_STACK_INCLUSIVE, every back stack entry is popped.
        mFragmentManager.popBackStack(name, flags)
    }

    private fun afterContentView() {
        // Subclasses opt in by overriding keepScreenOn; the flag is only added here.
        if (keepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    open fun showDialog(dialogFragment: DialogFragment) {
        dialogFragment.show(mFragmentManager, "")
    }

    override fun onBackPressed() {
        SoftKeyboardUtils.hideSoftKeyboard(this)
        // Registered back handlers take precedence over the default navigation
        if (!backPressStack.isEmpty()) {
            // The handler is popped before it is called, so each registration handles one back
            // press.
            val handler = backPressStack.pop()
            if (handler != null) {
                handler.onBackPress()
                return
            }
        }
        // In MainActivity, the locations list asks before leaving and any other fragment clears
        // the whole back stack. Other activities use the platform default.
        if (this is MainActivity) {
            val fragment = mFragmentManager.findFragmentById(R.id.container)
            if (fragment != null && LocationsListFragment::class.java.isAssignableFrom(fragment.javaClass)) {
                showLeaveAppDialog()
                return
            } else {
                popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } else {
            super.onBackPressed()
        }
        // Runs only on the paths that do not return early; the handler path and the leave dialog
        // skip it.
        applyBackLeftRightTransitionAnimation()
    }

    protected open fun showLeaveAppDialog() {
        // The left button only dismisses the dialog; the right button ends the app.
        showDialog(dialogFactory.createLeavingDialog(object : DialogDoubleButtonView.ButtonClickListener {
            override fun onLeftButtonClick(customDialog: CustomDialog) {
                customDialog.dismiss()
            }

            override fun onRightButtonClick(customDialog: CustomDialog) {
                // finishAndRemoveTask, from API 21, also removes the task from recents; older
                // versions finish this activity and those below it with the same affinity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask()
                } else {
                    finishAffinity()
                }
            }
        }))
    }

    open fun addDisposable(disposable: Disposable) {
        // Once onDestroy has disposed the composite, RxJava disposes any newly added disposable
        // right away.
        disposables.addAll(disposable)
    }

    protected open fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    open fun toggleIsUserActive(isActive: Boolean) {
        // Relies on Mosby having created the presenter.
        presenter!!.toggleIsUserActive(isActive)
    }

    @JvmOverloads
    open fun showErrorDialog(message: String, handleCloseAction: (CustomDialog) -> Unit = { customDialog -> customDialog.dismiss() }) {
        val dialog = dialogFactory.createSignUpErrorDialog(message, DialogButtonFullWidth.ButtonClickListener { handleCloseAction(it) })
        showDialog(dialog)
    }

    protected open fun keepScreenOn(): Boolean {
        return false
    }

    private fun registerBroadcastReceivers() {
        if (notificationReceiver == null) {
            // Created with this activity as its context and kept for later registrations.
            notificationReceiver = NotificationBroadcastReceiver(this)
        }
        // Registered through LocalBroadcastManager, so only broadcasts sent inside the app with
        // this action arrive.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver!!,
                IntentFilter("nl.zalnefen.livelife.NOTIFICATION"))
    }

    private fun unregisterBroadcastReceivers() {
        if (notificationReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver!!)
        }
    }

    open fun changeStatusBarSpace(show: Boolean) {
        // true pushes the container content below the status bar by its height; false removes the
        // padding.
        findViewById<View>(R.id.container).setPadding(0, if (show) getStatusBarHeight() else 0, 0, 0)
    }

    open fun setTransparentStatusBar() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    open fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        StatusBarUtils.setWindowFlag(activity, bits, on)
    }

    open fun doOnceAfterMenuClose(fragmentId: String, listener: MenuBaseActivity.DrawerListener) {
        // Does nothing outside MainActivity; fragmentId identifies the listener there.
        if (this is MainActivity) {
            (this as MainActivity).setDrawerClosedListener(fragmentId, listener)
        }
    }

    open fun applyLeftRightTransitionAnimation() {
        // The forward pair; onBackPressed uses the reverse pair below.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

    open fun applyBackLeftRightTransitionAnimation() {
        overridePendingTransition(R.anim.back_left_to_right, R.anim.back_right_to_left)
    }

    open fun applySlideFadeTransitionAnimation() {
        overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_fade_out)
    }

    open fun applyFadeSlideTransitionAnimation() {
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_slide_out_bottom)
    }

    open fun applySlideInOutBottomTransitionAnimation() {
        overridePendingTransition(R.anim.abc_slide_out_bottom, R.anim.abc_slide_in_bottom)
    }

    open fun applyFadeInOutTransitionAnimation() {
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
    }

    open fun checkLocationSettingAndPermission(locationPermissionsAndSettingEnabledListener: () -> Unit) {
        // The listener runs for each success emitted, while errors are only logged; the
        // subscription lives until onDestroy.
        addDisposable(locationServicesUtils!!.checkLocationSettingAndPermission(this)
                .subscribe({ locationPermissionsAndSettingEnabledListener() }, { throwable -> Timber.e(throwable) }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the location settings prompt returns, the utility checks again; resultCode is not
        // looked at.
        if (requestCode == UserLocationUtils.REQUEST_CHECK_SETTINGS) {
            locationServicesUtils!!.isLocationSettingOnAndPermissionGranted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission request uses the companion's code, which routes the result back to the
        // utility.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            locationServicesUtils!!.isLocationSettingOnAndPermissionGranted()
        }
    }

    open fun getMyUserId(): String {
        // Throws unless both the presenter and its myUserId are non-null.
        return presenter!!.myUserId!!
    }

    companion object {
        /**
         * Callers use this code when they request the location permission.
         */
        var REQUEST_LOCATION_PERMISSION = 5361
    }
}
