package utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** A screen's own shorthands for the skin-aware resources and the message toast of CommonUtils. */
fun Context.getSkinString(@StringRes id: Int): String = CommonUtils.getString(this, id)

fun Context.getSkinColor(@ColorRes id: Int): Int = CommonUtils.getSkinColor(this, id)

fun Context.logDebug(message: String?) = CommonUtils.logDebug(message)
