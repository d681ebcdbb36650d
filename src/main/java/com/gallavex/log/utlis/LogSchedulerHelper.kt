/*
 * Runs one repeating report per event key and keeps each subscription in a map, so later calls can
 * check or cancel it. logFixSeqScheduler feeds a period into a subject, and switchMap starts a
 * timer for that period. A valid tick runs the closure and pushes the next, longer period. An
 * invalid tick emits a negative sentinel, and the subscriber then disposes the whole chain.
 */
package com.gallavex.log.utlis

import com.lg.common.AppExecutor
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object LogSchedulerHelper {

    class SchedulerInfo(
        val disposable: Disposable? = null,
        val isExecInGame: Boolean = false
    )

    /**
     * 调度器超时时间矫正值，用来矫正上报时间偏差；不能用系统时间，会被修改
     */
    private const val SCHEDULER_TIME_NOT_VALID_PERIOD = -999L
    const val SCHEDULER_TIME_NOT_VALID_PROCESS = -1000L

    private var mLogSchedulerHashMap = HashMap<String, SchedulerInfo>()

    fun isSchedulerIsRunning(event: String): Boolean {
        val info = mLogSchedulerHashMap[event]
        // Returns false when the event has no entry or no disposable. Otherwise it is true until
        // that disposable is disposed.
        return (info?.disposable?: return false).isDisposed == false
    }

    fun logCancelScheduler(event: String) {
        mLogSchedulerHashMap[event]?.disposable?.dispose()
    }

    fun logFixSeqScheduler(event: String, isExecInGame: Boolean = false, closure: (time: Long) -> Unit) {
        val info = mLogSchedulerHashMap[event]
        var disposable = info?.disposable
        disposable?.dispose()

        // Periods step through 5, 10, 15 and on up to 300 seconds, then repeat 300.
        val fixLogPeriods = arrayOf(5L, 10L, 15L, 30L, 60L, 120L, 180L, 300L)
        var fixLogPeriodIndex = 0
        var period = fixLogPeriods[fixLogPeriodIndex]
        val loopPublish = PublishSubject.create<Long>()
        disposable = loopPublish
                .switchMap { period ->
                    val start = System.nanoTime()
                    Observable.interval(period, TimeUnit.SECONDS)
                            .flatMap {
                                val elapse = abs(System.nanoTime() - start)
                                // Elapsed nanoseconds are truncated to whole seconds. A tick at
                                // 5.4 s for period 5 passes. A tick at 6.1 s gives 6 and stops the
                                // chain.
                                if (period != TimeUnit.SECONDS.convert(elapse, TimeUnit.NANOSECONDS)) {
                                    Observable.just(SCHEDULER_TIME_NOT_VALID_PERIOD)
                                } else if (mLogSchedulerHashMap[event].let { it != null && it.isExecInGame != isExecInGame }) {
                                    Observable.just(SCHEDULER_TIME_NOT_VALID_PROCESS)
                                } else {
                                    Observable.just(it)
                                }
                            }.subscribeOn(Schedulers.newThread())
                }
                .observeOn(Schedulers.from(AppExecutor.lightWeightIoExecutor))
                .subscribe({
                    if (it == SCHEDULER_TIME_NOT_VALID_PERIOD || it == SCHEDULER_TIME_NOT_VALID_PROCESS) {
                        disposable?.dispose()
                    } else {
                        // closure receives the period just waited, read before it advances: 5
                        // first, then 10, and finally 300 repeatedly.
                        closure(period)
                        if (fixLogPeriodIndex < fixLogPeriods.size) {
                            fixLogPeriodIndex++
                        }
                        if (fixLogPeriodIndex >= fixLogPeriods.size) {
                            fixLogPeriodIndex = fixLogPeriods.size - 1
                        }
                        period = fixLogPeriods[fixLogPeriodIndex]
                        loopPublish.onNext(period)
                    }
                }, {
                    it.printStackTrace()
                })
        // This must follow the subscribe and assignment above, or the PublishSubject drops the
        // first period.
        loopPublish.onNext(period)
        mLogSchedulerHashMap[event] = SchedulerInfo(disposable, isExecInGame = isExecInGame)
    }

    /**
     * Disposes every schedule but leaves the entries in the map.
     */
    fun removeAllScheduler() {
        mLogSchedulerHashMap.values.forEach {
            it.disposable?.dispose()
        }
    }
}
