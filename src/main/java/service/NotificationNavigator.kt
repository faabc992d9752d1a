/*
 * Gives the main intent provider the name the service package uses for it.
 */
package service

import app.push.MainIntentProvider

typealias NotificationNavigator = MainIntentProvider
