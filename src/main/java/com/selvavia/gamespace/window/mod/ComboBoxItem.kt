/*
 * One combo box option: its label and its mutable checked state.
 */
package com.selvavia.gamespace.window.mod

data class ComboBoxItem(val name: String, var isChecked: Boolean)
