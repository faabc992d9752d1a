package app.contents

/** The navigators' name for the contents screen's presenter. */
typealias ContentsPresenter = contents.ContentsPresenter
