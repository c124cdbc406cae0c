package nl.zalnefen.livelife.data.providers

import com.google.firebase.functions.HttpsCallableResult
import io.reactivex.Single

/**
 * Provides access to firebase cloud functions
 */
interface LiveLifeFunctionsProvider {

    /**
     * Get the result of a cloud function.
     *
     * @param name of the function.
     *
     * @return a Single of type HttpsCallableResult.
     */
    fun getFunction(name: String, data: Any): Single<HttpsCallableResult>

}
