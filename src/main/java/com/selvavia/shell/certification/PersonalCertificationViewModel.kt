/*
 * Backs a personal real-name certification screen: it loads the current certification through
 * PersonalCertificationRepository, submits a name and ID number, and publishes each request as
 * Loading followed by a success or failure state on two LiveData streams. The input checks read
 * flags that updateEditTextValue sets, so it must be called with the current field text before
 * isShowAlert or isShowAlertToast. Both Rx subscriptions go into one CompositeDisposable that is
 * cleared in onCleared. getCertification also sets uiTYpe to match the loaded state.
 */
package com.selvavia.shell.certification

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.NetworkUtils
import com.selvavia.core.base.BaseViewModel
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.utils.toJSONObject
import com.selvavia.shell.data.Error
import com.selvavia.shell.data.PersonCertification
import com.selvavia.shell.data.asError
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class PersonalCertificationViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application) {
    companion object {
        const val UI_TYPE_UN_CERT = 0
        const val UI_TYPE_HAD_CERT_STATIC = 1
        const val UI_TYPE_HAD_CERT_EDITABLE = 2
        const val UI_TYPE_CERTING = 3
        const val CERT_SUCCESSFUL = "您已完成实名认证"
        const val CERTING_TEXT_ING = "认证中"
        const val EDIT_TEXT_EXT_TEXT_ADULT = " (已成年)"
        const val EDIT_TEXT_EXT_TEXT_TEENAGE = " (未成年)"

        private const val ACCOUNT_ERROR_CODE = 403015
        /**
         * Maps the repository's cached status text to the suffix shown after the ID field. The
         * uncertified status gives null, the minor status gives the minor suffix, and any other
         * value, including an unknown one, gives the adult suffix.
         */
        fun getPersonalCertStatusStr(): String? {
            return when (PersonalCertificationRepository.personalCertificationStatus) {
                "未实名" -> null
                "未成年人" -> EDIT_TEXT_EXT_TEXT_TEENAGE
                else -> EDIT_TEXT_EXT_TEXT_ADULT
            }
        }
    }

    private var mBag = CompositeDisposable()
    /**
     * Both empty flags start true, so before updateEditTextValue has run, the check methods report
     * a missing name.
     */
    private var mIsNameEmpty = true  // 初始状态设置name为空
    private var mIsIdEmpty = true    // 初始状态设置id为空
    private var mIsIdHasInValidChar = false
    var isValidName = false  // 当前姓名是否有效
    var isValidId = false  // 当前id是否有效
    /**
     * Only getCertification assigns this in this class, and it stays UI_TYPE_UN_CERT until a load
     * succeeds.
     */
    var uiTYpe = UI_TYPE_UN_CERT

    val getCertificationStatus = MutableLiveData<GetCertificationResult>()

    @SuppressLint("CheckResult")
    fun getCertification() {
        // postValue hands the update to the main thread, so this is delivered whichever thread
        // calls the method.
        getCertificationStatus.postValue(GetCertificationResult.Loading)
        PersonalCertificationRepository.getCertification()
            .compose(applySingleSchedulers())
            .subscribe({
                if (it.certificated) {
                    // A certificated result must carry idCard, and the !! asserts that.
                    val idCard = it.idCard!!
                    // The revise flag on the ID card picks the editable layout over the static
                    // one.
                    uiTYpe = if (!idCard.revise) {
                        UI_TYPE_HAD_CERT_STATIC
                    } else UI_TYPE_HAD_CERT_EDITABLE
                    getCertificationStatus.postValue(GetCertificationResult.Success(idCard))
                } else {
                    getCertificationStatus.postValue(GetCertificationResult.SuccessUnCert)
                    uiTYpe = UI_TYPE_UN_CERT
                }
            }, { getCertificationStatus.postValue(GetCertificationResult.Failed(it)) })
            .addToDispose(mBag)
    }

    val createOrUpdateCertResult =
        MutableLiveData<CreateOrUpdateCertResult>()

    override fun onCleared() {
        super.onCleared()
        mBag.clear()
    }

    /**
     * 提交个人认证流程
     * @param nameText 名字
     * @param idText 身份证号
     */
    fun processPersonCertification(nameText: String, idText: String) {
        // Assigning value directly must happen on the main thread, so this method must be called
        // from it, and the callbacks below also assign value directly.
        createOrUpdateCertResult.value = CreateOrUpdateCertResult.Loading
        // The ID is uppercased so that a lowercase x check character is sent as X. The repository
        // takes the ID first and the name second.
        PersonalCertificationRepository.createOrUpdateCertification(idText.uppercase(), nameText)
            .compose(applySingleSchedulers())
            .subscribe({
                // The pair holds the verification system string and the resulting certification,
                // in that order.
                val verify = it.first
                val certificationBun = it.second
                createOrUpdateCertResult.value =
                    CreateOrUpdateCertResult.Success(verify, certificationBun)
            }, {
                createOrUpdateCertResult.value =
                    CreateOrUpdateCertResult.Failed(it.asError())
            }).addToDispose(mBag)
    }

    /**
     * 检查输入是否有错误，有错误时返回需要显示警告的控件id和提示文字
     * @return [null] 所有输入都有效， 不需要显示警告， [Pair] 有效值，需要显示警告
     */
    fun isShowAlert(
        context: Context,
        idNameError: Int,
        idIdError: Int
    ): Pair<Int, String>? {
        // Each later failing check overwrites the message and target field, so the last one wins.
        // For example, with name "张" and an 18-character ID containing "a", the name, length and
        // invalid-character checks all fire, and the result is the ID field with the invalid-ID
        // message.
        var isShowAlert = false
        var promptToast = ""
        var aimIdForAlert = -1
        // Valid input skips the field checks, but the network check below still runs.
        if (isValidName && isValidId) {  // 有效数据
            isShowAlert = false
        } else {
            // 检查name/id字段是否为空
            if (mIsNameEmpty) {
                promptToast = "请输入真实姓名"
                aimIdForAlert = idNameError
                isShowAlert = true
            } else if (mIsIdEmpty) {
                promptToast = "请输入18位真实身份证号码"
                aimIdForAlert = idIdError
                isShowAlert = true
            }
            // 检查name是否满足规定的字数要求
            if (!mIsNameEmpty && !this.isValidName) {
                promptToast = "真实姓名至少2个汉字"
                aimIdForAlert = idNameError
                isShowAlert = true
            }
            // When the ID check passes, the target chosen by the earlier checks is kept.
            aimIdForAlert = if (!mIsIdEmpty && !this.isValidId) {
                promptToast = "必须使用18位的身份证号码"
                isShowAlert = true
                idIdError
            } else {
                aimIdForAlert
            }
            // 检查是否存在非法字符
            if (mIsIdHasInValidChar) {
                aimIdForAlert = idIdError
                isShowAlert = true
                promptToast = "请输入有效的身份证号码"
            }
        }
        // With no network, this overrides every input result and points at the ID field, even when
        // the input is valid.
        if (!NetworkUtils.isNetworkConnected(context)) {
            promptToast = "网络异常，请检查手机网络状态"
            aimIdForAlert = idIdError
            isShowAlert = true
        }
        // Every branch that sets isShowAlert also sets a target, so -1 is never returned.
        return if (isShowAlert) {
            Pair(aimIdForAlert, promptToast)
        } else {
            null
        }
    }

    /**
     * 检查输入是否有错误，有错误时弹出提示
     * @return Boolean 该输入没有问题时，不需要显示警告， 否则需要显示警告
     */
    fun isShowAlertToast(
        context: Context
    ): Boolean {
        // Unlike isShowAlert, each failing check makes its own toast call, so one call can issue
        // several toasts.
        var isShowAlert = false
        if (isValidName && isValidId) {  // 有效数据
            isShowAlert = false
        } else {
            // 检查name/id字段是否为空
            if (mIsNameEmpty) {
                ToastHelper.toast("请输入真实姓名")
                isShowAlert = true
            } else if (mIsIdEmpty) {
                ToastHelper.toast("请输入18位真实身份证号码")
                isShowAlert = true
            }
            // 检查name是否满足规定的字数要求
            if (!mIsNameEmpty && !this.isValidName) {
                ToastHelper.toast("真实姓名至少2个汉字")
                isShowAlert = true
            }
            // id字段合法性检查
            if (!mIsIdEmpty && !this.isValidId) {
                ToastHelper.toast("必须使用18位的身份证号码")
                isShowAlert = true
            }
            // 检查是否存在非法字符
            if (mIsIdHasInValidChar) {
                ToastHelper.toast("请输入有效的身份证号码")
                isShowAlert = true
            }
        }
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastHelper.toast("网络异常，请检查手机网络状态")
            isShowAlert = true
        }
        return isShowAlert
    }

    /**
     * 根据输入内容更新姓名和身份证号的校验状态
     */
    fun updateEditTextValue(nameText: String?, idText: String?) {
        // The age suffix shown in the ID field is stripped first, so it does not count toward
        // length or invalid characters.
        val idTextWithoutExtraText = maybeRemoveUnValidText(idText)
        // Length is the only rule, so "ab" is valid and "张" (length 1) is not.
        isValidName =
            nameText != null && nameText.isNotEmpty() && nameText.length >= 2
        // The length must be exactly 18, so 17 or 19 characters are both invalid.
        isValidId =
            idTextWithoutExtraText.isNotEmpty() && idTextWithoutExtraText.length == 18
        mIsNameEmpty = nameText == null || nameText.isEmpty()
        mIsIdEmpty = idTextWithoutExtraText.isEmpty()
        // Any character other than a digit, x or X, such as a space or a hyphen, marks the ID as
        // invalid and overrides the length result below.
        val idRegex = "[^xX0-9]".toRegex()
        mIsIdHasInValidChar = idRegex.containsMatchIn(idTextWithoutExtraText)
        if (mIsIdHasInValidChar) {
            isValidId = false
        }
    }

    /**
     * 可能存在“已成年/未成年”等文字，如果存在就清除掉
     */
    private fun maybeRemoveUnValidText(idTextExt: String?): String = when {
        // contains finds the suffix anywhere, but removeSuffix removes it only at the end, so text
        // with the suffix in the middle comes back unchanged. The adult suffix is tested first.
        idTextExt != null && idTextExt.contains(EDIT_TEXT_EXT_TEXT_ADULT) ->
            idTextExt.removeSuffix(EDIT_TEXT_EXT_TEXT_ADULT)
        idTextExt != null && idTextExt.contains(EDIT_TEXT_EXT_TEXT_TEENAGE) ->
            idTextExt.removeSuffix(EDIT_TEXT_EXT_TEXT_TEENAGE)
        idTextExt == null -> ""
        else -> idTextExt
    }


    sealed class GetCertificationResult {
        /**
         * 没有实名的状态
         */
        object SuccessUnCert : GetCertificationResult()
        data class Success(val data: PersonCertification.IdCard) : GetCertificationResult()
        /**
         * code is read from the error's JSON body; if toJSONObject gives null, code is null.
         */
        data class Failed(val error: Throwable?) : GetCertificationResult() {
            private val errorBody = error.toJSONObject()
            val code = errorBody?.opt("code")
        }

        object Loading : GetCertificationResult()
    }

    /**
     * Failed and Loading pass an empty verificationSystem. Only Success carries a real one.
     */
    sealed class CreateOrUpdateCertResult(val verificationSystem: String) {
        data class Success(
            private val _verificationSystem: String,
            val personCertification: PersonCertification
        ) : CreateOrUpdateCertResult(
            _verificationSystem
        )

        data class Failed(
            val error: Error
        ) : CreateOrUpdateCertResult("") {
            val data = error.data?.toString() ?: ""
            val toast = error.toast
            /**
             * isLocal is true for every error code except ACCOUNT_ERROR_CODE.
             */
            val isLocal = error.code != ACCOUNT_ERROR_CODE
        }

        object Loading : CreateOrUpdateCertResult("")
    }
}
