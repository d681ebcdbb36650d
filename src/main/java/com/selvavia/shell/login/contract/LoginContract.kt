/*
 * Opens CommonActivity for login and turns its result code into a success flag.
 */
package com.selvavia.shell.login.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selvavia.core.common.TokenRepository
import com.selvavia.shell.main.CommonActivity

class LoginContract : ActivityResultContract<TokenRepository.ToLoginData, Boolean>() {

    /**
     * Puts three extras: the default-toolbar flag set to false, the intent type intent_login, and
     * the given ToLoginData.
     */
    override fun createIntent(context: Context, toLoginData: TokenRepository.ToLoginData): Intent {
        return Intent(context, CommonActivity::class.java).apply {
            putExtra("intent_use_default_toolbar", false)
            putExtra("intent_type", "intent_login")
            putExtra("to_login_data", toLoginData)
        }
    }

    /**
     * Only RESULT_OK gives true; a cancel or any other code gives false, and the returned intent
     * is ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
