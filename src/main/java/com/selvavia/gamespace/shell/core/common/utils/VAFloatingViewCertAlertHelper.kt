/*
 * Shows and manages the floating real-name certification windows that an Activity displays through
 * EasyFloat: a form for entering or changing a name and ID number, and a notice for minors. The
 * form checks the fields on every edit and again on submit through updateEditTextValue, which
 * writes shared validation flags on this singleton that the button styling and isShowAlertToast
 * then read. On submit it calls PersonalCertificationRepository on the IO scheduler and handles
 * the result on the main thread, logging the outcome, notifying QuerySDGHelper and opening the
 * minor notice when the returned card is a minor's. Each window is tagged from the Activity key,
 * so hide() with the same tag dismisses it, resets the dialog type in GameWindowManager and clears
 * the backdrop colour.
 */
package com.selvavia.gamespace.shell.core.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.DialogDownloadGameTeenagerAlertBinding
import com.garbezo.share.databinding.DialogPersonalCertificationBinding
import com.lg.common.extensions.dip2px
import com.lg.common.utils.NetworkUtils
import com.belrofen.sdk.common.extensions.makeDeeplink
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.config.getKey
import com.selvavia.gamespace.utils.GameSessionUtils
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.window.GameWindowManager
import com.selvavia.gamespace.window.PersonCertWindow
import com.selvavia.shell.data.QueryDataWrapper
import com.selvavia.shell.data.QuerySDGHelper
import com.network.data.CreateOrUpdateCertResult
import com.network.utils.asError
import com.welmerel.certification.CertificateTextWatcher
import com.welmerel.certification.PersonCertEditTextTransformationMethod
import com.welmerel.certification.PersonalCertificationRepository
import com.belrofen.sdk.VirtualSdkApp
import com.belrofen.sdk.data.PersonCertification
import com.belrofen.sdk.utils.VirtualAppUtils
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager

import com.hjq.toast.ToastUtils

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Singleton, so the validation flags and the logged-event flag below are shared by every window it
 * shows and persist between calls.
 */
object VAFloatingViewCertAlertHelper {

    /**
     * Set after the verification-page event is first logged, so that event is sent only once for
     * the lifetime of this object, however often the form is shown.
     */
    private var isVerificationPageEventLogged = false

    /**
     * Results of the last updateEditTextValue call; isShowAlertToast and the form's text-change
     * callback read them right after recomputing them.
     */
    private var mIsValidName = false
    private var mIsValidId = false
    private var mIsNameTooShort = false
    private var mIsIdHasInValidChar = false

    /**
     * Start as true so that, before any check runs, both fields count as empty.
     */
    private var mIsNameEmpty = true
    private var mIsIdEmpty = true
    /**
     * Holds the subscription of the latest submit; each click on the certify button replaces it.
     */
    private var disposable: Disposable? = null
    /**
     * Appended to the ID shown in modify mode; maybeRemoveUnValidText strips them again before the
     * ID is validated.
     */
    const val EDIT_TEXT_EXT_TEXT_ADULT = " (已成年)"
    const val EDIT_TEXT_EXT_TEXT_TEENAGE = " (未成年)"
    /**
     * Does nothing when no float with this tag exists. Setting the flags to 0 removes any window
     * flags, such as FLAG_NOT_FOCUSABLE, that would stop the form's EditTexts from receiving
     * keyboard input.
     */
    private fun enableInputMethod(tag: String) {
        FloatManager.getAppFloatManager(tag)?.run {
            // 清空浮窗的flags并刷新布局
            params.flags = 0

            // The new params take effect only once the layout is updated on the window manager.
            windowManager.updateViewLayout(frameLayout, params)
        }

    }

    /**
     * Only the look changes: 1.0 alpha when enabled, 0.6 when not; the click listener stays
     * attached either way, so the click handler does its own checks.
     */
    private fun enableStyle(enable: Boolean, btn: View) {
        if (enable) btn.alpha = 1.0f else btn.alpha = 0.6f
    }

