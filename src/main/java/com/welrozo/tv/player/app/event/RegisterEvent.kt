package com.welrozo.tv.player.app.event

/** Posted when registration succeeds; the login screen closes on it. */
class RegisterEvent
