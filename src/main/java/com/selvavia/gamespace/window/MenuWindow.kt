/*
 * Builds and runs the in-game floating menu for one game activity, driven by that activity's
 * lifecycle events through onStateChanged. ON_CREATE wires the views, creates the EasyFloat window
 * under a tag unique to the proxy, and subscribes to LiveData that reveal optional menu entries
 * such as map, module, skin and mod. ON_RESUME and ON_PAUSE show and hide the window, and
 * ON_DESTROY dismisses it. The main menu and its sub-menus share one binding, and currentMenuView
 * records which sub-menu is open so that going back can hide it and run its cleanup.
 */
package com.selvavia.gamespace.window

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.LayoutGameMenuBinding
import com.lg.common.extensions.setDebouncedClickListener
import com.lody.virtual.client.e.h_2
import com.selvavia.gamespace.activity.lifecycle.GameActivityProxy
import com.selvavia.gamespace.activity.lifecycle.runOnUiThread
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.speedbox.SpeedBox
import com.selvavia.gamespace.utils.GameSpaceResUtil
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.utils.StaticsUtil
import com.selvavia.gamespace.utils.VaGameSpUtils
import com.selvavia.gamespace.window.addmap.AddMapWindow
import com.selvavia.gamespace.window.addmap.AddSurfaceWindow
import com.selvavia.gamespace.window.addmap.ChangeMapWindow
import com.selvavia.gamespace.window.addmap.MapModuleWindow
import com.selvavia.gamespace.window.mod.ModAdapter
import com.selvavia.gamespace.window.rotation.Rotation
import com.selvavia.gamespace.window.rotation.RotationPermissionWindow
import com.selvavia.gamespace.window.shanwan.ShanWanInterceptAdapter
import com.selvavia.shell.data.ApiMapData
import com.belrofen.sdk.utils.PreferenceStore
import com.belrofen.sdk.utils.VirtualAppUtils
import com.belrofen.sdk.widget.easyfloat.EasyFloat
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import com.belrofen.sdk.widget.easyfloat.permission.PermissionUtils
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.AppFloatManager
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager
import com.selvavia.gamespace.utils.ToastUtils as Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 游戏内悬浮菜单窗口，随游戏 Activity 的生命周期创建、显示、隐藏和销毁
 */
