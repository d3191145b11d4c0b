/*
 * Declares the class alone; it has no properties or methods.
 */
package com.welrozo.tv.player.app.bean

class FootBallLineup
