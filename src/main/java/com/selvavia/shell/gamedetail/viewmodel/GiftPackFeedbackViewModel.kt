/*
 * Drives a gift-pack feedback form: one-shot Event LiveData tell the view to show a spinner,
 * remove the chosen image or submit, and uploadFile sends the feedback. With an image, uploadFile
 * first uploads it via the repository while isLoading is true, then logs the feedback with the
 * returned URL, or with a null URL if the upload failed. Without an image it logs at once. Every
 * path ends in logGiftPackFeedback, which emits uploadFeedbackSuccessfully.
 */
package com.selvavia.shell.gamedetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lg.common.networking.Response
import com.lg.common.paging.NetworkError
import com.selvavia.core.common.Event
import com.selvavia.core.common.addToDispose
import com.selvavia.core.common.applySingleSchedulers
import com.selvavia.core.common.log.LogUtils
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.data.Url
import com.selvavia.shell.gamedetail.GameDetailRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import java.io.File

@HiltViewModel
class GiftPackFeedbackViewModel @javax.inject.Inject constructor(
    private val gameDetailRepository: GameDetailRepository,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Has no initial value and is set only around an image upload, true before it and false on
     * either outcome.
     */
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _showSpinnerAction = MutableLiveData<Event<Unit>>()
    val showSpinnerAction: LiveData<Event<Unit>> = _showSpinnerAction

    private val _removeImageAction = MutableLiveData<Event<Unit>>()
    val removeImageAction: LiveData<Event<Unit>> = _removeImageAction

    private val _submitAction = MutableLiveData<Event<Unit>>()
    val submitAction: LiveData<Event<Unit>> = _submitAction

    private val _uploadFeedbackSuccessfully = MutableLiveData<Event<Unit>>()
    val uploadFeedbackSuccessfully: LiveData<Event<Unit>> = _uploadFeedbackSuccessfully

    fun showSpinner() {
        _showSpinnerAction.value = Event(Unit)
    }

    fun removeImage() {
        _removeImageAction.value = Event(Unit)
    }

    fun submit() {
        _submitAction.value = Event(Unit)
    }

    fun uploadFile(file: File?, game: Game?, giftPack: GiftPack, checkBoxContent: String, content: String) {
        // With no file there is nothing to upload, so the feedback is logged straight away with a
        // null image URL and isLoading is never touched.
        if (file == null) {
            logGiftPackFeedback(null, game, giftPack, checkBoxContent, content)
        } else {
            _isLoading.value = true
            gameDetailRepository.uploadImage(file)
                .compose(applySingleSchedulers())
                .subscribe(
                    object : Response<Url>() {
                        // A failed upload still logs the feedback without an image, so the form
                        // reaches its success event either way.
                        override fun onFailure(error: NetworkError) {
                            super.onFailure(error)
                            _isLoading.value = false
                            logGiftPackFeedback(null, game, giftPack, checkBoxContent, content)
                        }
                        // data.value is the uploaded image's URL and becomes imgUrl in the log.
                        override fun onSuccess(data: Url) {
                            _isLoading.value = false
                            logGiftPackFeedback(data.value, game, giftPack, checkBoxContent, content)
                        }
                    }
                ).addToDispose(compositeDisposable)
        }
    }

    /**
     * Shared last step of every uploadFile path: the feedback is recorded through LogUtils, then
     * the view is told it went through; imgUrl is null when there was no image or its upload
     * failed.
     */
    private fun logGiftPackFeedback(
        imgUrl: String?,
        game: Game?,
        giftPack: GiftPack,
        checkBoxContent: String,
        content: String,
    ) {
        LogUtils.logGiftPackFeedback(game, giftPack, checkBoxContent, content, imgUrl)
        // Fired right after the log call, whether or not an image was attached.
        _uploadFeedbackSuccessfully.value = Event(Unit)
    }
}
