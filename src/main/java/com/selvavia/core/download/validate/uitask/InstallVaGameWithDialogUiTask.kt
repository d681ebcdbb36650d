/*
 * Runs the install step of a download validation chain for a game. When isUnzip is set, it shows
 * no UI and passes the stored download entity straight to the session installer. Otherwise it
 * builds a borderless dialog with the game's icon, full name and description. The dialog's confirm
 * button continues the chain through next, while its close button only dismisses and logs, so the
 * chain ends there.
 */
package com.selvavia.core.download.validate.uitask

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.lg.common.extensions.show
import com.selvavia.core.common.log.LogUtils
import com.selvavia.core.common.utils.DialogHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.extension.category
import com.selvavia.core.extension.desc
import com.selvavia.core.extension.fullName
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.shell.databinding.DialogVaGameInstalledBinding
import com.session.installer.SessionPackageInstaller

class InstallVaGameWithDialogUiTask(
    validator: DownloadValidator,
    private val isUnzip: Boolean
) : ValidateUiTask(validator) {
    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        if (isUnzip) {
            // The entity is looked up by the game's id; if none is stored, nothing is installed
            // and next is not called.
            val entity = DownloadRepository.findDownloadEntityById(validator.game.id)
            entity?.let {
                // Clearing runs before the install call, which receives the entity's id and file
                // path.
                it.clearXApkFolder()
                SessionPackageInstaller.installVirtualXApkApp(activity, it.id, it.filePath)
            }
        } else {
            val downloadGame = validator.game
            val dialog = Dialog(activity, com.lg.common.R.style.DefaultAlertDialog)

            val binding = DialogVaGameInstalledBinding.inflate(LayoutInflater.from(activity))
            val contentView = binding.root
            val iconView = binding.iconIv
            iconView.show(downloadGame.icon)
            binding.nameTv.text = downloadGame.fullName
            binding.descTv.text = downloadGame.desc
            // Closing logs the tap with the game's id, name, category, name suffix and name tag,
            // and does not call next, so validation stops here.
            binding.closeContainer.setOnClickListener {
                dialog.dismiss()
                LogUtils.logDownloadCompleteDialogClickButton(
                    button = "关闭",
                    gameId = downloadGame.id,
                    gameName = downloadGame.name,
                    category = downloadGame.category,
                    nameSuffix = downloadGame.nameSuffix,
                    nameTag = downloadGame.nameTag
                )
            }
            // Confirm continues the chain before the dialog is dismissed.
            binding.confirmTv.setOnClickListener {
                next(activity)
                dialog.dismiss()
            }
            // Android requires window features to be requested before content is set, so this call
            // must stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(contentView)
            // A transparent window background leaves only the inflated layout visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            DialogHelper.checkForGraying(dialog)
            dialog.show()
        }
    }
}
