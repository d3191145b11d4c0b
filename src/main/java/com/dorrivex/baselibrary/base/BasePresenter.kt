/*
 * Marker presenter type with no members beyond IBasePresenter's defaults.
 */
package com.dorrivex.baselibrary.base

interface BasePresenter : IBasePresenter
