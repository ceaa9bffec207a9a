// Stand-in for the remote-config client, which no registry here serves: the app only creates
// it and hands it to the summary view model, so it holds nothing.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {

    companion object {
        private val instance = FirebaseRemoteConfig()

        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
