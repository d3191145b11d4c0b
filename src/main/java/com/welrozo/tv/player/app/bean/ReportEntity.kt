/*
 * A report text plus a selected flag, false by default; data-class equality compares both.
 */
package com.welrozo.tv.player.app.bean

data class ReportEntity(val report: String, var selected: Boolean = false)
