/*
 * View contract adding nothing beyond BaseView's two methods.
 */
package com.dorrivex.baselibrary.base

interface ReportView : BaseView
