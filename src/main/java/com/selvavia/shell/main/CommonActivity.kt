/*
 * Hosts one content fragment, chosen from the "intent_type" launch extra and placed in the
 * fragment placeholder under a fixed tag so it can be found again after recreation. onCreate
 * attaches validation, adjusts density and the status bar, and sets up the toolbar. It then either
 * builds the fragment from the extras or, on restore, recovers the tagged fragment.
 * mContentFragment is the shared reference read by finish, getContentFragment and the two name/id
 * properties. Results from openActivityForResult go to a one-shot callback.
 */
package com.selvavia.shell.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.lg.common.extensions.throwExceptionInDebug
import com.lg.common.utils.DensityHelper
import com.selvavia.App
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.EventObserver
import com.selvavia.core.download.validate.ValidateUi
import com.selvavia.core.global.GlobalActivityLifecycleObserver
import com.selvavia.core.global.GlobalFragmentLifecycleObserver
import com.selvavia.shell.R
import com.selvavia.shell.apkclean.CleanWrapperFragment
import com.selvavia.shell.certification.PersonalCertificationFragment
import com.selvavia.shell.custompage.CustomPageFragment
import com.selvavia.shell.databinding.ActivityCommonBinding
import com.selvavia.shell.flashplay.FlashPlayProtectionFragment
import com.selvavia.shell.flashplay.GameSpaceFabHelper
import com.selvavia.shell.gamecenter.downloadcenter.fragment.DownloadCenterFragment
import com.selvavia.shell.gamecenter.fragment.GameCenterWrapperFragment
import com.selvavia.shell.gamecenter.fragment.IgnoredUpdateGamesFragment
import com.selvavia.shell.gamecenter.fragment.LoadingFragment
import com.selvavia.shell.gamecenter.fragment.MyAppointedFragment
import com.selvavia.shell.gamedetail.fragment.GameCommentDetailFragment
import com.selvavia.shell.gamedetail.fragment.GameCommentFragment
import com.selvavia.shell.gamedetail.fragment.GameDetailWrapperFragment
import com.selvavia.shell.gamedetail.fragment.GameGiftPackFragment
import com.selvavia.shell.gamedetail.fragment.GiftPackFeedbackFragment
import com.selvavia.shell.gamelibrary.GameLibraryPageFragment
import com.selvavia.shell.home.HomeWrapperFragment
import com.selvavia.shell.home.article.fragment.ArticleDetailFragment
import com.selvavia.shell.home.article.fragment.ArticleFragment
import com.selvavia.shell.home.classify.TabGameClassifyFragment
import com.selvavia.shell.home.gamelist.GameListFragment
import com.selvavia.shell.login.fragment.AccountSecurityFragment
import com.selvavia.shell.login.fragment.DeleteAccountWrapperFragment
import com.selvavia.shell.login.fragment.EditMobileFragment
import com.selvavia.shell.login.fragment.LoginFragment
import com.selvavia.shell.login.fragment.UserFragment
import com.selvavia.shell.recommend.RecommendPageFragment
import com.selvavia.shell.search.fragment.SearchWrapperFragment
import com.selvavia.shell.settings.AboutFragment
import com.selvavia.shell.settings.AboutUserFragment
import com.selvavia.shell.settings.MIUIOptFragment
import com.selvavia.shell.settings.SettingsFragment
import com.selvavia.shell.settings.reservation.fragment.MobileReminderFragment
import com.selvavia.shell.settings.reservation.fragment.ReservationReminderFragment
import com.selvavia.shell.settings.reservation.fragment.WechatReminderFragment
import com.selvavia.shell.web.AndroidWebFragment
import com.selvavia.shell.web.WebFragment
import com.tencent.tauth.d_2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class CommonActivity : Hilt_CommonActivity<ActivityCommonBinding>() {

    companion object {
        /**
         * startFragment adds the content fragment under this tag, and onCreate looks it up by the
         * same tag on restore, so both uses must agree.
         */
        const val TAG_CONTENT_FRAGMENT = "tag_content_fragment"
    }

    private val viewModel: CommonViewModel by viewModels()

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires; every result is passed to activityResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activityResult(it)
    }

    /**
     * Receiver for the next result from resultLauncher. openActivityForResult sets it and
     * activityResult resets it, so a later result with no new callback is dropped.
     */
    var mActivityResultCallback: ((ActivityResult) -> Unit)? = null

    /**
     * Null until startFragment runs or until a restore finds the tagged fragment.
     */
    private var mContentFragment: BaseFragment? = null

    private fun activityResult(result: ActivityResult) {
        mActivityResultCallback?.invoke(result)
        // Cleared after use so the same callback never fires for a second result.
        mActivityResultCallback = null
    }

    private val validateUi = ValidateUi()

    /**
     * Only acts when key_is_from_game_space is true. It then finishes the activity on top, but
     * only if that activity is a CommonActivity showing FlashPlayProtectionFragment. An empty
     * reference or any other top activity leaves everything as it is.
     */
    private fun handleIfFromGameSpace() {
        if (intent.getBooleanExtra("key_is_from_game_space", false)) {
            val activity = GlobalActivityLifecycleObserver.getTopActivity()?.get()
            val topFragment = (activity as? CommonActivity)?.getContentFragment()
            if (topFragment is FlashPlayProtectionFragment) {
                activity?.finish()
            }
        }
    }

    override fun onCreateViewBinding(savedInstanceState: Bundle?): ActivityCommonBinding = ActivityCommonBinding.inflate(layoutInflater)

    /**
     * A null bundle or a missing or empty type is reported through throwExceptionInDebug, and the
     * activity then finishes. Any unknown type falls back to HomeWrapperFragment.
     */
    private fun handleIntent(bundle: Bundle?) {
        val intentType = bundle?.getString("intent_type")
        if (intentType.isNullOrEmpty()) {
            throwExceptionInDebug("intent type must not be null")
            finish()
            return
        }
        val fragment = when (intentType) {
            "intent_article_detail_page" -> ArticleDetailFragment()
            "intent_about" -> AboutFragment()
            "intent_login" -> LoginFragment()
            "custom_page" -> CustomPageFragment()
            "intent_web" -> {
                // Example: intent_type "intent_web" gives WebFragment once the privacy policy is
                // accepted, and AndroidWebFragment before that.
                if (App.hasUserAcceptedPrivacyPolicy()) {
                    WebFragment()
                } else {
                    AndroidWebFragment()
                }
            }

            "intent_reservation_reminder" -> ReservationReminderFragment()
            "intent_wechat_reminder" -> WechatReminderFragment()
            "intent_my_appointed" -> MyAppointedFragment()
            "intent_clean_apk" -> CleanWrapperFragment()
            "intent_game_gift_pack_page" -> GameGiftPackFragment.newInstance()
            "intent_home" -> HomeWrapperFragment()
            "intent_game_center" -> {
                // The non-null assertion holds because a null bundle gives a null intentType,
                // which already returned above. A missing tab index reads as 0.
                val selectedTab = bundle!!.getInt("data_selected_tab_index", 0)
                GameCenterWrapperFragment().apply {
                    arguments = Bundle().apply {
                        bundle.putInt("data_selected_tab_index", selectedTab)
                    }
                }
            }

            "intent_game_comment_page" -> GameCommentFragment()
            "intent_game_detail" -> GameDetailWrapperFragment()
            "flash_play_protection" -> {
                FlashPlayProtectionFragment().also {
                    GameSpaceFabHelper.init(this)
                }
            }

            "intent_game_category_page" -> TabGameClassifyFragment.newInstance()
            "intent_game_comment_detail_page" -> GameCommentDetailFragment()
            "intent_personal_certification" -> PersonalCertificationFragment()
            "intent_gift_pack_feedback_page" -> GiftPackFeedbackFragment.newInstance()
            "intent_splash_ad" -> SplashAdFragment()
            "intent_settings" -> SettingsFragment()
            "intent_change_profile" -> UserFragment()
            "intent_about_user_info" -> AboutUserFragment()
            "intent_news_page" -> ArticleFragment()
            "custom_rank_page" -> GameListFragment()
            "intent_account_security" -> AccountSecurityFragment()
            "intent_loading" -> LoadingFragment()
            "intent_mobile_reminder" -> MobileReminderFragment()
            "intent_mi_ui_opt" -> MIUIOptFragment()
            "intent_search" -> SearchWrapperFragment()
            "intent_recommend" -> RecommendPageFragment()
            "intent_game_library_page" -> GameLibraryPageFragment()
            "intent_rank_collection_page" -> GameListFragment()
            "intent_ignored_update" -> IgnoredUpdateGamesFragment()
            "intent_download_center" -> DownloadCenterFragment()
            "edit_mobile" -> EditMobileFragment()
            "intent_delete_account" -> DeleteAccountWrapperFragment()
            else -> HomeWrapperFragment()
        }
        // bundle is non-null here for the same reason. The extras are passed to the fragment
        // through with, and the result is then recorded and shown.
        startFragment(fragment.with(bundle!!))
    }

    private fun initToolbar() {
        // The toolbar is hidden only when intent_use_default_toolbar is explicitly false; a
        // missing extra or missing extras leave it visible.
        if (intent.extras?.getBoolean("intent_use_default_toolbar") == false) {
            viewBinding.toolbar.root.isVisible = false
        } else {
            val backgroundColorRes = intent.extras?.getInt("INTENT_TOOLBAR_BACKGROUND_COLOR_RES", -1) ?: -1
            // An absent color extra reads as -1, which keeps the layout's own background.
            if (backgroundColorRes != -1) viewBinding.toolbar.root.setBackgroundResource(backgroundColorRes)
            viewBinding.toolbar.root.isVisible = true
            // Back goes through the overridden finish, so its home and exit-animation handling
            // apply.
            viewBinding.toolbar.defaultToolbarBackContainer.setOnClickListener {
                finish()
            }
        }
    }

    fun setContainerBackgroundColor(color: Int) {
        viewBinding.root.setBackgroundColor(color)
    }

    /**
     * A String argument resolves to this overload rather than Activity.setTitle(CharSequence), so
     * it sets the toolbar text and not the window title.
     */
    fun setTitle(title: String) {
        viewBinding.toolbar.defaultToolbarTitleTv.text = title
    }

    private fun startFragment(fragment: BaseFragment) {
        // Recorded before the commit so finish and the accessors see it at once.
        mContentFragment = fragment
        // replace keeps a single content fragment in the placeholder. commitAllowingStateLoss lets
        // the commit run even after state is saved, but then it may not survive recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_placeholder, fragment, TAG_CONTENT_FRAGMENT)
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        d_2.G(requestCode, resultCode, data, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.startValidation.observe(this, EventObserver(viewModel::startValidate))
        // The validation observer and validateUi are set up before any content exists. Density is
        // adjusted before the toolbar and fragment are created.
        validateUi.attach(this)
        handleIfFromGameSpace()
        DensityHelper.adjustDensity(this)
        DensityHelper.setStatusBarStyle(this, true, false)
        initToolbar()
        // On a fresh start the fragment comes from the extras. After recreation the
        // FragmentManager restores the old fragment itself, so only the reference is recovered,
        // which avoids adding a second one.
        if (savedInstanceState == null) {
            handleIntent(intent.extras)
        } else {
            // 当内存被回收，重启时需要重新赋值
            supportFragmentManager.findFragmentByTag(TAG_CONTENT_FRAGMENT).apply {
                if (this is BaseFragment) {
                    this@CommonActivity.mContentFragment = this
                } else {
                    throwExceptionInDebug("router fragment is not found")
                }
            }
        }
        // The flag true makes the registration recursive, so GlobalFragmentLifecycleObserver also
        // sees child fragments of the content fragment.
        supportFragmentManager.registerFragmentLifecycleCallbacks(GlobalFragmentLifecycleObserver(), true)
    }

    /**
     * The result arrives later through resultLauncher, so the callback stored after launch is in
     * place when activityResult runs. Calling this again before a result arrives replaces the
     * earlier callback.
     */
    fun openActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        this.resultLauncher.launch(intent)
        mActivityResultCallback = callback
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        val contentFragment = mContentFragment
        // Leaving a home-wrapper screen first opens the launcher home in a new task.
        if (contentFragment is HomeWrapperFragment) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_HOME)
            // The launch is tried only if some activity resolves the home intent, and failures are
            // caught so super.finish still runs.
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    this.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            super.finish()
        } else {
            super.finish()
            /* 调用 super finish 之后才执行animation */
            val activityExitAnimation = contentFragment?.getActivityExitAnimation()
            if (activityExitAnimation != null && activityExitAnimation != 0) {
                overridePendingTransition(0, activityExitAnimation)
            }
        }
    }

    public override fun getContentFragment(): BaseFragment? {
        return mContentFragment
    }

    val contentFragmentBusinessId: String
        get() = mContentFragment?.getBusinessId() ?: ""

    val contentFragmentSimpleName: String
        get() = if (mContentFragment == null) "" else mContentFragment!!::class.java.simpleName

}
