package com.braratra.project.online.config

import app.util.ConfigObserver
import network.api.ApiClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs background work off the main thread, one task at a time.
 */
class Runner {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Fetches the config, on the executor's thread, when none has arrived yet. */
    inner class Task : Runnable {
        override fun run() {
            if (Config.model == null) {
                ApiClient.api.fetchConfig().subscribe(ConfigObserver())
            }
        }
    }

    object Holder {
        @JvmField
        val runner = Runner()
    }
}
