package com.selvavia.gamespace.window

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belrofen.sdk.data.PersonCertification
import com.belrofen.sdk.utils.VirtualAppUtils
import com.belrofen.sdk.widget.easyfloat.widget.appfloat.FloatManager
import com.gallavex.log.utlis.LogUtils
import com.lody.virtual.client.e.h_2
import com.selvavia.gamespace.config.GameApplicationHolder
import com.selvavia.gamespace.repository.MapRepository
import com.selvavia.gamespace.utils.GameSessionUtils
import com.selvavia.gamespace.utils.MirrorMapUtils
import com.selvavia.gamespace.window.mod.ModWindow
import com.selvavia.gamespace.window.rotation.Rotation
import com.selvavia.shell.data.MapModule
import com.selvavia.shell.data.QuerySDGHelper
import com.welmerel.certification.UseCasePersonCert
import kotlinx.coroutines.launch

internal fun String.logGameSpace(tag: String = "GameSpace") {
    Log.d(tag, this)
}

/**
 * State shared by the windows of all activities of the running game (floating ball or menu,
 * protection, maps, mod panel, real-name check). GameLifecycleCallback calls initData once the
 * game's Application is made; each GameActivityProxy's windows observe the LiveData here.
 */
object GameWindowManager {

    val rotation = Rotation()

    val modWindow = ModWindow()

    /** Floating ball or menu: one status for every activity of the game. */
    var gameWindowShowStatus = GameWindowStatus.SHOW_FLOATING
        private set

    fun gameWindowShowStatus(status: GameWindowStatus) {
        gameWindowShowStatus = status
    }

    private val _leadingWindowShowStatus = MutableLiveData(true)
    val leadingWindowShowStatus: LiveData<Boolean> = _leadingWindowShowStatus

    fun leadingWindowShowStatus(show: Boolean) {
        _leadingWindowShowStatus.value = show
    }

    private val _hasProtect = MutableLiveData(false)
    /** True while the location or the info protection is on. */
    val hasProtect: LiveData<Boolean> = _hasProtect

    private val _shanwanProtectShowStatus = MutableLiveData(false)
    val shanwanProtectShowStatus: LiveData<Boolean> = _shanwanProtectShowStatus

    fun showShanwanProtectDialog(show: Boolean) {
        _shanwanProtectShowStatus.value = show
    }

    /** Reads the protection switches that the VirtualApp core keeps. */
    fun loadShanwanStatusFromVacoreProcess() {
        _hasProtect.value = h_2.h().m0("locationProtect") || h_2.h().m0("infoProtect")
    }

    private val _modMenuShowStatus = MutableLiveData(false)
    val modMenuShowStatus: LiveData<Boolean> = _modMenuShowStatus

    fun setModMenuShow(show: Boolean) {
        _modMenuShowStatus.postValue(show)
    }

    val mapModuleMutableLiveData = MutableLiveData<MapModule?>()
    val mapModuleLiveData: LiveData<MapModule?> = mapModuleMutableLiveData

    internal val _regionBan = MutableLiveData<Boolean>()

    /** (region banned, maps): the change-map entry needs a known, unbanned region and maps. */
    val changeMapLiveData: LiveData<Pair<Boolean, MapModule?>> =
        MediatorLiveData<Pair<Boolean, MapModule?>>().apply {
            val update = { _: Any? -> value = Pair(_regionBan.value ?: true, mapModuleMutableLiveData.value) }
            addSource(_regionBan, update)
            addSource(mapModuleMutableLiveData, update)
        }

    /** Without a known game version the map list cannot be filtered by it. */
    fun noVersionFilter() = GameApplicationHolder.gameVersionName.isNullOrEmpty()

    /** Loads the map list again when it was never loaded or is marked dirty, and the region ban once. */
    fun loadMaps() {
        if (mapModuleMutableLiveData.value == null || MirrorMapUtils.isMapModuleDirty()) {
            GameApplicationHolder.mainScope.launch {
                MapModuleLoader.loadMaps()
            }
        }
        if (_regionBan.value == null) {
            MapRepository.isIpBan(GameApplicationHolder.clientStartParams.gameId, RegionBanObserver)
        }
    }

    internal val _personCertResult = MutableLiveData<String>()
    /** "adult", "minor" or "none" for the running game (PersonalCertificationRepository). */
    val personCertResult: LiveData<String> = _personCertResult

    val mPersonalCertificationRepository by lazy { PersonalCertificationRepositoryProvider() }

    var mDataIDCard: PersonCertification.IdCard? = null

    private var _certDialogType: PersonCertWindow.CertType? = null
    val certDialogType: PersonCertWindow.CertType?
        get() = _certDialogType

    fun setCertDialogType(type: PersonCertWindow.CertType?) {
        _certDialogType = type
    }

    private var showTeenModifyLayout = false

    fun isShowTeenModifyLayout() = showTeenModifyLayout

    fun setShowTeenModifyLayout(show: Boolean) {
        showTeenModifyLayout = show
    }

    fun initData() {
        loadShanwanStatusFromVacoreProcess()
        // The protection dialog comes up once per start until the user asks not to be reminded,
        // while one of the two protections is off.
        if (!h_2.h().l0() && (!h_2.h().m0("locationProtect") || !h_2.h().m0("infoProtect"))) {
            showShanwanProtectDialog(true)
        }
        val params = GameApplicationHolder.clientStartParams
        if (params.useRealName) {
            UseCasePersonCert(mPersonalCertificationRepository).callCheckCertification(
                params.gameId, params.deviceId, params.token, params.version, params.channel, CertResultObserver
            )
        }
    }

    /** Lays a float out again, e.g. after the screen turned while the activity was paused. */
    fun refreshView(tag: String) {
        FloatManager.getAppFloatManager(tag)?.run {
            if (frameLayout.isAttachedToWindow) {
                windowManager.updateViewLayout(frameLayout, params)
            }
        }
    }

    fun logTeenageCertNeed() {
        val info = GameApplicationHolder.gameInfo ?: return
        LogUtils.logVerificationPopMinorShow(
            info.id, info.displayName, info.getGameType(), "", info.getGameRunType(),
            QuerySDGHelper.actRunTypeMap[info.packageName] ?: "",
            info.getNameSuffix(), info.getNameTag(), MirrorMapUtils.isMirrored2()
        )
    }

    /** Leaves the game for the shell and ends it. */
    fun closeGame() {
        GameApplicationHolder.gameInfo?.let {
            LogUtils.logQuitGame(
                GameSessionUtils.getSessionId2(it.id), it.id, "", it.displayName, it.getGameType(),
                it.getNameSuffix(), it.getNameTag(), MirrorMapUtils.isMirrored2()
            )
        }
        VirtualAppUtils.launchShellApp()
        h_2.h().y0(GameApplicationHolder.packageName)
    }
}
