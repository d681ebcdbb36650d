/*
 * Shows and submits a user's real-name certification (a name plus an ID number) in one of two
 * layouts: dialog style, where messages appear as toasts, or full page, where they appear inline.
 * onViewCreated picks the layout from the IS_DIALOG_STYLE argument, wires the text watchers and
 * the button, asks the view model for the current certification, and observes two LiveData
 * streams. getCertificationStatus switches the fields between locked (certified) and editable
 * (uncertified). createOrUpdateCertResult drives the "in progress" ticker and the success or
 * failure display. viewModel.uiTYpe and mIsFirstCert are shared between the button handler and the
 * layout switchers, and bag holds the ticker subscription.
 */
package com.selvavia.shell.certification

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lg.common.AppExecutor
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.toColor
import com.lg.common.extensions.toDrawable
import com.lg.common.runOnUiThread
import com.lg.common.toast.ToastHelper
import com.selvavia.core.animate.ViewVisibleAnimationHelper
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.utils.IntentUtils
import com.selvavia.core.common.utils.makeDeeplink
import com.selvavia.core.common.utils.setTitle
import com.selvavia.shell.R
import com.selvavia.shell.databinding.FragmentPersonalCertificationBinding
import com.selvavia.shell.datatrack.DataTrackHelper
import com.selvavia.shell.datatrack.DataTrackProvider
import com.welmerel.certification.PersonCertEditTextTransformationMethod
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class PersonalCertificationFragment : Hilt_PersonalCertificationFragment() {

    /**
     * Read once in onViewCreated; it decides whether every error and result is shown as a toast or
     * inline.
     */
    var isDialogStyle: Boolean = false

    private val viewModel: PersonalCertificationViewModel by viewModels()
    /**
     * Passed to the tracking calls. It becomes false once a certified or edit layout is shown, and
     * true again only when the uncertified layout is shown.
     */
    var mIsFirstCert: Boolean = true

    /**
     * The dark colour is applied while the fields are editable, and colorEnable (the light one)
     * while they are locked.
     */
    val colorDisable = Color.parseColor("#333333")
    val colorEnable = Color.parseColor("#AAAAAA")

    val httpInfoErrorColor = Color.parseColor("#F54F49")
    /**
     * The status icons are resolved once, when the fragment is constructed, and reused by
     * showHttpInfo.
     */
    val httpDrawableError = R.drawable.ic_person_cert_http_faild.toDrawable()
    val httpInfoPassColor = Color.parseColor("#02CCC5")
    val httpDrawablePass = R.drawable.ic_person_cert_http_ok.toDrawable()

    /**
     * Only full-page mode passes these two closures to the text watcher, so errors it reports are
     * routed to the inline error views. Dialog mode passes neither.
     */
    val mNameClosure: ((String) -> Unit) = { text ->
        showNameError(text)
    }

    val mIdClosure: ((String) -> Unit) = { text ->
        showIdError(text)
    }

    /**
     * Holds only the subscription that animates the button text while a request runs. Both
     * showCerting and cancelShowCerting clear it.
     */
    val bag = CompositeDisposable()

    /**
     * Changes only the alpha. The button stays clickable while dimmed, so the locked case (uiTYpe
     * 1) is handled inside the click listener.
     */
    private fun enableStyle(enable: Boolean) {
        if (enable) {
            viewBinding.btnCertificate.alpha = 1.0f
        } else {
            viewBinding.btnCertificate.alpha = 0.6f
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): FragmentPersonalCertificationBinding {
        return FragmentPersonalCertificationBinding.inflate(inflater, container, false)
    }

    /**
     * Stops the ticker so that it no longer rewrites the button text once the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelShowCerting()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("实名认证")
        setBackgroundColor(Color.WHITE)

        // Falls back to full-page mode when the arguments are null or the key is absent.
        isDialogStyle = arguments?.getBoolean("IS_DIALOG_STYLE", false) ?: false

        if (isDialogStyle) {
            // Dialog mode uses a rounded white background and tighter side padding than full-page
            // mode.
            viewBinding.root.setPadding(24f.dip2px(), 22f.dip2px(), 24f.dip2px(), 24f.dip2px())
            viewBinding.root.background =
                R.drawable.bg_shape_ff_radius_8.toDrawable(requireContext())

            viewBinding.tvDialogTitle.visibility = View.VISIBLE

            // 取消默认名称和身份证的距离，变成 8
            (viewBinding.etId.layoutParams as? ConstraintLayout.LayoutParams)
                ?.goneTopMargin = 8f.dip2px()

            // 针对dialog调用一下
            CertificateTextWatcher.initPersonalCertificateEdittext(
                viewBinding.etName, viewBinding.etId,
                closure = { updateEnableStyle() })


        } else {
            // Full-page mode drops the rounded background, replaces it with a flat white colour,
            // and uses 16dp padding on all sides.
            viewBinding.root.setPadding(16f.dip2px(), 16f.dip2px(), 16f.dip2px(), 16f.dip2px())
            viewBinding.root.background = null
            viewBinding.root.setBackgroundColor(R.color.colorWhite.toColor())

            viewBinding.tvDialogTitle.visibility = View.GONE

            // 恢复默认名称和身份证的距离
            (viewBinding.etId.layoutParams as? ConstraintLayout.LayoutParams)
                ?.goneTopMargin = 16f.dip2px()

            // Unlike dialog mode, the watcher here also gets the name and ID error callbacks.
            CertificateTextWatcher.initPersonalCertificateEdittext(
                viewBinding.etName, viewBinding.etId,
                mNameClosure, mIdClosure, closure = { updateEnableStyle() })

        }

        // Loads the optional certification_toast setting. A non-empty value is shown in tvTitle as
        // deeplink text, with an 8dp gap above the subtitle. A null or empty value, or a failed
        // request, hides tvTitle and removes the gap.
        SettingsRepository.getSettings(listOf("certification_toast"))
            .compose(applySingleSchedulers())
            .subscribe({
                val str = it.certificationToast
                if (str != null && str.isNotEmpty()) {
                    viewBinding.tvTitle.makeDeeplink(it.certificationToast ?: "")
                    viewBinding.tvTitle.visibility = View.VISIBLE

                    (viewBinding.tvSubTitle.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.topMargin = 8f.dip2px()
                } else {
                    viewBinding.tvTitle.visibility = View.GONE
                    (viewBinding.tvSubTitle.layoutParams as? ViewGroup.MarginLayoutParams)
                        ?.topMargin = 0
                }

            }, {
                viewBinding.tvTitle.visibility = View.GONE
                (viewBinding.tvSubTitle.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.topMargin = 0
            })

        // Opens a help web page for the ID card from the tip area.
        viewBinding.tipContainer.setOnClickListener {
            IntentUtils.toWeb(
                it.context,
                "https://cdn.example/misc/card-guide.html"
            )
        }

        // A tap in the certified-but-modifiable state (uiTYpe 2 with both fields locked) only
        // unlocks editing. Any other tap hides the cursors, pushes the text to the view model,
        // runs local validation, and only then dispatches on uiTYpe.
        viewBinding.btnCertificate.setOnClickListener {
            if (viewModel.uiTYpe == 2
                && !viewBinding.etName.isEnabled
                && !viewBinding.etId.isEnabled
            ) {
                // 进入具体的修改认证信息
                switchToEditCertificateLayout()
                return@setOnClickListener
            }

            viewBinding.etName.isCursorVisible = false
            viewBinding.etId.isCursorVisible = false

            CertificateTextWatcher.clearEditTextButtonX(viewBinding.etName)
            CertificateTextWatcher.clearEditTextButtonX(viewBinding.etId)

            // Hands the current text to the view model ahead of the local checks that follow.
            viewModel.updateEditTextValue(
                viewBinding.etName.text.toString(),
                viewBinding.etId.text.toString()
            )

            // 发验证请求前，先本地作验证
            if (isDialogStyle) {
                // A true result means a problem has already been reported as a toast, so no
                // request is sent.
                if (viewModel.isShowAlertToast(it.context)) {
                    return@setOnClickListener
                }
            } else {
                // A non-null result pairs the id of the error view with its message. The id
                // chooses which inline error is shown, and any non-null result stops the submit,
                // even an id that matches neither view.
                viewModel.isShowAlert(
                    it.context, viewBinding.tvErrorName.id, viewBinding.tvErrorId.id
                )?.run {
                    if (first == viewBinding.tvErrorName.id) {
                        showNameError(second)
                    } else if (first == viewBinding.tvErrorId.id) {
                        showIdError(second)
                    }
                    return@setOnClickListener
                }
            }

            // 内部请求流程
            when (viewModel.uiTYpe) {
                // Reaching this branch with uiTYpe 2 means the fields were unlocked by the edit
                // layout, so the new values are submitted.
                2 -> {
                    viewModel.processPersonCertification(
                        viewBinding.etName.text.toString(),
                        viewBinding.etId.text.toString()
                    )
                }

                // Passing empty strings re-locks the fields but keeps their current text, because
                // switchToHadCertificateLayout only sets non-empty values.
                1 -> {
                    switchToHadCertificateLayout("", "")
                    ToastHelper.toast("现在暂时不能修改实名信息哦~")
                }

                // Values of uiTYpe other than 0, 1 and 2 fall through this when with no action.
                0 -> {
                    viewModel.processPersonCertification(
                        viewBinding.etName.text.toString(),
                        viewBinding.etId.text.toString()
                    )
                }
            }
        }
        // Starts the load. The result arrives through getCertificationStatus, where Loading and
        // Failed leave the current layout unchanged.
        viewModel.getCertification()
        viewModel.getCertificationStatus.observe(viewLifecycleOwner) {
            when (it) {
                PersonalCertificationViewModel.GetCertificationResult.Loading -> {
                }

                is PersonalCertificationViewModel.GetCertificationResult.Success -> {
                    // The revise flag decides whether the certified layout offers modification
                    // (uiTYpe 2) or stays locked (uiTYpe 1).
                    switchToHadCertificateLayout(
                        it.data.name, it.data.id, it.data.revise
                    )
                }

                is PersonalCertificationViewModel.GetCertificationResult.Failed -> {
                }

                PersonalCertificationViewModel.GetCertificationResult.SuccessUnCert -> {
                    switchToUnCertificateLayout()
                }
            }
        }
        // The trigger comes from the fragment arguments in dialog mode and from the host
        // activity's intent otherwise. Only whether it is null matters: success is tracked only
        // when a trigger is present, while failure is tracked in every case.
        val trigger: String? = if (isDialogStyle) {
            (arguments?.getString("intent_personal_certification_trigger"))
        } else {
            (activity?.intent?.getStringExtra("intent_personal_certification_trigger"))
        }
        viewModel.createOrUpdateCertResult.observe(viewLifecycleOwner) {
            // Every result except Loading stops the ticker and resets the button text first. On
            // success, switchToHadCertificateLayout then overwrites that text.
            if (it != PersonalCertificationViewModel.CreateOrUpdateCertResult.Loading)
                cancelShowCerting()

            when (it) {
                PersonalCertificationViewModel.CreateOrUpdateCertResult.Loading -> {
                    showCerting()
                }
                is PersonalCertificationViewModel.CreateOrUpdateCertResult.Success -> {
                    trigger?.run {
                        DataTrackHelper.wrapVerificationSuccess(
                            DataTrackProvider.gamePersonCreateCertGame,
                            mIsFirstCert,
                            it.verificationSystem
                        )

                    }

                    val nameValue = viewBinding.etName.text.toString()
                    // Upper-casing with Locale.ROOT keeps the result independent of the device
                    // locale.
                    val idValue = viewBinding.etId.text.toString().uppercase(Locale.ROOT)
                    // The revise flag is taken from the repository's current value. A null value
                    // or a missing ID card yields false, which means the locked layout.
                    val realData = PersonalCertificationRepository.certification.value
                    val revise = realData?.idCard?.revise ?: false
                    switchToHadCertificateLayout(nameValue, idValue, revise)
                    // Passing false marks this as a success, which in dialog mode also dismisses
                    // the parent dialog.
                    showHttpInfo("您已完成实名认证", false)
                }
                is PersonalCertificationViewModel.CreateOrUpdateCertResult.Failed -> {
                    val nameValue = viewBinding.etName.text.toString()
                    val idValue = viewBinding.etId.text.toString().uppercase(Locale.ROOT)
                    DataTrackHelper.wrapVerificationFailed(
                        DataTrackProvider.gamePersonCreateCertGame,
                        it.data,
                        it.error.toString(),
                        mIsFirstCert,
                        nameValue,
                        idValue,
                        it.isLocal
                    )
                    // Dialog mode skips blank failure messages, whereas full-page mode shows the
                    // inline message even when it is blank.
                    if (isDialogStyle) {
                        if (it.toast.isNotBlank()) {
                            ToastHelper.toast(it.toast)
                        }
                    } else {
                        showHttpInfo(it.toast, true)
                    }
                }
            }
        }
    }

    /**
     * Restores the idle label, stops the ticker, and returns the button to full alpha.
     */
    fun cancelShowCerting() {
        viewBinding.btnCertificate.text = "开始认证"
        bag.clear()
        enableStyle(true)
    }

    /**
     * Any earlier ticker is cleared first, so only one runs at a time. The interval fires
     * immediately, then once a second, and `it % 3 + 1` cycles the dots: ticks 0, 1, 2, 3 give 1,
     * 2, 3, 1 dots. Errors from the interval are ignored.
     */
    fun showCerting() {
        viewBinding.btnCertificate.text = "认证中."
        enableStyle(false)
        bag.clear()
        bag.add(Observable.interval(
            0, 1, TimeUnit.SECONDS
        ).subscribeOn(Schedulers.from(AppExecutor.lightWeightIoExecutor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewBinding.btnCertificate.text = "认证中" + ".".repeat(it.toInt() % 3 + 1)
            }, {

            }))
    }

    /**
     * In full-page mode this hides the server message so it does not overlap the ID error, shows
     * the error text for 2000 ms, and tints the field red. The normal background is restored after
     * 3000 ms, and the restore waits until the fragment is resumed if it is not resumed at that
     * moment.
     */
    fun showIdError(text: String) {
        if (isDialogStyle) {
            ToastHelper.toast(text)
        } else {
            viewBinding.tvInfoHttp.visibility = View.GONE

            viewBinding.tvErrorId.text = text
            ViewVisibleAnimationHelper.visibleAnimation(
                viewBinding.tvErrorId,
                true, 2_000, true
            )
            viewBinding.etId.background = R.drawable.bg_edit_text_error.toDrawable(requireContext())
            viewBinding.etId.runOnUiThread(3_000) {
                lifecycleScope.launchWhenResumed {
                    viewBinding.etId.background =
                        R.drawable.bg_edit_text.toDrawable(requireContext())
                }
            }
        }
    }

    /**
     * Works like showIdError but for the name field, and it leaves tvInfoHttp as it is.
     */
    fun showNameError(text: String) {
        if (isDialogStyle) {
            ToastHelper.toast(text)

        } else {
            viewBinding.tvErrorName.text = text
            ViewVisibleAnimationHelper.visibleAnimation(
                viewBinding.tvErrorName,
                true, 2_000, true
            )
            viewBinding.etName.background = R.drawable.bg_edit_text_error.toDrawable(requireContext())
            viewBinding.etName.runOnUiThread(3_000) {
                lifecycleScope.launchWhenResumed {
                    viewBinding.etName.background =
                        R.drawable.bg_edit_text.toDrawable(requireContext())
                }
            }
        }
    }

    /**
     * Shows the server result. Dialog mode uses a toast, while full-page mode hides the ID error
     * and shows tvInfoHttp in red with the failure icon or in teal with the pass icon, according
     * to isError.
     */
    private fun showHttpInfo(text: String, isError: Boolean) {
        if (isDialogStyle) {
            ToastHelper.toast(text)
            // Only a success closes the dialog, and only when the parent is a
            // DialogPersonalCertificationFragment whose isSafeFragment check passes.
            if (isError == false) {
                (parentFragment as? DialogPersonalCertificationFragment)?.run {
                    if (isSafeFragment()) {
                        dismiss()
                    }
                }
            }
        } else {
            viewBinding.tvErrorId.visibility = View.GONE
            if (isError) {
                viewBinding.tvInfoHttp.setTextColor(httpInfoErrorColor)
                viewBinding.tvInfoHttp.setCompoundDrawablesWithIntrinsicBounds(
                    httpDrawableError,
                    null,
                    null,
                    null
                )
            } else {
                viewBinding.tvInfoHttp.setTextColor(httpInfoPassColor)
                viewBinding.tvInfoHttp.setCompoundDrawablesWithIntrinsicBounds(
                    httpDrawablePass,
                    null,
                    null,
                    null
                )
            }

            viewBinding.tvInfoHttp.text = text
            ViewVisibleAnimationHelper.visibleAnimation(
                viewBinding.tvInfoHttp,
                true, 2_000, true
            )
        }
    }

    /**
     * Turns the locked certified view into an empty editable form. It removes the masking, marks
     * the next submit as a modification (mIsFirstCert false), and reattaches the watchers stored
     * in the fields' tags.
     */
    private fun switchToEditCertificateLayout() {
        viewBinding.etName.setText("")
        viewBinding.etId.setText("")

        mIsFirstCert = false
        viewBinding.etName.isEnabled = true
        viewBinding.etId.isEnabled = true
        viewBinding.etName.transformationMethod = null
        viewBinding.etId.transformationMethod = null

        // 复位X事件的隐藏
        CertificateTextWatcher.clearEditTextButtonX(viewBinding.etId)

        viewBinding.etName.setTextColor(colorDisable)
        viewBinding.etId.setTextColor(colorDisable)

        viewBinding.etName.setSelection(viewBinding.etName.length())
        viewBinding.etId.setSelection(viewBinding.etId.length())

        viewBinding.btnCertificate.text = "开始认证"

        // Marks the screen as modifying an existing certification, as opposed to the plain
        // certification title.
        setTitle("修改认证")

        // 添加还原默认身份证长度
        (viewBinding.etId.tag as? TextWatcher)?.run {
            viewBinding.etId.addTextChangedListener(this)
        }

        (viewBinding.etName.tag as? TextWatcher)?.run {
            viewBinding.etName.addTextChangedListener(this)
        }

        //还原左侧X的隐藏事件
        CertificateTextWatcher.clearEditTextButtonX(viewBinding.etName)
        CertificateTextWatcher.clearEditTextButtonX(viewBinding.etId)
    }

    /**
     * Locks both fields and shows the values masked: mode 0 masks the name and mode 1 masks the
     * ID. canModify maps to uiTYpe 2 (true) or 1 (false), which the button handler reads on the
     * next tap.
     */
    private fun switchToHadCertificateLayout(name: String, id: String, canModify: Boolean = false) {
        // 0 遮蔽姓名，1 遮蔽身份证号
        viewBinding.etName.transformationMethod = PersonCertEditTextTransformationMethod(0)
        viewBinding.etId.transformationMethod = PersonCertEditTextTransformationMethod(1)

        if (canModify) {
            viewModel.uiTYpe = 2
        } else {
            viewModel.uiTYpe = 1
        }
        mIsFirstCert = false
        viewBinding.etName.isEnabled = false
        viewBinding.etId.isEnabled = false

        if (name.isNotEmpty()) {
            viewBinding.etName.setText(name)
        }
        if (id.isNotEmpty()) {
            // 添加还原默认身份证长度
            (viewBinding.etId.tag as? TextWatcher)?.run {
                viewBinding.etId.removeTextChangedListener(this)
            }

            // The ID watcher is removed before this call, so the appended status string is not
            // treated as user input. For example, id "ABC" is shown as "ABC" followed by that
            // status string.
            viewBinding.etId.setText(id + PersonalCertificationViewModel.getPersonalCertStatusStr())
        }

        // 复位X事件的隐藏
        viewBinding.etName.setupClearButtonWithAction()
        viewBinding.etId.setupClearButtonWithAction()

        // 显示修改
        viewBinding.btnCertificate.text = "修改认证信息"

        viewBinding.etName.setTextColor(colorEnable)
        viewBinding.etId.setTextColor(colorEnable)

        setTitle("实名认证")

        //还原左侧X的隐藏事件
        CertificateTextWatcher.clearEditTextButtonX(viewBinding.etName)
        CertificateTextWatcher.clearEditTextButtonX(viewBinding.etId)


        // A locked, non-modifiable view is dimmed, although taps still reach the listener, which
        // toasts that modification is not possible.
        if (canModify) {
            enableStyle(true)
        } else {
            enableStyle(false)
        }

    }

    /**
     * Resets to an empty editable form for a user with no certification. It reattaches the ID
     * watcher that the certified layout removes and clears the masking.
     */
    private fun switchToUnCertificateLayout() {
        mIsFirstCert = true
        viewBinding.etName.isEnabled = true
        viewBinding.etId.isEnabled = true
        viewBinding.etName.setText("")
        viewBinding.etId.setText("")
        viewBinding.btnCertificate.text = "开始认证"
        context?.resources?.getColor(R.color.textTitle)

        viewBinding.etName.setTextColor(colorDisable)
        viewBinding.etId.setTextColor(colorDisable)

        // 添加还原默认身份证长度
        (viewBinding.etId.tag as? TextWatcher)?.run {
            // Reattached after the fields are cleared, so that watcher does not see the clearing.
            viewBinding.etId.addTextChangedListener(this)
        }
        viewBinding.etName.transformationMethod = null
        viewBinding.etId.transformationMethod = null
    }

    /**
     * Runs through the watcher callback on text changes. It pushes the text to the view model and
     * lights the button only when both the name and the ID are valid.
     */
    private fun updateEnableStyle() {
        val etNameString = viewBinding.etName.text.toString()
        val etIdString = viewBinding.etId.text.toString()
        viewModel.updateEditTextValue(
            etNameString, etIdString
        )
        if (viewModel.isValidName && viewModel.isValidId) {
            enableStyle(true)
        } else {
            enableStyle(false)
        }

        // An error label is hidden and its animation cancelled only while its field is below the
        // length threshold. For example, a 17-character ID hides tvErrorId, while an 18-character
        // ID leaves a visible error in place.
        if (etNameString.length < 20) {
            viewBinding.tvErrorName.visibility = View.GONE
            ViewVisibleAnimationHelper.cancelVisibleAnimation(viewBinding.tvErrorName)
        }

        if (etIdString.length < 18) {
            viewBinding.tvErrorId.visibility = View.GONE
            ViewVisibleAnimationHelper.cancelVisibleAnimation(viewBinding.tvErrorId)
        }
    }
}
