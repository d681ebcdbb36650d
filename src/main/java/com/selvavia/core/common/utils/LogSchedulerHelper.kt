/*
 * Runs a repeating callback for each event key, with waits that grow through a fixed table of
 * seconds, and keeps one Rx subscription per key in a shared map. logFixSeqScheduler cancels the
 * key's earlier schedule and pushes wait lengths into a PublishSubject. switchMap restarts an
 * interval timer for each new length. Each tick calls the closure, then pushes the next length.
 * The other methods only read or dispose the stored Disposable, and entries stay in the map after
 * disposal.
 */
package com.selvavia.core.common.utils

import com.lg.common.AppExecutor
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object LogSchedulerHelper {

    /**
     * Both sentinel values are emitted instead of a tick, and either one makes the subscriber
     * dispose the whole schedule.
     */
    const val SCHEDULER_TIME_NOT_VALID_PROCESS = -1000L
    private const val SCHEDULER_TIME_NOT_VALID_PERIOD = -999L
    private var mLogSchedulerHashMap = hashMapOf<String, SchedulerInfo>()

    fun isSchedulerIsRunning(event: String) : Boolean {
        // This is true only when a Disposable is stored and not yet disposed, so unknown or
        // cancelled events give false.
        return mLogSchedulerHashMap[event]?.disposable?.isDisposed == false
    }

    fun logCancelScheduler(event: String) {
        mLogSchedulerHashMap[event]?.disposable?.dispose()
    }

    fun logFixSeqScheduler(
        event: String,
        isExecInGame: Boolean = false,
        closure: (duration: Long) -> Unit,
    ) {
        val info = mLogSchedulerHashMap[event]
        var disposable = info?.disposable
        // Disposing the old subscription first keeps at most one live schedule per event key.
        disposable?.dispose()
        var index = 0
        // 依次递增的执行间隔（秒），到达最后一项后保持不变
        val ls = arrayOf(5L, 10L, 15L, 30L, 60L, 2 * 60L, 3 * 60L, 5 * 60L)
        var time = ls[index]

        val subject = PublishSubject.create<Long>()
        // switchMap drops the previous interval when a new value arrives, so each interval times
        // just one tick before the next value replaces it.
        disposable = subject.switchMap {
            val startNanoTime = System.nanoTime()
            Observable.interval(it, TimeUnit.SECONDS)
                .flatMap { a ->
                    val duration =
                        abs(System.nanoTime() - startNanoTime).let { time -> TimeUnit.SECONDS.convert(time, TimeUnit.NANOSECONDS) }
                    // Elapsed time is truncated to whole seconds from this interval's start. With
                    // a 5 s wait the tick normally measures 5, and a late tick measuring 6 ends
                    // the schedule.
                    if (it != duration) { // 当前的延迟时间与间隔时间不匹配，停止任务
                        return@flatMap Observable.just(SCHEDULER_TIME_NOT_VALID_PERIOD)
                    }

                    if (info != null && info.isExecInGame != isExecInGame) { // 执行时的进程与创建任务时的进程不一致，停止任务
                        return@flatMap Observable.just(SCHEDULER_TIME_NOT_VALID_PROCESS)
                    }
                    Observable.just(a)
                }
                .subscribeOn(Schedulers.newThread())
        }
            .observeOn(Schedulers.from(AppExecutor.lightWeightIoExecutor))
            .subscribe(
                {
                    if (it == SCHEDULER_TIME_NOT_VALID_PERIOD||it == SCHEDULER_TIME_NOT_VALID_PROCESS) {
                        disposable?.dispose()
                    } else {
                        // The closure receives the wait that just elapsed. The index stops at the
                        // last slot, so waits run 5, 10, 15, 30, 60, 120, 180, 300, then 300
                        // repeatedly.
                        closure(time)
                        if (index < ls.size) index++
                        if (index >= ls.size) index = ls.size - 1
                        time = ls[index]
                        subject.onNext(time)
                    }

                },
                {
                    it.printStackTrace()
                }
            )
        // The first value starts the timer. Any tick arrives only after disposable is assigned, so
        // the dispose call in the subscriber sees it.
        subject.onNext(time)

        mLogSchedulerHashMap[event] = SchedulerInfo(disposable, isExecInGame)
    }

    fun removeAllScheduler() {
        mLogSchedulerHashMap.values.forEach { it.disposable?.dispose() }
    }

    class SchedulerInfo(
        val disposable: Disposable? = null,
        val isExecInGame: Boolean = false
    )

}
