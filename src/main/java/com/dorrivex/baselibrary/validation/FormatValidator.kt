package com.dorrivex.baselibrary.validation

object FormatValidator {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** A mainland mobile number: 11 digits starting with 13-19. */
    fun isValid(text: String?): Boolean = text != null && MOBILE.matches(text)
}
