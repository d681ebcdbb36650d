package com.lg.common.widget.easyfloat.enums

/** The edge a float sticks to. */
enum class SidePattern { DEFAULT, LEFT, RIGHT, TOP, BOTTOM }
