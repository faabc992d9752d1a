/*
 * Lists the entries of this directory whose names match a glob, by default every entry, and closes
 * the stream after copying it into a list.
 */
package io.path

import java.nio.file.Files
import java.nio.file.Path

fun Path.listDirectory(glob: String = "*") : List<Path> = Files.newDirectoryStream(this, glob).use {
    it.toList()
}
