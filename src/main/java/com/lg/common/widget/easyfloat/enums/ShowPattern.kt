package com.lg.common.widget.easyfloat.enums

/** Where a float shows: only on the activity that created it, or app-wide. */
enum class ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
