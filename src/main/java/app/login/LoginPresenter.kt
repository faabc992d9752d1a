package app.login

/** The navigators' name for the login screen's presenter. */
typealias LoginPresenter = login.LoginPresenter
