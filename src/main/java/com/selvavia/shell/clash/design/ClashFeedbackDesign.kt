/*
 * Drives the feedback screen. Fixed reason options with toggle flags are bound into the layout,
 * and both the text box and the toggles recompute whether submitting is allowed. The toolbar back
 * button and submit post Finish or Submit into the request channel inherited from Design. Callers
 * read feedbackButtonString for the chosen reasons.
 */
package com.selvavia.shell.clash.design

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.selvavia.core.clash.util.layoutInflater
import com.selvavia.core.clash.util.root
import com.selvavia.shell.databinding.DesignClashFeedbackBinding

class ClashFeedbackDesign (
    context: Context,
) : Design<ClashFeedbackDesign.Request>(context) {

    enum class Request {
        Submit, Finish
    }

    /**
     * Index i of state is the toggle for the option at index i of reason, so both lists must stay
     * the same length.
     */
    data class Reason(val reason: List<String>, val state: MutableList<Boolean>)

    val binding = DesignClashFeedbackBinding
        .inflate(context.layoutInflater, context.root, false)

    private var reason : Reason =
        Reason(
            arrayListOf("加速失败", "加速成功，但游戏运行不了", "游戏可以运行，但部分功能无法使用", "节点不稳定"),
            arrayListOf(false, false, false, false)
        )

    override val root: View
        get() = binding.root

    private fun updateSubmitAble() {
        binding.submitEnable = reason.state.any { it } || binding.editTv.text.isNotEmpty()
    }

    init {
        binding.self = this
        binding.submitEnable = false
        binding.reason = reason

        binding.toolBar.defaultToolbarTitleTv.text = "意见反馈"
        binding.editTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.wordCount = s?.length?:0
                updateSubmitAble()
            }
        })
        binding.toolBar.defaultToolbarBackContainer.setOnClickListener { request(Request.Finish) }
    }

    val feedbackButtonString: String get() {
        // Keeps toggled reasons in their original order, joined with ", ": states true, false,
        // true, false give the first and third labels.
        val list = reason.reason.filter {
            reason.state[reason.reason.indexOf(it)]
        }
        return list.joinToString()
    }

    fun selectChange(index: Int) {
        reason.state[index] = !reason.state[index]
        binding.reason = reason
        updateSubmitAble()
    }

    fun submit() {
        // Taps while disabled send nothing.
        if (binding.submitEnable) {
            request(Request.Submit)
        }
    }
}