class MenuWindow(
    private val gameActivityProxy: GameActivityProxy,
    private val layoutInflater: LayoutInflater
) : LifecycleEventObserver {

    /**
     * Inflated without a parent, so the root gets its size only once it is handed to EasyFloat as
     * the float's layout in initWindow.
     */
    private val menuBinding = LayoutGameMenuBinding.inflate(layoutInflater, null, false)
    /**
     * Keys this float in EasyFloat and FloatManager; the proxy's uniqueId keeps the menus of
     * different game activities from sharing one tag.
     */
    private val floatingViewTag = gameActivityProxy.uniqueId + "_menu"
    /**
     * Starts at the main menu; showSubMenuView replaces it and showMainMenuView resets it, which
     * lets the back action know which panel to close.
     */
    private var currentMenuView: View = menuBinding.mainMenu
    private var restartGameWindow = RestartGameWindow(gameActivityProxy, layoutInflater)
    /**
     * Each of these four sub-windows is created the first time its LiveData brings data, then
     * reused so later emissions only call refresh.
     */
    private var addMapWindow: AddMapWindow? = null
    private var addSurfaceWindow: AddSurfaceWindow? = null
    private var mapModuleWindow: MapModuleWindow? = null
    private var changeMapWindow: ChangeMapWindow? = null

    /**
     * 增加全透明view，触摸时收起菜单并显示悬浮球
     */
    private fun addTouchMaskIfNeeded(activity: Activity) {
        // The message id marks the mask, so a second call on the same activity finds it and adds
        // nothing.
        val find = activity.window.decorView.findViewById<View>(android.R.id.message)
        if (find == null) {
            val parent = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!
            val mask = FrameLayout(parent.context)
            mask.setBackgroundColor(Color.TRANSPARENT)
            mask.id = android.R.id.message
            // Returning false leaves the touch unconsumed, so views under the mask still get it
            // while the menu collapses to the floating ball.
            mask.setOnTouchListener { _, _ ->
                gameActivityProxy.showFloating()
                false
            }
            // Index -1 appends the mask as the topmost child, and -1 by -1 is MATCH_PARENT for
            // both sides, so it covers the whole content area.
            parent.addView(mask, -1, ViewGroup.LayoutParams(-1, -1))
        }
    }

    /**
     * Only records a collapse click for the mod page. It returns without logging when no game info
     * is held.
     */
    private fun closeModMenu() {
        val gameInfo =
            GameApplicationHolder.gameInfo ?: return
        LogUtils.logModPageClick(
            gameInfo.id, gameInfo.displayName, gameInfo.getGameType(),
            StaticsUtil.getGsVersionName(), "收起", "",
            "", "", gameInfo.getNameSuffix(), gameInfo.getNameTag(),
            MirrorMapUtils.isMirrored2()
        )
    }

    private fun hideWindow() {
        visibility(false)
    }

    private fun initAddMap(mapUrls: List<ApiMapData>) {
        menuBinding.menuAddmap.visibility = View.VISIBLE
        menuBinding.menuAddmap.setDebouncedClickListener {
            showSubMenuView(menuBinding.layoutAddMap.root)
            logFloatingButton("添加地图")
        }
        (addMapWindow ?: AddMapWindow(gameActivityProxy, menuBinding.layoutAddMap).also {
            it.initView()
            addMapWindow = it
        }).refresh(mapUrls)
    }

    private fun initAddSurface(mapUrls: List<ApiMapData>) {
        menuBinding.menuAddSurface.visibility = View.VISIBLE
        menuBinding.menuAddSurface.setDebouncedClickListener {
            showSubMenuView(menuBinding.layoutAddSurface.root)
            logFloatingButton("添加皮肤")
        }
        (addSurfaceWindow ?: AddSurfaceWindow(gameActivityProxy, menuBinding).also {
            addSurfaceWindow = it
        }).refresh(mapUrls)
    }

    private fun initData() {
        // The menu is hidden while the floating ball is showing and shown when it is not.
        gameActivityProxy.gameFloatingWindowShowStatus.observe(gameActivityProxy) {
            visibility(!it)
        }
        GameWindowManager.hasProtect.observe(gameActivityProxy) {
            // Each emission puts a fresh adapter on the protection list; the emitted value itself
            // is not read.
            val shanwanAdapter = ShanWanInterceptAdapter()
            menuBinding.layoutShanwan.rv.adapter = shanwanAdapter
        }
        GameWindowManager.mapModuleLiveData.observe(gameActivityProxy) {
            if (it == null) {
                return@observe
            }
            // Map entries are offered only for the com.mojang.minecraftpe package, and only when
            // the list is non-empty.
            if (it.getMapList().isNotEmpty() && gameActivityProxy.packageName == "com.mojang.minecraftpe") {
                initAddMap(it.getMapList())
            }

            if (it.getModuleList().isEmpty()) {
                return@observe
            }
            // The same module list means map modules for one package and skins for the other. Any
            // other package gets neither entry.
            when (gameActivityProxy.packageName) {
                "com.mojang.minecraftpe" -> {
                    initMapModule(it.getModuleList())
                }

                "com.WandaSoftware.TruckersofEurope3" -> {
                    initAddSurface(it.getModuleList())
                }
            }
        }
        GameWindowManager.changeMapLiveData.observe(gameActivityProxy) {
            val first = it.first
            val second = it.second
            // The entry stays hidden when the flag is true, when there is no data, or when the map
            // list is empty.
            if (first || second == null || second.getMapList().isEmpty()) {
                return@observe
            }

            menuBinding.menuChangemap.visibility = View.VISIBLE
            menuBinding.menuChangemap.setDebouncedClickListener {
                // 首次安装时只给出提示，15 秒后才开放地图切换
                if (VaGameSpUtils.getBoolean("first_install_tips", true)) {
                    gameActivityProxy.runOnUiThread(15000L) {
                        VaGameSpUtils.setBoolean("first_install_tips", false)
                    }
                    Toaster.show("功能正在加载中，请先完成新手教程，否则地图切换无法生效")
                } else {
                    showSubMenuView(menuBinding.layoutChangeMap.root)
                }
                logFloatingButton("更换地图")
            }
            (changeMapWindow ?: ChangeMapWindow(gameActivityProxy, menuBinding.layoutChangeMap).also {
                it.initView()
                changeMapWindow = it
            }).refresh(second.getMapList())
        }
    }

    private fun initMainMenu() {
        menuBinding.menuBack.setDebouncedClickListener {
            logFloatingButton("返回")
            showMainMenuView()
        }
        menuBinding.closeMenu.setDebouncedClickListener {
            logFloatingButton("收起")
            gameActivityProxy.showFloating()
        }
        menuBinding.menuCloseGame.setDebouncedClickListener {
            GameWindowManager.closeGame()
            gameActivityProxy.showFloating()
        }
        menuBinding.menuShanwan.setDebouncedClickListener {
            logFloatingButton("闪玩保护")
            showSubMenuView(menuBinding.layoutShanwan.root)
        }

        menuBinding.menuRestart.setDebouncedClickListener {
            // A stored true skips the confirmation window and restarts right away. A missing value
            // counts as false, so the window is shown.
            val isNotShow =
                PreferenceStore.newDefault().getBooleanOr("not_show_restart_game_dialog", false)
            if (isNotShow) {
                gameActivityProxy.lifecycleScope.launch {
                    gameActivityProxy.showFloating()
                    LoadingWindow.showLoadingWindow(gameActivityProxy.activity, "正在重启")
                    // The one-second delay runs alongside the IO logging, so the loading window
                    // stays up for at least a second and longer if logging takes more time.
                    val deferred = async { delay(1000) }
                    withContext(Dispatchers.IO) {
                        // sync is true only here, where the click is logged on the IO dispatcher
                        // before the restart.
                        logFloatingButton("重启游戏", true)
                        restartGameWindow.logRestartGame(true)
                    }
                    // The loading window is hidden and restartGame called only after both the
                    // delay and the logging have finished.
                    deferred.await()
                    LoadingWindow.hideLoadingWindow()
                    restartGameWindow.restartGame()
                }
            } else {
                logFloatingButton("重启游戏")
                restartGameWindow.logRestartGame()
                // The confirmation path logs first, then hands the restart decision to
                // RestartGameWindow.
                restartGameWindow.onCreate()
            }
        }
    }

    private fun initMapModule(moduleUrls: List<ApiMapData>) {
        menuBinding.menuAddModule.visibility = View.VISIBLE
        menuBinding.menuAddModule.setDebouncedClickListener {
            showSubMenuView(menuBinding.layoutMapModule.root)
            logFloatingButton("更换模组")
        }

        (mapModuleWindow ?: MapModuleWindow(
            gameActivityProxy,
            menuBinding.layoutMapModule
        ).also {
            it.initView()
            mapModuleWindow = it
        }).refresh(moduleUrls)
    }

    private fun initModMenu() {
        // The adapter is bound once to the list held by GameWindowManager.modWindow.
        menuBinding.layoutMod.listMod.adapter =
            ModAdapter(
                GameWindowManager.modWindow.modItemList
            )
        menuBinding.layoutMod.listMod.layoutManager = LinearLayoutManager(gameActivityProxy.activity)
        GameWindowManager.modMenuShowStatus
            .observe(gameActivityProxy) {
                // A false emission leaves the entry and its listeners as they were and does not
                // hide an entry that is already visible.
                if (!it) {
                    return@observe
                }
                menuBinding.menuModmenu.visibility = View.VISIBLE
                // The mod and toolbox tabs change places: the active tab gets 16sp text, the
                // accent colour and the indicator drawable, and the other tab goes back to 14sp,
                // semi-transparent black and no drawable. These styles must be kept in step with
                // the toolbox listener below.
                menuBinding.menuModmenu.setDebouncedClickListener {
                    showModMenu()
                    menuBinding.mainMenu.visibility = View.GONE
                    menuBinding.layoutMod.root.visibility = View.VISIBLE

                    menuBinding.menuModmenu.textSize = 16f
                    menuBinding.menuModmenu.setTextColor(Color.parseColor("#F7A705"))
                    menuBinding.menuModmenu.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0,
                        GameSpaceResUtil.getResourcesId("icon_menu_indicator")
                    )


                    menuBinding.menuToolbox.textSize = 14f
                    menuBinding.menuToolbox.setTextColor(Color.parseColor("#80000000"))
                    menuBinding.menuToolbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0,
                        0
                    )
                }
                // Switching back to the toolbox restores the main menu. It does not change
                // currentMenuView.
                menuBinding.menuToolbox.setDebouncedClickListener {
                    closeModMenu()
                    menuBinding.mainMenu.visibility = View.VISIBLE
                    menuBinding.layoutMod.root.visibility = View.GONE
                    menuBinding.menuModmenu.textSize = 14f
                    menuBinding.menuModmenu.setTextColor(Color.parseColor("#80000000"))
                    menuBinding.menuModmenu.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0,
                        0
                    )

                    menuBinding.menuToolbox.textSize = 16f
                    menuBinding.menuToolbox.setTextColor(Color.parseColor("#F7A705"))
                    menuBinding.menuToolbox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, 0,
                        GameSpaceResUtil.getResourcesId("icon_menu_indicator")
                    )
                }
            }
    }

    private fun initRotation() {
        // On devices that cannot rotate, the rotation entry stays hidden and has no listener.
        if (!Rotation.canRotate()) {
            return
        }


        menuBinding.menuRotation.visibility = View.VISIBLE
        menuBinding.menuRotation.setDebouncedClickListener {
            logFloatingButton("屏幕旋转")
            // With permission granted it rotates from the activity's requested orientation;
            // without it, a window asks for the permission.
            if (PermissionUtils.checkPermission(gameActivityProxy.activity)) {
                GameWindowManager.rotation.rotate(gameActivityProxy.activity.requestedOrientation)
            } else {
                RotationPermissionWindow(gameActivityProxy.activity, layoutInflater).onCreate()
            }
        }
    }

    private fun initShanwan() {
        menuBinding.layoutShanwan.rv.layoutManager =
            LinearLayoutManager(gameActivityProxy.activity, LinearLayoutManager.VERTICAL, false)
        val shanwanAdapter = ShanWanInterceptAdapter()
        menuBinding.layoutShanwan.rv.adapter = shanwanAdapter


        // The total is read and written once here, so the label is not updated again by this
        // class.
        val interceptCount = h_2.h().F0()
        menuBinding.layoutShanwan.tvTotal.text = interceptCount.toString()
        menuBinding.layoutShanwan.tvView.setOnClickListener {
            // A fixed portrait orientation is removed before the protection activity opens.
            if (Rotation.isFixedOrientationPortrait(gameActivityProxy.activity.requestedOrientation)) {
                GameWindowManager.rotation.removeOrient()
            }
            LogUtils.logObfuscationPopClick("点击查看", null, StaticsUtil.getGsVersionName())
            // The tap is logged even when no game info is held; only the activity launch is
            // skipped then.
            val gameInfo = GameApplicationHolder.gameInfo ?: return@setOnClickListener
            gameInfo.let {
                VirtualAppUtils.showPlayProtectionActivity(
                    it.id,
                    it.displayName,
                    it.getNameSuffix(),
                    it.getNameTag(),
                    it.getGameRunType()
                )
            }
        }
    }

    private fun initSpeedboxMenu() {
        // The speed entry is shown and wired only when the client start parameters ask for the
        // speed box.
        if (GameApplicationHolder.clientStartParams.useSpeedBox) {
            menuBinding.menuSpeed.visibility = View.VISIBLE
            menuBinding.menuSpeed.setDebouncedClickListener {
                logFloatingButton("变速器")
                SpeedBox.warn()
                // The speed-box view is set up again on each open, after the warning call.
                SpeedBox.initSpeedBoxView(menuBinding.layoutSpeedbox)
                showSubMenuView(menuBinding.layoutSpeedbox.root)
            }
        }
    }

    private fun initSubMenu() {
        initSpeedboxMenu()
        initRotation()
        initShanwan()
        initModMenu()
    }

    private fun initView() {
        addTouchMaskIfNeeded(gameActivityProxy.activity)
        initMainMenu()
        initSubMenu()
    }

    /**
     * Sends nothing when no game info is held. Most callers leave sync false.
     */
    internal fun logFloatingButton(buttonName: String, sync: Boolean = false) {
        GameApplicationHolder.gameInfo?.let {
            LogUtils.logGameFloatingWindowClickButton(
                it.id, it.displayName, it.getGameType(), buttonName,
                StaticsUtil.getGsVersionName(), it.getNameSuffix(), it.getNameTag(), sync,
                MirrorMapUtils.isMirrored2()
            )
        }
    }

    private fun initWindow() {
        // The float is created invisible, full size and placed at the screen height. Once created,
        // updateViewPosition replaces that with a square at the bottom-start corner.
        EasyFloat
            .with(gameActivityProxy.activity)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag(floatingViewTag)
            .setDragEnable(false)
            .setMatchParent()
            .setLocation(0, GameApplicationHolder.screenHeight)
            .setLayout(menuBinding.root)
            .registerCallback {
                // The created view is placed by updateViewPosition, which looks up the float by
                // floatingViewTag.
                createResult { _, _, _ ->
                    updateViewPosition()
                }
            }
            .setInitVisibility(View.INVISIBLE)
            .show()
    }

    /**
     * Only callable from a sub-menu, because the back button is visible only there; it undoes each
     * step of showSubMenuView.
     */
    private fun showMainMenuView() {
        menuBinding.menuBack.visibility = View.GONE
        menuBinding.mainMenu.visibility = View.VISIBLE
        menuBinding.menuFooter.visibility = View.VISIBLE
        menuBinding.subMenuFooter.visibility = View.GONE

        // The open sub-menu is hidden before its cleanup runs. Panels with no branch, such as the
        // module panel, are only hidden.
        currentMenuView.visibility = View.GONE
        when (currentMenuView) {
            menuBinding.layoutSpeedbox.root -> {
                SpeedBox.speedboxHide()
            }

            menuBinding.layoutShanwan.root -> {
                LogUtils.logObfuscationPopClick("关闭", null, StaticsUtil.getGsVersionName())
            }

            menuBinding.layoutChangeMap.root -> {
                changeMapWindow?.hide()
            }

            menuBinding.layoutAddMap.root -> {
                addMapWindow?.hide()
            }

            menuBinding.layoutAddSurface.root -> {
                addSurfaceWindow?.hide()
            }
        }
        currentMenuView = menuBinding.mainMenu
    }

    /**
     * Logs a "mod" click directly and leaves the views unchanged; the caller does the tab switch.
     */
    internal fun showModMenu() {
        GameApplicationHolder.gameInfo
            ?.let {
                LogUtils.logGameFloatingWindowClickButton(
                    it.id, it.displayName, it.getGameType(), "mod",
                    StaticsUtil.getGsVersionName(), it.getNameSuffix(), it.getNameTag(), false,
                    MirrorMapUtils.isMirrored2()
                )
            }
    }

    /**
     * The previous sub-menu is not hidden here, so this must be called while the main menu is
     * showing. Views with no branch keep the current title.
     */
    internal fun showSubMenuView(subMenuView: View) {
        menuBinding.menuBack.visibility = View.VISIBLE
        menuBinding.mainMenu.visibility = View.GONE
        menuBinding.menuFooter.visibility = View.GONE
        menuBinding.subMenuFooter.visibility = View.VISIBLE

        subMenuView.visibility = View.VISIBLE
        currentMenuView = subMenuView
        when (subMenuView) {
            menuBinding.layoutSpeedbox.root -> {
                menuBinding.subMenuTitle.text = "变速器"
            }

            menuBinding.layoutShanwan.root -> {
                menuBinding.subMenuTitle.text = "闪玩保护"
            }

            menuBinding.layoutChangeMap.root -> {
                menuBinding.subMenuTitle.text = "更换地图"
            }

            menuBinding.layoutAddMap.root -> {
                menuBinding.subMenuTitle.text = "添加地图"
            }

            menuBinding.layoutMapModule.root -> {
                menuBinding.subMenuTitle.text = "更换模组"
            }

            menuBinding.layoutAddSurface.root -> {
                menuBinding.subMenuTitle.text = "添加皮肤"
            }
        }
    }

    /**
     * Refreshes the float on every resume but makes it visible only when the shared status is
     * SHOW_MENU.
     */
    private fun showWindow() {
        GameWindowManager.refreshView(floatingViewTag)
        if (GameWindowManager.gameWindowShowStatus == GameWindowStatus.SHOW_MENU) {
            visibility(true)
        }
    }

    internal fun updateViewPosition() {
        // Returns quietly when the tag has no AppFloatManager, for example before the float exists
        // or after it has been dismissed.
        val floatManager = FloatManager.floatMap[floatingViewTag] as? AppFloatManager ?: return

        val screenWidth = GameApplicationHolder.screenWidth
        val screenHeight = GameApplicationHolder.screenHeight
        // The menu is a square sized by the shorter side. For example, 2340 by 1080 gives 1080 by
        // 1080.
        val size = screenWidth.coerceAtMost(screenHeight)

        // Zero offsets with START and BOTTOM gravity pin the square to the bottom-start corner.
        floatManager.params.gravity = Gravity.START or Gravity.BOTTOM
        floatManager.params.x = 0
        floatManager.params.y = 0
        floatManager.params.width = size
        floatManager.params.height = size
        floatManager.windowManager.updateViewLayout(
            floatManager.frameLayout,
            floatManager.params
        )
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // This order lets the views get their listeners before the float is shown, and lets
            // the observers in initData, which toggle visibility by tag, run only after initWindow
            // has registered that tag.
            Lifecycle.Event.ON_CREATE -> {
                initView()
                initWindow()
                initData()
            }

            Lifecycle.Event.ON_RESUME -> {
                showWindow()
            }

            Lifecycle.Event.ON_PAUSE -> {
                hideWindow()
            }

            // Removes the float under this tag, so a later updateViewPosition finds no manager and
            // returns.
            Lifecycle.Event.ON_DESTROY -> {
                EasyFloat.dismissAppFloat(floatingViewTag, true)
            }
            else -> {}
        }
    }

    /**
     * Changes only the float registered under this menu's tag.
     */
    fun visibility(visible: Boolean) {
        FloatManager.visible(visible, floatingViewTag)
    }
}

/**
 * These are the sub-menu titles; the same strings also appear as literals in showSubMenuView and
 * in the click logs.
 */
private const val MENU_NAME_SHANWAN = "闪玩保护"

private const val MENU_NAME_SPEEDBOX = "变速器"

private const val MENU_NAME_MODULE = "更换模组"

private const val MENU_NAME_ADD_MAP = "添加地图"
private const val MENU_NAME_CHANGE_MAP = "更换地图"
private const val MENU_NAME_ADD_SURFACE = "添加皮肤"
