package app.util

import android.util.Log
import com.braratra.project.online.config.model.ConfigModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import com.braratra.project.online.config.Config

/**
 * Hands the fetched config to Config; a failed fetch is only logged and leaves Config as it was.
 */
class ConfigObserver : Observer<ConfigModel> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(model: ConfigModel) {
        Log.d("ConfigObserver", "config fetched: $model")
        Config.model = model
    }

    override fun onError(e: Throwable) {
        Log.e("ConfigObserver", "config fetch failed", e)
    }

    override fun onComplete() {}
}
