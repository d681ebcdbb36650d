/*
 * Stand-in for the speed box's native library (libsdg_speed_box, loaded by SpeedBox.onApplicationCreateInit):
 * the three native functions of com.selvavia.gamespace.speedbox.Box. It keeps the switch and the speed it is
 * given and answers the multiplier for them; it changes no game's clock, that is the device's part.
 *
 * A speed is a step times SPEED_MULTIPLIER (10), as SpeedBox's progressToSpeed gives it: steps -20..-1 slow
 * down, 0 is normal, 1 and up speed up (the seek bar's "X -20" .. "X 0" .. "X 40"). The multiplier of a step
 * is 1 + step for step >= 0 and 1 / (1 - step) below: X 2 runs three times as fast, X -2 at a third.
 * While the switch is off the multiplier applied is 1.
 */
#include <jni.h>

#define SPEED_MULTIPLIER 10

static jboolean open = JNI_FALSE;
static jint speed = 0;

/* 启用/关闭变速齿轮 */
JNIEXPORT jboolean JNICALL Java_com_selvavia_gamespace_speedbox_Box_switchSpeedBox(JNIEnv *env, jobject box, jboolean isOpen) {
    open = isOpen;
    return JNI_TRUE;
}

/* 开启面板: the speed chosen on the panel */
JNIEXPORT jboolean JNICALL Java_com_selvavia_gamespace_speedbox_Box_speedBoxPanel(JNIEnv *env, jobject box, jint curSpeed) {
    speed = curSpeed;
    return JNI_TRUE;
}

/* 设置倍速数值, 返回倍速数值: the multiplier applied */
JNIEXPORT jfloat JNICALL Java_com_selvavia_gamespace_speedbox_Box_transformSpeed(JNIEnv *env, jobject box, jint curSpeed) {
    speed = curSpeed;
    if (!open) return 1.0f;
    jint step = speed / SPEED_MULTIPLIER;
    return step >= 0 ? 1.0f + step : 1.0f / (1 - step);
}
