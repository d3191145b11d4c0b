/*
 * A concrete presenter with no behaviour, so newPresenter can instantiate it.
 */
package com.dorrivex.baselibrary.base

class ReportPresenter : BasePresenter