    private fun hideKeyboard(context: Context, etName: EditText, etId: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(etName.windowToken, 0)
        imm?.hideSoftInputFromWindow(etId.windowToken, 0)
    }

    /**
     * Tag for the minor notice float; one per Activity key, and the same string must be passed to
     * hide().
     */
    fun tagTeenage(activity: Activity): String {
        return activity.getKey() + "_teenage"
    }

    /**
     * Tag for the certification form float, built the same way as tagTeenage.
     */
    fun tagUncert(activity: Activity): String {
        return activity.getKey() + "_uncert"
    }

    /**
     * Returns true when submission must stop, after showing toasts; several toasts can fire at
     * once, e.g. an empty name with a 17-character ID shows both the name prompt and the ID-length
     * message.
     */
    private fun isShowAlertToast(context: Context, nameText: String?, idText: String?): Boolean {
        var isShow = false
        updateEditTextValue(nameText, idText)
        // The field checks run only when at least one field is invalid; the name-empty and
        // ID-empty prompts exclude each other, but the checks after them still run.
        if (!mIsValidName || !mIsValidId) {
            if (mIsNameEmpty) {
                toast("请输入真实姓名")
                isShow = true
            } else if (mIsIdEmpty) {
                toast("请输入18位真实身份证号码")
                isShow = true
            }
            // A non-empty invalid name is always shorter than 2 characters under
            // updateEditTextValue, so the too-short message is the branch taken here.
            if (!mIsNameEmpty && !mIsValidName) {
                if (mIsNameTooShort) {
                    toast("真实姓名至少2个汉字")
                } else {
                    toast("最多输入20个汉字")
                }
                isShow = true
            }
            if (!mIsIdEmpty && !mIsValidId) {
                val err = "必须使用18位的身份证号码"
                toast(err)
                isShow = true
            }
            // An invalid character also makes the ID invalid, so the length message above fires
            // along with this one.
            if (mIsIdHasInValidChar) {
                isShow = true
                toast("请输入有效的身份证号码")
            }
        }
        // The network is checked even when both fields are valid, and being offline also blocks
        // submission.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            toast("网络异常，请检查手机网络状态")
            isShow = true
        }
        return isShow
    }

    private fun toast(message: String) {
        ToastUtils.show(message)
    }

    /**
     * Builds and shows the certification form. With isModifyCert and an idCard, the stored values
     * are shown locked and the first click unlocks them; otherwise the fields start empty and
     * editable.
     */
    @SuppressLint("CheckResult")
    fun showPersonalNoCertWindow(
        activity: Activity,
        isModifyCert: Boolean = false,
        idCard: PersonCertification.IdCard? = null
    ) {
        // Inflated with the application context, because the view lives in an app-level float and
        // not in the Activity's own layout.
        val context = VirtualSdkApp.application
        val binding =
            DialogPersonalCertificationBinding.inflate(LayoutInflater.from(context), null, false)
        val app = VirtualSdkApp.application
        val personalCertificationRepository = PersonalCertificationRepository(app)

        // Cancel gets a 5dp top margin in landscape and 16dp in portrait; nothing changes if its
        // layout params are not margin params.
        val params = (binding.tvCancel.layoutParams as? ViewGroup.MarginLayoutParams)
        if (params != null) {
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.topMargin = 5f.dip2px()
            } else {
                params.topMargin = 16f.dip2px()
            }
        }

        // The lambda recomputes the flags from both fields' current text and dims or lights the
        // certify button to match.
        CertificateTextWatcher.initPersonalCertificateEdittext(
            binding.etName,
            binding.etId
        ) {
            val nameText = binding.etName.text.toString()
            var idText = binding.etId.text.toString()
            updateEditTextValue(nameText, idText)
            if (mIsValidId && mIsValidName) {
                enableStyle(true, binding.btnCertificate)
            } else {
                enableStyle(false, binding.btnCertificate)
            }
            // A card that may not be revised keeps the button dimmed whatever the input.
            if (idCard != null && !idCard.revise) {
                enableStyle(false, binding.btnCertificate)
            }
        }
        binding.tipContainer.setOnClickListener {
            VirtualAppUtils.openHelpPage()
        }
        if (isModifyCert) {
            idCard?.apply {
                val teenAgeExtendedText =
                    if (idCard.minor) EDIT_TEXT_EXT_TEXT_TEENAGE else EDIT_TEXT_EXT_TEXT_ADULT
                // 先移除身份证输入框的TextWatcher，再直接设置带后缀的文字
                (binding.etId.tag as? TextWatcher)?.let {
                    // The TextWatcher kept in the ID field's tag, if any, is detached before the
                    // suffixed ID is set, so it does not run on that text; switchToEditableLayout
                    // attaches it again from the same tag.
                    binding.etId.removeTextChangedListener(it)
                }
                binding.etName.setText(name)
                // For example, a minor's card shows its ID followed by EDIT_TEXT_EXT_TEXT_TEENAGE.
                binding.etId.setText(id + teenAgeExtendedText)
                if (idCard.revise) {
                    enableStyle(true, binding.btnCertificate)
                } else {
                    enableStyle(false, binding.btnCertificate)
                }
                switchToUnEditableLayout(binding)
            }
        } else {
            switchToEditableLayout(binding)
        }
        // An empty string is used when the query returns null.
        val privateCertificationToast =
            QueryDataWrapper.queryPersonCertificationToast(activity) ?: ""
        binding.message.makeDeeplink(privateCertificationToast)

        // 点击开始认证按钮触发的动作
        binding.btnCertificate.setOnClickListener {
            // Hiding the cursors and the clear buttons comes before any early return, so every
            // click leaves the fields in that state.
            binding.etName.isCursorVisible = false
            binding.etId.isCursorVisible = false
            val info = GameApplicationHolder.gameInfo
            CertificateTextWatcher.clearEditTextButtonX(binding.etName)
            CertificateTextWatcher.clearEditTextButtonX(binding.etId)
            if (idCard != null && !idCard.revise) {
                toast("现在暂时不能修改实名信息哦~")
                return@setOnClickListener
            }
            // In modify mode both fields are disabled by switchToUnEditableLayout, so the first
            // click only unlocks and clears them; the submit runs on a later click.
            if (idCard != null && isModifyCert) {
                val isEditTextsLocked = !binding.etName.isEnabled && !binding.etId.isEnabled
                if (isEditTextsLocked) {
                    switchToEditableLayout(binding, true)
                    binding.btnCertificate.text = "开始认证"
                    return@setOnClickListener
                }
            }
            val nameText = binding.etName.text.toString()
            val idText = binding.etId.text.toString()
            // Values are read after any unlocking, so the ID may still carry a suffix here; the
            // check strips it, but the raw text is what gets sent.
            if (isShowAlertToast(activity, nameText, idText)) {
                return@setOnClickListener
            }
            val gid = QueryDataWrapper.queryGid(activity)
            val version = QueryDataWrapper.queryAppVersion(activity)
            val channel = QueryDataWrapper.queryChannel(activity)
            val token = GameApplicationHolder.clientStartParams.token
            // The request runs on the IO scheduler and both callbacks run on the main thread,
            // where touching the views and toasts is allowed.
            disposable = personalCertificationRepository.createOrUpdateCertification(
                gid, token, nameText, idText, version, channel
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    // 真名认证成功
                    val certStatus = data.first
                    // The first element carries the certification status and the second the issued
                    // IdCard, which shadows the method's idCard parameter inside this callback.
                    val idCard = data.second
                    // Logging, the minor notice and the notification to QuerySDGHelper need the
                    // game info; hiding the form and the success toast happen in any case.
                    if (info != null) {
                        val actionType = if (isModifyCert) "修改认证" else "首次认证"
                        val isTeenager = if (idCard.minor) "未成年人" else "成年人"
                        LogUtils.logVerificationSuccess(
                            "VA", info.id,
                            info.displayName, info.getGameType(), info.getGameRunType(), "启动游戏", "",
                            isTeenager, actionType, info.getNameSuffix(), info.getNameTag(),
                            MirrorMapUtils.isMirrored2(), certStatus
                        )
                        // The minor notice is shown before the form is hidden two lines below.
                        if (idCard.minor) {
                            certSuccessButTeenager(activity, idCard)
                        }
                        QuerySDGHelper.notifyGameSpaceHadPersonalCertification(
                            activity,
                            isTeenager
                        )
                    }
                    hide(activity, tagUncert(activity))
                    toast("您已完成实名认证")
                }, {
                    // The failure is logged with the typed name and the uppercased ID text,
                    // together with the repository's current certification status.
                    val error = it.asError()
                    val result = CreateOrUpdateCertResult.Failed(error)
                    toast(error.toast)
                    if (info != null) {
                        val actionType = if (isModifyCert) "修改认证" else "首次认证"
                        LogUtils.logVerificationFail(
                            "VA", info.id,
                            info.displayName, info.getGameType(), info.getGameRunType(), "启动游戏", "",
                            personalCertificationRepository.getPersonalCertificationStatus(),
                            actionType, info.getNameSuffix(), info.getNameTag(),
                            binding.etName.text.toString(),
                            binding.etId.text.toString().uppercase(),
                            result.data,
                            result.error.toString(),
                            MirrorMapUtils.isMirrored2(), result.isLocal
                        )
                    }

                })
        }

        // Cancel logs a quit event when game info exists and launches the shell app; it does not
        // hide the float itself.
        binding.tvCancel.setOnClickListener {
            val info = GameApplicationHolder.gameInfo
            if (info != null) {
                LogUtils.logQuitGame(
                    GameSessionUtils.getSessionId2(info.id), info.id, "",
                    info.displayName, info.getGameType(), info.getNameSuffix(), info.getNameTag(),
                    MirrorMapUtils.isMirrored2()
                )
            }
            VirtualAppUtils.launchShellApp()
        }

        // Tapping outside the fields hides the keyboard for both of them.
        binding.root.setOnClickListener {
            val etName = binding.etName
            val etId = binding.etId
            hideKeyboard(it.context, etName, etId)
        }
        // A full-screen float with no animation and no dragging, kept with ShowPattern.ALL_TIME;
        // its tag is what hide() later uses to dismiss it.
        EasyFloat.with(activity)
            .setMatchParent(true, true)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag(tagUncert(activity))
            .setDragEnable(false)
            .setAnimator(null)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity(Gravity.CENTER)
            .setLayout(binding.root)
            .registerCallback {
                // Once the float exists its window is made focusable, and the Activity's
                // android.R.id.message view, if present, gets a backdrop colour that hide() sets
                // back to transparent.
                createResult { _, _, _ ->
                    enableInputMethod(tagUncert(activity))
                    activity.window.decorView.findViewById<View?>(android.R.id.message)
                        ?.apply {
                            this.setBackgroundColor(Color.parseColor("#66000000"))
                        }
                }

            }.show()
        // hide() resets this dialog type to null.
        GameWindowManager.setCertDialogType(PersonCertWindow.CertType.UN_CERT)
        val info = GameApplicationHolder.gameInfo
        if (info != null) {
            // Falls back to an empty string when the package has no entry in actRunTypeMap.
            val gameType = QuerySDGHelper.actRunTypeMap[info.packageName] ?: ""
            val certStatus = personalCertificationRepository.getPersonalCertificationStatus()
            if (!isVerificationPageEventLogged) {
                LogUtils.logVerificationPage(
                    "VA",
                    "VA",
                    info.id,
                    info.displayName,
                    info.getGameType(),
                    info.getGameRunType(),
                    gameType,
                    "",
                    certStatus,
                    info.getNameSuffix(),
                    info.getNameTag(),
                    MirrorMapUtils.isMirrored2()
                )
                isVerificationPageEventLogged = true
            }
        }
    }


    /**
     * Shows the notice for a minor. OK leaves the game for the shell app, while the other button
     * reopens the certification form in modify mode for the same card.
     */
    fun showPersonalTeenWindow(activity: Activity, data: PersonCertification.IdCard) {
        // Set back to true only when the user picks the modify path below.
        GameWindowManager.setShowTeenModifyLayout(false)
        val context = VirtualSdkApp.application
        val binding = DialogDownloadGameTeenagerAlertBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        // When the query returns an empty text, the built-in notice below is shown.
        var teenagerNoticeText = QueryDataWrapper.queryPersonCertificationMinorToast(activity)
        if (teenagerNoticeText.isEmpty()) {
            teenagerNoticeText = "根据相关要求和规定，为保护未成年人身心健康，该游戏将不向未成年人提供服务"
        }
        binding.message.makeDeeplink(teenagerNoticeText)
        // The button label follows whether the card may be revised; both labels open the same
        // modify form, where a card that may not be revised is refused on submit.
        if (data.revise) {
            binding.btnCancel.text = "修改认证"
        } else {
            binding.btnCancel.text = "查看认证"
        }
        binding.btnOK.setOnClickListener {
            hide(activity, tagTeenage(activity))
            val info = GameApplicationHolder.gameInfo
            if (info != null) {
                LogUtils.logQuitGame(
                    GameSessionUtils.getSessionId2(info.id), info.id, "",
                    info.displayName, info.getGameType(), info.getNameSuffix(), info.getNameTag(),
                    MirrorMapUtils.isMirrored2()
                )
            }
            VirtualAppUtils.launchShellApp()
        }
        // The notice is dismissed before the form opens, so the two floats are not both shown.
        binding.btnCancel.setOnClickListener {
            hide(activity, tagTeenage(activity))
            GameWindowManager.setShowTeenModifyLayout(true)
            showPersonalNoCertWindow(activity, true, data)
        }
        EasyFloat.with(activity)
            .setMatchParent(true, true)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag(tagTeenage(activity))
            .setDragEnable(false)
            .setAnimator(null)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setGravity(Gravity.CENTER)
            .setLayout(binding.root)
            .registerCallback {
                createResult { _, _, _ ->
                    enableInputMethod(tagTeenage(activity))
                    activity.window.decorView.findViewById<View?>(android.R.id.message)
                        ?.apply {
                            this.setBackgroundColor(Color.parseColor("#66000000"))
                        }
                }

            }.show()
        GameWindowManager.setCertDialogType(PersonCertWindow.CertType.TEENAGE)
    }

    /**
     * Example: name "A" gives mIsValidName false and mIsNameTooShort true; a null name sets both
     * mIsNameEmpty and mIsNameTooShort. An ID of 17 digits followed by X is valid, while an
     * 18-character ID containing a dash fails the regex and is marked invalid.
     */
    internal fun updateEditTextValue(nameText: String?, idText: String?) {
        // The suffix is removed first, so a locked ID with its adult or minor marker can still
        // count as 18 characters.
        var mIdText = maybeRemoveUnValidText(idText)
        mIsValidName = !nameText.isNullOrEmpty() && nameText.length >= 2
        mIsValidId = mIdText.isNotEmpty() && mIdText.length == 18
        mIsNameTooShort = (!nameText.isNullOrEmpty() && nameText.length < 2) || nameText.isNullOrEmpty()
        mIsNameEmpty = nameText.isNullOrEmpty()
        mIsIdEmpty = mIdText.isEmpty()
        // Matches any character other than a digit, x or X.
        val regex = Regex("[^xX0-9]")
        // When idText is null the invalid-character flag keeps its value from the previous call.
        if (idText != null) {
            mIsIdHasInValidChar = regex.containsMatchIn(mIdText)
        }
        if (mIsIdHasInValidChar) {
            mIsValidId = false
        }
    }

    /**
     * Returns an empty string for null. Only one marker is removed, the adult one checked first,
     * and since removeSuffix is used, a marker found elsewhere than at the end leaves the text
     * unchanged.
     */
    fun maybeRemoveUnValidText(idText: String?): String {
        var mIdText: String?
        mIdText = if (idText?.contains(EDIT_TEXT_EXT_TEXT_ADULT) == true) {
            idText.removeSuffix(EDIT_TEXT_EXT_TEXT_ADULT)
        } else if (idText?.contains(EDIT_TEXT_EXT_TEXT_TEENAGE) == true) {
            idText.removeSuffix(EDIT_TEXT_EXT_TEXT_TEENAGE)
        } else {
            idText
        }
        if (mIdText == null) {
            mIdText = ""
        }
        return mIdText
    }

    /**
     * Disables both fields; the submit handler relies on both being disabled to know the form is
     * still locked.
     */
    private fun switchToUnEditableLayout(binding: DialogPersonalCertificationBinding) {
        binding.etName.transformationMethod =
            PersonCertEditTextTransformationMethod(0)
        binding.etId.transformationMethod =
            PersonCertEditTextTransformationMethod(1)
        CertificateTextWatcher.clearEditTextButtonX(binding.etName)
        CertificateTextWatcher.clearEditTextButtonX(binding.etId)
        binding.etName.setTextColor(Color.parseColor("#AAAAAA"))
        binding.etId.setTextColor(Color.parseColor("#AAAAAA"))
        // 文本不可编辑
        binding.etName.isEnabled = false
        binding.etId.isEnabled = false
        binding.btnCertificate.text = "修改认证信息"
    }

    /**
     * Clears both fields before the TextWatcher from the ID field's tag is attached, so the
     * cleared text does not reach it. isModify only changes the button and title texts.
     */
    private fun switchToEditableLayout(binding: DialogPersonalCertificationBinding, isModify: Boolean = false) {
        binding.etName.transformationMethod = null
        binding.etId.transformationMethod = null
        binding.etName.setText("")
        binding.etId.setText("")
        if (isModify) {
            binding.btnCertificate.text = "修改认证信息"
            binding.title.text = "修改认证"
        } else {
            binding.btnCertificate.text = "开始认证"
            binding.title.text = "实名认证"
        }
        binding.etName.setTextColor(Color.parseColor("#333333"))
        binding.etId.setTextColor(Color.parseColor("#333333"))
        // 文本可编辑
        binding.etName.isEnabled = true
        binding.etId.isEnabled = true
        ((binding.etId.tag as? TextWatcher)?.apply {
            binding.etId.addTextChangedListener(this)
        })
        CertificateTextWatcher.clearEditTextButtonX(binding.etName)
        CertificateTextWatcher.clearEditTextButtonX(binding.etId)
    }

    /**
     * Also used by the form and the minor notice to dismiss each other, and it resets the dialog
     * type each time it runs.
     */
    fun hide(activity: Activity, tag: String) {
        // 重置浮窗类型
        GameWindowManager.setCertDialogType(null)
        EasyFloat.dismissAppFloat(tag, true)
        // Undoes the backdrop colour that the createResult callbacks applied when the float was
        // created.
        val mDecorView = activity.window.decorView.findViewById<View?>(android.R.id.message)
        if (mDecorView != null) {
            mDecorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * 认证成功但为未成年时，弹出未成年提示窗口
     */
    private fun certSuccessButTeenager(activity: Activity, idCard: PersonCertification.IdCard) {
        // Called from the success callback only for a minor's card; the caller hides the
        // certification form right afterwards, leaving this notice shown.
        showPersonalTeenWindow(activity, PersonCertification("", idCard).idCard)
    }

}
