// A stand-in for Firebase (com.google.firebase:firebase-common), which no registry serves here:
// only the entry point that the app's Remote Config client names.
package com.google.firebase

object Firebase
